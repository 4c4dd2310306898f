package com.zt.ztwg.home.activity;

import static com.zt.testsupport.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cache.ACache;
import com.zt.testsupport.Ui;
import com.zt.ztwg.R;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the checkout, order, wallet and member tests share (their classes run with instrumentedPackages com.zt.ztwg). */
public final class Shop {

    private Shop() {
    }

    /** Opens the home screen and logs in from its 会员 tab as a user does; the 我的 tab then caches the user's profile. */
    public static HomeActivity home(String account, String password) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1));
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.phone_text)).setText(account);
        ((EditText) login.findViewById(R.id.psd_text)).setText(password);
        click(login.findViewById(R.id.btn_login));
        Ui.idleUntil(() -> ACache.get(home).getAsString("minProportion") != null);
        return home;
    }

    /** Taps an entry (of the 我的 tab, say) and returns the intent of the screen of the given class that it starts. */
    public static Intent started(View entry, Class<? extends Activity> type) {
        click(entry);
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        assertNotNull("not started: " + type.getSimpleName(), intent);
        return intent;
    }

    /** Taps an entry and opens the screen of the given class that it starts. */
    public static <T extends Activity> T open(View entry, Class<T> type) {
        return Robolectric.buildActivity(type, started(entry, type)).setup().get();
    }

    /** Logs in, opens a course's detail and taps 购买: the checkout screen, with the user's balance shown. */
    public static ToPayMentActivity checkout(String account, String password, String productSeq) {
        home(account, password);
        KechengDetail_NewActivity detail = Robolectric.buildActivity(KechengDetail_NewActivity.class,
                new Intent().putExtra("productSeq", productSeq)).setup().get();
        TextView price = detail.findViewById(R.id.tv_price);
        Ui.idleUntil(() -> price.getText().length() > 0);
        click(detail.findViewById(R.id.rela_topay));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ToPayMentActivity.class.getName(), intent.getComponent().getClassName());
        ToPayMentActivity pay = Robolectric.buildActivity(ToPayMentActivity.class, intent).setup().get();
        TextView balance = pay.findViewById(R.id.tv_yue);
        Ui.idleUntil(() -> balance.getText().length() > 0);
        return pay;
    }

    /** The row's view at a position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows a list holds (without its empty or load-more views). */
    public static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
