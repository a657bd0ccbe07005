/*
 * Callback pair reporting a success or failure result as an untyped Object.
 */
package com.lib.common.utils;

public interface ResultCallBack {
    void callBackSuccess(Object o);
    void callBackFail(Object o);
}
