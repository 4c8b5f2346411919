package com.lin.xiahssearchtool.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    private static long sLastID;

    /**
     * A new id at each call, also within one millisecond: the time in milliseconds, moved on past
     * the last id given.
     */
    public static synchronized String createID() {
        sLastID = Math.max(System.currentTimeMillis(), sLastID + 1);
        return String.valueOf(sLastID);
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
