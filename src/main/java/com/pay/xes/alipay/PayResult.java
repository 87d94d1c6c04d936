/*
 * Splits the Alipay SDK's raw answer at each semicolon and keeps the text inside each key's
 * braces; a key absent from the answer leaves its field null, and an empty answer leaves all three
 * null.
 */
package com.pay.xes.alipay;

import android.text.TextUtils;

/**
 * The Alipay SDK's answer, "resultStatus={...};result={...};memo={...}", split into its three parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // Checked before result, because "resultStatus" also starts with "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /** The text between the braces after key={. */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // lastIndexOf keeps inner braces, so "result={a{b}}" gives "a{b}"; "result={" or a part
        // not starting with the prefix gives an empty string.
        int end = part.lastIndexOf("}");
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return "";
        }
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
