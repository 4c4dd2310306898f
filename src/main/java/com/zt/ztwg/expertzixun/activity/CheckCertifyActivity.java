/*
 * Shows qualification certificates in a vertical list. The intent's relationType picks which
 * serialized list extra to read and which adapter draws it: "A" reads teacherQualList, and "B"
 * reads expertQualList.
 */
package com.zt.ztwg.expertzixun.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.common.string.LogUtils;
import com.zt.data.home.model.ExpertZiZhiBean;
import com.zt.data.home.model.TeacherZiZhiBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.adapter.ExpertZiZhiAdapter;
import com.zt.ztwg.expertzixun.adapter.TeacherZiZhiAdapter;

import java.util.List;

/**
 * 查看资质证书
 */
public class CheckCertifyActivity extends BaseActivity {
    private RecyclerView recy_list;
    private List<TeacherZiZhiBean> teacherQualList;
    private List<ExpertZiZhiBean> expertQualList;
    private String relationType;
    private TeacherZiZhiAdapter teacherZiZhiAdapter;
    private ExpertZiZhiAdapter expertZiZhiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_certify);
        getToolBarHelper().setToolbarTitle("资质证书");
        relationType = getIntent().getStringExtra("relationType");
        setSwipeBackEnable(false);
        intitView();
        intitOnClickListener();
    }

    private void intitView() {
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        // An empty, missing or unknown relationType leaves the list without an adapter, so nothing
        // is shown.
        if (!TextUtils.isEmpty(relationType)) {
            if (relationType.equals("A")) {
                teacherQualList = (List<TeacherZiZhiBean>) getIntent().getSerializableExtra("teacherQualList");
                LogUtils.i("大小="+teacherQualList.size());
                // An empty list gets no adapter, so the screen stays blank rather than showing an
                // empty adapter.
                if (teacherQualList.size() > 0) {
                    teacherZiZhiAdapter=new TeacherZiZhiAdapter(this, R.layout.items_zizhi);
                    teacherZiZhiAdapter.setNewData(teacherQualList);
                    recy_list.setAdapter(teacherZiZhiAdapter);
                }
            }else if (relationType.equals("B")){
                expertQualList = (List<ExpertZiZhiBean>) getIntent().getSerializableExtra("expertQualList");
                if (expertQualList.size() > 0){
                    expertZiZhiAdapter=new ExpertZiZhiAdapter(this, R.layout.items_zizhi);
                    expertZiZhiAdapter.setNewData(expertQualList);
                    recy_list.setAdapter(expertZiZhiAdapter);
                }
            }
        }
    }


    /**
     * Called from onCreate after intitView, but registers no listeners.
     */
    private void intitOnClickListener() {

    }

}
