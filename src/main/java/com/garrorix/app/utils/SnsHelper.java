/*
 * Sorts numeric error codes from social network calls into retryable, recoverable and
 * session-invalid groups.
 */
package com.garrorix.app.utils;

public class SnsHelper {

    /**
     * Every code is retryable except the three listed.
     */
    public static boolean isRetryableCode(int errorCode) {
        return errorCode != 100014 && errorCode != 100015 && errorCode != 100013;
    }


    public static boolean isRecoverableCode(long errorCode) {
        return errorCode == 21314 ||
                errorCode == 21315 ||
                errorCode == 21316 ||
                errorCode == 21317 ||
                errorCode == 21327 ||
                errorCode == 21319 ||
                errorCode == 21332 ||
                errorCode == 10006;
    }


    /**
     * 10006 also counts as recoverable above.
     */
    public static boolean isSessionInvalidCode(long errorCode) {
        return errorCode == 10006 ||
                errorCode == 10005 ;
    }

}
