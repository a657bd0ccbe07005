/*
 * Wraps one shared Gson instance, configured with a fixed date pattern, for reading and writing
 * JSON without throwing. Every fromJson overload catches any Throwable, logs it and returns null.
 * A null result therefore means either a failure or input that Gson maps to null.
 */
package com.welsanex.kangfu.util

import android.util.Log

import com.google.gson.GsonBuilder

import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

object JsonUtil {
    private const val TAG = "JsonUtil"
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        try {
            return gson.fromJson(json, clazz)
        } catch (e: Throwable) {
            Log.e(TAG, "", e)
        }
        return null
    }

    fun <T> fromJson(json: String, typeOfT: Type): T? {
        try {
            return gson.fromJson(json, typeOfT)
        } catch (e: Throwable) {
            Log.e(TAG, "", e)
        }
        return null
    }

    /**
     * The reader uses the default charset and is never closed here, so the caller keeps ownership
     * of the stream.
     */
    fun <T> fromJson(inputStream: InputStream, clazz: Class<T>): T? {
        try {
            val inputStreamReader = InputStreamReader(inputStream)
            return gson.fromJson(inputStreamReader, clazz)
        } catch (e: Throwable) {
            Log.e(TAG, "", e)
        }
        return null
    }

    fun <T> fromJson(inputStream: InputStream, type: Type): T? {
        try {
            val inputStreamReader = InputStreamReader(inputStream)
            return gson.fromJson(inputStreamReader, type)
        } catch (e: Throwable) {
            Log.e(TAG, "", e)
        }
        return null
    }

    /**
     * On failure this logs the error and returns an empty string instead of throwing.
     */
    fun toJson(obj: Any): String {
        try {
            return gson.toJson(obj)
        } catch (e: Throwable) {
            Log.e(TAG, "", e)
        }
        return ""
    }

    /**
     * Unlike toJson, a failure here yields the stack trace text, so the result is not always JSON.
     */
    fun toJsonOrError(obj: Any): String {
        return try {
            gson.toJson(obj)
        } catch (e: Throwable) {
            Log.getStackTraceString(e)
        }
    }
}
