/*
 * Base fragment that hosts shared caches, child-fragment helpers, a login gate and the request
 * callbacks that view models call. onCreate must run first: it sets mContext, mActivity and both
 * caches, which isLogIn, requestError and addFragmentToBackStack_view all read. Request failures
 * dismiss the shared loading dialog and toast a message, while results from started activities are
 * passed down to every non-null child fragment.
 */
package com.zt.ztwg.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.sys.SystemUtil;
import com.common.utils.RxBus;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.BaseViewModel;

import java.util.List;

public class BaseFragment extends Fragment implements BasePresenter {
    protected Context mContext;
    /**
     * Null unless the hosting activity is a BaseActivity, so addFragmentToBackStack_view needs
     * such a host.
     */
    protected BaseActivity mActivity;
    protected BaseViewModel mViewModel;
    //普通缓存
    protected ACache mACache;
    /**
     * Opened under the separate name "ztw_data", apart from mACache; isLogIn reads only mACache.
     */
    protected ACache mNoClearACache;
    /**
     * Dismissed by requestComplete and requestError whenever it is still showing.
     */
    protected Dialog loadingDiaLog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
        mACache = ACache.get(getActivity());
        mNoClearACache = ACache.get(getActivity(), "ztw_data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Time of the last accepted click; a click rejected as too fast leaves it unchanged.
     */
    private long lastClickTime;

    /**
     * 是否快速双击
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The one-second window is measured from the last accepted click. With clicks at 0, 500
        // and 1200 ms, the click at 500 is rejected and the one at 1200 is accepted, since 1200 is
        // more than 1000 ms after 0. A difference of zero or less counts as a new click.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Replaces whatever sits in the container inside this fragment's own child manager. Because of
     * commitAllowingStateLoss, the commit still goes through after state is saved, but it may be
     * lost if the state is restored.
     */
    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same as addFragment, but a back press pops the replacement and brings back the previous
     * child.
     */
    protected void addFragmentToBackStack(int containerViewId, Fragment fragment, String tag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, tag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Uses the activity's manager, so containerViewId must be in the activity layout and not in
     * this fragment's view.
     */
    protected void addFragmentToBackStack_view(int containerViewId, Fragment fragment, String tag) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, tag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Unchecked cast: it returns null when no child has the tag, and the caller gets a
     * ClassCastException if T does not match.
     */
    public <T extends Fragment> T getFragment(String string) {
        FragmentManager fm = getChildFragmentManager();
        T t = (T) fm.findFragmentByTag(string);
        return t;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewModel != null) {
            // Lets the view model release what it holds for this view.
            mViewModel.onDestroyView();
        }
    }



    public boolean isLogIn() {
        // Logged in means a non-empty access_token in the normal cache.
        String access_token = mACache.getAsString("access_token");
        return !TextUtils.isEmpty(access_token);
    }

    private LogInRepository mLogInRepository;

    /**
     * If already logged in, the callback runs at once. Otherwise a "LOGIN_RXBUS" event is posted
     * on RxBus, and the callback is kept in the field.
     */
    public void startLogInForResult(LogInRepository mLogInRepository) {
        this.mLogInRepository = mLogInRepository;
        if (isLogIn()) {
            this.mLogInRepository.logInSuccess();
        } else {
            RxBus.get().post("LOGIN_RXBUS", "去登录");
        }
    }

    @Override
    public void requestStart() {
        LogUtils.e("=========开始请求============");
    }

    @Override
    public void requestComplete() {
        LogUtils.e("=========请求完成============");
        if (loadingDiaLog != null && loadingDiaLog.isShowing()) {
            loadingDiaLog.dismiss();
        }
    }

    @Override
    public void requestNext(String code) {
        LogUtils.e("=========请求成功============" + code);
    }

    @Override
    public void requestError(String error) {
        LogUtils.e("=========请求异常============" + error);
        if (loadingDiaLog != null && loadingDiaLog.isShowing()) {
            loadingDiaLog.dismiss();
        }
        // An empty or null error shows no toast. A missing network takes priority over the server
        // text, and a "closed" message is swapped for an unstable-network notice.
        if (!TextUtils.isEmpty(error)) {
            if (!SystemUtil.isNetworkAvailable(mContext)) {
                error = "网络异常";
            }
            if (error.equals("closed")) {
                error = "您当前网络不稳定";
            }
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void logInError() {
        LogUtils.e("=========请求登录异常============");

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child fragments are not sent activity results here on their own, so each non-null child
        // gets them forwarded.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (null != fragments && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment == null) continue;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }


    }
}
