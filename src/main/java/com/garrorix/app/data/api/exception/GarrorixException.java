/*
 * Wraps failed server calls in one unchecked exception that carries an integer category and, for
 * error bodies the server sent, the decoded GarrorixError. create sorts a RetrofitError into
 * network, server-error or unexpected cases, and AccessTokenMapBuilder throws it directly with
 * ERROR_PARAMETER for bad inputs. Callers should check hasGarrorixError before using
 * getGarrorixError, because only the GarrorixError constructor sets that field.
 */
package com.garrorix.app.data.api.exception;

import com.garrorix.app.data.api.model.GarrorixError;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit.RetrofitError;

/**
 * 封装后的异常类，记录异常类型
 */
public class GarrorixException extends RuntimeException {

    /**
     * Category codes are 1, 2 (from 1 << 1), 3 and 4; the code here stores and compares them one
     * at a time and never combines them.
     */
    public static final int ERROR_UNEXPECTED = 1;
    public static final int ERROR_NETWORK = 1 << 1;

    public static final int ERROR_PARAMETER = 3;

    public static final int ERROR_CLIENT = 4;

    /**
     * Every constructor assigns this, so the initial value never outlives construction.
     */
    private int errorCode = ERROR_UNEXPECTED;
    private final GarrorixError garrorixError;

    /**
     * The message calls formatError(), so a null argument throws NullPointerException before any
     * field is set; the cause is passed as null.
     */
    public GarrorixException(GarrorixError garrorixError) {
        super("error response from server:" + garrorixError.formatError(), null);
        this.errorCode = ERROR_CLIENT;
        this.garrorixError = garrorixError;
    }

    public GarrorixException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
        this.garrorixError = null;
    }

    public GarrorixException(String detailMessage, int errorCode, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
        this.garrorixError = null;
    }

    public boolean hasGarrorixError() {
        return garrorixError != null;
    }


    public GarrorixError getGarrorixError() {
        return garrorixError;
    }

    /**
     * Widens the stored int to long; compare the result against the ERROR_ constants.
     */
    public long getErrorCode() {
        return errorCode;
    }

    /**
     * 从RetrofitError 中获取自定义的exception
     */
    public static GarrorixException create(RetrofitError e) {
        // Network errors are checked first, so the response body is examined only when the failure
        // was not at the transport level.
        if (e.isNetworkError()) {
            //Connect Timeout
            if (e.getCause() instanceof SocketTimeoutException || e.getCause() instanceof UnknownHostException ||
                    e.getCause() instanceof ConnectException) {
                // Only timeouts, unresolved hosts and refused connections get ERROR_NETWORK; any
                // other network cause falls to ERROR_UNEXPECTED below.
                return new GarrorixException("network error:timeout", ERROR_NETWORK, e.getCause());
            }
            //Other exception
            else {
                return new GarrorixException("network error:timeout", ERROR_UNEXPECTED, e.getCause());
            }
        } else if (e.getResponse() != null) {
            //Has Response
            try {
                // If decoding throws or yields null, the result is ERROR_UNEXPECTED rather than
                // ERROR_CLIENT.
                GarrorixError garrorixError = (GarrorixError) e.getBodyAs(GarrorixError.class);
                if (garrorixError != null) {
                    return new GarrorixException(garrorixError);
                }
                //Not able to decode into GarrorixError, unexpected contents
                else {
                    return new GarrorixException("unexpected exception", ERROR_UNEXPECTED, e.getCause());
                }
            } catch (Exception ee) {
                return new GarrorixException("unexpected exception", ERROR_UNEXPECTED, e.getCause());
            }
        }
        //Unexpected exception
        else {
            return new GarrorixException("unexpected exception", ERROR_UNEXPECTED, e.getCause());
        }
    }
}
