/*
 * A profile fragment that shows the signed-in user's account data and opens the related screens.
 * onCreateView inflates the layout, binds every view, sets this fragment as their click listener
 * and loads the cached avatar. Each time the fragment resumes or is shown again, getUserInfo asks
 * SynUserInfoViewModel for fresh data. That view model is given this fragment as its
 * SynUserInfoPresenter, and userInfoData is the callback that fills the views and writes several
 * values to ACache. userInfoData also stores spreadCode and balance in fields, which the invite,
 * copy and recharge click handlers read later, so those fields stay null until the first callback
 * arrives.
 */
package com.zt.ztwg.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.sys.SystemBarTintManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.viewmodel.user.SynUserInfoViewModel;
import com.zt.viewmodel.user.presenter.SynUserInfoPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.expertzixun.activity.GuanZhuListActivity;
import com.zt.ztwg.home.activity.AddrMangeActivity;
import com.zt.ztwg.home.activity.AlreadyBoightActivity;
import com.zt.ztwg.home.activity.InviteOtherActivity;
import com.zt.ztwg.home.activity.InviteVipActivity;
import com.zt.ztwg.home.activity.MyCollectActivity;
import com.zt.ztwg.home.activity.SettingsActivity;
import com.zt.ztwg.home.activity.TiXianActivity;
import com.zt.ztwg.home.activity.YinPinKeChengActivity;
import com.zt.ztwg.home.dialog.ToGetXiaoBanKeDialog;
import com.zt.ztwg.huiyuan.activity.ToBeVipActivity;
import com.zt.ztwg.huiyuan.activity.YaoQingListActivity;
import com.zt.ztwg.user.activity.BalanceDetailActivity;
import com.zt.ztwg.user.activity.JInBiActivity;
import com.zt.ztwg.user.activity.RechargeActivity;
import com.zt.ztwg.user.activity.UserInfoActivity;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.AlertView;
import com.zt.ztwg.view.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

