/*
 * Hashes text to an upper-case hex MD5 string and decrypts byte arrays with AES through the
 * standard JCA Cipher. Both methods catch every exception and return an empty string or null
 * instead of throwing, so callers must check the result.
 */
package com.video.yx.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 text and AES of byte arrays.
 */
public final class EncryptUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /** Upper-case hex MD5 of the text; "" for null. */
    public static String encryptMD5ToString(String data) {
        if (data == null) return "";
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
            char[] out = new char[d.length * 2];
            for (int i = 0; i < d.length; i++) {
                // Each digest byte becomes two hex characters, high nibble first. The shift and
                // mask keep negative bytes in range: byte 0xAF (-81) gives HEX[10] 'A', then
                // HEX[15] 'F'.
                out[i * 2] = HEX[(d[i] >>> 4) & 0x0f];
                out[i * 2 + 1] = HEX[d[i] & 0x0f];
            }
            return new String(out);
        } catch (Exception e) {
            return "";
        }
    }

    /** AES-decrypts data with key; transformation e.g. "AES" or "AES/CBC/PKCS5Padding"; null on failure. */
    public static byte[] decryptAES(byte[] data, byte[] key, String transformation, byte[] iv) {
        if (data == null || data.length == 0 || key == null) return null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance(transformation);
            // A null or empty iv selects the init without parameters, which fits a plain "AES"
            // transformation. A mode that needs an iv fails in init when none is given, and the
            // method then returns null.
            if (iv == null || iv.length == 0) {
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
