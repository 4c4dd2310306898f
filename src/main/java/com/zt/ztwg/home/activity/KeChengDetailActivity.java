/*
 * Shows a product or course detail screen. onCreate reads productSeq, collageOrderSeq and isform
 * from the intent, binds the views, requests details through GetProductDetailViewModel and wires
 * the clicks. The activity passes itself as presenter, and its GetProductDetail override takes the
 * loaded bean: it fills the header, price, delivery, return and verification rows, shows the intro
 * tab on the first load and builds the group-buy section through setView. Collection requests
 * report back through two success callbacks that set is_collect. Closing a join dialog opened from
 * the group list sets shuaxin and fetches again, so the list refreshes without resetting the tab.
 */
package com.zt.ztwg.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zt.data.home.model.CourseBean;
import com.zt.data.home.model.MuLuBean;
import com.zt.data.home.model.PinTuanInfoBean;
import com.zt.data.home.model.PinTuanIng;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.viewmodel.home.AddCollectionViewModel;
import com.zt.viewmodel.home.DeleteCollectionViewModel;
import com.zt.viewmodel.home.GetProductDetailViewModel;
import com.zt.viewmodel.home.presenter.AddCollectionPresenter;
import com.zt.viewmodel.home.presenter.DeleteCollectionPresenter;
import com.zt.viewmodel.home.presenter.GetProductDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.dialog.CanTuanDialog;
import com.zt.ztwg.home.dialog.FAQiPinTuanDialog;
import com.zt.ztwg.home.dialog.LoginDialog;
import com.zt.ztwg.home.fragment.HuDongFragment;
import com.zt.ztwg.home.fragment.JIanjieFragment;
import com.zt.ztwg.home.fragment.MuLuFragment;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.MyDigitalClock;
import com.zt.ztwg.view.UPMarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three presenter interfaces so the activity can be passed as presenter to each
 * view model it creates with (this, this, this); as a View.OnClickListener it receives every tap
 * registered in initOnClickListener through one switch in onClick.
 */
