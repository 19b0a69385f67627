package com.ray.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** e.g. "2024-05-01". */
    public static String stampToDateYMD(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /** e.g. "2024-05-01_13-45-09"; every caller builds a file name, so no ':' or ' '. */
    public static String stampToDateYMD_HMS(long time) {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date(time));
    }
}
