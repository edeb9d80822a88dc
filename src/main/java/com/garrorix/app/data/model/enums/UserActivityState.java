/*
 * Maps user activity states, codes 1 to 6, to constants. valueByIndex switches on the code and
 * falls back to UNSIGN_UP for any unknown value, so callers never get null.
 */
package com.garrorix.app.data.model.enums;

public enum UserActivityState {

    UNSIGN_UP(1), WAIT_VERIFY(2), WAIT_PAY(3), CANCEL(4), PAY_TIME_OUT(5), PAY_SUCCESS(6);

    /**
     * getState returns this code, making it the inverse of valueByIndex for codes 1 to 6.
     */
    int state;

    UserActivityState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public static UserActivityState valueByIndex(int state) {
        switch (state) {
            case 1:
                return UNSIGN_UP;
            case 2:
                return WAIT_VERIFY;
            case 3:
                return WAIT_PAY;
            case 4:
                return CANCEL;
            case 5:
                return PAY_TIME_OUT;
            case 6:
                return PAY_SUCCESS;
            default:
                return UNSIGN_UP;
        }
    }
}
