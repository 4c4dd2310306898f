/*
 * Shows the user's shipping addresses as a paged list of ten per page, with pull-to-refresh and
 * load-more. Requests go through GetAddressListViewModel, and the answers arrive in
 * GetAddressList, requestError or logInError. currtPage, isLoadingMore and refreshPending are
 * shared by those callbacks and by onRefresh and onLoadMoreRequested, so a refresh and a page
 * request never run at the same time. When opened with isform "topay", tapping an address returns
 * its fields to the caller instead of opening the editor.
 */
package com.zt.ztwg.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.AddressListBean;
import com.zt.viewmodel.home.GetAddressListViewModel;
import com.zt.viewmodel.home.presenter.GetAddressListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.adapter.AddrMangeAdapter;

/**
 * <p>收货地址管理
 */
public class AddrMangeActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GetAddressListPresenter {

    private ImageView toolbar_back;
    private TextView ima_addr;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView recy_list;
    private AddrMangeAdapter addrMangeAdapter;
    /**
     * Page last requested: 1 means the next response replaces the list, and higher values append
     * to it.
     */
    private int currtPage = 1;
    /**
     * True from a load-more request until its response or error; while it is true, onRefresh is
     * deferred.
     */
    private boolean isLoadingMore;
    /**
     * Set when a refresh is asked for during a load-more; finishLoadMore runs that refresh once
     * the page request ends.
     */
    private boolean refreshPending;
    private GetAddressListViewModel getAddressListViewModel;
    private String isform;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addr_mange, ToolBarType.NO);
        setSwipeBackEnable(false);
        // Decides what tapping a row does; for any value other than "topay", a tap does nothing.
        isform = getIntent().getStringExtra("isform");
        inintView();
        initOnClickListener();
    }

    private void inintView() {
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        ima_addr = (TextView) findViewById(R.id.ima_addr);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        recy_list = (RecyclerView) findViewById(R.id.listview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager);
        addrMangeAdapter = new AddrMangeAdapter(this, R.layout.item_addrmange);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        addrMangeAdapter.setOnLoadMoreListener(this, recy_list);
        recy_list.setAdapter(addrMangeAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        addrMangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Packs the tapped address into the result bundle and closes, so the caller
                // receives it in onActivityResult with RESULT_OK.
                if ("topay".equals(isform)){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("shengname",addrMangeAdapter.getData().get(position).getProvinceName());
                    bundle.putString("shiname",addrMangeAdapter.getData().get(position).getCityName());
                    bundle.putString("quname",addrMangeAdapter.getData().get(position).getZoneName());
                    bundle.putString("detailaddr",addrMangeAdapter.getData().get(position).getAddressDetail());
                    bundle.putString("addressSeq",addrMangeAdapter.getData().get(position).getAddressSeq());
                    bundle.putString("ismoren",addrMangeAdapter.getData().get(position).getDefaultState());//是不是默认的
                    bundle.putString("contactName",addrMangeAdapter.getData().get(position).getContactName());
                    bundle.putString("contactTel",addrMangeAdapter.getData().get(position).getContactTel());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                    finish();
                }else if ("mine".equals(isform)){

                }
            }
        });
        addrMangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The edit icon opens EditAddressActivity with the whole row object; onResume
                    // reloads the list once that screen closes.
                    case R.id.ima_bianji:
                        Intent intent = new Intent(AddrMangeActivity.this,EditAddressActivity.class);
                        intent.putExtra("bean", addrMangeAdapter.getData().get(position));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a list changed by the add or edit screens is reloaded from page
        // 1 when this screen returns.
        autoRefresh();
        onRefresh();
    }

    private void autoRefresh() {
        if (mSwipeRefresh != null) {
            // Posting defers showing the spinner until the view's message queue runs it, rather
            // than setting it directly inside the caller.
            mSwipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefresh.setRefreshing(true);
                }
            });
        }
    }

    private void initOnClickListener() {
        toolbar_back.setOnClickListener(this);
        ima_addr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.ima_addr: // 添加收获地址
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(this, AddAddressActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1. Load-more is disabled until the response arrives, so a
        // page request cannot run at the same time and move currtPage. A refresh asked for while
        // a page request is in flight waits for that response.
        if (isLoadingMore) {
            refreshPending = true;
            return;
        }
        currtPage = 1;
        if (addrMangeAdapter != null) {
            addrMangeAdapter.setEnableLoadMore(false);
        }
        initNet();
    }

    private void initNet() {
        // Created on the first request and reused; every request asks for ten items, the same size
        // GetAddressList compares against.
        if (getAddressListViewModel==null){
            getAddressListViewModel = new GetAddressListViewModel(this,this,this);
        }
        getAddressListViewModel.getAddressList(currtPage,10);
    }

    private void finishLoadMore() {
        isLoadingMore = false;
        // A refresh deferred by onRefresh runs now that the page request is over, showing the
        // spinner first.
        if (refreshPending) {
            refreshPending = false;
            autoRefresh();
            onRefresh();
        }
    }

    @Override
    public void requestError(String error) {
        super.requestError(error);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        addrMangeAdapter.loadMoreFail();
        if (isLoadingMore) {
            // A failed page undoes the increment from onLoadMoreRequested so a retry asks for the
            // same page: a failed page 3 drops back to 2, and the next load-more asks for 3 again.
            currtPage--;
        }
        finishLoadMore();
    }

    @Override
    public void logInError() {
        super.logInError();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        addrMangeAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request, and requestError rolls it back if the
        // request fails.
        currtPage++;
        // Marks the request as in flight so onRefresh defers instead of resetting currtPage
        // underneath it.
        isLoadingMore = true;
        initNet();
    }

    @Override
    public void GetAddressList(AddressListBean addressListBean) {
        int size = 0;
        // A null list counts as zero items.
        if (addressListBean.getList() == null) {
            size = 0;
        } else {
            size = addressListBean.getList().size();
        }
        // Page 1 replaces the data; later pages append only when they carry items.
        if (currtPage == 1) {
            addrMangeAdapter.setNewData(addressListBean.getList());
        } else {
            if (size > 0) {
                addrMangeAdapter.addData(addressListBean.getList());
            }
        }
        // A short page means nothing follows: with 23 addresses, pages 1 and 2 return 10 and keep
        // load-more open, while page 3 returns 3 and ends it. Exactly 10 keeps load-more on, so 20
        // addresses cost one extra empty request.
        if (size < 10) {
            addrMangeAdapter.loadMoreEnd();
        } else {
            addrMangeAdapter.loadMoreComplete();
        }
        // The empty-page layout is registered whenever a response brings no items.
        if (size == 0) {
            addrMangeAdapter.setEmptyView(R.layout.empty_page, (ViewGroup) recy_list.getParent());
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Turns back on the load-more that onRefresh switched off, then clears the in-flight flag
        // and runs any deferred refresh.
        addrMangeAdapter.setEnableLoadMore(true);
        finishLoadMore();
    }
}
