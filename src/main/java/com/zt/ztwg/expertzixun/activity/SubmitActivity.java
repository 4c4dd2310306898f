/*
 * Final confirmation step of a consultation request. It receives the chosen expert as an
 * ExpertDetailBean and the form answers as intent extras. It shows the expert's avatar, name,
 * title and labels, plus two expert-category panels chosen by answerType. Tapping submit sends
 * everything through SubmitZiXunViewModel. The loading dialog shown on submit is closed by
 * requestComplete or requestError, and a successful result shows a toast and opens HomeActivity.
 */
package com.zt.ztwg.expertzixun.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.utils.DialogUtils;
import com.zt.data.home.model.ExpertDetailBean;
import com.zt.viewmodel.home.SubmitZiXunViewModel;
import com.zt.viewmodel.home.presenter.SubmitZiXunPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认提交
 *
 */
public class SubmitActivity extends BaseActivity implements View.OnClickListener ,SubmitZiXunPresenter{

    private CircleImageView iv_head;
    private TextView tv_zhuanjiaName;
    private TextView tv_zhuanjiaChengHao;
    private LinearLayout lin_tag;
    private ImageView imageView1;
    private ImageView imageView2;
    private TextView tv_name1;
    private TextView tv_name2;
    private RelativeLayout rela_submit;
    /**
     * Filled from the expert's comma-separated labels and null until then; initMarksView is called
     * only after it is filled.
     */
    List<String> taglist;
    private ExpertDetailBean expertDetailBean;
    /**
     * This value and those below, through tianxieName, are read from the intent and passed to
     * SubmitZiXun unchanged; any missing extra is null.
     */
    private String answerType;
    private String appointSeq;
    private String userName;
    private String userSex;
    private String userBirthDate;
    private String shengCode;
    private String shiCode;
    private String quCode;
    private String yangyuzheName;
    private String tianxieName;
    private SubmitZiXunViewModel submitZiXunViewModel;
    /**
     * Loading dialog shown while the submission is pending.
     */
    protected Dialog dialog;
    /**
     * Answers map sent with the submission. intitView replaces this initial empty map with the
     * intent extra, so it becomes null when that extra is absent.
     */
    Map<String,Object> huidamap=new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit);
        getToolBarHelper().setToolbarTitle("确认提交");
        expertDetailBean=(ExpertDetailBean)getIntent().getSerializableExtra("expertDetailBean");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();

    }

    private void intitView()
    {
        // Extras are read before the views are filled, so the answerType check below sees its
        // value.
        answerType=getIntent().getStringExtra("answerType");
        appointSeq=getIntent().getStringExtra("appointSeq");
        userName=getIntent().getStringExtra("userName");
        userSex=getIntent().getStringExtra("userSex");
        userBirthDate=getIntent().getStringExtra("userBirthDate");
        shengCode=getIntent().getStringExtra("shengCode");
        shiCode=getIntent().getStringExtra("shiCode");
        quCode=getIntent().getStringExtra("quCode");
        yangyuzheName=getIntent().getStringExtra("yangyuzheName");
        tianxieName=getIntent().getStringExtra("tianxieName");
        huidamap=(Map<String, Object>)getIntent().getSerializableExtra("huidamap");

        iv_head=(CircleImageView)findViewById(R.id.iv_head);
        tv_zhuanjiaName=(TextView)findViewById(R.id.tv_zhuanjiaName);
        tv_zhuanjiaChengHao=(TextView)findViewById(R.id.tv_zhuanjiaChengHao);
        lin_tag=(LinearLayout)findViewById(R.id.lin_tag);
        imageView1=(ImageView)findViewById(R.id.imageView1);
        imageView2=(ImageView)findViewById(R.id.imageView2);
        tv_name1=(TextView)findViewById(R.id.tv_name1);
        tv_name2=(TextView)findViewById(R.id.tv_name2);
        rela_submit=(RelativeLayout)findViewById(R.id.rela_submit);
        if(expertDetailBean!=null)
        {
            if(!TextUtils.isEmpty(expertDetailBean.getExpertHead())) {
                // Loads the avatar at 200x200, with the default head image as both placeholder and
                // error image.
                Glide.with(this).load(expertDetailBean.getExpertHead()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(200, 200)
                        .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang).dontAnimate().into(iv_head);
            }
            if(!TextUtils.isEmpty(expertDetailBean.getExpertName()))
            {
                tv_zhuanjiaName.setText(expertDetailBean.getExpertName());
            }
            if(!TextUtils.isEmpty(expertDetailBean.getExpertTit()))
            {
                tv_zhuanjiaChengHao.setText(expertDetailBean.getExpertTit());
            }
            if(!TextUtils.isEmpty(expertDetailBean.getExpertLabel()))
            {
                // For example, labels "a,b" give two tags; the ArrayList copy makes the list
                // resizable.
                taglist = new ArrayList<String>(Arrays.asList(expertDetailBean.getExpertLabel().split(",")));
                if(taglist.size()>0)
                {
                    initMarksView();
                }
            }

            // answerType chooses the two category panels. "B" shows the education-method and
            // health-guidance experts, "C" the growth-planning and health-guidance experts, and
            // "D" the education-method and growth-planning experts. Any other value leaves the
            // layout's defaults. This runs only when expertDetailBean is present.
            if(!TextUtils.isEmpty(answerType))
            {
                if(answerType.equals("B"))
                {
                    imageView1.setImageDrawable(getResources().getDrawable(R.mipmap.zixun_jiaoyu));
                    tv_name1.setText("教育方法专家");
                    imageView2.setImageDrawable(getResources().getDrawable(R.mipmap.zixun_jiankang));
                    tv_name2.setText("健康指导专家");
                }else if(answerType.equals("C"))
                {
                    imageView1.setImageDrawable(getResources().getDrawable(R.mipmap.zixun_chengzhang));
                    tv_name1.setText("成长规划专家");
                    imageView2.setImageDrawable(getResources().getDrawable(R.mipmap.zixun_jiankang));
                    tv_name2.setText("健康指导专家");
                }else if(answerType.equals("D")){
                    imageView1.setImageDrawable(getResources().getDrawable(R.mipmap.zixun_jiaoyu));
                    tv_name1.setText("教育方法专家");
                    imageView2.setImageDrawable(getResources().getDrawable(R.mipmap.zixun_chengzhang));
                    tv_name2.setText("成长规划专家");
                }
            }
        }
    }
