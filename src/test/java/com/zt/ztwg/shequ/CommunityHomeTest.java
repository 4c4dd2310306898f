/*
 * Walks the community home screen. The module strip sets the pager pages, each page lists articles
 * or answers for its module, and header buttons open other screens. Module pages are reached
 * through the activity's first fragment and its child fragments, indexed by pager position. Last,
 * a separate transition screen's button finishes that screen and moves the home pager to the
 * questions page.
 */
package com.zt.ztwg.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.TouTiaoBean;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.AllMessageListActivity;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.home.dialog.MainTuiSongDialog;
import com.zt.ztwg.shequ.activity.GWDSheQu_GuoDuActivity;
import com.zt.ztwg.shequ.activity.RenWuListActivity;
import com.zt.ztwg.shequ.activity.SearchArticleActivity;
import com.zt.ztwg.shequ.activity.TouTiaoDetailActivity;
import com.zt.ztwg.shequ.activity.XinShouLiBaoActivity;
import com.zt.ztwg.shequ.activity.ZhuLiReusltDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommunityHomeTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /**
     * Returns the class of the activity that clicking the view starts, read from Robolectric's
     * queue of started intents; each read removes that intent, so each call sees only its own
     * click.
     */
    private static String started(android.app.Activity from, View click) throws InterruptedException {
        // Keeps more than one second between this click and the previous navigating click.
        Thread.sleep(1001);
        click.performClick();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void modulesAsPagesWithTheirArticlesThenTheQuestionsPageAndTheHeaderLinks() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView strip = home.findViewById(R.id.fenlei_list);
        ViewPager pager = home.findViewById(R.id.odd_viewpager);
        Ui.idleUntil(() -> pager.getAdapter() != null);
        BaseQuickAdapter<?, ?> modules = (BaseQuickAdapter<?, ?>) strip.getAdapter();
        // Three modules are expected; the third, at strip position 2, is the question-and-answer
        // community.
        assertEquals(3, modules.getData().size());
        assertEquals("问答社区", ((TextView) Lists.row(strip, 2).findViewById(R.id.tv_fenleiName)).getText().toString());
        // The home screen also shows a pop-up dialog; the test waits for it before going on.
        Ui.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MainTuiSongDialog);

        // Child index 0 under the first fragment is pager page 0.
        View page0 = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page0.findViewById(R.id.recy_toutiaoList);
        Ui.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        // Row 0 holds the banner (checked below), so the first article is at row 1.
        View first = Lists.row(list, 1);
        assertTrue(((TextView) first.findViewById(R.id.tv_title2)).getText().length() > 0);
        first.performClick();
        Intent read = shadowOf(home).getNextStartedActivity();
        assertEquals(TouTiaoDetailActivity.class.getName(), read.getComponent().getClassName());
        // The detail screen gets the module name as its title extra.
        assertEquals("育儿知识", read.getStringExtra("title"));
        assertEquals(View.VISIBLE, Lists.row(list, 0).findViewById(R.id.banner).getVisibility());

        // Selecting strip position 1 fills page 1 with articles of module m-2 only.
        Lists.row(strip, 1).findViewById(R.id.rela_kuang).performClick();
        View page1 = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1).getView();
        BaseQuickAdapter<TouTiaoBean, ?> second = (BaseQuickAdapter<TouTiaoBean, ?>) ((RecyclerView) page1.findViewById(R.id.recy_toutiaoList)).getAdapter();
        Ui.idleUntil(() -> second.getData().size() > 0);
        for (TouTiaoBean article : second.getData()) {
            assertEquals("m-2", article.getArticleModelSeq());
        }

        Thread.sleep(1001);
        Lists.row(strip, 2).findViewById(R.id.rela_kuang).performClick();
        // The pager follows the strip: selecting position 2 shows page 2, the question list.
        assertEquals(2, pager.getCurrentItem());
        View page2 = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(2).getView();
        RecyclerView answers = page2.findViewById(R.id.recy_wendaList);
        Ui.idleUntil(() -> ((BaseQuickAdapter<?, ?>) answers.getAdapter()).getData().size() > 0);
        // The answer tapped here is at row 1, and it opens the answer detail screen.
        Lists.row(answers, 1).performClick();
        assertEquals(ZhuLiReusltDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Header links, each opened after the one-second gap kept in started().
        assertEquals(RenWuListActivity.class.getName(), started(home, home.findViewById(R.id.lin_zhuanjinbi)));
        assertEquals(AllMessageListActivity.class.getName(), started(home, home.findViewById(R.id.lin_message)));
        assertEquals(SearchArticleActivity.class.getName(), started(home, home.findViewById(R.id.rela_search)));
        assertEquals(XinShouLiBaoActivity.class.getName(), started(home, home.findViewById(R.id.image_libao)));

        // Going back to page 0 first shows that the transition screen, not the earlier selection,
        // moves the pager to 2.
        pager.setCurrentItem(0, false);
        GWDSheQu_GuoDuActivity toQuestions = Robolectric.buildActivity(GWDSheQu_GuoDuActivity.class).setup().get();
        toQuestions.findViewById(R.id.rela_toLook).performClick();
        // Runs queued main-thread work so the finish and the page switch take effect before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(toQuestions.isFinishing());
        assertEquals(2, pager.getCurrentItem());
    }
}
