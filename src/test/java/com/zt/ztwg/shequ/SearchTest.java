/*
 * Robolectric tests of the article and question search screen, run against the test server, which
 * is reset once for the class. The search helper types into the search box, fires the keyboard's
 * search action and runs pending main-thread work, and each test then reads the result lists. A
 * later search puts its results in a new list view, so the tests look the list up again after each
 * search. One test stops the server to exercise the failure path and restarts it in a finally
 * block, so later tests still have a running server.
 */
package com.zt.ztwg.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.TouTiaoBean;
import com.zt.data.home.model.YuerAnswerBean;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.fragment.SearchArticleFragment;
import com.zt.ztwg.shequ.activity.SearchArticleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    private static void search(SearchArticleActivity screen, String text) {
        EditText edit = screen.findViewById(R.id.edit_content);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the work the search action posted to the main thread, so the screen has reacted
        // before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void searchArticlesThenQuestions() throws InterruptedException {
        SearchArticleActivity screen = Robolectric.buildActivity(SearchArticleActivity.class).setup().get();
        // Input made only of spaces counts as empty and gets a prompt toast instead of a search.
        search(screen, " ");
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());

        search(screen, "睡眠");
        RecyclerView articles = screen.findViewById(R.id.recy_toutiaoList);
        BaseQuickAdapter<TouTiaoBean, ?> found = (BaseQuickAdapter<TouTiaoBean, ?>) articles.getAdapter();
        Ui.idleUntil(() -> found.getData().size() > 0);
        // Every returned article title must contain the search term, not just the first one.
        for (TouTiaoBean article : found.getData()) {
            assertTrue(article.getArticleTitle().contains("睡眠"));
        }
        search(screen, "辅食");   // a second search shows its own result
        RecyclerView again = screen.findViewById(R.id.recy_toutiaoList);
        // A new search replaces the list view, so the wait needs both a new instance and some data
        // in it; reading the old view would show the earlier results.
        Ui.idleUntil(() -> again != articles && ((BaseQuickAdapter<TouTiaoBean, ?>) again.getAdapter()).getData().size() > 0);
        assertEquals("宝宝辅食小知识", ((BaseQuickAdapter<TouTiaoBean, ?>) again.getAdapter()).getData().get(0).getArticleTitle());

        // Leaves more than a second since the last tap, because taps within a second are ignored.
        Thread.sleep(1001);
        screen.findViewById(R.id.rela_chose).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The type chooser is a PopupWindow whose content view is a RecyclerView.
        RecyclerView types = (RecyclerView) popup.getContentView();
        // A popup's list has no rows until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null before that. The sizes chosen here are
        // enough to lay out at least the first two rows.
        types.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 300, 600);
        // Type position 1 is 问答, which switches the screen to question results.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("问答", ((TextView) screen.findViewById(R.id.tv_tab)).getText().toString());
        search(screen, "睡觉");
        RecyclerView answers = screen.findViewById(R.id.recy_wendaList);
        BaseQuickAdapter<YuerAnswerBean, ?> asked = (BaseQuickAdapter<YuerAnswerBean, ?>) answers.getAdapter();
        Ui.idleUntil(() -> asked.getData().size() > 0);
        // Question results are matched against the answer text.
        assertTrue(asked.getData().get(0).getAnswerContent().contains("睡觉"));
        search(screen, "挑食");
        RecyclerView picky = screen.findViewById(R.id.recy_wendaList);
        Ui.idleUntil(() -> picky != answers && ((BaseQuickAdapter<YuerAnswerBean, ?>) picky.getAdapter()).getData().size() > 0);
        assertEquals("宝宝挑食只吃米饭。", ((BaseQuickAdapter<YuerAnswerBean, ?>) picky.getAdapter()).getData().get(0).getAnswerContent());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        SearchArticleActivity screen = Robolectric.buildActivity(SearchArticleActivity.class).setup().get();
        search(screen, "睡眠");
        // The fragment is found by its tag so the test can call its refresh method directly.
        SearchArticleFragment articles = (SearchArticleFragment) screen.getSupportFragmentManager().findFragmentByTag("toutiao");
        Ui.idleUntil(() -> ((RecyclerView) articles.getView().findViewById(R.id.recy_toutiaoList)).getAdapter().getItemCount() > 0);
        SwipeRefreshLayout spinner = articles.getView().findViewById(R.id.swipe_refresh);
        // With the server stopped, the refresh request fails. The test then checks that the
        // failure turns the spinner off.
        TestServer.stop();
        try {
            // Sets the spinner as a pull-down gesture would before the refresh runs, so the test
            // can see it stop.
            spinner.setRefreshing(true);   // pulled down
            articles.onRefresh();
            Ui.idleUntil(() -> !spinner.isRefreshing());
        } finally {
            // Restarts the server even if the wait fails, because the server is set up once and
            // shared by every test in this class.
            TestServer.start();
        }
    }

    @Test
    public void aSearchWithNoResultSaysSo() {
        SearchArticleActivity screen = Robolectric.buildActivity(SearchArticleActivity.class).setup().get();
        search(screen, "没有这篇");
        RecyclerView articles = screen.findViewById(R.id.recy_toutiaoList);
        // A search with no match shows an empty-state message in the list rather than leaving it
        // blank.
        Ui.idleUntil(() -> Lists.shows(articles, "没有搜索到相关内容"));
    }
}