private void intitOnClickListener()
{
    rela_submit.setOnClickListener(this);
}

    /**
     * 生成标签
     */
    private void initMarksView()
    {
        // Old tag views are cleared first so a rebuild does not duplicate them. Each tag stores
        // its index on the text view and false on the root view.
        lin_tag.removeAllViews();
        for (int x=0;x<taglist.size();x++)
        {
            View popView = View.inflate(this, R.layout.items_tag, null);
            TextView tv_tag_name = (TextView) popView.findViewById(R.id.tv_tag_name);
            tv_tag_name.setText(taglist.get(x));
            tv_tag_name.setTag(x);
            popView.setTag(false);
            lin_tag.addView(popView);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.rela_submit://确认提交
                // Repeat taps flagged by isFastDoubleClick are ignored. The view model is built
                // once and reused for later taps. The dialog is shown after the request starts and
                // is closed in requestComplete or requestError.
                if (!isFastDoubleClick()) {
                    if(submitZiXunViewModel==null)
                    {
                        submitZiXunViewModel=new SubmitZiXunViewModel(this,this,this);
                    }
                    submitZiXunViewModel.SubmitZiXun(answerType,appointSeq,userName,userSex,userBirthDate,shengCode,shiCode,
                            quCode,yangyuzheName,tianxieName,huidamap);
                    dialog = DialogUtils.showLoadingDialog(mContext);
                }
                break;
        }
    }

    @Override
    public void onSubmitZiXunSuccess(boolean issuccess) {
        // A false result shows nothing and stays on this screen.
        if(issuccess)
        {
            ToastUtils.showShort(mContext,"提交成功");
            // Starts HomeActivity with a plain intent, without finishing this activity.
            startActivity(new Intent(SubmitActivity.this, HomeActivity.class));
        }
    }
    @Override
    public void requestComplete() {
        super.requestComplete();
        // The null check covers a request that ends when no dialog has been shown yet.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void requestError(String exception) {
        super.requestError(exception);
        // Closes the loading dialog when the request fails, so the user can tap submit again.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
