/*
 * Hashes text with the platform's MD5 digest and hex-encodes the bytes, rethrowing any checked
 * failure as an unchecked exception.
 */
package com.evdatix.shop.utils;

import java.security.MessageDigest;

/**
 * MD5 digest of a string (UTF-8) as 32 lower-case hex characters.
 */
public class MD5Util {

    public static String getMD5String(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops a negative byte from sign-extending, so -1 prints as
                // "ff" and every byte gives exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
