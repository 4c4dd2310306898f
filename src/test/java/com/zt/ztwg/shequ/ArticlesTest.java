/*
 * Drives the article detail screen against the test server. It opens an article by its sequence
 * and checks three things: the title loaded from the server, the toolbar title passed in, and the
 * page URL given to the web view. It then opens the share dialog and tries the WeChat and
 * copy-link options.
 */
package com.zt.ztwg.shequ;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.shequ.activity.TouTiaoDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void readAnArticleAndCopyItsShareLink() {
        // The article sequence picks the page and share link checked below; the title extra
        // becomes the toolbar title, not the article title.
        Intent intent = new Intent().putExtra("articleSeq", "ar-1").putExtra("title", "育儿知识");
        TouTiaoDetailActivity detail = Robolectric.buildActivity(TouTiaoDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        // The article title is empty at first, so the test idles until the view has text.
        Ui.idleUntil(() -> title.getText().length() > 0);
        assertEquals("宝宝睡眠小知识", title.getText().toString());
        assertEquals("育儿知识", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(TestServer.start() + "/file/ar-1.html", shadowOf((android.webkit.WebView) detail.findViewById(R.id.mwebView)).getLastLoadedUrl());

        detail.findViewById(R.id.tv_ok).performClick();
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.lin_weixin).performClick();
        // With no WeChat app present, this option only shows a toast.
        assertEquals("你尚未安装微信，请安装后再进行操作", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy click is repeated on every poll until the clipboard holds text, so the
        // assertions below never read an empty clip.
        Ui.idleUntil(() -> {
            share.findViewById(R.id.lin_lianjie).performClick();
            ClipData clip = clipboard.getPrimaryClip();
            return clip != null && clip.getItemAt(0).getText() != null;
        });
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link carries shareType=article and the same sequence that was passed in the
        // intent.
        assertEquals(TestServer.start() + "/file/share.html?shareType=article&articleSeq=ar-1", link);
    }
}
