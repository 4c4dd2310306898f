/*
 * Shows a paged, pull-to-refresh list of orders fetched with "A" as the second filter argument,
 * where each row can be opened, paid for or cancelled. Requests leave through initNet and come
 * back in GetOrderList or in one of the two error callbacks. currtPage is shared between them to
 * tell a refresh from a next page. Payment goes to the server first: OrderPayViewModel answers in
 * toMap, which builds a WeChat PayReq, and the outcome returns as a local broadcast to
 * WeichatReceiver. Cancelling goes through a confirm dialog, and a successful cancel or payment
 * reloads page 1.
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
import com.zt.ztwg.order.adapter.WaitingPayAdapter;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.AlertView;
import com.zt.ztwg.view.OnItemClickListener;
import com.zt.ztwg.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the list, pay and cancel presenter callbacks and both list listeners, so every result
 * is handled on this instance and its fields.
 */
public class WaitingPayFragment extends BaseFragment implements GetOrderListPresenter, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OrderPayPresenter,CancelOrderPresenter {

    private SwipeRefreshLayout mSwipeRefresh;

    private RecyclerView recy_list;
    private GetOrderListMangeViewModel getOrderListMangeViewModel;
    private List<OrderBean> list = new ArrayList<>();
    /**
     * Holds a WaitingPayAdapter; every list update in this fragment goes through it.
     */
    private WaitingPayAdapter myAllOrderAdapter;
    /**
     * Current page number; onLoadMoreRequested raises it, onRefresh resets it to 1, and the error
     * callbacks lower it when a next-page request fails.
     */
    private int currtPage = 1;

    private OrderPayViewModel orderPayViewModel;
    private IWXAPI iwxapi;

    /**
     * WeChat payment data from the most recent toMap call.
     */
    private ThirdPayPyBean thirdPayPyBean;

    private CancelOrderViewModel cancelOrderViewModel;

    /**
     * Created in initView and needed by onDestroy to unregister.
     */
    private WeichatReceiver  weichatReceiver;
    private LocalBroadcastManager manager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast only when the context really is a BaseActivity; otherwise mActivity keeps whatever
        // BaseFragment gave it.
        if (mContext instanceof BaseActivity){
            mActivity=(BaseActivity)mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView builds the list, its listeners and the payment receiver on this layout.
        View root = inflater.inflate(R.layout.fragment_all_order, null);
        initView(root);
        return root;

    }

