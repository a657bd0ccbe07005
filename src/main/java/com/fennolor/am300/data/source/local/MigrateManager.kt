/*
 * Holds the Room migrations that carry the local database from version 8 or 9 up to 12, each
 * running raw SQL in a fixed order on the database Room passes in. Both routes into version 10
 * first move the estimate report rows into old_assess_report. They then share migrateForVersion10,
 * which drops legacy tables, copies two more of them and creates the version 10 tables. Later
 * steps rebuild treat_record and assess_record under a new key (10 to 11), then add columns and a
 * table (11 to 12). Room chains the steps by their start and end versions, so each relies on the
 * schema the one before leaves, and a statement that throws stops the upgrade.
 */
package com.fennolor.am300.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 版本更新的ddl变更管理
 */
object MigrateManager {

    /**
     * Jumps straight from 8 to 10, so a version 8 database needs no step through 9. Apart from the
     * two wireless drops in MIGRATION_9_10, the only difference between them is that this copy
     * writes 0 into uploadState for every row instead of reading a column from ESTIMATE_REPORT.
     */
    val MIGRATION_8_10: Migration = object : Migration(8, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //评估报告表
            database.execSQL("CREATE TABLE IF NOT EXISTS `old_assess_report` (`primaryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `courseTime` INTEGER NOT NULL, `filePath` TEXT, `reportType` INTEGER NOT NULL, `reportId` INTEGER, `frontAvg` TEXT, `frontEvaluate` TEXT, `frontVariation` TEXT, `frontLevel` TEXT, `quickAvg` TEXT, `quickLevel` TEXT, `quickEvaluate` TEXT, `quickTime` TEXT, `compositeAvg` TEXT, `compositeLevel` TEXT, `compositeEvaluate` TEXT, `compositeVariation` TEXT, `slowAvg` TEXT, `slowLevel` TEXT, `slowEvaluate` TEXT, `slowVariation` TEXT, `afterAvg` TEXT, `afterEvaluate` TEXT, `afterLevel` TEXT, `afterVariation` TEXT, `checkbox1` INTEGER NOT NULL, `checkbox2` INTEGER NOT NULL, `checkbox3` INTEGER NOT NULL, `checkbox4` INTEGER NOT NULL, `checkbox5` INTEGER NOT NULL, `checkbox6` INTEGER NOT NULL, `checkbox7` INTEGER NOT NULL, `checkbox8` INTEGER NOT NULL, `checkbox9` INTEGER NOT NULL, `stimulateSuggestion` TEXT NOT NULL, `triggerSuggestion` TEXT NOT NULL, `trainSuggestion` TEXT NOT NULL, `fastMuscle` INTEGER NOT NULL, `compositeMuscle` INTEGER NOT NULL, `slowMuscle` INTEGER NOT NULL, `uploadState` INTEGER NOT NULL)")
            // Source columns map to target columns by position in the two lists, e.g. _id becomes
            // primaryID and REPORT_DATE becomes createTime, so both lists must keep the same order
            // and length. REPLACE overwrites any row already in old_assess_report with the same
            // primaryID instead of failing. The SELECT needs ESTIMATE_REPORT to exist, otherwise
            // execSQL throws and the migration fails.
            database.execSQL("REPLACE INTO old_assess_report  (primaryID, userId, createTime , courseTime , filePath , reportType , reportId , frontAvg , frontEvaluate , frontVariation , frontLevel , quickAvg , quickLevel , quickEvaluate , quickTime , compositeAvg , compositeLevel , compositeEvaluate , compositeVariation , slowAvg , slowLevel , slowEvaluate , slowVariation , afterAvg , afterEvaluate , afterLevel , afterVariation , checkbox1 , checkbox2 , checkbox3 , checkbox4 , checkbox5 , checkbox6 , checkbox7 , checkbox8 , checkbox9 , stimulateSuggestion , triggerSuggestion , trainSuggestion , fastMuscle , compositeMuscle , slowMuscle , uploadState )  select _id, USER_ID, REPORT_DATE , DURATION , FILE_PATH , TYPE , TP_ID , FRONT_AVG , FRONT_EVALUATE , FRONT_VARIATION , FRONT_LEVEL , QUICK_AVG , QUICK_LEVEL , QUICK_EVALUATE , QUICK_TIME , COMPOSITE_AVG , COMPOSITE_LEVEL , COMPOSITE_EVALUATE , COMPOSITE_VARIATION , SLOW_AVG , SLOW_LEVEL , SLOW_EVALUATE , SLOW_VARIATION , AFTER_AVG , AFTER_EVALUATE , AFTER_LEVEL , AFTER_VARIATION , checkbox1 , checkbox2 , checkbox3 , checkbox4 , checkbox5 , checkbox6 , checkbox7 , checkbox8 , checkbox9 , STIMULATE_SUGGESTION , TRIGGER_SUGGESTION , TRAIN_SUGGESTION , FAST_MUSCLE , COMPOSITE_MUSCLE , SLOW_MUSCLE , 0 from ESTIMATE_REPORT ")
            // Dropped only after the copy above has read it; in the other order the reports would
            // be lost.
            database.execSQL("DROP TABLE IF EXISTS ESTIMATE_REPORT")

            // Finishes the step to version 10 the same way MIGRATION_9_10 does, so the rest of the
            // version 10 schema is built in one place.
            migrateForVersion10(database = database)
        }
    }

    /**
     * Same report move as MIGRATION_8_10, except that the upload state comes from UPLOAD_STATE, so
     * ESTIMATE_REPORT must have that column at version 9.
     */
    val MIGRATION_9_10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF EXISTS turns these drops into no-ops when the tables are absent, so they never
            // block the upgrade.
            database.execSQL("DROP TABLE IF EXISTS WIRELESS_CURE")
            database.execSQL("DROP TABLE IF EXISTS WIRELESS_COURSE")

            // Identical to the table MIGRATION_8_10 creates; because of IF NOT EXISTS, an
            // old_assess_report that already exists is kept as it is, whatever its columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `old_assess_report` (`primaryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `courseTime` INTEGER NOT NULL, `filePath` TEXT, `reportType` INTEGER NOT NULL, `reportId` INTEGER, `frontAvg` TEXT, `frontEvaluate` TEXT, `frontVariation` TEXT, `frontLevel` TEXT, `quickAvg` TEXT, `quickLevel` TEXT, `quickEvaluate` TEXT, `quickTime` TEXT, `compositeAvg` TEXT, `compositeLevel` TEXT, `compositeEvaluate` TEXT, `compositeVariation` TEXT, `slowAvg` TEXT, `slowLevel` TEXT, `slowEvaluate` TEXT, `slowVariation` TEXT, `afterAvg` TEXT, `afterEvaluate` TEXT, `afterLevel` TEXT, `afterVariation` TEXT, `checkbox1` INTEGER NOT NULL, `checkbox2` INTEGER NOT NULL, `checkbox3` INTEGER NOT NULL, `checkbox4` INTEGER NOT NULL, `checkbox5` INTEGER NOT NULL, `checkbox6` INTEGER NOT NULL, `checkbox7` INTEGER NOT NULL, `checkbox8` INTEGER NOT NULL, `checkbox9` INTEGER NOT NULL, `stimulateSuggestion` TEXT NOT NULL, `triggerSuggestion` TEXT NOT NULL, `trainSuggestion` TEXT NOT NULL, `fastMuscle` INTEGER NOT NULL, `compositeMuscle` INTEGER NOT NULL, `slowMuscle` INTEGER NOT NULL, `uploadState` INTEGER NOT NULL)")
            // uploadState is NOT NULL with no default, so a NULL UPLOAD_STATE aborts this
            // statement even under REPLACE.
            database.execSQL("REPLACE INTO old_assess_report  (primaryID, userId, createTime , courseTime , filePath , reportType , reportId , frontAvg , frontEvaluate , frontVariation , frontLevel , quickAvg , quickLevel , quickEvaluate , quickTime , compositeAvg , compositeLevel , compositeEvaluate , compositeVariation , slowAvg , slowLevel , slowEvaluate , slowVariation , afterAvg , afterEvaluate , afterLevel , afterVariation , checkbox1 , checkbox2 , checkbox3 , checkbox4 , checkbox5 , checkbox6 , checkbox7 , checkbox8 , checkbox9 , stimulateSuggestion , triggerSuggestion , trainSuggestion , fastMuscle , compositeMuscle , slowMuscle , uploadState )  select _id, USER_ID, REPORT_DATE , DURATION , FILE_PATH , TYPE , TP_ID , FRONT_AVG , FRONT_EVALUATE , FRONT_VARIATION , FRONT_LEVEL , QUICK_AVG , QUICK_LEVEL , QUICK_EVALUATE , QUICK_TIME , COMPOSITE_AVG , COMPOSITE_LEVEL , COMPOSITE_EVALUATE , COMPOSITE_VARIATION , SLOW_AVG , SLOW_LEVEL , SLOW_EVALUATE , SLOW_VARIATION , AFTER_AVG , AFTER_EVALUATE , AFTER_LEVEL , AFTER_VARIATION , checkbox1 , checkbox2 , checkbox3 , checkbox4 , checkbox5 , checkbox6 , checkbox7 , checkbox8 , checkbox9 , STIMULATE_SUGGESTION , TRIGGER_SUGGESTION , TRAIN_SUGGESTION , FAST_MUSCLE , COMPOSITE_MUSCLE , SLOW_MUSCLE , UPLOAD_STATE from ESTIMATE_REPORT ")
            database.execSQL("DROP TABLE IF EXISTS ESTIMATE_REPORT")
            migrateForVersion10(database = database)
        }
    }

    /**
     * Makes recordId, not orderId, the primary key of treat_record and assess_record. SQLite
     * cannot change a primary key in place, so each table is renamed, recreated and refilled from
     * the renamed copy.
     */
    val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Needs treat_record to exist, as migrateForVersion10 ensures for upgraded databases,
            // and fails if a table named old_treat_record is already present.
            database.execSQL("ALTER TABLE treat_record RENAME TO old_treat_record")
            // All columns keep their version 10 types and nullability, with moduleName and
            // courseList still nullable; only the key moves from orderId to recordId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `treat_record` (`userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `finishedTime` TEXT NOT NULL, `courseGroupId` TEXT NOT NULL, `courseGroupName` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `recommend` INTEGER NOT NULL, `moduleName` TEXT, `courseList` TEXT, `isOld` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`recordId`))")
            // The columns are named, since the old table lists orderId first. recordId is now the
            // key instead of orderId, so old rows sharing a recordId collapse into one, and REPLACE
            // keeps the last one copied.
            database.execSQL("REPLACE INTO treat_record (userId, recordId, orderId, createTime, finishedTime, courseGroupId, courseGroupName, totalTime, recommend, moduleName, courseList, isOld, uploadStatus) SELECT userId, recordId, orderId, createTime, finishedTime, courseGroupId, courseGroupName, totalTime, recommend, moduleName, courseList, isOld, uploadStatus FROM old_treat_record")

            // Same rename and rebuild as treat_record, with the same precondition on assess_record
            // and old_assess_record.
            database.execSQL("ALTER TABLE assess_record RENAME TO old_assess_record")
            // Column list matches the version 10 assess_record, except that recordId becomes the
            // key in place of orderId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `assess_record` (`userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `finishedTime` TEXT NOT NULL, `deviceSn` TEXT NOT NULL, `courseGroupId` TEXT NOT NULL, `courseGroupName` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `courseId` TEXT NOT NULL, `courseName` TEXT NOT NULL, `time` INTEGER NOT NULL, `courseType` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `fileData` TEXT NOT NULL, `fileVersion` TEXT NOT NULL, `reportName` TEXT NOT NULL, `reportData` TEXT NOT NULL, `reportVersion` TEXT NOT NULL, `arithmeticVersion` TEXT NOT NULL, `assessResult` TEXT NOT NULL, `score` REAL NOT NULL, `prescriptionId` TEXT NOT NULL, `isOld` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`recordId`))")
            // Copied by column name as treat_record. Rows sharing a recordId collapse into one
            // under the new key.
            database.execSQL("REPLACE INTO assess_record (userId, recordId, orderId, createTime, updateTime, finishedTime, deviceSn, courseGroupId, courseGroupName, totalTime, courseId, courseName, time, courseType, fileName, fileData, fileVersion, reportName, reportData, reportVersion, arithmeticVersion, assessResult, score, prescriptionId, isOld, uploadStatus) SELECT userId, recordId, orderId, createTime, updateTime, finishedTime, deviceSn, courseGroupId, courseGroupName, totalTime, courseId, courseName, time, courseType, fileName, fileData, fileVersion, reportName, reportData, reportVersion, arithmeticVersion, assessResult, score, prescriptionId, isOld, uploadStatus FROM old_assess_record")
        }
    }

    /**
     * Extends treat_record, treat_detail and course_group with new columns, fills some of them for
     * rows that already exist, and creates treat_evaluation keyed by orderId.
     */
    val MIGRATION_11_12: Migration = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // treat_record
            database.execSQL("ALTER TABLE `treat_record` ADD `prescriptionName` TEXT NOT NULL DEFAULT ''")
            // Each added column is NOT NULL with a non-null DEFAULT, which SQLite requires when
            // adding a NOT NULL column; existing rows take that default, e.g. sort 0 and code ''.
            database.execSQL("ALTER TABLE `treat_record` ADD `sort` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `treat_record` ADD `type` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `treat_record` ADD `code` TEXT NOT NULL DEFAULT ''")

            // Must follow the ADD of type above. The named module gives 1 and any other non-null
            // name gives 2. A row whose moduleName is NULL matches neither update, because
            // comparing NULL with = or != yields NULL, so it keeps the default 0.
            database.execSQL("UPDATE treat_record SET type = 1 WHERE moduleName = '专业定制方案'")
            database.execSQL("UPDATE treat_record SET type = 2 WHERE moduleName != '专业定制方案'")

            // treat_detail
            database.execSQL("ALTER TABLE `treat_detail` ADD `sort` INTEGER NOT NULL DEFAULT 0")
            // treat_detail gains the same sort and prescriptionName columns as treat_record, and
            // each starts at its default for existing rows.
            database.execSQL("ALTER TABLE `treat_detail` ADD `doctorEvaluation` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `treat_detail` ADD `prescriptionName` TEXT NOT NULL DEFAULT ''")

            // treat_evaluation
            database.execSQL("CREATE TABLE IF NOT EXISTS `treat_evaluation` (`userId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `patientEvaluationType` TEXT NOT NULL, `patientEvaluation` TEXT NOT NULL, `treatTime` TEXT NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")

            // course_group
            database.execSQL("ALTER TABLE `course_group` ADD `code` TEXT NOT NULL DEFAULT ''")
            // course_group here is the table migrateForVersion10 creates, keyed by orderId; the
            // new columns start as '' and 0.
            database.execSQL("ALTER TABLE `course_group` ADD `prescriptionName` TEXT NOT NULL DEFAULT ''")
            // The UPDATE after this has no WHERE clause, so it sets the same code on every
            // course_group row present at upgrade time, replacing the '' default just added; rows
            // inserted later keep whatever they are given.
            database.execSQL("ALTER TABLE `course_group` ADD `stepOrder` INTEGER NOT NULL DEFAULT 0")
            // 更新旧数据一些字段
            database.execSQL("UPDATE `course_group` SET `code`='00580001'")
        }
    }


    /**
     * 删除或迁移旧表，并创建版本10所需的表
     */
    private fun migrateForVersion10(database: SupportSQLiteDatabase) {
        // Called by both migrations into version 10 after their report copy. These drops remove
        // legacy tables the version 10 schema no longer has, and IF EXISTS lets a database that
        // lacks any of them pass.
        database.execSQL("DROP TABLE IF EXISTS GRAVIDA_INFO")
        database.execSQL("DROP TABLE IF EXISTS WX_INFO")
        database.execSQL("DROP TABLE IF EXISTS User")
        database.execSQL("DROP TABLE IF EXISTS GAME_SCORE")
        database.execSQL("DROP TABLE IF EXISTS QUESTIONNAIRE")
        database.execSQL("DROP TABLE IF EXISTS QUESTION_RECORD")
        database.execSQL("DROP TABLE IF EXISTS TREATMENT_PLAN")
        database.execSQL("DROP TABLE IF EXISTS TP_ITEM")

        // Receives the rows of TP_ITEM_DATA, keeping _id as primaryID so the old ids survive.
        database.execSQL("CREATE TABLE IF NOT EXISTS old_recommend_cure (primaryID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId TEXT NOT NULL, reportId INTEGER NOT NULL, courseName TEXT NOT NULL, courseType INTEGER NOT NULL, lockState INTEGER NOT NULL, lastDate INTEGER NOT NULL, courseTime INTEGER NOT NULL, orderNum INTEGER NOT NULL, filepath TEXT NOT NULL, fileName TEXT NOT NULL)")
        // The SELECT has no existence guard, so TP_ITEM_DATA must exist or execSQL throws. ifnull
        // turns a NULL USER_ID, TP_ID, MESSAGE or LAST_DATE into '' so the NOT NULL columns accept
        // it. The other columns are copied unchanged, so a NULL in any of them breaks a NOT NULL
        // constraint. [ORDER] is bracket-quoted because ORDER is an SQL keyword.
        database.execSQL("INSERT INTO old_recommend_cure (primaryID , userId , reportId , courseName , courseType, lockState, lastDate , courseTime, orderNum, filepath,fileName) select _id , ifnull(USER_ID,'') , ifnull(TP_ID,'') ,ifnull(MESSAGE,'') , DATA_TYPE  , LOCK_STATE ,ifnull(LAST_DATE,'') , DURATION , [ORDER] , PATH , FILE_NAME from TP_ITEM_DATA")
        // Dropped only after the copy above has read it.
        database.execSQL("DROP TABLE IF EXISTS TP_ITEM_DATA")

        // Starts keyed by orderId without code, prescriptionName or stepOrder, which
        // MIGRATION_11_12 adds; finishedTime is its only nullable column.
        database.execSQL("CREATE TABLE IF NOT EXISTS course_group (userId TEXT NOT NULL, orderId TEXT PRIMARY KEY  NOT NULL, courseGroupId TEXT NOT NULL, createTime TEXT NOT NULL, finishedTime TEXT, courseGroupName TEXT NOT NULL, totalTime INTEGER NOT NULL, status INTEGER NOT NULL, type INTEGER NOT NULL, courseList TEXT NOT NULL, isOld INTEGER NOT NULL)")
        // Created empty, like the prescription, course_group_table, prescription_original and
        // course_image tables below; no legacy data is copied into them.
        database.execSQL("CREATE TABLE IF NOT EXISTS course (courseUUID TEXT PRIMARY KEY NOT NULL, courseId INTEGER NOT NULL, functionTypeValue INTEGER NOT NULL, aZoom INTEGER NOT NULL, bZoom INTEGER NOT NULL, aTh INTEGER NOT NULL, bTh INTEGER NOT NULL, preseted INTEGER NOT NULL, relax INTEGER NOT NULL, lengthMinute INTEGER NOT NULL, stepOrder INTEGER NOT NULL, finished INTEGER NOT NULL, pauseTime INTEGER NOT NULL, muscleType INTEGER NOT NULL, courseImageCreateTime TEXT NOT NULL, courseImageUpdateTime TEXT NOT NULL, courseImagenameZh TEXT NOT NULL, courseImagenameAd TEXT NOT NULL, courseImagenameEn TEXT NOT NULL, cosUnitId TEXT NOT NULL, binDataJson TEXT NOT NULL, cosUnitCreateTime TEXT NOT NULL, cosUnitUpdateTime TEXT NOT NULL, unitParmId TEXT NOT NULL, unitParmList TEXT NOT NULL, unitParmCreateTime TEXT NOT NULL, unitParmUpdateTime TEXT NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS prescription (prescriptionImgId TEXT PRIMARY KEY NOT NULL, userId TEXT NOT NULL, assessOrderId TEXT NOT NULL, patientCaseId TEXT NOT NULL, prescriptionId TEXT NOT NULL, prescriptionName TEXT NOT NULL, purpose TEXT NOT NULL, prescriptionKey TEXT NOT NULL, prescriptionType INTEGER NOT NULL, groupNum INTEGER NOT NULL, finished INTEGER NOT NULL, ordered INTEGER NOT NULL, preseted INTEGER NOT NULL, deviceSn TEXT NOT NULL, createTime TEXT NOT NULL, updateTime TEXT NOT NULL, courseGrpImgList TEXT NOT NULL, uploadStatus INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS course_group_table (courseGrpId TEXT PRIMARY KEY NOT NULL, stepOrder INTEGER NOT NULL, preset INTEGER NOT NULL, groupName TEXT NOT NULL, mark TEXT NOT NULL, lengthMinute INTEGER NOT NULL, courseNum TEXT NOT NULL, finished INTEGER NOT NULL, ordered INTEGER NOT NULL, lengthInSec TEXT NOT NULL, createTime TEXT NOT NULL, updateTime TEXT NOT NULL, orderId TEXT NOT NULL, functionTypeId INTEGER NOT NULL, courseIds TEXT NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS prescription_original (prescriptionId TEXT PRIMARY KEY NOT NULL, createDate TEXT NOT NULL, prescriptionName TEXT NOT NULL, prescriptionKey TEXT NOT NULL, prescriptionType INTEGER NOT NULL, updateTime TEXT NOT NULL, groupNum INTEGER NOT NULL, courseGrpIds TEXT NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS course_image (courseImgId TEXT PRIMARY KEY NOT NULL, courseGrpImgId TEXT NOT NULL, courseId INTEGER NOT NULL, functionTypeValue INTEGER NOT NULL, aZoom INTEGER NOT NULL, bZoom INTEGER NOT NULL, aTh INTEGER NOT NULL, bTh INTEGER NOT NULL, preseted INTEGER NOT NULL, relax INTEGER NOT NULL, lengthMinute INTEGER NOT NULL, stepOrder INTEGER NOT NULL, finished INTEGER NOT NULL, pauseTime INTEGER NOT NULL, muscleType INTEGER NOT NULL, courseImageCreateTime TEXT NOT NULL, courseImageUpdateTime TEXT NOT NULL, courseImagenameZh TEXT NOT NULL, courseImagenameAd TEXT NOT NULL, courseImagenameEn TEXT NOT NULL, binDataJson TEXT NOT NULL, unitParmList TEXT NOT NULL, unitParmCreateTime TEXT NOT NULL, unitParmUpdateTime TEXT NOT NULL, treatResultsId TEXT NOT NULL, score TEXT NOT NULL)")
        // recordUUID is TEXT, so SQLite's column affinity stores the integer _id copied below as
        // text.
        database.execSQL("CREATE TABLE IF NOT EXISTS multimedia_record (recordUUID TEXT PRIMARY KEY NOT NULL,userId TEXT NOT NULL ,time TEXT NOT NULL, type INTEGER NOT NULL,score INTEGER NOT NULL)")
        // Every copied record gets userId '0'. GAME_HISTORY_RECORD must exist because the SELECT
        // is unguarded, and a NULL time, type or score breaks the NOT NULL constraints.
        database.execSQL("INSERT INTO multimedia_record (recordUUID , userId , time , type , score) select _id , '0' , time ,type , score  from GAME_HISTORY_RECORD")
        // Dropped after its rows are copied.
        database.execSQL("DROP TABLE IF EXISTS GAME_HISTORY_RECORD")

        // Keyed by orderId at version 10; MIGRATION_10_11 rebuilds it keyed by recordId. IF NOT
        // EXISTS leaves an existing assess_record untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS assess_record (orderId TEXT PRIMARY KEY NOT NULL, userId TEXT NOT NULL, recordId TEXT NOT NULL, createTime TEXT NOT NULL, updateTime TEXT NOT NULL, finishedTime TEXT NOT NULL, deviceSn TEXT NOT NULL, courseGroupId TEXT NOT NULL, courseGroupName TEXT NOT NULL, totalTime INTEGER NOT NULL, courseId TEXT NOT NULL, courseName TEXT NOT NULL, time INTEGER NOT NULL, courseType INTEGER NOT NULL, fileName TEXT NOT NULL, fileData TEXT NOT NULL, fileVersion TEXT NOT NULL, reportName TEXT NOT NULL, reportData TEXT NOT NULL, reportVersion TEXT NOT NULL, arithmeticVersion TEXT NOT NULL, assessResult TEXT NOT NULL, score REAL NOT NULL, prescriptionId TEXT NOT NULL, isOld INTEGER NOT NULL, uploadStatus INTEGER NOT NULL)")
        // date is the primary key, so there is one row per date string; daily_check_total below
        // holds one total per userId.
        database.execSQL("CREATE TABLE IF NOT EXISTS daily_check (date TEXT PRIMARY KEY NOT NULL, userId TEXT NOT NULL, orderId TEXT NOT NULL, fastMuscle REAL NOT NULL, synthesisMuscle REAL NOT NULL, createTime TEXT NOT NULL, deviceSn TEXT NOT NULL, uploadStatus INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS daily_check_total (userId TEXT PRIMARY KEY NOT NULL, total INTEGER NOT NULL)")

        // Also keyed by orderId here and rebuilt around recordId by MIGRATION_10_11. Its
        // moduleName stays nullable, which is why NULL module names can reach the type update in
        // MIGRATION_11_12.
        database.execSQL("CREATE TABLE IF NOT EXISTS treat_record (orderId  TEXT PRIMARY KEY NOT NULL, userId TEXT NOT NULL,recordId  TEXT NOT NULL, createTime TEXT NOT NULL, finishedTime TEXT NOT NULL, courseGroupId TEXT NOT NULL, courseGroupName TEXT NOT NULL, totalTime INTEGER NOT NULL, recommend INTEGER NOT NULL, moduleName TEXT, courseList TEXT, isOld INTEGER NOT NULL, uploadStatus INTEGER NOT NULL)")
        // Keyed by orderId and not rebuilt by MIGRATION_10_11; MIGRATION_11_12 only adds columns
        // to it.
        database.execSQL("CREATE TABLE IF NOT EXISTS treat_detail (orderId TEXT PRIMARY KEY NOT NULL, userId TEXT NOT NULL, recordId TEXT NOT NULL, createTime TEXT NOT NULL, updateTime TEXT NOT NULL, finishedTime TEXT NOT NULL, deviceSn TEXT NOT NULL, courseGroupId TEXT NOT NULL, courseGroupName TEXT NOT NULL, totalTime INTEGER NOT NULL, moduleName TEXT NOT NULL, courseList TEXT NOT NULL)")
        // userId is the key, so each user has at most one stored last result.
        database.execSQL("CREATE TABLE IF NOT EXISTS last_result (userId TEXT PRIMARY KEY NOT NULL, resultId TEXT NOT NULL, orderId TEXT NOT NULL, createTime TEXT NOT NULL, updateTime TEXT NOT NULL, reportUrl TEXT NOT NULL, dataUrl TEXT NOT NULL, assessResult TEXT NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS recommend_state (uuid TEXT PRIMARY KEY NOT NULL)")
    }
}
