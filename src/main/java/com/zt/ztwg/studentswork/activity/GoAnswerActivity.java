/*
 * Entry screen shown before a homework quiz. It loads the task's questions, shows counts of total,
 * ordinary, bead-picture and remaining questions, and opens AnswerSheetActivity. inintDate reads
 * the intent extras and asks GetZuoListViewModel for the list when taskRelationSeq is set. The
 * result arrives in getZuoyeList, which counts the questions whose taskState is "A" into size. The
 * start button depends on that count: it refuses while size is 0, then requests storage
 * permissions, and only when they are granted does it open the answer sheet and finish this
 * screen.
 */
package com.zt.ztwg.studentswork.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zt.data.studentshomework.model.ZuoyeBean;
import com.zt.data.studentshomework.model.ZuoyeListBean;
import com.zt.viewmodel.homework.GetZuoListViewModel;
import com.zt.viewmodel.homework.presenter.GetZuoyeListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * function:进入答题
 */

public class GoAnswerActivity extends BaseActivity implements View.OnClickListener,
GetZuoyeListPresenter{
    private ImageView image_close;
    private TextView tv_tiaojian;
    private RelativeLayout btn_ok;
    /**
     * Intent extras. beadNum and ordNum are decimal counts used only for the intro text.
     */
    String taskMessage ,taskRelationSeq,ordNum,beadNum;
    private GetZuoListViewModel getZuoListViewModel;
    private TextView tv_title,tv_go;
    /**
     * zonglist holds the full list from the last result, and zuoyelist holds only its entries
     * whose taskState is "A".
     */
    private List<ZuoyeBean> zuoyelist=new ArrayList<>();
    private List<ZuoyeBean> zonglist=new ArrayList<>();
    private ImageView image_guize;
    MediaPlayer mMediaPlayer;
    /**
     * Number of questions in state "A". It stays 0 until a non-empty list arrives, and while it is
     * 0 the start button is blocked.
     */
    int size=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_answer, ToolBarType.Home);
        setSwipeBackEnable(false);
        // intitView runs before inintDate, so tv_tiaojian already exists when the list result is
        // written into it.
        intitView();
        inintDate();
        intitOnClickListener();
    }

    private void inintDate(){
        taskMessage=getIntent().getStringExtra("taskMessage");
        taskRelationSeq=getIntent().getStringExtra("taskRelationSeq");
        beadNum=getIntent().getStringExtra("beadNum");
        ordNum=getIntent().getStringExtra("ordNum");
        if(getZuoListViewModel == null){
            getZuoListViewModel = new GetZuoListViewModel(this,this,this);
        }
        // Without taskRelationSeq no request is sent, size stays 0, and the start button only
        // shows the poor-network toast.
        if(!TextUtils.isEmpty(taskRelationSeq)){
            getZuoListViewModel.getZuoList(taskRelationSeq);
        }
    }

    private void intitView(){
        mMediaPlayer=MediaPlayer.create(this,R.raw.voice_btn);
        image_close=(ImageView)findViewById(R.id.image_close);
        tv_tiaojian=(TextView)findViewById(R.id.tv_tiaojian);
        btn_ok=(RelativeLayout)findViewById(R.id.btn_ok);
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_go=(TextView)findViewById(R.id.tv_go);
        image_guize=(ImageView)findViewById(R.id.image_guize);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/tongyongziti.ttf");
        tv_tiaojian.setTypeface(typeface);
        tv_title.setTypeface(typeface);
        tv_go.setTypeface(typeface);
    }
    private void intitOnClickListener(){
        image_close.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        image_guize.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_close:
                // Closing plays the sound and finishes without the repeat-tap check that the other
                // buttons use.
                mMediaPlayer.start();
                finish();
                break;
            case R.id.btn_ok:
                if(isFastDoubleClick()) return;
                mMediaPlayer.start();
                // A size of 0 means either no list has arrived or none of its questions is in
                // state "A"; both cases show the same poor-network message.
                if(size==0){
                    ToastUtils.showShort(mContext,"当前网络较差,请稍后答题");
                    return;
                }
                if(!TextUtils.isEmpty(taskRelationSeq)){
                    final RxPermissions permissions=new RxPermissions(this);
                    // Both storage permissions are requested together, and the callback receives
                    // true only when all of them are granted.
                    permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean){
                                        try {
                                            // Records an analytics event, opens the answer sheet
                                            // with the same taskRelationSeq, and finishes this
                                            // screen so that going back does not return here.
                                            MobclickAgent.onEvent(mContext, "btn_dati");
                                            Intent intent=new Intent(GoAnswerActivity.this, AnswerSheetActivity.class);
                                            intent.putExtra("taskRelationSeq",taskRelationSeq);
                                            startActivity(intent);
                                            finish();
                                        }catch (SecurityException e){
                                        }
                                    } else {
                                        ToastUtils.showShort(mContext,"请开启相关权限");
                                    }
                                }
                            });
                }
                break;
            case R.id.image_guize:
                if(isFastDoubleClick())return;
                mMediaPlayer.start();
                startActivity(new Intent(GoAnswerActivity.this,RuleDetailActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if(mMediaPlayer!=null){
            mMediaPlayer.release();
            mMediaPlayer=null;
        }
        super.onDestroy();
    }

    @Override
    public void getZuoyeList(ZuoyeListBean zuoyeListBean) {
        if(zuoyeListBean!=null){
            // Empty lists are ignored, so size and the intro text keep their earlier values.
            if(zuoyeListBean.getList().size()>0){
                zonglist=zuoyeListBean.getList();
                // Cleared before refilling, so a repeated result does not count the same questions
                // twice.
                zuoyelist.clear();
                for (ZuoyeBean bean:zonglist){
                    if(bean.getTaskState().equals("A")){
                        zuoyelist.add(bean);
                    }
                }
                size=zuoyelist.size();
                // The text changes only when both extras are present. Example: beadNum "3" and
                // ordNum "5" give a total of 8, and with 6 questions in state "A" the text reports
                // 6 remaining.
                if(!TextUtils.isEmpty(beadNum)&&!TextUtils.isEmpty(ordNum)){
                    int zong=Integer.parseInt(beadNum)+Integer.parseInt(ordNum);
                    tv_tiaojian.setText("今天的作业共"+zong+"题，普通题:"+ordNum+"题，珠像图:"+beadNum+"题，剩余："+size+"题，每道题有三次答题机会，开始答题喽!");
                }
            }
        }
    }

    @Override
    public void requestError(String error) {
        super.requestError(error);
    }
}
