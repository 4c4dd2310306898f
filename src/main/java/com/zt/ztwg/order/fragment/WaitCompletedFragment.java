/*
 * Shows a paged, pull-to-refresh list of orders requested with "A" as the first filter argument.
 * Tapping a row opens the order detail, and the row buttons start a WeChat payment or, after a
 * confirm dialog, a cancel. View models created on first use call back into the presenter methods
 * here: GetOrderList fills the adapter page by page, toMap forwards payment data to the WeChat
 * SDK, and onCancelOrderSuccess reloads. currtPage is the only paging state, and on failure it is
 * rolled back by asking the adapter whether a load-more was running. A local broadcast receiver,
 * registered in initView and removed in onDestroy, turns payment results into toasts and a reload.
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

/*
 *  待完成
 */
public class WaitCompletedFragment extends BaseFragment implements GetOrderListPresenter,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderPayPresenter,CancelOrderPresenter {

    private RecyclerView recy_list;
    private SwipeRefreshLayout mSwipeRefresh;
    /**
     * Initial backing list given to the adapter; after that, rows are read through
     * myAllOrderAdapter.getData() and replaced or extended by adapter calls.
     */
    private List<OrderBean> list = new ArrayList<>();
    private MyAllOrderAdapter myAllOrderAdapter;
    private GetOrderListMangeViewModel getOrderListMangeViewModel;
    private OrderPayViewModel orderPayViewModel;
    private CancelOrderViewModel cancelOrderViewModel;
    /**
     * 1-based page requested next, with 10 orders per page; advanced by onLoadMoreRequested and
     * reset by onRefresh.
     */
    private int currtPage = 1;
    private ThirdPayPyBean thirdPayPyBean;
    private IWXAPI iwxapi;
    private LocalBroadcastManager manager;//用于动态注册本地Receiver
    private WeichatReceiver weichatReceiver;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instanceof check means a context of any other type leaves mActivity as it was.
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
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
        // This instance, with signature checking on, only registers the app ID; iwxapi, a separate
        // instance for the same ID, carries the payment requests in toMap.
        IWXAPI api= WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // Registered along with the view and kept until onDestroy, so results that arrive while
        // the fragment is paused are still handled.
        registerWeichatPayReceiver();

