/*
 * Lists the answered items of one homework task. The task text, time and relation sequence come
 * from the launching Intent, and GetZuoListViewModel is asked for the items. The items arrive
 * through the GetZuoyeListPresenter callback, which fills the list behind the adapter. Tapping an
 * item's rela_bg view opens AnswerDetailDetailActivity with that item's taskSeq. The close image
 * finishes the screen, and the back key is ignored.
 */
package com.zt.ztwg.studentswork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.studentshomework.model.ZuoyeBean;
import com.zt.data.studentshomework.model.ZuoyeListBean;
import com.zt.viewmodel.homework.GetZuoListViewModel;
import com.zt.viewmodel.homework.presenter.GetZuoyeListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.studentswork.adapter.AnswerDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnswerDetailActivity extends BaseActivity implements GetZuoyeListPresenter {
    private RecyclerView recy_list;
    /**
     * The same list instance is given to the adapter, so adding to it and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<ZuoyeBean> zuoyelist = new ArrayList<>();
    private GetZuoListViewModel getZuoListViewModel;
    private String taskRelationSeq;
    private TextView tv_workstye,tv_date;
    private String taskMessage,cTime;
    private ImageView image_close;
    private AnswerDetailAdapter answerDetailAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_detail, ToolBarType.NO);
        setSwipeBackEnable(false);
        inintDate();
        initView();
    }

    /**
     * Only stores the title extras, which initView shows later; when taskRelationSeq is missing or
     * empty, nothing is requested and the list stays empty.
     */
    private void inintDate() {
        taskMessage = getIntent().getStringExtra("taskMessage");
        cTime = getIntent().getStringExtra("cTime");
        taskRelationSeq = getIntent().getStringExtra("taskRelationSeq");
        // The activity fills every constructor argument; it implements GetZuoyeListPresenter,
        // whose getZuoyeList below receives the list.
        if (getZuoListViewModel == null)
            getZuoListViewModel = new GetZuoListViewModel(this, this,this);
        if (!TextUtils.isEmpty(taskRelationSeq))
            getZuoListViewModel.getZuoList(taskRelationSeq);
    }

    private void initView() {
        recy_list = findViewById(R.id.recy_list);
        image_close = findViewById(R.id.image_close);
        tv_workstye = findViewById(R.id.tv_workstye);
        tv_date = findViewById(R.id.tv_date);
        tv_workstye.setText(taskMessage);
        tv_date.setText(cTime);
        recy_list.setLayoutManager(new LinearLayoutManager(this.mContext));
        answerDetailAdapter = new AnswerDetailAdapter(R.layout.item_answer_detail, zuoyelist);
        recy_list.setAdapter(answerDetailAdapter);
        answerDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the rela_bg child open the detail screen; position indexes
                // zuoyelist, which is the adapter's own data.
                if (view.getId()==R.id.rela_bg){
                    Intent intent=new Intent(mContext,AnswerDetailDetailActivity.class);
                    intent.putExtra("taskSeq",zuoyelist.get(position).getTaskSeq());
                    mContext.startActivity(intent);
                }
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void getZuoyeList(ZuoyeListBean zuoyeListBean) {
        // A null bean or an empty list leaves the screen unchanged. Otherwise the items are
        // appended, not replaced, so a second callback adds its rows after the first batch.
        if (zuoyeListBean !=null)
                if (zuoyeListBean.getList().size()>0) {
                    zuoyelist.addAll(zuoyeListBean.getList());
                    answerDetailAdapter.notifyDataSetChanged();
                }
    }
    /**
     * Empty override: the back key does nothing, so image_close is the only way out.
     */
    @Override
    public void onBackPressed() {
    }
}
