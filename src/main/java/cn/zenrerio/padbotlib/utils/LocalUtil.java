/*
 * Reads the language code of the current locale in two ways: the process default locale, and the
 * first locale of the system configuration.
 */
package cn.zenrerio.padbotlib.utils;

import android.content.res.Resources;

import java.util.Locale;

/**
 * 语言环境工具
 */
public class LocalUtil {

    /**
     * 当前语言，如 zh、en
     */
    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 系统语言是否为中文（包括简体与繁体）
     */
    public static boolean isSystemLanguageChinese() {
        // This reads the system configuration, so it still reports the device language after the
        // process default locale has been changed with Locale.setDefault.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage());
    }
}
