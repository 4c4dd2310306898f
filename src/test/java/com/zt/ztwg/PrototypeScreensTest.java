package com.zt.ztwg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.testsupport.Ui;
import com.zt.ztwg.game.activity.PinTuActivity;
import com.zt.ztwg.home.activity.TestActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game and the speech test screens, which nothing in the app opens. */
@RunWith(RobolectricTestRunner.class)
public class PrototypeScreensTest {

    /** Job 6: "12-23+324-5" drawn one token every two seconds, each as one image per digit or sign. */
    @Test
    public void gameShowsTheExpressionTokenByToken() {
        PinTuActivity game = Robolectric.buildActivity(PinTuActivity.class).setup().get();
        LinearLayout shown = game.findViewById(R.id.theLayout);
        game.findViewById(R.id.btn_start).performClick();
        List<Integer> images = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            images.add(shown.getChildCount());
        }
        assertEquals(Arrays.asList(2, 1, 2, 1, 3, 1, 1, 1), images);
    }

    /** Job 7: the speech test's button starts a recognition; this device has no recognizer, so its error is shown. */
    @Test
    public void speechTestShowsTheRecognizerResult() {
        TestActivity speech = Robolectric.buildActivity(TestActivity.class).setup().get();
        TextView result = speech.findViewById(R.id.tv_jieguo);
        speech.findViewById(R.id.btn).performClick();
        Ui.idleUntil(() -> result.getText().toString().startsWith("识别错误，错误码：5"));
    }
}
