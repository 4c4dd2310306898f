/*
 * Robolectric tests of the homework screens: answering today's homework, reviewing and rating a
 * finished one, the older record and rule screens, and the start screen with no task. The tests
 * run against the test server, which is reset once for the class. Before each test a media info
 * provider is installed, so the screens' click sounds can play any source. The next helper checks
 * which screen the last tap started and builds that screen from the same intent, so each step runs
 * with the extras the previous screen sent. Repeat taps on the same screen are spaced more than a
 * second apart.
 */
package com.zt.ztwg.studentswork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.studentshomework.model.TaskBean;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.WorkListActivity;
import com.zt.ztwg.studentswork.activity.AnswerDetailActivity;
import com.zt.ztwg.studentswork.activity.AnswerDetailDetailActivity;
import com.zt.ztwg.studentswork.activity.CheckHomeWorkActivity;
import com.zt.ztwg.studentswork.activity.GrowthActivity;
import com.zt.ztwg.studentswork.activity.JInBiActivity;
import com.zt.ztwg.studentswork.fragment.GrowthGuiZeFragment;
import com.zt.ztwg.studentswork.fragment.JinBiGuiZeFragment;
import com.zt.ztwg.studentswork.view.ZuoyeGuiZeDialog;
import com.zt.ztwg.studentswork.activity.AnswerSheetActivity;
import com.zt.ztwg.studentswork.activity.EvaluateBabyActivity;
import com.zt.ztwg.studentswork.activity.WorkRecord;
import com.zt.ztwg.studentswork.activity.GoAnswerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /** The screens' click sounds: Robolectric's player plays any source. */
    @Before
    public void sounds() {
        // Each source reports a length of 100 ms and no preparation delay. Without media info for
        // a source, Robolectric's player fails when the sound is set up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the recorded intent, so a later call sees the next started screen rather than this
        // one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void answer(Activity sheet, String text) {
        ((EditText) sheet.findViewById(R.id.et_answer)).setText(text);
        sheet.findViewById(R.id.btn_ok).performClick();
    }

    /** Today's homework from the 作业 list, its start screen, then the answer sheet to the end. */
    @Test
    public void answersTodaysHomework() throws InterruptedException {
        ActivityController<WorkListActivity> list = Robolectric.buildActivity(WorkListActivity.class).setup();
        Ui.logIn(list.get(), "13800000001", "123456");
        list.pause().resume();
        final RecyclerView rows = list.get().findViewById(R.id.recy_list);
        // Waits both for data and for laid-out rows, because the click goes to a child view, not
        // to an adapter position.
        Ui.idleUntil(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();

        GoAnswerActivity go = next(list.get(), GoAnswerActivity.class);
        TextView tiaojian = go.findViewById(R.id.tv_tiaojian);
        Ui.idleUntil(() -> tiaojian.getText().toString().startsWith("今天的作业共3题"));
        go.findViewById(R.id.btn_ok).performClick();
        // Starting without storage permissions is refused with a toast and opens no screen.
        assertEquals("请开启相关权限", ShadowToast.getTextOfLatestToast());

        shadowOf(go.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permissions are granted before the second tap, which then opens the answer sheet.
        Thread.sleep(1100); // the screen ignores a second tap within a second
        go.findViewById(R.id.btn_ok).performClick();
        AnswerSheetActivity sheet = next(go, AnswerSheetActivity.class);
        TextView timu = sheet.findViewById(R.id.tv_timu);
        Ui.idleUntil(() -> "12+35=".equals(timu.getText().toString()));
        // A right answer moves on to the next question at once.
        answer(sheet, "47");
        Ui.idleUntil(() -> "40-18=".equals(timu.getText().toString()));
        answer(sheet, "1");
        // A wrong answer leaves the same question with fewer tries: after one miss, two tries
        // remain.
        assertEquals("答错了，还有2次机会", ShadowToast.getTextOfLatestToast());
        answer(sheet, "2");
        // The second question is right on the third try, so it counts as correct.
        answer(sheet, "22");
        Ui.idleUntil(() -> "6X7=".equals(timu.getText().toString()));
        answer(sheet, "41");
        answer(sheet, "40");
        // Three misses use up the last try. The third question counts as wrong, and the last one
        // ends the homework.
        answer(sheet, "43");
        Ui.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        // The tally comes from the traced answers: the first two questions are right (2) and the
        // third is wrong (1).
        assertEquals("答对2", ((TextView) done.findViewById(R.id.tv_dadui)).getText().toString());
        assertEquals("答错1", ((TextView) done.findViewById(R.id.tv_dacuo)).getText().toString());
        done.findViewById(R.id.btn_detail).performClick();
        WorkRecord record = next(sheet, WorkRecord.class);
        final RecyclerView wrong = record.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> wrong.getChildCount() == 1);
        // The record lists the one wrong question together with every wrong answer given, in
        // order, separated by spaces.
        assertEquals("41 40 43", ((TextView) wrong.getChildAt(0).findViewById(R.id.tv_cuowu1)).getText().toString());
    }

    /** A finished homework's wrong and right answers, one answer's detail, and rating the child. */
    @Test
    public void reviewsAndRatesFinishedHomework() throws InterruptedException {
        ActivityController<WorkListActivity> list = Robolectric.buildActivity(WorkListActivity.class).setup();
        Ui.logIn(list.get(), "13800000001", "123456");
        ((RadioButton) list.get().findViewById(R.id.rb_complete)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView rows = list.get().findViewById(R.id.recy_list);
        Ui.idleUntil(() -> rows.getChildCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        int done = -1;
        // Finds the row of the homework whose relation id is tr-2 by searching the adapter's data,
        // then clicks the child view at that index.
        for (int i = 0; i < adapter.getData().size(); i++)
            if ("tr-2".equals(((TaskBean) adapter.getData().get(i)).getTaskRelationSeq())) done = i;
        rows.getChildAt(done).performClick();

        WorkRecord record = next(list.get(), WorkRecord.class);
        final RecyclerView wrong = record.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> wrong.getChildCount() == 1);
        assertEquals("50-27", ((TextView) wrong.getChildAt(0).findViewById(R.id.tv_timu)).getText().toString());
        TextView answered = wrong.getChildAt(0).findViewById(R.id.tv_cuowu1);   // the one wrong answer given shows
        assertEquals(View.VISIBLE, answered.getVisibility());
        assertEquals("33", answered.getText().toString());
        // Tapping the question's row opens that answer's detail screen, which shows the same
        // question stem.
        wrong.getChildAt(0).findViewById(R.id.re_zhuxiangti).performClick();
        AnswerDetailDetailActivity detail = next(record, AnswerDetailDetailActivity.class);
        TextView tigan = detail.findViewById(R.id.tv_tigan);
        Ui.idleUntil(() -> "50-27".equals(tigan.getText().toString()));

        ((RadioButton) record.findViewById(R.id.rb_complete)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView right = record.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> right.getChildCount() == 1
                && "23+19".equals(((TextView) right.getChildAt(0).findViewById(R.id.tv_timu)).getText().toString()));

        record.findViewById(R.id.ima_pingjia).performClick();
        // The rating screen starts after an asynchronous step, so the test checks without
        // consuming the intent until it exists and only then takes it.
        Ui.idleUntil(() -> shadowOf(record).peekNextStartedActivity() != null);
        EvaluateBabyActivity rate = next(record, EvaluateBabyActivity.class);
        rate.findViewById(R.id.btn_ok).performClick();
        // Submitting is refused with one prompt at a time: first for a missing level, then for a
        // missing comment.
        assertEquals("请选择评级", ShadowToast.getTextOfLatestToast());
        ((RadioButton) rate.findViewById(R.id.radio_a)).setChecked(true);
        Thread.sleep(1100);
        rate.findViewById(R.id.btn_ok).performClick();
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.findViewById(R.id.edit_piubglun)).setText("做得很好");
        Thread.sleep(1100);
        rate.findViewById(R.id.btn_ok).performClick();
        // Submitting succeeds only once both a level and a comment are set.
        Ui.toast("评论成功");

        Thread.sleep(1100);
        record.findViewById(R.id.ima_pingjia).performClick();
        Ui.idleUntil(() -> shadowOf(record).peekNextStartedActivity() != null);
        // Opening the rating again passes the saved comment and level as extras. Choice A is saved
        // as level 2.
        Intent again = shadowOf(record).getNextStartedActivity();
        assertEquals("做得很好", again.getStringExtra("parentContent"));
        assertEquals("2", again.getStringExtra("parentLevel"));
    }

    /** The older homework screens, each from its intent. */
    @Test
    public void olderHomeworkScreens() {
        ActivityController<CheckHomeWorkActivity> check = Robolectric.buildActivity(CheckHomeWorkActivity.class).setup();
        // Logs in on the already-built screen, then picks the completed tab and runs the posted
        // work so the finished list loads.
        Ui.logIn(check.get(), "13800000001", "123456");
        ((RadioButton) check.get().findViewById(R.id.rb_complete)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView done = check.get().findViewById(R.id.recy_list);
        Ui.idleUntil(() -> done.getChildCount() > 0);
        check.get().findViewById(R.id.iamge_guize).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ZuoyeGuiZeDialog);

        // These extras stand in for what the list screen would send: the relation id, the task
        // name shown in the header, and a creation time.
        Intent intent = new Intent().putExtra("taskRelationSeq", "tr-2").putExtra("taskMessage", "口算练习").putExtra("cTime", "2024-03-10");
        AnswerDetailActivity answers = Robolectric.buildActivity(AnswerDetailActivity.class, intent).setup().get();
        final RecyclerView rows = answers.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("口算练习", ((TextView) answers.findViewById(R.id.tv_workstye)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.rela_bg).performClick();
        // Each answer row opens its own detail; the second row's task id is tr-2-2.
        assertEquals("tr-2-2", shadowOf(answers).getNextStartedActivity().getStringExtra("taskSeq"));

        GrowthActivity growth = Robolectric.buildActivity(GrowthActivity.class).setup().get();
        final RecyclerView grades = growth.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> grades.getChildCount() > 0 && ((BaseQuickAdapter<?, ?>) grades.getAdapter()).getData().size() == 1);
        assertEquals("完成作业", ((TextView) grades.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        ((RadioButton) growth.findViewById(R.id.rb_complete)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The completed tab swaps in the rules fragment, found by the TAG_COMPLETE tag. The coin
        // screen below is checked the same way.
        assertTrue(growth.getSupportFragmentManager().findFragmentByTag("TAG_COMPLETE") instanceof GrowthGuiZeFragment);

        JInBiActivity coins = Robolectric.buildActivity(JInBiActivity.class).setup().get();
        final RecyclerView integrals = coins.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> integrals.getChildCount() > 0 && ((BaseQuickAdapter<?, ?>) integrals.getAdapter()).getData().size() == 2);
        ((RadioButton) coins.findViewById(R.id.rb_complete)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(coins.getSupportFragmentManager().findFragmentByTag("TAG_COMPLETE") instanceof JinBiGuiZeFragment);
    }

    /** With no task loaded, start says the network is poor. */
    @Test
    public void startWithoutTaskIsRefused() {
        // The screen is built with no intent and no login, so it has no task when start is tapped.
        GoAnswerActivity go = Robolectric.buildActivity(GoAnswerActivity.class).setup().get();
        go.findViewById(R.id.btn_ok).performClick();
        assertEquals("当前网络较差,请稍后答题", ShadowToast.getTextOfLatestToast());
    }
}
