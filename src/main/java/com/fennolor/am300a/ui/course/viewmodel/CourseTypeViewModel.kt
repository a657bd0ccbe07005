/*
 * Exposes the courses of one course type to the UI as LiveData and leaves the query itself to the
 * injected DataRepository.
 */
package com.fennolor.am300a.ui.course.viewmodel

import androidx.lifecycle.LiveData
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.local.DataRepository
import com.lib.common.mvvm.viewmodel.BaseViewModel
import javax.inject.Inject

class CourseTypeViewModel @Inject constructor(
    private val dataRepository: DataRepository) : BaseViewModel() {

    fun courseTypelist(courseType: String):LiveData<List<Course>>{
        return dataRepository.getCourseType(courseType)
    }
}
