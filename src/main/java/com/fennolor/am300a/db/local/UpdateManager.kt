/*
 * Loads the bundled course list into the Course table when the bundled version is newer than the
 * version saved locally. checkUpdateCourse reads the asset dbConfig.json and the saved config. It
 * then inserts the courses from course.json in one transaction if needed. Only after an insert
 * does it save the asset config locally, so the same version is not inserted twice.
 */
package com.fennolor.am300a.db.local

import android.content.Context
import android.util.Log
import com.fennolor.am300a.App
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.DbConfig
import com.google.gson.reflect.TypeToken
import com.welsanex.kangfu.util.FileUtil
import com.welsanex.kangfu.util.JsonUtil
import java.io.File

class UpdateManager {

    private val localName = "config"
    /**
     * getDir creates this app-private directory if it is missing.
     */
    private val configDir = App.context.getDir(localName, Context.MODE_PRIVATE)

    private val assetsDirName = "am300a_source"
    private val configName = "dbConfig.json"
    private val courseName = "course.json"
    private val localConfigName = "am300a_db_config.json"

    fun checkUpdateCourse() {
        val data = App.context.assets.open(assetsDirName + File.separator + configName)
        // Stops without touching the local file if the asset config cannot be parsed.
        val config = JsonUtil.fromJson(data, DbConfig::class.java) ?: return
        val version = getVersion()
        var update = false
        // A missing or unparsable local config counts as version 0, which forces an insert. For
        // example, asset version 3 with local version 2 inserts, while local version 3 skips.
        insertCourse(config, version?.course_version ?: 0, getCourse()) {
            update = true
        }
        updateLocalConfigFile(config, update)
    }


    private fun updateLocalConfigFile(config: DbConfig, change: Boolean) {
        // Leaves the saved version unchanged when nothing was inserted.
        if (!change) return
        val file = File(configDir, localConfigName)
        if (!file.exists()) {
            file.createNewFile()
        }
        FileUtil.exportFile(file, JsonUtil.toJson(config))
    }

    private fun getVersion(): DbConfig? {
        val file = File(configDir, localConfigName)
        if (!file.exists()) {
            file.createNewFile()
        }
        return JsonUtil.fromJson(FileUtil.readFile(file.absolutePath), DbConfig::class.java)
    }

    private fun getCourse(): List<Course> {
        val data = App.context.assets.open(assetsDirName + File.separator + courseName)
        return JsonUtil.fromJson(data, object : TypeToken<List<Course>>() {}.type) ?: listOf()
    }

    private fun insertCourse(config: DbConfig, localCourseVersion: Int, courses: List<Course>, method: () -> Unit) {
        // A local version of 0 always inserts, even when the asset version is also 0.
        if (localCourseVersion == 0 || config.course_version > localCourseVersion) {
            val appDataBase = AppDatabase.getInstance()
            appDataBase.runInTransaction {
                Log.d("AppDatabase", "$courses")
                appDataBase.courseDao().insertAll(courses)
                // Runs inside the transaction, so the update flag is set only after insertAll
                // returns without throwing.
                method()
            }
        }
    }

}
