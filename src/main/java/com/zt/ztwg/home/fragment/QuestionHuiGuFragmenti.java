/*
 * Shows a read-only vertical list of answer records. The records are taken from the
 * YiTiWenDetailBean passed in the fragment arguments under the key "bean". The bean is read in
 * onCreateView before initView runs, because initView builds the adapter from the bean's record
 * list.
 */
package com.zt.ztwg.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zt.data.home.model.RecordTiBean;
import com.zt.data.home.model.YiTiWenDetailBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.adapter.QuestionHuiGuAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionHuiGuFragmenti extends BaseFragment {
//查看答案
    private RecyclerView recy_list;
    private YiTiWenDetailBean yiTiWenDetailBean;
    /**
     * The field is named List. It starts as an empty list and is replaced by the bean's record
     * list in initView.
     */
    List<RecordTiBean>List=new ArrayList<>();
    private QuestionHuiGuAdapter questionHuiGuAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wenti_huigu, null);
        // Requires non-null arguments. A value of another type under "bean" makes this cast throw.
        // This must run before initView, which reads the bean.
        yiTiWenDetailBean= (YiTiWenDetailBean)getArguments().getSerializable("bean");
        initView(view);
        return view;
    }

    private void initView(View view) {
        recy_list=view.findViewById(R.id.recy_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(layoutManager);
        // Without a bean, no adapter is attached, so the RecyclerView stays empty.
        if(yiTiWenDetailBean!=null){
            List=yiTiWenDetailBean.getRecordList();
            questionHuiGuAdapter=new QuestionHuiGuAdapter(mContext,R.layout.items_huigu_dati,List);
            recy_list.setAdapter(questionHuiGuAdapter);

        }

    }
}
