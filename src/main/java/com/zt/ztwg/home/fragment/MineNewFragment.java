/*
 * Renders the user's "mine" profile page and keeps it in step with the account data the server
 * returns. onCreateView inflates the layout, binds every view and routes all taps to the single
 * onClick switch. Each onResume, and each time the fragment is shown again, getUserInfo asks
 * SynUserInfoViewModel to sync, and the result comes back through userInfoData. That callback
 * caches account fields in ACache, picks one of three card styles and benefit adapters, and fills
 * the counters and labels. Click handlers later read spreadCode, smallNum, smallClassState and
 * balance from fields that only this callback sets, so they stay null until the first callback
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zt.ztwg.home.activity.MuYuKeTangActivity;
import com.zt.ztwg.home.activity.MyCollectActivity;
import com.zt.ztwg.home.activity.QuanYiShuoMingActivity;
import com.zt.ztwg.home.activity.SettingsActivity;
import com.zt.ztwg.home.activity.SubscriptionBookActivity;
import com.zt.ztwg.home.activity.TiXianActivity;
import com.zt.ztwg.home.activity.ToWenExpertActivity;
import com.zt.ztwg.home.activity.YinPinKeChengActivity;
import com.zt.ztwg.home.adapter.MineQuanYIAdapter;
import com.zt.ztwg.home.adapter.MineQuanYI_HuiYuanAdapter;
import com.zt.ztwg.home.adapter.MineQuanYi_JiGouAdapter;
import com.zt.ztwg.home.dialog.ToBeVipDialog;
import com.zt.ztwg.home.dialog.ToGetXiaoBanKeDialog;
import com.zt.ztwg.huiyuan.activity.YaoQingListActivity;
import com.zt.ztwg.shequ.activity.GWDSheQu_GuoDuActivity;
import com.zt.ztwg.shequ.activity.JinBiPaiHangActivity;
import com.zt.ztwg.shequ.activity.MyZhuLiListActivity;
import com.zt.ztwg.shequ.activity.RenWuListActivity;
import com.zt.ztwg.user.activity.BalanceDetailActivity;
import com.zt.ztwg.user.activity.JInBiActivity;
import com.zt.ztwg.user.activity.RechargeActivity;
import com.zt.ztwg.user.activity.UserInfoActivity;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.AlertView;
import com.zt.ztwg.view.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Acts as the view's click listener and as the SynUserInfoPresenter callback target, so the sync
 * result is delivered straight back into this fragment.
 */
public class MineNewFragment extends BaseFragment implements View.OnClickListener, SynUserInfoPresenter {
    private CircleImageView iv_head;//头像
    private ImageView image_bg;
    private ImageView iamge_edit;
    private ImageView iamge_shenfen;
    private ImageView image_kaitongVip;
    private RelativeLayout rela_di_bg;//底部背景图
    private RecyclerView recy_list;//权益列表
    private MineQuanYIAdapter mineQuanYIAdapter;
    private MineQuanYi_JiGouAdapter mineQuanYiIJiGouAdapter;
    private MineQuanYI_HuiYuanAdapter mineQuanYIHuiYuanAdapter;
    private TextView tv_fuzhi;//复制按钮
    private TextView tv_ka_name;//卡的名称
    /**
     * Holds the last non-empty balance from the server and is passed to the recharge screen; an
     * empty balance in a later response does not clear it.
     */
    private String balance;
    //列表
    private RelativeLayout rela_myCollect;//我的收藏
    private RelativeLayout rela_guanzhu;//我的关注
    private RelativeLayout rela_jinbi;//我的金币
    private RelativeLayout rela_chongzhi;//充值
    private RelativeLayout rela_addrMange;//地址管理
    private RelativeLayout rela_kefu;//联系客服
    private RelativeLayout rela_settings;//系统设置

    private LinearLayout rela_huiyuan_miaoshu;//开通说明
    //数字
    private TextView tv_CollectNum;//我的收藏
    private TextView tv_guanzhuNum;//我的关注
    private TextView tv_jinbiNum;//我的金币
    private TextView tv_yueNum;//我的余额
    //收益
    private TextView tv_jinri, tv_leiji_shouru, tv_yqshouru, tv_kcShouru;
    private RelativeLayout rela_jinri;

