/*
 * Shows a magazine page with an auto-playing banner of four bundled images and contact details
 * fetched from the server. inintView fills the banner from local drawable ids and loads each one
 * through MyImageLoader. inNet then asks GetZaZhiAddrViewModel for the address, which arrives in
 * GetZaZhiAddr and is copied into the text views.
 */
package com.zt.ztwg.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zt.data.home.model.ZaZhiAddrBean;
import com.zt.viewmodel.home.GetZaZhiAddrViewModel;
import com.zt.viewmodel.home.presenter.GetZaZhiAddrPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionBookActivity extends BaseActivity implements OnBannerListener, GetZaZhiAddrPresenter {


    /**
     * Drawable resource ids for the banner, in display order; they are passed to the banner as
     * image paths and resolved by MyImageLoader.
     */
    List<Integer> imagePath;
    List<String> imageTitle;
    private Banner mBanner;
    private MyImageLoader mMyImageLoader;
    private GetZaZhiAddrViewModel getZaZhiAddrViewModel;
    private TextView tv_addr;
    private TextView tv_phone;
    private TextView tv_name;
    private TextView tv_quyu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_book);
        getToolBarHelper().setToolbarTitle("实体杂志");
        setSwipeBackEnable(false);
        inintView();
        inNet();

    }

    private void inintView() {


        imagePath = new ArrayList<>();
        imageTitle = new ArrayList<>();
        imagePath.add(R.mipmap.banner_zazhi1);
        imagePath.add(R.mipmap.banner_zazhi2);
        imagePath.add(R.mipmap.banner_zazhi3);
        imagePath.add(R.mipmap.banner_zazhi4);
        imageTitle.add("");
        imageTitle.add("");
        imageTitle.add("");
        imageTitle.add("");

        mBanner = (Banner) findViewById(R.id.banner_book);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_quyu = (TextView) findViewById(R.id.tv_quyu);
        tv_addr = (TextView) findViewById(R.id.tv_addr);


        mMyImageLoader = new MyImageLoader();
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(mMyImageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        // Pages advance every 3000 milliseconds while auto play is on.
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(imagePath).setOnBannerListener(this).start();


    }

    public void inNet() {
        // The model is created once and reused; this activity is passed as the context and as the
        // presenter that receives GetZaZhiAddr.
        if (getZaZhiAddrViewModel == null) {
            getZaZhiAddrViewModel = new GetZaZhiAddrViewModel(this, this, this);
        }
        getZaZhiAddrViewModel.GetZaZhiAddr();
    }

    @Override
    public void OnBannerClick(int position) {
    }

    @Override
    public void GetZaZhiAddr(ZaZhiAddrBean jsonBean) {
        // Each field is written only when the server value is non-empty, so a blank value leaves
        // the text from the layout in place.
        if (jsonBean != null) {
            if (!TextUtils.isEmpty(jsonBean.getContactName())) {
                tv_name.setText(jsonBean.getContactName());
            }
            if (!TextUtils.isEmpty(jsonBean.getContactTel())) {
                tv_phone.setText(jsonBean.getContactTel());
            }
            if (!TextUtils.isEmpty(jsonBean.getAddressDetail())) {
                tv_addr.setText(jsonBean.getAddressDetail());
            }
        }
    }

    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }

}
