/*
 * Adds parsing to the inherited date helpers, using the FORMAT pattern they define.
 */
package com.syvavel.im.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil extends com.syvavel.buyer_module.util.DateUtil {

    /** Reads what getDateToString wrote; a text it can't read is the oldest date. */
    public static Date stringToDate(String text) {
        try {
            // A new SimpleDateFormat on each call, because one instance is not safe to share
            // across threads.
            return new SimpleDateFormat(FORMAT).parse(text);
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}