public class KeChengDetailActivity extends BaseActivity implements View.OnClickListener, AddCollectionPresenter, DeleteCollectionPresenter, GetProductDetailPresenter {
    private ImageView image_fanhui, image_shouchang, image_share, image_bg;
    private RelativeLayout rela_faqiPinDan, re_more, rela_Pintuan, rela_dandu, re_shoucang, rela_more_info, rela_jiangshi_info, re_jianjie;
    private RadioGroup rg_btn;
    private TextView tv_name, tv_tuanprice, tv_tuan_chacount, tv_shoucang, tv_title, tv_price, tv_miaoshu, tv_pin_price, tv_hexiaotime, tv_fahuo, tv_jhname, tv_tuihuo, tv_dd_price, tv_ll;
    private RadioButton rb_jianjie, rb_mulu, rb_hudong;
    private MyDigitalClock clock;
    private FrameLayout content;
    /**
     * Intro content from the last detail response, passed to JIanjieFragment under the key
     * "htmlurl"; it is null until the first response arrives, so an intro tab switch made earlier
     * hands the fragment a null value.
     */
    private String ProductMessage;
    private CollapsingToolbarLayout collapsingtobar;
    private JIanjieFragment jIanjieFragment;
    private MuLuFragment muLuFragment;
    private HuDongFragment huDongFragment;
    /**
     * One tag per tab, passed to addFragment together with the matching fragment instance so each
     * tab's fragment is identified by its own tag.
     */
    private String TAG_JIANJIE = "TAG_JIANJIE";
    private String TAG_MULU = "TAG_MULU";
    private String TAG_HUDONG = "TAG_HUDONG";
    /**
     * Decides whether a tap on re_shoucang sends a delete or an add. The two collection success
     * callbacks set it, and a tap on image_shouchang also flips it locally without any request.
     */
    private boolean is_collect = false;
    private UPMarqueeView upMarqueeView;
    /**
     * Marquee pages rebuilt by setView on every detail response, one inflated item per pair of
     * group orders.
     */
    List<View> views = new ArrayList<>();
    private CircleImageView iv_jhtou;
    private GetProductDetailViewModel getProductDetailViewModel;
    private AddCollectionViewModel addCollectionViewModel;
    private DeleteCollectionViewModel deleteCollectionViewModel;
    /**
     * Intent extras: productSeq keys every detail request, share and list screen; a non-empty
     * isform makes the first detail response open the join dialog for collageOrderSeq, after which
     * isform is set to null.
     */
    private String productSeq,collageOrderSeq,isform;
    /**
     * Each of these three lists starts empty and is replaced wholesale by the lists in each detail
     * response, so it may hold null after a response that lacked one.
     */
    private List<MuLuBean> courseChapterList = new ArrayList<>();
    private List<PinTuanInfoBean> productCollageList = new ArrayList<>();
    private LinearLayout lin_hexiaoinfo, lin_pintuan_info;
    private List<PinTuanIng> collageOrderList = new ArrayList<>();
    /**
     * Handed to every countdown clock as the current time; nothing in this class changes it from
     * 0.
     */
    private long m_Current = 0;
    int postion = 0;
    /**
     * Null until the first detail response; addCollection, deleteCollection and the buy-alone
     * branch check it before using it.
     */
    private ProductDetailBean productDetailBean;
    private String teacherImage;
    private CourseBean courseBean;
    /**
     * Empty until a join dialog is dismissed, then "1"; a non-empty value makes GetProductDetail
     * skip re-selecting the intro tab on later responses.
     */
    private String shuaxin="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before getDetail because it needs productSeq, and inintView binds
        // every view before getDetail so the response handler finds its views in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_cheng_detail, ToolBarType.NO);
        productSeq= getIntent().getStringExtra("productSeq");
        collageOrderSeq= getIntent().getStringExtra("collageOrderSeq");
        isform= getIntent().getStringExtra("isform");
        setSwipeBackEnable(false);
        inintView();
        getDetail();//初始化数据
        initOnClickListener();
    }

    /**
     * Creates the view model once and reuses it for every refetch after a join dialog closes. With
     * an empty productSeq no request is sent, and none of the detail fields are filled.
     */
    public void getDetail() {
        if (getProductDetailViewModel == null) {
            getProductDetailViewModel = new GetProductDetailViewModel(this, this, this);
        }
        if (!TextUtils.isEmpty(productSeq)) {
            getProductDetailViewModel.GetProductDetail(productSeq);

        }
    }


    /**
     * Binds every view field that later methods use without null checks, so it must run before the
     * click wiring and before any detail response.
     */
    private void inintView() {

        //返回
        image_fanhui = (ImageView) findViewById(R.id.image_fanhui);
        //发起拼单
        rela_faqiPinDan = (RelativeLayout) findViewById(R.id.rela_faqiPinDan);
        rg_btn = (RadioGroup) findViewById(R.id.rg_btn);
        rb_jianjie = (RadioButton) findViewById(R.id.rb_jianjie);
        rb_mulu = (RadioButton) findViewById(R.id.rb_mulu);
        rb_hudong = (RadioButton) findViewById(R.id.rb_hudong);
        content = (FrameLayout) findViewById(R.id.content);//fragment容器
        image_shouchang = (ImageView) findViewById(R.id.image_shouchang);
        image_share = (ImageView) findViewById(R.id.image_share);
        upMarqueeView = (UPMarqueeView) findViewById(R.id.upMarqueeView);
        rela_Pintuan = (RelativeLayout) findViewById(R.id.rela_Pintuan);
        re_more = (RelativeLayout) findViewById(R.id.re_more);
        rela_dandu = (RelativeLayout) findViewById(R.id.rela_dandu);
        re_shoucang = (RelativeLayout) findViewById(R.id.re_shoucang);
        tv_shoucang = (TextView) findViewById(R.id.tv_shoucang);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_miaoshu = (TextView) findViewById(R.id.tv_miaoshu);
        image_bg = (ImageView) findViewById(R.id.image_bg);
        tv_dd_price = (TextView) findViewById(R.id.tv_dd_price);
        rela_more_info = (RelativeLayout) findViewById(R.id.rela_more_info);
        lin_pintuan_info = (LinearLayout) findViewById(R.id.lin_pintuan_info);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tuanprice = (TextView) findViewById(R.id.tv_tuanprice);
        tv_tuan_chacount = (TextView) findViewById(R.id.tv_tuan_chacount);
        collapsingtobar = (CollapsingToolbarLayout) findViewById(R.id.collapsingtobar);
        clock = (MyDigitalClock) findViewById(R.id.clock);
        tv_pin_price = (TextView) findViewById(R.id.tv_pin_price);
        lin_hexiaoinfo = (LinearLayout) findViewById(R.id.lin_hexiaoinfo);
        tv_hexiaotime = (TextView) findViewById(R.id.tv_hexiaotime);
        tv_fahuo = (TextView) findViewById(R.id.tv_fahuo);
        tv_tuihuo = (TextView) findViewById(R.id.tv_tuihuo);
        rela_jiangshi_info = (RelativeLayout) findViewById(R.id.rela_jiangshi_info);
        re_jianjie = (RelativeLayout) findViewById(R.id.re_jianjie);
        iv_jhtou = (CircleImageView) findViewById(R.id.iv_jhtou);
        tv_jhname = (TextView) findViewById(R.id.tv_jhname);
        tv_ll = (TextView) findViewById(R.id.tv_ll);

        //设置折叠后状态栏的遮罩颜色
        collapsingtobar.setStatusBarScrimColor(getResources().getColor(R.color.white));

        //radio监听
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //checkId是radioButton的id
                if (checkedId == R.id.rb_jianjie) {
                    // Green marks the selected tab and the other of the two text tabs goes back to
                    // the normal colour.
                    rb_jianjie.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_mulu.setTextColor(getResources().getColor(R.color.app_text_33));
                    //传递简介内容到Fragment里
                    Bundle bundle = new Bundle();
                    // Arguments are rebuilt on every switch to this tab, so the one reused
                    // fragment instance gets whatever ProductMessage holds at tap time.
                    bundle.putString("htmlurl", ProductMessage);
                    if (jIanjieFragment == null) {
                        jIanjieFragment = new JIanjieFragment();
                    }
                    jIanjieFragment.setArguments(bundle);
                    addFragment(R.id.content, jIanjieFragment, TAG_JIANJIE);
                }
                if (checkedId == R.id.rb_mulu) {
                    rb_mulu.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_jianjie.setTextColor(getResources().getColor(R.color.app_text_33));

                    Bundle bundle = new Bundle();
                    if (muLuFragment == null) {
                        muLuFragment = new MuLuFragment();
                    }
                    // The null check covers a response whose chapter list was null, which has
                    // replaced the empty list this field starts with; teacherImage stays null
                    // until a response has course details.
                    if (courseChapterList != null) {
                        bundle.putSerializable("list", (Serializable) courseChapterList);
                    }
                    bundle.putString("teacherImage", teacherImage);

                    muLuFragment.setArguments(bundle);
                    addFragment(R.id.content, muLuFragment, TAG_MULU);
                }
                if (checkedId == R.id.rb_hudong) {
                    // The interaction tab gets no arguments; it is only created once and shown.
                    if (huDongFragment == null) {
                        huDongFragment = new HuDongFragment();
                    }
                    addFragment(R.id.content, huDongFragment, TAG_HUDONG);
                }
            }
        });
    }

    //初始化Marquee
    private void initMarqueeView() {
        // setView must fill views before the list is handed to the marquee view, which receives
        // the same list object.
        setView();
        upMarqueeView.setViews(views);
        upMarqueeView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {

            }
        });

    }

    /**
     * Picks the group-buy layout by order count: zero hides the whole section, exactly one fills
     * the fixed single card, and two or more build marquee pages holding two orders each. views is
     * cleared first so a refetch does not stack new pages on those from the previous response.
     */
    private void setView() {
        views.clear();
        if (collageOrderList.size() == 0) {
            rela_more_info.setVisibility(View.GONE);
            upMarqueeView.setVisibility(View.GONE);
            rela_Pintuan.setVisibility(View.GONE);
            lin_pintuan_info.setVisibility(View.GONE);
        } else if (collageOrderList.size() == 1) {
            rela_more_info.setVisibility(View.VISIBLE);
            lin_pintuan_info.setVisibility(View.VISIBLE);
            upMarqueeView.setVisibility(View.GONE);
            rela_Pintuan.setVisibility(View.VISIBLE);
            // The display name falls back to the last four characters of the account, so
            // "user12345678" shows as "5678"; an account shorter than four, such as "abc", stays
            // whole because the start index is clamped to 0.
            if (!TextUtils.isEmpty(collageOrderList.get(0).getUserName())) {
                tv_name.setText(collageOrderList.get(0).getUserName());
            } else if (!TextUtils.isEmpty(collageOrderList.get(0).getUserAccount())) {
                String name=collageOrderList.get(0).getUserAccount();
                tv_name.setText(name.substring(Math.max(0,name.length()-4),name.length()));
            }
            if(!TextUtils.isEmpty(collageOrderList.get(0).getCollagePrice())){
                tv_tuanprice.setText("￥"+collageOrderList.get(0).getCollagePrice());
            }
            if (!TextUtils.isEmpty(collageOrderList.get(0).getCollageNumber()+"") && !TextUtils.isEmpty(collageOrderList.get(0).getCurrentNumber()+"")) {
                // Remaining spots are the group size minus current members, e.g. 5 and 3 give 2,
                // shown as "还差2人成团".
                int chacount = collageOrderList.get(0).getCollageNumber() - collageOrderList.get(0).getCurrentNumber();
                tv_tuan_chacount.setText("还差" + chacount + "人成团");
            }
            if(!TextUtils.isEmpty(collageOrderList.get(0).getSurplusDate()+"")){
                // The end time is surplusDate multiplied by 1000, e.g. 3600 becomes 3600000, and
                // is given to the clock with m_Current as the current time; since m_Current stays
                // 0, the clock starts whenever the scaled value is positive.
                long endtime = Long.parseLong(collageOrderList.get(0).getSurplusDate() * 1000 + "");
                if (endtime - m_Current > 0) {
                    clock.setClockListener(new MyDigitalClock.ClockListener() {
                        @Override
                        public void timeEnd() {
                        }
                        @Override
                        public void remainFiveMinutes() {
                        }
                    });
                    clock.setEndTime(endtime, m_Current);
                }
            }else{
                Toast.makeText(this, "服务器没有返回结束时间", Toast.LENGTH_LONG).show();
            }
            // The single card opens a join dialog for the only order; closing it sets shuaxin and
            // refetches, so the new response redraws this section while leaving the selected tab
            // alone.
            rela_Pintuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFastDoubleClick()) {
                        CanTuanDialog canTuanDialog = new CanTuanDialog(mContext, collageOrderList.get(0).getCollageOrderSeq(),productDetailBean);
                        canTuanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                shuaxin="1";
                                getDetail();
                            }
                        });
                        canTuanDialog.show();
                    }
                }
            });
        } else {
            rela_more_info.setVisibility(View.VISIBLE);
            lin_pintuan_info.setVisibility(View.VISIBLE);
            rela_Pintuan.setVisibility(View.GONE);
            // An odd count is padded with a second reference to the first order so every page
            // holds a full pair: 3 orders become 4 and give pages (0,1) and (2,3). This changes
            // collageOrderList itself, after tv_ll has already shown the unpadded count.
            if (collageOrderList.size() % 2 == 1) {
                collageOrderList.add(collageOrderList.get(0));
            }
            for (int i = 0; i < collageOrderList.size(); i += 2) {
                postion = i;
                // index is copied into a final local for the click listeners; they read
                // collageOrderList when clicked, so they look up whatever list the field holds at
                // that moment.
                final int index = i;
                lin_pintuan_info.setVisibility(View.VISIBLE);
                upMarqueeView.setVisibility(View.VISIBLE);
                rela_Pintuan.setVisibility(View.GONE);
                // Each page is inflated from items_gun_dong without a parent and holds two order
                // rows; the local tv_name shadows the field, so the single card's name is not
                // touched here.
                View view = LayoutInflater.from(this).inflate(R.layout.items_gun_dong, null);

                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_name2 = (TextView) view.findViewById(R.id.tv_name2);
                TextView tv_tuan_chacount1 = (TextView) view.findViewById(R.id.tv_tuan_chacount1);
                TextView tv_tuan_chacount2 = (TextView) view.findViewById(R.id.tv_tuan_chacount2);
                TextView tv_tuanprice1 = (TextView) view.findViewById(R.id.tv_tuanprice1);
                TextView tv_tuanprice2 = (TextView) view.findViewById(R.id.tv_tuanprice2);
                MyDigitalClock clock1 = (MyDigitalClock) view.findViewById(R.id.clock1);//时钟1
                MyDigitalClock clock2 = (MyDigitalClock) view.findViewById(R.id.clock2);//时钟2

                // Same end-time rule as the single card, applied to the pair's first order; the
                // second clock uses order i + 1, which exists for every i the loop reaches because
                // of the even padding.
                if(!TextUtils.isEmpty(collageOrderList.get(i).getSurplusDate()+"")){
                    long endtime1 = Long.parseLong(collageOrderList.get(i).getSurplusDate() * 1000 + "");
                    if (endtime1 - m_Current > 0) {
                        clock1.setClockListener(new MyDigitalClock.ClockListener() {
                            @Override
                            public void timeEnd() {
                            }
                            @Override
                            public void remainFiveMinutes() {
                            }
                        });
                        clock1.setEndTime(endtime1, m_Current);
                    }
                }else{
                    Toast.makeText(this, "服务器没有返回结束时间", Toast.LENGTH_LONG).show();
                }
                if(!TextUtils.isEmpty(collageOrderList.get(i + 1).getSurplusDate()+"")){
                    long endtime2 = Long.parseLong(collageOrderList.get(i + 1).getSurplusDate() * 1000 + "");
                    if (endtime2 - m_Current > 0) {
                        clock2.setClockListener(new MyDigitalClock.ClockListener() {
                            @Override
                            public void timeEnd() {
                            }
                            @Override
                            public void remainFiveMinutes() {
                            }
                        });
                        clock2.setEndTime(endtime2, m_Current);
                    }
                }else{
                    Toast.makeText(this, "服务器没有返回结束时间", Toast.LENGTH_LONG).show();
                }
                if (!TextUtils.isEmpty(collageOrderList.get(i).getUserName())) {
                    tv_name.setText(collageOrderList.get(i).getUserName());
                }else if(!TextUtils.isEmpty(collageOrderList.get(i).getUserAccount())){
                    String name=collageOrderList.get(i).getUserAccount();
                    tv_name.setText(name.substring(Math.max(0,name.length()-4),name.length()));//截取后四位数
                 }
                if (!TextUtils.isEmpty(collageOrderList.get(i + 1).getUserName())) {
                    tv_name2.setText(collageOrderList.get(i + 1).getUserName());
                }else if(!TextUtils.isEmpty(collageOrderList.get(i + 1).getUserAccount())){
                    String name=collageOrderList.get(i + 1).getUserAccount();
                    tv_name2.setText(name.substring(Math.max(0,name.length()-4),name.length()));
                }
                // Both rows compute collageNumber minus currentNumber without the emptiness checks
                // used on the single card, e.g. 10 and 7 give "还差3人成团".
                tv_tuan_chacount1.setText("还差" + (collageOrderList.get(i).getCollageNumber() - collageOrderList.get(i).getCurrentNumber()) + "人成团");
                tv_tuan_chacount2.setText("还差" + (collageOrderList.get(i + 1).getCollageNumber() - collageOrderList.get(i + 1).getCurrentNumber()) + "人成团");
                tv_tuanprice1.setText("￥" + collageOrderList.get(i).getCollagePrice());
                tv_tuanprice2.setText("￥" + collageOrderList.get(i + 1).getCollagePrice());
                RelativeLayout btn_cantuan1 = (RelativeLayout) view.findViewById(R.id.btn_cantuan);
                RelativeLayout btn_cantuan2 = (RelativeLayout) view.findViewById(R.id.btn_cantuan2);
                //滚动屏点击事件监听
                btn_cantuan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each button opens the join dialog for its own row's order, and dismissal
                        // refetches exactly as on the single card.
                        CanTuanDialog canTuanDialog = new CanTuanDialog(mContext, collageOrderList.get(index).getCollageOrderSeq(),productDetailBean);
                        canTuanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                shuaxin="1";
                                getDetail();
                            }
                        });
                        canTuanDialog.show();
                    }
                });
                btn_cantuan2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CanTuanDialog canTuanDialog = new CanTuanDialog(mContext, collageOrderList.get(index + 1).getCollageOrderSeq(),productDetailBean);
                        canTuanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                shuaxin="1";
                                getDetail();
                            }
                        });
                        canTuanDialog.show();
                    }
                });
                // One page is added per pair, so 4 orders produce 2 entries in views.
                views.add(view);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initOnClickListener() {

        // All buttons here go to onClick; rela_Pintuan and the marquee buttons get their own
        // listeners in setView, and rg_btn is wired in inintView.
        image_fanhui.setOnClickListener(this);
        rela_faqiPinDan.setOnClickListener(this);
        image_shouchang.setOnClickListener(this);
        image_share.setOnClickListener(this);
        re_more.setOnClickListener(this);
        rela_dandu.setOnClickListener(this);
        re_shoucang.setOnClickListener(this);
        re_jianjie.setOnClickListener(this);
    }

    /**
     * Does nothing until productDetailBean has loaded.
     */
    private void deleteCollection() {
        if (deleteCollectionViewModel == null) {
            deleteCollectionViewModel = new DeleteCollectionViewModel(this, this, this);
        }
        if (productDetailBean != null && !TextUtils.isEmpty(productDetailBean.getProductSeq())) {
            deleteCollectionViewModel.DeleteCollection(productDetailBean.getProductSeq());
        }
    }

    /**
     * Does nothing until productDetailBean has loaded. The result
     * comes back in onSuAddCollectionSuccess.
     */
    private void addCollection() {
        if (addCollectionViewModel == null) {
            addCollectionViewModel = new AddCollectionViewModel(this, this, this);
        }
        if (productDetailBean != null && !TextUtils.isEmpty(productDetailBean.getProductSeq())) {
            addCollectionViewModel.AddCollection(productDetailBean.getProductSeq());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            // Starting a group needs, in order, no rapid double tap, a login, and at least one
            // group price option in productCollageList from the loaded details; otherwise a login
            // dialog or the "此单不可拼团" toast appears. A collageState of "B" makes this row
            // unclickable.
            case R.id.rela_faqiPinDan://发起拼单（创建拼团订单）
                if (!isFastDoubleClick()) {
                    if (isLogIn()) {
                        if(productCollageList != null && productCollageList.size()>0){
                            FAQiPinTuanDialog faQiPinTuanDialog = new FAQiPinTuanDialog(this, productDetailBean);
                            faQiPinTuanDialog.show();
                        }else{
                            ToastUtils.showShort(mContext, "此单不可拼团");
                        }
                    } else {
                        LoginDialog loginDialog = new LoginDialog(mContext);
                        loginDialog.setIsonClickVip("shouye");
                        loginDialog.show();
                    }
                }
                break;
            case R.id.image_shouchang:
                // Only swaps the icon and flips is_collect locally with no request, and the flip
                // also changes which request the next re_shoucang tap sends.
                if (is_collect) {
                    image_shouchang.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_qian));
                } else {
                    image_shouchang.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_hou));
                }
                is_collect = !is_collect;
                break;
            // Sends a delete request when collected, otherwise an add request.
            case R.id.re_shoucang:
                // Without a login the same login dialog as the other guarded actions appears and
                // no collection request is made.
                if (isLogIn()) {
                    if (is_collect) {
                        deleteCollection();
                    } else {
                        addCollection();
                    }

                } else {
                    LoginDialog loginDialog = new LoginDialog(mContext);
                    loginDialog.setIsonClickVip("shouye");
                    loginDialog.show();
                }
                break;
            case R.id.image_share:
                if (!isFastDoubleClick()) {
                    // Sharing passes only the fixed source "product" and productSeq, so it works
                    // before the details have loaded.
                    Intent shareIntent=new Intent(this,ShareActivity.class);
                    shareIntent.putExtra("isform","product");
                    shareIntent.putExtra("productSeq",productSeq);
                    startActivity(shareIntent);
                }
                break;
            case R.id.re_more:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(this, MorePinTuanListActivity.class);
                    // productSeq is added only when present; the list screen opens either way.
                    if (!TextUtils.isEmpty(productSeq)) {
                        intent.putExtra("productSeq", productSeq);
                    }
                    startActivity(intent);
                }
                break;
            // Buying alone passes the loaded bean and its price when there is one, with fixed
            // orderType "A" and isGouxuan "1".
            case R.id.rela_dandu://单独立即购买
                if (!isFastDoubleClick()) {
                    if (isLogIn()) {
                        // The pay screen opens even before details load, then carrying only
                        // orderType and isGouxuan.
                        Intent payIntent = new Intent(this, ToPayMentActivity.class);
                        if (productDetailBean != null) {
                            payIntent.putExtra("bean", productDetailBean);
                            payIntent.putExtra("fuprice", productDetailBean.getProductPrice());
                        }
                        payIntent.putExtra("orderType", "A");
                        payIntent.putExtra("isGouxuan", "1");
                        startActivity(payIntent);
                    } else {
                        LoginDialog loginDialog = new LoginDialog(mContext);
                        loginDialog.setIsonClickVip("shouye");
                        loginDialog.show();
                    }
                }
                break;
            case R.id.re_jianjie:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(this, TeacherInfoActivity.class);
                    // courseBean is null until a response carries course details, and the extra is
                    // put even then.
                    intent.putExtra("bean", courseBean);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onSuAddCollectionSuccess(boolean isSuccess) {
        // A failed add leaves is_collect and the label as they were; the image_shouchang icon
        // changes only when that icon is tapped.
        if (isSuccess) {
            is_collect = true;
            ToastUtils.showShort(mContext, "添加收藏成功");
            tv_shoucang.setText("已收藏");
        }
    }

    @Override
    public void onSuAdDeleteCollectionSuccess(boolean isSuccess) {
        // Mirrors the add callback: success clears is_collect, so the next re_shoucang tap sends
        // an add request.
        if (isSuccess) {
            is_collect = false;
            ToastUtils.showShort(mContext, "取消收藏成功");
            tv_shoucang.setText("收藏");
        }
    }

    @Override
    public void GetProductDetail(ProductDetailBean productDetailBean) {
        // Runs for the first load and for each refetch. The bean is stored even when null, which
        // makes addCollection and deleteCollection send nothing and drops the bean extra when
        // buying alone; with a null bean nothing on screen changes.
        this.productDetailBean = productDetailBean;
        if (productDetailBean != null) {
            ProductMessage = productDetailBean.getProductMessage();
            // An empty shuaxin means no join dialog has closed yet: the intro tab is coloured as
            // selected and JIanjieFragment is shown with the fresh ProductMessage. Once shuaxin is
            // "1", refetches keep the current tab.
            if(TextUtils.isEmpty(shuaxin)){//不是刷新第一次默认跳
                rb_jianjie.setTextColor(getResources().getColor(R.color.app_text_lv));
                rb_mulu.setTextColor(getResources().getColor(R.color.app_text_33));
                Bundle bundle = new Bundle();
                bundle.putString("htmlurl", ProductMessage);
                if (jIanjieFragment == null) {
                    jIanjieFragment = new JIanjieFragment();
                }
                jIanjieFragment.setArguments(bundle);
                addFragment(R.id.content, jIanjieFragment, TAG_JIANJIE);
            }
            courseChapterList = productDetailBean.getCourseChapterList();
            productCollageList = productDetailBean.getProductCollageList();
            collageOrderList = productDetailBean.getCollageOrderList();
            // The count is taken before setView pads an odd list, e.g. 3 orders show "3个人在拼单".
            tv_ll.setText(collageOrderList.size() + "个人在拼单");//人气
            // teacherImage is cached here for the catalog tab's arguments.
            courseBean = productDetailBean.getCourseDetails();
            if (courseBean != null) {
                teacherImage = courseBean.getTeacherImage();
            }
            initMarqueeView();//设置滚动拼单
            //商品类型为B时显示目录
            if (!TextUtils.isEmpty(productDetailBean.getProductType())) {
                // Only type "B" shows the catalog tab, any other non-empty type hides it, and an
                // empty type leaves its visibility unchanged.
                if ("B".equals(productDetailBean.getProductType())) {
                    rb_mulu.setVisibility(View.VISIBLE);
                } else {
                    rb_mulu.setVisibility(View.GONE);
                }
            }
            //拼团价
            if (productCollageList != null && productCollageList.size() > 0) {
                // The shown group price is that of the first option in productCollageList, with
                // "元" appended.
                tv_pin_price.setText(productCollageList.get(0).getCollagePrice() + "元");
            }
            //拼团状态决定发起拼单按钮是否可点
            if (!TextUtils.isEmpty(productDetailBean.getCollageState())) {
                // Only "A" and "B" change the start-group row; any other non-empty state keeps the
                // previous clickability and colour.
                if ("A".equals(productDetailBean.getCollageState())) {
                    rela_faqiPinDan.setClickable(true);
                    rela_faqiPinDan.setBackgroundColor(getResources().getColor(R.color.btn_yellow_bg));
                } else if ("B".equals(productDetailBean.getCollageState())) {
                    rela_faqiPinDan.setClickable(false);
                    rela_faqiPinDan.setBackgroundColor(getResources().getColor(R.color.app_text_99));
                }
            }

            if (!TextUtils.isEmpty(productDetailBean.getProductName())) {
                tv_title.setText(productDetailBean.getProductName());
            }
            if (!TextUtils.isEmpty(productDetailBean.getProductName())) {
                tv_miaoshu.setText(productDetailBean.getProductName());
            }
            if (!TextUtils.isEmpty(productDetailBean.getProductPrice())) {
                // The price text is used as given in the header and with "元" appended in the
                // buy-alone row.
                tv_price.setText(productDetailBean.getProductPrice());
                tv_dd_price.setText(productDetailBean.getProductPrice() + "元");
            }

            if (!TextUtils.isEmpty(productDetailBean.getProductDeliver())) {
                // Delivery "A" shows that no shipping is needed and "B" that shipping is needed;
                // other values leave the layout's text.
                if (productDetailBean.getProductDeliver().equals("A")) {
                    tv_fahuo.setText("无需发货");
                } else if (productDetailBean.getProductDeliver().equals("B")) {
                    tv_fahuo.setText("需要发货");
                }
            }
            if (!TextUtils.isEmpty(productDetailBean.getProductType())) {
                // Product type picks the return policy and which rows show: "A" shows the
                // verification row, "B" hides it and shows the teacher row, and "C" hides the
                // verification row.
                if (productDetailBean.getProductType().equals("A")) {//未核销可退货
                    tv_tuihuo.setText("未核销可退货");
                    lin_hexiaoinfo.setVisibility(View.VISIBLE);
                } else if (productDetailBean.getProductType().equals("B")) {//不可退货
                    tv_tuihuo.setText("不可退货");
                    lin_hexiaoinfo.setVisibility(View.GONE);
                    rela_jiangshi_info.setVisibility(View.VISIBLE);
                } else if (productDetailBean.getProductType().equals("C")) {
                    tv_tuihuo.setText("审核退");
                    lin_hexiaoinfo.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(productDetailBean.getVerificationState())) {
                if (productDetailBean.getVerificationState().equals("A")) {//核销状态  A:永久有效B:限定时间
                    tv_hexiaotime.setText("永久有效");
                } else if (productDetailBean.getVerificationState().equals("B")) {
                    // Both dates must be present; each loses its last two characters before they
                    // are joined with " -- ", so a 21-character value keeps its first 19.
                    if (!TextUtils.isEmpty(productDetailBean.getBeginDate()) && !TextUtils.isEmpty(productDetailBean.getEndDate())) {
                        String start = productDetailBean.getBeginDate();
                        String startstring = start.substring(0, start.length() - 2);
                        String end = productDetailBean.getEndDate();
                        String endstring = end.substring(0, end.length() - 2);
                        tv_hexiaotime.setText(startstring + " -- " + endstring);
                    }
                }
            }

            //老师名字头像
            if(courseBean!=null){
                // The teacher name is set only when non-empty, while the avatar URL is handed to
                // Glide without a check.
                if(!TextUtils.isEmpty(courseBean.getTeacher())){
                    tv_jhname.setText(courseBean.getTeacher());
                }
                // The avatar is loaded at 200 by 200 with the default head image as both
                // placeholder and error image, and its source data is cached on disk.
                Glide.with(this).load(courseBean.getTeacherImage()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200).placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate().into(iv_jhtou);
            }

            if (!TextUtils.isEmpty(productDetailBean.getProductImage())) {
                // The background loads only for a non-empty URL and caches the transformed result
                // on disk, with the default image as placeholder and error image.
                Glide.with(mContext).load(productDetailBean.getProductImage()).
                        diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.mipmap.default_fang_bg).placeholder(R.mipmap.default_fang_bg).dontAnimate().into(image_bg);
            }
            // Opened from elsewhere to join a given group, so the join dialog for collageOrderSeq
            // opens straight away, on the first detail response only. Dismissing it only marks
            // later loads as refreshes and does not refetch.
            if (!TextUtils.isEmpty(isform)) {
                isform = null;
                // collageOrderSeq comes from the intent rather than from collageOrderList, so this
                // dialog opens even when the order list is empty.
                CanTuanDialog canTuanDialog = new CanTuanDialog(mContext, collageOrderSeq,productDetailBean);
                canTuanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        shuaxin="1";
                    }
                });
                canTuanDialog.show();//从其他地方进来点了拼团
            }
        }
    }

}
