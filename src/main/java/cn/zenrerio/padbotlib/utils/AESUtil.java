package cn.zenrerio.padbotlib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密，用于上传前加密密码
 */
public class AESUtil {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    /**
     * 16 bytes, so AES-128. ECB with a fixed key gives the same output for the same input, which
     * the server relies on to compare passwords.
     */
    private static final String KEY = "zr5T8qWm2LxN4cVb";

    /**
     * 加密，返回Base64字符串（不换行）。加密失败返回null。
     */
    public static String encode(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("AESUtil", "encode e=" + e.toString());
            return null;
        }
    }
}
