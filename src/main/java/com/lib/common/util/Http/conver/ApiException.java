/*
 * Unchecked exception carrying a numeric error code and a message; the converter and download code
 * throw it with code -1.
 */
package com.lib.common.util.Http.conver;

public class ApiException extends RuntimeException {

    private final int mErrorCode;
    private final String mErrorMessage;
    /**
     * getCause returns this fixed placeholder rather than null, since no cause is accepted by the
     * constructor.
     */
    private final Throwable mCause = new Throwable();

    public ApiException(int code, String message) {
        super(message);
        mErrorCode = code;
        mErrorMessage = message;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public synchronized Throwable getCause() {
        return mCause;
    }
}
