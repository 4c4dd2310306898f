/*
 * Robolectric tests that walk the expert screens end to end, chaining screens by handing the
 * Intent a tap records (shadowOf(...).getNextStartedActivity()) to the next
 * Robolectric.buildActivity call. Each hop is checked through that Intent's extras. Loading that
 * happens after setup is awaited with Ui.idleUntil conditions before any view is read or tapped.
 * The first test goes from the recommended list and the category grid to an expert's profile and
 * certificates. The second signs in, toggles follow state on an expert and a teacher, then checks
 * and edits the follow list.
 */
package com.zt.ztwg.expertzixun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.expertzixun.activity.CheckCertifyActivity;
import com.zt.ztwg.expertzixun.activity.ExpertInfoDatailActivity;
import com.zt.ztwg.expertzixun.activity.ExpertShowActivity;
import com.zt.ztwg.expertzixun.activity.GuanZhuListActivity;
import com.zt.ztwg.expertzixun.activity.TeacherInfoDetailActivity;
import com.zt.ztwg.expertzixun.activity.WenExpertListActivity;
import com.zt.ztwg.home.activity.Shop;
import com.zt.ztwg.home.activity.ToWenExpertActivity;

import org.robolectric.shadows.ShadowToast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpertFindFollowTest {

    /**
     * JUnit runs this once for the whole class, not before each test, so both tests run against
     * the same TestServer.fresh() setup.
     */
    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void findAnExpertByCategoryOrRecommendedAndSeeHisPage() {
        WenExpertListActivity ask = Robolectric.buildActivity(WenExpertListActivity.class).setup().get();
        RecyclerView recommended = ask.findViewById(R.id.recy_zhuanjia);
        // The wait for Shop.size of 2 means the recommended adapter has filled before child 0 is
        // clicked.
        Ui.idleUntil(() -> Shop.size(recommended) == 2);
        recommended.getChildAt(0).performClick();
        assertEquals("e-1", shadowOf(ask).getNextStartedActivity().getStringExtra("expertSeq"));

        ToWenExpertActivity benefit = Robolectric.buildActivity(ToWenExpertActivity.class).setup().get();
        benefit.findViewById(R.id.rela_towen).performClick();
        assertEquals("D", shadowOf(benefit).getNextStartedActivity().getStringExtra("expertId"));

        // getNextStartedActivity removes the Intent it returns, and a new instance is built for
        // the category grid. The tap goes to the ima_ok image inside the second tile (index 1),
        // not to the tile itself.
        ask = Robolectric.buildActivity(WenExpertListActivity.class).setup().get();
        RecyclerView tiles = ask.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> tiles.getChildCount() == 3);
        tiles.getChildAt(1).findViewById(R.id.ima_ok).performClick();
        Intent category = shadowOf(ask).getNextStartedActivity();
        assertEquals("B", category.getStringExtra("expertId"));
        // The captured Intent is passed in, so ExpertShowActivity starts with the extras the tile
        // sent.
        ExpertShowActivity show = Robolectric.buildActivity(ExpertShowActivity.class, category).setup().get();
        RecyclerView experts = show.findViewById(R.id.recy_zhuanjia);
        Ui.idleUntil(() -> Shop.size(experts) == 1);
        show.findViewById(R.id.rb_jiaoyu).performClick();
        // The list already holds one expert before the tab change, so a size check alone would
        // pass at once. The name check keeps the wait going until the new tab's result has
        // replaced the row.
        Ui.idleUntil(() -> Shop.size(experts) == 1 && "吴老师".contentEquals(((TextView) experts.getChildAt(0).findViewById(R.id.tv_name)).getText()));
        show.findViewById(R.id.rb_chengzhang).performClick();
        Ui.idleUntil(() -> Shop.size(experts) == 1 && "周老师".contentEquals(((TextView) experts.getChildAt(0).findViewById(R.id.tv_name)).getText()));
        experts.getChildAt(0).performClick();

        ExpertInfoDatailActivity info = Robolectric.buildActivity(ExpertInfoDatailActivity.class,
                shadowOf(show).getNextStartedActivity()).setup().get();
        TextView name = info.findViewById(R.id.tv_name);
        // tv_name stays empty until the profile has loaded, so the assertions below wait on it
        // instead of reading right after setup.
        Ui.idleUntil(() -> name.getText().length() > 0);
        assertEquals("周老师", name.getText().toString());
        assertEquals("专家课程 (1)", ((TextView) info.findViewById(R.id.tv_kechengCount)).getText().toString());
        assertEquals("2", ((TextView) info.findViewById(R.id.tv_huidaCount)).getText().toString());   // answers given
        assertEquals(2, Shop.size(info.findViewById(R.id.recy_list_anli)));
        info.findViewById(R.id.lin_lookZiZhi).performClick();
        CheckCertifyActivity certificates = Robolectric.buildActivity(CheckCertifyActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals(1, Shop.size(certificates.findViewById(R.id.recy_list)));
    }

    @Test
    public void followAnExpertAndATeacherThenUnfollowFromMyList() throws InterruptedException {
        Intent expert = new Intent().putExtra("expertSeq", "e-1").putExtra("relationType", "B");
        // The screen used to log in was created before the login happened. The profile read below
        // comes from a second instance built afterwards with the same Intent.
        Ui.logIn(Robolectric.buildActivity(ExpertInfoDatailActivity.class, expert).setup().get(), "13800000002", "654321");
        ExpertInfoDatailActivity info = Robolectric.buildActivity(ExpertInfoDatailActivity.class, expert).setup().get();
        TextView follow = info.findViewById(R.id.tv_guanzhu);
        Ui.idleUntil(() -> ((TextView) info.findViewById(R.id.tv_name)).getText().length() > 0);
        // The test relies on this account not already following e-1. A tap then flips the label to
        // 已关注.
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        Ui.idleUntil(() -> "已关注".contentEquals(follow.getText()));

        Intent teacher = new Intent().putExtra("teacherSeq", "t-1").putExtra("relationType", "A");
        TeacherInfoDetailActivity teacherInfo = Robolectric.buildActivity(TeacherInfoDetailActivity.class, teacher).setup().get();
        TextView followTeacher = teacherInfo.findViewById(R.id.tv_guanzhu);
        Ui.idleUntil(() -> ((TextView) teacherInfo.findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals("+关注", followTeacher.getText().toString());
        followTeacher.performClick();
        Ui.idleUntil(() -> "已关注".contentEquals(followTeacher.getText()));
        Thread.sleep(1001);   // a second tap within a second is ignored
        teacherInfo.findViewById(R.id.lin_lookZiZhi).performClick();
        CheckCertifyActivity qualifications = Robolectric.buildActivity(CheckCertifyActivity.class,
                shadowOf(teacherInfo).getNextStartedActivity()).setup().get();
        assertEquals(1, Shop.size(qualifications.findViewById(R.id.recy_list)));
        Thread.sleep(1001);
        followTeacher.performClick();   // a tap on 已关注 unfollows, the next one follows again
        Ui.idleUntil(() -> "+关注".contentEquals(followTeacher.getText()));
        Thread.sleep(1001);
        followTeacher.performClick();
        Ui.idleUntil(() -> "已关注".contentEquals(followTeacher.getText()));

        GuanZhuListActivity mine = Robolectric.buildActivity(GuanZhuListActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> Shop.size(list) == 2);
        assertEquals("张老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Deleting row 0 (张老师) leaves one row, and that row opens ExpertInfoDatailActivity for
        // e-1, so the deleted row was the teacher's.
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        Ui.idleUntil(() -> Shop.size(list) == 1);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.rela_bg).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(ExpertInfoDatailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("e-1", open.getStringExtra("expertSeq"));
        Thread.sleep(1001);
        // follow belongs to the first profile screen, which still shows 已关注. Tapping it unfollows
        // e-1, so neither follow is left in place at the end.
        follow.performClick();
        Ui.idleUntil(() -> "+关注".contentEquals(follow.getText()));
    }
}
