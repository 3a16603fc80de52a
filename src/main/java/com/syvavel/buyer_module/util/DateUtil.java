/*
 * Formats a server timestamp in seconds as yyyy-MM-dd HH:mm in the device's default time zone.
 */
package com.syvavel.buyer_module.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    protected static final String FORMAT = "yyyy-MM-dd HH:mm";

    /** The server's time (seconds since the epoch) as the lists show it. */
    public static String getDateToString(long seconds) {
        // Seconds become milliseconds, e.g. 60 gives 60000.
        return new SimpleDateFormat(FORMAT).format(new Date(seconds * 1000));
    }
}
