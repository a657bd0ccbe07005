/*
 * Builds a new CourseImage from a Course by copying ids, stimulation settings, timing, names and
 * the bin payload field by field.
 */
@file:JvmName("CourseImageKt")

package com.fennolor.am300.data.db

fun conversionCourseImage (course:Course) : CourseImage{

    with(CourseImage()) {
        // courseUUID becomes courseImgId; courseGrpImgId, finished, the image timestamps,
        // treatResultsId and score are not copied and keep their defaults.
        this.courseImgId = course.courseUUID
        this.courseId = course.courseId
        this.functionTypeValue = course.functionTypeValue
        this.aZoom = course.aZoom
        this.bZoom = course.bZoom
        this.aTh = course.aTh
        this.bTh = course.bTh
        this.preseted = course.preseted
        this.relax = course.relax
        this.lengthMinute = course.lengthMinute
        this.stepOrder = course.stepOrder
        this.pauseTime = course.pauseTime
        this.muscleType = course.muscleType
        this.courseImagenameZh = course.courseImagenameZh
        this.courseImagenameAd = course.courseImagenameAd
        this.courseImagenameEn = course.courseImagenameEn
        this.binDataJson = course.binDataJson

        // Each CourseParam is cloned so edits to the image's parameter list don't reach the
        // Course's entries; the shallow clone is enough because CourseParam holds only String
        // fields.
        val temp = ArrayList<CourseParam>()
        for (param in course.unitParmList) {
            temp.add(param.clone())
        }

        this.unitParmList = temp
        this.unitParmCreateTime = course.unitParmCreateTime
        this.unitParmUpdateTime = course.unitParmUpdateTime

        return this
    }

    }
