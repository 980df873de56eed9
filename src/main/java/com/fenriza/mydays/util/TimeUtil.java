/*
 * Formats millisecond timestamps as date strings and counts calendar days between two such
 * strings; getDays expects the pattern getDateToString writes and reads only its date part.
 */
package com.fenriza.mydays.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Uses the current clock and a dash-separated pattern that getDays cannot parse.
     */
    public static String getFormatTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(new Date(time));
    }

    public static String getDateToString(long time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        return format.format(new Date(time));
    }

    /**
     * 计算两个时间之间的天数
     */
    public static long getDays(String affairTime, String nowTime) {
        // Splitting on spaces keeps the date ahead of the time; a string without a space is used
        // whole.
        String[] time1 = affairTime.split(" ");
        String[] time2 = nowTime.split(" ");
        affairTime = time1[0];
        nowTime = time2[0];

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        // Stays -1 if either string fails to parse, the same value an affair one day past would
        // give.
        long days = -1;
        try {
            Date date = simpleDateFormat.parse(nowTime);
            long nowDate = date.getTime();

            Date date1 = simpleDateFormat.parse(affairTime);
            long affairDate = date1.getTime();

            // Positive when affairTime lies ahead; rounding absorbs a daylight-saving hour.
            days = Math.round((affairDate - nowDate) / (1000.0 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days;
    }
}
