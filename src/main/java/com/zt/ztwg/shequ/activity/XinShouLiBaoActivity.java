/*
 * Shows the new-user gift pack: a vertical list of gift products plus either a claim button or a
 * share button, chosen by the giftState the server returns. onResume calls initLiBaoList, so the
 * list and giftState are fetched again each time the screen comes to the front, including on
 * return from the claim-success screen. The list response arrives in GetXinShouLiBaoList and the
 * claim result in onXinShouLiBaoSuccess, both implemented here as presenters for the two view
 * models. Item taps read giftState, so their behaviour follows whatever state the latest list
 * response set.
 */
package com.zt.ztwg.shequ.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.XinShouLiBaoBean;
import com.zt.data.home.model.XinShouLiBaoListBean;
import com.zt.viewmodel.home.GetXinShouLiBaoListViewModel;
import com.zt.viewmodel.home.GetXinShouLiBaoViewModel;
import com.zt.viewmodel.home.presenter.GetXinShouLiBaoListPresenter;
import com.zt.viewmodel.home.presenter.GetXinShouLiBaoPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.activity.KeChengDetail_LiBaoActivity;
import com.zt.ztwg.home.dialog.WXShareLiBaoDialog;
import com.zt.ztwg.shequ.adapter.XinShouLiBaoAdapter;
import com.zt.ztwg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//新手礼包
public class XinShouLiBaoActivity extends BaseActivity implements View.OnClickListener, GetXinShouLiBaoListPresenter, GetXinShouLiBaoPresenter {

    private RecyclerView recy_list;

    private RelativeLayout rela_toget;
    private RelativeLayout rela_share;
    private ImageView image_close;

    private GetXinShouLiBaoListViewModel getXinShouLiBaoListViewModel;
    private GetXinShouLiBaoViewModel getXinShouLiBaoViewModel;

    private XinShouLiBaoAdapter xinShouLiBaoAdapter;

    private String giftState;//礼包状态A可分享B可领取

    /**
     * Holds the product list from the latest response. The adapter is given this list, but item
     * clicks read rows through xinShouLiBaoAdapter.getData() rather than this field.
     */
    private List<XinShouLiBaoBean> gifeProductList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinshoulibao, ToolBarType.NO);
        setSwipeBackEnable(false);
        initView();
    }

    private void initView() {
        recy_list = (RecyclerView) this.findViewById(R.id.recy_list);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(mContext);
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(mlayoutManager);

        rela_toget = (RelativeLayout) this.findViewById(R.id.rela_toget);
        rela_share = (RelativeLayout) this.findViewById(R.id.rela_share);
        image_close = (ImageView) this.findViewById(R.id.image_close);
        rela_toget.setOnClickListener(this);
        rela_share.setOnClickListener(this);
        image_close.setOnClickListener(this);

        // Built once with the row layout; its data arrives later through setNewData in
        // GetXinShouLiBaoList.
        xinShouLiBaoAdapter = new XinShouLiBaoAdapter(this, R.layout.items_xinshou_libao);
        recy_list.setAdapter(xinShouLiBaoAdapter);

        xinShouLiBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Before the first list response giftState is null, so taps do nothing; a state
                // other than "A" or "B" also does nothing.
                if (!isFastDoubleClick() && !TextUtils.isEmpty(giftState)) {
                    if (giftState.equals("A")) {
                        Intent intent = new Intent(XinShouLiBaoActivity.this, KeChengDetail_LiBaoActivity.class);
                        // position indexes the adapter's current data, so the productSeq is the
                        // one of the tapped row.
                        intent.putExtra("productSeq", xinShouLiBaoAdapter.getData().get(position).getProductSeq());
                        startActivity(intent);
                    } else if (giftState.equals("B")) {
                        ToastUtils.showShort(mContext, "领取完了才能免费听课哦~");
                    }
                }
            }
        });

    }

    private void initLiBaoList() {
        // Created on the first onResume and reused on each later one.
        if (getXinShouLiBaoListViewModel == null) {
            getXinShouLiBaoListViewModel = new GetXinShouLiBaoListViewModel(this, this, this);
        }
        getXinShouLiBaoListViewModel.GetXinShouLiBaoList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_toget:
                if (!isFastDoubleClick()) {
                    if (getXinShouLiBaoViewModel == null) {
                        // Created lazily on the first accepted claim tap and reused afterwards.
                        getXinShouLiBaoViewModel = new GetXinShouLiBaoViewModel(this, this, this);
                    }
                    getXinShouLiBaoViewModel.GetXinShouLiBao();
                }
                break;
            case R.id.rela_share:
                // The dialog gets only this activity, with no gift data from the list.
                WXShareLiBaoDialog shareLiBaoDialog = new WXShareLiBaoDialog(XinShouLiBaoActivity.this);
                shareLiBaoDialog.show();
                break;
            case R.id.image_close:
                if (!isFastDoubleClick()) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void GetXinShouLiBaoList(XinShouLiBaoListBean xinShouLiBaoListBean) {
        // Starts a new list before the new response is read. A null response leaves
        // giftState and the button visibility from the last load.
        gifeProductList = new ArrayList<>();
        if (xinShouLiBaoListBean != null) {
            giftState = xinShouLiBaoListBean.getGiftState();
            gifeProductList = xinShouLiBaoListBean.getGifeProductList();
            xinShouLiBaoAdapter.setNewData(gifeProductList);
            if (!TextUtils.isEmpty(giftState)) {
                // "A" hides the claim button and shows share, "B" does the reverse; any other
                // value leaves both buttons as they were.
                if (giftState.equals("A")) {
                    rela_toget.setVisibility(View.GONE);
                    rela_share.setVisibility(View.VISIBLE);
                } else if (giftState.equals("B")) {
                    rela_toget.setVisibility(View.VISIBLE);
                    rela_share.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the first load as well as every refresh.
        initLiBaoList();
    }

    @Override
    public void onXinShouLiBaoSuccess(boolean status) {
        // Only a true status reacts. The buttons are not changed here; they are set again by the
        // list reload in onResume when this screen returns from LiBaoGetSuccessActivity.
        if (status) {
            ToastUtils.showShort(mContext, "领取成功");
            startActivity(new Intent(XinShouLiBaoActivity.this, LiBaoGetSuccessActivity.class));
        }
    }
}
