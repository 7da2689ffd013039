package com.solriria.admin.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * yyyy-MM-dd to MM-dd; an empty or unreadable date gives "".
     */
    public static String getMM_dd(String date) {
        try {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (Exception e) {
            return "";
        }
    }
}
