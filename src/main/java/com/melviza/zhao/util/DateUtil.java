package com.melviza.zhao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String DATEOFWEEK_DAY_MONTH_YEAR = "EEEE, d MMM yyyy";
    public static String DATEOFWEEK_DAY_MONTH = "EEEE, d MMM";
    public static String MONTH_DAY = "d MMMM";
    public static String MONTH_ONLY = "MMMM";
    public static String MONTH_YEAR = "MMMM yyyy";
    public static String YEAR_MOMTH_DAY = "yyyy-MM-dd";
    public static String DATEOFWEEK_MONTH_DAY = "EEEE, MMMM d";
    public static String DATEOFWEEKSHORT_DAY_MONTH = "EEE, dd MMM";

    /**
     * Returns null when the string does not match the format; the convert methods below then give
     * an empty string. Locale.ENGLISH keeps day and month names English whatever the device
     * locale.
     */
    public static Date convertStringToDate(String dateString, String format) {
        Date date = null;

        // A new SimpleDateFormat per call, because SimpleDateFormat is not safe to share between
        // threads.
        SimpleDateFormat simpledateformat = new SimpleDateFormat(format, Locale.ENGLISH);

        try {
            date = simpledateformat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String convertDateToString(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return date == null ? "" : sdf.format(date);
    }

    /*
     * 将 "EEEE, d MMM yyyy" 转换为 "d MMMM"格式
     */
    public static String convertDisplayDateStringToDateString(String dateString) {
        // MMM in the input reads the short month name; MMMM in the output prints the full name.
        Date date = convertStringToDate(dateString, DATEOFWEEK_DAY_MONTH_YEAR);
        return convertDateToString(date, MONTH_DAY);
    }


    /*
     * 将 "EEEE, d MMM yyyy" 转换为 "MMMM"(大屏) 或 "d MMMM"格式
     */
    public static String convertLibraryDisplayDate(String dateString, boolean isLarge) {
        Date date = convertStringToDate(dateString, DATEOFWEEK_DAY_MONTH_YEAR);
        return isLarge ? convertDateToString(date, MONTH_ONLY) : convertDateToString(date, MONTH_DAY);
    }

    /*
     * 将 "EEEE, d MMM yyyy" 转换为 "EEEE, d MMM"
     */
    public static String convertDisplayDateStringToLargeScreenDateString(String dateString) {
        Date date = convertStringToDate(dateString, DATEOFWEEK_DAY_MONTH_YEAR);
        return convertDateToString(date, DATEOFWEEK_DAY_MONTH);
    }

    /*
     * 将 "EEEE, d MMM yyyy" 转换为 "MMMM"(大屏) 或 "EEEE, MMMM d"格式
     */
    public static String convertDisplayDateStringToTitleDateString(String dateString, boolean isLargeScreen) {
        // Both branches parse the same input pattern and differ only in the output pattern.
        return isLargeScreen ? convertDateToStringForMainIssueView(convertStringToDate(dateString, DATEOFWEEK_DAY_MONTH_YEAR), MONTH_ONLY) : convertDateToStringForMainIssueView(convertStringToDate(dateString,
                DATEOFWEEK_DAY_MONTH_YEAR), DATEOFWEEK_MONTH_DAY);
    }

    public static String convertDateToStringForMainIssueView(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return date == null ? "" : sdf.format(date);
    }

}
