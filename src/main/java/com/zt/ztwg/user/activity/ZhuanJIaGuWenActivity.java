/*
 * Shows a three-question questionnaire, one question per page, in a NoScrollViewPager moved only
 * by the next and previous buttons. ininView builds the TiBean questions in code, with styles "A",
 * "B" and "C" and option lists for the last two, wraps each in a DaTiFragment with its index and
 * the total count, and hands the fragments to EmployeeCardAdapter. The ponstion field is the
 * single source of the page index: the buttons change it and then move the pager, and the
 * page-scroll callback reads it to hide the previous button on the first page. Only the next
 * button posts "NEXT" on RxBus.
 */
package com.zt.ztwg.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.common.utils.RxBus;
import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.home.adapter.EmployeeCardAdapter;
import com.zt.ztwg.user.fragment.DaTiFragment;
import com.zt.ztwg.user.fragment.TiBean;
import com.zt.ztwg.user.fragment.XuanXiangBean;
import com.zt.ztwg.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ZhuanJIaGuWenActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private Button btn_next, btn_shang;
    private FrameLayout content;
    private DaTiFragment daTifragment;
    private List<Fragment> mFragments = new ArrayList<>();
    private EmployeeCardAdapter mCardAdapter;
    private List<TiBean> tiBeanList = new ArrayList<>();
    /**
     * Current page index, kept within 0..tiBeanList.size()-1 by onClick.
     */
    int ponstion = 0;   //position
    private NoScrollViewPager mOddViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_jia_gu_wen);
        getToolBarHelper().setToolbarTitle("专家顾问");
        setSwipeBackEnable(false);
        ininView();
        inintOnClickListener();

    }


    /**
     * Questions must be added to tiBeanList before the loop below, because the fragment count and
     * the "size" argument both come from it.
     */
    private void ininView() {
        btn_next = findViewById(R.id.btn_next);
        btn_shang = findViewById(R.id.btn_shang);
        content = findViewById(R.id.content);
        mOddViewpager = findViewById(R.id.noScrollViewPager);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages stay loaded.
        mOddViewpager.setOffscreenPageLimit(0);
        TiBean ti = new TiBean();
        ti.setTitle("第1题");
        ti.setContent("你喜欢你的学习方式么？");
        ti.setStyle("A");
        tiBeanList.add(ti);


        TiBean ti1 = new TiBean();
        ti1.setTitle("第2题");
        ti1.setContent("你最喜欢什么课程？");
        ti1.setStyle("B");
        List<XuanXiangBean> list=new ArrayList<>();
        XuanXiangBean xuanXiangBean = new XuanXiangBean();
        xuanXiangBean.setContent("数学");
        XuanXiangBean xuanXiangBean1 = new XuanXiangBean();
        xuanXiangBean1.setContent("语文");
        XuanXiangBean xuanXiangBean2 = new XuanXiangBean();
        xuanXiangBean2.setContent("英语");
        XuanXiangBean xuanXiangBean3 = new XuanXiangBean();
        xuanXiangBean3.setContent("化学");

        list.add(xuanXiangBean);
        list.add(xuanXiangBean1);
        list.add(xuanXiangBean2);
        list.add(xuanXiangBean3);
        ti1.setList(list);
        tiBeanList.add(ti1);


        TiBean ti2 = new TiBean();
        ti2.setTitle("第3题");
        ti2.setContent("你有哪些爱好呢？");
        ti2.setStyle("C");
        List<XuanXiangBean> list1 = new ArrayList<>();
        XuanXiangBean xuanXiangBean11 = new XuanXiangBean();
        xuanXiangBean11.setContent("打篮球");
        XuanXiangBean xuanXiangBean12 = new XuanXiangBean();
        xuanXiangBean12.setContent("踢足球");
        XuanXiangBean xuanXiangBean13 = new XuanXiangBean();
        xuanXiangBean13.setContent("打台球");
        XuanXiangBean xuanXiangBean14 = new XuanXiangBean();
        xuanXiangBean14.setContent("打游戏");
        XuanXiangBean xuanXiangBean15 = new XuanXiangBean();
        xuanXiangBean15.setContent("打尼玛");
        list1.add(xuanXiangBean11);
        list1.add(xuanXiangBean12);
        list1.add(xuanXiangBean13);
        list1.add(xuanXiangBean14);
        list1.add(xuanXiangBean15);

        ti2.setList(list1);
        tiBeanList.add(ti2);

        // Each fragment receives its own index and the total as Strings; for the 3 questions here,
        // the arguments are "0"/"3", "1"/"3" and "2"/"3".
        for (int i = 0; i < tiBeanList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", tiBeanList.get(i));
            bundle.putString("ponstion", i + "");
            bundle.putString("size", "" + tiBeanList.size());

            // The field ends up holding the last fragment created; the pager only uses mFragments.
            daTifragment = new DaTiFragment();
            daTifragment.setArguments(bundle);
            mFragments.add(daTifragment);
        }

        mCardAdapter = new EmployeeCardAdapter(getSupportFragmentManager(), mFragments);

        mOddViewpager.setAdapter(mCardAdapter);
        mOddViewpager.addOnPageChangeListener(this);

    }

    private void inintOnClickListener() {
        btn_next.setOnClickListener(this);
        btn_shang.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // With 3 questions, next stops at index 2, and "NEXT" is posted only when the page
                // actually moved.
                if (ponstion < tiBeanList.size() - 1) {
                    ponstion++;
                    // false skips the slide animation, so the page jumps straight to the new
                    // index.
                    mOddViewpager.setCurrentItem(ponstion,false);
                    RxBus.get().post("NEXT","下一个");
                }
                break;
            case R.id.btn_shang:

                // Going back never goes below 0 and posts nothing on RxBus.
                if (ponstion != 0) {
                    ponstion--;
                    mOddViewpager.setCurrentItem(ponstion,false);

                }
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Visibility follows ponstion rather than the position argument, so it is correct as soon
        // as a button-driven page change starts scrolling.
        if (ponstion == 0) {
            btn_shang.setVisibility(View.GONE);
        } else {
            btn_shang.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
