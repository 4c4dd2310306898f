/*
 * Screen for asking a follow-up question on an existing consultation. The record and expert
 * sequence numbers come from the intent, and the trimmed text is sent through
 * ContinueZiXunViewModel. A loading dialog stays up until requestComplete or requestError
 * dismisses it. On a successful reply, onContineZiXunSuccess shows a toast and closes the screen.
 */
package com.zt.ztwg.expertzixun.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.utils.DialogUtils;
import com.zt.viewmodel.home.ContinueZiXunViewModel;
import com.zt.viewmodel.home.presenter.ContineZiXunPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContainsEmojiEditText;

/**
 * 继续提问
 */
public class ContinueTiWenActivity extends BaseActivity implements View.OnClickListener, ContineZiXunPresenter {
    private ContainsEmojiEditText edit_content;
    private RelativeLayout rela_submit;
    private String recordSeq;//咨询记录序列号
    /**
     * Passed with recordSeq so the server knows which expert receives the follow-up.
     */
    private String expertSeq;
    private String contentInfo;
    private ContinueZiXunViewModel continueZiXunViewModel;
    protected Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_ti_wen);
        getToolBarHelper().setToolbarTitle("继续提问");
        recordSeq = getIntent().getStringExtra("recordSeq");
        expertSeq = getIntent().getStringExtra("expertSeq");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        edit_content = (ContainsEmojiEditText) findViewById(R.id.edit_content);
        rela_submit = (RelativeLayout) findViewById(R.id.rela_submit);
    }

    private void intitOnClickListener() {
        rela_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_submit:
                // Guards against double submits within one second.
                if (isFastDoubleClick()) {
                    return;
                }
                contentInfo = edit_content.getText().toString().trim();
                // Whitespace-only input is trimmed to empty and rejected with a prompt, without
                // any request.
                if (TextUtils.isEmpty(contentInfo)) {
                    ToastUtils.showShort(mContext, "请输入您想继续咨询的问题");
                    return;
                }
                // Created on the first valid submit and reused for later submits.
                if (continueZiXunViewModel == null) {
                    continueZiXunViewModel = new ContinueZiXunViewModel(this, this, this);
                }
                continueZiXunViewModel.ContinueZiXun(recordSeq, expertSeq, contentInfo);
                // Shown after the request is started, and dismissed by the overrides below.
                dialog = DialogUtils.showLoadingDialog(mContext);
            break;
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
    public void requestError(String error) {
        // The superclass handles its own error display, and this override also closes this
        // screen's dialog.
        super.requestError(error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onContineZiXunSuccess(boolean success) {
        // On false the screen stays open with the text kept, so the user can resubmit.
        if (success){
            ToastUtils.showShort(mContext, "提交成功");
            finish();
        }

    }



}
