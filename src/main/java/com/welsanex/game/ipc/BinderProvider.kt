/*
 * Opens the game services to other processes. When the provider is created it readies
 * GameManagerService and registers its object under the name "game". A call with
 * METHOD_GET_SERVICE returns a Bundle holding the binder registered under the name in arg.
 * ServiceManagerNative.getService uses the same method and key constants to fetch it.
 */
package com.welsanex.game.ipc

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.welsanex.game.server.GameManagerService

/**
 * Runs in the ":game" process (manifest): readies GameManagerService when the process starts and
 * hands out the binders of ServiceManagerNative through call().
 */
class BinderProvider : ContentProvider() {
    companion object {
        const val METHOD_GET_SERVICE = "getService"
        const val KEY_BINDER = "binder"
    }

    override fun onCreate(): Boolean {
        GameManagerService.systemReady()
        ServiceManagerNative.addService("game", GameManagerService.get())
        return true
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Any other method name returns null instead of raising an error.
        if (method != METHOD_GET_SERVICE) return null
        // An unknown or null name puts a null binder in the Bundle, so getBinder on the caller's
        // side returns null.
        return Bundle().apply { putBinder(KEY_BINDER, ServiceManagerNative.localService(arg)) }
    }

    /**
     * The table operations return empty results, because the provider holds no data.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
