package com.evdatix.shop.utils;

import java.util.Collection;

public class StringUtil {

    /**
     * Joins the items with the separator, e.g. ["a:1", "b:2"] and "|" give "a:1|b:2"; an empty
     * collection gives "".
     */
    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
