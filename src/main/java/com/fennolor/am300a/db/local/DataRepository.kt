/*
 * Thin access layer over the AppDatabase DAOs for courses, cure reviews and course images. Some
 * queries return LiveData. Others return plain lists and run on the caller's thread, so they must
 * not be called on the main thread while Room's default main-thread check is on. It also deletes
 * uploaded reviews along with their image data, and loads single images on the IO dispatcher.
 */
package com.fennolor.am300a.db.local

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class DataRepository @Inject constructor() {

    /**
     * @param courseType 是一级分类的UUID
     */
    fun getCourseType(
        courseType: String
    ): LiveData<List<Course>> {
        return AppDatabase.getInstance().courseDao().getCourseList(courseType)
    }


    /**
     * @param patientUUID 主账户的UUID
     */
    fun getCureReviewList(patientUUID: String): LiveData<List<CureReview>> {
        return AppDatabase.getInstance().cureReviewDao().getCureReviewsByPUUID(patientUUID)
    }


    /**
     * @param patientUUID 主账户的UUID
     */
    fun getCureReviewListNew(patientUUID: String): List<CureReview> {
        return AppDatabase.getInstance().cureReviewDao().getCureReviewsByPUUID2(patientUUID)
    }

    /**
     * @param patientUUID 主账户的UUID , 查找未上传的
     */
    fun getCureReviewListUnUpload(patientUUID: String): List<CureReview> {
        return AppDatabase.getInstance().cureReviewDao().getNotUploadReviewByPUUID(patientUUID)
    }


    /**
     * 删除已上传的CureReview数据和CureImage数据
     * @param patientUUId 主账户的UUID
     */
    fun deleteUploadedReview(patientUUId: String) {

        // Fetches the reviews the DAO reports as uploaded for this patient.
        val uploadDataList =
            AppDatabase.getInstance().cureReviewDao().getUploadReviewData(patientUUId)

        // Returns early on a null or empty result, so deleteReview is never called with no
        // arguments.
        if (uploadDataList == null || uploadDataList.isEmpty()) return
        uploadDataList.forEach {
            // Skips reviews without image UUIDs; this check also keeps the index 0 below in range.
            if (it.courseImageUUIDList.isNotEmpty()) {

                //只处理第一条记录
                val result =
                    AppDatabase.getInstance().cureReviewDao()
                        .deleteUploadReviewCourseImageData(
                            it.courseImageUUIDList[0]
                        )

                Log.d("lws", "300A刷新记录删除数据$result")
            }

        }
        // Deletes all fetched reviews in one call, spread into the vararg parameter.
        AppDatabase.getInstance().cureReviewDao().deleteReview(*uploadDataList.toTypedArray())

    }


    /**
     * Returns the LiveData at once. It stays empty until the background query posts its result.
     */
    fun getCureImageList(courseImageUUID: String): LiveData<CourseImage> {

        val data: MutableLiveData<CourseImage> = MutableLiveData()

        // Runs the query on the IO dispatcher in its own scope; postValue then delivers the result
        // to observers on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val courseImage = AppDatabase.getInstance().courseImageDao().getCourseImgByCUUID(courseImageUUID)
            data.postValue(courseImage)
        }
        return data

    }

}