    private RelativeLayout rela_leiji;

    private RelativeLayout rela_yaoqing_shouru;

    private RelativeLayout rela_kc_shouru;
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;
    private RelativeLayout rela_yue;
    private LinearLayout lin_tobeVip;
    private LinearLayout lin_yqhuiyuanCount;
    private TextView tv_supercode;//邀请码
    private RelativeLayout rela_yaoqingHuiYuan;//邀请会员
    private RelativeLayout rela_yaoqingXiaZai;//邀请下载
    private RelativeLayout rela_renwu;//任务列表
    private RelativeLayout rela_wendajiesuo;//问答解锁
    private RelativeLayout rela_myZhuli;//我的助力

    private RelativeLayout rela_kechengList;//课程列表
    private RelativeLayout rela_yigoukecheng;//已购课程
    private RelativeLayout rela_tixian;//提现
    /**
     * The last synced account data and values derived from it; userInfoData writes them and the
     * click and adapter handlers read them.
     */
    private LoginInPyBean loginInPyBean;
    /**
     * Holds the level sequence; a non-empty value is treated as an advanced member throughout
     * userInfoData.
     */
    private String vip;
    /**
     * The user's own invite code, used by the copy button and passed to the invite-member screen.
     */
    private String spreadCode;
    /**
     * Kept as a String because it is built with + "" from the bean, so it can go straight into
     * Intent extras and the cache.
     */
    private String smallNum;
    private String smallClassState;
    private TextView tv_gaojiTag;//标签状态
    private TextView tv_username;//用户名
    private TextView tv_yaoqingrenname;//邀请人
    private TextView tv_huiyuanCount;//会员数量
    private TextView tv_quanyiTitle;
    /**
     * Avatar URL read from the cache key "touxiang" rather than from the bean.
     */
    private String touxiang;
    private String campusSeq;
    private String wx_NickName;

    /**
     * Created lazily on the first getUserInfo call and then reused for every later sync.
     */
    private SynUserInfoViewModel synUserInfoViewModel;
    /**
     * Drawable ids for the three benefit rows: list1 for plain users, list2 for members who belong
     * to a campus, list3 for advanced members. The item order must match the position checks in
     * the adapter listeners.
     */
    ArrayList<Integer> list1 = new ArrayList<>();
    ArrayList<Integer> list2 = new ArrayList<>();
    ArrayList<Integer> list3 = new ArrayList<>();
    private SystemBarTintManager tintManager;

