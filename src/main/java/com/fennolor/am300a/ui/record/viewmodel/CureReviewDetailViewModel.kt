/*
 * Looks up one CourseImage by its UUID through DataRepository and returns the repository's
 * LiveData directly to the observer.
 */
package com.fennolor.am300a.ui.record.viewmodel

import androidx.lifecycle.LiveData

import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.local.DataRepository
import com.lib.common.mvvm.viewmodel.BaseViewModel

import javax.inject.Inject

class CureReviewDetailViewModel @Inject constructor(private val dataRepository: DataRepository) :
    BaseViewModel() {

    fun getCureImageList(courseImageUUID: String): LiveData<CourseImage> {
        return dataRepository.getCureImageList(courseImageUUID)
    }
}
