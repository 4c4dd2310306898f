/*
 * Shows one course product, identified by the "productSeq" intent extra, and lets the user play
 * chapters, share, pay and collect it. Each onResume calls getDetail, which asks
 * GetProductDetailViewModel for the product and shows a loading dialog; requestComplete or
 * requestError dismisses that dialog. The GetProductDetail callback fills the views, builds the
 * playable chapter list, computes the share-earning price and reads the collection state. Clicks
 * then use that state: they open the payment, share, teacher or expert screens, or toggle
 * collection through the add and delete view models, whose callbacks update is_collect and the
 * icon. Scrolling switches the toolbar between a transparent and a white style.
 */
package com.zt.ztwg.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cache.ACache;
import com.common.glideUtils.GlideRoundTransform;
import com.common.string.LogUtils;
import com.common.utils.DialogUtils;
import com.zt.data.home.model.AddCollectBean;
import com.zt.data.home.model.CourseBean;
import com.zt.data.home.model.MuLuBean;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.viewmodel.home.AddCollection_NewViewModel;
import com.zt.viewmodel.home.DeleteCollectionViewModel;
import com.zt.viewmodel.home.GetProductDetailViewModel;
import com.zt.viewmodel.home.presenter.AddCollectionNewPresenter;
import com.zt.viewmodel.home.presenter.DeleteCollectionPresenter;
import com.zt.viewmodel.home.presenter.GetProductDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.expertzixun.activity.ExpertInfoDatailActivity;
import com.zt.ztwg.expertzixun.activity.TeacherInfoDetailActivity;
import com.zt.ztwg.home.adapter.DetailMuLu_NewAdapter;
import com.zt.ztwg.home.dialog.WXShareDialog;
import com.zt.ztwg.user.activity.VoiceActivity;
import com.zt.ztwg.utils.Gsdfastblur;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.MyMoScrollView;
import com.zt.ztwg.view.ScrollWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 课程详情
 */
