/*
 * Checks that ACache gives one shared store per name, whatever context it is reached through. A
 * value put through a wrapped screen context is read back through the application. The named store
 * "ztwg_data" keeps its keys apart from the default store, and a removal made through one context
 * is seen through the others.
 */
package com.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACacheTest {
    @Test
    public void oneStorePerAppWhateverTheContext() {
        Context app = RuntimeEnvironment.getApplication();
        Context screen = new ContextWrapper(app);
        ACache.get(screen).put("access_token", "t1");
        ACache.get(app, "ztwg_data").put("noColse", true);

        assertEquals("t1", ACache.get(app).getAsString("access_token"));
        assertNull(ACache.get(app, "ztwg_data").getAsString("access_token"));
        assertTrue(ACache.get(screen, "ztwg_data").getAsBoolean("noColse"));
        // "noColse" was put only in the named store, so the default store answers false for it and
        // throws nothing.
        assertFalse(ACache.get(app).getAsBoolean("noColse"));

        ACache.get(app).remove("access_token");
        assertNull(ACache.get(screen).getAsString("access_token"));
    }
}
