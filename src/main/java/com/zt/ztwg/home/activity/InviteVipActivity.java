/*
 * Shows a horizontally swiped gallery of invitation posters and lets the user send the chosen one
 * to a WeChat chat, post it to Moments, or save it to the gallery. onCreate builds the views, then
 * asks YaoQingShareViewModel for poster data with shareType "level", and the result comes back
 * through YaoQingShare, which refills the poster list and stores shareUrl. A button tap records
 * the chosen action in isClick, passes the scroll-tracked position to the adapter and refreshes
 * it; onBitmapChange then acts on the bitmap it receives according to isClick. A one-time tip
 * overlay stays hidden after the user closes it, because that choice is stored in the ACache store
 * "ztwg_data".
 */
package com.zt.ztwg.home.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.sys.SystemUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zt.data.home.model.HaiBaoBean;
import com.zt.data.home.model.YaoQingShareBean;
import com.zt.viewmodel.home.YaoQingShareViewModel;
import com.zt.viewmodel.home.presenter.YaoQingSharePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.adapter.PhotoAdapter;
import com.zt.ztwg.utils.ScreenUtils;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.gallery.ScalableCardHelper;
import com.zt.ztwg.wxapi.Util;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 邀请vip
 */
public class InviteVipActivity extends BaseActivity implements ScalableCardHelper.OnPageChangeListener, YaoQingSharePresenter, View.OnClickListener, PhotoAdapter.OnChangeBitmapListener {
    private final int[] PHTOTS = new int[]{};
    private RecyclerView rv_photo_list;
    private PhotoAdapter photoAdapter;
    private LinearLayout lin_weixin;
    private LinearLayout lin_pengyouquan;
    private LinearLayout lin_baocun;
    private ImageView image_guanbi;
    private RelativeLayout rela_tishi;
    /**
     * Edge length in pixels of the square thumbnail attached to shared images; the poster is
     * stretched to 150x150 whatever its aspect ratio.
     */
    int THUMB_SIZE = 150;
    String shareType = "level";
    private IWXAPI api;
    private YaoQingShareViewModel yaoQingShareViewModel;
    /**
     * Set in onBitmapChange just before shareTuPain reads it, so it matches the share button that
     * was tapped last.
     */
    private int mTargetScene;
    private String shareUrl;
    /**
     * Holds "wenxin", "pengyouquan" or "baocun" from the last accepted button tap; it is never
     * cleared, so any later bitmap callback repeats that action.
     */
    private String isClick;
    private ACache firstEnterCache;
    /**
     * True once the tip overlay has been closed; read from the "noColse" cache key at startup.
     */
    boolean noFirstEnter;
    private String spreadCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_vip);
        getToolBarHelper().setToolbarTitle("我的专属邀请海报");
        setSwipeBackEnable(false);
        firstEnterCache = ACache.get(this, "ztwg_data");
        // Must be read before intitView, which uses it to decide whether rela_tishi is shown.
        noFirstEnter = firstEnterCache.getAsBoolean("noColse");
        intitView();
        // Runs after intitView so photoAdapter already exists when the response callback refreshes
        // it.
        intGetMa();
        intitOnClickListener();
    }

    private void intitView() {
        spreadCode = getIntent().getStringExtra("spreadCode");
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        //海报轮播图
        rv_photo_list = (RecyclerView) findViewById(R.id.rv_photo_list);
        // The scroll listener below casts the layout manager back to LinearLayoutManager, so the
        // manager set here must stay that type.
        rv_photo_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        //如果屏幕是全面屏调适
        if (ScreenUtils.getScreenHeight(mContext) * 1.0 / ScreenUtils.getScreenWidth(mContext) > 1.84) {
            int height = ScreenUtils.getScreenHeight(mContext);

            LogUtils.i("-----走不走啊height0=" + height);

            // Heights from 2035 to 2040 inclusive match neither branch and keep the default
            // margin.
            if (height > 1440 && height < 2035) {
                LogUtils.i("-----走不走啊0");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv_photo_list.getLayoutParams();
                layoutParams.setMargins(0, 200, 0, 0);
                rv_photo_list.setLayoutParams(layoutParams);
            } else if (height > 2040) {
                LogUtils.i("-------走不走啊0>2035");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv_photo_list.getLayoutParams();
                layoutParams.setMargins(0, 200, 0, 0);
                rv_photo_list.setLayoutParams(layoutParams);
            }
        } else {
            LogUtils.i("------走不走啊0height2=" + ScreenUtils.getScreenHeight(mContext));
        }

        // The adapter receives the same list instance that YaoQingShare later clears and refills,
        // so it starts empty and no new adapter is needed when data arrives.
        photoAdapter = new PhotoAdapter(mContext, list, spreadCode);
        rv_photo_list.setAdapter(photoAdapter);

        new ScalableCardHelper(this).attachToRecyclerView(rv_photo_list);
        photoAdapter.setOnChangeBitmapListener(this);
        LogUtils.i("新的postion000=" + position);
        //控制滑动
        rv_photo_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Position is only updated when scrolling stops, so a tap during a fling uses the
                // last settled item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止时执行的动作
                    //拿到第一个显示的View的position
                    position = 0;
                    //获取到LayoutManager
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible, and
                    // that value is passed to the adapter unchanged on the next button tap.
                    position = layoutManager.findFirstCompletelyVisibleItemPosition();//返回屏幕中完全可见的第一个子View在Adapter中的位置

                    LogUtils.i("显示的postion=" + position);
                }
            }
        });
        //底部图标
        lin_weixin = (LinearLayout) findViewById(R.id.lin_weixin);
        lin_pengyouquan = (LinearLayout) findViewById(R.id.lin_pengyouquan);
        lin_baocun = (LinearLayout) findViewById(R.id.lin_baocun);
        image_guanbi = (ImageView) findViewById(R.id.image_guanbi);
        rela_tishi = (RelativeLayout) findViewById(R.id.rela_tishi);

        // The overlay shows until the close icon is tapped, after which the stored flag hides it
        // on later launches.
        if (!noFirstEnter) {   //没点过，就显示
            rela_tishi.setVisibility(View.VISIBLE);
        } else {
            rela_tishi.setVisibility(View.GONE);
        }

    }

    private void intitOnClickListener() {
        lin_weixin.setOnClickListener(this);
        lin_pengyouquan.setOnClickListener(this);
        lin_baocun.setOnClickListener(this);
        image_guanbi.setOnClickListener(this);
    }

    private void intGetMa() {
        // Created once and reused on later calls.
        if (yaoQingShareViewModel == null) {
            this.yaoQingShareViewModel = new YaoQingShareViewModel(mContext, this, this);
        }
        this.yaoQingShareViewModel.YaoQingShare(shareType);
    }

    /**
     * Enables and builds the view's drawing cache, then returns a new bitmap created from it; the
     * cache remains enabled on the view afterwards.
     */
    public static Bitmap getScreenshot(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        return bitmap;
    }

    /**
     * Page changes from ScalableCardHelper are ignored; the chosen poster index comes from the
     * scroll listener instead.
     */
    @Override
    public void onPageSelected(int position) {
    }

    //--------------------------海报实体类返回
    List<HaiBaoBean> list = new ArrayList<>();
    private int position = 0;

    @Override
    public void YaoQingShare(YaoQingShareBean response) {
        // A null response leaves the list and shareUrl unchanged, so the share buttons keep
        // showing the error toast while shareUrl is empty.
        if (response != null) {
            shareUrl = response.getShareUrl();
            // Cleared and refilled in place rather than replaced, keeping the instance given to
            // the adapter constructor; the adapter is refreshed only when at least one poster came
            // back.
            list.clear();
            list.addAll(response.getPosterList());
            if (list != null && list.size() > 0) {
                photoAdapter.setUrl(shareUrl);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_weixin:
                if (!isFastDoubleClick()) {
                    // An empty shareUrl means no successful response yet, so no action is recorded
                    // and a toast asks the user to reopen the screen.
                    if (!TextUtils.isEmpty(shareUrl)) {
                        isClick = "wenxin";
                        // isClick is set before the adapter is refreshed with the selected
                        // position, so onBitmapChange can tell which action to perform with the
                        // bitmap it receives.
                        photoAdapter.setPotion(position);
                        photoAdapter.notifyDataSetChanged();

                        LogUtils.i("点了啊");
                    } else {
                        ToastUtils.showShort(mContext, "异常,请重新进入生成海报");
                    }
                }
                break;
            case R.id.lin_pengyouquan:
                if (!isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(shareUrl)) {
                        isClick = "pengyouquan";
                        photoAdapter.setPotion(position);
                        photoAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(mContext, "异常,请重新进入生成海报");
                    }
                }
                break;
            case R.id.lin_baocun:
                if (!isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(shareUrl)) {
                        isClick = "baocun";
                        photoAdapter.setPotion(position);
                        photoAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(mContext, "异常,请重新进入生成海报");
                    }
                }
                break;
            case R.id.image_guanbi:
                if (!isFastDoubleClick()) {
                    rela_tishi.setVisibility(View.GONE);
                    // Storing true under "noColse" keeps the overlay hidden on later visits.
                    firstEnterCache.put("noColse", true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBitmapChange(final Bitmap bitmap) {

        // A null bitmap is ignored, and nothing is shared or saved.
        if (bitmap != null) {
            if ("wenxin".equals(isClick)) {
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                //分享海报
                shareTuPain(bitmap);
            } else if ("pengyouquan".equals(isClick)) {
                mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                //分享海报
                shareTuPain(bitmap);
            } else if ("baocun".equals(isClick)) {
                // RxPermissions emits true only if both storage permissions are granted; otherwise
                // a toast asks the user to enable them.
                new RxPermissions(InviteVipActivity.this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    try {
                                        // Only a successful save shows a toast; a false result or
                                        // a caught SecurityException ends without any message.
                                        boolean isSaves = SystemUtil.saveImageToGallery(InviteVipActivity.this, bitmap);
                                        if (isSaves) {
                                            ToastUtils.showLong(InviteVipActivity.this, "图片已保存");
                                        }
                                    } catch (SecurityException s) {

                                    }
                                } else {
                                    ToastUtils.showShort(mContext, "请开启相关权限");
                                }
                            }
                        });
            }
        }
    }

    public void shareTuPain(Bitmap bitmap) {
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is scaled before recycle because a recycled bitmap's pixels can no longer
        // be read; the caller's bitmap is unusable after this method returns.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "img" followed by the current time in milliseconds, so requests
        // sent at different milliseconds get distinct tags.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }


    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count as a string; otherwise the type is put in
        // front of the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


}
