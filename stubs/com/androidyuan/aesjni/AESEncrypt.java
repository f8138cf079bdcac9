// Stand-in for the aesjni native library (not served): AES/ECB/PKCS5 over the text, Base64 out,
// with the key derived from the app's package name (the native library keeps its own key inside).
package com.androidyuan.aesjni;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {
    public static String encode(Context context, String text) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] out = cipher.doFinal(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
