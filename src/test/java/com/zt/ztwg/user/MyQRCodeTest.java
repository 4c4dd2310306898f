/*
 * Drives the QR-code screen against the shared test server. A first instance of the screen is used
 * only to log in. On a second instance, the test checks that the shown bitmap decodes to the
 * personal-code JSON carrying the spreadCode extra, that saving needs the storage permissions, and
 * that the copy row puts the code on the clipboard.
 */
package com.zt.ztwg.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.user.activity.MyQRCodeActivity;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyQRCodeTest {

    @BeforeClass
    public static void server() {
        // Called once before all of the class's tests, not before each one.
        TestServer.fresh();
    }

    /** My QR code from the server, saved to the gallery, and the invite code copied. */
    @Test
    public void showsSavesAndCopiesMyCode() {
        Intent intent = new Intent().putExtra("spreadCode", "ZT1001");
        // This instance serves only for Ui.logIn. The screen under test is built afresh
        // afterwards, so it starts with the login already in place.
        Ui.logIn(Robolectric.buildActivity(MyQRCodeActivity.class, intent).setup().get(), "13800000001", "123456");
        MyQRCodeActivity mine = Robolectric.buildActivity(MyQRCodeActivity.class, intent).setup().get();
        ImageView code = mine.findViewById(R.id.ima_code);
        // The decoded payload is compared with equals, so this JSON must match exactly, key order
        // included.
        String personal = "{\"codeType\":\"personal\",\"codeInfo\":{\"spreadCode\":\"ZT1001\"}}";
        // the server's answer may already be shown when setup() returns
        Ui.idleUntil(() -> personal.equals(QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) code.getDrawable()).getBitmap())));

        mine.findViewById(R.id.tv_ok).performClick();
        // Without the storage permissions, the save tap yields only the permission toast ("please
        // enable the related permissions").
        assertEquals("请开启相关权限", ShadowToast.getTextOfLatestToast());
        shadowOf(mine.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            Thread.sleep(1100); // a second tap within a second is ignored
        } catch (InterruptedException e) {
            // Rethrown unchecked so the test method needs no throws clause.
            throw new IllegalStateException(e);
        }
        mine.findViewById(R.id.tv_ok).performClick();
        assertEquals("二维码已保存至相册", ShadowToast.getTextOfLatestToast());

        mine.findViewById(R.id.rela_fuzhi).performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds only the spreadCode from the intent, not the whole QR payload.
        assertEquals("ZT1001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
