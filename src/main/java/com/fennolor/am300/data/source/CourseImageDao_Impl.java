/*
 * Implements CourseImageDao with no query methods, keeping only the Room database it is built with
 * and declaring that it needs no type converters.
 */
package com.fennolor.am300.data.source;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseImageDao_Impl implements CourseImageDao {
  private final RoomDatabase __db;

  public CourseImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
