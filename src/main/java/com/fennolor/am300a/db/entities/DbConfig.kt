/*
 * Holds the course data version that UpdateManager compares and saves.
 */
package com.fennolor.am300a.db.entities

data class DbConfig(val course_version: Int)
