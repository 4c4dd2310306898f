/*
 * Dialog for joining an existing group purchase, named by collageOrderSeq. onCreate inflates the
 * layout and sizes the top panel, then asks GetPinTuanDetailViewModel for the group's details. The
 * answer comes back through GetPintuanDetail, which stores the group, shows how many places
 * remain, starts the countdown and fills a horizontal avatar list padded with empty slots up to
 * the group size. Tapping the join area checks login and existing membership before opening
 * ToPayMentActivity with the group's order sequence and price; without login it opens LoginDialog
 * instead.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.cache.ACache;
import com.common.string.LogUtils;
import com.zt.data.home.model.CanTuanUserInfo;
import com.zt.data.home.model.PinTuanDetailBean;
import com.zt.data.home.model.ProductDetailBean;
import com.zt.viewmodel.BasePresenter;
import com.zt.viewmodel.home.GetPinTuanDetailViewModel;
import com.zt.viewmodel.home.presenter.GetPinTuanDetailPresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.ToPayMentActivity;
import com.zt.ztwg.home.adapter.CanTuanAdapter;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.MyDigitalClock;

import java.util.ArrayList;
import java.util.List;

public class CanTuanDialog extends Dialog implements View.OnClickListener, GetPinTuanDetailPresenter
{
    private MyDigitalClock clock;
    private TextView tv_shengyu;
    private ImageView ima_close;
    private RecyclerView recy_list;
    private RelativeLayout rela_cantuan;
    private LinearLayout lin_top;
    private String userSeq;
    /**
     * Members from the latest detail response. GetPintuanDetail replaces this list whole, and
     * onClick scans it to see whether the current user has already joined.
     */
    List<CanTuanUserInfo> collageUserList=new ArrayList<>();
    /**
     * Backing list for the adapter: current members first, then placeholder entries for open
     * places.
     */
    List<CanTuanUserInfo> list=new ArrayList<>();
    private CanTuanAdapter adapter;
    private GetPinTuanDetailViewModel getPinTuanDetailViewModel;
    private int collageNumber;
    /**
     * User sequence taken from the detail bean and passed to CanTuanAdapter along with the group
     * size.
     */
    String tuanzhuangUserq;
    /**
     * Null until the detail response arrives; onClick will not go on to payment while it is null.
     */
    private PinTuanDetailBean pinTuanDetailBean;
    private String collageOrderSeq;
    ProductDetailBean productDetailBean;
    /**
     * Time of the last accepted join tap in epoch milliseconds; starts at 0, so the first tap is
     * always accepted.
     */
    private long lastClickTime;
    private String isBaohan = "0";//是否包含用户
    private Context mContext;
    /**
     * Only stores its arguments; views and the request are set up in onCreate, so data arrives
     * after the dialog is first shown.
     */
    public CanTuanDialog(@NonNull Context context,String collageOrderSeq,ProductDetailBean productDetailBean) {
        super(context, R.style.MyDialog2);
        this.mContext = context;
        this.productDetailBean=productDetailBean;
        this.collageOrderSeq=collageOrderSeq;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters. initView must find the views before initData's request can deliver
        // into tv_shengyu, clock and recy_list, and initEvent needs ima_close and rela_cantuan
        // already bound.
        setContentView(R.layout.dialog_cantuan);
        // Touches outside the dialog are ignored, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        initView();
        initData();
        initEvent();
    }

    private void initData()
    {
        // The view model is built once per dialog. Of its callbacks, only requestError acts,
        // showing the message as a toast.
        if(getPinTuanDetailViewModel==null){
            getPinTuanDetailViewModel=new GetPinTuanDetailViewModel(mContext, this, new BasePresenter() {
                @Override
                public void requestStart() {

                }

                @Override
                public void requestComplete() {

                }

                @Override
                public void requestNext(String object) {

                }

                @Override
                public void requestError(String object) {
                    ToastUtils.showShort(mContext,object);
                }

                @Override
                public void logInError() {

                }
            });
        }
        // No request is sent for an empty sequence. pinTuanDetailBean then stays null, so the join
        // tap does nothing.
        if(!TextUtils.isEmpty(collageOrderSeq)){
            getPinTuanDetailViewModel.GetPinTuanDetail(collageOrderSeq);
        }

    }

    private void initView()
    {
        ima_close= (ImageView) findViewById(R.id.ima_close);
        rela_cantuan= (RelativeLayout) findViewById(R.id.rela_cantuan);
        lin_top= (LinearLayout) findViewById(R.id.lin_top);
        tv_shengyu= (TextView) findViewById(R.id.tv_shengyu);
        clock= (MyDigitalClock) findViewById(R.id.clock);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Integer division comes first, e.g. 1080 / 5 = 216, times 4 = 864 pixels.
        int width = display.getWidth()/5*4;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lin_top.getLayoutParams();
        lp.width =width ;
        lin_top.setLayoutParams(lp);
        recy_list= (RecyclerView) findViewById(R.id.recy_list);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        // Horizontal, so member avatars and empty slots sit in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_list.setLayoutManager(manager);


    }
    private void initEvent()
    {
        ima_close.setOnClickListener(this);
        rela_cantuan.setOnClickListener(this);
    }

    /**
     * Counts as logged in when ACache holds a non-empty access_token.
     */
    public boolean isLogIn() {
        String access_token = ACache.get(mContext).getAsString("access_token");
        if(TextUtils.isEmpty(access_token)){
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ima_close:

                dismiss();
                break;
            case R.id.rela_cantuan:
                //直接拼团
                if (isFastDoubleClick()){
                    return;
                }
                boolean logIn = isLogIn();
                if(logIn){
                    userSeq = ACache.get(mContext).getAsString("userseq");
                    if(!TextUtils.isEmpty(userSeq)){
                        if(collageUserList.size()>0){
                            for (CanTuanUserInfo canTuanUserInfo : collageUserList) {
                                String orderSeqq=canTuanUserInfo.getUserSeq();
                                // Hyphens are stripped from the member's sequence before it is
                                // compared with the cached userseq, e.g. "ab-12" becomes "ab12".
                                String replace = orderSeqq.replaceAll("-", "");
                                if(replace.equals(userSeq)){
                                    isBaohan="1";
                                }
                            }
                        }
                    }
                    // The user is already a member, so show a toast and leave the dialog open.
                    if("1".equals(isBaohan)){
                        ToastUtils.showShort(mContext,"您已参加当前拼团");
                        return;
                    }
                    // Without the detail response there is no order sequence or price to send, so
                    // the tap is ignored.
                    if(pinTuanDetailBean==null){
                        return;
                    }
                    // The dialog is closed before the payment screen opens.
                    dismiss();
                    Intent intent = new Intent(mContext, ToPayMentActivity.class);
                    if(productDetailBean !=null){
                        intent.putExtra("bean", productDetailBean);

                    }
                    // isGouxuan is fixed to "1" here. The group's own order sequence and price go
                    // in as collageOrderSeq and fuprice.
                    intent.putExtra("orderType", "B");
                    intent.putExtra("isGouxuan", "1");
                    intent.putExtra("collageOrderSeq", pinTuanDetailBean.getCollageOrderSeq());
                    intent.putExtra("fuprice", pinTuanDetailBean.getCollagePrice());

                    mContext.startActivity(intent);

                }else{
                    // The "shouye" marker is handed to LoginDialog before it shows.
                    LoginDialog loginDialog=new LoginDialog(mContext);
                    loginDialog.setIsonClickVip("shouye");
                    loginDialog.show();
                }

                break;
        }
    }
    /**
     * One-second guard. For example, with a tap accepted at 5000, a tap at 5600 gives 600 and is
     * dropped without moving lastClickTime, while a tap at 6100 gives 1100 and is accepted.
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

    /**
     * View model callback with the group details; a null bean is stored but changes no view.
     */
    @Override
    public void GetPintuanDetail(PinTuanDetailBean pinTuanbean)
    {
        this.pinTuanDetailBean=pinTuanbean;
        if(pinTuanbean!=null){
            collageNumber = pinTuanbean.getCollageNumber();
            tuanzhuangUserq=pinTuanbean.getUserSeq();
            collageUserList=pinTuanbean.getCollageUserList();
            LogUtils.i("==collageNumber=="+collageNumber);
            LogUtils.i("==collageUserList=="+collageUserList.size());
            // Open places left. For example, a group size of 5 with 2 members gives 3, shown in
            // tv_shengyu.
            int cha = collageNumber-collageUserList.size();
            this.chacount =cha;
            LogUtils.i("==chacount=="+chacount);
            tv_shengyu.setText(cha+"");
            if(!TextUtils.isEmpty(pinTuanbean.getSurplusDate()+"")) {
                // The remaining time is multiplied by 1000 before it reaches the clock, so 90
                // becomes 90000; the countdown is set up only when the result is positive. Both
                // listener callbacks are empty, so this dialog does nothing when the clock ends or
                // reaches five minutes.
                long time = Long.parseLong(""+pinTuanbean.getSurplusDate()*1000);
                long cumtime=time-0;
                if(cumtime>0) {
                    clock.setClockListener(new MyDigitalClock.ClockListener() {
                        @Override
                        public void timeEnd() {

                        }
                        @Override
                        public void remainFiveMinutes() {
                        }

                    });
                    clock.setEndTime(time, 0);
                }
            }
            // Members first, then one empty CanTuanUserInfo per open place. For example, 2 members
            // plus 3 blanks fill all 5 slots.
            list.addAll(collageUserList);
            //空位补齐
            for (int i = 0; i < cha; i++) {
                CanTuanUserInfo chanTuanUserBean=new CanTuanUserInfo();
                list.add(chanTuanUserBean);
            }
            // A new adapter is made for each response, given the padded list, the group size and
            // the sequence taken from the bean.
            adapter=new CanTuanAdapter(mContext,R.layout.items_cantuan_touxianglist,list,collageNumber,tuanzhuangUserq);
            recy_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }
   /**
    * Copy of the open-place count, read only by the log call.
    */
   int chacount;

}
