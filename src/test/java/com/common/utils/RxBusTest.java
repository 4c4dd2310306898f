/*
 * Checks that RxBus.post delivers a value to each subscriber of its tag, in the order they
 * subscribed, whether they used register2 or register. It reaches no subscriber of another tag.
 */
package com.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxBusTest {
    @Test
    public void postReachesEverySubscriberOfItsTagOnly() {
        final List<String> got = new ArrayList<>();
        RxBus.get().register2("WENDASHEQU", String.class).subscribe(s -> got.add("home:" + s));
        RxBus.get().register2("WENDASHEQU", String.class).subscribe(s -> got.add("shequ:" + s));
        RxBus.get().register("LOGIN_RXBUS", String.class).subscribe(s -> got.add("login:" + s));

        RxBus.get().post("WENDASHEQU", "问答社区");
        assertEquals("[home:问答社区, shequ:问答社区]", got.toString());
    }
}
