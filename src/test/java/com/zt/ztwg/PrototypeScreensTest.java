/*
 * Drives three screens that are built directly with Robolectric.buildActivity and setup(). The
 * tests click their buttons and read their views back. Timing comes from idling the main looper
 * for fixed spans, so the 2 s steps of the game take no real time.
 */
package com.zt.ztwg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.testsupport.Ui;
import com.zt.ztwg.game.activity.PinTuActivity;
import com.zt.ztwg.home.activity.TestActivity;
import com.zt.ztwg.user.activity.ZhuanJIaGuWenActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game, the speech test and the question screens, which nothing in the app opens. */
@RunWith(RobolectricTestRunner.class)
public class PrototypeScreensTest {

    /** "12-23+324-5" drawn one token every two seconds, each as one image per digit or sign. */
    @Test
    public void gameShowsTheExpressionTokenByToken() {
        PinTuActivity game = Robolectric.buildActivity(PinTuActivity.class).setup().get();
        LinearLayout shown = game.findViewById(R.id.theLayout);
        game.findViewById(R.id.btn_start).performClick();
        List<Integer> images = new ArrayList<>();
        // Eight steps of 2 s each. After each step, the child count of theLayout is the number of
        // images for the token then shown: "12" 2, "-" 1, "23" 2, "+" 1, "324" 3, "-" 1, "5" 1.
        // The eighth reading, after all seven tokens, is still 1.
        for (int i = 0; i < 8; i++) {
            // idleFor moves the looper's clock ahead by 2 s and runs everything that was posted
            // for that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            images.add(shown.getChildCount());
        }
        assertEquals(Arrays.asList(2, 1, 2, 1, 3, 1, 1, 1), images);
    }

    /** The speech test's button starts a recognition; this device has no recognizer, so its error is shown. */
    @Test
    public void speechTestShowsTheRecognizerResult() {
        TestActivity speech = Robolectric.buildActivity(TestActivity.class).setup().get();
        TextView result = speech.findViewById(R.id.tv_jieguo);
        // The click starts a recognition; the test then polls for the error text with code 5 that
        // the screen writes into tv_jieguo.
        speech.findViewById(R.id.btn).performClick();
        Ui.idleUntil(() -> result.getText().toString().startsWith("识别错误，错误码：5"));
    }

    /** The question screen pages through its three questions; the single and multiple choice ones list their options. */
    @Test
    public void questionScreenPagesThroughItsThreeQuestions() {
        ZhuanJIaGuWenActivity questions = Robolectric.buildActivity(ZhuanJIaGuWenActivity.class).setup().get();
        ViewPager pager = questions.findViewById(R.id.noScrollViewPager);
        // Two btn_next clicks move the pager from item 0 to 2, the third question; one btn_shang
        // click then moves it back to 1.
        questions.findViewById(R.id.btn_next).performClick();
        questions.findViewById(R.id.btn_next).performClick();
        assertEquals(2, pager.getCurrentItem());
        questions.findViewById(R.id.btn_shang).performClick();
        assertEquals(1, pager.getCurrentItem());

        Map<String, View> pages = new HashMap<>();
        // Pages are keyed by the counter text each one shows, such as "2/3", so a question is
        // found by what it displays and not by its place in the fragment list.
        for (Fragment page : questions.getSupportFragmentManager().getFragments()) {
            pages.put(((TextView) page.getView().findViewById(R.id.tv_count)).getText().toString(), page.getView());
        }
        RecyclerView single = pages.get("2/3").findViewById(R.id.recy_list);
        // The list is measured and laid out by hand at 1080 wide and at most 2000 high so that
        // RecyclerView creates its child views; before a layout pass, getChildAt(0) has no row to
        // return.
        single.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        single.layout(0, 0, 1080, 2000);
        assertEquals(4, single.getAdapter().getItemCount());
        assertEquals("数学", ((TextView) single.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The multiple-choice page is checked by its adapter's count of 5 only, so it needs no
        // layout.
        assertEquals(5, ((RecyclerView) pages.get("3/3").findViewById(R.id.recy_list)).getAdapter().getItemCount());
    }
}
