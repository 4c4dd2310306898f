/*
 * Plays course audio in VoiceActivity with its real service bound. Tests reach the player through
 * the course detail or bought-course screens. play() registers each chapter's audio with
 * ShadowMediaPlayer and builds the player, and close() tears it down after each test. buy() pays
 * for a course from the account balance through the payment screen and is shared with
 * OldCourseScreensTest. The bindRealServices property is set for this class only and cleared
 * afterwards, so other test classes keep Robolectric's default binding.
 */
package com.zt.ztwg.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zt.data.home.model.MuLuBean;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.AlreadyBoightActivity;
import com.zt.ztwg.home.activity.KechengDetail_NewActivity;
import com.zt.ztwg.home.activity.ToPayMentActivity;
import com.zt.ztwg.home.activity.YiMaiCourseDetail_NewActivity;
import com.zt.ztwg.user.activity.VoiceActivity;

import java.net.URL;
import java.time.Duration;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Set by play() and released in close(); it stays null when a test ends before reaching the
     * player.
     */
    private ActivityController<VoiceActivity> player;

    /** The player's bindService reaches the real MusicService, as on a device. */
    @BeforeClass
    public static void server() {
        TestServer.fresh();
        // Set before any activity is built, so the player's bindService call connects to the real
        // service.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void plain() {
        // Cleared so that test classes running later in the same JVM do not bind real services.
        System.clearProperty("robolectric.bindRealServices");
    }

    /** Closing the player unbinds the service, which ends its progress thread. */
    @After
    public void close() {
        if (player != null) {
            // Driving the controller through pause, stop and destroy runs the activity's
            // lifecycle, which unbinds the service.
            player.pause().stop().destroy();
        }
    }

    /** Robolectric's MediaPlayer plays only sources registered with it: each chapter's audio is read from the stand-in server for its length. */
    private VoiceActivity play(Intent voice) throws Exception {
        for (Object chapter : (List<?>) voice.getSerializableExtra("url")) {
            String url = ((MuLuBean) chapter).getChapterContent();
            // The chapter URL is opened with Java Sound only to read the frame count and frame
            // rate of its audio.
            AudioInputStream audio = AudioSystem.getAudioInputStream(new URL(url));
            // Length in ms is frames times 1000 divided by frames per second; for example, 22050
            // frames at 22050 frames per second gives 1000 ms.
            int ms = (int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate());
            // MediaInfo takes the duration and a preparation delay, here 0 ms, so the source
            // prepares at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(ms, 0));
        }
        // Animations off, as with the device's developer setting: the cover's endless rotation would otherwise run the
        // test clock on, and with it the playback.
        ValueAnimator.setDurationScale(0);
        // The controller is kept in the field so close() can finish the lifecycle after the test.
        player = Robolectric.buildActivity(VoiceActivity.class, voice).setup();
        return player.get();
    }

    /** Buys a course from its detail screen with the (logged-in) account's balance. */
    static void buy(String account, String productSeq, String price) {
        // Opens the detail first so the pay button exists, then tops up the balance by exactly the
        // price before paying.
        KechengDetail_NewActivity detail = CourseDetailTest.detail(productSeq);
        TestServer.addBalance(account, price);
        detail.findViewById(R.id.rela_topay).performClick();
        ToPayMentActivity pay = Robolectric.buildActivity(ToPayMentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Waits until the balance label has been filled from the server before choosing balance
        // payment and paying.
        Ui.idleUntil(() -> text(pay, R.id.tv_yue).startsWith("(当前余额"));
        pay.findViewById(R.id.rela_yue).performClick();
        pay.findViewById(R.id.rela_pay).performClick();
        Ui.toast("支付成功");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Requires both icons to be in the playing state, so a screen caught halfway through switching
     * icons does not count as playing.
     */
    private static boolean playing(VoiceActivity voice) {
        return voice.findViewById(R.id.ima_zanting).getVisibility() == View.VISIBLE
                && voice.findViewById(R.id.ima_bofang).getVisibility() == View.GONE;
    }

    @Test
    public void playPauseSeekAndStepThroughTheFreeChapters() throws Exception {
        Mine.logIn("13800000001", "123456");
        // p-103 gives the player two chapters, so the previous tap at the first chapter and the
        // second next tap at the second chapter both hit an end.
        KechengDetail_NewActivity detail = CourseDetailTest.detail("p-103");
        CourseDetailTest.tapChapter(detail, 0);
        VoiceActivity voice = play(shadowOf(detail).getNextStartedActivity());
        Ui.idleUntil(() -> playing(voice));
        assertEquals("第1讲", text(voice, R.id.tv_title));
        // tv_time shows the registered duration as mm:ss.
        assertEquals("00:01", text(voice, R.id.tv_time));

        voice.findViewById(R.id.ima_shang).performClick();
        assertEquals("没有上一首", ShadowToast.getTextOfLatestToast());
        voice.findViewById(R.id.ima_zanting).performClick();
        assertEquals(View.VISIBLE, voice.findViewById(R.id.ima_bofang).getVisibility());
        voice.findViewById(R.id.ima_bofang).performClick();
        Ui.idleUntil(() -> playing(voice));

        SeekBar seekbar = voice.findViewById(R.id.seekbar);
        // setProgress alone does not call the stop-tracking callback, so the test calls it
        // directly to seek to 800. It then resets the bar to 0, so reaching 800 again shows that
        // the player's updates come from the new position.
        seekbar.setProgress(800);
        shadowOf(seekbar).getOnSeekBarChangeListener().onStopTrackingTouch(seekbar);
        seekbar.setProgress(0);
        Ui.idleUntil(() -> seekbar.getProgress() >= 800);

        voice.findViewById(R.id.ima_xia).performClick();
        assertEquals("第2讲", text(voice, R.id.tv_title));
        Ui.idleUntil(() -> playing(voice) && voice.findViewById(R.id.rela_jiazai).getVisibility() == View.GONE);
        voice.findViewById(R.id.ima_xia).performClick();
        assertEquals("没有下一首", ShadowToast.getTextOfLatestToast());

        // Advancing the main looper by two seconds runs the last chapter to its end, after which
        // the player shows the finished toast and the play icon again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Ui.toast("课程您已学完,没有下一首");
        assertEquals(View.VISIBLE, voice.findViewById(R.id.ima_bofang).getVisibility());
    }

    @Test
    public void buyACourseThenListenFromMyBoughtCourses() throws Exception {
        // This Intent is reused below to rebuild the bought-courses screen and read its progress
        // again.
        Intent mine = Mine.open("13800000002", "654321", R.id.rela_yigoukecheng);
        buy("13800000002", "p-102", "49.00");

        AlreadyBoightActivity bought = Robolectric.buildActivity(AlreadyBoightActivity.class, mine).setup().get();
        RecyclerView courses = bought.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> courses.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("亲子共读入门", text(courses.getLayoutManager().findViewByPosition(0), R.id.tv_title));
        // Progress starts at 0 chapters and 0% before any listening.
        assertEquals("进度：0讲 | 0%", text(courses.getLayoutManager().findViewByPosition(0), R.id.tv_jindu));
        courses.getLayoutManager().findViewByPosition(0).performClick();
        YiMaiCourseDetail_NewActivity course = Robolectric.buildActivity(YiMaiCourseDetail_NewActivity.class,
                shadowOf(bought).getNextStartedActivity()).setup().get();
        RecyclerView chapters = course.findViewById(R.id.recy_mulu_list);
        Ui.idleUntil(() -> chapters.getLayoutManager().findViewByPosition(2) != null);
        assertEquals("刘老师", text(course, R.id.tv_name));
        chapters.getLayoutManager().findViewByPosition(2).performClick();
        Intent listen = shadowOf(course).getNextStartedActivity();
        assertEquals("goumai", listen.getStringExtra("isform"));
        VoiceActivity voice = play(listen);
        Ui.idleUntil(() -> playing(voice));
        assertEquals("第3讲", text(voice, R.id.tv_title));

        // Progress reaches the list only later, so the screen is rebuilt until the row shows one
        // of three chapters heard: 1 / 3 shown with two decimals is 33.33%.
        Ui.idleUntil(() -> {
            AlreadyBoightActivity again = Robolectric.buildActivity(AlreadyBoightActivity.class, mine).setup().get();
            RecyclerView rows = again.findViewById(R.id.recy_list);
            Ui.idleUntil(() -> rows.getLayoutManager().findViewByPosition(0) != null);
            return "进度：1讲 | 33.33%".equals(text(rows.getLayoutManager().findViewByPosition(0), R.id.tv_jindu));
        });
    }
}
