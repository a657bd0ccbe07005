/*
 * Holds Room's schema migration from version 1 to 2, which adds two columns to CureReview.
 */
package com.fennolor.am300a.db.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrateManager {

    val MIGRATION_1_2: Migration = object : Migration(1, 2) {

        override fun migrate(database: SupportSQLiteDatabase) {

            // A NOT NULL column needs a default, so existing rows get an empty string.
            database.execSQL("ALTER TABLE `CureReview` ADD `DevSn` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `CureReview` ADD `FinishedTime` TEXT DEFAULT ''")
        }
    }
}
