/*
 * Exercises the newer course detail screen, with helpers that PlayerTest reuses to reach playback
 * and buying. detail() starts the screen for a productSeq and returns once the teacher name is
 * shown, which marks the detail data as loaded. tapChapter() waits out the double-tap guard before
 * tapping a chapter row. The first test checks chapter gating, the teacher link, collecting and
 * sharing for a logged-in user. The second collects a course under another account and then opens
 * and removes it from the collections list.
 */
package com.zt.ztwg.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.expertzixun.activity.TeacherInfoDetailActivity;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;
import com.zt.ztwg.home.activity.MyCollectActivity;
import com.zt.ztwg.user.activity.VoiceActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /**
     * Returns only once tv_name is non-empty; callers read the other detail fields immediately and
     * count on them being filled by then.
     */
    static KechengDetail_NewActivity detail(String productSeq) {
        Intent intent = new Intent().putExtra("productSeq", productSeq);
        KechengDetail_NewActivity detail = Robolectric.buildActivity(KechengDetail_NewActivity.class, intent).setup().get();
        TextView teacher = detail.findViewById(R.id.tv_name);
        Ui.idleUntil(() -> teacher.getText().length() > 0);
        return detail;
    }

    static void tapChapter(KechengDetail_NewActivity detail, int row) {
        // Pausing first lets back-to-back chapter taps each pass the one-second guard; the row
        // must already be laid out, or findViewByPosition returns null.
        Mine.pause();
        RecyclerView chapters = detail.findViewById(R.id.recy_mulu_list);
        chapters.getLayoutManager().findViewByPosition(row).performClick();
    }

    private static String text(KechengDetail_NewActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void courseDetailChaptersCollectAndShare() {
        Mine.logIn("13800000001", "123456");
        KechengDetail_NewActivity detail = detail("p-101");
        assertEquals("0-3岁养育指南", text(detail, R.id.tv_title));
        assertEquals("张老师", text(detail, R.id.tv_name));
        assertEquals("高级育婴师", text(detail, R.id.tv_tag));
        // The description WebView loads a page from the TestServer base address, named after the
        // productSeq.
        assertEquals(TestServer.start() + "/file/p-101.html", shadowOf((WebView) detail.findViewById(R.id.mwebView)).getLastLoadedUrl());
        // Five chapter rows; the taps below expect row 1 to be paid, row 4 to have no audio and
        // row 0 to start the player.
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.recy_mulu_list)).getAdapter().getItemCount());

        tapChapter(detail, 1);
        assertEquals("当前章节需要付费", ShadowToast.getTextOfLatestToast());
        tapChapter(detail, 4);
        assertEquals("该章节没有音频", ShadowToast.getTextOfLatestToast());
        tapChapter(detail, 0);
        Intent voice = shadowOf(detail).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), voice.getComponent().getClassName());
        // The player receives its chapters as a serializable List under the "url" extra, two
        // entries for this course.
        assertEquals(2, ((List<?>) voice.getSerializableExtra("url")).size());

        Mine.pause();
        detail.findViewById(R.id.rela_zhuanjiaDetail).performClick();
        // The teacher row passes the teacher id in the teacherSeq extra.
        assertEquals("t-1", shadowOf(detail).getNextStartedActivity().getStringExtra("teacherSeq"));

        Mine.pause();
        // The collect button toggles: the first tap turns the label into 已收藏 and the second turns
        // it back, each only after the server replies, hence the waits.
        detail.findViewById(R.id.rela_Collect).performClick();
        Ui.idleUntil(() -> "已收藏".equals(text(detail, R.id.tv_Collect)));
        Mine.pause();
        detail.findViewById(R.id.rela_Collect).performClick();
        Ui.idleUntil(() -> "收藏".equals(text(detail, R.id.tv_Collect)));

        Mine.pause();
        detail.findViewById(R.id.rela_toShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // No such messaging app is installed on the Robolectric device, so this option only shows
        // a toast.
        share.findViewById(R.id.lin_weixin).performClick();
        assertEquals("你尚未安装微信，请安装后再进行操作", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy-link tap is repeated, with a pause before each tap to pass the guard, until the
        // clipboard holds text, since one tap may not be enough.
        Ui.idleUntil(() -> {
            Mine.pause();
            share.findViewById(R.id.lin_lianjie).performClick();
            return clipboard.getPrimaryClip().getItemAt(0).getText() != null;
        });
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The copied link combines the server base, the product id and a spreadCode value as query
        // parameters.
        assertEquals(TestServer.start() + "/file/share.html?shareType=product&productSeq=p-101&spreadCode=ZT1001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void myCollectionsListOpenAndRemove() {
        // The Intent for the collections entry is kept and used only after a course has been
        // collected, so the list is expected to hold exactly that one course.
        Intent mine = Mine.open("13800000002", "654321", R.id.rela_myCollect);
        KechengDetail_NewActivity detail = detail("p-102");
        detail.findViewById(R.id.rela_Collect).performClick();
        Ui.idleUntil(() -> "已收藏".equals(text(detail, R.id.tv_Collect)));

        MyCollectActivity collections = Robolectric.buildActivity(MyCollectActivity.class, mine).setup().get();
        RecyclerView list = collections.findViewById(R.id.recy_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits until the adapter holds exactly one item and its row is laid out, so the row views
        // read below exist.
        Ui.idleUntil(() -> rows.getData().size() == 1 && list.getLayoutManager().findViewByPosition(0) != null);
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("亲子共读入门", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.findViewById(R.id.rela_lookDatail).performClick();
        Intent open = shadowOf(collections).getNextStartedActivity();
        assertEquals(KechengDetail_NewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p-102", open.getStringExtra("productSeq"));

        // Deleting calls the server and then empties the adapter; the toast is checked only after
        // the data is empty.
        row.findViewById(R.id.btnDelete).performClick();
        Ui.idleUntil(() -> rows.getData().isEmpty());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
