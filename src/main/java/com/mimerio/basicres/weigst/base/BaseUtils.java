/*
 * Decodes Base64 text that has no line wrapping into a UTF-8 string, and returns the empty string
 * if the UTF-8 charset is reported as unsupported.
 */
package com.mimerio.basicres.weigst.base;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class BaseUtils {

    /*对UTF-8字符串解密*/
    public static String setDecrypt(String str) {
        String 解密后的字符串 = "";
        try {
            解密后的字符串 = new String(Base64.decode(str, Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return 解密后的字符串;
    }
}
