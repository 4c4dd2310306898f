/*
 * Robolectric tests of the questionnaire consultation screens. The gift bag leads to the question
 * list and an answered result. A fetched questionnaire is walked with one ZiXunActivity per
 * question, through submission to its review. Two more screens are checked straight from
 * hand-built Intents. Screens are chained through the Intent each tap records, and tap() keeps
 * clicks more than a second apart.
 */
package com.zt.ztwg.expertzixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.data.home.model.ExpertCaseBean;
import com.zt.data.home.model.ExpertQuestionListBean;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.viewmodel.home.GetExpertQuestionsViewModel;
import com.zt.ztwg.R;
import com.zt.ztwg.expertzixun.activity.ExperAnLiDetailActivity;
import com.zt.ztwg.expertzixun.activity.PingJiaExpertActivity;
import com.zt.ztwg.home.activity.MyGiftBagActivity;
import com.zt.ztwg.home.activity.MyQuestionListActivity;
import com.zt.ztwg.home.activity.ZiXunActivity;
import com.zt.ztwg.home.activity.ZiXunResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldConsultationTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void giftBagQuestionListAndAnAnsweredResult() {
        MyGiftBagActivity bag = Robolectric.buildActivity(MyGiftBagActivity.class).setup().get();
        // The Intent started from the gift bag is kept, so the list instance built after login
        // gets the same extras as the first one.
        bag.findViewById(R.id.image_zhuanjia).performClick();
        Intent questions = shadowOf(bag).getNextStartedActivity();
        MyQuestionListActivity list = Robolectric.buildActivity(MyQuestionListActivity.class, questions).setup().get();
        // Logging in on the first list instance and then building a second one makes the list load
        // as the signed-in account.
        Ui.logIn(list, "13800000001", "123456");
        MyQuestionListActivity mine = Robolectric.buildActivity(MyQuestionListActivity.class, questions).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        mine.findViewById(R.id.rela_go).performClick();
        Ui.toast("请点击右上角完善信息");

        tap(mine, rows.getChildAt(1));
        ZiXunResultActivity result = Robolectric.buildActivity(ZiXunResultActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // findViewById returns null until tv_huida1 is in the layout, so the wait lasts until the
        // answered result is shown.
        Ui.idleUntil(() -> result.findViewById(R.id.tv_huida1) != null);
        assertEquals(View.VISIBLE, result.findViewById(R.id.lin_yijieda).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.rela_weijieda).getVisibility());
    }

    @Test
    public void answerTheQuestionnaireOneQuestionPerScreenThenReviewIt() {
        MyQuestionListActivity list = Robolectric.buildActivity(MyQuestionListActivity.class).setup().get();
        Ui.logIn(list, "13800000002", "654321");
        // The questionnaire, as MyQuestionListActivity fetches it before it opens the first question.
        ExpertQuestionListBean[] questionnaire = new ExpertQuestionListBean[1];
        new GetExpertQuestionsViewModel(list, bean -> questionnaire[0] = bean, list).GetExpertQuestions();
        Ui.idleUntil(() -> questionnaire[0] != null);

        // position is passed as the String "0". The counter 1/3 shows the questionnaire holds
        // three questions.
        ZiXunActivity first = question(new Intent().putExtra("bean", questionnaire[0]).putExtra("position", "0"));
        assertEquals("1/3", ((TextView) first.findViewById(R.id.tv_count)).getText().toString());
        // The next button on question 1 only shows a toast until an answer row is chosen. After
        // row 1 is picked, peekNextStartedActivity waits for the next Intent without removing it,
        // so getNextStartedActivity can still take it.
        tap(first, first.findViewById(R.id.rela_xia));
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) first.findViewById(R.id.recy_list)).getChildAt(1).performClick();
        tap(first, first.findViewById(R.id.rela_xia));
        Ui.idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);

        ZiXunActivity second = question(shadowOf(first).getNextStartedActivity());
        // Question 2 is marked optional, so next moves on without an answer.
        assertEquals("选填", ((TextView) second.findViewById(R.id.tv_tixing)).getText().toString());
        tap(second, second.findViewById(R.id.rela_xia));
        Ui.idleUntil(() -> shadowOf(second).peekNextStartedActivity() != null);

        ZiXunActivity third = question(shadowOf(second).getNextStartedActivity());
        assertEquals("提交", ((TextView) third.findViewById(R.id.tv_next)).getText().toString());
        tap(third, third.findViewById(R.id.rela_xia));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) third.findViewById(R.id.edit_content)).setText("不爱睡午觉");
        tap(third, third.findViewById(R.id.rela_xia));
        Ui.idleUntil(third::isFinishing);
        // A successful submission finishes the third screen and also the first question screen.
        assertTrue(first.isFinishing());

        // The result is opened with the questionnaire's recordSeq. It shows rela_weijieda, and its
        // rb_huigu tab lists the three submitted answers.
        ZiXunResultActivity result = Robolectric.buildActivity(ZiXunResultActivity.class,
                new Intent().putExtra("recordSeq", questionnaire[0].getRecordSeq())).setup().get();
        Ui.idleUntil(() -> result.findViewById(R.id.rela_weijieda) != null);
        assertEquals(View.VISIBLE, result.findViewById(R.id.rela_weijieda).getVisibility());
        result.findViewById(R.id.rb_huigu).performClick();
        Ui.idleUntil(() -> result.findViewById(R.id.tv_wenti) != null);
        RecyclerView review = result.findViewById(R.id.recy_list);
        assertEquals(3, ((BaseQuickAdapter<?, ?>) review.getAdapter()).getData().size());
    }

    @Test
    public void anExpertCaseAndTheRatingFormFromTheirIntents() {
        // The case is built locally and passed as the bean extra, so the detail screen is checked
        // from the Intent alone.
        ExpertCaseBean expertCase = new ExpertCaseBean();
        expertCase.setBackground("孩子挑食");
        expertCase.setSubject("如何改善挑食");
        expertCase.setAnswer("规律进餐，少零食。");
        ExperAnLiDetailActivity detail = Robolectric.buildActivity(ExperAnLiDetailActivity.class, new Intent()
                .putExtra("bean", expertCase).putExtra("name", "陈医生").putExtra("chenghao", "儿科主任医师")).setup().get();
        assertEquals("如何改善挑食", ((TextView) detail.findViewById(R.id.tv_questions)).getText().toString());
        assertEquals("陈医生", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        PingJiaExpertActivity rate = Robolectric.buildActivity(PingJiaExpertActivity.class).setup().get();
        rate.findViewById(R.id.rela_submit).performClick();
        // With nothing filled in, submitting the rating form starts no activity.
        assertEquals(null, shadowOf(rate).getNextStartedActivity());
    }

    private static ZiXunActivity question(Intent intent) {
        return Robolectric.buildActivity(ZiXunActivity.class, intent).setup().get();
    }

    /** Clicks as a user would, a second after the last click (the screens drop faster taps). */
    private static void tap(Activity screen, View view) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }
}