    /**
     * Captures the host as BaseActivity, which callPhone and the status bar tint both need.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is assigned only when mContext, which comes from BaseFragment, is a
        // BaseActivity; any other host leaves it unassigned here.
        if (mContext instanceof BaseActivity) {
            mActivity = ((BaseActivity) mContext);
        }
    }

    /**
     * Builds the view and wires listeners; no data is loaded here, because onResume triggers the
     * first sync.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout_ params from the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_mine_new2, null);
        //初始化
        initView(view);
        //初始化事件
        initOnClickListener();
        return view;
    }

    /**
     * Binds every field to its view and fills the three benefit icon lists; userInfoData writes
     * into these views, so this must run before the first sync result arrives.
     */
    private void initView(View view) {
        // The clipboard service is fetched once here and reused by the copy button.
        mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        image_bg = (ImageView) view.findViewById(R.id.image_bg);
        iamge_edit = (ImageView) view.findViewById(R.id.iamge_edit);
        rela_di_bg = (RelativeLayout) view.findViewById(R.id.rela_di_bg);
        tv_yaoqingrenname = (TextView) view.findViewById(R.id.tv_yaoqingrenname);
        tv_huiyuanCount = (TextView) view.findViewById(R.id.tv_huiyuanCount);
        lin_yqhuiyuanCount = (LinearLayout) view.findViewById(R.id.lin_yqhuiyuanCount);
        // 头像
        iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
        tv_username = (TextView) view.findViewById(R.id.tv_username);
        tv_gaojiTag = (TextView) view.findViewById(R.id.tv_gaojiTag);
        tv_supercode = (TextView) view.findViewById(R.id.tv_supercode);
        tv_fuzhi = (TextView) view.findViewById(R.id.tv_fuzhi);//复制按钮
        //身份卡
        iamge_shenfen = (ImageView) view.findViewById(R.id.iamge_shenfen);
        tv_ka_name = (TextView) view.findViewById(R.id.tv_ka_name);//卡的名称
        //说明
        rela_huiyuan_miaoshu = (LinearLayout) view.findViewById(R.id.rela_huiyuan_miaoshu);
        lin_tobeVip = (LinearLayout) view.findViewById(R.id.lin_tobeVip);
        image_kaitongVip = (ImageView) view.findViewById(R.id.image_kaitongVip);
        //数字计数
        tv_quanyiTitle = (TextView) view.findViewById(R.id.tv_quanyiTitle);
        rela_myCollect = (RelativeLayout) view.findViewById(R.id.rela_myCollect);
        tv_CollectNum = (TextView) view.findViewById(R.id.tv_CollectNum);
        rela_guanzhu = (RelativeLayout) view.findViewById(R.id.rela_guanzhu);
        tv_guanzhuNum = (TextView) view.findViewById(R.id.tv_guanzhuNum);
        rela_jinbi = (RelativeLayout) view.findViewById(R.id.rela_jinbi);
        tv_jinbiNum = (TextView) view.findViewById(R.id.tv_jinbiNum);
        rela_yue = (RelativeLayout) view.findViewById(R.id.rela_yue);
        tv_yueNum = (TextView) view.findViewById(R.id.tv_yueNum);
        //收益
        rela_jinri = (RelativeLayout) view.findViewById(R.id.rela_jinri);
        tv_jinri = (TextView) view.findViewById(R.id.tv_jinri);
        rela_leiji = (RelativeLayout) view.findViewById(R.id.rela_leiji);
        tv_leiji_shouru = (TextView) view.findViewById(R.id.tv_leiji_shouru);
        rela_yaoqing_shouru = (RelativeLayout) view.findViewById(R.id.rela_yaoqing_shouru);
        tv_yqshouru = (TextView) view.findViewById(R.id.tv_yqshouru);
        rela_kc_shouru = (RelativeLayout) view.findViewById(R.id.rela_kc_shouru);
        tv_kcShouru = (TextView) view.findViewById(R.id.tv_kcShouru);
        rela_yaoqingHuiYuan = (RelativeLayout) view.findViewById(R.id.rela_yaoqingHuiYuan);
        rela_yaoqingXiaZai = (RelativeLayout) view.findViewById(R.id.rela_yaoqingXiaZai);
        rela_renwu = (RelativeLayout) view.findViewById(R.id.rela_renwu);
        rela_wendajiesuo = (RelativeLayout) view.findViewById(R.id.rela_wendajiesuo);
        rela_myZhuli = (RelativeLayout) view.findViewById(R.id.rela_myZhuli);
        rela_kechengList = (RelativeLayout) view.findViewById(R.id.rela_kechengList);
        rela_yigoukecheng = (RelativeLayout) view.findViewById(R.id.rela_yigoukecheng);
        rela_chongzhi = (RelativeLayout) view.findViewById(R.id.rela_chongzhi);
        rela_tixian = (RelativeLayout) view.findViewById(R.id.rela_tixian);
        //其他信息

        rela_addrMange = (RelativeLayout) view.findViewById(R.id.rela_addrMange);//地址管理
        rela_kefu = (RelativeLayout) view.findViewById(R.id.rela_kefu);//联系客服
        rela_settings = (RelativeLayout) view.findViewById(R.id.rela_settings);//系统设置
        //权益列表
        recy_list = (RecyclerView) view.findViewById(R.id.recy_list);

        //初始化权益数据
        list1.add(R.mipmap.mine_image_tiwen);
        list1.add(R.mipmap.mine_image_muyu);
        list1.add(R.mipmap.image_wendashequ);
        list1.add(R.mipmap.mine_image_paihang);
        list1.add(R.mipmap.mine_image_zazhi);

        // Three icons for campus members; positions 0 to 2 map to the lesson, community and
        // ranking screens in the campus adapter listener.
        list2.add(R.mipmap.mine_image_muyu);
        list2.add(R.mipmap.image_wendashequ);
        list2.add(R.mipmap.mine_image_paihang);
        // Five icons for advanced members, in the same order as the position 0 to 4 branches of
        // the member adapter listener.
        list3.add(R.mipmap.mine_image_tiwen);
        list3.add(R.mipmap.mine_image_muyu);
        list3.add(R.mipmap.image_wendashequ);
        list3.add(R.mipmap.mine_image_paihang);
        list3.add(R.mipmap.mine_image_zazhi);
        //权益列表设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_list.setLayoutManager(linearLayoutManager);


    }

