/*
 * Shows a member's referral and earnings dashboard and routes taps on it to other activities.
 * onCreateView inflates and binds the views, makes this fragment the click listener for fifteen of
 * them and, when logged in, asks for VIP info. onResume and onHiddenChanged(false) repeat that
 * request and also ask for the product list. The product-list callback asks for the detail of the
 * first product, and the detail callback stores it for the purchase tap. The VIP-info callback
 * switches between two panels by member level and fills the name, inviter, invite code, level
 * name, invite count and income figures.
 */
package com.zt.ztwg.home.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.cache.ACache;
import com.common.sys.SystemBarTintManager;
import com.zt.data.home.model.ProductBean;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.data.home.model.ProductListBean;
import com.zt.data.home.model.VipInfoBean;
import com.zt.viewmodel.home.GetProductDetailViewModel;
import com.zt.viewmodel.home.GetProductListViewModel;
import com.zt.viewmodel.home.VIPUserInfoViewModel;
import com.zt.viewmodel.home.presenter.GetProductDetailPresenter;
import com.zt.viewmodel.home.presenter.GetProductListPresenter;
import com.zt.viewmodel.home.presenter.GetVipInfoPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.expertzixun.activity.ExpertShowActivity;
import com.zt.ztwg.expertzixun.activity.JiangLiDetailActivity;
import com.zt.ztwg.home.activity.InviteVipActivity;
import com.zt.ztwg.home.activity.MuYuKeTangActivity;
import com.zt.ztwg.home.activity.SubscriptionBookActivity;
import com.zt.ztwg.home.activity.TiXianActivity;
import com.zt.ztwg.home.activity.ToPayMentActivity;
import com.zt.ztwg.home.activity.XunLianYingActivity;
import com.zt.ztwg.huiyuan.activity.YaoQingListActivity;
import com.zt.ztwg.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VIPFragment extends BaseFragment implements GetProductListPresenter, GetVipInfoPresenter, GetProductDetailPresenter, View.OnClickListener {

    private RelativeLayout lin_jinri;
    private RelativeLayout lin_benzhou;
    private RelativeLayout lin_benyue;
    private RelativeLayout lin_leiji;
    private ImageView image_fuzhi;
    private ImageView image_zhuanjia;
    private ImageView image_muyuke;
    private ImageView image_shentongxunlian;
    private ImageView image_jiajiao;
    private RelativeLayout rela_tixian;
    private RelativeLayout rela_huiyuanHou;
    private RelativeLayout rela_huiyuanqian;
    private RelativeLayout rela_PayHuiYuan;
    private RelativeLayout rela_shareJiangLi;
    private RelativeLayout rela_tuiGuangJL;
    private ImageView image_yaoqingvip;
    private TextView tv_huiyuanCount;
    private TextView jinri_mone;
    private TextView jinri_yue;
    private TextView tv_leiji;
    private TextView tv_zhou;
    private TextView tv_yue;
    private TextView tv_share_jiangli;
    private TextView tv_tuiguang;
    private TextView tv_yaoqing;
    private TextView tv_name;
    private TextView tv_tuijianren;
    private TextView tv_vipName;
    /**
     * Invite code from the latest VIP info, used by the copy and invite taps; it stays null until
     * GetVipInfo has run once.
     */
    private String spreadCode;
    /**
     * Level sequence from VIP info; an empty value means the account is shown the non-member
     * panel.
     */
    String vip;

    private CircleImageView iv_head;
    private SystemBarTintManager tintManager;
    /**
     * Nothing shown here changes this, so initNet always asks for page 1.
     */
    private int currtPage = 1;
    private List<ProductBean> productlist = new ArrayList<>();
    /**
     * Detail of the first listed product; while it is null the purchase tap does nothing.
     */
    private ProductDetailBean productDetailBean;


    private VIPUserInfoViewModel vipUserInfoViewModel;
    private GetProductListViewModel getProductListViewModel;
    private GetProductDetailViewModel getProductDetailViewModel;
    private String touxiang;
    private String wx_NickName;

    private ClipboardManager mClipboardManager;
    //剪贴数据类
    private ClipData mClipData;

    /**
     * This runs before onCreateView, so mActivity is set by the time initView passes it to
     * SystemBarTintManager.
     */
    @Override
    public void onCreate(
            @Nullable Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        // Inflating with a null root returns a detached view whose own layout_ attributes are not
        // resolved against a parent.
        View inflate = inflater.inflate(R.layout.fragment_vip_new, null);
        // initView must run first because inintOnClickListener dereferences the view fields it
        // assigns.
        initView(inflate);
        inintOnClickListener();
        // Without a login no VIP request is made, so both panels keep the visibility set in the
        // layout.
        if (isLogIn()) {
            GetVip();
        }


        return inflate;
    }

    /**
     * Only the views registered here reach onClick; each of these fifteen ids has a matching case
     * there.
     */
    private void inintOnClickListener() {
        rela_tixian.setOnClickListener(this);
        lin_jinri.setOnClickListener(this);
        lin_benzhou.setOnClickListener(this);
        lin_benyue.setOnClickListener(this);
        lin_leiji.setOnClickListener(this);
        image_fuzhi.setOnClickListener(this);
        rela_PayHuiYuan.setOnClickListener(this);
        image_yaoqingvip.setOnClickListener(this);
        image_zhuanjia.setOnClickListener(this);
        image_muyuke.setOnClickListener(this);
        image_shentongxunlian.setOnClickListener(this);
        image_jiajiao.setOnClickListener(this);
        rela_shareJiangLi.setOnClickListener(this);
        rela_tuiGuangJL.setOnClickListener(this);
        tv_huiyuanCount.setOnClickListener(this);
    }

    /**
     * The view model is created on first use and reused; each call sends a new request, and the
     * fragment is passed to it as the presenter whose GetVipInfo takes the result.
     */
    private void GetVip() {
        if (vipUserInfoViewModel == null) {
            vipUserInfoViewModel = new VIPUserInfoViewModel(mContext, this, this);
        }
        vipUserInfoViewModel.GetVIPUserInfo();
    }

    private void initView(View inflate) {

        // The tint is applied only on API 19 and up; older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }

        // Fetched once here and used by the copy-invite-code tap.
        mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        tv_tuijianren = (TextView) inflate.findViewById(R.id.tv_tuijianren);
        tv_vipName = (TextView) inflate.findViewById(R.id.tv_vipName);
        image_fuzhi = (ImageView) inflate.findViewById(R.id.image_fuzhi);
        rela_huiyuanqian = (RelativeLayout) inflate.findViewById(R.id.rela_huiyuanqian);
        rela_PayHuiYuan = (RelativeLayout) inflate.findViewById(R.id.rela_PayHuiYuan);
        rela_huiyuanHou = (RelativeLayout) inflate.findViewById(R.id.rela_huiyuanHou);
        iv_head = (CircleImageView) inflate.findViewById(R.id.iv_head);

        rela_shareJiangLi = (RelativeLayout) inflate.findViewById(R.id.rela_shareJiangLi);
        tv_share_jiangli = (TextView) inflate.findViewById(R.id.tv_share_jiangli);
        rela_tuiGuangJL = (RelativeLayout) inflate.findViewById(R.id.rela_tuiGuangJL);
        tv_tuiguang = (TextView) inflate.findViewById(R.id.tv_tuiguang);
        image_yaoqingvip = (ImageView) inflate.findViewById(R.id.image_yaoqingvip);
        tv_huiyuanCount = (TextView) inflate.findViewById(R.id.tv_huiyuanCount);

        jinri_mone = (TextView) inflate.findViewById(R.id.jinri_mone);
        tv_zhou = (TextView) inflate.findViewById(R.id.tv_zhou);
        jinri_yue = (TextView) inflate.findViewById(R.id.jinri_yue);
        tv_leiji = (TextView) inflate.findViewById(R.id.tv_leiji);
        tv_yue = (TextView) inflate.findViewById(R.id.tv_yue);
        rela_tixian = (RelativeLayout) inflate.findViewById(R.id.rela_tixian);
        tv_yaoqing = (TextView) inflate.findViewById(R.id.tv_yaoqing);
        lin_jinri = (RelativeLayout) inflate.findViewById(R.id.lin_jinri);
        lin_benzhou = (RelativeLayout) inflate.findViewById(R.id.lin_benzhou);
        lin_benyue = (RelativeLayout) inflate.findViewById(R.id.lin_benyue);
        lin_leiji = (RelativeLayout) inflate.findViewById(R.id.lin_leiji);

        image_zhuanjia = (ImageView) inflate.findViewById(R.id.image_zhuanjia);
        image_muyuke = (ImageView) inflate.findViewById(R.id.image_muyuke);
        image_shentongxunlian = (ImageView) inflate.findViewById(R.id.image_shentongxunlian);
        image_jiajiao = (ImageView) inflate.findViewById(R.id.image_jiajiao);
    }

    /**
     * Refreshes VIP info (logged-in users only) and the product list every time the fragment
     * resumes, then reloads the avatar URL from the cache key "touxiang".
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLogIn()) {
            GetVip();
        }
        initNet();
        touxiang = ACache.get(mContext).getAsString("touxiang");
        // The placeholder shows while loading and the same image on failure; the image is decoded
        // at 200x200, the source data is disk-cached and dontAnimate drops the default crossfade.
        Glide.with(this)//头像
                .load(touxiang)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(200, 200)
                .placeholder(R.mipmap.wode_touxiang)
                .error(R.mipmap.wode_touxiang)
                .dontAnimate()
                .into(iv_head);
    }

    /**
     * Called on show and on hide; the tint is reset in both cases, but data is refreshed only when
     * the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(
            boolean hidden
    ) {
        super.onHiddenChanged(hidden);
        if (Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }
        if (!hidden) {//显示
            if (isLogIn()) {
                GetVip();
            }
            initNet();
        }
    }

    private void initNet() {
        if (getProductListViewModel == null) {
            getProductListViewModel = new GetProductListViewModel(mContext, this, this);
        }
        // Fixed page size of 20; the "A" here matches the orderType sent with the purchase tap.
        getProductListViewModel.GetProductList("", "", currtPage, 20, "A");
    }

    /**
     * The list is cleared first, so a null or empty response leaves it empty, yet an earlier
     * productDetailBean is kept; with three products returned, only the first one's productSeq is
     * sent for detail.
     */
    @Override
    public void GetProductList(ProductListBean productListBean) {

        productlist.clear();
        if (productListBean != null) {
            if (getProductDetailViewModel == null) {
                getProductDetailViewModel = new GetProductDetailViewModel(mContext, this, this);
            }
            if (productListBean.getList() != null && productListBean.getList().size() > 0) {
                productlist = productListBean.getList();
                getProductDetailViewModel.GetProductDetail(productlist.get(0).getProductSeq());


            }
        }
    }

    /**
     * No handling of its own; the base class decides what a failed request shows.
     */
    @Override
    public void requestError(String requestTag) {
        super.requestError(requestTag);

    }

    @Override
    public void logInError() {
        super.logInError();
    }

    /**
     * A null bean leaves the screen unchanged; all updates below happen only for a non-null
     * result.
     */
    @Override
    public void GetVipInfo(VipInfoBean vipInfoBean) {
        if (vipInfoBean != null) {
            vip = vipInfoBean.getLevelSeq();

            // Null or empty level shows rela_huiyuanqian and hides rela_huiyuanHou; any other
            // value does the reverse.
            if (TextUtils.isEmpty(vip)) {
                rela_huiyuanqian.setVisibility(View.VISIBLE);
                rela_huiyuanHou.setVisibility(View.GONE);
            } else {
                rela_huiyuanqian.setVisibility(View.GONE);
                rela_huiyuanHou.setVisibility(View.VISIBLE);
            }

            // Name order is userParent, then the cached "wxnicheng" with ASCII spaces removed,
            // then the account; a nickname of "  " strips to empty and falls through to the
            // account.
            wx_NickName = mACache.getAsString("wxnicheng");
            if (!TextUtils.isEmpty(vipInfoBean.getUserParent())) {
                tv_name.setText(vipInfoBean.getUserParent());
            } else if (!TextUtils.isEmpty(wx_NickName) && !TextUtils.isEmpty((wx_NickName.replaceAll(" ", "")))) {
                tv_name.setText(wx_NickName.replaceAll(" ", ""));
            } else {
                tv_name.setText(vipInfoBean.getUserAccount());
            }

            // First non-empty of parent name, name and account, else "无".
            if (!TextUtils.isEmpty(vipInfoBean.getSupSpreadParentName())) {
                tv_tuijianren.setText("上级邀请人: " + vipInfoBean.getSupSpreadParentName());
            } else if (!TextUtils.isEmpty(vipInfoBean.getSupSpreadName())) {
                tv_tuijianren.setText("上级邀请人: " + vipInfoBean.getSupSpreadName());
            } else if (!TextUtils.isEmpty(vipInfoBean.getSupSpreadAccount())) {
                tv_tuijianren.setText("上级邀请人: " + vipInfoBean.getSupSpreadAccount());
            } else {
                tv_tuijianren.setText("上级邀请人: " + "无");

            }
            // The cache entry is removed then rewritten so other screens read the current code; a
            // null code shows as "null" through string concatenation.
            spreadCode = vipInfoBean.getSpreadCode();
            ACache.get(mContext).remove("spreadCode");
            ACache.get(mContext).put("spreadCode", vipInfoBean.getSpreadCode());
            tv_yaoqing.setText("邀请码: " + spreadCode);


            if (!TextUtils.isEmpty(vipInfoBean.getLevelName())) {
                tv_vipName.setText(vipInfoBean.getLevelName());
            } else {
                tv_vipName.setText("用户");

            }

            // Left as is when empty; a count of "5" shows "已成功邀请会员5位 >".
            if (!TextUtils.isEmpty(vipInfoBean.getLowerLevelNum())) {
                tv_huiyuanCount.setText("已成功邀请会员" + vipInfoBean.getLowerLevelNum() + "位" + " >");
            }


            // These figures are only overwritten when non-empty, so an empty field keeps the text
            // from the previous response or the layout.
            if (!TextUtils.isEmpty(vipInfoBean.getTodayIncome())) {
                jinri_mone.setText(vipInfoBean.getTodayIncome() + "");
            }
            if (!TextUtils.isEmpty(vipInfoBean.getWeekIncome())) {
                tv_zhou.setText(vipInfoBean.getWeekIncome() + "");
            }
            if (!TextUtils.isEmpty(vipInfoBean.getMonthIncome())) {
                jinri_yue.setText(vipInfoBean.getMonthIncome() + "");
            }
            if (!TextUtils.isEmpty(vipInfoBean.getTotalIncome())) {
                tv_leiji.setText(vipInfoBean.getTotalIncome() + "");
            }
            if (!TextUtils.isEmpty((vipInfoBean.getBalance()))) {
                // Balance alone gets a unit suffix, e.g. "12.5" becomes "12.5元".
                tv_yue.setText(vipInfoBean.getBalance()+"元");
            }

            if (!TextUtils.isEmpty((vipInfoBean.getTotalCourse()))) {
                tv_share_jiangli.setText(vipInfoBean.getTotalCourse()+"");
            }

            if (!TextUtils.isEmpty((vipInfoBean.getTotalLevel()))) {
                tv_tuiguang.setText(vipInfoBean.getTotalLevel()+"");
            }

        }

    }

    /**
     * Overwrites even with null, so a null detail turns the purchase tap off again.
     */
    @Override
    public void GetProductDetail(ProductDetailBean productDetailBean) {
        this.productDetailBean = productDetailBean;
    }

    /**
     * Every case except purchase is guarded by isFastDoubleClick; six entries (four income cells
     * and two reward rows) open JiangLiDetailActivity with no extras.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_tixian://余额
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), TiXianActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lin_jinri://今日收益
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), JiangLiDetailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lin_benzhou://本周收益
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), JiangLiDetailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lin_benyue://本月收益
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), JiangLiDetailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lin_leiji:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), JiangLiDetailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.image_fuzhi://复制邀请码
                if (!isFastDoubleClick()) {
                    // Copies the current code as plain text and shows the toast whatever the value
                    // is.
                    mClipData = ClipData.newPlainText("Simple test", spreadCode);
                    mClipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShort(mContext, "复制成功");
                }
                break;

            case R.id.image_zhuanjia://专家在线咨询
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), ExpertShowActivity.class);
                    intent.putExtra("expertId", "D");
                    intent.putExtra("position", "0");
                    startActivity(intent);
                }
                break;
            case R.id.image_muyuke://母育课堂
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), MuYuKeTangActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.image_shentongxunlian://神童训练营
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), XunLianYingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.image_jiajiao://智能家教
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), SubscriptionBookActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rela_tuiGuangJL://推广奖励
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), JiangLiDetailActivity.class);
                    startActivity(intent);
                }
                break;


            case R.id.tv_huiyuanCount://您有多少邀请会员
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), YaoQingListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rela_shareJiangLi://奖励
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), JiangLiDetailActivity.class);
                    startActivity(intent);
                }
                break;

            // Guarded only by a loaded product detail, not by isFastDoubleClick; the bean goes in
            // as an extra, so ProductDetailBean must be Serializable or Parcelable.
            case R.id.rela_PayHuiYuan://购买会员
                if (productDetailBean != null) {
                    Intent intent1 = new Intent(mContext, ToPayMentActivity.class);
                    intent1.putExtra("bean", productDetailBean);
                    intent1.putExtra("orderType", "A");
                    intent1.putExtra("isvip", "vip");
                    startActivity(intent1);
                }
                break;
            case R.id.image_yaoqingvip:
                if (!isFastDoubleClick()) {//邀请会员
                    Intent intent = new Intent(getContext(), InviteVipActivity.class);
                    // Passes the code as it stands, which is null if VIP info has not arrived yet.
                    intent.putExtra("spreadCode", spreadCode);
                    startActivity(intent);
                }


                break;

        }
    }

    /**
     * Framework white colour resource id, passed to the tint manager in initView and
     * onHiddenChanged.
     */
    @ColorRes
    private int setStatusBarColor() {
        return android.R.color.white;
    }
}
