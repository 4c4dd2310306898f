/*
 * Shows a single message. The newsSeq from the launching intent is requested once in onCreate
 * through GetMessageDetailViewModel, and the GetMessageDetail callback fills the title, time and
 * content text views with whichever fields are non-empty.
 */
package com.zt.ztwg.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zt.data.home.model.MessageDetailBean;
import com.zt.viewmodel.home.GetMessageDetailViewModel;
import com.zt.viewmodel.home.presenter.GetMessageDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity implements GetMessageDetailPresenter {

    private GetMessageDetailViewModel getMessageDetailViewModel;

    private TextView tv_title, time, tv_content;

    private String newsSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        getToolBarHelper().setToolbarTitle("消息详情");
        newsSeq = getIntent().getStringExtra("newsSeq");
        setSwipeBackEnable(false);
        initView();
        // initView runs before the request, so the views already exist when the callback writes
        // into them.
        initMessageDetail();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        time = (TextView) findViewById(R.id.time);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    private void initMessageDetail() {
        if (getMessageDetailViewModel == null) {
            getMessageDetailViewModel = new GetMessageDetailViewModel(this, this, this);
        }
        // newsSeq is passed on unchecked, so a missing extra reaches the view model as null.
        getMessageDetailViewModel.GetMessageDetail(newsSeq);
    }

    @Override
    public void GetMessageDetail(MessageDetailBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getNewsTitle())) {
                tv_title.setText(data.getNewsTitle());
            }
            if (!TextUtils.isEmpty(data.getcTime())) {
                // Every ".0" in the time string is removed, not only a trailing one. For example,
                // "12:30:00.0" is shown as "12:30:00".
                String t = data.getcTime().replace(".0", "");
                time.setText(t);
            }

            if (!TextUtils.isEmpty(data.getNewsContent())) {
                tv_content.setText(data.getNewsContent());
            }
        }
    }
}