    //用户信息更新
    public void getUserInfo() {
        // Creating the view model with this fragment as presenter means its result comes back
        // through userInfoData; every call starts a new sync.
        if (synUserInfoViewModel == null) {
            synUserInfoViewModel = new SynUserInfoViewModel(mContext, this);
        }
        synUserInfoViewModel.SynUserInfo();
    }


    /**
     * Re-syncs each time the fragment resumes, so counts and balance reflect changes made on the
     * screens opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }


    /**
     * 显示状态切换时重设状态栏颜色，重新显示时刷新用户信息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // A new SystemBarTintManager is built on every visibility change, and mActivity is used
        // here as set in onCreate.
        super.onHiddenChanged(hidden);
        // 设置状态栏颜色变化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }
        // Syncs only when the fragment becomes visible; hiding it does not trigger a request.
        if (!hidden) {
            getUserInfo();
        }
    }

    /**
     * 点击事件添加
     */
    private void initOnClickListener() {
        // Every tappable view shares this fragment as its listener, and onClick tells them apart
        // by view id.
        lin_yqhuiyuanCount.setOnClickListener(this);
        iv_head.setOnClickListener(this);//头像
        iamge_edit.setOnClickListener(this);//编辑
        tv_fuzhi.setOnClickListener(this);//复制按钮
        rela_huiyuan_miaoshu.setOnClickListener(this);//开通说明
        image_kaitongVip.setOnClickListener(this);//开通vip
        //数字计数
        rela_myCollect.setOnClickListener(this);//我的收藏
        rela_guanzhu.setOnClickListener(this);//我的关注
        rela_jinbi.setOnClickListener(this);//我的金币
        rela_yue.setOnClickListener(this);//我的余额
        //收益
        rela_jinri.setOnClickListener(this);
        rela_leiji.setOnClickListener(this);
        rela_yaoqing_shouru.setOnClickListener(this);
        rela_kc_shouru.setOnClickListener(this);
        rela_yaoqingHuiYuan.setOnClickListener(this);//邀请会员
        rela_yaoqingXiaZai.setOnClickListener(this);//邀请下载
        rela_renwu.setOnClickListener(this);//任务列表
        rela_wendajiesuo.setOnClickListener(this);//问答解锁
        rela_myZhuli.setOnClickListener(this);//我的助力
        rela_kechengList.setOnClickListener(this);//课程列表
        rela_yigoukecheng.setOnClickListener(this);//已购课程
        rela_chongzhi.setOnClickListener(this);//充值
        rela_tixian.setOnClickListener(this);//提现
        rela_addrMange.setOnClickListener(this);//地址管理
        rela_kefu.setOnClickListener(this);//联系客服
        rela_settings.setOnClickListener(this);//系统设置


    }

