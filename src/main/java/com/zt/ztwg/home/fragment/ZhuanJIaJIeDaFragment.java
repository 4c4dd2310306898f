/*
 * Shows one question's expert-answer screen from the YiTiWenDetailBean passed as the "bean"
 * argument. initView reads the bean once. Its record state chooses between the answered layout,
 * with three expandable answers and an evaluate button, and the unanswered one. Its creation time
 * fills four time labels, and its evaluate state sets the button text. Any recommended products
 * fill a list whose taps open KeChengDetailActivity. Tapping the button forwards the same bean to
 * AnswerToEvaluateActivity; nothing is loaded from the network here.
 */
package com.zt.ztwg.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.TuiJIanProductBean;
import com.zt.data.home.model.YiTiWenDetailBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.home.activity.AnswerToEvaluateActivity;
import com.zt.ztwg.home.activity.KeChengDetailActivity;
import com.zt.ztwg.home.adapter.TuiJianKeAdapter;
import com.zt.ztwg.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：专家解答
 */
public class ZhuanJIaJIeDaFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout rela_weijieda;
    private TextView tv_time1;
    private TextView tv_huida;
    private RecyclerView recy_list;
    private LinearLayout lin_yijieda;
    private TextView tv_time2;
    private ExpandableTextView tv_huida1;
    private TextView tv_time3;
    private ExpandableTextView tv_huida2;
    private TextView tv_time4;
    private ExpandableTextView tv_huida3;
    private LinearLayout lin_tuijianke;
    private RelativeLayout rela_submit;
    private TextView tv_btn;
    private YiTiWenDetailBean yiTiWenDetailBean;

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
        View view = inflater.inflate(R.layout.fragment_zhuanjia_jieda, null);
        Bundle bundle = getArguments();
        // The bean is read before initView because every view's content depends on it. The
        // arguments must carry "bean".
        yiTiWenDetailBean = (YiTiWenDetailBean) bundle.getSerializable("bean");
        initView(view);
        return view;
    }


    private void initView(View view) {
        rela_weijieda = view.findViewById(R.id.rela_weijieda);
        tv_time1 = view.findViewById(R.id.tv_time1);
        tv_time2 = view.findViewById(R.id.tv_time2);
        tv_time3 = view.findViewById(R.id.tv_time3);
        tv_time4 = view.findViewById(R.id.tv_time4);
        tv_huida = view.findViewById(R.id.tv_huida);
        recy_list = view.findViewById(R.id.recy_list);
        lin_yijieda = view.findViewById(R.id.lin_yijieda);
        tv_huida1 = view.findViewById(R.id.tv_huida1);
        tv_huida2 = view.findViewById(R.id.tv_huida2);
        tv_huida3 = view.findViewById(R.id.tv_huida3);
        lin_tuijianke = view.findViewById(R.id.lin_tuijianke);
        rela_submit = view.findViewById(R.id.rela_submit);
        tv_btn = view.findViewById(R.id.tv_btn);

        // The listener is attached in every state, but the button is only visible when the record
        // state is "C".
        rela_submit.setOnClickListener(this);

        if (yiTiWenDetailBean != null) {
            // An empty record state leaves both layouts as the XML declares them.
            if (!TextUtils.isEmpty(yiTiWenDetailBean.getRecordState())) {
                if (yiTiWenDetailBean.getRecordState().equals("C")) {//已解答
                    lin_yijieda.setVisibility(View.VISIBLE);
                    rela_weijieda.setVisibility(View.GONE);
                    rela_submit.setVisibility(View.VISIBLE);
                } else {
                    // Any non-empty state other than "C" shows the unanswered layout and hides the
                    // evaluate button.
                    lin_yijieda.setVisibility(View.GONE);
                    rela_weijieda.setVisibility(View.VISIBLE);
                    rela_submit.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(yiTiWenDetailBean.getcTime())) {
                // Example: "10:15:30.0" becomes "10:15:30". The same text goes to all four labels,
                // since either layout may be the one shown.
                String time = yiTiWenDetailBean.getcTime().replace(".0", "");
                tv_time1.setText("提问时间:" + time);
                tv_time2.setText("提问时间:" + time);
                tv_time3.setText("提问时间:" + time);
                tv_time4.setText("提问时间:" + time);
            }

            // Each answer is set only when non-empty, so an empty answer keeps the view's layout
            // text.
            if (!TextUtils.isEmpty(yiTiWenDetailBean.getGrowAnswer())) {
                tv_huida1.setText(yiTiWenDetailBean.getGrowAnswer());
            }

            if (!TextUtils.isEmpty(yiTiWenDetailBean.getTeachAnswer())) {
                tv_huida2.setText(yiTiWenDetailBean.getTeachAnswer());
            }

            if (!TextUtils.isEmpty(yiTiWenDetailBean.getHealthAnswer())) {
                tv_huida3.setText(yiTiWenDetailBean.getHealthAnswer());
            }

            if (!TextUtils.isEmpty(yiTiWenDetailBean.getEvaluateState())) {
                // "A" labels the button 评价 and "B" labels it 已评价. Any other value keeps the
                // button's default text.
                evaluateState = yiTiWenDetailBean.getEvaluateState();
                if (yiTiWenDetailBean.getEvaluateState().equals("A")){
                    tv_btn.setText("评价");
                }else if (yiTiWenDetailBean.getEvaluateState().equals("B")){
                    tv_btn.setText("已评价");
                }
            }

            // Replaces the empty list created at field initialisation; the bean may supply null,
            // which hides the recommendation section below.
            list = yiTiWenDetailBean.getReProductList();//推荐课程
            if (list != null && list.size() > 0) {
                lin_tuijianke.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recy_list.setLayoutManager(manager);
                // The adapter receives the list at construction, and the layout manager is set
                // only when there is something to show.
                tuiJianKeAdapter = new TuiJianKeAdapter(mContext, R.layout.items_tuijian_ke, list);
                recy_list.setAdapter(tuiJianKeAdapter);
                tuiJianKeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!isFastDoubleClick()) {
                            Intent intent = new Intent(getActivity(), KeChengDetailActivity.class);
                            // The tapped position indexes the adapter's data, whose productSeq is
                            // passed to the course detail screen.
                            intent.putExtra("productSeq", tuiJianKeAdapter.getData().get(position).getProductSeq());
                            startActivity(intent);
                        }

                    }
                });
            } else {
                lin_tuijianke.setVisibility(View.GONE);
            }
        }
    }

    private TuiJianKeAdapter tuiJianKeAdapter;
    /**
     * Starts empty but is replaced by the bean's recommendation list in initView.
     */
    List<TuiJIanProductBean> list=new ArrayList<>();
    private String evaluateState;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_submit:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), AnswerToEvaluateActivity.class);
                    // The bean read from the arguments is forwarded unchanged to the evaluation
                    // screen.
                    intent.putExtra("bean", yiTiWenDetailBean);
                    startActivity(intent);
                }
                break;
        }
    }
}
