/*
 * Checks whether a string is exactly one 1 followed by ten more digits.
 */
package cn.zenrerio.padbotlib.utils;

import java.util.regex.Pattern;

/**
 * 正则校验工具
 */
public class RegexUtil {

    /**
     * 中国大陆手机号：1开头的11位数字
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    public static boolean isPhoneNumber(String phoneNumber) {
        // A null input returns false, and matches() needs the whole string to fit the pattern, so
        // surrounding spaces fail.
        return phoneNumber != null && PHONE_NUMBER.matcher(phoneNumber).matches();
    }
}
