/*
 * Lets the user pick any number of five fixed options and returns them to the caller as one
 * comma-joined string. Options named in the "yangyulist" string array extra are pre-selected on
 * open. Two pieces of state must stay in step: the select flag on each bean in list, which the
 * adapter draws, and mSelectData, which holds the chosen beans in pick order. After every change,
 * setTextView rebuilds selectlistParam from mSelectData. The submit view returns that string only
 * while isNext is true.
 */
package com.zt.ztwg.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.string.LogUtils;
import com.zt.data.home.model.YangYuZheBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.adapter.ChoseXuanXiangAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoseFostererActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView recy_list;
    private ChoseXuanXiangAdapter choseXuanXiangAdapter;
    private List<YangYuZheBean> list = new ArrayList<>();
    /**
     * Holds the picks in the order they were made, and that order becomes the order of the result;
     * picking 亲朋 and then 父母 gives "亲朋,父母".
     */
    private ArrayList<YangYuZheBean> mSelectData = new ArrayList<>();
    private RelativeLayout rela_submit;

    /**
     * Gates the submit tap; setNext keeps it and the submit background color in step.
     */
    private boolean isNext = false;
    private String[] yangYuList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_fosterer);
        Bundle bundle = getIntent().getExtras();
        // yangYuList stays null when the key is absent; initView checks for that before
        // pre-selecting.
        yangYuList = bundle.getStringArray("yangyulist");
        setSwipeBackEnable(false);
        getToolBarHelper().setToolbarTitle("选择宝贝养育者");
        initView();
        initOnClickListener();
    }

    private void initView() {
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        rela_submit = (RelativeLayout) findViewById(R.id.rela_submit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(layoutManager);

        // The five option names are matched by exact string equality against the incoming extra,
        // so a caller must pass names spelled exactly like these.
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
        choseXuanXiangAdapter = new ChoseXuanXiangAdapter(mContext, R.layout.items_yangyuzhe, list);
        recy_list.setAdapter(choseXuanXiangAdapter);
        choseXuanXiangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap toggles the bean: if it was selected, its flag is cleared and it is
                // dropped from mSelectData; otherwise it is flagged and appended.
                if(list.get(position).getSelect()){
                    list.get(position).setSelect(false);
                    LogUtils.i("zouyici");
                    // Removes the bean taken from list, which is the same object that was added
                    // when it was selected.
                    mSelectData.remove(list.get(position));
                    choseXuanXiangAdapter.notifyDataSetChanged();
                    // Submit stays enabled only while at least one pick remains; clearing the last
                    // one disables it.
                    if(mSelectData!= null && mSelectData.size()>0){
                        setNext(true);
                    }else{
                        setNext(false);
                    }
                }else{
                    list.get(position).setSelect(true);
                    LogUtils.i("zouyici2");
                    mSelectData.add(list.get(position));
                    choseXuanXiangAdapter.notifyDataSetChanged();
                    setNext(true);
                }
                // The joined string is rebuilt after every toggle so that it is current whenever
                // submit is tapped.
                setTextView();
            }
        });
        // For each incoming name, every bean with an equal name is flagged and appended, so the
        // pre-selected order follows the order of the extra. A name given twice adds its bean
        // twice and so appears twice in the result.
        if (yangYuList != null && yangYuList.length>0) {
            for (String yangyuname :
                    yangYuList) {
                for (YangYuZheBean bean :
                        list) {
                    if (bean.getName().equals(yangyuname)) {
                        bean.setSelect(true);
                        mSelectData.add(bean);
                    }
                }
            }
            choseXuanXiangAdapter.notifyDataSetChanged();
            setNext(true);
            setTextView();
        }
    }
    /**
     * The result string read by onClick; it is empty until setTextView has run with at least one
     * pick.
     */
    String selectlistParam = "";
    public void setTextView() {
        // Appends each name followed by a comma, then strips the final comma; [父母, 祖辈] builds
        // "父母,祖辈," and ends as "父母,祖辈", while no picks leaves "".
        selectlistParam = "";
        for (YangYuZheBean bean :
                mSelectData) {
            selectlistParam = selectlistParam + bean.getName() + ",";
        }
        if (selectlistParam.length() > 0) {
            String lastnamne = selectlistParam.substring(selectlistParam.length() - 1, selectlistParam.length());
            if (lastnamne.equals(",")) {
                selectlistParam = selectlistParam.substring(0, selectlistParam.length() - 1);
            }
        }
    }

    /**
     * The green app_text_lv background marks submit as enabled and app_text_99 marks it disabled;
     * the flag alone decides whether onClick acts.
     */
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
            // A tap while isNext is false is ignored; otherwise the string goes back under the
            // "selectlistParam" key with RESULT_OK and the screen closes.
            if (isNext) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("selectlistParam", selectlistParam);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
