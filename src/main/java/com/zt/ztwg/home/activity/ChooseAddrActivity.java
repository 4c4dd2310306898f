/*
 * Shows a three-column province, city and district picker and returns the chosen codes and names
 * to the caller. On open it reads any codes and names passed in and requests the province list. It
 * then requests cities and districts either for the passed codes or, when no province code came
 * in, for fixed default codes. Each list arrives through a presenter callback that refills the
 * shared backing list and marks the row whose code matches the current selection. A province tap
 * resets the lower levels and loads its cities, and a city tap resets the district and loads its
 * districts; confirming needs all three codes.
 */
package com.zt.ztwg.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.string.LogUtils;
import com.zt.data.studentshomework.model.QuBean;
import com.zt.data.studentshomework.model.QuListBean;
import com.zt.data.studentshomework.model.ShengBean;
import com.zt.data.studentshomework.model.ShengListBean;
import com.zt.data.studentshomework.model.ShiBean;
import com.zt.data.studentshomework.model.ShiListBean;
import com.zt.viewmodel.homework.GetQuListViewModel;
import com.zt.viewmodel.homework.GetShengListViewModel;
import com.zt.viewmodel.homework.GetShiListViewModel;
import com.zt.viewmodel.homework.presenter.GetQuListPresenter;
import com.zt.viewmodel.homework.presenter.GetShengListPresenter;
import com.zt.viewmodel.homework.presenter.GetShiListPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.adapter.QuAdapter;
import com.zt.ztwg.home.adapter.ShengAdapter;
import com.zt.ztwg.home.adapter.ShiAdapter;
import com.zt.ztwg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域
 */
public class ChooseAddrActivity extends BaseActivity implements GetShengListPresenter, GetShiListPresenter, GetQuListPresenter, View.OnClickListener {
    private ShengAdapter getShengAdapter;
    private ShiAdapter getShiAdapter;
    private QuAdapter getQuAdapter;

    /**
     * Backing lists handed to the adapters at construction; callbacks clear and refill these same
     * instances rather than assigning new lists, so the adapters keep seeing the current data.
     */
    private List<ShengBean> shengList = new ArrayList<>();
    private List<ShiBean> shiList = new ArrayList<>();
    private List<QuBean> quList = new ArrayList<>();

    private RecyclerView sheng_list, shi_list, qu_list;
    private TextView tv_queren;
    private ImageView image_close;
    /**
     * Fallback province and city codes, used only when no province code arrived in the intent, so
     * the city and district columns are filled before any tap.
     */
    private String morenshengcode = "110000";
    private String morenshenshiCode = "110100";

    /**
     * Current selection, first taken from the intent and then overwritten by taps; a higher-level
     * tap sets the lower levels to "". The confirm handler reads these, and so do the list
     * callbacks when marking the matching row.
     */
    private String shengCode, shiCode, quCode;
    private String shengName, shiName, quName;

