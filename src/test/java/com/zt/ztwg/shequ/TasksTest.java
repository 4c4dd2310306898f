/*
 * Robolectric tests of the coin leaderboard, the daily task list and the new-user gift screens,
 * run against the test server, which is reset once for the class. The button helper finds a task
 * row by its mission type and returns that row's action button. The opens helper waits more than a
 * second, taps a button and returns the class name of the screen that tap starts. Screens built
 * before login are logged in and then paused and resumed, so their resume runs again with the
 * logged-in user. Checks on started screens read the intents the shadows record, without launching
 * those screens.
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
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.RenWuBean;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.MuYuKeTangActivity;
import com.zt.ztwg.home.dialog.ToBeVipDialog;
import com.zt.ztwg.home.dialog.WXShareLiBaoDialog;
import com.zt.ztwg.home.fragment.PaiHangBangFragment;
import com.zt.ztwg.huiyuan.activity.ToBeVipActivity;
import com.zt.ztwg.shequ.activity.JinBiPaiHangActivity;
import com.zt.ztwg.shequ.activity.LiBaoGetSuccessActivity;
import com.zt.ztwg.shequ.activity.RenWuListActivity;
import com.zt.ztwg.shequ.activity.XinShouLiBaoActivity;
import com.zt.ztwg.user.activity.UserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void leaderboardByPeriodAndClassThenTheCoinRankingScreen() throws InterruptedException {
        // A bare FragmentActivity hosts the leaderboard fragment, so the fragment is tested
        // without its usual screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiHangBangFragment visitor = new PaiHangBangFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, visitor).commitNow();
        // A visitor who is not logged in sees the prompt row, and tapping it offers membership.
        Ui.idleUntil(() -> visitor.getView().findViewById(R.id.lin_tishi).getVisibility() == View.VISIBLE);
        visitor.getView().findViewById(R.id.lin_tishi).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ToBeVipDialog);
        // The visitor fragment is removed before login, and a fresh fragment is added so it loads
        // as the logged-in user.
        host.getSupportFragmentManager().beginTransaction().remove(visitor).commitNow();

        Ui.logIn(host, "13800000001", "123456");
        PaiHangBangFragment board = new PaiHangBangFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, board).commitNow();
        View view = board.getView();
        RecyclerView ranking = view.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> ((BaseQuickAdapter<?, ?>) ranking.getAdapter()).getData().size() >= 2);
        // The background row shows only once a logged-in user's ranking has loaded.
        assertEquals(View.VISIBLE, view.findViewById(R.id.lin_bg).getVisibility());
        assertEquals("小明", ((TextView) view.findViewById(R.id.tv_baoniCheng)).getText().toString());

        view.findViewById(R.id.rb_all).performClick();
        TextView mine = view.findViewById(R.id.tv_jinbi);
        // After switching to the all-time period, the user's coin total must reach at least 120.
        Ui.idleUntil(() -> Integer.parseInt(mine.getText().toString()) >= 120);
        view.findViewById(R.id.rb_baobei).performClick();
        // The class tab hides the parent column in the header, and the check after this also hides
        // it in each row, where a rank image shows instead.
        Ui.idleUntil(() -> view.findViewById(R.id.rela_jiazhang).getVisibility() == View.GONE);
        View first = Lists.row(ranking, 0);
        assertEquals(View.GONE, first.findViewById(R.id.rela_jiazhang).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_mingci).getVisibility());

        view.findViewById(R.id.lin_zhuanjinbi).performClick();
        // The earn-coins row opens the task list with isform set to mine.
        Intent tasks = shadowOf(host).getNextStartedActivity();
        assertEquals(RenWuListActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals("mine", tasks.getStringExtra("isform"));

        JinBiPaiHangActivity coins = Robolectric.buildActivity(JinBiPaiHangActivity.class).setup().get();
        coins.findViewById(R.id.rela_zhuan).performClick();
        assertEquals(RenWuListActivity.class.getName(), shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
        // The coin-ranking screen finishes itself after it starts the task list.
        assertTrue(coins.isFinishing());
    }

    /**
     * Searches the adapter's data rather than the visible rows, then returns the button of the
     * matching row. If no task has that type, it throws an AssertionError naming the type, so a
     * missing mission fails the test clearly.
     */
    private static View button(RecyclerView list, String missionType) {
        BaseQuickAdapter<RenWuBean, ?> adapter = (BaseQuickAdapter<RenWuBean, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (missionType.equals(adapter.getData().get(i).getMissionType())) {
                return Lists.row(list, i).findViewById(R.id.rela_btn);
            }
        }
        throw new AssertionError(missionType);
    }

    private static String opens(Activity screen, View button) throws InterruptedException {
        // Waits past one second so this tap is not ignored as a repeat of the previous one.
        Thread.sleep(1001);
        button.performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void dailyTasksSignInAndEachMissionsButton() throws InterruptedException {
        // The smallNum extra is passed through unchanged to the class screen that the receiveSmall
        // task opens.
        Intent intent = new Intent().putExtra("isform", "shouye").putExtra("smallClassState", "B").putExtra("smallNum", "20");
        ActivityController<RenWuListActivity> controller = Robolectric.buildActivity(RenWuListActivity.class, intent).setup();
        RenWuListActivity tasks = controller.get();
        Ui.logIn(tasks, "13800000001", "123456");
        // Pausing and resuming after login makes the screen run its resume path again with the
        // logged-in user. Without it the list would stay as it was before login.
        controller.pause().resume();
        RecyclerView list = tasks.findViewById(R.id.recy_list);
        TextView today = tasks.findViewById(R.id.tv_jinri);
        // Seven tasks are expected, one row per mission type used below.
        Ui.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 7);
        int before = Integer.parseInt(today.getText().toString());
        button(list, "sign").performClick();
        // Signing in adds 5 to today's coins. For example, a count of 10 becomes 15, and the label
        // below then reads 15金币. The test waits for both the toast and the new count, because the
        // reply comes back asynchronously.
        Ui.idleUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()) && Integer.parseInt(today.getText().toString()) == before + 5);
        assertEquals(before + 5 + "金币", ((TextView) tasks.findViewById(R.id.tv_jinri_jinbi)).getText().toString());
        // After signing in, the sign-in button is disabled so the user cannot sign in twice the
        // same day.
        assertFalse(button(list, "sign").isEnabled());

        assertEquals(UserInfoActivity.class.getName(), opens(tasks, button(list, "perfect")));
        assertEquals(ToBeVipActivity.class.getName(), opens(tasks, button(list, "purchaseVip")));
        assertEquals(XinShouLiBaoActivity.class.getName(), opens(tasks, button(list, "receiveGift")));
        Thread.sleep(1001);
        button(list, "receiveSmall").performClick();
        Intent muYu = shadowOf(tasks).getNextStartedActivity();
        assertEquals(MuYuKeTangActivity.class.getName(), muYu.getComponent().getClassName());
        assertEquals("20", muYu.getStringExtra("smallNum"));
        Thread.sleep(1001);
        button(list, "shareGift").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WXShareLiBaoDialog);
        // The share dialog is dismissed so it does not stay open while the next task is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        Thread.sleep(1001);
        button(list, "readArticle").performClick();
        // The read-article task starts no screen; it finishes the task list.
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void claimTheNewUserGiftThenShareIt() throws InterruptedException {
        ActivityController<XinShouLiBaoActivity> controller = Robolectric.buildActivity(XinShouLiBaoActivity.class).setup();
        XinShouLiBaoActivity gift = controller.get();
        // This user has not yet claimed the gift, so the share row starts hidden.
        Ui.logIn(gift, "13800000002", "654321");
        controller.pause().resume();
        RecyclerView courses = gift.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size() == 2);
        assertEquals(View.GONE, gift.findViewById(R.id.rela_share).getVisibility());
        Lists.row(courses, 0).performClick();
        // Before the gift is claimed, tapping a course only shows a toast.
        assertEquals("领取完了才能免费听课哦~", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1001);
        gift.findViewById(R.id.rela_toget).performClick();
        // The claim is confirmed by its toast and then opens the success screen.
        Ui.toast("领取成功");
        Intent done = shadowOf(gift).getNextStartedActivity();
        assertEquals(LiBaoGetSuccessActivity.class.getName(), done.getComponent().getClassName());
        // Resuming makes the gift screen reload, and the now-claimed gift shows the share row.
        controller.pause().resume();
        Ui.idleUntil(() -> gift.findViewById(R.id.rela_share).getVisibility() == View.VISIBLE);

        // The success screen is built from the exact intent the gift screen started.
        LiBaoGetSuccessActivity success = Robolectric.buildActivity(LiBaoGetSuccessActivity.class, done).setup().get();
        success.findViewById(R.id.rela_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof WXShareLiBaoDialog);
        ClipboardManager clipboard = (ClipboardManager) success.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicks copy-link again on each poll until the clipboard holds text, because the link may
        // not be ready on the first click.
        Ui.idleUntil(() -> {
            share.findViewById(R.id.lin_lianjie).performClick();
            ClipData clip = clipboard.getPrimaryClip();
            return clip != null && clip.getItemAt(0).getText() != null;
        });
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("shareType=gift"));
    }
}
