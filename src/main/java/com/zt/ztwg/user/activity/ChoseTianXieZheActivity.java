/*
 * Offers the same five options as a single choice and returns the chosen name to the caller. The
 * "tianxieName" extra seeds tianxieName, and the adapter draws the highlight for the position it
 * was last given. Submit starts disabled and is enabled by the first item tap. From then on it
 * returns the most recently tapped name.
 */
package com.zt.ztwg.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.YangYuZheBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.adapter.ChoseXuanXiang_TianXieAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoseTianXieZheActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recy_list;
    private ChoseXuanXiang_TianXieAdapter choseXuanXiangAdapter;
    private List<YangYuZheBean> list = new ArrayList<>();
    private ArrayList<YangYuZheBean> mSelectData = new ArrayList<>();
    private RelativeLayout rela_submit;
    /**
     * Holds the incoming name and is overwritten by each tap. Because submit stays disabled until
     * a tap, the incoming value on its own is never sent back.
     */
    private String tianxieName;

    /**
     * Starts false on every open, even when a name was passed in, so the user must tap an option
     * before submit works.
     */
    private boolean isNext = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_tian_xie_zhe);
        Bundle bundle = getIntent().getExtras();
        tianxieName = bundle.getString("tianxieName");
        setSwipeBackEnable(false);
        getToolBarHelper().setToolbarTitle("填写者角色");
        initView();
        initOnClickListener();
    }

    private void initView() {
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        rela_submit = (RelativeLayout) findViewById(R.id.rela_submit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(layoutManager);

        // The option names and their order match ChoseFostererActivity, so a name returned from
        // either screen uses the same spelling.
        YangYuZheBean yangYuZheBean01 = new YangYuZheBean();
        yangYuZheBean01.setName("父母");
        YangYuZheBean yangYuZheBean02 = new YangYuZheBean();
        yangYuZheBean02.setName("祖辈");
        YangYuZheBean yangYuZheBean03 = new YangYuZheBean();
        yangYuZheBean03.setName("亲朋");
        YangYuZheBean yangYuZheBean04 = new YangYuZheBean();
        yangYuZheBean04.setName("不固定");
        YangYuZheBean yangYuZheBean05 = new YangYuZheBean();
        yangYuZheBean05.setName("其他人");
        list.add(yangYuZheBean01);
        list.add(yangYuZheBean02);
        list.add(yangYuZheBean03);
        list.add(yangYuZheBean04);
        list.add(yangYuZheBean05);
        choseXuanXiangAdapter = new ChoseXuanXiang_TianXieAdapter(mContext, R.layout.items_tianxiezhe, list);
        recy_list.setAdapter(choseXuanXiangAdapter);
        choseXuanXiangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the name from the adapter's data, which is the list handed to its
                // constructor, so position maps straight to one of the five beans.
                tianxieName = choseXuanXiangAdapter.getData().get(position).getName();
                // Selection is tracked by position inside the adapter; notifyDataSetChanged below
                // redraws the rows so the old highlight clears and the new one shows.
                choseXuanXiangAdapter.setSelectItem(position);
                // No path sets this back to false, so once any option is tapped, submit stays
                // enabled for the life of the screen.
                setNext(true);
                choseXuanXiangAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setNext(boolean next){
        isNext = next;
        if (isNext) {
            rela_submit.setBackgroundResource(R.color.app_text_lv);
        } else {
            rela_submit.setBackgroundResource(R.color.app_text_99);
        }
    }

    private void initOnClickListener(){
        rela_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rela_submit) {
            if (isNext) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Uses the same "selectlistParam" key as ChoseFostererActivity, so a caller reads
                // both results the same way; the value here is one name with no commas.
                bundle.putString("selectlistParam", tianxieName);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
