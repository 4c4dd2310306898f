/*
 * Tests three home fragments, each attached to a bare host with commitNow so its view exists at
 * once. The first checks the banner, the pop-up dialog, the expert tiles and the recommended
 * expert list. The second switches the other community home between hottest headlines and newest
 * answers. The third checks a list that is filled without waiting. Each click is followed by
 * reading the host's started intent, with a one-second gap kept between navigating clicks.
 */
package com.zt.ztwg.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.view.convenientbanner.ConvenientBanner;
import com.zt.data.home.model.ExpertBean;
import com.zt.data.home.model.TouTiaoBean;
import com.zt.data.home.model.YuerAnswerBean;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.expertzixun.activity.ExpertInfoDatailActivity;
import com.zt.ztwg.expertzixun.activity.ExpertShowActivity;
import com.zt.ztwg.home.dialog.MainTuiSongDialog;
import com.zt.ztwg.home.dialog.ToBeVipDialog;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.expertzixun.activity.WenExpertListActivity;
import com.zt.ztwg.home.activity.AllMessageListActivity;
import com.zt.ztwg.home.activity.AlreadyZiXunActivity;
import com.zt.ztwg.home.fragment.HomePageFragment;
import com.zt.ztwg.home.fragment.HomeSheQuFragment;
import com.zt.ztwg.home.fragment.SheQuFragment;
import com.zt.ztwg.shequ.activity.MyZhuLiListActivity;
import com.zt.ztwg.shequ.activity.ZhuLiReusltDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void bannerPopUpExpertTilesAndRecommendedExperts() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePageFragment page = new HomePageFragment();
        // commitNow adds the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View view = page.getView();
        RecyclerView experts = view.findViewById(R.id.recy_zhuanjia);
        BaseQuickAdapter<ExpertBean, ?> adapter = (BaseQuickAdapter<ExpertBean, ?>) experts.getAdapter();
        // Waits for both the expert list and the pop-up dialog, as both arrive after the view is
        // created.
        Ui.idleUntil(() -> adapter.getData().size() > 0 && ShadowDialog.getLatestDialog() instanceof MainTuiSongDialog);
        ConvenientBanner banner = view.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView tiles = view.findViewById(R.id.recy_list);
        // Width is exact and height at most 600, so the tile grid lays out its rows and view
        // holders exist for the click below.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, 600);
        assertEquals(3, tiles.getAdapter().getItemCount());
        // The tile at position 1 passes expertId "B" to the expert screen.
        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ima_ok).performClick();
        Intent tile = shadowOf(host).getNextStartedActivity();
        assertEquals(ExpertShowActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals("B", tile.getStringExtra("expertId"));

        Thread.sleep(1001);
        // A 2000-pixel exact height makes the first expert row a laid-out view holder.
        experts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        experts.layout(0, 0, 1080, 2000);
        experts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent expert = shadowOf(host).getNextStartedActivity();
        assertEquals(ExpertInfoDatailActivity.class.getName(), expert.getComponent().getClassName());
        // The expert detail gets the sequence of the tapped expert, taken from the adapter's first
        // item.
        assertEquals(adapter.getData().get(0).getExpertSeq(), expert.getStringExtra("expertSeq"));

        Thread.sleep(1001);
        // The question button here shows the VIP dialog rather than opening a screen.
        view.findViewById(R.id.image_tiwen).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ToBeVipDialog);
    }

    /**
     * Hosts the fragment in a bare BaseActivity and returns its view, which commitNow has already
     * created.
     */
    private static View attach(android.support.v4.app.Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * Clicks after a one-second gap and returns the class the click started; the view's context
     * must be the host activity for the cast to work.
     */
    private static String opens(View click) throws InterruptedException {
        Thread.sleep(1001);
        click.performClick();
        return shadowOf((android.app.Activity) click.getContext()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theOtherCommunityHomeSwitchesHeadlinesAndAnswers() throws InterruptedException {
        View view = attach(new HomeSheQuFragment());
        RecyclerView headlines = view.findViewById(R.id.recy_toutiaoList);
        BaseQuickAdapter<TouTiaoBean, ?> hottest = (BaseQuickAdapter<TouTiaoBean, ?>) headlines.getAdapter();
        // Waits until exactly ten hottest headlines and the pop-up dialog are present.
        Ui.idleUntil(() -> hottest.getData().size() == 10 && ShadowDialog.getLatestDialog() instanceof MainTuiSongDialog);
        // Hottest order means the first headline's article number is at least the tenth's, e.g. 90
        // before 12; both must parse as integers.
        assertTrue(Integer.parseInt(hottest.getData().get(0).getArticleNum()) >= Integer.parseInt(hottest.getData().get(9).getArticleNum()));

        // The answers tab hides the headline list and shows the answer list.
        view.findViewById(R.id.rb_wenda).performClick();
        RecyclerView answers = view.findViewById(R.id.recy_wendaList);
        assertEquals(View.VISIBLE, answers.getVisibility());
        assertEquals(View.GONE, headlines.getVisibility());
        view.findViewById(R.id.rb_zuixin2).performClick();
        BaseQuickAdapter<YuerAnswerBean, ?> newest = (BaseQuickAdapter<YuerAnswerBean, ?>) answers.getAdapter();
        // Waiting on the first item's text as well as the count ensures the list now holds the
        // newest answers.
        Ui.idleUntil(() -> newest.getData().size() == 2 && "宝宝挑食只吃米饭。".equals(newest.getData().get(0).getAnswerContent()));
        Lists.row(answers, 0).performClick();
        assertEquals(ZhuLiReusltDetailActivity.class.getName(), shadowOf((android.app.Activity) view.getContext()).getNextStartedActivity().getComponent().getClassName());

        assertEquals(AllMessageListActivity.class.getName(), opens(view.findViewById(R.id.lin_message)));
        assertEquals(WenExpertListActivity.class.getName(), opens(view.findViewById(R.id.lin_tozixun)));
        assertEquals(AlreadyZiXunActivity.class.getName(), opens(view.findViewById(R.id.lin_myzixun)));
    }

    @Test
    public void thePlaceholderCommunityListOpensAQuestionAndMyAssistance() throws InterruptedException {
        // The list has six entries right after attach with no wait, so its data is there without
        // loading.
        View view = attach(new SheQuFragment());
        RecyclerView list = view.findViewById(R.id.recy_list);
        assertEquals(6, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals(ZhuLiReusltDetailActivity.class.getName(), opens(Lists.row(list, 0)));
        assertEquals(MyZhuLiListActivity.class.getName(), opens(view.findViewById(R.id.image_zhuli)));
    }
}
