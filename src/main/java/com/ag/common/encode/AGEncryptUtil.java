/*
 * Base64-encodes a string's UTF-8 bytes on a single line, and null input gives null.
 */
package com.ag.common.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 编码工具
 */
public class AGEncryptUtil {

    /**
     * UTF-8 文本的 Base64 编码（不换行）
     */
    public static String encryptBASE64(String text) {
        if (text == null)
            return null;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
