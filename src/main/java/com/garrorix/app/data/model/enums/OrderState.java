/*
 * Maps order status codes -2 to 3 to constants. valueByIndex switches on the code and falls back
 * to UNKNOW for anything unlisted, so it never returns null.
 */
package com.garrorix.app.data.model.enums;

public enum OrderState {
  UNKNOW(-2), TRADE_CLOSED(-1), WAIT_VERIFY(0), WAIT_BUYER_PAY(1), TRADE_SUCCESS(2), TRADE_FINISHED(3);

  int state;

  OrderState(int state) {
    this.state = state;
  }

  public int getState() {
    return state;
  }

  public static OrderState valueByIndex(int state) {
    switch (state) {
      case -2:
        return UNKNOW;
      case -1:
        return TRADE_CLOSED;
      case 0:
        return WAIT_VERIFY;
      case 1:
        return WAIT_BUYER_PAY;
      case 2:
        return TRADE_SUCCESS;
      case 3:
        return TRADE_FINISHED;
      default:
        return UNKNOW;
    }
  }

}
