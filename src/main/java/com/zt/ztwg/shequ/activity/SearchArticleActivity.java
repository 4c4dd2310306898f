/*
 * A search screen with a two-choice type selector and a search field. The selected type, "头条" by
 * default, lives in the type field; the rela_chose tap rebuilds and shows a popup list of the two
 * types, whose item click updates type and the tab label. Pressing the keyboard's search action
 * with non-empty text stores it in content, hands type to replaceFragment to add a result fragment
 * carrying that text, and hides the keyboard.
 */
package com.zt.ztwg.shequ.activity;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.string.LogUtils;
import com.common.utils.DimensUtils;
import com.zt.data.home.model.TypeBean;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;
import com.zt.ztwg.home.fragment.SearchArticleFragment;
import com.zt.ztwg.home.fragment.SearchWenDaFragment;
import com.zt.ztwg.shequ.adapter.ChoseTypeAdapter;
import com.zt.ztwg.utils.ToastUtils;
import com.zt.ztwg.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rela_chose;
    private ImageView iamge_sanjiao;
    private TextView tv_tab;
    private ContainsEmojiEditText edit_content;
    private TextView tv_cancel;
    private FrameLayout frame_layout;


    /**
     * Rebuilt, with its list and adapter, on each tap of rela_chose.
     */
    private PopupWindow timeUnitPopup;
    private RecyclerView timeUnitListView;
    private ChoseTypeAdapter choseTypeAdapter;
    private SearchArticleFragment searchArticleFragment;
    private SearchWenDaFragment searchWenDaFragment;
    /**
     * Last submitted search text, trimmed; replaceFragment reads it, so it must be set before that
     * call.
     */
    private String content;
    /**
     * Holds the popup's two entries; cleared before each rebuild so they are not added twice.
     */
    List<TypeBean> list = new ArrayList<>();
    /**
     * Changing it only affects the next search; the fragment already shown keeps its old type.
     */
    private String type = "头条";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_article, ToolBarType.NO);
        setSwipeBackEnable(false);
        initView();
    }

    private void initView() {
        rela_chose = findViewById(R.id.rela_chose);
        tv_tab = findViewById(R.id.tv_tab);
        iamge_sanjiao = findViewById(R.id.iamge_sanjiao);
        edit_content = findViewById(R.id.edit_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        frame_layout = findViewById(R.id.frame_layout);


        rela_chose.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);


        edit_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the default handling still runs; the search
                // action is always consumed, even when empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = edit_content.getText().toString().trim();
                    // Whitespace-only input trims to empty and only shows a toast, leaving content
                    // empty and the current results in place.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort(mContext, "请输入您想要搜索的内容");
                        return true;
                    }
                    //搜索
                    replaceFragment(type);
                    //收起键盘
                    hideKeyBoard();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 收起键盘
     */
    private void hideKeyBoard() {
        // The edit field's window token identifies which window's keyboard to hide; flag 0 adds no
        // extra conditions.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (!isFastDoubleClick()) {
                    // Same keyboard hiding as hideKeyBoard, done before finish.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0);
                    finish();
                }
                break;
            case R.id.rela_chose:
                if (!isFastDoubleClick()) {
                    // The field is cleared before the popup opens, so a type change starts a new
                    // query.
                    edit_content.setText("");
                    initSelectPopup();
                }
                break;
        }
    }


    /**
     * Every search creates a new fragment whose arguments carry the current content. A type other
     * than the two names shows nothing.
     */
    public void replaceFragment(String type) {

        if (type.equals("头条")) {
            Bundle bundle = new Bundle();
            bundle.putString("searchText", content);
            searchArticleFragment = new SearchArticleFragment();
            searchArticleFragment.setArguments(bundle);
            addFragment(R.id.frame_layout, searchArticleFragment, "toutiao");
        }
        if (type.equals("问答")) {
            Bundle bundle = new Bundle();
            bundle.putString("searchText", content);
            searchWenDaFragment = new SearchWenDaFragment();
            searchWenDaFragment.setArguments(bundle);
            addFragment(R.id.frame_layout, searchWenDaFragment, "wenda");
        }

    }


    private void initSelectPopup() {
        list.clear();
        // A fresh RecyclerView with a vertical layout is the popup's whole content.
        timeUnitListView = new RecyclerView(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timeUnitListView.setLayoutManager(mLinearLayoutManager);


        timeUnitListView.setBackgroundColor(getResources().getColor(R.color.app_color_white));

        final TypeBean bean1 = new TypeBean();
        bean1.setStringId("1");
        bean1.setName("头条");
        final TypeBean bean2 = new TypeBean();
        bean2.setStringId("2");
        bean2.setName("问答");

        list.add(bean1);
        list.add(bean2);

        //创建适配器，传入当前选中的类型
        choseTypeAdapter = new ChoseTypeAdapter(this, R.layout.popup_shui_text_item,type);
        choseTypeAdapter.setNewData(list);
        timeUnitListView.setAdapter(choseTypeAdapter);



        //设置条目监听
        choseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {



                //选择项目后回调
                type = list.get(position).getName();
                tv_tab.setText(type);

                timeUnitPopup.dismiss();
            }
        });

        // Width is rela_chose's width plus DimensUtils.dip2px(this, 15) pixels, height wraps the
        // two rows, and the last argument makes the popup focusable.
        timeUnitPopup = new PopupWindow(timeUnitListView, rela_chose.getWidth() + DimensUtils.dip2px(this, 15), ActionBar.LayoutParams.WRAP_CONTENT, true);
        timeUnitPopup.setFocusable(true);
        timeUnitPopup.setOutsideTouchable(true);
        // A background drawable is set so touches outside the popup can dismiss it, which older
        // Android versions need together with setOutsideTouchable.
        timeUnitPopup.setBackgroundDrawable(new BitmapDrawable());
        timeUnitPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal by any route, outside touch or item click, restores the top_sanjiao
                // arrow.
                iamge_sanjiao.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.top_sanjiao));
                timeUnitPopup.dismiss();
                LogUtils.i("aaaaa1");
            }
        });
        // The popup was just created, so this condition holds and it always shows, with the arrow
        // switched to botom_sanjiao, offset 20 px left and 10 px below rela_chose.
        if (timeUnitPopup != null && !timeUnitPopup.isShowing()) {
            iamge_sanjiao.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.botom_sanjiao));
            timeUnitPopup.showAsDropDown(rela_chose, -20, 10);
            LogUtils.i("aaaaa2");
        }
    }

}
