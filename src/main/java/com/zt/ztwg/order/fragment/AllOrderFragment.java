/*
 * Shows the user's orders in a paged, pull-to-refresh list and lets the user pay for or cancel an
 * order. Refresh and load-more both go through initNet with currtPage. GetOrderList replaces or
 * appends a page and decides whether more pages exist, while the error callbacks roll the page
 * counter back. Paying calls OrderPayViewModel, whose toMap result becomes a WeChat PayReq, and
 * the outcome arrives as a local broadcast handled by WeichatReceiver. Cancelling asks for
 * confirmation, calls CancelOrderViewModel, and reloads the list when onCancelOrderSuccess reports
 * success.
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
import com.zt.ztwg.view.AlertView;
import com.zt.ztwg.view.OnItemClickListener;
import com.zt.ztwg.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends BaseFragment implements GetOrderListPresenter, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OrderPayPresenter,CancelOrderPresenter {
    /**
     * Initial data handed to the adapter. Row clicks read myAllOrderAdapter.getData() rather than
     * this field, since setNewData swaps in the response's list.
     */
    private List<OrderBean> list =new ArrayList<>();
    private RecyclerView recy_list;
    private SwipeRefreshLayout mSwipeRefresh;
    private GetOrderListMangeViewModel getOrderListMangeViewModel;
    private MyAllOrderAdapter myAllOrderAdapter;
    /**
     * Page number sent with every list request, starting at 1. It is incremented before a
     * load-more request and decremented again if that request fails.
     */
    private int currtPage=1;
    /**
     * True while a load-more request is pending, so the error callbacks know the page increment
     * must be undone.
     */
    private boolean loadingMore;
    private OrderPayViewModel orderPayViewModel;
    private IWXAPI iwxapi; //微信支付API
    private LocalBroadcastManager manager;
    private WeichatReceiver weichatReceiver;
    private CancelOrderViewModel cancelOrderViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is set only when the fragment's context is a BaseActivity.
        if(mContext instanceof BaseActivity){
            mActivity= (BaseActivity) mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_all_order,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The first client is registered with the app id, then the field is replaced by a second
        // client for the same id; toMap sends pay requests through that second client.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        // The receiver registered here is unregistered in onDestroy.
        registerWeichatPayReceiver();
        recy_list=(RecyclerView) view.findViewById(R.id.recy_list);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        //layoutmanager
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager);
        //adpter
        myAllOrderAdapter= new MyAllOrderAdapter(mContext,R.layout.items_my_order,list);
        recy_list.setAdapter(myAllOrderAdapter);
        recy_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
        // Scrolling to the list's end calls onLoadMoreRequested.
        myAllOrderAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);
        myAllOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(),OrderDetailActivity.class);
                // The detail screen receives the tapped row's order sequence under the "orderSeq"
                // extra.
                intent.putExtra("orderSeq",myAllOrderAdapter.getData().get(position).getOrderSeq());
                LogUtils.i("orderSeq1=="+myAllOrderAdapter.getData().get(position).getOrderSeq());
                startActivity(intent);
            }
        });
        myAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.btn_pay://立即支付
                        ToPay(myAllOrderAdapter.getData().get(position).getOrderSeq());
                        break;
                    case R.id.btn_canncel://取消订单
                        // A rapid repeat tap is ignored, so only one confirmation dialog opens.
                        if (!isFastDoubleClick()) {
                            // Read before the dialog opens, so the callback cancels the order that
                            // was tapped even if the list changes meanwhile.
                            final String cancelSeq = myAllOrderAdapter.getData().get(position).getOrderSeq();
                            new AlertView(null, "确定取消订单吗?", null, null,
                                    new String[]{"确定", "取消"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position1) {
                                    LogUtils.i("position=="+position1);
                                    // Position 1 is the second button, "取消", which closes the
                                    // dialog without cancelling; any other position goes ahead
                                    // with the cancel.
                                    if (position1 != 1) {
                                        CancelOrder(cancelSeq);
                                    }
                                }
                            }).show();
                        }
                        break;
                }
            }
        });

    }
    public void ToPay(String orderSeq) {
        // The view model is created on first use and reused, and an empty order sequence sends
        // nothing.
        if (orderPayViewModel == null) {
            orderPayViewModel = new OrderPayViewModel(mContext, this, this);
        }
        if (!TextUtils.isEmpty(orderSeq)) {
            orderPayViewModel.OrderPay(orderSeq);
        }
    }

    private void CancelOrder(String orderSeq){
        if (cancelOrderViewModel == null) {
            cancelOrderViewModel = new CancelOrderViewModel(mContext, this, this);
        }
        if (!TextUtils.isEmpty(orderSeq)) {
            cancelOrderViewModel.CancelOrder(orderSeq);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the spinner and reloads page 1, for example after coming back from
        // the detail screen or from payment.
        autoRefresh();
        onRefresh();
    }

    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // post delays setRefreshing(true) until the layout has been laid out, so the indicator
            // also appears when this runs right after the view is created.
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
        // Resets paging and turns load-more off while page 1 loads, so a load-more request cannot
        // overlap the refresh; GetOrderList turns it back on.
        currtPage=1;
        loadingMore=false;
        if( myAllOrderAdapter!=null){
            myAllOrderAdapter.setEnableLoadMore(false);
        }

        initNet();

    }

    private void initNet() {
        if( getOrderListMangeViewModel==null){
            getOrderListMangeViewModel=new GetOrderListMangeViewModel(mContext,this,this);
        }
        // Asks for 10 orders per page with the three filter arguments empty. GetOrderList's
        // recordSize<10 check depends on this page size.
        getOrderListMangeViewModel.getOrderList("","","",currtPage,10);
    }

    @Override
    public void requestError(String message) {
        super.requestError(message);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // A failed load-more undoes the increment from onLoadMoreRequested, for example page 3
        // back to 2, so the next attempt asks for the same page again.
        if (loadingMore) {
            loadingMore = false;
            currtPage--;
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
            currtPage--;
        }
        // Unlike requestError, which marks load-more complete, this marks the load-more footer as
        // failed.
        myAllOrderAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        currtPage++;
        loadingMore=true;
       initNet();
    }

    @Override
    public void GetOrderList(OrderListBean orderListBean) {
        loadingMore=false;
        int  recordSize=0;
        // A null list counts as zero records.
        if (orderListBean.getList()==null){
            recordSize=0;
        }else {
            recordSize =orderListBean.getList().size();
        }
        // Page 1 replaces all rows, including when the list is empty. Later pages append only when
        // they contain records.
        if(currtPage==1){
            myAllOrderAdapter.setNewData(orderListBean.getList());
        }else{
            if(recordSize>0){
                myAllOrderAdapter.addData(orderListBean.getList());
            }
        }
        // A page shorter than the requested 10 means the last page was reached. For example, 7
        // records end load-more, while exactly 10 allow another request, which may come back
        // empty.
        if(recordSize<10){
            myAllOrderAdapter.loadMoreEnd();
        }else{
            myAllOrderAdapter.loadMoreComplete();
        }
        if(recordSize==0){//没数据时，显示暂无数据
            myAllOrderAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());//给RecyclerView设置暂无数据视图
        }
        if (mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        // Load-more is enabled again here after onRefresh switched it off.
        myAllOrderAdapter.setEnableLoadMore(true);

    }

    @Override
    public void toMap(CreateOrderBean createOrderBean) {
        // Only the WeChat part of the order response is used; when it is null, no pay request is
        // sent.
        if (createOrderBean.getWechatInfo() != null) {
            thirdPayPyBean = createOrderBean.getWechatInfo();
            LogUtils.i("===走了没");
            PayReq req = new PayReq();
            req.appId = "YOUR_WX_APP_ID";
            req.partnerId = thirdPayPyBean.getPartnerid();
            req.prepayId = thirdPayPyBean.getPrepayid();
            req.nonceStr = thirdPayPyBean.getNoncestr();
            req.timeStamp = thirdPayPyBean.getTimestamp();
            // The partner id, prepay id, nonce, timestamp and sign all come from the server
            // response; only the app id, package value and extData are fixed here.
            req.packageValue = "Sign=WXPay";
            req.sign = thirdPayPyBean.getSign();
            req.extData = "app Data";
            // The payment outcome is not returned by this call; this fragment learns it only
            // through WeichatReceiver.
            iwxapi.sendReq(req);
        }
    }

    /**
     * Holds the WeChat payment parameters from the most recent toMap call.
     */
    private ThirdPayPyBean thirdPayPyBean;

    @Override
    public void onCancelOrderSuccess(boolean isSuccess) {
        if (isSuccess){
            ToastUtils.showShort(mContext,"取消成功");
            // Reloads page 1 so the cancelled order shows its new state.
            onRefresh();
        }
    }

    private void registerWeichatPayReceiver() {
        manager = LocalBroadcastManager.getInstance(mContext);
        // Any receiver from an earlier view creation is unregistered first, so only one stays
        // registered.
        if (weichatReceiver != null) {
            manager.unregisterReceiver(weichatReceiver);
        }
        weichatReceiver = new WeichatReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ztwg.weichatPay");
        manager.registerReceiver(weichatReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made during view creation.
        manager.unregisterReceiver(weichatReceiver);
    }
    //微信支付回调
    public class WeichatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ztwg.weichatPay")) {
                // errCode defaults to -1 when missing, so a broadcast without it reads as a
                // failure. 0 means success and refreshes the list, -2 means the user cancelled,
                // and any other code shows nothing.
                int errorCode = intent.getIntExtra("errCode", -1);
                if (errorCode == 0) {
                    ToastUtils.showShort(mContext,"支付成功");
                    onRefresh();
                } else if (errorCode == -1) {
                    ToastUtils.showShort(mContext,"支付失败");
                } else if (errorCode == -2) {
                    ToastUtils.showShort(mContext,"取消支付");
                }
            }
        }
    }
}
