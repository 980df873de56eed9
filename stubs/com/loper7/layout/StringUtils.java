// Stand-in for the date picker library (com.loper7.layout), written for this project on the platform pickers.
package com.loper7.layout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static String conversionTime(long millisecond, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millisecond));
    }
}
