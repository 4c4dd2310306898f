/*
 * Lets a parent rate a child's task and comment on it, or shows a rating and comment that were
 * already given. The intent extras choose the mode in intitView. A non-empty parentContent shows a
 * read-only panel, with the stored level shown as a letter plus marks. Otherwise the input panel
 * appears, with a rating group and a comment box limited to 60 characters. A radio choice stores a
 * level code in parentLevel, and the submit button checks that code and the trimmed text, then
 * passes both with taskRelationSeq to AddTaskEvaluateViewModel, whose success callback closes the
 * screen.
 */
package com.zt.ztwg.studentswork.activity;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zt.viewmodel.homework.AddTaskEvaluateViewModel;
import com.zt.viewmodel.homework.presenter.AddTaskEvaluatePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.utils.ToastUtils;

/**
 * function:评论宝贝
 */
public class EvaluateBabyActivity extends BaseActivity implements View.OnClickListener
, AddTaskEvaluatePresenter{
    private ImageView image_close;
    private RadioGroup radio_group;
    private RadioButton radio_ajiajia,radio_ajia,radio_a,radio_b;
    /**
     * parentContent and Level hold a comment and level code saved earlier, read from the intent;
     * Level is only displayed, never submitted.
     */
    private String parentContent,Level;
    private TextView tv_jixing,tv_jia,tv_pinglun;
    private RelativeLayout btn_ok;
    private PercentRelativeLayout rela_nopinglun,rela_yipinglun;
    private EditText edit_piubglun;
    private ImageView ima_close;
    /**
     * Level code chosen on this screen; it stays empty until a radio button is picked, and submit
     * rejects it while empty.
     */
    private String parentLevel="";
    private String taskRelationSeq,content;
    /**
     * Created once in intitView and started on every button click; onDestroy releases it and sets
     * it to null.
     */
    MediaPlayer mMediaPlayer;
    private TextView tv_tg,tv_info,tv_pingluninfo,tv_tigan,tv_tijiao;
    private AddTaskEvaluateViewModel addTaskEvaluateViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_baby,ToolBarType.NO);
        // A missing extra comes back null, and the later TextUtils.isEmpty checks treat null the
        // same as empty text.
        parentContent=getIntent().getStringExtra("parentContent");
        Level=getIntent().getStringExtra("parentLevel");
        taskRelationSeq=getIntent().getStringExtra("taskRelationSeq");
        setSwipeBackEnable(false);
        // intitView must run before intitOnClickListener, because the latter attaches listeners to
        // the views that intitView looks up.
        intitView();
        intitOnClickListener();
    }

    private void intitView(){
        mMediaPlayer=MediaPlayer.create(mContext,R.raw.voice_btn);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/tongyongziti.ttf");
        image_close=(ImageView)findViewById(R.id.image_close);
        radio_group=(RadioGroup)findViewById(R.id.radio_group);
        radio_ajiajia=(RadioButton)findViewById(R.id.radio_ajiajia);
        radio_ajia=(RadioButton)findViewById(R.id.radio_ajia);
        radio_a=(RadioButton)findViewById(R.id.radio_a);
        radio_b=(RadioButton)findViewById(R.id.radio_b);
        edit_piubglun=(EditText)findViewById(R.id.edit_piubglun);
        btn_ok=(RelativeLayout)findViewById(R.id.btn_ok);
        rela_nopinglun=(PercentRelativeLayout)findViewById(R.id.rela_nopinglun);
        rela_yipinglun=(PercentRelativeLayout)findViewById(R.id.rela_yipinglun);
        tv_jixing=(TextView)findViewById(R.id.tv_jixing);
        tv_jia=(TextView)findViewById(R.id.tv_jia);
        tv_pinglun=(TextView)findViewById(R.id.tv_pinglun);
        ima_close=(ImageView)findViewById(R.id.ima_close);

        tv_tg=(TextView)findViewById(R.id.tv_tg);
        tv_pingluninfo=(TextView)findViewById(R.id.tv_pingluninfo);
        tv_tigan=(TextView)findViewById(R.id.tv_tigan);
        tv_info=(TextView)findViewById(R.id.tv_info);
        tv_tijiao=(TextView)findViewById(R.id.tv_tijiao);

        tv_tg.setTypeface(typeface);
        tv_jixing.setTypeface(typeface);
        tv_pingluninfo.setTypeface(typeface);
        tv_pinglun.setTypeface(typeface);
        tv_jia.setTypeface(typeface);
        tv_tigan.setTypeface(typeface);
        edit_piubglun.setTypeface(typeface);
        tv_tijiao.setTypeface(typeface);
        tv_info.setTypeface(typeface);

        //禁止编辑框空格输入
        setEditTextInhibitInputSpace(edit_piubglun);
        // Enforces the num limit of 60 characters and keeps the counter in tv_info up to date.
        edit_piubglun.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart ;
            private int selectionEnd ;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // The counter shows the current length over the limit, e.g. 12/60.
                tv_info.setText(number+"/"+num);
                selectionStart = edit_piubglun.getSelectionStart();
                selectionEnd = edit_piubglun.getSelectionEnd();
                // When the text grows past the limit, the character before the cursor is removed.
                // Typing a 61st character at the end leaves the cursor at 61, so delete(60, 61)
                // drops it and the length returns to 60. setText runs this watcher again, but the
                // length is then 60, not above it, so nothing more is deleted; the cursor then
                // moves to the end.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    edit_piubglun.setText(s);
                    edit_piubglun.setSelection(s.length());
                }

            }
        });

        // A saved comment switches the screen to display mode and hides the input panel.
        if(!TextUtils.isEmpty(parentContent)){
            rela_yipinglun.setVisibility(View.VISIBLE);
            rela_nopinglun.setVisibility(View.GONE);
            tv_pinglun.setText(parentContent);
            // Level codes map to grades: "1" is B, "2" is A, "3" is A with "+" and "4" is A with
            // "+ +". Any other value leaves tv_jixing and tv_jia as the layout sets them.
            if(!TextUtils.isEmpty(Level)){
                if(Level.equals("1")){
                    tv_jixing.setText("B");
                    tv_jia.setVisibility(View.GONE);
                }else if(Level.equals("2")){
                    tv_jixing.setText("A");
                    tv_jia.setVisibility(View.GONE);
                }else if(Level.equals("3")){
                    tv_jixing.setText("A");
                    tv_jia.setVisibility(View.VISIBLE);
                    tv_jia.setText("+");
                }else if(Level.equals("4")){
                    tv_jixing.setText("A");
                    tv_jia.setVisibility(View.VISIBLE);
                    tv_jia.setText("+ +");
                }
            }
        }else{
            rela_yipinglun.setVisibility(View.GONE);
            rela_nopinglun.setVisibility(View.VISIBLE);
        }
        // This is the reverse of the display mapping: radio_ajiajia gives "4", radio_ajia "3",
        // radio_a "2" and radio_b "1". The code is held in parentLevel until submit.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.radio_ajiajia){
                    parentLevel="4";
                }else if(checkedId==R.id.radio_ajia){
                    parentLevel="3";
                }else if(checkedId==R.id.radio_a){
                    parentLevel="2";
                }else if(checkedId==R.id.radio_b){
                    parentLevel="1";
                }
            }
        });
    }
    //禁止输入框输入空格
    public static void setEditTextInhibitInputSpace(EditText editText){
        // The filter returns "" to drop input that is exactly one space, and null to accept any
        // other input unchanged.
        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" "))
                    return "";
                return null;
            }
        };
        // setFilters replaces every filter already on the view, so this becomes its only input
        // filter.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Length limit that the text watcher uses both for the counter and for trimming; it is set
     * when the object is built, before onCreate runs.
     */
    int num=60;
    private void  intitOnClickListener(){
        image_close.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        ima_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_close:
                // Each case returns early when isFastDoubleClick reports a repeated tap, so one
                // press plays the sound and acts only once.
                if(isFastDoubleClick())return;
                mMediaPlayer.start();
                finish();
                break;
            case R.id.btn_ok:
                if (isFastDoubleClick()) return;
                mMediaPlayer.start();
                submit();
                break;
            case R.id.ima_close:
                if(isFastDoubleClick())return;
                mMediaPlayer.start();
                finish();
                break;
        }
    }

    private void submit(){
        content=edit_piubglun.getText().toString().trim();
        // The rating is checked before the text, so when both are missing only the rating toast
        // appears. The text is trimmed first, so a comment of only spaces counts as empty.
        if(TextUtils.isEmpty(parentLevel)){
            ToastUtils.showShort(mContext,"请选择评级");
            return;
        }
        if(TextUtils.isEmpty(content)){
            ToastUtils.showShort(mContext,"请填写评论内容");
            return;
        }
        // The view model is built on the first valid submit and reused for any later attempt.
        if (addTaskEvaluateViewModel == null){
            addTaskEvaluateViewModel = new AddTaskEvaluateViewModel(this,this,this);
        }
        addTaskEvaluateViewModel.AddTaskEvaluate(taskRelationSeq,parentLevel,content);
    }

    /**
     * The back press is swallowed, so this screen closes only through the close views or a
     * successful submit.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSuAddTaskEvaluateSuccess(boolean value) {
        // A false result keeps the screen open, with the chosen rating and the typed text, so the
        // user can submit again.
        if(value){
            ToastUtils.showShort(mContext,"评论成功");
            finish();
        }
    }
}
