/*
 * Drives two course-browsing flows through TestServer's data. Each test logs in through Mine and
 * builds every screen by hand from the Intent the previous screen started. It waits with
 * Ui.idleUntil until the rows loaded from the server are laid out, then taps rows and checks the
 * next Intent's target class and productSeq extra. The server is reset only once for the class, so
 * both tests read the same seeded catalogue and the titles they expect depend on it.
 */
package com.zt.ztwg.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.FenLeiActivity;
import com.zt.ztwg.home.activity.HomeActivity;
import com.zt.ztwg.home.activity.KeChengDetailActivity;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;
import com.zt.ztwg.home.activity.YinPinKeChengActivity;
import com.zt.ztwg.home.fragment.KeChengFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueTest {

    @BeforeClass
    public static void server() {
        // Runs once before both tests rather than before each, so every expected title and
        // productSeq below comes from one fresh seed.
        TestServer.fresh();
    }

    /**
     * findViewByPosition returns null for a row that is not laid out yet, so callers wait for the
     * row first; otherwise this throws a NullPointerException instead of failing an assertion.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    @Test
    public void browseAudioCoursesByCategoryAndOpenOne() {
        // Mine.open logs in, taps the entry and hands back the started Intent; Robolectric does
        // not launch it, so the next line builds the screen from it.
        Intent list = Mine.open("13800000001", "123456", R.id.rela_kechengList);
        assertEquals(YinPinKeChengActivity.class.getName(), list.getComponent().getClassName());
        YinPinKeChengActivity screen = Robolectric.buildActivity(YinPinKeChengActivity.class, list).setup().get();
        RecyclerView categories = screen.findViewById(R.id.fenlei_list);
        RecyclerView courses = screen.findViewById(R.id.recy_kecheng);
        // Both lists fill only after the server replies, so the first reads wait until the course
        // adapter holds at least two rows.
        Ui.idleUntil(() -> courses.getAdapter().getItemCount() >= 2);
        assertEquals("育儿课程", text(categories, 0, R.id.tv_fenleiName));
        assertEquals("0-3岁养育指南", text(courses, 0, R.id.tv_title));

        categories.getLayoutManager().findViewByPosition(1).findViewById(R.id.rela_kuang).performClick();
        // Tapping the second category row reloads the course list in place; the wait checks that
        // row 0 exists before reading its title, because text() would throw on a missing row.
        Ui.idleUntil(() -> courses.getLayoutManager().findViewByPosition(0) != null && "亲子共读入门".equals(text(courses, 0, R.id.tv_title)));
        // The category tap just made starts the screen's one-second double-tap guard, so without
        // this pause the course tap would be ignored.
        Mine.pause();
        courses.getLayoutManager().findViewByPosition(0).findViewById(R.id.rela_waikuang).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(KechengDetail_NewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p-102", next.getStringExtra("productSeq"));
    }

    @Test
    public void browseTheCourseTabByCategory() {
        // This path reaches categories through the course tab fragment hosted on the home screen,
        // not through an entry of 我的.
        HomeActivity host = Mine.logIn("13800000001", "123456");
        KeChengFragment tab = Mine.show(host, new KeChengFragment());
        RecyclerView categories = tab.getView().findViewById(R.id.recy_list);
        Ui.idleUntil(() -> categories.getLayoutManager().findViewByPosition(1) != null);
        categories.getLayoutManager().findViewByPosition(1).performClick();
        Intent byCategory = shadowOf(host).getNextStartedActivity();
        // The tapped row index travels as a String extra, here "1" for the second row.
        assertEquals("1", byCategory.getStringExtra("position"));

        FenLeiActivity screen = Robolectric.buildActivity(FenLeiActivity.class, byCategory).setup().get();
        RecyclerView courses = screen.findViewById(R.id.recy_list);
        assertEquals("亲子阅读", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        Ui.idleUntil(() -> courses.getLayoutManager().findViewByPosition(1) != null);
        assertEquals("绘本礼盒", text(courses, 1, R.id.tv_title));
        RecyclerView strip = screen.findViewById(R.id.fenlei_list);
        // Tapping the third entry of the strip switches category on the same screen, so the
        // toolbar title and course rows change without a new activity being started.
        strip.getLayoutManager().findViewByPosition(2).findViewById(R.id.rela_kuang).performClick();
        Ui.idleUntil(() -> "读懂孩子的情绪".equals(text(courses, 0, R.id.tv_title)));
        assertEquals("心理健康", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        courses.getLayoutManager().findViewByPosition(0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(KeChengDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p-103", open.getStringExtra("productSeq"));
    }
}
