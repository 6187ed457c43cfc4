package com.lansavik.clean.traffic.device;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the traffic tables (createDate is stored as "yyyy-MM-dd HH:mm:ss").
 */
public class DateUtils {

    /** Today as "yyyy-MM-dd"; callers append the time of day. */
    public static String getDateStart() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    /** The last second of today, "yyyy-MM-dd 23:59:59". */
    public static String getDateEnd() {
        return formatDate(new Date(), "yyyy-MM-dd 23:59:59");
    }

    /** Number of days in the current month. */
    public static int getDaysInMonth() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Null for a null date. */
    public static String formatDate(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Null for null or unparsable text. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
