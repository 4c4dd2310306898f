/*
 * An RxJava subscriber base that unwraps server responses and reports each request's lifecycle to
 * an optional BasePresenter. onStart calls requestStart. onNext reads a JsonResponse's return
 * code: on "000000" it hands the payload to requestNext and the message to the presenter, and on
 * any other code it throws MyHttpException carrying the server message. onError turns the
 * throwable into user-facing text, and for the kicked-out message it also broadcasts a login
 * event. Every presenter call is null-checked.
 */
package com.zt.viewmodel;

import com.common.utils.RxBus;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.text.ParseException;

import okhttp.rx.JsonResponse;
import okhttp.rx.MyHttpException;

import org.json.JSONException;

import rx.Subscriber;

public abstract class BaseSubscrlber<T,M> extends Subscriber<T> {
    private BasePresenter presenter;

    public BaseSubscrlber(BasePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onCompleted() {
        if (presenter != null) {
            presenter.requestComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Matching the kicked-out text posts a logIn_Error event on RxBus and calls logInError.
        // Execution does not return here, so requestError and requestComplete below still run for
        // the same error.
        if (e != null && e.getMessage() != null && e.getMessage().contains("登陆被踢出")) {
            RxBus.get().post("logIn_Error", "登录失败,踢出登录");
            if (presenter != null) {
                presenter.logInError();
            }
        }
        if (presenter != null) {
            // requestComplete is called here too because Rx never delivers onCompleted after
            // onError. A null throwable falls back to the timeout text.
            String err = e != null ? getHttpRequestError(e) : "服务器响应超时";
            presenter.requestError(err);
            presenter.requestComplete();
        }
    }

    /**
     * Branch order matters. The socket, host, service and connect exceptions are all IOException
     * subclasses and must be tested before the IOException branch. MyHttpException is unchecked,
     * so it must be tested before RuntimeException to keep its server message.
     */
    private String getHttpRequestError(Throwable e) {
        String error;
        if (e instanceof MyHttpException) {
            error = e.getMessage();
        } else if (e instanceof JSONException || e instanceof ParseException || e instanceof JSONException) {
            error = "数据解析异常";
        } else if (e instanceof SocketTimeoutException) {
            error = "网络异常,请稍后重试";
        } else if (e instanceof UnknownHostException) {
            error = "无法解析主机,请检查网络连接";
        } else if (e instanceof UnknownServiceException) {
            error = "未知的服务器错误";
        } else if (e instanceof ConnectException) {
            error = "网络连接异常,请检查网络";
        } else if (e instanceof IOException) {
            error = "没有网络,请检查网络连接";
        } else if (e instanceof RuntimeException) {
            error = "运行时错误";
        } else {
            error = "服务器暂时不给力，请稍后再试";
        }
        return error;
    }

    @Override
    public void onNext(T t) {
        if (t instanceof JsonResponse) {
            JsonResponse data = (JsonResponse) t;
            // The code is reported before it is checked, so subclasses see every code, failing
            // ones included. For example, "100001" first reaches requestNextCode and then causes
            // the throw below.
            requestNextCode(data.getReturnCode());
            if ("000000".equals(data.getReturnCode())) {
                requestNext((M) data.getData());
                if (presenter != null) {
                    presenter.requestNext(data.getReturnMsg());
                }
            } else {
                throw new MyHttpException(data.getReturnMsg());
            }
        } else {
            // Items that are not JsonResponse are passed through whole; the cast to M is
            // unchecked.
            requestNext((M) t);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null)
            presenter.requestStart();
    }

    /**
     * Receives the unwrapped payload after a "000000" code, or the raw item when it is not a
     * JsonResponse.
     */
    public abstract void requestNext(M m);

    /**
     * Receives the raw return code of every JsonResponse, whether or not it is a success code.
     */
    public abstract void requestNextCode(Object code);
}
