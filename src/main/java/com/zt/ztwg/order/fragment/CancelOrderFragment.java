/*
 * Shows a paged list of orders fetched with status code "C" and lets the user open an order's
 * details, pay for it or cancel it. A resume or a swipe reloads page 1 through
 * GetOrderListMangeViewModel, and reaching the list's end requests the next page. The shared
 * currtPage and loadingMore fields decide whether a response replaces or extends the list, and
 * whether a failure rolls the page number back. Paying runs through OrderPayViewModel, and toMap
 * hands the returned WeChat payment fields to the WeChat SDK. A local broadcast with action
 * com.ztwg.weichatPay carries an errCode that WeichatReceiver turns into a toast, reloading on
 * success, as a successful cancel also does.
 */
package com.zt.ztwg.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.string.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zt.data.home.model.OrderBean;
import com.zt.data.home.model.OrderListBean;
import com.zt.data.wallet.model.CreateOrderBean;
import com.zt.data.wallet.model.ThirdPayPyBean;
import com.zt.viewmodel.home.CancelOrderViewModel;
import com.zt.viewmodel.home.GetOrderListMangeViewModel;
import com.zt.viewmodel.home.presenter.CancelOrderPresenter;
import com.zt.viewmodel.home.presenter.GetOrderListPresenter;
import com.zt.viewmodel.wallet.OrderPayViewModel;
import com.zt.viewmodel.wallet.presenter.OrderPayPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.activity.OrderDetailActivity;
import com.zt.ztwg.order.adapter.MyAllOrderAdapter;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the presenter to its three view models, so list, pay and cancel responses come
 * back through the overridden callbacks further down.
 */
public class CancelOrderFragment extends BaseFragment implements GetOrderListPresenter, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener ,OrderPayPresenter, CancelOrderPresenter{

    private RecyclerView recy_list;
    private SwipeRefreshLayout mSwipeRefresh;
    private GetOrderListMangeViewModel getOrderListMangeViewModel;
    private MyAllOrderAdapter myAllOrderAdapter;
    private List<OrderBean> list = new ArrayList<>();
    /**
     * One-based number of the page last requested: raised before a load-more request and lowered
     * again if that request fails.
     */
    private int currtPage = 1;
    private IWXAPI iwxapi;
    private LocalBroadcastManager manager;
    private WeichatReceiver weichatReceiver;
    /**
     * Holds the payment fields of the latest pay response; it is only read inside toMap.
     */
    private ThirdPayPyBean thirdPayPyBean;
    private OrderPayViewModel orderPayViewModel;
    private CancelOrderViewModel cancelOrderViewModel;
    /**
     * True only while a load-more request is outstanding, so the error callbacks can tell a failed
     * next page, whose number must be undone, from a failed reload of page 1.
     */
    private boolean loadingMore;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is only replaced when the context really is a BaseActivity; otherwise it keeps
        // whatever BaseFragment set.
        if (mContext instanceof BaseActivity) {
            this.mActivity = (BaseActivity)mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // initView runs on every onCreateView, so everything below, including the receiver
        // registration, may run more than once for one fragment instance.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext,"WECHAT_APP_ID_PLACEHOLDER", true);
        iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        this.iwxapi = WXAPIFactory.createWXAPI(mContext,"WECHAT_APP_ID_PLACEHOLDER");
        registerWeichatPayReceiver();
        recy_list = (RecyclerView) view.findViewById(R.id.recy_list);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(mManager);
        myAllOrderAdapter = new MyAllOrderAdapter(mContext, R.layout.items_my_order, list);
        recy_list.setAdapter(myAllOrderAdapter);
        recy_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
        // Hooks the adapter's end-of-list detection to onLoadMoreRequested; the swipe gesture
        // separately drives onRefresh.
        myAllOrderAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);

        myAllOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),OrderDetailActivity.class);
                // The order sequence is read from the adapter's current data at tap time and sent
                // to the detail screen under the key "orderSeq".
                intent.putExtra("orderSeq",myAllOrderAdapter.getData().get(position).getOrderSeq());
                startActivity(intent);
            }
        });

        myAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_pay://支付
                        // Any child view other than the pay and cancel buttons falls through the
                        // switch and does nothing.
                        ToPay(myAllOrderAdapter.getData().get(position).getOrderSeq());
                        break;

                    case R.id.btn_canncel://取消
                        // The order is cancelled straight from the tap, with no confirmation step.
                        CancelOrder(myAllOrderAdapter.getData().get(position).getOrderSeq());
                        break;
                }
            }
        });
    }

    public  void ToPay(String orderSeq){
        // The view model is built once, on the first payment, and reused for later ones; an empty
        // or null sequence sends no request.
        if (orderPayViewModel == null){
            orderPayViewModel = new OrderPayViewModel(mContext,this,this);
        }
        if (!TextUtils.isEmpty(orderSeq)){
            orderPayViewModel.OrderPay(orderSeq);
        }
    }

    private void CancelOrder(String orderSeq){
        if (cancelOrderViewModel == null){
            cancelOrderViewModel = new CancelOrderViewModel(mContext,this,this);
        }
        if (!TextUtils.isEmpty(orderSeq)){
            cancelOrderViewModel.CancelOrder(orderSeq);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh only shows the spinner, posted so it runs after the view is laid out;
        // onRefresh does the real reload, so every return to this screen, for example from
        // OrderDetailActivity, refetches page 1.
        autoRefresh();
        onRefresh();
    }

    private void autoRefresh() {
        if(mSwipeRefresh != null) {
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefresh.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Clearing loadingMore here keeps a failed reload from lowering the page number below 1.
        currtPage = 1;
        loadingMore = false;
        if (myAllOrderAdapter != null){
            // Load-more is switched off while page 1 is loading: otherwise it could raise
            // currtPage to 2 first, and GetOrderList, which checks currtPage when the response
            // arrives, would append page 1 instead of replacing the list.
            myAllOrderAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    private void initNet() {
        if (getOrderListMangeViewModel == null) {
            getOrderListMangeViewModel = new GetOrderListMangeViewModel(mContext, this, this);
        }
        // Requests 10 orders per page; GetOrderList relies on that 10 to detect the last page.
        getOrderListMangeViewModel.getOrderList("C","","",currtPage,10);
    }

    @Override
    public void requestError(String message) {
        super.requestError(message);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Example: page 3 fails, so currtPage drops back to 2 and the next scroll to the end asks
        // for page 3 again.
        if (loadingMore) {
            loadingMore = false;
            currtPage -= 1;
        }
        myAllOrderAdapter.loadMoreComplete();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (loadingMore) {
            loadingMore = false;
            currtPage -= 1;
        }
        // Unlike requestError, a login error shows the adapter's load-failed footer instead of a
        // plain completed state.
        myAllOrderAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request; loadingMore marks it so the error
        // callbacks can undo it.
        currtPage += 1;
        loadingMore = true;
        initNet();
    }

    @Override
    public void GetOrderList(OrderListBean orderListBean) {
        loadingMore = false;
        // A null list counts as zero orders.
        int listsize = orderListBean.getList() == null?0:orderListBean.getList().size();
        // Page 1 replaces the data even when the list is null or empty, which clears out the rows
        // of an earlier refresh.
        if (currtPage == 1){
            myAllOrderAdapter.setNewData(orderListBean.getList());
        }else {
            if (listsize > 0){
                myAllOrderAdapter.addData(orderListBean.getList());
            }
        }

        // A short page means there is nothing more: page 1 with 10 rows keeps load-more alive,
        // while page 2 with 4 rows appends them and stops further requests.
        if (listsize < 10) {
            myAllOrderAdapter.loadMoreEnd();
        } else {
            myAllOrderAdapter.loadMoreComplete();
        }

        // The empty view is attached whenever a response holds zero orders, whichever page was
        // asked for.
        if(listsize == 0){
            myAllOrderAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }

        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Re-enables the load-more that onRefresh switched off.
        myAllOrderAdapter.setEnableLoadMore(true);
    }

    @Override
    public void toMap(CreateOrderBean createOrderBean) {
        // Without WeChat payment info in the response nothing is sent and the user sees no
        // feedback.
        if (createOrderBean.getWechatInfo() != null){
            thirdPayPyBean = createOrderBean.getWechatInfo();
            LogUtils.i("===走了没");
            PayReq req = new PayReq();
            req.appId = "WECHAT_APP_ID_PLACEHOLDER";
            req.partnerId = thirdPayPyBean.getPartnerid();
            req.prepayId = thirdPayPyBean.getPrepayid();
            req.nonceStr = thirdPayPyBean.getNoncestr();
            req.timeStamp = thirdPayPyBean.getTimestamp();
            // The package value is the fixed string "Sign=WXPay", not a value from the response;
            // the other fields are copied from the payment info as returned.
            req.packageValue = "Sign=WXPay";
            req.sign = thirdPayPyBean.getSign();
            req.extData= "app Data";
            // Sent through the field instance, not the one registered as a local at the start of
            // initView.
            iwxapi.sendReq(req);
        }
    }

    @Override
    public void onCancelOrderSuccess(boolean isSuccess) {
        // A false result is ignored: no toast and no reload.
        if (isSuccess){
            ToastUtils.showShort(mContext,"取消成功");
            onRefresh();
        }
    }

    /**
     * 注册微信支付回调广播
     */
    private void registerWeichatPayReceiver() {
        manager = LocalBroadcastManager.getInstance(mContext);
        // Removing the receiver from an earlier initView first keeps a recreated view from leaving
        // two receivers, which would each toast and reload on one broadcast.
        if (weichatReceiver != null) {
            manager.unregisterReceiver(weichatReceiver);
        }
        weichatReceiver = new WeichatReceiver();
        IntentFilter intentFilter = new IntentFilter();
        String target = "com.ztwg.weichatPay";
        intentFilter.addAction(target);
        manager.registerReceiver(weichatReceiver, intentFilter);
    }

    /**
     * 取消注册的广播
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the receiver registered last is removed here; any earlier one was already removed
        // in registerWeichatPayReceiver.
        manager.unregisterReceiver(weichatReceiver);
    }

    public class WeichatReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ztwg.weichatPay")){
                // A missing errCode defaults to -1, so it is reported as a failed payment.
                int error_code = intent.getIntExtra("errCode", -1);
                // 0 shows success and reloads the list, -1 failure and -2 a cancelled payment; any
                // other code shows nothing.
                if (error_code == 0){
                    ToastUtils.showShort(mContext,"支付成功");
                    onRefresh();
                }else if (error_code == -1){
                    ToastUtils.showShort(mContext,"支付失败");
                }else if (error_code == -2){
                    ToastUtils.showShort(mContext,"取消支付");
                }

            }
        }
    }
}
