/*
 * Lets the user invite others either to become a member or to download the app. The `type` extra
 * chooses the toolbar title, the header image, and which invite button is visible. Tapping that
 * button asks the view model for share data with a matching share type. The reply in
 * `YaoQingShare` stores the title, message, and link, and opens the share panel. The panel's
 * buttons share that content to WeChat or WeChat Moments, copy the link to the clipboard, or close
 * the panel.
 */
package com.zt.ztwg.home.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.umengshare.UmengShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zt.data.home.model.YaoQingShareBean;
import com.zt.viewmodel.home.YaoQingShareViewModel;
import com.zt.viewmodel.home.presenter.YaoQingSharePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;

/** 邀请别人
 */
public class InviteOtherActivity extends BaseActivity implements YaoQingSharePresenter,View.OnClickListener {
    private ClipData mClipData;
    private ClipboardManager mClipboardManager;
    private YaoQingShareViewModel yaoQingShareViewModel;
    private String type="";//type=“huiyuan”，邀请会员;type=“download”，邀请下载
    private RelativeLayout rela_yaoqingHuiyuan,rela_yaoqingXiazai,rela_bg,rela_cancel;
    private LinearLayout lin_share,lin_weixin,lin_pengyouquan,lin_lianjie;
    private ImageView image_top;
    /**
     * `shareType` is the key sent to the view model. `title`, `content`, and `shareUrl` stay null
     * until the first non-null share reply arrives.
     */
    private String shareType,title,content,shareUrl;
    private TextView tv_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_other);
        type=getIntent().getStringExtra("type");
        // The `type` extra must be present. Any value other than the two handled here leaves the
        // default toolbar title.
        if (type.equals("huiyuan")){
            getToolBarHelper().setToolbarTitle("邀请会员");
        }else if (type.equals("download")){
            getToolBarHelper().setToolbarTitle("邀请好友下载");
        }
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The activity is passed as the context, as the presenter that receives `YaoQingShare`,
        // and as the third argument.
        yaoQingShareViewModel=new YaoQingShareViewModel(this,this,this);
        rela_yaoqingHuiyuan= (RelativeLayout) findViewById(R.id.rela_yaoqingHuiyuan);
        rela_yaoqingXiazai= (RelativeLayout) findViewById(R.id.rela_yaoqingXiazai);
        rela_bg= (RelativeLayout) findViewById(R.id.rela_bg);
        lin_share= (LinearLayout) findViewById(R.id.lin_share);
        rela_cancel= (RelativeLayout) findViewById(R.id.rela_cancel);
        image_top= (ImageView) findViewById(R.id.image_top);
        lin_weixin= (LinearLayout) findViewById(R.id.lin_weixin);
        lin_pengyouquan= (LinearLayout) findViewById(R.id.lin_pengyouquan);
        lin_lianjie= (LinearLayout) findViewById(R.id.lin_lianjie);
        tv_type= (TextView) findViewById(R.id.tv_type);
        // For an unknown type, neither visibility is changed, so both buttons keep their layout
        // defaults.
        if (type.equals("huiyuan")){
            image_top.setImageDrawable(getResources().getDrawable(R.mipmap.yaoqing_top_huiyuan));
            rela_yaoqingHuiyuan.setVisibility(View.VISIBLE);
            rela_yaoqingXiazai.setVisibility(View.GONE);
        }else if (type.equals("download")){
            image_top.setImageDrawable(getResources().getDrawable(R.mipmap.yaoqing_top_xiazai));
            rela_yaoqingHuiyuan.setVisibility(View.GONE);
            rela_yaoqingXiazai.setVisibility(View.VISIBLE);
        }
    }

    private void intitOnClickListener() {
        rela_yaoqingHuiyuan.setOnClickListener(this);
        rela_yaoqingXiazai.setOnClickListener(this);
        rela_cancel.setOnClickListener(this);
        lin_weixin.setOnClickListener(this);
        lin_pengyouquan.setOnClickListener(this);
        lin_lianjie.setOnClickListener(this);
    }

    @Override
    public void YaoQingShare(YaoQingShareBean yaoQingShareBean) {
        // A null reply leaves the panel hidden and keeps any previously stored share fields.
        if (yaoQingShareBean!=null){
            rela_bg.setVisibility(View.VISIBLE);
            lin_share.setVisibility(View.VISIBLE);
            title=yaoQingShareBean.getShareTit();
            content=yaoQingShareBean.getShareMsg();
            shareUrl= yaoQingShareBean.getShareUrl();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rela_yaoqingHuiyuan:
                // The request is skipped when `isFastDoubleClick` reports a rapid repeat, so one
                // tap sends at most one request.
                if (!isFastDoubleClick()){
                    tv_type.setText("邀请好友成为会员");
                    // The membership invite sends `level` as its share type, not the `huiyuan`
                    // value of the intent extra.
                    shareType = "level";
                    yaoQingShareViewModel.YaoQingShare(shareType);
                }
                break;
            case R.id.rela_yaoqingXiazai:
                if (!isFastDoubleClick()){
                    tv_type.setText("邀请好友下载优智滕App");
                    shareType = "download";
                    yaoQingShareViewModel.YaoQingShare(shareType);
                }
                break;
            case R.id.rela_cancel:
                // Closing hides the overlay and the panel but keeps the stored share fields for
                // the next time the panel opens.
                rela_bg.setVisibility(View.GONE);
                lin_share.setVisibility(View.GONE);
                break;
            case R.id.lin_weixin:
                // Shares the stored title, message, and link, with an empty last argument.
                UmengShareUtil.Builder(mContext)
                        .initListener()
                        .initShareAction(SHARE_MEDIA.WEIXIN, title, content, shareUrl, "")
                        .share();
                break;
            case R.id.lin_pengyouquan:
                UmengShareUtil.Builder(mContext)
                        .initListener()
                        .initShareAction(SHARE_MEDIA.WEIXIN_CIRCLE, title, content, shareUrl, "")
                        .share();
                break;
            case R.id.lin_lianjie:
                // Puts the share link on the clipboard as plain text under a fixed label.
                mClipData = ClipData.newPlainText("Simple test", shareUrl);
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showShort(mContext,"复制成功");
                break;
        }
    }
}
