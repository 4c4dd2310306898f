/*
 * Checks the message list after login. Three messages load, and the first shows its title and a
 * dot. Opening it shows the detail content and time; after the list resumes, the first dot is gone
 * while the second stays.
 */
package com.zt.ztwg.shequ;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.home.activity.AllMessageListActivity;
import com.zt.ztwg.home.activity.MessageDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    @Test
    public void myMessagesAndOneMessagesDetail() {
        ActivityController<AllMessageListActivity> controller = Robolectric.buildActivity(AllMessageListActivity.class).setup();
        AllMessageListActivity list = controller.get();
        Ui.logIn(list, "13800000001", "123456");
        // Pausing and resuming after login makes the list load again for the logged-in user.
        controller.pause().resume();
        RecyclerView recy = list.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> ((BaseQuickAdapter) recy.getAdapter()).getData().size() == 3);
        View unread = Lists.row(recy, 0);
        assertEquals("新课上线", ((TextView) unread.findViewById(R.id.tv_title)).getText().toString());
        // Row 0 starts with its dot shown; row 1 still shows its dot at the end.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.image_dian).getVisibility());
        unread.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The detail screen is built from the intent the click produced.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        // The content is empty until loaded, so the test idles on it.
        Ui.idleUntil(() -> content.getText().length() > 0);
        assertEquals("新课上线，详情请查看。", content.getText().toString());
        assertEquals("2024-03-03 09:00:00", ((TextView) detail.findViewById(R.id.time)).getText().toString());

        // Resuming the list again after the detail was opened makes row 0's dot turn GONE once the
        // list refreshes.
        controller.pause().resume();
        Ui.idleUntil(() -> Lists.row(recy, 0).findViewById(R.id.image_dian).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, Lists.row(recy, 1).findViewById(R.id.image_dian).getVisibility());
    }
}
