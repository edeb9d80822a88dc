/*
 * Unchecked exception for location failures that carries an integer code, so handlers can branch
 * on getErrorCode instead of parsing the message.
 */
package com.garrorix.app.data.model;

public class LocationException extends RuntimeException {

  public static final int LOCATION_ERROR_UNEXPECTED = 1984001;
  public static final int LOCATION_ERROR_PLAY_TIMEOUT = 1984002;
  public static final int LOCATION_ERROR_AMAP_TIMEOUT = 1984003;
  public static final int LOCATION_ERROR_NOT_ENABLED = 1984004;
  public static final int LOCATION_ERROR_PLAY_CONNECT_FAILED = 1984005;

  /**
   * Both constructors overwrite this field with their errorCode argument, and nothing checks that
   * the argument is one of the constants above.
   */
  private int errorCode = LOCATION_ERROR_UNEXPECTED;

  public LocationException(String detailMessage, int errorCode) {
    super(detailMessage);
    this.errorCode = errorCode;
  }

  public LocationException(String detailMessage, int errorCode, Throwable throwable) {
    super(detailMessage, throwable);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return this.errorCode;
  }
}