    /**
     * Each branch first checks isFastDoubleClick, so a rapid second tap opens nothing; several
     * branches pass fields that userInfoData fills, and those are null before the first sync.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_kaitongVip://开通vip
                if (!isFastDoubleClick()) {
                    new ToBeVipDialog(mContext).show();
                }
                break;

            case R.id.lin_yqhuiyuanCount:
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getContext(), YaoQingListActivity.class));
                }
                break;
            case R.id.iv_head://设置头像
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                }
                break;
            case R.id.iamge_edit:
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                }
                break;
            case R.id.tv_fuzhi://复制按钮
                if (!isFastDoubleClick()) {
                    // Copies the current spreadCode as plain text under a fixed label. Before the
                    // first sync, spreadCode is still null, and the toast still reports success.
                    mClipData = ClipData.newPlainText("Simple test", spreadCode);
                    mClipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShort(mContext, "复制成功");
                }
                break;
            case R.id.rela_huiyuan_miaoshu://开通说明
                if (!isFastDoubleClick()) {// 权益开通说明
                    startActivity(new Intent(getContext(), QuanYiShuoMingActivity.class));
                }
                break;
            case R.id.rela_myCollect://我的收藏
                if (!isFastDoubleClick()) {
                    // The favourites screen is the only entry here that also checks isLogIn before
                    // opening.
                    if (isLogIn()) {
                        startActivity(new Intent(getContext(), MyCollectActivity.class));
                    }
                }
                break;
            case R.id.rela_yue://余额
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getContext(), BalanceDetailActivity.class));
                }
                break;
            case R.id.rela_jinbi://金币
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getContext(), JInBiActivity.class));
                }
                break;
            case R.id.rela_guanzhu://关注
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getContext(), GuanZhuListActivity.class));
                }
                break;

            case R.id.rela_yaoqingHuiYuan://邀请会员
                if (!isFastDoubleClick()) {
                    // Passes the invite code so the invite-member screen can show it; it is null
                    // if no sync has finished yet.
                    Intent intent = new Intent(getContext(), InviteVipActivity.class);
                    intent.putExtra("spreadCode", spreadCode);
                    startActivity(intent);
                }
                break;
            case R.id.rela_yaoqingXiaZai://邀请下载
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getContext(), InviteOtherActivity.class);
                    // The "type" extra tells InviteOtherActivity which invite flow to show, here
                    // the download one.
                    intent.putExtra("type", "download");
                    startActivity(intent);
                }
                break;
            case R.id.rela_renwu://任务列表
                if (!isFastDoubleClick()) {
                    // The task list gets its origin marker and both small-class values, which are
                    // read from the last sync result.
                    Intent intent = new Intent(getContext(), RenWuListActivity.class);
                    intent.putExtra("isform", "mine");
                    intent.putExtra("smallClassState", smallClassState);
                    intent.putExtra("smallNum", smallNum);
                    startActivity(intent);
                }
                break;
            case R.id.rela_wendajiesuo://问答解锁
                if (!isFastDoubleClick()) {


                }
                break;
            case R.id.rela_myZhuli://我的助力
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getContext(), MyZhuLiListActivity.class));
                }
                break;
            case R.id.rela_kechengList://课程列表
                if (!isFastDoubleClick()) {

                    startActivity(new Intent(getContext(), YinPinKeChengActivity.class));
                }
                break;
            case R.id.rela_yigoukecheng://已购课程
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getContext(), AlreadyBoightActivity.class));
                }
                break;
            case R.id.rela_chongzhi://充值
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getContext(), RechargeActivity.class);
                    // The balance is attached only when a non-empty balance has been received, so
                    // the recharge screen may get no "balance" extra at all.
                    if (!TextUtils.isEmpty(balance)) {
                        intent.putExtra("balance", balance);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.rela_tixian://提现
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getContext(), TiXianActivity.class));
                }
                break;

            case R.id.rela_addrMange://地址管理
                if (!isFastDoubleClick()) {
                    // The "isform" extra marks that the address screen was opened from this page.
                    Intent intent = new Intent(getContext(), AddrMangeActivity.class);
                    intent.putExtra("isform", "mine");
                    startActivity(intent);

                }
                break;
            case R.id.rela_kefu://联系客服
                if (!isFastDoubleClick()) {
                    // Shows a two-button confirm dialog. The button array order fixes the
                    // positions: 0 is confirm and 1 is cancel.
                    new AlertView(null, "确定要拨打客服(010-55501234)吗?", null, null, new String[]{"确定", "取消"},
                            mContext, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            LogUtils.i("position==" + position);
                            // Any position other than 1 (cancel) places the call, so the confirm
                            // button starts the permission request.
                            if (position != 1) {
                                callPhone("01055501234");
                            }

                        }
                    }).show();
                }
                break;
            case R.id.rela_settings://系统设置
                if (!isFastDoubleClick()) {
                    startActivity(new Intent(getContext(), SettingsActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests CALL_PHONE through RxPermissions on mActivity, then places the call only if the
     * user grants it.
     */
    private void callPhone(final String phone) {//动态申请打电话权限
        RxPermissions permissions = new RxPermissions(mActivity);
        permissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    // The lint check is suppressed because the permission is granted at runtime by
                    // the request above, just before ACTION_CALL is used.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void call(Boolean aBoolean) {
                        // true means the permission was granted, so ACTION_CALL dials at once with
                        // the tel: URI; if it was refused, only a toast is shown.
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "请开启打电话权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    // 用户信息回调
    @Override
    public void userInfoData(LoginInPyBean loginInPyBean) {
        // A null bean leaves every view and cached value as it was from the previous sync.
        this.loginInPyBean = loginInPyBean;
        if (null != this.loginInPyBean) {
            vip = loginInPyBean.getLevelSeq();
            campusSeq = this.loginInPyBean.getCampusSeq();
            // For example, a smallNum of 3 becomes "3", which is then used both as an Intent extra
            // and as a cache value.
            smallNum = this.loginInPyBean.getSmallNum() + "";

            //缓存会员等级
            if (!TextUtils.isEmpty(loginInPyBean.getLevelSeq())) {
                ACache.get(mContext).remove("uservip");
                ACache.get(mContext).put("uservip", loginInPyBean.getLevelSeq());
            }
            //缓存邀请码及其他用户数据
            spreadCode = loginInPyBean.getSpreadCode();
            // Each cache key is removed before it is written again, so the stored value always
            // comes from this response.
            ACache.get(mContext).remove("spreadCode");
            ACache.get(mContext).put("spreadCode", loginInPyBean.getSpreadCode());
            ACache.get(mContext).remove("minProportion");
            ACache.get(mContext).remove("proportion");
            ACache.get(mContext).remove("newsNum");
            ACache.get(mContext).remove("smallClassState");
            ACache.get(mContext).remove("smallNum");
            ACache.get(mContext).put("proportion", loginInPyBean.getProportion() + "");
            ACache.get(mContext).put("minProportion", loginInPyBean.getMinProportion() + "");
            ACache.get(mContext).put("newsNum", loginInPyBean.getNewsNum() + "");
            ACache.get(mContext).put("smallClassState", loginInPyBean.getSmallClassState());
            ACache.get(mContext).put("smallNum", loginInPyBean.getSmallNum() + "");
            smallClassState = loginInPyBean.getSmallClassState();
            //非会员、属于机构且小班课状态为B时弹窗提示
            if (TextUtils.isEmpty(vip)) {
                if (!TextUtils.isEmpty(campusSeq)) {
                    if ("B".equals(smallClassState)) {
                        new ToGetXiaoBanKeDialog(mContext, smallClassState, smallNum).show();
                    }
                }
            }
            // Picks one of three tiers. A non-empty level gives the advanced card with list3. An
            // empty level with a campus gives the member card with list2. Neither gives the plain
            // user card with list1. Example: level empty and campus set leads to list2, where
            // tapping position 1 opens the community screen.
            if (!TextUtils.isEmpty(vip)) {//会员卡切换
                image_bg.setImageDrawable(getResources().getDrawable(R.mipmap.mine_bg_3));
                rela_di_bg.setBackground(getResources().getDrawable(R.mipmap.mine_di_3));
                iamge_shenfen.setImageDrawable(getResources().getDrawable(R.mipmap.mine_shenfen3));
                tv_gaojiTag.setVisibility(View.VISIBLE);
                // The tag text is replaced only when a level name is present; otherwise it keeps
                // whatever text it already had.
                if (!TextUtils.isEmpty(loginInPyBean.getLevelName())) {
                    tv_gaojiTag.setText(loginInPyBean.getLevelName());
                }
                tv_ka_name.setText("乐学高级会员卡");
                tv_quanyiTitle.setText("高级会员享有权益");
                // A new adapter and listener are created on every sync, replacing the ones from
                // the previous sync.
                mineQuanYIHuiYuanAdapter = new MineQuanYI_HuiYuanAdapter(mContext, list3);
                recy_list.setAdapter(mineQuanYIHuiYuanAdapter);
                mineQuanYIHuiYuanAdapter.setOnItemClickLitener(new MineQuanYI_HuiYuanAdapter.OnItemClickLitener() {
                    @Override
                    public void onBigClick(int position) {
                        LogUtils.i("点击的是==" + position);
                        if (!isFastDoubleClick()) {
                            if (position == 0) {
                                Intent intent = new Intent(getActivity(), ToWenExpertActivity.class);
                                mContext.startActivity(intent);
                            } else if (position == 1) {
                                Intent intent = new Intent(getActivity(), MuYuKeTangActivity.class);
                                intent.putExtra("smallClassState",smallClassState);
                                intent.putExtra("smallNum",smallNum);
                                mContext.startActivity(intent);
                            } else if (position == 2) {
                                Intent intent = new Intent(getActivity(), GWDSheQu_GuoDuActivity.class);
                                mContext.startActivity(intent);
                            } else if (position == 3) {
                                Intent intent = new Intent(getActivity(), JinBiPaiHangActivity.class);
                                intent.putExtra("isform","mine");
                                intent.putExtra("smallClassState",smallClassState);
                                mContext.startActivity(intent);
                            } else if (position == 4) {
                                Intent intent = new Intent(getActivity(), SubscriptionBookActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            } else {
                tv_gaojiTag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(campusSeq)) {
                    image_bg.setImageDrawable(getResources().getDrawable(R.mipmap.mine_bg_2));
                    rela_di_bg.setBackground(getResources().getDrawable(R.mipmap.mine_di_2));
                    iamge_shenfen.setImageDrawable(getResources().getDrawable(R.mipmap.mine_shenfen2));
                    tv_ka_name.setText("乐学会员卡");
                    tv_quanyiTitle.setText("会员享有权益");
                    // Fresh WRAP_CONTENT params replace the name view's XML layout rules. The
                    // advanced-member branch does not restore them, so they stay in place after
                    // this runs.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tv_username.setLayoutParams(params);
                    mineQuanYiIJiGouAdapter = new MineQuanYi_JiGouAdapter(mContext, list2);
                    recy_list.setAdapter(mineQuanYiIJiGouAdapter);
                    mineQuanYiIJiGouAdapter.setOnItemClickLitener(new MineQuanYi_JiGouAdapter.OnItemClickLitener() {
                        @Override
                        public void onBigClick(int position) {
                            LogUtils.i("点击的是==" + position);
                            if (!isFastDoubleClick()) {
                                if (position == 0) {
                                    Intent intent = new Intent(getActivity(), MuYuKeTangActivity.class);
                                    intent.putExtra("smallClassState",smallClassState);
                                    intent.putExtra("smallNum",smallNum);
                                    mContext.startActivity(intent);
                                } else if (position == 1) {
                                    Intent intent = new Intent(getActivity(), GWDSheQu_GuoDuActivity.class);
                                    mContext.startActivity(intent);
                                } else if (position == 2) {
                                    Intent intent = new Intent(getActivity(), JinBiPaiHangActivity.class);
                                    intent.putExtra("isform","mine");
                                    intent.putExtra("smallClassState",smallClassState);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
                } else {
                    image_bg.setImageDrawable(getResources().getDrawable(R.mipmap.mine_bg_1));
                    rela_di_bg.setBackground(getResources().getDrawable(R.mipmap.mine_di_1));
                    iamge_shenfen.setImageDrawable(getResources().getDrawable(R.mipmap.mine_shenfen1));
                    tv_ka_name.setText("乐学用户卡");
                    tv_quanyiTitle.setText("成为高级会员即可享有以下权益");
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tv_username.setLayoutParams(params);
                    // In this tier, every benefit tap, whatever its position, leads to the
                    // become-VIP dialog.
                    mineQuanYIAdapter = new MineQuanYIAdapter(mContext, list1);
                    recy_list.setAdapter(mineQuanYIAdapter);
                    mineQuanYIAdapter.setOnItemClickLitener(new MineQuanYIAdapter.OnItemClickLitener() {
                        @Override
                        public void onBigClick(int position) {
                            if (!isFastDoubleClick()) {
                                new ToBeVipDialog(mContext).show();
                            }
                        }
                    });
                }
            }
            // 上级邀请人  优先显示邀请人姓名 其次显示邀请人账号  再次显示无
            if (!TextUtils.isEmpty(loginInPyBean.getSupSpreadParentName())) {
                tv_yaoqingrenname.setText("上级邀请人：" + loginInPyBean.getSupSpreadParentName());
            } else if (!TextUtils.isEmpty(loginInPyBean.getSupSpreadName())) {
                tv_yaoqingrenname.setText("上级邀请人：" + loginInPyBean.getSupSpreadName());
            } else if (!TextUtils.isEmpty(loginInPyBean.getSupSpreadAccount())) {
                tv_yaoqingrenname.setText("上级邀请人：" + loginInPyBean.getSupSpreadAccount());
            } else {
                tv_yaoqingrenname.setText("上级邀请人：无");
            }
            //当前邀请码  如果有邀请码就显示邀请码 如果是无就显示无
            if (!TextUtils.isEmpty(spreadCode)) {
                tv_supercode.setText("邀请码：" + spreadCode);
            } else {
                tv_supercode.setText("邀请码：无");
            }

            // Glide shows the default avatar while loading and also when the cached URL is missing
            // or fails to load.
            touxiang = ACache.get(mContext).getAsString("touxiang");

            LogUtils.i("头像11==" + touxiang);
            Glide.with(this)
                    .load(touxiang)
                    .dontAnimate()
                    .placeholder(R.mipmap.wode_touxiang)
                    .error(R.mipmap.wode_touxiang)
                    .into(iv_head);
            // The WeChat nickname comes from the inherited mACache, while the other entries in
            // this method go through ACache.get(mContext).
            wx_NickName = mACache.getAsString("wxnicheng");
            LogUtils.i("微信名字是" + wx_NickName);
            // Picks the display name: userParent first. Otherwise the WeChat nickname with every
            // space removed, if anything remains after removal. Otherwise the account. Example: a
            // nickname of two spaces strips to empty, so the account is shown.
            if (!TextUtils.isEmpty(loginInPyBean.getUserParent())) {
                tv_username.setText(loginInPyBean.getUserParent());
            } else if (!TextUtils.isEmpty(wx_NickName) && !TextUtils.isEmpty(wx_NickName.replaceAll(" ", ""))) {
                tv_username.setText(wx_NickName.replaceAll(" ", ""));
            } else {
                tv_username.setText(loginInPyBean.getUserAccount());
            }

            //当收藏数不为空时
            if (!TextUtils.isEmpty(loginInPyBean.getCollectionNum() + "")) {
                tv_CollectNum.setText(loginInPyBean.getCollectionNum() + "");
            } else {
                tv_CollectNum.setText("0");
            }
            //当关注数不为空时
            if (!TextUtils.isEmpty(loginInPyBean.getFollowNum() + "")) {
                tv_guanzhuNum.setText(loginInPyBean.getFollowNum() + "");
            } else {
                tv_guanzhuNum.setText("0");
            }
            // 当用户积分不为空时
            if (!TextUtils.isEmpty(loginInPyBean.getUserIntegral() + "")) {
                tv_jinbiNum.setText(loginInPyBean.getUserIntegral() + "");
            } else {
                tv_jinbiNum.setText("0");
            }
            // 当余额不为空时
            if (!TextUtils.isEmpty(loginInPyBean.getBalance())) {
                balance = loginInPyBean.getBalance();
                tv_yueNum.setText(loginInPyBean.getBalance() + "");
            } else {
                tv_yueNum.setText("0");
            }

            // The open-membership entry is hidden for users with a level and shown for users
            // without one.
            if (!TextUtils.isEmpty(vip)) {
                lin_tobeVip.setVisibility(View.GONE);
            } else {

                //非会员显示开通会员入口
                lin_tobeVip.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * 状态栏的颜色
     */
    private int setStatusBarColor() {
        // Returns a colour resource id, not a colour value, because onHiddenChanged passes it to
        // setStatusBarTintResource.
        return android.R.color.white;
    }
}
