/*
 * Dialog for starting a new group purchase on a product. initView reads the product's group
 * options from ProductDetailBean and lists them vertically with the first one preselected. It then
 * tracks the chosen option's sequence and price as the user taps that row's checkbox. A separate
 * checkbox in the dialog toggles isGouxuan, and a VIP info area shows only when a uservip value is
 * cached. The start button sends all of this to ToPayMentActivity as an order of type B and then
 * closes the dialog.
 */
package com.zt.ztwg.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cache.ACache;
import com.zt.data.home.model.PinTuanInfoBean;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.ToPayMentActivity;
import com.zt.ztwg.home.adapter.PinTuan_FaQiAdapter;

import java.util.List;

public class FAQiPinTuanDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private CheckBox check_1;
    private RelativeLayout rela_cantuan, rela_vipInfo;
    private ImageView ima_close;
    private LinearLayout lin_top;
    /**
     * "1" while the dialog's own check_1 is checked and "0" once it is unchecked; starts as "1".
     */
    private String isGouxuan = "1";
    ProductDetailBean productDetailBean;
    private RecyclerView recy_list;
    private PinTuan_FaQiAdapter pinTuan_faQiAdapter;
    /**
     * Sequence of the chosen option; stays null when the product has no options.
     */
    private String collageSeq;
    /**
     * Price of the chosen option, sent as fuprice.
     */
    private String payprice;
    List<PinTuanInfoBean> productCollageList;
    String vip;
    private long lastClickTime;

    /**
     * productDetailBean must not be null, and neither may its option list: initView reads both
     * without a check.
     */
    public FAQiPinTuanDialog(@NonNull Context context, ProductDetailBean productDetailBean) {
        super(context, R.style.MyDialog2);
        this.productDetailBean = productDetailBean;
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_faqi_pintuan);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        initView();
        initData();
    }

    private void initView() {
        productCollageList = productDetailBean.getProductCollageList();
        vip = ACache.get(mContext).getAsString("uservip");
        lin_top = (LinearLayout) findViewById(R.id.lin_top);
        recy_list = (RecyclerView) findViewById(R.id.listview);
        rela_cantuan = (RelativeLayout) findViewById(R.id.rela_cantuan);
        ima_close = (ImageView) findViewById(R.id.ima_close);
        check_1 = (CheckBox) findViewById(R.id.check_1);
        rela_vipInfo = (RelativeLayout) findViewById(R.id.rela_vipInfo);
        if (!TextUtils.isEmpty(vip)) {
            rela_vipInfo.setVisibility(View.VISIBLE);
        } else {
            rela_vipInfo.setVisibility(View.GONE);
        }
        // With no options, the panel keeps its layout width and no adapter is created. The start
        // button then sends null collageSeq and fuprice.
        if (productCollageList.size() != 0) {
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // The panel is four fifths of the screen width, with the division done first.
            int width = display.getWidth() / 5 * 4;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lin_top.getLayoutParams();
            lp.width = width;
            lin_top.setLayoutParams(lp);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recy_list.setLayoutManager(manager);
            pinTuan_faQiAdapter = new PinTuan_FaQiAdapter(mContext, R.layout.item_faqi_pintuan_xuanze, productCollageList);
            recy_list.setAdapter(pinTuan_faQiAdapter);
            //初始化选中
            pinTuan_faQiAdapter.setSelectItem(0);
            // The defaults match the preselected first row, so tapping start at once still sends
            // that option's sequence and price.
            collageSeq = pinTuan_faQiAdapter.getData().get(0).getCollageSeq();
            payprice = pinTuan_faQiAdapter.getData().get(0).getCollagePrice();
        }


        // The adapter is null only when the option list was empty, so no row listener is needed
        // then.
        if (pinTuan_faQiAdapter != null) {
            pinTuan_faQiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    int id = view.getId();
                    switch (id) {
                        case R.id.check_1:

                            // Selection moves to the tapped row and the whole list is redrawn so
                            // every row can show the new choice. The stored sequence and price
                            // follow the tapped row.
                            pinTuan_faQiAdapter.setSelectItem(position);
                            pinTuan_faQiAdapter.notifyDataSetChanged();
                            collageSeq = pinTuan_faQiAdapter.getData().get(position).getCollageSeq();
                            payprice = pinTuan_faQiAdapter.getData().get(position).getCollagePrice();
                            break;
                    }
                }
            });
        }
        // Listens to the dialog's own check_1, not the checkboxes inside the option rows.
        check_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isGouxuan = "1";
                } else {
                    isGouxuan = "0";
                }
            }
        });
        rela_cantuan.setOnClickListener(this);
        ima_close.setOnClickListener(this);

    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_cantuan:
                //开团
                if (isFastDoubleClick()) {
                    return;
                }
                // The activity starts before dismiss. The chosen option goes in as collageSeq and
                // fuprice, together with the current isGouxuan.
                Intent intent = new Intent(mContext, ToPayMentActivity.class);
                if (productDetailBean != null) {
                    intent.putExtra("bean", productDetailBean);

                }

                intent.putExtra("orderType", "B");
                intent.putExtra("isGouxuan", isGouxuan);
                intent.putExtra("collageSeq", collageSeq);
                intent.putExtra("fuprice", payprice);
                mContext.startActivity(intent);
                dismiss();

                break;
            case R.id.ima_close:
                dismiss();
                break;
        }
    }

    /**
     * True only when a non-empty access_token is cached in ACache.
     */
    public boolean isLogIn() {
        String access_token = ACache.get(mContext).getAsString("access_token");
        if (TextUtils.isEmpty(access_token)) {
            return false;
        }
        return true;
    }

    /**
     * The same one-second window as in CanTuanDialog: a tap less than 1000 ms after the last
     * accepted one is dropped and does not reset lastClickTime.
     */
    public boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
