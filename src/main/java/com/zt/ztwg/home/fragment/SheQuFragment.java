/*
 * Builds the community Q&A screen: a two-button radio group, a pull-to-refresh list, and an image
 * button that opens MyZhuLiListActivity. On API 19 and above, initView tints the status bar white.
 * It also recolors the radio buttons so the checked one uses app_text_lv and the other uses
 * app_text_33. The list adapter receives six default-constructed SheQuDaTiBean items from the
 * field list. onHiddenChanged applies the status bar tint again whenever the visibility changes.
 * Tapping a row opens ZhuLiReusltDetailActivity with no extras.
 */
package com.zt.ztwg.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.sys.SystemBarTintManager;
import com.zt.data.home.model.SheQuDaTiBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.shequ.activity.MyZhuLiListActivity;
import com.zt.ztwg.shequ.activity.ZhuLiReusltDetailActivity;
import com.zt.ztwg.shequ.adapter.SheQu_MainAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区问答
 */
public class SheQuFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Set only on API 19 and above; on older devices it stays null. It is created anew each time
     * the tint is applied.
     */
    private SystemBarTintManager tintManager;
    private RadioGroup rg_btn;
    private ImageView image_zhuli;
    private RadioButton rb_remen;
    private RadioButton rb_zuixin;
    private RecyclerView recy_list;
    private SwipeRefreshLayout mSwipeRefresh;//刷新
    private SheQu_MainAdapter sheQu_mainAdapter;
    /**
     * This fragment owns the list, and the same list object is handed to the adapter through
     * setNewData.
     */
    private List<SheQuDaTiBean> list = new ArrayList<>();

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
        View view = inflater.inflate(R.layout.fragment_shequ, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // 19 is Build.VERSION_CODES.KITKAT, so devices below it skip the status bar tint.
        if (Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());
        }
        rg_btn = view.findViewById(R.id.rg_btn);
        rb_remen = view.findViewById(R.id.rb_remen);
        rb_zuixin = view.findViewById(R.id.rb_zuixin);
        image_zhuli = view.findViewById(R.id.image_zhuli);
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The checks are two separate ifs. If the group reports an id matching neither
                // button, such as -1 after clearCheck, the colors stay as they were.
                if (id == R.id.rb_remen) {
                    rb_remen.setTextColor(getResources().getColor(R.color.app_text_lv));
                    rb_zuixin.setTextColor(getResources().getColor(R.color.app_text_33));
                }
                if (id == R.id.rb_zuixin) {
                    rb_remen.setTextColor(getResources().getColor(R.color.app_text_33));
                    rb_zuixin.setTextColor(getResources().getColor(R.color.app_text_lv));
                }
            }
        });
        // Clearing first keeps the list at six items when the view is built again, instead of
        // adding six more each time.
        list.clear();
        for (int i = 0; i < 6; i++) {
            SheQuDaTiBean s = new SheQuDaTiBean();
            list.add(s);
        }
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        recy_list = view.findViewById(R.id.recy_list);
        LinearLayoutManager layoutManaget = new LinearLayoutManager(mContext);
        layoutManaget.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(layoutManaget);
        // Uses mActivity, which onCreate sets only when mContext is a BaseActivity.
        sheQu_mainAdapter = new SheQu_MainAdapter(mActivity, R.layout.items_shequ_main);
        recy_list.setAdapter(sheQu_mainAdapter);
        sheQu_mainAdapter.setOnLoadMoreListener(this, recy_list);
        mSwipeRefresh.setOnRefreshListener(this);
        // The adapter is given the six items at once, so the list is filled without any request.
        sheQu_mainAdapter.setNewData(list);
        sheQu_mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(mActivity, ZhuLiReusltDetailActivity.class);
                    mActivity.startActivity(intent);
                }
            }
        });

        image_zhuli.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is not checked, so the tint is applied both when the fragment is hidden
        // and when it is shown.
        if (Build.VERSION.SDK_INT >= 19) {
            tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(setStatusBarColor());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // image_zhuli is the only view that registers this fragment as its click listener, so
            // it is the only case.
            case R.id.image_zhuli:
                if (!isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), MyZhuLiListActivity.class);
                    mActivity.startActivity(intent);
                }
                break;


        }
    }

    /**
     * Despite the name, this only returns the color resource id passed to
     * setStatusBarTintResource.
     */
    private int setStatusBarColor() {
        return android.R.color.white;
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
