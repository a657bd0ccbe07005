/*
 * Imports prescriptions, course groups and courses from five bundled JSON assets into the app
 * database, but only when the assets carry newer versions than the ones recorded in a private
 * config file. `checkUpdateCourse` is the entry point and runs `initCourse`. That method parses
 * every asset and compares versions against `localConfig`, which is read lazily from
 * `course.config`. It then maps the JSON records to `PrescriptionOriginal`, `CourseGroupOriginal`
 * and `Course` rows and inserts them in one database transaction. Each course row gets its course
 * unit and unit parameter data copied in by UUID lookup, so those two asset lists are never
 * inserted as rows of their own.
 */
package com.fennolor.am300.data.source.local

import android.content.Context
import android.util.Log
import com.fennolor.am300.data.db.Course
import com.fennolor.am300.data.db.CourseGroupOriginal
import com.fennolor.am300.data.db.PrescriptionOriginal
import com.fennolor.am300.data.entity.JsonCourse
import com.fennolor.am300.data.entity.JsonCourseGroup
import com.fennolor.am300.data.entity.JsonCourseUnit
import com.fennolor.am300.data.entity.JsonPrescription
import com.fennolor.am300.data.entity.JsonRoot
import com.fennolor.am300.data.entity.JsonUnitParameter
import com.fennolor.am300.helper.CourseHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsanex.module_common.util.FileUtil
import com.lib.common.util.JsonUtil
import java.io.File
import java.lang.reflect.Type

class UpdateManager(val application: Context) {

    /**
     * Asset paths are relative to the APK assets root and are opened with `AssetManager.open`.
     */
    private val assetsDirName = "source"
    private val prescriptionJson = "$assetsDirName/Prescription.json"
    private val courseGroupJson = "$assetsDirName/CourseGroup.json"
    private val courseJson = "$assetsDirName/Course.json"
    private val courseUnitJson = "$assetsDirName/CourseUnit.json"
    private val unitParameterJson = "$assetsDirName/UnitParameter.json"

    /**
     * `Context.getDir` creates the app-private directory when it does not exist yet.
     */
    private val configDir by lazy { application.getDir(CONFIG_DIR_NAME, Context.MODE_PRIVATE) }
    /**
     * Read from disk only on first access and then kept for the life of this instance.
     * `initCourse` compares against this copy, updates its fields and writes it back through
     * `updateLocalVersion`.
     */
    private val localConfig by lazy { getLocalVersion() }

    /**
     * All asset parsing and database writes happen on the calling thread.
     */
    fun checkUpdateCourse() {
        initCourse()
    }

