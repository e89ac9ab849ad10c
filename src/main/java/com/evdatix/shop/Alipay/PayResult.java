package com.evdatix.shop.Alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The payment SDK's answer, a string of the form
 * resultStatus={9000};memo={...};result={...}. resultStatus 9000 means paid, 8000 pending,
 * anything else failed or cancelled.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
    }

    // The value between "key={" and the "}" that ends the field (followed by ";key={" or the end)
    private static String valueOf(String raw, String key) {
        Matcher m = Pattern.compile("(?:^|;)" + key + "=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL).matcher(raw);
        return m.find() ? m.group(1) : null;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
