/*
 * Parcelable holder for one version record: display, inner and low version strings, change log,
 * upgrade value, and the file's URL and name.
 */
package com.fennolor.am300.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VersionBean(
        var id: String? = null,
        var modelId: String? = null,
        var type: String? = null,
        var showVersion: String? = null,
        var innerVersion: String? = null,
        var lowVersion: String? = null,
        var changeLog: String? = null,
        var upgrade: String? = null,
        var fileUrl: String? = null,
        var fileName: String? = null

) : Parcelable
