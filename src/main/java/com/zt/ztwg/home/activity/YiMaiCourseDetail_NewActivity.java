/*
 * Shows the details of one purchased course, identified by the "courseSeq" intent extra. Each
 * onResume asks GetCourseDetailViewModel for the course, and the result comes back through the
 * GetCourseDetail callback. That callback loads the details URL into the WebView and fills the
 * chapter adapter and its copy in list. It also fills the header from the teacher or the expert
 * fields, depending on relationType. The fields it sets (relationType, teacherSeq, expertSeq,
 * teacherImage, list) are read later by the click handlers, so the chapter and header taps do
 * nothing useful until a response has arrived. Separately, a scroll listener switches the toolbar
 * between a transparent and a white look.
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
import com.zt.data.home.model.CourseDetailBean;
import com.zt.data.home.model.MuLuBean;
import com.zt.viewmodel.home.GetCourseDetailViewModel;
import com.zt.viewmodel.home.presenter.GetCourseDetailPresenter;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing GetCourseDetailPresenter lets the view model deliver the fetched course straight to
 * GetCourseDetail on this activity.
 */
public class YiMaiCourseDetail_NewActivity extends BaseActivity implements GetCourseDetailPresenter, View.OnClickListener {


    private ImageView ima_back;
    private ImageView image_share;
    private ImageView ima_pic;
    private ImageView image_mao;
    private TextView tv_title;
    private MyMoScrollView scroll_view;
    private ScrollWebView mWebView;
    private RecyclerView recy_mulu_list;
    private DetailMuLu_NewAdapter muLuAdapter;
    /**
     * Read once in onCreate; when it is null or empty, intNet never sends a request and the page
     * stays unfilled.
     */
    private String courseSeq;
    private GetCourseDetailViewModel getCourseDetailViewModel;
    private RelativeLayout toolbar;
    private TextView toolbar_title;
    private String ProductMessage;
    private RelativeLayout rela_maoboli;
    private android.widget.TextView tv_name;
    private android.widget.TextView tv_zhuanjiaChengHao;
    /**
     * Replaced by the response's own chapter list on each GetCourseDetail, so after the first
     * response it is the list the adapter holds.
     */
    private List<MuLuBean> courseChapterList = new ArrayList<>();
    private String expertSeq;
    private String teacherSeq;
    /**
     * Stays null until a response carries a non-empty relation type, and onClick compares it with
     * "A" and "B" to pick the detail page.
     */
    private String relationType;
    private RelativeLayout rela_deitail;
    /**
     * Activity-owned ArrayList copy of the chapters, sent whole to VoiceActivity; being an
     * ArrayList is what makes the Serializable cast in the click handler valid.
     */
    private List<MuLuBean> list = new ArrayList<>();
    /**
     * Holds the teacher or the expert head URL, whichever branch ran, so the player receives the
     * same picture as the header.
     */
    private String teacherImage;
    private CourseDetailBean courseDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_mai_course_detail__new, ToolBarType.NO);
        setSwipeBackEnable(false);
        courseSeq = getIntent().getStringExtra("courseSeq");
        inintView();
        initOnClickListener();
    }

    private void inintView() {
        toolbar_title = findViewById(R.id.toolbar_title);
        ima_back = findViewById(R.id.ima_back);
        image_share = findViewById(R.id.image_share);
        ima_pic = findViewById(R.id.ima_pic);
        tv_title = findViewById(R.id.tv_title);
        image_mao = findViewById(R.id.image_mao);
        scroll_view = findViewById(R.id.scroll_view);
        toolbar = findViewById(R.id.toolbar);
        mWebView = findViewById(R.id.mwebView);
        tv_name = findViewById(R.id.tv_name);
        tv_zhuanjiaChengHao = findViewById(R.id.tv_zhuanjiaChengHao);
        recy_mulu_list = findViewById(R.id.recy_mulu_list);
        rela_maoboli = findViewById(R.id.rela_maoboli);
        rela_deitail = findViewById(R.id.rela_deitail);
        recy_mulu_list = findViewById(R.id.recy_mulu_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_mulu_list.setLayoutManager(linearLayoutManager);
        // Disabling nested scrolling lets the enclosing scroll view move the chapter list together
        // with the rest of the page.
        recy_mulu_list.setNestedScrollingEnabled(false);
        muLuAdapter = new DetailMuLu_NewAdapter(mContext, R.layout.items_kechengdetail_mulu_new);
        recy_mulu_list.setAdapter(muLuAdapter);
        muLuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    // Only chapters with non-empty chapterContent open the player. The position is
                    // valid for list because list is rebuilt from the same chapters the adapter
                    // shows.
                    if (!TextUtils.isEmpty(muLuAdapter.getData().get(position).getChapterContent())) {
                        Intent intent = new Intent(mContext, VoiceActivity.class);
                        // The index travels as a string, e.g. the third row sends "2".
                        intent.putExtra("position", position + "");
                        intent.putExtra("url", (Serializable) list);
                        intent.putExtra("isform", "goumai");
                        intent.putExtra("teacherImage", teacherImage);
                        startActivity(intent);
                    }else {
                        ToastUtils.showShort(mContext,"该章节没有音频");
                    }
                }
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持js
        settings.setJavaScriptEnabled(true);
        //设置自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //不支持缩放
        settings.setSupportZoom(false);
        //隐藏原生的缩放控件
        settings.setBuiltInZoomControls(false);

        // Keeps every navigation inside this WebView: shouldOverrideUrlLoading loads the URL
        // itself and returns true, so no outside browser is opened.
        mWebView.setWebViewClient(new WebViewClient() { //重写WebViewClient类处理页面
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) //页面加载完毕之后
            {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) //当产生网页跳转，根据URL进行再分发处理
            {
                view.loadUrl(url); //显示到当前页面
                return true;
            }
        });
        scroll_view.setOnScrollistener(new MyMoScrollView.OnScrollistener() {
            @Override
            public void onScroll(int scrollX, int scrollY) {
                changeAphla(scrollX, scrollY);
            }
        });
    }

    /**
     * The toolbar look is decided by scrollY against a fixed 400. For example, 401 gives a white
     * bar with black back and share icons and black title text, while 400 or less gives a
     * transparent bar with white icons and title.
     */
    private void changeAphla(int scrollX, int scrollY) {
        int TitleHeigh = toolbar.getMeasuredHeight();
        int Maobolih = rela_maoboli.getMeasuredHeight();
        int[] location = new int[2];
        rela_maoboli.getLocationInWindow(location); //获取在当前窗口内的绝对坐标，含通知栏
        if (location[1] >= 0) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent_color));
        }
        if (scrollY > 400) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            ima_back.setImageDrawable(getResources().getDrawable(R.mipmap.ic_black));
            image_share.setImageDrawable(getResources().getDrawable(R.mipmap.share_icon_hei));
            toolbar_title.setTextColor(getResources().getColor(R.color.black_text));
        } else if (scrollY <= 400) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent_color));
            ima_back.setImageDrawable(getResources().getDrawable(R.mipmap.back_baise));
            image_share.setImageDrawable(getResources().getDrawable(R.mipmap.share_icon));
            toolbar_title.setTextColor(getResources().getColor(R.color.white));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning from the
        // player or another page reloads the course.
        intNet();
    }

    private void intNet() {
        // Created lazily on the first resume and reused by later requests.
        if (getCourseDetailViewModel == null) {
            getCourseDetailViewModel = new GetCourseDetailViewModel(this, this, this);
        }
        if (!TextUtils.isEmpty(courseSeq)) {
            getCourseDetailViewModel.GetCourseDetail(courseSeq);
        }
    }


    private void initOnClickListener() {
        ima_back.setOnClickListener(this);
        image_share.setOnClickListener(this);
        rela_deitail.setOnClickListener(this);
    }

    @Override
    public void GetCourseDetail(CourseDetailBean bean) {
        courseDetailBean = bean;
        if (bean != null) {
            //webivew 相关数据
            ProductMessage = bean.getCourseDetails();
            if (!TextUtils.isEmpty(ProductMessage)) {
                // The courseDetails value is used directly as the URL for the WebView.
                mWebView.loadUrl(ProductMessage);
            }
            //目录相关数据
            if (courseChapterList != null) {
                // After a first response, this list is the one handed to setNewData. Clearing it
                // and notifying empties the visible chapters before the new response's list takes
                // its place.
                courseChapterList.clear();
                muLuAdapter.notifyDataSetChanged();
            }
            courseChapterList = bean.getCourseChapterList();
            // When the response has no chapters, the adapter shows an empty list and the copied
            // list is left as it was.
            if (courseChapterList != null && courseChapterList.size() > 0) {
                // setYiGou is called with "yigou" before setNewData, so the adapter has that value
                // when the new rows bind.
                muLuAdapter.setYiGou("yigou");
                muLuAdapter.setNewData(courseChapterList);
                muLuAdapter.notifyDataSetChanged();
                // list is emptied and refilled element by element rather than made to point at the
                // response list, so it stays an ArrayList owned here.
                list.clear();
                for (MuLuBean muLuBean : courseChapterList) {
                    list.add(muLuBean);
                }
            }
            if (!TextUtils.isEmpty(bean.getCourseName())) {
                tv_title.setText(bean.getCourseName());//课程名称
            }


            // "A" fills the header from the teacher fields and "B" from the expert fields. Any
            // other value is stored but changes no view, and onClick then opens nothing.
            if (!TextUtils.isEmpty(bean.getRelationType())) {
                relationType = bean.getRelationType();
                if (bean.getRelationType().equals("A")) {
                    teacherSeq = bean.getTeacherSeq();
                    if (!TextUtils.isEmpty(bean.getTeacherHead())) {
                        teacherImage = bean.getTeacherHead();
                        // Loads the same head image twice. This first load fetches it as an
                        // original-size Bitmap, passes it through Gsdfastblur.fastblur and shows
                        // the result in image_mao.
                        Glide.with(mContext).load(bean.getTeacherHead())
                                .asBitmap()//强制Glide返回一个Bitmap对象
                                .placeholder(R.mipmap.default_fang_bg)
                                .dontAnimate()
                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                        image_mao.setImageBitmap(Gsdfastblur.fastblur(YiMaiCourseDetail_NewActivity.this, bitmap, 90));

                                    }
                                });
                        // This second load puts the image into ima_pic after CenterCrop and
                        // GlideRoundTransform; DiskCacheStrategy.RESULT caches the transformed
                        // image, not the source.
                        Glide.with(mContext).load(bean.getTeacherHead()).diskCacheStrategy(DiskCacheStrategy.RESULT).
                                placeholder(R.mipmap.default_fang_bg).error(R.mipmap.default_jiao_error)
                                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                                .into(ima_pic);
                    }

                    if (!TextUtils.isEmpty(bean.getTeacherName())) {
                        tv_name.setText(bean.getTeacherName());
                    }
                    if (!TextUtils.isEmpty(bean.getTeacherTit())) {
                        tv_zhuanjiaChengHao.setText(bean.getTeacherTit());
                    }
                } else if (bean.getRelationType().equals("B")) {
                    // Mirrors the teacher branch with the expert fields, and again stores the head
                    // URL in teacherImage.
                    expertSeq = bean.getExpertSeq();
                    if (!TextUtils.isEmpty(bean.getExpertHead())) {
                        teacherImage = bean.getExpertHead();
                        Glide.with(mContext).load(bean.getExpertHead())
                                .asBitmap()//强制Glide返回一个Bitmap对象
                                .placeholder(R.mipmap.default_fang_bg)
                                .dontAnimate()
                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                        image_mao.setImageBitmap(Gsdfastblur.fastblur(YiMaiCourseDetail_NewActivity.this, bitmap, 90));

                                    }
                                });
                        Glide.with(mContext).load(bean.getExpertHead()).diskCacheStrategy(DiskCacheStrategy.RESULT).
                                placeholder(R.mipmap.default_fang_bg).error(R.mipmap.default_jiao_error)
                                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                                .into(ima_pic);
                    }

                    if (!TextUtils.isEmpty(bean.getExpertName())) {
                        tv_name.setText(bean.getExpertName());
                    }
                    if (!TextUtils.isEmpty(bean.getExpertTit())) {
                        tv_zhuanjiaChengHao.setText(bean.getExpertTit());
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Back closes the page, share shows only a toast, and the header opens the teacher or
        // expert page chosen by relationType.
        switch (view.getId()){
            case R.id.ima_back:
                finish();
                break;
            case R.id.image_share:
                if (!isFastDoubleClick()) {
                    ToastUtils.showShort(mContext, "功能即将上线,敬请期待");
                }
                break;
            case  R.id.rela_deitail:
                if (!isFastDoubleClick()) {
                    // Comparing from the literal side keeps a null relationType, before any
                    // response, from throwing; the tap simply does nothing.
                    if ("A".equals(relationType)){
                        Intent intent = new Intent(YiMaiCourseDetail_NewActivity.this, TeacherInfoDetailActivity.class);
                        intent.putExtra("relationType", relationType);
                        intent.putExtra("teacherSeq", teacherSeq);
                        startActivity(intent);
                    }else if ("B".equals(relationType)){
                        Intent intent = new Intent(YiMaiCourseDetail_NewActivity.this, ExpertInfoDatailActivity.class);
                        intent.putExtra("relationType", relationType);
                        intent.putExtra("expertSeq", expertSeq);
                        startActivity(intent);
                    }
                }
                break;
        }

    }
}
