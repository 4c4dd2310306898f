/*
 * Shows one question from a sequence and checks the user's answer each time the string "下一个"
 * arrives on the RxBus "NEXT" channel. onCreateView reads the question bean, its zero-based
 * position and the total count from the arguments. initView then picks the input widget from the
 * bean's style: a text box for "A", or a three-column option grid for "B" and "C". The answer is
 * gathered into the shared input field: typed text for A, the last tapped option for B, and the
 * checked options joined by commas for C. The bus subscription lives from initView until
 * onDestroyView.
 */
package com.zt.ztwg.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.RxBus;
import com.example.umengshare.LogUtils;
import com.zt.data.home.model.OptionsBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.BaseFragment;
import com.zt.ztwg.user.adapter.TiChoseBtnAdapter;
import com.zt.ztwg.user.adapter.TiChoseDanBtnAdapter;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DaTiFragment extends BaseFragment {
    private TiBean tiBean;
    private ContainsEmojiEditText edit_input;
    private RecyclerView recy_list;
    private TextView tv_count;
    private TextView tv_content;
    private String ponstion;
    private String size;
    /**
     * Current answer text. The single-choice click listener sets it for style B, and each NEXT
     * event rebuilds it for A and C. For B it therefore keeps the last tapped option between
     * events.
     */
    private String input;
    private Subscription mNextSubscription;
    private TiChoseBtnAdapter tiChoseBtnAdapter;
    private TiChoseDanBtnAdapter tiChoseDanBtnAdapter;
    /**
     * Options of the current question. The style C adapter is built on this same list, and taps
     * flip each bean's checked flag in place, so the NEXT handler reads the same state the grid
     * shows.
     */
    List<XuanXiangBean> list;
    /**
     * Checked options for style C, added and removed in tap order alongside the checked flags. The
     * NEXT handler does not read it; it rebuilds the answer from list instead.
     */
    private ArrayList<XuanXiangBean> mSelectData = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here stops NEXT events from reaching a fragment whose views are already
        // gone.
        if (mNextSubscription != null) {
            mNextSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dati,null);
        // The fragment must be created with arguments holding "bean", "ponstion" and "size".
        // Without them the lines below throw.
        Bundle bundle = getArguments();
        tiBean= (TiBean) bundle.getSerializable("bean");
        ponstion = bundle.getString("ponstion");
        size = bundle.getString("size");
        initView(view);
        return view;
    }
    private void initView(View view) {
        edit_input = view.findViewById(R.id.edit_input);
        tv_count = view.findViewById(R.id.tv_count);
        tv_content = view.findViewById(R.id.tv_content);
        recy_list = view.findViewById(R.id.recy_list);
         // Three option buttons per row.
         GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recy_list.setLayoutManager(gridLayoutManager);

        // The subscriber runs on the main thread because it reads views and shows toasts. The
        // subscription is stored and released when the view is destroyed.
        mNextSubscription = RxBus.get().register2("NEXT",String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Only this exact string is acted on; any other string posted to NEXT is ignored.
                // In each style, an empty answer raises a toast asking for one and returns early.
                // Otherwise the answer is shown in a toast.
                if (s.equals("下一个")){
                    if (tiBean.getStyle().equals("A")){
                        LogUtils.i("1");
                      input  = edit_input.getText().toString().trim();
                        if (TextUtils.isEmpty(input)){
                            ToastUtils.showShort(mContext,"请填写答案");
                            return;
                        }
                        ToastUtils.showShort(mContext,"你的答案是"+input);
                    }else if (tiBean.getStyle().equals("B")){
                        LogUtils.i("2");
                        if (TextUtils.isEmpty(input)){
                            ToastUtils.showShort(mContext,"请填写答案");
                            return;
                        }
                        ToastUtils.showShort(mContext,"你的答案是"+input);
                    }else if (tiBean.getStyle().equals("C")){
                        LogUtils.i("3");

                        // The reset keeps an earlier event's answer from piling up. For example,
                        // checked options X and Z give "X,Z," with a trailing comma.
                        input = "";
                        for (XuanXiangBean bean:list){
                            if (bean.isChecked()){
                                input += bean.getContent()+",";
                            }
                        }
                        if (TextUtils.isEmpty(input)){
                            ToastUtils.showShort(mContext,"请填写答案");
                            return;
                        }
                        ToastUtils.showShort(mContext,"你的答案是"+input);
                    }
                }

            }
        });

        // An empty style, or any style other than A, B or C, leaves both widgets at their layout
        // visibility.
        if (!TextUtils.isEmpty(tiBean.getStyle())){
            if (tiBean.getStyle().equals("A")){
                edit_input.setVisibility(View.VISIBLE);
                recy_list.setVisibility(View.GONE);
            }else if (tiBean.getStyle().equals("B")){
                edit_input.setVisibility(View.GONE);
                recy_list.setVisibility(View.VISIBLE);
            }else if (tiBean.getStyle().equals("C")){
                edit_input.setVisibility(View.GONE);
                recy_list.setVisibility(View.VISIBLE);
            }
        }
        // ponstion is zero-based, so position "0" with size "5" shows "1/5". A non-numeric
        // position makes parseInt throw.
        tv_count.setText(Integer.parseInt(ponstion)+1+"/"+size);
        tv_content.setText(tiBean.getContent());
        if(tiBean.getList() != null){

            list = tiBean.getList();
            // Only styles B and C build an adapter. For style A the options are kept in list but
            // never shown.
            if (tiBean.getStyle().equals("B")){
                mSelectData.clear();
                tiChoseDanBtnAdapter = new TiChoseDanBtnAdapter(mContext, R.layout.items_dan_btn_ti, new ArrayList<OptionsBean>(list));
                tiChoseDanBtnAdapter.setType(tiBean.getStyle());
                recy_list.setAdapter(tiChoseDanBtnAdapter);
                tiChoseDanBtnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // setSelectItem followed by notifyDataSetChanged redraws the grid with
                            // only the tapped option marked. input is read from list at the same
                            // position, so list and the adapter's copy must stay in the same
                            // order.
                            tiChoseDanBtnAdapter.setSelectItem(position);
                            input = list.get(position).getContent();
                            tiChoseDanBtnAdapter.notifyDataSetChanged();
                    }
                });
            }else if (tiBean.getStyle().equals("C")){
                tiChoseBtnAdapter = new TiChoseBtnAdapter(mContext,R.layout.items_btn_ti,list);
                recy_list.setAdapter(tiChoseBtnAdapter);
                tiChoseBtnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping toggles the option. The checked flag, not mSelectData, is what
                        // the NEXT handler later joins into the answer.
                        if (list.get(position).isChecked()){
                            list.get(position).setChecked(false);
                            mSelectData.remove(list.get(position));
                            if (null != mSelectData) {
                                mSelectData.size();
                            }
                        }else {
                            list.get(position).setChecked(true);
                            mSelectData.add(list.get(position));
                        }
                    }
                });
            }

        }


    }

}
