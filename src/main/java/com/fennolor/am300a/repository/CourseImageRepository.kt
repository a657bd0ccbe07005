/*
 * Wraps the course image DAO taken from the AppDatabase singleton, and each method passes its
 * arguments straight through. Insert, getLastCureSync, getCourseImgByCUUID and getGameMaxScore run
 * on whatever thread calls them. getLastCure hands back the DAO's LiveData for observers.
 * deleteCourseImg alone moves its work onto an IO-dispatcher coroutine and returns before the row
 * is removed.
 */
package com.fennolor.am300a.repository

import androidx.lifecycle.LiveData
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.local.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class CourseImageRepository @Inject constructor() {

    fun insert(courseImage: CourseImage) {
        AppDatabase.getInstance().courseImageDao().insert(courseImage)
    }

    fun getLastCure(patientUUID: String, courseUUID: String): LiveData<CourseImage?> {
        return AppDatabase.getInstance().courseImageDao().getLastCure(patientUUID, courseUUID)
    }

    fun getLastCureSync(patientUUID: String, courseUUID: String): CourseImage? {
        return AppDatabase.getInstance().courseImageDao().getLastCureSync(patientUUID, courseUUID)
    }

    fun getCourseImgByCUUID(courseImgUUID: String): CourseImage? {
        return AppDatabase.getInstance().courseImageDao().getCourseImgByCUUID(courseImgUUID)
    }

    fun deleteCourseImg(courseImg: CourseImage) {
        // A new scope is made on each call and the job is never kept, so callers can't await or
        // cancel the delete.
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.getInstance().courseImageDao().deleteCourseImg(courseImg)
        }
    }

    fun getGameMaxScore(patientUUid: String, courseUUid: String): List<Int?> =
        AppDatabase.getInstance().courseImageDao().getGameMaxScore(patientUUid, courseUUid)
}