public class KechengDetail_NewActivity extends BaseActivity implements View.OnClickListener,
        GetProductDetailPresenter, DeleteCollectionPresenter, AddCollectionNewPresenter {
    private TextView toolbar_title;
    private ImageView ima_back;
    private ImageView image_share;
    private ImageView ima_pic;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_price;
    private CircleImageView iv_head;
    private TextView tv_name;
    private TextView tv_jieshao;
    private LinearLayout lin_tag;
    private RelativeLayout rela_maoboli;
    private ImageView image_mao;
    private MyMoScrollView scroll_view;
    private RelativeLayout toolbar;
    private TextView tv_yimaiCount;
    private TextView vip_price;
    private TextView zhuan_price;
    private RelativeLayout rela_Collect;
    private ImageView image_shouchang;
    private TextView tv_Collect;
    private TextView tv_tag;
    private LinearLayout lin_zhuan;

    private RelativeLayout rela_topay;
    /**
     * Product key read from the intent in onCreate; when it is empty, getDetail sends no request
     * and the screen stays unfilled.
     */
    private String productSeq;
    /**
     * Latest result from GetProductDetail, and null until the first callback; it is passed to the
     * payment screen as "bean" and is needed before addCollection sends anything.
     */
    private ProductDetailBean productDetailBean;
    private String ProductMessage;
    private CourseBean courseBean;
    /**
     * Purchase flag from getPurchasedBool. "A" shows the buy and share bars and limits playback to
     * audition chapters; "B" shows the purchased title and allows every chapter.
     */
    private String goumai;
    private RelativeLayout rela_zhuanjiaDetail;

    private RecyclerView recy_mulu_list;
    private DetailMuLu_NewAdapter muLuAdapter;
    /**
     * Chapter list shown by muLuAdapter; each detail load replaces it with the server's list.
     */
    private List<MuLuBean> courseChapterList = new ArrayList<>();
    private ScrollWebView mWebView;
    private String relationType;
    private String zchenghao;
    private String zname;
    private RelativeLayout rela_toShare;
    private TextView tv_fenxianginfo;
    private TextView tv_share_price;
    private TextView tv_goumaiinfo;
    private TextView tv_shengprice;
    private RelativeLayout rela_weigoumai;
    private LinearLayout rela_weimai;
    private LinearLayout rela_yimai;
    /**
     * Chapters handed to VoiceActivity as "url": only chapters with audition "B" while goumai is
     * "A", and every chapter once goumai is "B".
     */
    private List<MuLuBean> list = new ArrayList<>();
    private String teacherSeq;
    private String expertSeq;
    private String teacherImage;

    private AddCollection_NewViewModel addCollectionNewViewModel;
    private DeleteCollectionViewModel deleteCollectionViewModel;
    private GetProductDetailViewModel getProductDetailViewModel;
    /**
     * Key needed by deleteCollection; set from the detail result and replaced when
     * AddCollectionNew returns a new one.
     */
    private String collectionSeq;
    List<String> taglist = new ArrayList<>();
    private String vip;
    /**
     * Earning ratio read from ACache: "proportion" when a "uservip" value is cached, otherwise
     * "minProportion".
     */
    double bili;
    /**
     * Earning amount rounded to two decimals, shown in the price texts and passed to every
     * WXShareDialog; it stays null until a product price has been loaded.
     */
    BigDecimal zhuanprice;
    private double vipprice;
    /**
     * Amount passed to the payment screen as a string: the VIP price for users with "uservip"
     * cached, else the full product price.
     */
    private double fuprice;
    /**
     * Chooses between deleteCollection and addCollection on a collect click; only the detail and
     * collection callbacks change it.
     */
    private boolean is_collect = false;
    /**
     * Loading dialog from the latest getDetail call, dismissed by requestComplete or requestError.
     */
    protected Dialog dialog;
    private TextView tv_share_price2;

    /**
     * Reads the product key and wires views and clicks only; the data request runs in onResume,
     * which follows onCreate, so the first load and every later return to this screen both refresh
     * purchase and collection state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kecheng_detail__new, ToolBarType.NO);
        setSwipeBackEnable(false);
        productSeq = getIntent().getStringExtra("productSeq");
        inintView();
        initOnClickListener();
    }

    /**
     * Binds all views and sets up three things: the chapter RecyclerView with its click rules, the
     * WebView that shows the product message, and the scroll listener that drives the toolbar
     * style.
     */
    private void inintView() {
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        ima_back = (ImageView) findViewById(R.id.ima_back);
        image_share = (ImageView) findViewById(R.id.image_share);
        ima_pic = (ImageView) findViewById(R.id.ima_pic);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_price = (TextView) findViewById(R.id.tv_price);
        iv_head = (CircleImageView) findViewById(R.id.iv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_jieshao = (TextView) findViewById(R.id.tv_jieshao);
        lin_tag = (LinearLayout) findViewById(R.id.lin_tag);
        rela_maoboli = (RelativeLayout) findViewById(R.id.rela_maoboli);
        image_mao = (ImageView) findViewById(R.id.image_mao);
        scroll_view = (MyMoScrollView) findViewById(R.id.scroll_view);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        tv_yimaiCount = (TextView) findViewById(R.id.tv_yimaiCount);
        vip_price = (TextView) findViewById(R.id.vip_price);
        zhuan_price = (TextView) findViewById(R.id.zhuan_price);
        rela_Collect = (RelativeLayout) findViewById(R.id.rela_Collect);
        image_shouchang = (ImageView) findViewById(R.id.image_shouchang);
        tv_Collect = (TextView) findViewById(R.id.tv_Collect);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        lin_zhuan = (LinearLayout) findViewById(R.id.lin_zhuan);

        rela_topay = (RelativeLayout) findViewById(R.id.rela_topay);
        tv_goumaiinfo = (TextView) findViewById(R.id.tv_goumaiinfo);
        tv_shengprice = (TextView) findViewById(R.id.tv_shengprice);

        rela_toShare = (RelativeLayout) findViewById(R.id.rela_toShare);
        tv_fenxianginfo = (TextView) findViewById(R.id.tv_fenxianginfo);
        tv_share_price = (TextView) findViewById(R.id.tv_share_price);
        tv_share_price2 = (TextView) findViewById(R.id.tv_share_price2);
        rela_weigoumai = (RelativeLayout) findViewById(R.id.rela_weigoumai);
        rela_weimai = (LinearLayout) findViewById(R.id.rela_weimai);
        rela_yimai = (LinearLayout) findViewById(R.id.rela_yimai);
        rela_zhuanjiaDetail = (RelativeLayout) findViewById(R.id.rela_zhuanjiaDetail);

        recy_mulu_list = (RecyclerView) findViewById(R.id.recy_mulu_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_mulu_list.setLayoutManager(layoutManager);
        // Turns off nested scrolling so the list inside MyMoScrollView scrolls with the page
        // instead of taking scroll gestures for itself.
        recy_mulu_list.setNestedScrollingEnabled(false);
        muLuAdapter = new DetailMuLu_NewAdapter(mContext, R.layout.items_kechengdetail_mulu_new);
        recy_mulu_list.setAdapter(muLuAdapter);
        muLuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isFastDoubleClick filters quick repeat taps so VoiceActivity is not started
                // twice.
                if (!isFastDoubleClick()) {
                    // Not-purchased mode: chapters with audition "A" only show a paid-chapter
                    // toast, and chapters with audition "B" can be played.
                    if (goumai.equals("A")) {
                        if (muLuAdapter.getData().get(position).getAuditions().equals("A")) {
                            ToastUtils.showShort(mContext, "当前章节需要付费");
                        } else if (muLuAdapter.getData().get(position).getAuditions().equals("B")) {
                            if (!TextUtils.isEmpty(muLuAdapter.getData().get(position).getChapterContent())) {
                                Intent intent = new Intent(mContext, VoiceActivity.class);
                                // list holds only audition "B" chapters here, so the adapter
                                // position is turned into an index in list. For chapters [A, B,
                                // B], tapping position 2 sends "1".
                                intent.putExtra("position", "" + list.indexOf(muLuAdapter.getData().get(position)));
                                intent.putExtra("url", (Serializable) list);
                                intent.putExtra("teacherImage", teacherImage);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort(mContext, "该章节没有音频");
                            }

                        }
                    } else if (goumai.equals("B")) {
                        // Purchased mode: list was built from every chapter in adapter order, so
                        // the adapter position is used as the index directly.
                        if (!TextUtils.isEmpty(muLuAdapter.getData().get(position).getChapterContent())) {
                            Intent intent = new Intent(mContext, VoiceActivity.class);
                            intent.putExtra("position", "" + position);
                            intent.putExtra("url", (Serializable) list);
                            // The "isform" extra is sent only from the purchased path.
                            intent.putExtra("isform", "goumai");
                            intent.putExtra("teacherImage", teacherImage);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(mContext, "该章节没有音频");
                        }

                    }
                }
            }
        });

        mWebView = (ScrollWebView) findViewById(R.id.mwebView);
        WebSettings settings = mWebView.getSettings();
        // Single-column layout with overview mode fits the product page to the screen width;
        // JavaScript is on and zoom is off.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // 点击链接后劫持控制
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Each scroll event passes its offsets to changeAphla.
        scroll_view.setOnScrollistener(new MyMoScrollView.OnScrollistener() {
            @Override
            public void onScroll(int startY, int endY) {
                changeAphla(startY, endY);
            }
        });
    }

    /**
     * Restyles the toolbar from the scroll offset endY. The window position check can set the
     * background to transparent first, but the endY branch below always runs afterwards and
     * decides the final look.
     */
    private void changeAphla(int startY, int endY) {
        int height = toolbar.getMeasuredHeight();
        int heightStart = rela_maoboli.getMeasuredHeight();
        int[] location = new int[2];
        rela_maoboli.getLocationInWindow(location);
        int y = location[1];


        LogUtils.i("startY==" + startY + "--------endY==" + endY);
        if (y >= 0) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent_color));//透明色
        }

        // Past 400 the toolbar turns white with dark back and share icons and black title text; at
        // 400 or less it is transparent with white icons and title. For example, endY 401 gives
        // the white style and 400 the transparent one.
        if (endY > 400) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            ima_back.setImageDrawable(getResources().getDrawable(R.mipmap.ic_black));
            image_share.setImageDrawable(getResources().getDrawable(R.mipmap.share_icon_hei));
            toolbar_title.setTextColor(getResources().getColor(R.color.black_text));
        } else if (endY <= 400) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent_color));
            ima_back.setImageDrawable(getResources().getDrawable(R.mipmap.back_baise));
            image_share.setImageDrawable(getResources().getDrawable(R.mipmap.share_icon));
            toolbar_title.setTextColor(getResources().getColor(R.color.white));
        }

    }


    /**
     * Rebuilds the label row from taglist: clears old views, then inflates one items_tag view per
     * label, storing its index as the text view's tag and false as the row's tag.
     */
    private void initMarksView() {
        lin_tag.removeAllViews();
        for (int i = 0; i < taglist.size(); i++) {
            View inflate = View.inflate(this, R.layout.items_tag, null);
            TextView tv_tag_name = (TextView) inflate.findViewById(R.id.tv_tag_name);
            tv_tag_name.setText(taglist.get(i));
            tv_tag_name.setTag(i);
            inflate.setTag(false);
            lin_tag.addView(inflate);
        }
    }

    /**
     * Reloads the detail on every resume, so a purchase or collection change made on another
     * screen shows when the user comes back; each call opens a new loading dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
    }

    private void initOnClickListener() {
        ima_back.setOnClickListener(this);
        image_share.setOnClickListener(this);
        rela_Collect.setOnClickListener(this);
        rela_zhuanjiaDetail.setOnClickListener(this);
        rela_toShare.setOnClickListener(this);
        rela_topay.setOnClickListener(this);
        rela_yimai.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Branches on the clicked view id; every branch except back is guarded by
        // isFastDoubleClick.
        int viewId = view.getId();
        if (viewId == R.id.ima_back) {
            finish();
        } else if (viewId == R.id.image_share) {
            if (!isFastDoubleClick()) {
                // The top share icon, the share bar and the purchased bar all open the same share
                // dialog with the current earning amount and product key.
                WXShareDialog wxShareDialog = new WXShareDialog(mContext, zhuanprice, productSeq);
                wxShareDialog.show();
            }
        } else if (viewId == R.id.rela_toShare) {
            if (!isFastDoubleClick()) {
                WXShareDialog wxShareDialog = new WXShareDialog(mContext, zhuanprice, productSeq);
                wxShareDialog.show();
            }
        } else if (viewId == R.id.rela_yimai) {
            if (!isFastDoubleClick()) {
                WXShareDialog wxShareDialog = new WXShareDialog(mContext, zhuanprice, productSeq);
                wxShareDialog.show();
            }
        } else if (viewId == R.id.rela_topay) {
            // The payment screen always starts, but its bean, order type "A", teacher or expert
            // name, title and fuprice extras are added only once the detail has loaded.
            if (!isFastDoubleClick()) {
                Intent intent = new Intent(this, ToPayMentActivity.class);
                if (productDetailBean != null) {
                    intent.putExtra("bean", productDetailBean);
                    intent.putExtra("orderType", "A");
                    intent.putExtra("zname", zname);
                    intent.putExtra("zchenghao", zchenghao);
                    intent.putExtra("fuprice", fuprice + "");
                }
                startActivity(intent);
            }
        } else if (viewId == R.id.rela_Collect) {
            if (!isFastDoubleClick()) {
                // is_collect decides the direction; the matching callback later flips it and the
                // icon, so the UI changes only after the server answers.
                if (is_collect) {
                    deleteCollection();
                } else {
                    addCollection();
                }
            }
        } else if (viewId == R.id.rela_zhuanjiaDetail) {
            if (!isFastDoubleClick()) {
                // relationType "A" opens the teacher page with teacherSeq and "B" opens the expert
                // page with expertSeq; any other value leaves the click with no effect.
                if ("A".equals(relationType)) {
                    Intent intent = new Intent(this, TeacherInfoDetailActivity.class);
                    intent.putExtra("relationType", relationType);
                    intent.putExtra("teacherSeq", teacherSeq);
                    startActivity(intent);
                } else if ("B".equals(relationType)) {
                    Intent intent = new Intent(this, ExpertInfoDatailActivity.class);
                    intent.putExtra("relationType", relationType);
                    intent.putExtra("expertSeq", expertSeq);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        // Creates the view model on first use and reuses it after that. A request is sent only
        // when a loaded product has a non-empty key, and the answer arrives in AddCollectionNew.
        if (addCollectionNewViewModel == null) {
            addCollectionNewViewModel = new AddCollection_NewViewModel(this, this, this);
        }
        if (productDetailBean != null && !TextUtils.isEmpty(productDetailBean.getProductSeq())) {
            addCollectionNewViewModel.AddCollectionNew(productDetailBean.getProductSeq());
        }
    }

    /**
     * 取消收藏
     */
    private void deleteCollection() {
        // Creates the view model on first use; a request is sent only when collectionSeq is known,
        // and the answer arrives in onSuAdDeleteCollectionSuccess.
        if (deleteCollectionViewModel == null) {
            deleteCollectionViewModel = new DeleteCollectionViewModel(this, this, this);
        }
        if (!TextUtils.isEmpty(collectionSeq)) {
            deleteCollectionViewModel.DeleteCollection(collectionSeq);
        }
    }

    /**
     * 获取数据
     */
    public void getDetail() {


        // Creates the view model on first use. The loading dialog is shown only when a request is
        // actually sent, and it replaces any earlier dialog held in the field.
        if (getProductDetailViewModel == null) {
            getProductDetailViewModel = new GetProductDetailViewModel(this, this, this);
        }
        if (!TextUtils.isEmpty(productSeq)) {
            getProductDetailViewModel.GetProductDetail(productSeq);
            dialog = DialogUtils.showLoadingDialog(mContext);
        }
    }

    /**
     * Callback with the loaded product; a null bean only clears the stored field and leaves the
     * views as they were. Otherwise it fills the page in order: web content, purchase mode,
     * chapters, images, prices, sales count, collection state, then teacher or expert info.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void GetProductDetail(ProductDetailBean productDetailBean) {
        this.productDetailBean = productDetailBean;
        if (productDetailBean != null) {
            ProductMessage = productDetailBean.getProductMessage();
            if (!TextUtils.isEmpty(ProductMessage)) {
                // The product message is loaded as a URL into the WebView.
                mWebView.loadUrl(ProductMessage);
            }
            goumai = productDetailBean.getPurchasedBool();
            if (!TextUtils.isEmpty(goumai)) {
                if (goumai.equals("A")) {
                    toolbar_title.setText("");
                    rela_weigoumai.setVisibility(View.VISIBLE);
                    rela_weimai.setVisibility(View.VISIBLE);
                    rela_yimai.setVisibility(View.GONE);
                } else if (goumai.equals("B")) {
                    toolbar_title.setText("已购课程");
                    rela_weigoumai.setVisibility(View.GONE);
                    rela_weimai.setVisibility(View.GONE);
                    rela_yimai.setVisibility(View.VISIBLE);
                }

            }


            courseBean = productDetailBean.getCourseDetails();
            // Empties the previous load's chapters and refreshes the adapter before the field is
            // replaced with the new server list.
            if (courseChapterList != null) {
                courseChapterList.clear();
                muLuAdapter.notifyDataSetChanged();
            }
            courseChapterList = productDetailBean.getCourseChapterList();

            if (courseChapterList != null && courseChapterList.size() > 0) {
                // goumai must have been set above when chapters exist; each branch gives the
                // adapter the new chapters and rebuilds list for playback.
                if (goumai.equals("A")) {
                    muLuAdapter.setNewData(courseChapterList);
                    muLuAdapter.notifyDataSetChanged();
                    list.clear();
                    for (MuLuBean muLuBean : courseChapterList) {
                        // Keeps only audition "B" chapters, the same rule the click handler uses
                        // to allow playback before purchase.
                        if (muLuBean.getAuditions().equals("B")) {
                            list.add(muLuBean);

                        }
                    }

                } else if (goumai.equals("B")) {
                    // Switches the adapter into purchased display mode before the chapters are
                    // set.
                    muLuAdapter.setYiGou("yigou");
                    muLuAdapter.setNewData(courseChapterList);
                    muLuAdapter.notifyDataSetChanged();
                    list.clear();
                    for (MuLuBean muLuBean : courseChapterList) {
                        list.add(muLuBean);
                    }
                }
            }
            if (!TextUtils.isEmpty(productDetailBean.getProductImage())) {
                // The cover image is loaded twice: once as a bitmap blurred with radius 90 for the
                // background behind the header, and once center-cropped with rounded corners of 4
                // for ima_pic.
                Glide.with(mContext).load(productDetailBean.getProductImage()).asBitmap()
                        .placeholder(R.mipmap.default_fang_bg)//占位图
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                image_mao.setImageBitmap(Gsdfastblur.fastblur(KechengDetail_NewActivity.this, resource, 90));
                            }
                        });
                Glide.with(mContext).load(productDetailBean.getProductImage())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.mipmap.default_fang_bg)
                        .error(R.mipmap.default_jiao_error)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(ima_pic);
            }
            if (!TextUtils.isEmpty(productDetailBean.getProductName())) {
                tv_title.setText(productDetailBean.getProductName());
            }
            if (!TextUtils.isEmpty(productDetailBean.getProductSketch())) {
                tv_content.setText(productDetailBean.getProductSketch());

            }


            // A cached "uservip" value marks the user as VIP; it picks both the ratio key and
            // whether the earning row is shown.
            vip = ACache.get(mContext).getAsString("uservip");
            LogUtils.i("vip==详情==" + vip);
            if (!TextUtils.isEmpty(vip)) {
                // The cached ratio string is parsed as a double, so it must hold a number.
                bili = Double.parseDouble(ACache.get(mContext).getAsString("proportion"));
                lin_zhuan.setVisibility(View.VISIBLE);
            } else {
                bili = Double.parseDouble(ACache.get(mContext).getAsString("minProportion"));
                lin_zhuan.setVisibility(View.GONE);
            }
            LogUtils.i("vip==bili==" + bili);

            if (!TextUtils.isEmpty(productDetailBean.getProductPrice())) {
                tv_price.setText("￥" + productDetailBean.getProductPrice());
                BigDecimal bigDecimal = new BigDecimal(productDetailBean.getProductPrice());
                // The earning is price times ratio, rounded half-up to two places, and the VIP
                // price is price minus that earning. Price "99.00" with ratio 0.1 gives earning
                // 9.90 and VIP price 89.10, shown as "赚￥9.9" and "￥89.1" because doubleValue drops
                // the trailing zero.
                zhuanprice = bigDecimal.multiply(new BigDecimal(bili)).setScale(2, BigDecimal.ROUND_HALF_UP);
                zhuan_price.setText("赚￥" + zhuanprice.doubleValue());
                BigDecimal vipPrice = bigDecimal.subtract(zhuanprice).setScale(2, BigDecimal.ROUND_HALF_UP);
                vip_price.setText("￥" + vipPrice.doubleValue());

                //分享+省钱购
                if (!TextUtils.isEmpty(vip)) {
                    vipprice = vipPrice.doubleValue();
                    tv_goumaiinfo.setText("省钱购");
                    tv_shengprice.setText("立省￥" + zhuanprice.doubleValue());
                    tv_fenxianginfo.setText("分享赚");
                    tv_share_price.setText("立赚￥" + zhuanprice.doubleValue());
                    tv_share_price2.setText("分享立赚￥" + zhuanprice.doubleValue());
                    fuprice = vipprice;
                } else {
                    tv_goumaiinfo.setText("立即购");
                    tv_shengprice.setText("￥" + productDetailBean.getProductPrice());
                    tv_fenxianginfo.setText("分享");
                    tv_share_price.setText("会员赚￥" + zhuanprice.doubleValue());
                    tv_share_price2.setText("分享课程 会员可赚" + zhuanprice.doubleValue());
                    fuprice = Double.parseDouble(productDetailBean.getProductPrice());
                }
            }
            if (!TextUtils.isEmpty("" + productDetailBean.getSaleNum())) {
                // Shows the sales count followed by the purchased-by suffix.
                tv_yimaiCount.setText(productDetailBean.getSaleNum() + "人已购买");
            }
            collectionSeq = productDetailBean.getCollectionSeq();//收藏
            // Collection flag "A" means not collected and "B" means collected; any other value
            // leaves the icon and is_collect as they were.
            if (!TextUtils.isEmpty(productDetailBean.getCollectionBool())) {
                if ("A".equals(productDetailBean.getCollectionBool())) {
                    //未收藏
                    image_shouchang.setImageDrawable(getResources().getDrawable(R.mipmap.weishoucang));
                    tv_Collect.setText("收藏");
                    is_collect = false;
                } else if ("B".equals(productDetailBean.getCollectionBool())) {
                    //已收藏
                    image_shouchang.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                    tv_Collect.setText("已收藏");
                    is_collect = true;
                }
            }

            if (courseBean != null && !TextUtils.isEmpty(courseBean.getRelationType())) {
                // Clears the old labels first. teacherImage, the name and the title kept here are
                // later sent to VoiceActivity and the payment screen.
                taglist.clear();
                //课程所属团队ID教师A专家B
                relationType = courseBean.getRelationType();
                if (courseBean.getRelationType().equals("A")) {
                    teacherSeq = courseBean.getTeacherSeq();
                    teacherImage = courseBean.getTeacherHead();
                    if (!TextUtils.isEmpty(courseBean.getTeacherHead())) {
                        Glide.with(this).load(courseBean.getTeacherHead()).
                                fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200)
                                .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate()
                                .into(iv_head);
                    }
                    if (!TextUtils.isEmpty(courseBean.getTeacherName())) {
                        tv_name.setText(courseBean.getTeacherName());
                        zname = courseBean.getTeacherName();
                    }
                    if (!TextUtils.isEmpty(courseBean.getTeacherTit())) {
                        tv_tag.setText(courseBean.getTeacherTit());
                        zchenghao = courseBean.getTeacherTit();
                    }
                    if (!TextUtils.isEmpty(courseBean.getTeacherDir())) {
                        tv_jieshao.setText(courseBean.getTeacherDir());
                    }
                    if (!TextUtils.isEmpty(courseBean.getTeacherLabel())) {
                        // Labels arrive as one comma-separated string; "a,b" becomes two labels
                        // and two tag views.
                        taglist = new ArrayList<>(Arrays.asList(courseBean.getTeacherLabel().split(",")));
                        if (taglist.size() > 0) {
                            initMarksView();
                        }
                    }
                } else if (courseBean.getRelationType().equals("B")) {
                    expertSeq = courseBean.getExpertSeq();
                    teacherImage = courseBean.getExpertHead();
                    if (!TextUtils.isEmpty(courseBean.getExpertHead())) {
                        Glide.with(this).load(courseBean.getExpertHead()).fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200)
                                .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate()
                                .into(iv_head);
                    }
                    if (!TextUtils.isEmpty(courseBean.getExpertName())) {
                        tv_name.setText(courseBean.getExpertName());
                        zname = courseBean.getExpertName();
                    }
                    if (!TextUtils.isEmpty(courseBean.getExpertTit())) {
                        tv_tag.setText(courseBean.getExpertTit());
                        zchenghao = courseBean.getExpertTit();
                    }
                    if (!TextUtils.isEmpty(courseBean.getExpertDir())) {
                        tv_jieshao.setText(courseBean.getExpertDir());
                    }
                    if (!TextUtils.isEmpty(courseBean.getExpertLabel())) {
                        // The expert branch mirrors the teacher branch, reading the expert fields
                        // and storing expertSeq for the detail click.
                        taglist = new ArrayList<>(Arrays.asList(courseBean.getExpertLabel().split(",")));
                        if (taglist.size() > 0) {
                            initMarksView();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void AddCollectionNew(AddCollectBean addCollectBean) {
        // Only a result with a non-empty key counts as success; storing that key lets a later
        // click remove the collection.
        if (addCollectBean != null && !TextUtils.isEmpty(addCollectBean.getCollectionSeq())) {
            collectionSeq = addCollectBean.getCollectionSeq();
            is_collect = true;
            //已收藏
            image_shouchang.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
            tv_Collect.setText("已收藏");
        }
    }

    @Override
    public void onSuAdDeleteCollectionSuccess(boolean deleteCollectResult) {
        // A false result leaves the collected state and icon as they were.
        if (deleteCollectResult) {
            is_collect = false;
            //未收藏
            tv_Collect.setText("收藏");
            image_shouchang.setImageDrawable(getResources().getDrawable(R.mipmap.weishoucang));
        }
    }

    @Override
    public void requestComplete() {
        // Dismisses the loading dialog once the request finishes, if it is still showing.
        super.requestComplete();
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void requestError(String error_info) {
        // The error path dismisses the dialog as well, so a failed load does not leave it on
        // screen.
        super.requestError(error_info);
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
