// Stand-in for the maker's okhttp.rx.RxAdapter (OkGo's RxJava 1 adapter): the prepared call as a cold
// rx.Observable that executes it once per subscription, on the subscribing thread.
package okhttp.rx;

import com.http.okgo.adapter.CallAdapter;
import com.http.okgo.convert.Converter;

import okhttp3.Call;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class RxAdapter<T> implements CallAdapter<Observable<T>> {
    public static <T> RxAdapter<T> create() {
        return new RxAdapter<>();
    }

    @Override
    public <R> Observable<T> adapt(final Call prepared, final Converter<R> converter) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                final Call call = prepared.clone();
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        call.cancel();
                    }
                }));
                T value;
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new MyHttpException("服务器异常,请稍后重试(" + response.code() + ")");
                    }
                    @SuppressWarnings("unchecked") T converted = (T) converter.convertSuccess(response);
                    value = converted;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                    return;
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                }
            }
        });
    }
}
