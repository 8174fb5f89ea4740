package com.zalrerex.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time text of the live service, "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm") time; 0 when unreadable. */
    public static long formatStringTime(String time) {
        if (time == null || time.isEmpty()) return 0;
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }
}
