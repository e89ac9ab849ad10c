package com.evdatix.shop.utils;

/**
 * Base64 encoder (standard alphabet, '=' padding) with the same call form as android.util.Base64:
 * flags 0 (DEFAULT) breaks the output into lines of 76 characters, each ended by '\n'.
 */
public class Base64 {
    private static final int NO_WRAP = 2;
    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encodeToString(byte[] input, int flags) {
        StringBuilder sb = new StringBuilder();
        int line = 0;
        for (int i = 0; i < input.length; i += 3) {
            int n = (input[i] & 0xff) << 16;
            if (i + 1 < input.length) n |= (input[i + 1] & 0xff) << 8;
            if (i + 2 < input.length) n |= input[i + 2] & 0xff;
            sb.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63]);
            sb.append(i + 1 < input.length ? ALPHABET[(n >> 6) & 63] : '=');
            sb.append(i + 2 < input.length ? ALPHABET[n & 63] : '=');
            line += 4;
            if ((flags & NO_WRAP) == 0 && (line == 76 || i + 3 >= input.length)) {
                sb.append('\n');
                line = 0;
            }
        }
        return sb.toString();
    }
}