    private GetShengListViewModel getShengListViewModel;
    private GetShiListViewModel getShiListViewModel;
    private GetQuListViewModel getQuListViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_addr, ToolBarType.NO);
        // Absent extras leave these null; every later check uses TextUtils.isEmpty, which treats
        // null and "" the same.
        shengCode = getIntent().getStringExtra("shengcode");
        shiCode = getIntent().getStringExtra("shicode");
        quCode = getIntent().getStringExtra("qucode");
        shengName = getIntent().getStringExtra("shengName");
        shiName = getIntent().getStringExtra("shiName");
        quName = getIntent().getStringExtra("quName");
        setSwipeBackEnable(false);
        // Views and adapters must exist before intData issues its requests, because the list
        // callbacks notify these adapters.
        inintView();
        intData();
        initOnClickListener();
    }

    private void inintView() {
        sheng_list = (RecyclerView) findViewById(R.id.sheng_list);
        shi_list = (RecyclerView) findViewById(R.id.shi_list);
        qu_list = (RecyclerView) findViewById(R.id.qu_list);
        tv_queren = (TextView) findViewById(R.id.tv_queren);
        image_close = (ImageView) findViewById(R.id.image_close);
        LinearLayoutManager linearLayoutManager_sheng = new LinearLayoutManager(mContext);
        linearLayoutManager_sheng.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManager_shi = new LinearLayoutManager(mContext);
        linearLayoutManager_shi.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManager_qu = new LinearLayoutManager(mContext);
        linearLayoutManager_qu.setOrientation(LinearLayoutManager.VERTICAL);
        sheng_list.setLayoutManager(linearLayoutManager_sheng);
        shi_list.setLayoutManager(linearLayoutManager_shi);
        qu_list.setLayoutManager(linearLayoutManager_qu);
        // All three adapters share one row layout, and selection is driven by child clicks on
        // R.id.tv_text inside that row.
        getShengAdapter = new ShengAdapter(this, R.layout.items_xuanzeaddr, shengList);
        sheng_list.setAdapter(getShengAdapter);
        getShiAdapter = new ShiAdapter(this, R.layout.items_xuanzeaddr, shiList);
        shi_list.setAdapter(getShiAdapter);
        getQuAdapter = new QuAdapter(this, R.layout.items_xuanzeaddr, quList);
        qu_list.setAdapter(getQuAdapter);

        getShengAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_text) {
                    getShengAdapter.setSelectItem(position);
                    getShengAdapter.notifyDataSetChanged();
                    // The city list is emptied at once so the previous province's cities are not
                    // shown while the new request is pending; selections below are reset to -1,
                    // meaning no highlighted row.
                    shiList.clear();
                    getShiAdapter.setSelectItem(-1);
                    getQuAdapter.setSelectItem(-1);
                    getShiAdapter.notifyDataSetChanged();
                    getQuAdapter.notifyDataSetChanged();
                    shiCode = "";
                    quCode = "";
                    shiName = "";
                    quName = "";
                    // position indexes shengList directly, since that list is what the adapter
                    // displays.
                    shengCode = shengList.get(position).getProvinceCode();
                    shengName = shengList.get(position).getProvinceName();
                    ShiData(shengCode);
                }
            }
        });

        getShiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_text) {
                    // With no province chosen, a city tap only shows a toast. For example, opened
                    // without extras, the cities for the default province are listed but shengCode
                    // is still null, so tapping one is rejected.
                    if (!TextUtils.isEmpty(shengCode)) {
                        getShiAdapter.setSelectItem(position);
                        getShiAdapter.notifyDataSetChanged();
                        quList.clear();
                        getQuAdapter.setSelectItem(-1);
                        getQuAdapter.notifyDataSetChanged();
                        quCode = "";
                        quName = "";
                        shiCode = shiList.get(position).getCityCode();
                        shiName = shiList.get(position).getCityName();
                        QuData(shengCode, shiCode);
                    } else {
                        ToastUtils.showShort(mContext, "请选择省");
                    }
                }
            }
        });

        getQuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_text) {
                    // A district counts only when both higher levels are set; the province check
                    // comes first, so that toast wins when both are missing.
                    if (!TextUtils.isEmpty(shengCode)) {
                        if (!TextUtils.isEmpty(shiCode)) {
                            getQuAdapter.setSelectItem(position);
                            getQuAdapter.notifyDataSetChanged();
                            quCode = quList.get(position).getZoneCode();
                            quName = quList.get(position).getZoneName();
                            LogUtils.i("quName==" + quName);
                        } else {
                            ToastUtils.showShort(mContext, "请选择市");
                        }
                    } else {
                        ToastUtils.showShort(mContext, "请先选择省");
                    }
                }
            }
        });
    }

    /**
     * Each view model is created on first use and reused afterwards; results come back through the
     * GetShengList, GetShiList and GetQuList presenter callbacks implemented below.
     */
    private void intData() {
        if (getShengListViewModel == null) {
            getShengListViewModel = new GetShengListViewModel(this, this, this);
        }
        getShengListViewModel.GetShengList();

        // When a province code was passed, shiCode is sent as received and may be null if the
        // caller gave only a province. EditAddressActivity passes either all three codes or none.
        if (!TextUtils.isEmpty(shengCode)) {
            ShiData(shengCode);
            QuData(shengCode, shiCode);
        } else {
            ShiData(morenshengcode);
            QuData(morenshengcode, morenshenshiCode);
        }


    }

    private void initOnClickListener() {
        tv_queren.setOnClickListener(this);
        image_close.setOnClickListener(this);
    }

    /**
     * Also called on each province tap, so one view model serves every city request; the reply
     * lands in getShiList.
     */
    public void ShiData(String provinceCode) {
        if (getShiListViewModel == null) {
            getShiListViewModel = new GetShiListViewModel(this, this, this);
        }
        getShiListViewModel.GetShiList(provinceCode);
    }

    /**
     * Also called on each city tap; the reply lands in getQuList.
     */
    public void QuData(String provinceCode, String cityCode) {
        if (getQuListViewModel == null) {
            getQuListViewModel = new GetQuListViewModel(this, this, this);
        }
        getQuListViewModel.GetQuList(provinceCode, cityCode);
    }


    /**
     * A null result is ignored and the previous list stays. The loop does not break, so if two
     * rows share the code, the last one ends up selected; with no match, no new selection is set.
     */
    @Override
    public void getShengList(ShengListBean mShengListBean) {
        if (mShengListBean != null) {
            shengList.clear();
            shengList.addAll(mShengListBean.getList());
            getShengAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(shengCode)) {
                for (int i = 0; i < shengList.size(); i++) {
                    if (shengCode.equals(shengList.get(i).getProvinceCode())) {
                        getShengAdapter.setSelectItem(i);
                        getShengAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * After a province tap shiCode is "", so the refreshed city list comes up with no row marked;
     * on first open the passed city code is marked.
     */
    @Override
    public void getShiList(ShiListBean mShiListBean) {
        if (mShiListBean != null) {
            shiList.clear();
            shiList.addAll(mShiListBean.getList());
            getShiAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(shiCode)) {
                for (int i = 0; i < shiList.size(); i++) {
                    if (shiCode.equals(shiList.get(i).getCityCode())) {
                        getShiAdapter.setSelectItem(i);
                        getShiAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Same refill-and-mark pattern keyed on zone code; quCode is "" after any province or city
     * tap, so marking only happens for a code passed in at open.
     */
    @Override
    public void getQuList(QuListBean mQuListBean) {
        if (mQuListBean != null) {
            quList.clear();
            quList.addAll(mQuListBean.getList());
            getQuAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(quCode)) {
                for (int i = 0; i < quList.size(); i++) {
                    if (quCode.equals(quList.get(i).getZoneCode())) {
                        getQuAdapter.setSelectItem(i);
                        getQuAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Taps are ignored while isFastDoubleClick reports a rapid repeat. Confirm checks province,
     * then city, then district, and stops with a toast at the first empty one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_queren:
                if(!isFastDoubleClick()){
                    if (TextUtils.isEmpty(shengCode)) {
                        ToastUtils.showShort(mContext, "请选择省");
                        return;
                    }
                    if (TextUtils.isEmpty(shiCode)) {
                        ToastUtils.showShort(mContext, "请选择市");
                        return;
                    }
                    if (TextUtils.isEmpty(quCode)) {
                        ToastUtils.showShort(mContext, "请选择区");
                        return;
                    }
                    // Result keys are lowercase ("shengname", "shiname", "quname"), unlike the
                    // "shengName"-style keys read in onCreate; the caller must read these exact
                    // keys.
                    Intent getIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("shengname", shengName);
                    bundle.putString("shengcode", shengCode);
                    bundle.putString("shiname", shiName);
                    bundle.putString("shicode", shiCode);
                    bundle.putString("quname", quName);
                    bundle.putString("qucode", quCode);
                    getIntent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, getIntent);
                    finish();
                }
                break;
            // Closing finishes without setResult, so the caller receives RESULT_CANCELED and keeps
            // its earlier values.
            case R.id.image_close:
                if(!isFastDoubleClick()){
                    finish();
                }
                break;
        }
    }

    /**
     * Back also finishes without setting a result, which again yields RESULT_CANCELED to the
     * caller.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