    private void initView(View root) {
        // Registers the app id with the WeChat SDK; the handle kept in iwxapi afterwards is the
        // one toMap uses.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true); // 初始化微信api
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); // 注册appId
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // Registered while the view is built, so a payment started from this list has a listener
        // for its result.
        registerWeichatPayReceiver();
        recy_list = root.findViewById(R.id.recy_list);
        mSwipeRefresh = root.findViewById(R.id.swipe_refresh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recy_list.setLayoutManager(layoutManager);
        // The adapter starts on the list field and later gets new or extra rows from GetOrderList.
        myAllOrderAdapter = new WaitingPayAdapter(mContext, R.layout.items_my_order, list);
        //设置适配器
        recy_list.setAdapter(myAllOrderAdapter);
        //设置分隔线
        recy_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));
        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        myAllOrderAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);

        myAllOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), OrderDetailActivity.class);
                // The orderSeq extra carries the tapped row's seq, taken from the adapter's
                // current data, to the detail screen.
                intent.putExtra("orderSeq",myAllOrderAdapter.getData().get(position).getOrderSeq());
                startActivity(intent);
            }
        });
        myAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                int id=view.getId();
                // Pay starts directly, while cancel is debounced and confirmed first.
                if(id==R.id.btn_pay){
                    ToPay(myAllOrderAdapter.getData().get(position).getOrderSeq());
                }else if(id==R.id.btn_canncel){
                    // A second tap that comes too fast returns here and opens no second dialog.
                    if(isFastDoubleClick()){
                        return;
                    }
                    final String cancelSeq = myAllOrderAdapter.getData().get(position).getOrderSeq();
                    AlertView alertView = new AlertView(null, "确定取消订单吗?", null, null,
                            new String[]{"确定", "取消"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position1) {
                            LogUtils.i("position==" + position1);
                            // Index 1 is the dialog's second button; every other index cancels the
                            // order.
                            if (position1 != 1) {
                                // The order is taken when the dialog opens, so a reload while it
                                // is open does not change which order is cancelled.
                                CancelOrder(cancelSeq);
                            }
                        }
                    });
                    alertView.show();
                }
            }
        });


    }

    /**
     * Builds the pay view model on first use and reuses it afterwards; a null or empty seq is
     * ignored, and the server's reply reaches toMap.
     */
    public void ToPay(String orderSeq) {
        if(orderPayViewModel==null){
            orderPayViewModel=new OrderPayViewModel(mContext,this,this);
        }
        if(!TextUtils.isEmpty(orderSeq)){
            orderPayViewModel.OrderPay(orderSeq);
        }
    }

    /**
     * Lazily created like the pay view model; the result comes back in onCancelOrderSuccess.
     */
    private void CancelOrder(String orderSeq) {
        if(cancelOrderViewModel==null){
            cancelOrderViewModel=new CancelOrderViewModel(mContext,this,this);
        }
        if(!TextUtils.isEmpty(orderSeq)){
            cancelOrderViewModel.CancelOrder(orderSeq);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner and reloads page 1 on each resume, so the list is fetched again each
        // time the fragment comes back to the foreground.
        autoRefresh();
        onRefresh();
    }

    private void autoRefresh() {
        //自动刷新
        if (mSwipeRefresh != null) {
            // Posting defers setRefreshing to the view's message queue, so it runs once the view
            // is attached.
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
        // Page 1 tells GetOrderList to replace the data rather than append to it.
        currtPage=1;
        if(myAllOrderAdapter!=null){
            // Load-more stays off until GetOrderList turns it back on, so scrolling during a
            // refresh does not request page 2.
            myAllOrderAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    private void initNet() {
        if(getOrderListMangeViewModel==null){
            getOrderListMangeViewModel=new GetOrderListMangeViewModel(mContext,this,this);
        }
        // Page size is 10, the same number GetOrderList uses to detect the last page.
        getOrderListMangeViewModel.getOrderList("", "A", "", currtPage, 10);
    }

    @Override
    public void requestError(String content) {
        super.requestError(content);
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        // The adapter's loading state shows whether a next page was pending. Example: page 3
        // fails, so currtPage drops back to 2 and the next scroll retries page 3, while a failed
        // refresh leaves page 1 alone.
        if (currtPage > 1 && myAllOrderAdapter.isLoading()) {
            currtPage--;
        }
        // Lets load-more fire again on the next scroll.
        myAllOrderAdapter.loadMoreComplete();
    }

    @Override
    public void logInError() {
        super.logInError();
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        // Same rollback of a failed next page as in requestError.
        if (currtPage > 1 && myAllOrderAdapter.isLoading()) {
            currtPage--;
        }
        // Puts the load-more footer into its failed state.
        myAllOrderAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so that GetOrderList appends the result.
        currtPage++;
        initNet();
    }

    @Override
    public void GetOrderList(OrderListBean orderListBean) {
        // A null list counts as empty.
        int num = orderListBean.getList() == null ? 0 : orderListBean.getList().size();
        if(currtPage==1){
            myAllOrderAdapter.setNewData(orderListBean.getList());
        }else{
            if (num > 0) {
                myAllOrderAdapter.addData(orderListBean.getList());
            }
        }
        // Example: page 1 returns 10 rows, so more may follow; page 2 returns 3 rows, which are
        // appended, and load-more ends.
        if (num < 10) {
            myAllOrderAdapter.loadMoreEnd();
        } else {
            myAllOrderAdapter.loadMoreComplete();
        }
        if (num == 0) {
            // Shown for any empty response and placed in the list's parent view.
            myAllOrderAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        // Undoes the setEnableLoadMore(false) in onRefresh.
        myAllOrderAdapter.setEnableLoadMore(true);
    }

    @Override
    public void toMap(CreateOrderBean createOrderBean) {
        // Without WeChat info no payment request is built.
        if (createOrderBean.getWechatInfo() != null) {
            thirdPayPyBean = createOrderBean.getWechatInfo();
            LogUtils.i("===走了没");
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = thirdPayPyBean.getPartnerid();
            req.prepayId = thirdPayPyBean.getPrepayid();
            req.nonceStr = thirdPayPyBean.getNoncestr();
            req.timeStamp = thirdPayPyBean.getTimestamp();
            // WeChat app pay expects this fixed package value; the sign comes with the server
            // data.
            req.packageValue = "Sign=WXPay";
            req.sign = thirdPayPyBean.getSign();
            req.extData = "app Data";
            // The outcome arrives later in WeichatReceiver.
            iwxapi.sendReq(req);
        }
    }

    @Override
    public void onCancelOrderSuccess(boolean cancelSuccess) {
        // Only a true result shows a toast and reloads the list.
        if(cancelSuccess){
            ToastUtils.showShort(mContext,"取消成功");
            onRefresh();
        }
    }

    //微信支付结果回调
    public class WeichatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles only the registered action. errCode 0 is success, -1 is failure and -2 is a
            // user cancel; a missing extra defaults to -1, so it shows as a failure.
            if(intent.getAction().equals("com.ztwg.weichatPay")){
                int errcode=intent.getIntExtra("errCode",-1);
                if(errcode==0){
                    ToastUtils.showShort(mContext,"支付成功");
                    // A successful payment reloads the list from page 1.
                    onRefresh();
                }else if(errcode==-1){
                    ToastUtils.showShort(mContext,"支付失败");
                }else if(errcode==-2){
                    ToastUtils.showShort(mContext,"取消支付");
                }
            }
        }
    }

    //注册微信支付广播
    private void registerWeichatPayReceiver() {
        // An in-app manager, so the sender must post the pay result through LocalBroadcastManager
        // under the action below.
        manager = LocalBroadcastManager.getInstance(mContext);
        weichatReceiver=new WeichatReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.ztwg.weichatPay");
        manager.registerReceiver(weichatReceiver,intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver that initView registered.
        manager.unregisterReceiver(weichatReceiver);
    }
}
