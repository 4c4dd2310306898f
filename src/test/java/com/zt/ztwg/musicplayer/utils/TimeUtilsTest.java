/*
 * Checks that TimeUtils.secToTime writes mm:ss below an hour and hh:mm:ss from an hour up, and
 * caps 100 hours.
 */
package com.zt.ztwg.musicplayer.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void secondsBecomeMinutesHoursAndCap() {
        assertEquals("00:00", TimeUtils.secToTime(0));
        assertEquals("01:05", TimeUtils.secToTime(65));
        assertEquals("01:01:01", TimeUtils.secToTime(3661));
        // 100 hours is 360000 seconds, and the expected text stops at 99:59:59.
        assertEquals("99:59:59", TimeUtils.secToTime(100 * 3600));
    }
}
