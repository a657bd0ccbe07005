/*
 * Holds the schema steps AppDatabase registers for upgrading older files. Version 2 adds the
 * home_setting table with a unique index on user and code, version 3 changes no schema, and
 * version 4 adds the sn_info table keyed by device serial. Each statement uses IF NOT EXISTS, so a
 * database that already has the table or index does not fail the step.
 */
package com.welsanex.user.source.remote

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrateManager {

    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `home_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `code` TEXT NOT NULL, `setting` TEXT NOT NULL)")
            // Makes userId and code unique together, which gives getHomeSetting at most one row
            // per pair.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_home_setting_userId_code` ON `home_setting` (`userId`, `code`)")
        }
    }

    /**
     * Nothing to change, but Room still needs this object so it can move from 2 to 3 without a
     * missing-migration failure.
     */
    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // do nothing
        }
    }

    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every column is NOT NULL, and isUpdate is stored as INTEGER; the table is keyed by
            // deviceSn alone.
            database.execSQL("CREATE TABLE IF NOT EXISTS `sn_info` " +
                    "(`deviceSn` TEXT NOT NULL, `name` TEXT NOT NULL, `organizeId` TEXT NOT NULL, `organizeName` TEXT NOT NULL, `departmentsId` TEXT NOT NULL, `departmentsName` TEXT NOT NULL, " +
                    "`availableNumber` INTEGER NOT NULL, `codeType` TEXT NOT NULL, `cycle` TEXT NOT NULL, `productStartTime` TEXT NOT NULL, `productEndTime` TEXT NOT NULL, `durationTime` INTEGER NOT NULL, " +
                    "`isUpdate` INTEGER NOT NULL, `daysRemaining` INTEGER NOT NULL, `releaseMode` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`deviceSn`))")
        }
    }

}