/**
 * Most fields are view references bound once in initView; loginInPyBean, spreadCode, vip,
 * campusSeq, smallClassState and balance hold the latest values copied from userInfoData.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, SynUserInfoPresenter {

    private CircleImageView iv_head;
    private RelativeLayout rela_chongzhi;
    private ImageView image_seeting;
    private TextView tv_supercode;
    private RelativeLayout rela_yaoqingHuiYuan;
    private RelativeLayout rela_yaoqingXiaZai;
    private RelativeLayout rela_kaitongVip;
    private LoginInPyBean loginInPyBean;
    private TextView tv_jinbiNum;
    private TextView tv_yueNum;
    private ImageView iamge_edit;
    private RelativeLayout rela_jinbi;
    private RelativeLayout rela_yue;
    private TextView tv_yaoqingrenname;
    private LinearLayout lin_right;
    private ImageView image_kefu;
    private RelativeLayout rela_addrMange;
    private RelativeLayout rela_myCollect;
    private String wx_NickName;
    private TextView tv_CollectNum;
    private RelativeLayout rela_guanzhu;
    private TextView tv_guanzhuNum;
    private TextView tv_username;
    private RelativeLayout rela_eriweima;
    private String touxiang;
    private ClipboardManager mClipboardManager;
    private TextView tv_fuzhi;
    private ClipData mClipData;
    private SynUserInfoViewModel synUserInfoViewModel;
    private String spreadCode;
    private TextView tv_vipName;
    private String campusSeq;//是否有校班课
    private String smallClassState;
    private String vip;//是否时VIP开通
    private RelativeLayout rela_kechengList;
    private String balance;
    private RelativeLayout rela_tixian;
    private SystemBarTintManager tintManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is reassigned here only when the context is a BaseActivity; the status bar
        // tint and the RxPermissions call in callPhone both use mActivity.
        if (this.mContext instanceof BaseActivity) {
            this.mActivity = (BaseActivity) this.mContext;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the fragment manager attaches the returned
        // view itself and the root's layout parameters from XML are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_mine_new, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The status bar tint needs API 19 or newer, and older devices skip it; onHiddenChanged
        // repeats this block so the same colour is applied again on every show or hide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());//通知栏所需颜色
        }
        // The clipboard manager is kept for the copy action on tv_fuzhi, which puts the invitation
        // code on the clipboard.
        mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //用于操作粘贴板的ClipboardManager  （剪贴板管理器 ) 实例
        iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
        tv_vipName = (TextView) view.findViewById(R.id.tv_vipName);
        rela_chongzhi = (RelativeLayout) view.findViewById(R.id.rela_chongzhi);
        image_seeting = (ImageView) view.findViewById(R.id.image_seeting);
        tv_supercode = (TextView) view.findViewById(R.id.tv_supercode);
        tv_fuzhi = (TextView) view.findViewById(R.id.tv_fuzhi);
        rela_yaoqingHuiYuan = (RelativeLayout) view.findViewById(R.id.rela_yaoqingHuiYuan);
        rela_yaoqingXiaZai = (RelativeLayout) view.findViewById(R.id.rela_yaoqingXiaZai);
        rela_kaitongVip = (RelativeLayout) view.findViewById(R.id.rela_kaitongVip);
        rela_kechengList = (RelativeLayout) view.findViewById(R.id.rela_kechengList);
        tv_jinbiNum = (TextView) view.findViewById(R.id.tv_jinbiNum);
        tv_yueNum = (TextView) view.findViewById(R.id.tv_yueNum);
        iamge_edit = (ImageView) view.findViewById(R.id.iamge_edit);
        rela_jinbi = (RelativeLayout) view.findViewById(R.id.rela_jinbi);
        rela_yue = (RelativeLayout) view.findViewById(R.id.rela_yue);
        tv_yaoqingrenname = (TextView) view.findViewById(R.id.tv_yaoqingrenname);
        lin_right = (LinearLayout) view.findViewById(R.id.lin_right);
        image_kefu = (ImageView) view.findViewById(R.id.image_kefu);
        rela_addrMange = (RelativeLayout) view.findViewById(R.id.rela_addrMange);
        rela_myCollect = (RelativeLayout) view.findViewById(R.id.rela_myCollect);
        tv_CollectNum = (TextView) view.findViewById(R.id.tv_CollectNum);
        rela_guanzhu = (RelativeLayout) view.findViewById(R.id.rela_guanzhu);
        tv_guanzhuNum = (TextView) view.findViewById(R.id.tv_guanzhuNum);
        tv_username = (TextView) view.findViewById(R.id.tv_username);
        rela_eriweima = (RelativeLayout) view.findViewById(R.id.rela_eriweima);
        rela_tixian = (RelativeLayout) view.findViewById(R.id.rela_tixian);


        // All eighteen listeners route to onClick, and each of their ids has its own case there.
        iv_head.setOnClickListener(this);
        rela_chongzhi.setOnClickListener(this);
        image_seeting.setOnClickListener(this);
        rela_yue.setOnClickListener(this);
        rela_jinbi.setOnClickListener(this);
        rela_addrMange.setOnClickListener(this);
        rela_myCollect.setOnClickListener(this);
        rela_eriweima.setOnClickListener(this);
        rela_tixian.setOnClickListener(this);
        rela_yaoqingHuiYuan.setOnClickListener(this);
        rela_yaoqingXiaZai.setOnClickListener(this);
        rela_kaitongVip.setOnClickListener(this);
        rela_guanzhu.setOnClickListener(this);
        iamge_edit.setOnClickListener(this);
        lin_right.setOnClickListener(this);
        image_kefu.setOnClickListener(this);
        tv_fuzhi.setOnClickListener(this);
        rela_kechengList.setOnClickListener(this);

        // The avatar URL comes only from the "touxiang" cache entry and is loaded once per view
        // creation; userInfoData does not reload it. If the URL is missing or fails to load, the
        // default avatar drawable is shown.
        touxiang = ACache.get(mContext).getAsString("touxiang");
        LogUtils.i("头像11==" + touxiang);
        Glide.with(this).load(touxiang).dontAnimate().placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).into(iv_head);
    }

    /**
     * Returns the one colour resource used by both tint blocks.
     */
    private int setStatusBarColor() {
        return R.color.app_text_lv;
    }

    @Override
    public void onClick(View v) {
        // Every case first calls isFastDoubleClick and returns without action when it reports
        // true, so a rapid second tap does not start a second screen.
        switch (v.getId()) {
            // The head image and the edit icon share one case and both open the profile editor.
            case R.id.iv_head:
            case R.id.iamge_edit:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_chongzhi:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent chongzhi = new Intent(getContext(), RechargeActivity.class);
                // balance is set only by userInfoData, and only from a non-empty server value, so
                // the extra is left out until data has arrived and RechargeActivity must cope
                // without it.
                if (!TextUtils.isEmpty(balance)) {
                    chongzhi.putExtra("balance", balance);
                }
                startActivity(chongzhi);
                break;
            case R.id.image_seeting:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent seting = new Intent(getContext(), SettingsActivity.class);
                startActivity(seting);
                break;
            case R.id.rela_yue:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent yue = new Intent(getContext(), BalanceDetailActivity.class);
                startActivity(yue);
                break;
            case R.id.rela_jinbi:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent jinbi = new Intent(getContext(), JInBiActivity.class);
                startActivity(jinbi);
                break;
            case R.id.rela_addrMange:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent address = new Intent(getContext(), AddrMangeActivity.class);
                // The "isform" extra set to "mine" tells the address screen which entry point
                // opened it.
                address.putExtra("isform", "mine");
                startActivity(address);
                break;
            case R.id.rela_myCollect:
                if (isFastDoubleClick()) {
                    return;
                }
                // Of all the entries, only the favourites entry checks isLogIn before opening its
                // screen.
                if (isLogIn()) {
                    Intent shoucang = new Intent(getContext(), MyCollectActivity.class);
                    startActivity(shoucang);
                }
                break;
            case R.id.rela_eriweima:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent yigoumai = new Intent(getContext(), AlreadyBoightActivity.class);
                startActivity(yigoumai);
                break;
            case R.id.rela_tixian:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent tixian = new Intent(getContext(), TiXianActivity.class);
                startActivity(tixian);
                break;
            case R.id.rela_guanzhu:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent zhuanjia = new Intent(getContext(), GuanZhuListActivity.class);
                startActivity(zhuanjia);
                break;
            case R.id.rela_yaoqingHuiYuan:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent yaoqing = new Intent(getContext(), InviteVipActivity.class);
                // spreadCode is whatever the last userInfoData call stored, and it is null before
                // the first callback.
                yaoqing.putExtra("spreadCode", spreadCode);
                startActivity(yaoqing);
                break;
            case R.id.rela_yaoqingXiaZai:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent xiazai = new Intent(getContext(), InviteOtherActivity.class);
                xiazai.putExtra("type", "download");
                startActivity(xiazai);
                break;
            case R.id.rela_kaitongVip:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent tavip = new Intent(getContext(), ToBeVipActivity.class);
                startActivity(tavip);
                break;
            case R.id.lin_right:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent list = new Intent(getContext(), YaoQingListActivity.class);
                startActivity(list);
                break;
            case R.id.image_kefu:
                if (isFastDoubleClick()) {
                    return;
                }
                // A two-button confirm dialog, where index 0 is confirm and index 1 is cancel in
                // the string array.
                new AlertView(null, "确定要拨打客服(010-55501234)吗?", null, null, new String[]{"确定", "取消"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        LogUtils.i("position==" + position);
                        // Any position except 1 places the call, so only the cancel button skips
                        // it.
                        if (position != 1) {//1为取消
                            String number = "01055501234";
                            callPhone(number);
                        }
                    }
                }).show();
                break;
            case R.id.tv_fuzhi:
                if (isFastDoubleClick()) {
                    return;
                }
                // The copied text is the spreadCode held at tap time, and the success toast is
                // shown without checking that a code exists.
                mClipData = ClipData.newPlainText("Simple test", spreadCode);//把要复制的内容变为剪裁板的剪裁瓶
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showShort(mContext, "复制成功");
                break;
            case R.id.rela_kechengList:
                if (isFastDoubleClick()) {
                    return;
                }
                Intent list1 = new Intent(getContext(), YinPinKeChengActivity.class);
                startActivity(list1);
                break;
        }
    }

    /**
     * The view model is created lazily once and then reused; each call starts a new sync, whose
     * result comes back through userInfoData.
     */
    public void getUserInfo() {
        if (synUserInfoViewModel == null) {
            synUserInfoViewModel = new SynUserInfoViewModel(mContext, this);
        }
        synUserInfoViewModel.SynUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tint is applied on both hide and show, while the data refresh below runs only when
        // the fragment becomes visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());//通知栏所需颜色
        }
        if (!hidden) {
            getUserInfo();
        }

    }

    @Override
    public void userInfoData(LoginInPyBean loginInPyBean) {
        this.loginInPyBean = loginInPyBean;
        if (this.loginInPyBean != null) {
            // The cached "uservip" is replaced only when the level is non-empty, so an empty level
            // keeps the old cached value. "spreadCode" below is always replaced, whatever the bean
            // holds.
            if (!TextUtils.isEmpty(this.loginInPyBean.getLevelSeq())) {
                ACache.get(mContext).remove("uservip");
                ACache.get(mContext).put("uservip", this.loginInPyBean.getLevelSeq());
            }
            spreadCode = this.loginInPyBean.getSpreadCode();
            ACache.get(mContext).remove("spreadCode");
            ACache.get(mContext).put("spreadCode", this.loginInPyBean.getSpreadCode());
            if (!TextUtils.isEmpty(spreadCode)) {
                tv_supercode.setText("专属邀请码：" + spreadCode);
            } else {
                tv_supercode.setText("专属邀请码：无");
            }
            // A non-empty level hides the open-VIP entry, and an empty one shows it.
            vip = loginInPyBean.getLevelSeq();
            if (!TextUtils.isEmpty(vip)) {
                rela_kaitongVip.setVisibility(View.GONE);
            } else {
                rela_kaitongVip.setVisibility(View.VISIBLE);
            }
            campusSeq = this.loginInPyBean.getCampusSeq();//校班课
            smallClassState = this.loginInPyBean.getSmallClassState();//小班课状态
            // The small-class dialog is shown on every refresh that meets all three conditions: no
            // VIP level, a non-empty campusSeq and a state of "B". A user who matches will see it
            // on each resume.
            if (TextUtils.isEmpty(vip) && !TextUtils.isEmpty(campusSeq) && "B".equals(smallClassState)) {
                ToGetXiaoBanKeDialog toGetXiaoBanKeDialog = new ToGetXiaoBanKeDialog(mContext, smallClassState, "");
                toGetXiaoBanKeDialog.show();
            }

            // Old entries are removed before new ones are written, and each number is stored as a
            // string by concatenation; for example, a proportion of 10 is cached as "10".
            ACache.get(mContext).remove("minProportion");
            ACache.get(mContext).remove("proportion");
            ACache.get(mContext).remove("newsNum");

            ACache.get(mContext).put("proportion", this.loginInPyBean.getProportion() + "");//提成比列
            ACache.get(mContext).put("minProportion", this.loginInPyBean.getMinProportion() + "");//对方提成比列
            ACache.get(mContext).put("newsNum", this.loginInPyBean.getNewsNum() + "");//消息数量

            // The nickname is read through the inherited mACache, not ACache.get. The name shown
            // falls back in order from userParent, to the nickname with all spaces removed, to the
            // account. A nickname made only of spaces counts as empty and falls through to the
            // account.
            wx_NickName = mACache.getAsString("wxnicheng");
            LogUtils.i("微信名字是" + wx_NickName);
            if (!TextUtils.isEmpty(this.loginInPyBean.getUserParent())) {
                tv_username.setText(this.loginInPyBean.getUserParent());
            } else if (wx_NickName != null && !TextUtils.isEmpty(wx_NickName.replaceAll(" ", ""))) {
                tv_username.setText(wx_NickName.replaceAll(" ", ""));
            } else {
                tv_username.setText(this.loginInPyBean.getUserAccount());
            }

            // The inviter label uses the first non-empty value of parent name, name or account,
            // and shows the "none" text when all three are empty.
            if (!TextUtils.isEmpty(this.loginInPyBean.getSupSpreadParentName())) {
                tv_yaoqingrenname.setText("上级邀请人：" + this.loginInPyBean.getSupSpreadParentName());
            } else if (!TextUtils.isEmpty(this.loginInPyBean.getSupSpreadName())) {
                tv_yaoqingrenname.setText("上级邀请人：" + this.loginInPyBean.getSupSpreadName());
            } else if (!TextUtils.isEmpty(this.loginInPyBean.getSupSpreadAccount())) {
                tv_yaoqingrenname.setText("上级邀请人：" + this.loginInPyBean.getSupSpreadAccount());
            } else {
                tv_yaoqingrenname.setText("上级邀请人：无");
            }

            // When the level name is empty, a generic user label is shown.
            if (!TextUtils.isEmpty(this.loginInPyBean.getLevelName())) {
                tv_vipName.setText(this.loginInPyBean.getLevelName());
            } else {
                tv_vipName.setText("用户");
            }

            if (!TextUtils.isEmpty("" + this.loginInPyBean.getCollectionNum())) {
                tv_CollectNum.setText("" + this.loginInPyBean.getCollectionNum());
            } else {
                tv_CollectNum.setText("0");
            }

            if (!TextUtils.isEmpty("" + this.loginInPyBean.getFollowNum())) {
                tv_guanzhuNum.setText("" + this.loginInPyBean.getFollowNum());
            } else {
                tv_guanzhuNum.setText("0");
            }

            if (!TextUtils.isEmpty("" + this.loginInPyBean.getUserIntegral())) {
                tv_jinbiNum.setText("" + this.loginInPyBean.getUserIntegral());
            } else {
                tv_jinbiNum.setText("0");
            }

            // An empty balance shows 0 but leaves the balance field at its previous value, which
            // the recharge handler then still passes on.
            if (!TextUtils.isEmpty(this.loginInPyBean.getBalance())) {
                balance = this.loginInPyBean.getBalance();
                tv_yueNum.setText("" + this.loginInPyBean.getBalance());
            } else {
                tv_yueNum.setText("0");
            }
        }
    }

    /**
     * 打电话
     */
    private void callPhone(final String phone) {
        // RxPermissions asks for CALL_PHONE through mActivity and delivers true when the
        // permission is granted. A grant starts ACTION_CALL, which dials at once without showing
        // the dialer, and a denial shows a toast asking the user to enable the permission.
        new RxPermissions(mActivity).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
            @SuppressLint("MissingPermission")
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The number is placed in a tel: URI, which is the form ACTION_CALL reads.
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请开启打电话权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
