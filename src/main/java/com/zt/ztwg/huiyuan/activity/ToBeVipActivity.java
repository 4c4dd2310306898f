/*
 * Shows the VIP purchase entry and passes one product's details to the payment screen. On start it
 * reads the cached "uservip" value and requests page 1 of the type "A" product list, 20 items per
 * page. When the list callback returns a non-empty list, it requests the details of the first
 * product only, and the detail callback stores them. The entry is hidden when the cached value is
 * non-empty. A tap opens payment only after both requests have delivered.
 */
package com.zt.ztwg.huiyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.cache.ACache;
import com.zt.data.home.model.ProductBean;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.data.home.model.ProductListBean;
import com.zt.viewmodel.home.GetProductDetailViewModel;
import com.zt.viewmodel.home.GetProductListViewModel;
import com.zt.viewmodel.home.presenter.GetProductDetailPresenter;
import com.zt.viewmodel.home.presenter.GetProductListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.activity.ToPayMentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 成为vip会员页面
 * */
public class ToBeVipActivity extends BaseActivity implements View.OnClickListener,GetProductListPresenter, GetProductDetailPresenter {
    /**
     * Page number for the product list request; nothing here changes it, so it stays 1.
     */
    private int currtPage=1;
    private List<ProductBean> productlist=new ArrayList<>();
    private ProductDetailBean productDetailBean;
    private RelativeLayout rela_toVip;
    /**
     * Cached "uservip" string; any non-empty value hides the purchase entry.
     */
    private String vip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_be_vip);
        getToolBarHelper().setToolbarTitle("成为vip会员");
        vip= ACache.get(mContext).getAsString("uservip");
        setSwipeBackEnable(false);//禁止左滑退出
        initNet();
        intitView();
        intitOnClickListener();
    }
    private void intitView() {
        rela_toVip= (RelativeLayout) findViewById(R.id.rela_toVip);
        // An empty or missing cached value shows the entry.
        if(!TextUtils.isEmpty(vip)){
            rela_toVip.setVisibility(View.GONE);
        }else{
            rela_toVip.setVisibility(View.VISIBLE);
        }

    }

    private void intitOnClickListener() {
        rela_toVip.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rela_toVip:
                if(!isFastDoubleClick()) {
                    // Stays null until the list and detail requests have both answered, so taps
                    // made before that are ignored.
                    if(productDetailBean!=null) {
                        Intent intent = new Intent(mContext, ToPayMentActivity.class);
                        // The bean goes through putExtra, so it must be Serializable or
                        // Parcelable.
                        intent.putExtra("bean", productDetailBean);
                        intent.putExtra("orderType", "A");
                        intent.putExtra("isvip", "vip");
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }


    private void initNet() {
        if(getProductListViewModel==null){
            getProductListViewModel=new GetProductListViewModel(mContext,this,this);
        }
        // Two empty filters, page currtPage, 20 per page, product type "A".
        getProductListViewModel.GetProductList("","",currtPage,20,"A");
    }

    private GetProductListViewModel getProductListViewModel;
    /* 查询商品列表 **/
    @Override
    public void GetProductList(ProductListBean bean) {


        // Cleared first, so a null or empty response leaves no stale items and no detail request
        // is made.
        productlist.clear();
        if(bean!=null){
            if(getProductDetailViewModel==null){
                getProductDetailViewModel=new GetProductDetailViewModel(mContext,this,this);
            }
            if(bean.getList()!=null&&bean.getList().size()>0){
                productlist=bean.getList();
                // Only the first product's detail is fetched; the others are not used.
                getProductDetailViewModel.GetProductDetail(productlist.get(0).getProductSeq());
            }
        }


    }

    @Override
    public void requestError(String msg) {
        super.requestError(msg);

    }

    @Override
    public void logInError() {
        super.logInError();

    }

    private GetProductDetailViewModel getProductDetailViewModel;
    /** 根据商品编号 获取商品详情 **/
    @Override
    public void GetProductDetail(ProductDetailBean bean) {
        // Setting this enables the tap in onClick, as long as the delivered bean is not null.
        this.productDetailBean=bean;
    }
}
