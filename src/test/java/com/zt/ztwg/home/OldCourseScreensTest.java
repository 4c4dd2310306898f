/*
 * Covers the older course screens. These are the tabbed course detail (chapters, interaction tab,
 * collect, teacher page and share), the poster-image share screen with its storage-permission
 * check, and the bought-course list with its course screen and standalone chapter list. Each
 * screen is built from the Intent the previous one started, and Ui.idleUntil waits for
 * server-loaded content before any view is read or tapped. Mine.pause separates taps that fall
 * within one second of each other. PlayerTest.buy supplies a purchase so that the bought list has
 * a row.
 */
package com.zt.ztwg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.KeChengDetailActivity;
import com.zt.ztwg.home.activity.MuLuListActivity;
import com.zt.ztwg.home.activity.ShareActivity;
import com.zt.ztwg.home.activity.TeacherInfoActivity;
import com.zt.ztwg.home.activity.YiMaiCourseDetailActivity;
import com.zt.ztwg.user.activity.MaiKeChengActivity;
import com.zt.ztwg.user.activity.VoiceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldCourseScreensTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /**
     * Searches from any view, so callers pass either a window's decor view or a RecyclerView row.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void oldCourseDetailTabsCollectAndTeacher() {
        // No one is logged in yet: the detail loads anonymously, and the login happens only just
        // before collecting.
        Intent intent = new Intent().putExtra("productSeq", "p-101");
        KeChengDetailActivity detail = Robolectric.buildActivity(KeChengDetailActivity.class, intent).setup().get();
        // Searching from the decor view covers the whole window, including views inside the tab
        // fragments.
        View page = detail.getWindow().getDecorView();
        Ui.idleUntil(() -> text(page, R.id.tv_title).length() > 0);
        assertEquals("0-3岁养育指南", text(page, R.id.tv_title));
        // The price is shown with two decimals followed by a unit suffix.
        assertEquals("99.00元", text(page, R.id.tv_dd_price));
        assertEquals("张老师", text(page, R.id.tv_jhname));
        assertEquals(TestServer.start() + "/file/p-101.html", shadowOf((WebView) detail.findViewById(R.id.mwebView)).getLastLoadedUrl());

        // The chapter list belongs to a tab whose view appears only after selection, so the test
        // first waits for the RecyclerView to exist and then for row 4 to be laid out.
        detail.findViewById(R.id.rb_mulu).performClick();
        Ui.idleUntil(() -> detail.findViewById(R.id.recy_mulu_list) != null);
        RecyclerView chapters = detail.findViewById(R.id.recy_mulu_list);
        Ui.idleUntil(() -> chapters.getLayoutManager().findViewByPosition(4) != null);
        chapters.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("当前章节需要付费", ShadowToast.getTextOfLatestToast());
        Mine.pause();
        // Here the play icon inside row 4 is tapped instead of the row, and it gives the same
        // no-audio toast.
        chapters.getLayoutManager().findViewByPosition(4).findViewById(R.id.image_bofang).performClick();
        assertEquals("该章节没有音频", ShadowToast.getTextOfLatestToast());
        Mine.pause();
        chapters.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(VoiceActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        detail.findViewById(R.id.rb_hudong).performClick();
        // The interaction tab counts as shown when its fragment is both added under its tag and
        // visible.
        Ui.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("TAG_HUDONG") != null
                && detail.getSupportFragmentManager().findFragmentByTag("TAG_HUDONG").isVisible());

        // Logs in on the open screen without rebuilding it, so the collect taps that follow run as
        // that user.
        Ui.logIn(detail, "13800000001", "123456");
        detail.findViewById(R.id.re_shoucang).performClick();
        // Ui.toast waits for this toast, so the label is read only after the server has answered
        // the collect request.
        Ui.toast("添加收藏成功");
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.tv_shoucang)).getText().toString());
        detail.findViewById(R.id.re_shoucang).performClick();   // a second tap removes it
        Ui.toast("取消收藏成功");

        detail.findViewById(R.id.re_jianjie).performClick();
        TeacherInfoActivity teacher = Robolectric.buildActivity(TeacherInfoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The teacher screen loads an intro page named after the course id cs-1, not after the
        // product id.
        assertEquals(TestServer.start() + "/file/cs-1-intro.html", shadowOf((WebView) teacher.findViewById(R.id.webView)).getLastLoadedUrl());

        Mine.pause();
        // A pause is needed because the last tap on this screen fell within the one-second guard.
        detail.findViewById(R.id.image_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("product", share.getStringExtra("isform"));
    }

    @Test
    public void shareACoursePosterImage() {
        // The share screen takes the kind of source under isform and the product id under
        // productSeq.
        Intent intent = new Intent().putExtra("isform", "product").putExtra("productSeq", "p-101");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        ImageView image = share.findViewById(R.id.iamge_tu);
        // The wait ends when rela_jiazai is gone, after which the image view holds a poster bitmap
        // 240 pixels wide.
        Ui.idleUntil(() -> share.findViewById(R.id.rela_jiazai).getVisibility() == View.GONE);
        assertEquals(240, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        share.findViewById(R.id.lin_weixin).performClick();
        // This share option starts no activity here.
        assertNull(shadowOf(share).getNextStartedActivity());
        share.findViewById(R.id.lin_baocun).performClick();
        // Without storage permissions, saving only shows a toast. After both read and write are
        // granted to the application, a second tap past the guard saves the image.
        assertEquals("请开启相关权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Mine.pause();
        share.findViewById(R.id.lin_baocun).performClick();
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldBoughtCourseScreensAndChapterList() {
        // The second account buys p-102, so the bought-course list holds that one course.
        Mine.logIn("13800000002", "654321");
        PlayerTest.buy("13800000002", "p-102", "49.00");
        MaiKeChengActivity bought = Robolectric.buildActivity(MaiKeChengActivity.class).setup().get();
        RecyclerView courses = bought.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> courses.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("亲子共读入门", text(courses.getLayoutManager().findViewByPosition(0), R.id.tv_title));
        courses.getLayoutManager().findViewByPosition(0).performClick();
        Intent open = shadowOf(bought).getNextStartedActivity();
        // The bought row passes a courseSeq rather than a productSeq; in the server data, p-102
        // belongs to course cs-2.
        assertEquals("cs-2", open.getStringExtra("courseSeq"));

        YiMaiCourseDetailActivity course = Robolectric.buildActivity(YiMaiCourseDetailActivity.class, open).setup().get();
        // The WebView is looked up again on every check, because it may not exist until the course
        // has loaded.
        Ui.idleUntil(() -> course.findViewById(R.id.mwebView) != null
                && (TestServer.start() + "/file/cs-2.html").equals(shadowOf((WebView) course.findViewById(R.id.mwebView)).getLastLoadedUrl()));
        course.findViewById(R.id.rb_mulu).performClick();
        Ui.idleUntil(() -> course.findViewById(R.id.recy_mulu_list) != null);
        RecyclerView chapters = course.findViewById(R.id.recy_mulu_list);
        Ui.idleUntil(() -> chapters.getLayoutManager().findViewByPosition(1) != null);
        assertEquals("第2讲", text(chapters.getLayoutManager().findViewByPosition(1), R.id.tv_title));
        // The play icon of row 1 starts the player with the position as the String "1" and isform
        // set to goumai.
        chapters.getLayoutManager().findViewByPosition(1).findViewById(R.id.image_bofang).performClick();
        Intent listen = shadowOf(course).getNextStartedActivity();
        assertEquals("1", listen.getStringExtra("position"));
        assertEquals("goumai", listen.getStringExtra("isform"));

        // The standalone chapter list is built straight from a courseSeq, shows the course title
        // in its toolbar, and passes the tapped row index as position.
        MuLuListActivity list = Robolectric.buildActivity(MuLuListActivity.class, new Intent().putExtra("courseSeq", "cs-2")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recy_mulu_list);
        Ui.idleUntil(() -> rows.getAdapter() != null && rows.getLayoutManager().findViewByPosition(2) != null);
        assertEquals("亲子共读入门", text(list.getWindow().getDecorView(), R.id.toolbar_title));
        rows.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("position"));
    }
}
