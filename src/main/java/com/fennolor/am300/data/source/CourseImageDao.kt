package com.fennolor.am300.data.source

/**
 * Declares no members, so implementations need supply nothing.
 */
interface CourseImageDao
