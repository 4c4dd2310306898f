/*
 * Shows the detail screen for one product, whose productSeq comes from the launching intent. Each
 * onResume calls getDetail, which asks GetProductDetailViewModel for the product and shows a
 * loading dialog. The view model answers through the GetProductDetail callback, which fills the
 * web view, the header images, the title, the chapter list and the teacher or expert block.
 * Tapping a chapter opens VoiceActivity with the whole chapter list and the tapped index, and the
 * scroll listener switches the overlaid toolbar between a transparent style and a white style.
 * relationType, teacherSeq, expertSeq and teacherImage are written by the callback and read later
 * by the click handlers, so tapping the teacher/expert block does nothing until a fetch has set
 * relationType.
 */
package com.zt.ztwg.home.activity;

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
import com.common.glideUtils.GlideRoundTransform;
import com.common.string.LogUtils;
import com.common.utils.DialogUtils;
import com.zt.data.home.model.CourseBean;
import com.zt.data.home.model.MuLuBean;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.viewmodel.home.GetProductDetailViewModel;
import com.zt.viewmodel.home.presenter.GetProductDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.expertzixun.activity.ExpertInfoDatailActivity;
import com.zt.ztwg.expertzixun.activity.TeacherInfoDetailActivity;
import com.zt.ztwg.home.adapter.DetailMuLu_NewAdapter;
import com.zt.ztwg.user.activity.VoiceActivity;
import com.zt.ztwg.utils.Gsdfastblur;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.MyMoScrollView;
import com.zt.ztwg.view.ScrollWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeChengDetail_LiBaoActivity extends BaseActivity implements GetProductDetailPresenter, View.OnClickListener {

    private ImageView ima_back, image_share, ima_pic, image_mao;//返回键  分享 顶部图片 顶部模糊图
    private LinearLayout lin_tag;
    private TextView tv_title, tv_content;//商品标题  简介
    private TextView toolbar_title, tv_yimaiCount, tv_name, tv_jieshao, tv_tag;//toolbar标题 已卖数量 专家姓名 专家介绍  专家标题
    private MyMoScrollView scroll_view; //滑动父布局
    private RelativeLayout toolbar, rela_maoboli, rela_zhuanjiaDetail; //双头布局 模糊图（便于计算） 查看老师详情布局
    private RecyclerView recy_mulu_list;//目录列表
    private ScrollWebView mWebView; //图文详情
    private CircleImageView iv_head;//专家头像


    private GetProductDetailViewModel getProductDetailViewModel;
    /**
     * productSeq is read from the intent in onCreate; teacherSeq or expertSeq is filled from the
     * course details and forwarded when the teacher/expert block is tapped.
     */
    private String productSeq, expertSeq, teacherSeq;
    private ProductDetailBean productDetailBean;
    private String ProductMessage;//图文详情的地址
    private CourseBean courseBean; //封装课程关联的东西（老师，专家）
    /**
     * relationType holds the "A" or "B" value from the course details and decides which detail
     * screen onClick opens; teacherImage holds whichever head URL was loaded and is also sent to
     * VoiceActivity.
     */
    private String relationType, teacherImage;//两种老师的相关信息

    private DetailMuLu_NewAdapter muLuAdapter; //目录适配器
    /**
     * courseChapterList points at the chapter list of the latest bean, while list is a separate
     * copy that is rebuilt on each response and handed to VoiceActivity.
     */
    private List<MuLuBean> courseChapterList = new ArrayList<>();
    private List<MuLuBean> list = new ArrayList<>();
    private String zname, zchenghao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_cheng_detail__li_bao, ToolBarType.NO);
        productSeq = getIntent().getStringExtra("productSeq");
        // The views must be looked up before initOnClickListener runs, because it calls
        // setOnClickListener on ima_back, image_share and rela_zhuanjiaDetail and would hit null
        // fields otherwise.
        inintView();
        initOnClickListener();

    }


    /**
     * 控件初始化
     */
    private void inintView() {
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        ima_back = (ImageView) findViewById(R.id.ima_back);
        image_share = (ImageView) findViewById(R.id.image_share);
        ima_pic = (ImageView) findViewById(R.id.ima_pic);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        image_mao = (ImageView) findViewById(R.id.image_mao);
        scroll_view = (MyMoScrollView) findViewById(R.id.scroll_view);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        mWebView = (ScrollWebView) findViewById(R.id.mwebView);
        tv_yimaiCount = (TextView) findViewById(R.id.tv_yimaiCount);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_head = (CircleImageView) findViewById(R.id.iv_head);
        lin_tag = (LinearLayout) findViewById(R.id.lin_tag);
        tv_jieshao = (TextView) findViewById(R.id.tv_jieshao);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        recy_mulu_list = (RecyclerView) findViewById(R.id.recy_mulu_list);
        rela_maoboli = (RelativeLayout) findViewById(R.id.rela_maoboli);
        rela_zhuanjiaDetail = (RelativeLayout) findViewById(R.id.rela_zhuanjiaDetail);
        recy_mulu_list = (RecyclerView) findViewById(R.id.recy_mulu_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_mulu_list.setLayoutManager(layoutManager);
        // With nested scrolling off, the chapter list scrolls together with the outer scroll view
        // instead of taking the gesture itself.
        recy_mulu_list.setNestedScrollingEnabled(false);
        muLuAdapter = new DetailMuLu_NewAdapter(mContext, R.layout.items_kechengdetail_mulu_new);
        recy_mulu_list.setAdapter(muLuAdapter);
        //目录列表条目点击事件
        muLuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while isFastDoubleClick() returns true.
                if (!isFastDoubleClick()) {
                    // Only chapters with a non-empty chapterContent open the player; the rest show
                    // a toast instead.
                    if (!TextUtils.isEmpty(muLuAdapter.getData().get(position).getChapterContent())) {
                        Intent intent = new Intent(mContext, VoiceActivity.class);
                        // The position goes out as a String. It indexes into list because list and
                        // the adapter's copy are built from the same chapter list in the same
                        // order, so position 2 here is list.get(2).
                        intent.putExtra("position", "" + position);
                        // The ArrayList is passed as a Serializable extra, which only works if
                        // each MuLuBean in it can be serialized as well.
                        intent.putExtra("url", (Serializable) list);
                        intent.putExtra("isform", "goumai");
                        intent.putExtra("teacherImage", teacherImage);
                        LogUtils.i("aaa==" + teacherImage);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(mContext, "该章节没有音频");
                    }
                }
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // The page is laid out in a single column and fitted to the screen width through overview
        // mode, with JavaScript on and both pinch zoom and zoom controls off.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);// 设置是否支持缩放
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links clicked inside the page are loaded into this same WebView, and returning
                // true tells the WebView that the host has handled the URL.
                view.loadUrl(url);
                return true;
            }
        });


        scroll_view.setOnScrollistener(new MyMoScrollView.OnScrollistener() {
            @Override
            public void onScroll(int l, int t) {
                // Both offsets are passed on each time the scroll view reports a scroll.
                changeAphla(l, t);
            }
        });
    }


    /**
     * 设置双头布局透明度
     */
    private void changeAphla(int l, int t) {
        // The toolbar style is set again on every scroll event. loc receives the window position
        // of the blurred header block, and loc[1] is its y coordinate.
        int heigth = toolbar.getMeasuredHeight();
        int imageHeight = rela_maoboli.getMeasuredHeight();
        int loc[] = new int[2];
        rela_maoboli.getLocationInWindow(loc);
        if (loc[1] >= 0) {
            //模糊图未滑出顶部 头部透明
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent_color));//透明色
        }
        // Only t decides the final style. For example, t = 401 gives a white toolbar with dark
        // back and share icons and black title text, while t = 400 or any smaller value gives a
        // transparent toolbar with white icons and white title text.
        if (t > 400) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.white));//白色
            ima_back.setImageDrawable(getResources().getDrawable(R.mipmap.ic_black));
            image_share.setImageDrawable(getResources().getDrawable(R.mipmap.share_icon_hei));
            toolbar_title.setTextColor(getResources().getColor(R.color.black_text));
        } else if (t <= 400) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent_color));//透明色
            ima_back.setImageDrawable(getResources().getDrawable(R.mipmap.back_baise));
            image_share.setImageDrawable(getResources().getDrawable(R.mipmap.share_icon));
            toolbar_title.setTextColor(getResources().getColor(R.color.white));
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, so coming back from VoiceActivity or a
        // teacher page reloads the data and shows the loading dialog again.
        getDetail();
    }


    private void initOnClickListener() {
        ima_back.setOnClickListener(this);
        image_share.setOnClickListener(this);
        rela_zhuanjiaDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ima_back:
                finish();
                break;
            case R.id.image_share:
                if (!isFastDoubleClick()) {
                    // Sharing only shows a toast here.
                    ToastUtils.showShort(mContext, "功能即将上线,敬请期待");
                }
                break;
            case R.id.rela_zhuanjiaDetail:
                if (!isFastDoubleClick()) {
                    if (!isFastDoubleClick()) {
                        // "A" opens TeacherInfoDetailActivity with teacherSeq, and "B" opens
                        // ExpertInfoDatailActivity with expertSeq. Any other value, including null
                        // before the first response, opens nothing.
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

                break;
        }
    }


    /**
     * 获取详情
     */
    public void getDetail() {
        // The view model is created on the first call and reused on every later resume.
        if (getProductDetailViewModel == null) {
            getProductDetailViewModel = new GetProductDetailViewModel(this, this, this);
        }
        // If productSeq is empty, no request is sent and no loading dialog appears.
        if (!TextUtils.isEmpty(productSeq)) {
            getProductDetailViewModel.GetProductDetail(productSeq);
            // The loading dialog is stored in the inherited dialog field right after the request
            // is sent.
            dialog = DialogUtils.showLoadingDialog(mContext);
        }
    }


    @Override
    public void GetProductDetail(ProductDetailBean productDetail) {
        productDetailBean = productDetail;
        // A null response changes nothing, so the screen keeps whatever the previous response
        // showed.
        if (productDetailBean != null) {
            ProductMessage = productDetailBean.getProductMessage();
            //图文详情(加载)
            if (!TextUtils.isEmpty(ProductMessage)) {
                // The product message is loaded as a URL and not as inline HTML.
                mWebView.loadUrl(ProductMessage);
            }
            courseBean = productDetailBean.getCourseDetails();//封装课程的东西（老师，专家）
            if (courseChapterList != null) {
                courseChapterList.clear();
            }
            courseChapterList = productDetailBean.getCourseChapterList();//课程目录
            // When the new chapter list is null or empty, the adapter and list keep their previous
            // contents.
            if (courseChapterList != null && courseChapterList.size() > 0) {
                muLuAdapter.setYiGou("yigou");
                // The adapter is given its own copy, so calling clear() on courseChapterList when
                // the next response arrives does not empty the rows on screen.
                muLuAdapter.setNewData(new ArrayList<MuLuBean>(courseChapterList));
                muLuAdapter.notifyDataSetChanged();
                // list is emptied and refilled in chapter order so that the indices sent to
                // VoiceActivity match the adapter positions.
                list.clear();
                for (MuLuBean msg : courseChapterList) {
                    list.add(msg);
                }
            }

            //背景图
            if (!TextUtils.isEmpty(productDetailBean.getProductImage())) {
                // The first load decodes the image as a full-size bitmap, and the bitmap returned
                // by Gsdfastblur.fastblur is shown in image_mao.
                Glide.with(mContext).load(productDetailBean.getProductImage()).asBitmap().placeholder(R.mipmap.default_fang_bg).
                        dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        image_mao.setImageBitmap(Gsdfastblur.fastblur(KeChengDetail_LiBaoActivity.this, bitmap, 90));
                    }
                });
                //顶部图片
                Glide.with(mContext)
                        .load(productDetailBean.getProductImage())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.mipmap.default_fang_bg)
                        .error(R.mipmap.default_jiao_error).
                        transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).
                        into(ima_pic);
            }

            //标题
            if (!TextUtils.isEmpty(productDetailBean.getProductName())) {
                tv_title.setText(productDetailBean.getProductName());
            }
            //简介
            if (!TextUtils.isEmpty(productDetailBean.getProductSketch())) {
                tv_content.setText(productDetailBean.getProductSketch());
            }
            //已购买的人数
            if (!TextUtils.isEmpty(productDetailBean.getSaleNum() + "")) {
                tv_yimaiCount.setText(productDetailBean.getSaleNum() + "人已购买");
            }

            //老师/专家信息  分两种
            if (courseBean != null && !TextUtils.isEmpty(courseBean.getRelationType())) {
                //taglist 为老师或者专家的标签
                taglist.clear();
                // relationType is saved here for onClick. Calling equals on getRelationType() is
                // done only after the check above has ruled out null and empty.
                relationType = courseBean.getRelationType();
                if (courseBean.getRelationType().equals("A")) {
                    teacherSeq = courseBean.getTeacherSeq();
                    if (!TextUtils.isEmpty(courseBean.getTeacherHead())) {//老师头像
                        teacherImage = courseBean.getTeacherHead();
                        // The head image is requested at 200×200 and fit-centered, while
                        // DiskCacheStrategy.SOURCE caches the original download. The placeholder
                        // also serves as the error image.
                        Glide.with(this).load(courseBean.getTeacherHead())
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .override(200, 200)
                                .placeholder(R.mipmap.wode_touxiang)
                                .error(R.mipmap.wode_touxiang)
                                .dontAnimate()
                                .into(iv_head);
                    }
                    if (!TextUtils.isEmpty(courseBean.getTeacherName())) {
                        tv_name.setText(courseBean.getTeacherName());//老师姓名
                        zname = courseBean.getTeacherName();
                    }
                    if (!TextUtils.isEmpty(courseBean.getTeacherTit())) {
                        tv_tag.setText(courseBean.getTeacherTit());//老师称号
                        zchenghao = courseBean.getTeacherTit();
                    }
                    if (!TextUtils.isEmpty(courseBean.getTeacherDir())) {
                        tv_jieshao.setText(courseBean.getTeacherDir());//老师简介
                    }
                    if (!TextUtils.isEmpty(courseBean.getTeacherLabel())) {
                        // A label string such as "x,y" becomes the two tags "x" and "y". The list
                        // is copied into an ArrayList because the fixed-size list from
                        // Arrays.asList would throw on the taglist.clear() made by the next
                        // response.
                        taglist = new ArrayList<String>(Arrays.asList(courseBean.getTeacherLabel().split(",")));//老师标签
                        if (taglist.size() > 0) {
                            initMarksView();
                        }

                    }

                } else if (courseBean.getRelationType().equals("B")) {
                    // This branch mirrors the "A" branch, using the expert fields and storing
                    // expertSeq instead of teacherSeq.
                    expertSeq = courseBean.getExpertSeq();

                    if (!TextUtils.isEmpty(courseBean.getExpertHead())) {
                        teacherImage = courseBean.getExpertHead();
                        Glide.with(this).load(courseBean.getExpertHead())
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .override(200, 200)
                                .placeholder(R.mipmap.wode_touxiang)
                                .error(R.mipmap.wode_touxiang)
                                .dontAnimate()
                                .into(iv_head);
                    }

                    if (!TextUtils.isEmpty(courseBean.getExpertName())) {
                        tv_name.setText(courseBean.getExpertName());//专家名字
                        zname = courseBean.getExpertName();
                    }

                    if (!TextUtils.isEmpty(courseBean.getExpertTit())) {
                        tv_tag.setText(courseBean.getExpertTit());//专家称号
                        zchenghao = courseBean.getExpertTit();
                    }

                    if (!TextUtils.isEmpty(courseBean.getExpertDir())) {
                        tv_jieshao.setText(courseBean.getExpertDir());//专家简介
                    }

                    if (!TextUtils.isEmpty(courseBean.getExpertLabel())) {
                        taglist = new ArrayList<String>(Arrays.asList(courseBean.getExpertLabel().split(",")));//专家标签
                        if (taglist.size() > 0) {
                            initMarksView();

                        }
                    }
                }
            }


        }

    }

    /**
     * 老师/专家 标签
     */
    List<String> taglist = new ArrayList<>();

    /**
     * Rebuilds the tag row from taglist: it removes the old tag views first so that repeated
     * responses do not stack rows, then inflates one items_tag view per entry in list order. Each
     * TextView is tagged with its index and each row view with false.
     */
    private void initMarksView() {
        //添加标签
        lin_tag.removeAllViews();
        for (int i = 0; i < taglist.size(); i++) {
            View tagView = View.inflate(this, R.layout.items_tag, null);
            TextView tv = (TextView) tagView.findViewById(R.id.tv_tag_name);
            tv.setText(taglist.get(i));
            tv.setTag(i);
            tagView.setTag(false);
            lin_tag.addView(tagView);
        }

    }

}
