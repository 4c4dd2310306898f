/*
 * Screen that completes an account binding with an invitation code, opened with openId and unionId
 * extras. On open it queries the relation stored for the unionId. ChaXunRelationBeanInfo then
 * either shows the referrer's name, code and avatar and prefills the code, or shows the empty
 * entry panel. The login button submits openId, unionId and the entered code through
 * BindSupViewModel behind a loading dialog. logInUserInfo then rewrites the cached session,
 * registers the user's push tag and opens HomeActivity, following the same steps as
 * BindPhoneActivity's success branch.
 */
package com.zt.ztwg.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.common.utils.DialogUtils;
import com.zt.data.user.model.LoginInPyBean;
import com.zt.data.user.model.RelationBean;
import com.zt.viewmodel.user.BindSupViewModel;
import com.zt.viewmodel.user.QueeryRelationViewModel;
import com.zt.viewmodel.user.presenter.LogInPyPresenter;
import com.zt.viewmodel.user.presenter.QueryRelationPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.jpush.TagAliasOperatorHelper;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContainsEmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.Set;

public class BindSupSpreadActivity extends BaseActivity implements View.OnClickListener, QueryRelationPresenter, LogInPyPresenter {

    private TextView tv_update,tv_name,tv_yaoqing_code;
    private RelativeLayout btn_login,rela_you,rela_wu;
    private CircleImageView iv_head;
    private ContainsEmojiEditText edit_code;
    /**
     * spreadCode holds the code to submit, and userSeq holds the referrer's id from the query.
     * youTuijian is set to "1" when a referrer was found and to "0" otherwise.
     */
    private String spreadCode,userSeq,youTuijian,openId,unionid;
    protected Dialog dialog;
    private QueeryRelationViewModel queeryRelationViewModel;
    private BindSupViewModel bindSupViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_sup_spread);
        setSwipeBackEnable(false);
        getToolBarHelper().setToolbarTitle("邀请码");
        intinView();
        initOnClickListener();
    }


    private void intinView() {
        // The extras are read here, before the relation query that needs unionid.
        openId = getIntent().getStringExtra("openId");
        unionid = getIntent().getStringExtra("unionId");
        if (queeryRelationViewModel == null) {
            queeryRelationViewModel = new QueeryRelationViewModel(this, this, this);
        }
        // ChaXunRelationBeanInfo writes to the views looked up on the following lines.
        queeryRelationViewModel.QueeryRelation(unionid);
        tv_update = (TextView)findViewById(R.id.tv_update);
        btn_login = (RelativeLayout) findViewById(R.id.btn_login);
        rela_you = (RelativeLayout) findViewById(R.id.rela_you);
        iv_head= (CircleImageView)findViewById(R.id.iv_head);
        tv_name= (TextView)findViewById(R.id.tv_name);
        tv_yaoqing_code= (TextView)findViewById(R.id.tv_yaoqing_code);
        rela_wu= (RelativeLayout)findViewById(R.id.rela_wu);
        edit_code = (ContainsEmojiEditText) findViewById(R.id.edit_code);
    }

    private void initOnClickListener() {
        tv_update.setOnClickListener(this);
        btn_login.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update:
                // Switches from the referrer panel to the entry panel; edit_code keeps any code
                // prefilled by the query.
                rela_you.setVisibility(View.GONE);
                rela_wu.setVisibility(View.VISIBLE);

                break;
            case R.id.btn_login:
                if (!isFastDoubleClick()) {
                    // The submitted code always comes from edit_code, which ChaXunRelationBeanInfo
                    // fills when a referrer is found.
                    spreadCode=edit_code.getText().toString().trim();
                    if (TextUtils.isEmpty(spreadCode)){
                        ToastUtils.showShort(mContext,"请输入邀请码");
                        return;
                    }

                    // Created on the first submit and reused after that.
                    if (bindSupViewModel==null){
                        bindSupViewModel=new BindSupViewModel(this,this,this);
                    }
                    bindSupViewModel.BindSup(openId,unionid,spreadCode);

                    // Dismissed by requestError or requestComplete.
                    dialog=DialogUtils.showLoadingDialog(mContext);
                }
                break;
        }
    }

    @Override
    public void ChaXunRelationBeanInfo(RelationBean relationBean) {
        // A null bean and an empty userSeq both lead to the entry panel; only a non-empty userSeq
        // shows the referrer panel.
        if (relationBean == null){
            rela_wu.setVisibility(View.VISIBLE);
            rela_you.setVisibility(View.GONE);
            youTuijian="0";
        }else {
            userSeq=relationBean.getUserSeq();
            if (userSeq!=null&&!TextUtils.isEmpty(userSeq)){
                if (!TextUtils.isEmpty(userSeq)){
                    rela_wu.setVisibility(View.GONE);
                    rela_you.setVisibility(View.VISIBLE);
                    spreadCode=relationBean.getSpreadCode();
                    edit_code.setText(spreadCode);
                    youTuijian="1";
                    // Uses the user name when it is present, otherwise the nickname.
                    if (!TextUtils.isEmpty(relationBean.getUserName())){
                        tv_name.setText(relationBean.getUserName());
                    }else {
                        tv_name.setText(relationBean.getNickName());
                    }
                    if (!TextUtils.isEmpty(relationBean.getSpreadCode())){
                        tv_yaoqing_code.setText("邀请码："+relationBean.getSpreadCode());
                    }

                    // The avatar is loaded only for a non-empty URL at 200x200. The same drawable
                    // serves as placeholder and error image, so a failed load looks like no
                    // avatar.
                    if (!TextUtils.isEmpty(relationBean.getHeadImgUrl())) {
                        Glide.with(this)
                                .load(relationBean.getHeadImgUrl())
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .override(200, 200)
                                .placeholder(R.mipmap.wode_touxiang)
                                .error(R.mipmap.wode_touxiang)
                                .dontAnimate()
                                .into(iv_head);
                    }
                }
            }else {
                rela_wu.setVisibility(View.VISIBLE);
                rela_you.setVisibility(View.GONE);
                youTuijian="0";
            }
        }
    }

    @Override
    public void requestError(String error) {
        super.requestError(error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void requestComplete() {
        super.requestComplete();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void logInUserInfo(LoginInPyBean loginUserBean) {
        // No businessCode is checked here; every call to this method is treated as a successful
        // binding.
        ToastUtils.showShort(mContext,"绑定成功");
        //登录成功，清空缓存数据，然后存入用户所需数据，再绑定极光标识
        ACache.get(mContext).remove("uservip");
        ACache.get(mContext).remove("access_token");
        ACache.get(mContext).remove("user_name");
        ACache.get(mContext).remove("my_user_id");
        ACache.get(mContext).remove("userseq");
        ACache.get(mContext).remove("proportion");
        ACache.get(mContext).remove("minProportion");
        ACache.get(mContext).remove("userIdentity");
        ACache.get(mContext).remove("spreadCode");
        ACache.get(mContext).remove("unionId");
        ACache.get(mContext).remove("newsNum");
        ACache.get(mContext).remove("smallClassState");
        ACache.get(mContext).remove("smallNum");
        // As in BindPhoneActivity, numeric values are stored as strings and the cached unionId
        // comes from the Intent.
        ACache.get(mContext).put("access_token", loginUserBean.getToken());
        ACache.get(mContext).put("user_name", loginUserBean.getUserAccount());
        ACache.get(mContext).put("userIdentity", loginUserBean.getUserIdentity());
        ACache.get(mContext).put("uservip", loginUserBean.getLevelSeq());
        ACache.get(mContext).put("proportion", loginUserBean.getProportion() + "");
        ACache.get(mContext).put("minProportion", loginUserBean.getMinProportion()+ "");
        ACache.get(mContext).put("spreadCode", loginUserBean.getSpreadCode());
        ACache.get(mContext).put("unionId", unionid);
        ACache.get(mContext).put("newsNum", loginUserBean.getNewsNum() + "");
        ACache.get(mContext).put("smallClassState",loginUserBean.getSmallClassState());
        ACache.get(mContext).put("smallNum",loginUserBean.getSmallNum() + "");
        String userSeq = loginUserBean.getUserSeq();
        // Hyphens are stripped, so the cached "userseq" and the push tag hold the same value.
        String userSeqR=userSeq.replaceAll("-","");
        LogUtils.i("userseq之前=="+userSeq);
        LogUtils.i("userseq之后=="+userSeqR);
        ACache.get(mContext).put("userseq",userSeqR);

        // tag 取 userSeq 值
        Set<String> setaias = new HashSet<>();
        setaias.add(userSeqR);

        TagAliasOperatorHelper.TagAliasBean alias = new TagAliasOperatorHelper.TagAliasBean();
        alias.isAliasAction = false;
        alias.tags = setaias;
        alias.action = 1;
        // The shared counter is incremented before use, so each tag request gets a new sequence
        // number.
        TagAliasOperatorHelper.sequence ++;
        TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, alias);


        startActivity(new Intent(this, HomeActivity.class));
        // Finishing keeps Back from returning to the invitation screen.
        finish();
    }

}
