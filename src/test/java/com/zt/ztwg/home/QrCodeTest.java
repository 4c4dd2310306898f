/*
 * Checks how the scan screen handles decoded QR text. scanFromGallery draws the text as a QR image
 * with ZXing, writes it to a temporary PNG and returns it as the result of the screen's
 * image-picker request; the test then inspects the started Intent or the toast. A course link
 * opens the course detail with its productSeq, and a link whose query is empty opens as a plain
 * link. Other text is refused. A personal code binds a referrer for the logged-in user, and
 * scanning it again reports that the user is already bound.
 */
package com.zt.ztwg.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.home.activity.KeChengDetailActivity;
import com.zt.ztwg.home.activity.QrCodeScanningActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    /** Picks a PNG holding the text as a QR code from the "gallery" of the scan screen. */
    private static void scanFromGallery(QrCodeScanningActivity scan, String text) throws Exception {
        // Each module of the 300 by 300 matrix becomes one black or white pixel, giving a
        // two-colour image the screen can decode.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++)
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
        File png = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", png);
        // The toolbar's right text starts the picker for a result, and the test answers that same
        // request with RESULT_OK and the PNG's file URI.
        scan.getToolBarHelper().getToolbarTextRight().performClick();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** A course link opens the course, a personal code binds the referrer, anything else is refused. */
    @Test
    public void scansCodesFromAnImage() throws Exception {
        QrCodeScanningActivity scan = Robolectric.buildActivity(QrCodeScanningActivity.class).setup().get();
        scanFromGallery(scan, "https://h5.example/course?codeType=product&productSeq=p-1");
        Intent course = shadowOf(scan).getNextStartedActivity();
        assertEquals(KeChengDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("p-1", course.getStringExtra("productSeq"));

        // Each scan below runs on a newly built screen.
        scan = Robolectric.buildActivity(QrCodeScanningActivity.class).setup().get();
        scanFromGallery(scan, "https://h5.example/page?");   // a link with an empty query opens as a link
        assertEquals("https://h5.example/page?", shadowOf(scan).getNextStartedActivity().getDataString());

        scan = Robolectric.buildActivity(QrCodeScanningActivity.class).setup().get();
        scanFromGallery(scan, "hello");
        assertEquals("不能识别的二维码", ShadowToast.getTextOfLatestToast());

        // The login comes before the personal code, so the bind request is made for this user.
        Ui.logIn(scan, "13800000001", "123456");
        scanFromGallery(scan, "{\"codeType\":\"personal\",\"codeInfo\":{\"spreadCode\":\"ZT1002\"}}");
        Ui.toast("绑定上级成功");

        scan = Robolectric.buildActivity(QrCodeScanningActivity.class).setup().get();
        // The same code scanned by the same user on a new screen gets the already-bound toast, so
        // a referrer is bound only once.
        scanFromGallery(scan, "{\"codeType\":\"personal\",\"codeInfo\":{\"spreadCode\":\"ZT1002\"}}");
        Ui.toast("您已绑定推广人");
    }
}
