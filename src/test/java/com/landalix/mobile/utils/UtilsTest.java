/*
 * Checks two formatting helpers of Utils. Counts from ten thousand up are shown in 万 with one
 * decimal. Creation times, given as "yyyy-MM-dd HH:mm:ss" text or as epoch seconds, are shown
 * relative to now. An old time is shown as its date, and text that does not parse is returned as
 * is.
 */
package com.landalix.mobile.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void countsOfTenThousandAndMoreAreShownInWan() {
        assertEquals("9999", Utils.formateNumber(9999));
        // 12345 is 1.2345 ten-thousands, shown as 1.2万.
        assertEquals("1.2万", Utils.formateNumber(12345));
    }

    @Test
    public void creationTimesAreShownRelativeToNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        assertEquals("刚刚", Utils.getFormattedTimeString(format.format(new Date(now - 5_000))));
        assertEquals("5分钟前", Utils.getFormattedTimeString(format.format(new Date(now - 5 * 60_000 - 10_000))));
        // The time is given in epoch seconds, not milliseconds; 3 days and a minute ago gives 3天前.
        assertEquals("3天前", Utils.getFormattedTimeString(String.valueOf((now - 3 * 86_400_000L - 60_000) / 1000)));
        assertEquals("2020-01-02", Utils.getFormattedTimeString("2020-01-02 08:00:00"));
        assertEquals("not a time", Utils.getFormattedTimeString("not a time"));
    }
}
