/*
 * Robolectric tests of the community question-and-answer screens, run against the test server,
 * which is reset once for the whole class. homeAs logs a user in and returns a home screen, and
 * openQuestion turns one row of that screen's question list into the intent the row starts. Each
 * test then builds the detail or records screen and checks its views, dialogs, clipboard and
 * started intents. Dialog checks read ShadowDialog.getLatestDialog, so homeAs clears the dialogs
 * shown during setup before it returns.
 */
package com.zt.ztwg.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cache.ACache;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.home.dialog.JieSuoDialog;
import com.zt.ztwg.home.dialog.ToBeVipDialog;
import com.zt.ztwg.home.dialog.WXShareZhuLiDialog;
import com.zt.ztwg.shequ.activity.MyZhuLiListActivity;
import com.zt.ztwg.shequ.activity.ZhuLiReusltDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /** Logs in, then opens the home screen, whose community tab caches the user's unionId. */
    private static HomeActivity homeAs(String account, String password) {
        // The first home screen only hosts the login. A second one is built afterwards so that it
        // starts as the logged-in user.
        Activity login = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Ui.logIn(login, account, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The test depends on the cached unionId, so it waits for that value before using this
        // screen.
        Ui.idleUntil(() -> ACache.get(home).getAsString("unionId") != null);
        // Clears the dialogs shown while the screens started, so getLatestDialog in a test sees
        // only the dialogs that test opens.
        ShadowDialog.reset();
        return home;
    }

    /**
     * Returns the intent that the clicked row starts, without launching it. The caller builds the
     * detail screen from it, so the extras pass through unchanged.
     */
    private static Intent openQuestion(HomeActivity home, int row) throws InterruptedException {
        ViewPager pager = home.findViewById(R.id.odd_viewpager);
        Ui.idleUntil(() -> pager.getAdapter() != null);
        // Page 2 is the third tab. Passing false switches without animation, so the fragment's
        // view exists at once.
        pager.setCurrentItem(2, false);
        // Takes child fragment 2 of the first top-level fragment, which must be the page selected
        // just above. The question list is looked up in that fragment's view.
        View page = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(2).getView();
        RecyclerView answers = page.findViewById(R.id.recy_wendaList);
        // The list fills from a server reply, so the click has to wait until rows exist.
        Ui.idleUntil(() -> ((BaseQuickAdapter<?, ?>) answers.getAdapter()).getData().size() >= 2);
        Lists.row(answers, row).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void myOwnQuestionShowsTheExpertsAnswersAndIThankOne() throws InterruptedException {
        HomeActivity home = homeAs("13800000002", "654321");
        // Row 1 is a question this user asked, so the answers open without unlocking.
        ZhuLiReusltDetailActivity question = Robolectric.buildActivity(ZhuLiReusltDetailActivity.class, openQuestion(home, 1)).setup().get();
        TextView answer = question.findViewById(R.id.tv_answer1);
        Ui.idleUntil(() -> answer.getText().length() > 0);
        assertEquals("宝宝挑食只吃米饭。", ((TextView) question.findViewById(R.id.tv_question)).getText().toString());
        assertEquals(View.VISIBLE, question.findViewById(R.id.lin_answer1).getVisibility());
        assertEquals(View.GONE, question.findViewById(R.id.rela_jiesuo1).getVisibility());
        assertEquals("别强迫进食。", answer.getText().toString());
        assertEquals("输出成长分析报告", ((TextView) question.findViewById(R.id.tv_form1)).getText().toString());
        assertEquals("吃饭时可以看动画片吗？", ((TextView) Lists.row(question.findViewById(R.id.recy_list_main), 0).findViewById(R.id.tv_answer)).getText().toString());
        View reply = Lists.row(question.findViewById(R.id.recy_list_main), 1);
        assertEquals("回答", ((TextView) reply.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("不建议，吃饭时专心吃饭。", ((TextView) reply.findViewById(R.id.tv_answer)).getText().toString());
        TextView count = question.findViewById(R.id.tv_ganxieCount1);
        // The thanks count starts at 0 and must read 1 after one tap. Both thank buttons are then
        // disabled, so a single thanks locks every answer on this question.
        assertEquals("0", count.getText().toString());
        question.findViewById(R.id.image_dianzan1).performClick();
        Ui.toast("点赞成功");
        assertEquals("1", count.getText().toString());
        assertFalse(question.findViewById(R.id.image_dianzan1).isEnabled());
        assertFalse(question.findViewById(R.id.image_dianzan2).isEnabled());
    }

    @Test
    public void anotherUsersQuestionIsLockedUntilFriendsAssist() throws InterruptedException {
        HomeActivity home = homeAs("13800000002", "654321");
        // Row 2 is another user's question, so the answer is hidden and the non-member panel shows
        // instead.
        ZhuLiReusltDetailActivity question = Robolectric.buildActivity(ZhuLiReusltDetailActivity.class, openQuestion(home, 2)).setup().get();
        TextView asked = question.findViewById(R.id.tv_question);
        Ui.idleUntil(() -> asked.getText().length() > 0);
        assertEquals(View.GONE, question.findViewById(R.id.lin_answer1).getVisibility());
        assertEquals(View.VISIBLE, question.findViewById(R.id.lin_weiHuiYuan).getVisibility());

        question.findViewById(R.id.Lin_kaitongvip).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ToBeVipDialog);
        // Leaves more than a second between this click and the previous one, because the screens
        // ignore a second tap within a second.
        Thread.sleep(1001);
        question.findViewById(R.id.rela_jiesuo2).performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof JieSuoDialog);
        unlock.findViewById(R.id.rela_yaoqing).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof WXShareZhuLiDialog);
        // Choosing invite closes the unlock dialog before the share dialog appears.
        assertFalse(unlock.isShowing());
        ClipboardManager clipboard = (ClipboardManager) question.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicks the copy-link button again on each poll until the clipboard holds text, because
        // the link may not be ready on the first click.
        Ui.idleUntil(() -> {
            share.findViewById(R.id.lin_lianjie).performClick();
            ClipData clip = clipboard.getPrimaryClip();
            return clip != null && clip.getItemAt(0).getText() != null;
        });
        // The copied link must name the community share type and carry an assistance id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("shareType=community&assistanceSeq="));
    }

    @Test
    public void myAssistanceRecordsInBothTabs() throws InterruptedException {
        // The login is all that is needed here: the records screen reads the logged-in user.
        homeAs("13800000001", "123456");
        MyZhuLiListActivity records = Robolectric.buildActivity(MyZhuLiListActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView mine = records.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().size() == 1);
        View first = Lists.row(mine, 0);
        assertEquals("孩子三岁，晚上总是不肯睡觉怎么办？", ((TextView) first.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_zhuliCount)).getText().toString());
        first.performClick();
        // Tapping a record starts a screen with that record's id as the recordSeq extra.
        assertEquals("r-1", shadowOf(records).getNextStartedActivity().getStringExtra("recordSeq"));

        records.findViewById(R.id.rb_zuixin).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView helped = records.findViewById(R.id.recy_list);
        // The other tab shows its own list view, so the test must look the list up again instead
        // of reusing the old one.
        assertTrue(helped != mine);
        Ui.idleUntil(() -> Lists.shows(helped, "暂无数据"));
    }
}
