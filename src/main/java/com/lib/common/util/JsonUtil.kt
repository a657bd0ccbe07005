/*
 * Reads asset files as text or drawables and converts between JSON and objects through one shared
 * Gson instance. Every JSON method catches any Throwable and logs it through KLog. On failure it
 * returns null, or an empty string for toJson, so callers must check the result instead of
 * catching.
 */
package com.lib.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.google.gson.GsonBuilder
import com.lib.common.util.log.KLog

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

object JsonUtil {

    private const val TAG = "JsonUtil"

    /**
     * Because every conversion shares this instance, dates are always written and parsed with this
     * one pattern.
     */
    private val gson = GsonBuilder().
        setDateFormat("yyyy-MM-dd HH:mm:ss").
        create()

    /**
     * The whole asset is read in one readText call. On an IOException, such as a missing file, the
     * stack trace is printed and an empty string is returned.
     */
    fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = assetManager.open(fileName).bufferedReader()
            var line = ""
            bf.use {
                line = bf.readText()
            }
            stringBuilder.append(line)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Any failure while opening or decoding the asset gives null instead of throwing.
     */
    fun getAssetPic(context: Context, assetPath: String): Drawable? {
        val istr: InputStream?
        var bitmap: Bitmap? = null
        var img: Drawable? = null
        val am = context.assets
        try {
            istr = am.open(assetPath)
            bitmap = istr.use { BitmapFactory.decodeStream(it) }
            img = BitmapDrawable(context.resources, bitmap)
        } catch (e: Exception) {
            return null
        }
        return img
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: Throwable) {
        KLog.e(TAG, "", e)
        null
    }

    fun <T> fromJson(json: String, typeOfT: Type): T? = try {
        gson.fromJson<T>(json, typeOfT)
    } catch (e: Throwable) {
        KLog.e(TAG, "", e)
        null
    }

    /**
     * The reader wrapping the stream is not closed here, so the caller keeps ownership of the
     * stream and must close it.
     */
    fun <T> fromJson(inputStream: InputStream, clazz: Class<T>): T? = try {
        gson.fromJson(InputStreamReader(inputStream), clazz)
    } catch (e: Throwable) {
        KLog.e(TAG, "", e)
        null
    }

    fun <T> fromJson(inputStream: InputStream, type: Type): T? = try {
        gson.fromJson<T>(InputStreamReader(inputStream), type)
    } catch (e: Throwable) {
        KLog.e(TAG, "", e)
        null
    }

    fun toJson(obj: Any): String = try {
        gson.toJson(obj)
    } catch (e: Throwable) {
        KLog.e(TAG, "", e)
        ""
    }

}