    /**
     * The file is created when absent so the read always has a target. If parsing throws or yields
     * null, the result is `DbConfig()`, so a missing, empty or malformed file behaves as if no
     * versions were ever stored.
     */
    private fun getLocalVersion(): DbConfig {
        val file = File(configDir, COURSE_CONFIG)
        if (!file.exists()) file.createNewFile()

        val value = FileUtil.readFile(file.absolutePath)

        val config = try {
            Gson().fromJson(value, DbConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        return config ?: DbConfig()
    }

    /**
     * Serializes the in-memory `localConfig` and overwrites `course.config`. It is called only
     * after the inserts in `initCourse` succeed.
     */
    private fun updateLocalVersion() {
        FileUtil.exportFile(configDir.absolutePath, COURSE_CONFIG, Gson().toJson(localConfig))
    }

    private fun initCourse() {
        // An anonymous `TypeToken` subclass keeps the full generic type so `JsonUtil` can
        // deserialize the nested `JsonRoot` element type. The unchecked cast then narrows the
        // element type to non-null.
        val prescriptionType: Type = object : TypeToken<JsonRoot<JsonPrescription?>?>() {}.type
        val prescriptionRoot = JsonUtil.fromJson(application.assets.open(prescriptionJson), prescriptionType) as JsonRoot<JsonPrescription>?

        val courseGroupType: Type = object : TypeToken<JsonRoot<JsonCourseGroup?>?>() {}.type
        val courseGroupRoot = JsonUtil.fromJson(application.assets.open(courseGroupJson), courseGroupType) as JsonRoot<JsonCourseGroup>?

        val courseType: Type = object : TypeToken<JsonRoot<JsonCourse?>?>() {}.type
        val courseRoot = JsonUtil.fromJson(application.assets.open(courseJson), courseType) as JsonRoot<JsonCourse>?

        val courseUnitType: Type = object : TypeToken<JsonRoot<JsonCourseUnit?>?>() {}.type
        val courseUnitRoot = JsonUtil.fromJson(application.assets.open(courseUnitJson), courseUnitType) as JsonRoot<JsonCourseUnit>?

        val unitParameterType: Type = object : TypeToken<JsonRoot<JsonUnitParameter?>?>() {}.type
        val unitParameterRoot = JsonUtil.fromJson(application.assets.open(unitParameterJson), unitParameterType) as JsonRoot<JsonUnitParameter>?

        if (prescriptionRoot == null || courseGroupRoot == null || courseRoot == null || courseUnitRoot == null || unitParameterRoot == null) {
            Log.w(TAG, "initCourse error. courseRoot = $courseRoot, courseUnitRoot = $courseUnitRoot, unitParameterRoot = $unitParameterRoot")
            return
        }

        // Skip when the stored versions are already up to date
        if (this.localConfig.course_version >= courseRoot.version &&
            this.localConfig.course_unit_version >= courseUnitRoot.version &&
            this.localConfig.unit_parameter_version >= unitParameterRoot.version) {
            return
        }

        // `create` entries come first, then `modify` entries, and both go through the same insert
        // calls below.
        val prescription = prescriptionRoot.create.plus(prescriptionRoot.modify)

        val courseGroup = courseGroupRoot.create.plus(courseGroupRoot.modify)

        val course = courseRoot.create.plus(courseRoot.modify)
        val courseUnit = courseUnitRoot.create.plus(courseUnitRoot.modify)
        val unitParameter = unitParameterRoot.create.plus(unitParameterRoot.modify)

        /// prescription
        val prescriptionOriginal =  ArrayList<PrescriptionOriginal>(prescription.size)

        for(index in prescription.indices){
            val original = PrescriptionOriginal()
            original.prescriptionId = prescription[index].prescriptionUUID;
            original.createDate = prescription[index].createDate;
            original.prescriptionName = prescription[index].prescriptionName;
            original.prescriptionKey = prescription[index].prescriptionKey;
            original.prescriptionType = prescription[index].prescriptionType;
            original.updateTime = prescription[index].updateTime;
            original.groupNum = prescription[index].groupNum;
            original.courseGrpIds = prescription[index].courseGroupLine;
            prescriptionOriginal.add(original)
        }

        /// 1. course group cached original
        val courseGroupCached = ArrayList<CourseGroupOriginal>(courseGroup.size)

        for (index in courseGroup.indices) {
            val original = CourseGroupOriginal()
            original.courseGrpId =  courseGroup[index].courseGrpUUID
            original.preset =  courseGroup[index].isPreseted
            original.createTime =  courseGroup[index].createDate
            original.groupName =  courseGroup[index].groupName
            original.functionTypeId =  courseGroup[index].functionTypeID
            original.ordered =  courseGroup[index].isOrdered
            original.updateTime =  courseGroup[index].updateTime
            original.lengthMinute =  courseGroup[index].lengthMinute
            // The count is stored as text.
            original.courseNum =  courseGroup[index].courseNum.toString()
            original.courseIds =  courseGroup[index].courseLine
            courseGroupCached.add(original)
        }

        /// 2. course cached original
        val courseCached = ArrayList<Course>(course.size)

        for (index in course.indices) {
            val original = Course()
            original.courseId =  course[index].courseID
            original.courseUUID =  course[index].courseUUID
            original.functionTypeValue =  course[index].functionTypeID
            original.aZoom =  course[index].aZoom
            original.bZoom =  course[index].bZoom
            original.aTh =  course[index].aTH
            original.bTh =  course[index].bTH
            original.preseted =  course[index].isPreseted
            original.relax =  course[index].isRelax
            // Integer division truncates: 150 seconds gives 2 minutes and 59 seconds gives 0.
            original.lengthMinute =  course[index].lenthInSec/60
            original.pauseTime =  course[index].pauseTime
            original.muscleType =  course[index].muscleType
            original.courseImageCreateTime =  course[index].createDate
            original.courseImageUpdateTime =  course[index].updateTime
            original.courseImagenameZh =  course[index].name_zh
            original.courseImagenameAd =  course[index].name_ad
            // An empty UUID skips the lookup. When no unit matches, the unit fields keep the
            // values from `Course()`. `find` takes the first match and scans the whole list for
            // each course.
            if (course[index].cosUnitUUID.isNotEmpty()) {
                val unitUUID = course[index].cosUnitUUID
                val unit = courseUnit.find { it.cosUnitUUID == unitUUID }
                unit?.let {
                    original.cosUnitId =  unit.cosUnitUUID
                    original.binDataJson = unit.binDataJson
                    original.cosUnitCreateTime =  unit.createDate
                    original.cosUnitUpdateTime =  unit.updateTime
                }
            }
            if (course[index].unitParmUUID.isNotEmpty()) {
                val unitParm = course[index].unitParmUUID
                val unit = unitParameter.find { it.unitParmUUID == unitParm }
                unit?.let {
                    original.unitParmId =  it.unitParmUUID
                    // `CourseHelper` turns the JSON parameter record into the stored parameter
                    // list.
                    original.unitParmList =  CourseHelper.conversionUnitParamList(it)
                    original.unitParmCreateTime =  it.createDate
                    original.unitParmUpdateTime =  it.updateTime
                }
            }
            courseCached.add(original)
        }

        // The inserts run before the version fields are set, so an insert that throws leaves
        // `localConfig` and the config file untouched, and the import is retried on the next call.
        AppDatabase.getInstance().runInTransaction {
            /// 0. prescriptionDao
            AppDatabase.getInstance().prescriptionDao().insertPrescription(prescriptionOriginal)
            /// 1. courseGroupDao
            AppDatabase.getInstance().courseGroupDao().insertCourseGroups(courseGroupCached)
            /// 2. courseDao
            AppDatabase.getInstance().courseDao().insert(courseCached)

            // Only these three versions are recorded, which matches the fields used in the skip
            // check above.
            localConfig.course_version = courseRoot.version
            localConfig.course_unit_version = courseUnitRoot.version
            localConfig.unit_parameter_version = unitParameterRoot.version
            updateLocalVersion()
        }
    }

    companion object {
        const val TAG = "UpdateManager"

        const val CONFIG_DIR_NAME = "config"

        /**
         * This file name lives inside the `config` app directory and holds the `DbConfig` JSON.
         */
        const val COURSE_CONFIG = "course.config"
    }

}
