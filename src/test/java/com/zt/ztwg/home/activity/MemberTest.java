/*
 * Exercises the member tab and the invite screens for a logged-in member. One test checks the
 * invite code, referrer, invitee count, cumulative earnings and the copy-to-clipboard action, then
 * opens the earnings and invitee lists. Another saves a poster and copies an invite link built
 * from the server's base URL. A third shows that a token the server refuses leaves no poster to
 * share. The text and clipboard helpers read back what the screens show or copy, and Shop opens
 * each screen from the view that starts it.
 */
package com.zt.ztwg.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.common.cache.ACache;
import com.zt.testsupport.TestServer;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;
import com.zt.ztwg.expertzixun.activity.JiangLiDetailActivity;
import com.zt.ztwg.huiyuan.activity.YaoQingListActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The member centre (会员 tab) and inviting: earnings, invitees, the invite code, posters and links. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zt.ztwg")
public class MemberTest {

    /**
     * Resets TestServer once for the class.
     */
    @BeforeClass
    public static void server() {
        TestServer.fresh();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Reads the first item of the primary clip; it throws if nothing was ever copied.
     */
    private static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void memberCentreEarningsAndInvitees() {
        HomeActivity home = Shop.home("13800000001", "123456");
        // Tab 1 opens the fragment tagged 会员 once the user is logged in.
        Ui.click(((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1));
        View vip = home.getSupportFragmentManager().findFragmentByTag("会员").getView();
        TextView code = vip.findViewById(R.id.tv_yaoqing);
        // The invite code filling in marks the member data as loaded.
        Ui.idleUntil(() -> code.getText().length() > 0);
        assertEquals("邀请码: ZT1001", text(code));
        assertEquals("上级邀请人: 无", text(vip.findViewById(R.id.tv_tuijianren)));
        assertEquals("已成功邀请会员1位 >", text(vip.findViewById(R.id.tv_huiyuanCount)));
        // Cumulative earnings are shown with two decimals and no currency sign.
        assertEquals("36.50", text(vip.findViewById(R.id.tv_leiji)));
        // The copy button puts the bare code, without its label, on the clipboard.
        Ui.click(vip.findViewById(R.id.image_fuzhi));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ZT1001", clipboard(home));

        JiangLiDetailActivity earnings = Shop.open(vip.findViewById(R.id.lin_leiji), JiangLiDetailActivity.class);
        RecyclerView rows = earnings.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> Shop.size(rows) > 0);
        assertEquals("+36.50", text(Shop.row(rows, 0).findViewById(R.id.tv_price)));
        assertEquals("成交金额¥365.00", text(Shop.row(rows, 0).findViewById(R.id.tv_chengjiao_price)));

        YaoQingListActivity invitees = Shop.open(vip.findViewById(R.id.tv_huiyuanCount), YaoQingListActivity.class);
        RecyclerView people = invitees.findViewById(R.id.recy_list);
        Ui.idleUntil(() -> Shop.size(people) > 0);
        assertEquals("李爸爸", text(Shop.row(people, 0).findViewById(R.id.tv_name)));
        assertEquals("注册时间: 2024-01-12 10:00:00", text(Shop.row(people, 0).findViewById(R.id.tv_time)));
    }

    @Test
    public void invitePostersAndLinks() {
        HomeActivity home = Shop.home("13800000001", "123456");
        InviteVipActivity posters = Shop.open(home.findViewById(R.id.rela_yaoqingHuiYuan), InviteVipActivity.class);
        RecyclerView pager = posters.findViewById(R.id.rv_photo_list);
        // The server supplies two posters.
        Ui.idleUntil(() -> pager.getAdapter().getItemCount() == 2);
        Ui.click(posters.findViewById(R.id.lin_weixin));   // the poster to WeChat through the WeChat SDK
        // Idles 100 ms of virtual time, not wall-clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the pager draws the chosen poster
        // Storage permissions are granted before saving, so the save goes ahead without a
        // permission request.
        shadowOf(posters.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.click(posters.findViewById(R.id.lin_baocun));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());

        InviteOtherActivity links = Shop.open(home.findViewById(R.id.rela_yaoqingXiaZai), InviteOtherActivity.class);
        Ui.click(links.findViewById(R.id.rela_yaoqingXiazai));
        // The share panel becomes visible only after the invite row is tapped.
        Ui.idleUntil(() -> links.findViewById(R.id.lin_share).isShown());
        Ui.click(links.findViewById(R.id.lin_weixin));   // link share through Umeng: no WeChat here
        Ui.click(links.findViewById(R.id.lin_lianjie));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The copied link is the server's base URL, the share page path, shareType=download and
        // the user's spread code.
        assertEquals(TestServer.start() + "/file/share.html?shareType=download&spreadCode=ZT1001", clipboard(links));
    }

    @Test
    public void noPosterLinkWhenTheServerRefuses() {
        // A stale token is written through a plain activity's cache before the poster screen
        // starts, so the screen's request uses it.
        ACache.get(Robolectric.setupActivity(android.app.Activity.class)).put("access_token", "stale");
        InviteVipActivity posters = Robolectric.buildActivity(InviteVipActivity.class, new Intent().putExtra("spreadCode", "ZT1001")).setup().get();
        // The server refuses the stale token and the app clears it; this marks the refusal as
        // handled.
        Ui.idleUntil(() -> ACache.get(posters).getAsString("access_token") == null);   // the app logs the kicked session out
        Ui.click(posters.findViewById(R.id.lin_weixin));
        // With no poster generated, share only asks the user to re-enter the screen.
        assertEquals("异常,请重新进入生成海报", ShadowToast.getTextOfLatestToast());
    }
}
