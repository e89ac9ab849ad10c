package com.evdatix.shop.utils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES encryption of request bodies (sent as "EncryptData"): DES/CBC/PKCS5Padding, the key is the
 * first 8 UTF-8 bytes of the key string and the same 8 bytes are the IV; the cipher text is
 * returned as single-line Base64. The server decrypts with the same key, mode and IV.
 */
public class MyDesUtil {

    public static String encryptDES(String encryptString, String encryptKey) throws Exception {
        byte[] key = Arrays.copyOf(encryptKey.getBytes("UTF-8"), 8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(key));
        byte[] encrypted = cipher.doFinal(encryptString.getBytes("UTF-8"));
        return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
    }
}
