/*
 * Room database with the Course, CureReview and CourseImage tables at schema version 2. It is
 * built once, lazily, from the application context and upgrades version 1 files through
 * MigrateManager. A LiveData flag turns true either when the database file already exists on first
 * access or when Room's onCreate callback runs.
 */
package com.fennolor.am300a.db.local

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fennolor.am300a.db.CourseDao
import com.fennolor.am300a.db.CourseImageDao
import com.fennolor.am300a.db.CureReviewDao
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.lib.common.BaseApplication

/**
 *  数据库
 */
@Database(
    entities = [Course::class, CureReview::class, CourseImage::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Only ever posted true and has no initial value, so observers get nothing until the database
     * is known to exist.
     */
    private val mIsDatabaseCreated = MutableLiveData<Boolean>()
    abstract fun courseDao(): CourseDao
    abstract fun cureReviewDao(): CureReviewDao
    abstract fun courseImageDao(): CourseImageDao

    companion object {

        private const val DATABASE_NAME = "am300a.db"
        /**
         * The lazy block builds the database, then checks the file on disk. Room.build() does not
         * open the database, so onCreate runs later on first use, after instance is already set.
         */
        private val instance: AppDatabase by lazy {
            buildDatabase(BaseApplication.getInstance()).apply {
                updateDatabaseCreated(BaseApplication.getInstance())
            }
        }

        /**
         * Java callers see this as instanceOf().
         */
        @JvmName("instanceOf") fun getInstance() = instance


        internal fun buildDatabase(appContext: Context): AppDatabase {
            Log.d("AppDatabase", "create buildDatabase")
            return Room.databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        // Marks the database as created when Room builds the tables for a new
                        // file.
                        instance.setDatabaseCreated()
                    }
                })
                .addMigrations(MigrateManager.MIGRATION_1_2)
                .build()
        }
    }

    internal fun updateDatabaseCreated(context: Context) {
        // A file left by an earlier run marks the database as created at once, because onCreate
        // will not fire for it.
        if (context.getDatabasePath(DATABASE_NAME).exists())
            setDatabaseCreated()
    }

    internal fun setDatabaseCreated() {
        // postValue allows calls from background threads, such as Room's callback thread.
        mIsDatabaseCreated.postValue(true)
    }

    fun getDatabaseCreated(): LiveData<Boolean> {
        return mIsDatabaseCreated
    }
}
