package com.lib.common.util.Http.conver;

/**
 * The envelope every server reply comes in, read before the reply's own type: code 1 is success.
 */
public class BaseErrResponse {
    public int code;
    public String message;
    public String reason;
}
