/*
 * Walks the expert consultation flow against the test server: ExpertInfoDatailActivity, the
 * questionnaire, the profile form, the two choosers and SubmitActivity, and then the user's list
 * of consultations. Each screen is built on its own, and one screen's result is handed back to
 * another by hand with receiveResult. becomeMember makes a member by registering with the SMS code
 * the server records, creating an order through ChoosePayWayViewModel and marking it paid on the
 * server, then logging in again.
 */
package com.zt.ztwg.expertzixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cache.ACache;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.viewmodel.wallet.ChoosePayWayViewModel;
import com.zt.viewmodel.BasePresenter;
import com.zt.ztwg.R;
import com.zt.ztwg.expertzixun.activity.ExpertInfoDatailActivity;
import com.zt.ztwg.expertzixun.activity.ExpertZiXunActivity;
import com.zt.ztwg.expertzixun.activity.SubmitActivity;
import com.zt.ztwg.home.activity.AlreadyZiXunActivity;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.home.activity.TiWenUserInfoActivity;
import com.zt.ztwg.home.dialog.RegisterDialog;
import com.zt.ztwg.home.dialog.ToBeVipDialog;
import com.zt.ztwg.user.activity.ChoseFostererActivity;
import com.zt.ztwg.user.activity.ChoseTianXieZheActivity;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExpertAskTest {

    /**
     * The extras every expert screen is opened with. This expert is later shown on the submit
     * screen as "陈医生".
     */
    private static final Intent EXPERT = new Intent().putExtra("expertSeq", "e-1").putExtra("relationType", "B");

    @BeforeClass
    public static void server() {
        // Resets the server data and clears old RxBus subscribers, so the accounts used here start
        // from the server's initial data.
        TestServer.fresh();
    }

    @Test
    public void aUserWithoutMembershipGetsTheMembershipDialog() {
        ExpertInfoDatailActivity info = Robolectric.buildActivity(ExpertInfoDatailActivity.class, EXPERT).setup().get();
        Ui.logIn(info, "13800000001", "123456");
        // A new screen is built after login so that it starts with the token and user data already
        // cached; the click is checked on this new screen.
        info = Robolectric.buildActivity(ExpertInfoDatailActivity.class, EXPERT).setup().get();
        info.findViewById(R.id.rela_zixun).performClick();
        // A logged-in user without membership gets ToBeVipDialog, and no activity is started.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ToBeVipDialog);
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void aMemberAsksAnExpert() {
        ExpertInfoDatailActivity info = Robolectric.buildActivity(ExpertInfoDatailActivity.class, EXPERT).setup().get();
        becomeMember(info, "13800000013");
        info = Robolectric.buildActivity(ExpertInfoDatailActivity.class, EXPERT).setup().get();
        TextView name = info.findViewById(R.id.tv_name);
        // The click waits until the expert's name has loaded from the server.
        Ui.idleUntil(() -> name.getText().length() > 0);
        info.findViewById(R.id.rela_zixun).performClick();
        // A member's click opens ExpertZiXunActivity instead of the dialog, and the extras of that
        // intent are carried on to the form.
        Intent questionnaire = shadowOf(info).getNextStartedActivity();
        assertEquals(ExpertZiXunActivity.class.getName(), questionnaire.getComponent().getClassName());

        // The questionnaire's answers, as ExpertZiXunActivity hands them on. Its list cannot be shown: ZiXunAdapter
        // compares the item types with blank (hidden) literals, so a typed item gets no view holder.
        HashMap<String, Object> answers = new HashMap<>();
        // Answers are keyed by question sequence and passed as "huidamap".
        answers.put("s-1", "睡眠");
        answers.put("s-3", "晚上不肯睡");
        Intent profile = new Intent().putExtras(questionnaire).putExtra("huidamap", answers);
        TiWenUserInfoActivity form = Robolectric.buildActivity(TiWenUserInfoActivity.class, profile).setup().get();
        // Waits for the form to load, which shows "未完善" as the raiser while none is chosen.
        Ui.idleUntil(() -> "未完善".contentEquals(((TextView) form.findViewById(R.id.yangyuzhe)).getText()));
        // Each rela_tiwen tap with a field missing shows a toast for the first missing field.
        // Filling the fields one by one checks the order: nickname, birth date, area, raiser,
        // filler role.
        tap(form, R.id.rela_tiwen, "请输入宝贝昵称");
        ((EditText) form.findViewById(R.id.edit_baoNanme)).setText("豆豆");
        tap(form, R.id.rela_tiwen, "请选择宝贝出生日期");
        tap(form, R.id.rela_BirthDate, null);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Pressing the picker's "确定" button accepts the date it opened with.
        button(picker.getWindow().getDecorView(), "确定").performClick();
        tap(form, R.id.rela_tiwen, "请选择区域");
        tap(form, R.id.rela_quyuSelect, null);
        // The area chooser is not run. Its result, with names and codes for province, city and
        // district, is delivered straight to the form.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("shengname", "北京市").putExtra("shengcode", "110000").putExtra("shiname", "北京市")
                .putExtra("shicode", "110100").putExtra("quname", "东城区").putExtra("qucode", "110101"));
        tap(form, R.id.rela_tiwen, "请选择宝贝养育者");

        tap(form, R.id.rela_yangyu, null);
        ChoseFostererActivity raiser = Robolectric.buildActivity(ChoseFostererActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView raisers = raiser.findViewById(R.id.recy_list);
        // Choosing the first and third rows makes the form show them joined by a comma, "父母,亲朋".
        raisers.getChildAt(0).performClick();
        raisers.getChildAt(2).performClick();
        raiser.findViewById(R.id.rela_submit).performClick();
        // The form receives the intent the chooser set as its result after rela_submit.
        shadowOf(form).receiveResult(new Intent(form, ChoseFostererActivity.class), Activity.RESULT_OK, shadowOf(raiser).getResultIntent());
        assertEquals("父母,亲朋", ((TextView) form.findViewById(R.id.yangyuzhe)).getText().toString());
        tap(form, R.id.rela_tiwen, "请选择填写者角色");

        tap(form, R.id.rela_tianxieren, null);
        ChoseTianXieZheActivity filler = Robolectric.buildActivity(ChoseTianXieZheActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        ((RecyclerView) filler.findViewById(R.id.recy_list)).getChildAt(0).performClick();
        filler.findViewById(R.id.rela_submit).performClick();
        shadowOf(form).receiveResult(new Intent(form, ChoseTianXieZheActivity.class), Activity.RESULT_OK, shadowOf(filler).getResultIntent());
        // With every field filled, no toast is checked, and the tap starts SubmitActivity.
        tap(form, R.id.rela_tiwen, null);

        SubmitActivity submit = Robolectric.buildActivity(SubmitActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals("陈医生", ((TextView) submit.findViewById(R.id.tv_zhuanjiaName)).getText().toString());
        submit.findViewById(R.id.rela_submit).performClick();
        Ui.toast("提交成功");
        // A successful submission toasts "提交成功" and then opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());

        AlreadyZiXunActivity mine = Robolectric.buildActivity(AlreadyZiXunActivity.class).setup().get();
        RecyclerView consultations = mine.findViewById(R.id.recy_list);
        // The user's list must hold exactly this one consultation, shown as "等待回复".
        Ui.idleUntil(() -> ((BaseQuickAdapter<?, ?>) consultations.getAdapter()).getData().size() == 1);
        assertEquals("等待回复", ((TextView) consultations.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void anUnansweredRequiredItemIsNamed() {
        ExpertInfoDatailActivity info = Robolectric.buildActivity(ExpertInfoDatailActivity.class, EXPERT).setup().get();
        Ui.logIn(info, "13800000001", "123456");
        // Not made visible, since its list cannot be laid out (see above); the check of the answers runs without it.
        ExpertZiXunActivity questionnaire = Robolectric.buildActivity(ExpertZiXunActivity.class, EXPERT).create().start().resume().get();
        TextView count = questionnaire.findViewById(R.id.tv_tiCount);
        Ui.idleUntil(() -> count.getText().length() > 0);
        // The server's questionnaire for this expert has 3 items, and the header counts them.
        assertEquals("请完善以下信息 共3项", count.getText().toString());
        questionnaire.findViewById(R.id.rela_next).performClick();
        // With nothing answered, rela_next names the first required question in a toast instead of
        // moving on.
        assertEquals("请选择孩子目前的主要困扰", ShadowToast.getTextOfLatestToast());
    }

    /** Clicks as a user would, a second after the last click (the screens drop faster taps), and checks the message. */
    private static void tap(Activity screen, int id, String message) {
        try {
            // A real 1001 ms sleep, unlike Ui.click, which steps the looper's clock: in this class
            // the double-click guard follows wall time.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        screen.findViewById(id).performClick();
        // A null message skips the toast check, for taps that open a picker or a screen.
        if (message != null) assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Searches depth first for the first Button whose text equals text, or returns null. The
     * instanceof test in the loop condition keeps a view that is not a group out of the loop.
     */
    private static View button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Registers an account, pays a membership order made through the app's view model (the test's own call pays it),
     *  and logs in again, which caches "uservip" as the app does. */
    private static void becomeMember(Activity screen, String phone) {
        RegisterDialog register = new RegisterDialog(screen);
        register.show();
        ((EditText) register.findViewById(R.id.phone_text)).setText(phone);
        register.findViewById(R.id.getcode_layout).performClick();
        // getcode_layout makes the server send a code of type "A" (register); the test polls
        // TestServer until the code is there and then types it in.
        Ui.idleUntil(() -> TestServer.smsCode(phone, "A") != null);
        ((EditText) register.findViewById(R.id.code_text)).setText(TestServer.smsCode(phone, "A"));
        ((EditText) register.findViewById(R.id.psd_text)).setText("123456");
        register.findViewById(R.id.btn_login).performClick();
        Ui.idleUntil(() -> ACache.get(screen).getAsString("access_token") != null);
        String[] order = new String[1];
        // The screen serves as the BasePresenter. Only the new order's sequence number is kept
        // from the answer, to be marked paid on the server.
        new ChoosePayWayViewModel(screen, (BasePresenter) screen, bean -> order[0] = bean.getOrderSeq())
                .CreateOrder("YOUR_WECHAT_APP_ID", "A", "p-901", "B", "A", "", "A", "", "", 1, "");
        Ui.idleUntil(() -> order[0] != null);
        TestServer.markOrderPaid(order[0]);
        // The fresh login caches "uservip" from the answer of an account that is now a member; the
        // wait ends when it reads "L-1".
        Ui.logIn(screen, phone, "123456");
        Ui.idleUntil(() -> "L-1".equals(ACache.get(screen).getAsString("uservip")));
    }
}
