/*
 * Robolectric test of the "my consultations" flow for the first account. open() signs in and waits
 * for the two-item list, and a row tap opens either the unanswered or the answered detail. From
 * the answered detail the test asks a follow-up and submits a rating. Each step passes the Intent
 * captured by getNextStartedActivity to the next screen's buildActivity, and tap() keeps clicks
 * more than a second apart. Reopening the list at the end checks that the rated consultation is
 * shown as finished and read-only.
 */
package com.zt.ztwg.expertzixun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.expertzixun.activity.ContinueTiWenActivity;
import com.zt.ztwg.expertzixun.activity.ExpertAnswerDetailActivity;
import com.zt.ztwg.expertzixun.activity.NoAnswerDetailActivity;
import com.zt.ztwg.home.activity.AlreadyZiXunActivity;
import com.zt.ztwg.home.activity.AnswerToEvaluateActivity;
import com.zt.ztwg.home.activity.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyConsultationTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void readMyConsultationsAskAgainAndRateTheExperts() {
        AlreadyZiXunActivity mine = open();
        RecyclerView list = mine.findViewById(R.id.recy_list);
        // Row 0 is the consultation still waiting for an answer. Row 1 is the answered one opened
        // below.
        list.getChildAt(0).performClick();
        NoAnswerDetailActivity pending = Robolectric.buildActivity(NoAnswerDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("一年级写作业拖拉。", text(pending, R.id.tv_questions));
        assertEquals("吴老师", text(pending, R.id.tv_name));

        mine = open();
        ((RecyclerView) mine.findViewById(R.id.recy_list)).getChildAt(1).performClick();
        ExpertAnswerDetailActivity answered = Robolectric.buildActivity(ExpertAnswerDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // The answer fields are read only once tv_zhuanjiaName3 is non-empty, so the detail has
        // loaded before the first expert's name and answers are compared.
        Ui.idleUntil(() -> text(answered, R.id.tv_zhuanjiaName3).length() > 0);
        assertEquals("周老师", text(answered, R.id.tv_zhuanjiaName1));
        assertEquals("固定睡前程序，减少刺激。", text(answered, R.id.tv_answer1));
        assertEquals("白天多运动。", text(answered, R.id.tv_answer2));

        tap(answered, R.id.tv_jixu_zixun1);
        ContinueTiWenActivity again = Robolectric.buildActivity(ContinueTiWenActivity.class,
                shadowOf(answered).getNextStartedActivity()).setup().get();
        // Submitting with the text box empty only raises a toast. The screen finishes only after
        // text is entered and the submission succeeds.
        tap(again, R.id.rela_submit);
        assertEquals("请输入您想继续咨询的问题", ShadowToast.getTextOfLatestToast());
        ((EditText) again.findViewById(R.id.edit_content)).setText("周末也要按时睡吗？");
        tap(again, R.id.rela_submit);
        Ui.idleUntil(again::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        tap(answered, R.id.rela_pingjia);
        AnswerToEvaluateActivity rate = Robolectric.buildActivity(AnswerToEvaluateActivity.class,
                shadowOf(answered).getNextStartedActivity()).setup().get();
        int[] bars = {R.id.ratingbar_chengzhang, R.id.ratingbar_jiaoyu, R.id.ratingbar_jiankang};
        String[] messages = {"请对成长解答进行评价", "请对教育解答进行评价", "请对健康解答进行评价"};
        // Each pass zeroes one bar while the earlier ones are already at 4, which shows the form
        // checks the bars in order. Pass 0 fails on 成长; pass 1 (成长=4) fails on 教育; pass 2
        // (成长=教育=4) fails on 健康. After the loop all three are 4, and the next missing input is the
        // text.
        for (int i = 0; i < bars.length; i++) {
            ((RatingBar) rate.findViewById(bars[i])).setRating(0);
            tap(rate, R.id.rela_submit);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            ((RatingBar) rate.findViewById(bars[i])).setRating(4);
        }
        tap(rate, R.id.rela_submit);
        assertEquals("请输入你想说的", ShadowToast.getTextOfLatestToast());
        rate.findViewById(R.id.image_manyi).performClick();
        ((EditText) rate.findViewById(R.id.edit_content)).setText("很有帮助");
        tap(rate, R.id.rela_submit);
        Ui.toast("评价成功");
        assertEquals(HomeActivity.class.getName(), shadowOf(rate).getNextStartedActivity().getComponent().getClassName());

        mine = open();
        RecyclerView rated = mine.findViewById(R.id.recy_list);
        // Row 1 is the consultation just rated. Its detail hides the rating and follow-up controls
        // and shows rela_pingjia1 instead.
        assertEquals("已完成", ((TextView) rated.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
        rated.getChildAt(1).performClick();
        ExpertAnswerDetailActivity readOnly = Robolectric.buildActivity(ExpertAnswerDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, readOnly.findViewById(R.id.rela_pingjia).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.tv_jixu_zixun1).getVisibility());
        assertEquals(View.VISIBLE, readOnly.findViewById(R.id.rela_pingjia1).getVisibility());
    }

    /** My consultations (community "my consultations"), signed in as the first account, once its list is in. */
    private static AlreadyZiXunActivity open() {
        AlreadyZiXunActivity mine = Robolectric.buildActivity(AlreadyZiXunActivity.class).setup().get();
        Ui.logIn(mine, "13800000001", "123456");
        // The first instance is only used to log in. The list is read from a second one built
        // after the login.
        mine = Robolectric.buildActivity(AlreadyZiXunActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recy_list);
        // The wait counts the adapter's data, not laid-out children, so it holds as soon as both
        // items have arrived.
        Ui.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        return mine;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks as a user would, a second after the last click (the screens drop faster taps). */
    private static void tap(Activity screen, int id) {
        try {
            // 1001 ms is just over a second. An interrupt is rethrown unchecked so callers need no
            // throws clause.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        screen.findViewById(id).performClick();
    }
}