        recy_list = (RecyclerView) view.findViewById(R.id.recy_list);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);

        myAllOrderAdapter = new MyAllOrderAdapter(mContext, R.layout.items_my_order, list);
        recy_list.setAdapter(myAllOrderAdapter);
        recy_list.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_line));

        // Ties the load-more footer to recy_list; reaching the end of the list calls
        // onLoadMoreRequested.
        myAllOrderAdapter.setOnLoadMoreListener(this, recy_list);
        //刷新
        mSwipeRefresh.setOnRefreshListener(this);
        //跳转到详情页
        myAllOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //订单详情
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The position indexes the adapter's live data, which setNewData and addData keep
                // in step with the screen.
                intent.putExtra("orderSeq", myAllOrderAdapter.getData().get(position).getOrderSeq());
                startActivity(intent);
            }
        });
        //订单按钮点击事件
        myAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn_pay:
                        // No double-click guard here, unlike the cancel branch.
                        ToPay(myAllOrderAdapter.getData().get(position).getOrderSeq());
                        break;
                    case R.id.btn_canncel:
                        // A fast second tap returns early so only one confirm dialog opens.
                        if (isFastDoubleClick()) {  return; }
                        // Fixed before the dialog is shown, so a refresh during the dialog cannot
                        // change which order is cancelled.
                        final String cancelSeq = myAllOrderAdapter.getData().get(position).getOrderSeq();
                        new AlertView(null, "确定取消订单吗?", null, null,
                                new String[]{"确定", "取消"},
                                mContext, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int s) {
                                LogUtils.i("position==" + s);
                                // s is the button index: 1 is "取消" and only closes the dialog,
                                // while 0 ("确定") or any other index cancels.
                                if (s != 1) {
                                    CancelOrder(cancelSeq);
                                }
                            }
                        }).show();
                        break;
                }
            }
        });
    }
    /**
     * 订单支付
     */
    public void ToPay(String orderSeq) {
        // Built once and kept; its reply is delivered to toMap.
        if (orderPayViewModel == null) {
            orderPayViewModel = new OrderPayViewModel(mContext, this, this);
        }
        // Null and "" are both rejected by TextUtils.isEmpty, so no pay request goes out without
        // an order number.
        if (!TextUtils.isEmpty(orderSeq)) {
            orderPayViewModel.OrderPay(orderSeq);
        }
    }

    /**
     * 取消订单
     */
    private void CancelOrder(String orderSeq) {
        // Lazily built like the pay view model; success is reported to onCancelOrderSuccess.
        if (cancelOrderViewModel == null) {
            cancelOrderViewModel = new CancelOrderViewModel(mContext, this,this);
        }
        if (!TextUtils.isEmpty(orderSeq)) {
            cancelOrderViewModel.CancelOrder(orderSeq);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the spinner and reloads page 1, which also picks up changes made on
        // the detail screen.
        autoRefresh();
        onRefresh();
    }
    private void autoRefresh() {
        //放到消息队列里，等布局完成后再显示刷新状态
        if (mSwipeRefresh != null) {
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
        // Back to page 1 so GetOrderList replaces the list; no other flag needs clearing, since
        // the error paths check the adapter's loading state.
        currtPage = 1;
        if (myAllOrderAdapter != null) {
            myAllOrderAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        }
        initNet();
    }

    private void initNet() {
        if (getOrderListMangeViewModel == null) {
            getOrderListMangeViewModel = new GetOrderListMangeViewModel(mContext, this, this);
        }
        // Arguments in order: "A", "", "", the page, and a page size of 10 that GetOrderList's end
        // check depends on.
        getOrderListMangeViewModel.getOrderList("A", "", "", currtPage, 10);
    }

    @Override
    public void requestError(String str) {
        super.requestError(str);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Rolls back only a failed load-more: page 3 failing while the adapter is loading drops
        // currtPage to 2, while a failed refresh at page 1 is left alone by the > 1 check.
        if (myAllOrderAdapter.isLoading() && currtPage > 1) {
            currtPage--;
        }
        //请求数据失败，隐藏进度条
        myAllOrderAdapter.loadMoreComplete();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Same rollback as requestError; afterwards loadMoreFail leaves the footer showing failure
        // instead of hiding it.
        if (myAllOrderAdapter.isLoading() && currtPage > 1) {
            currtPage--;
        }
        //请求数据失败，隐藏进度条
        myAllOrderAdapter.loadMoreFail();

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so requestError and logInError can step it back if the
        // call fails.
        currtPage++;
        initNet();
    }

    @Override
    public void GetOrderList(OrderListBean orderListBean) {
        // A null list in the reply is treated as size 0.
        int size = orderListBean.getList() == null ? 0 : orderListBean.getList().size();
        // Page 1 swaps in the reply as the whole list; later pages are appended only when they
        // carry orders.
        if (currtPage == 1) {
            myAllOrderAdapter.setNewData(orderListBean.getList());
        } else {
            if (size > 0) {
                myAllOrderAdapter.addData(orderListBean.getList());
            }
        }
        // Example: a reply of 10 keeps load-more open for page n+1, while 3 or 0 ends it, so no
        // further page is requested until the next refresh.
        if (size < 10) {
            //不足一页，没有更多数据
            myAllOrderAdapter.loadMoreEnd();
        } else {
            myAllOrderAdapter.loadMoreComplete();
        }
        if (size == 0) {
            // Set on the RecyclerView's parent; the adapter shows it instead of rows whenever its
            // data is empty.
            myAllOrderAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Runs after the footer state is set, undoing the disable done in onRefresh.
        myAllOrderAdapter.setEnableLoadMore(true);
    }

    @Override
    public void toMap(CreateOrderBean createOrderBean) {
        // A reply without wechatInfo sends nothing and gives no feedback.
        if (createOrderBean.getWechatInfo() != null) {
            thirdPayPyBean = createOrderBean.getWechatInfo();
            LogUtils.i("===走了没");
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            // Every signed field is copied from the server reply; the app ID, package value and
            // extData are the only values set locally.
            req.partnerId = thirdPayPyBean.getPartnerid();
            req.prepayId = thirdPayPyBean.getPrepayid();
            req.nonceStr = thirdPayPyBean.getNoncestr();
            req.timeStamp =thirdPayPyBean.getTimestamp();
            // Fixed package value that the WeChat app-pay request uses.
            req.packageValue = "Sign=WXPay";
            req.sign = thirdPayPyBean.getSign();
            req.extData = "app Data"; // optional
            // The SDK result is not read here; the fragment learns the outcome only through
            // WeichatReceiver.
            iwxapi.sendReq(req);
        }
    }

    @Override
    public void onCancelOrderSuccess(boolean isSuccess) {
        // Nothing happens on false; true reloads page 1 so the cancelled order's new state shows.
        if (isSuccess) {
            ToastUtils.showShort(mContext,"取消成功");
            onRefresh();
        }
    }

    /**
     * 本地广播注册
     */
    private void registerWeichatPayReceiver() {
        // Local broadcasts do not leave the app process; the filter admits only the action below.
        manager = LocalBroadcastManager.getInstance(mContext);
        weichatReceiver = new WeichatReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ztwg.weichatPay");//设置要接受的消息
        manager.registerReceiver(weichatReceiver,intentFilter);//注册本地的broadcastReceiver
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //注意取消广播的注册
        manager.unregisterReceiver(weichatReceiver);
    }
    /**
     * Non-static inner class, so onReceive can reach the fragment's mContext and onRefresh.
     */
    public class WeichatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //这里可以通过intent拿出你携带过来的数据
            if(intent.getAction().equals("com.ztwg.weichatPay")){
                // With no errCode extra the value is -1 and the failure toast shows; any code
                // other than 0, -1 or -2 is ignored.
                int errCode=intent.getIntExtra("errCode",-1);
                if(errCode==0){//支付成功
                    ToastUtils.showShort(mContext,"支付成功");
                    // Reloads from page 1 so the paid order shows its new state.
                    onRefresh();
                }else if(errCode==-1){//支付失败
                    ToastUtils.showShort(mContext,"支付失败");
                }else if(errCode==-2){//用户取消支付
                    ToastUtils.showShort(mContext,"取消支付");
                }
            }
        }
    }
}
