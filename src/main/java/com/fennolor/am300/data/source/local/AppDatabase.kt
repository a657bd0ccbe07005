/*
 * Declares the app's single Room database over seventeen entity tables at schema version 12, with
 * DbConverter handling list columns and nine DAO accessors. The companion lazily builds one
 * instance from the application context. On that first build it marks the database as created if
 * its file already exists. The onCreate callback marks it when Room creates a fresh file.
 * Observers read that flag through getDatabaseCreated.
 */
package com.fennolor.am300.data.source.local

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fennolor.am300.data.db.*
import com.fennolor.am300.data.entity.OldAssessReport
import com.fennolor.am300.data.entity.OldRecommendCure
import com.fennolor.am300.data.source.CourseDao
import com.fennolor.am300.data.source.CourseGroupDao
import com.fennolor.am300.data.source.CourseImageDao
import com.fennolor.am300.data.source.DailyCheckDao
import com.fennolor.am300.data.source.MultiMediaRecordDao
import com.fennolor.am300.data.source.OldVersionDao
import com.fennolor.am300.data.source.PrescriptionDao
import com.fennolor.am300.data.source.RecommendStateDao
import com.fennolor.am300.data.source.RecordDao
import com.fennolor.am300.data.source.converter.DbConverter
import com.lib.common.BaseApplication

@Database(entities = [Course::class, CourseImage::class, MultiMediaRecord::class, DailyCheck::class, DailyCheckTotal::class,
    Prescription::class, PrescriptionOriginal::class, CourseGroup::class, CourseGroupOriginal::class, RecommendState::class,
    TreatRecord::class, TreatDetail::class, AssessRecord::class, LastResult::class, TreatEvaluation::class,
    OldAssessReport::class, OldRecommendCure::class],
    version = 12, exportSchema = true)
@TypeConverters(DbConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Starts with no value and is only ever posted true, so observers see nothing until one of the
     * two creation paths fires.
     */
    private val mIsDatabaseCreated = MutableLiveData<Boolean>()

    abstract fun courseDao(): CourseDao
    abstract fun multiMediaRecordDao(): MultiMediaRecordDao
    abstract fun courseImageDao(): CourseImageDao
    abstract fun dailyCheckDao(): DailyCheckDao
    abstract fun prescriptionDao(): PrescriptionDao
    abstract fun courseGroupDao(): CourseGroupDao
    abstract fun recommendStateDao(): RecommendStateDao
    abstract fun recordDao(): RecordDao
    abstract fun oldVersionDao(): OldVersionDao



    companion object {

        val instance: AppDatabase by lazy {
            buildDatabase(BaseApplication.getInstance()).apply {
                updateDatabaseCreated(BaseApplication.getInstance())
            }
        }

        /**
         * Kotlin already generates a getInstance() getter for the instance property, and the JVM
         * name instanceOf keeps this function's signature from clashing with it.
         */
        @JvmName("instanceOf") fun getInstance() = instance

        private const val DATABASE_NAME = "am300_database"

        internal fun buildDatabase(appContext: Context): AppDatabase {
            Log.d("AppDatabase", "create buildDatabase")
            return Room.databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        // Room calls this on the first open of a new file, which comes after
                        // build() returns, so instance is already set here.
                        instance.setDatabaseCreated()
                    }
                })
                .addMigrations(MigrateManager.MIGRATION_8_10, MigrateManager.MIGRATION_9_10,
                        MigrateManager.MIGRATION_10_11, MigrateManager.MIGRATION_11_12)
                .build()
        }
    }


    internal fun updateDatabaseCreated(context: Context) {
        // Only checks for the file on disk without opening the database, so an existing file is
        // flagged straight away.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated()
        }
    }

    internal fun setDatabaseCreated() {
        // postValue, unlike setValue, may be called off the main thread, and observers receive the
        // value on the main thread.
        mIsDatabaseCreated.postValue(true)
    }

    fun getDatabaseCreated(): LiveData<Boolean> {
        return mIsDatabaseCreated
    }
}
