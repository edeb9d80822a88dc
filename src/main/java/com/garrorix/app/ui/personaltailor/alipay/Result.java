/*
 * Raw answer of the Alipay SDK, "resultStatus={...};memo={...};result={...}", with its result
 * part picked out.
 */
package com.garrorix.app.ui.personaltailor.alipay;

public class Result {

    private final String result;

    /**
     * result is null when rawResult is null or has no part of the form result={...}.
     */
    public Result(String rawResult) {
        result = getValue(rawResult, "result");
    }

    public String getResult() {
        return result;
    }

    private static String getValue(String rawResult, String key) {
        if (rawResult == null) {
            return null;
        }
        // Splits on each ';', so a result value that itself contains ';' gets cut, no longer ends
        // with '}', and yields null. For example, "resultStatus={1};memo={};result={abc}" gives
        // "abc".
        for (String part : rawResult.split(";")) {
            String prefix = key + "={";
            if (part.startsWith(prefix) && part.endsWith("}")) {
                return part.substring(prefix.length(), part.length() - 1);
            }
        }
        return null;
    }
}
