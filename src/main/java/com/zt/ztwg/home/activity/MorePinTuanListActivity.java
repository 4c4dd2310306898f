/*
 * Lists the pending group orders of one product. Each onResume calls getDetail,
 * GetProductDetailViewModel answers through GetProductDetail, and that callback keeps the bean and
 * hands its collageOrderList to HuoDong_PinDanAdapter. Tapping an item's btn_cantuan opens
 * CanTuanDialog with that order's collageOrderSeq and the most recently fetched ProductDetailBean.
 * Dismissing the dialog fetches the product again, so the list is reloaded after every dialog
 * closes.
 */
package com.zt.ztwg.home.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.PinTuanIng;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.viewmodel.home.GetProductDetailViewModel;
import com.zt.viewmodel.home.presenter.GetProductDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.adapter.HuoDong_PinDanAdapter;
import com.zt.ztwg.home.dialog.CanTuanDialog;

import java.util.ArrayList;
import java.util.List;

public class MorePinTuanListActivity extends BaseActivity implements GetProductDetailPresenter {

    private RecyclerView recy_list;
    private HuoDong_PinDanAdapter huoDongPinDanAdapter;

    private String productSeq;
    private GetProductDetailViewModel getProductDetailViewModel;
    private ProductDetailBean productDetailBean;
    private List<PinTuanIng> collageOrderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_pin_tuan_list);
        getToolBarHelper().setToolbarTitle("更多拼团");
        setSwipeBackEnable(false);
        productSeq = getIntent().getStringExtra("productSeq");
        // initView has to run before the first onResume, because the callback writes into
        // huoDongPinDanAdapter.
        initView();

    }


    private void initView() {
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        huoDongPinDanAdapter = new HuoDong_PinDanAdapter(mContext, R.layout.item_huodong_pin);
        recy_list.setAdapter(huoDongPinDanAdapter);
        //条目及按钮点击
        huoDongPinDanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only btn_cantuan child clicks are handled; every other child id is ignored.
                switch (view.getId()) {
                    case R.id.btn_cantuan:
                        //弹出参团弹窗
                        CanTuanDialog dialog = new CanTuanDialog(mContext, huoDongPinDanAdapter.getData().get(position).getCollageOrderSeq(), productDetailBean);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Closing the dialog triggers a new fetch, and the response
                                // replaces the adapter's list.
                                getDetail();
                            }
                        });
                        dialog.show();

                        break;
                }
            }
        });
    }


    /**
     * 获取活动详情
     */
    public void getDetail() {
        if (getProductDetailViewModel == null) {
            getProductDetailViewModel = new GetProductDetailViewModel(this, this, this);

        }
        // An empty productSeq means no request is sent. Unlike the product detail screen, this
        // screen shows no loading dialog.
        if (!TextUtils.isEmpty(productSeq)) {
            getProductDetailViewModel.GetProductDetail(productSeq);

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
    }

    @Override
    public void GetProductDetail(ProductDetailBean productDetail) {
        // A null response leaves both the stored bean and the current list unchanged.
        if (productDetail != null) {
            productDetailBean = productDetail;
            if (collageOrderList != null) {
                collageOrderList.clear();
            }
            collageOrderList = productDetail.getCollageOrderList();//待参团集合
            // The adapter receives the bean's own order list rather than a copy.
            huoDongPinDanAdapter.setNewData(collageOrderList);
            huoDongPinDanAdapter.notifyDataSetChanged();
        }
    }
}
