/*
 * Small string helpers: null-or-empty checks, truncation with an ellipsis, masking of phone
 * numbers, a test for CJK ideographs and random 32-character ids.
 */
package cn.zenrerio.padbotlib.utils;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * Covers U+4E00 to U+9FA5, part of the CJK Unified Ideographs block, so full-width punctuation
     * is not counted.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * null或长度为0
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 超过maxLength个字符时截取前maxLength个并加省略号，如 ("abcdef", 3) 返回 "abc..."
     */
    public static String subStringTooLongWithEllipsis(String str, int maxLength) {
        if (str == null || str.length() <= maxLength) {
            return str;
        }
        // maxLength must not be negative, or substring throws; the result is maxLength + 3
        // characters long.
        return str.substring(0, maxLength) + "...";
    }

    /**
     * 隐藏手机号中间四位，如 13812345678 返回 138****5678。不足8位的原样返回。
     */
    public static String handlePhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.length() < 8) {
            return phoneNumber;
        }
        // For 13812345678 (length 11), end is 7, the head is substring(0, 3) "138" and the tail is
        // substring(7) "5678". At the minimum length of 8, end is 4 and the head is empty, so the
        // result is "****" plus the last four digits.
        int end = phoneNumber.length() - 4;
        return phoneNumber.substring(0, end - 4) + "****" + phoneNumber.substring(end);
    }

    public static boolean isContainChinese(String str) {
        // find() succeeds as soon as any one character is in the range, so "abc中" returns true.
        return str != null && CHINESE.matcher(str).find();
    }

    /**
     * 32位不带横线的UUID
     */
    public static String getUUID() {
        // The random UUID text has 36 characters, four of them hyphens, so 32 hex characters
        // remain.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
