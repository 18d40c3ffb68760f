package cn.zenrerio.padbotlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式转换工具，format如 yyyy-MM-dd HH:mm
 */
public class DateUtil {

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static Date stringToDate(String dateStr, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).parse(dateStr);
    }

    /**
     * 日期字符串转毫秒时间戳
     */
    public static long stringToLong(String dateStr, String format) throws ParseException {
        return stringToDate(dateStr, format).getTime();
    }

    /**
     * 毫秒时间戳转日期字符串。Declares ParseException like the other string conversions, so
     * callers handle all of them the same way.
     */
    public static String longToString(long time, String format) throws ParseException {
        return dateToString(new Date(time), format);
    }
}
