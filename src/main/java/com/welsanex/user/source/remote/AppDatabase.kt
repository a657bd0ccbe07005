/*
 * Room database at schema version 4 holding six entity tables, all reached through one DAO. The
 * instance is built on first access to instance from the application context. A readiness flag is
 * set either when the database file already exists after build or when Room's onCreate callback
 * runs for a new file. Observers of getDatabaseCreated receive true in both cases. Registered
 * migrations carry an older file forward one version at a time up to 4.
 */
package com.welsanex.user.source.remote

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fennolor.am300.wxapi.WxDao
import com.lib.common.BaseApplication
import com.welsanex.module_common.db.SnInfo
import com.welsanex.user.db.AppConfig
import com.welsanex.user.db.HomeSetting
import com.welsanex.user.db.LinkService
import com.welsanex.user.entity.User
import com.welsanex.user.entity.WxInfo
import java.io.File

@Database(entities = [User::class, WxInfo::class, AppConfig::class, HomeSetting::class, LinkService::class, SnInfo::class], version = 4, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    /**
     * 获取dao
     */
    abstract fun wxDao(): WxDao

    companion object {
        private const val DATABASE_NAME = "lepu_user"//数据库名
        /**
         * Cache and DataRepository both reach the DAO through this property; Kotlin's default lazy
         * mode is synchronized, so concurrent first callers share one build.
         */
        val instance: AppDatabase by lazy {
            buildDatabase(BaseApplication.getInstance()).apply {
                updateDatabaseCreated(BaseApplication.getInstance())
            }
        }

        internal fun buildDatabase(appContext: Context): AppDatabase {
            Log.d("AppDatabase", "create buildDatabase")
            // Room opens an older file only through registered migrations, so a version 1 file is
            // carried through 2 and 3 to 4.
            val databaseBuilder = Room.databaseBuilder(appContext, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
                    .addCallback(object : RoomDatabase.Callback() {
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            // Runs only when the schema is created for the first time, the case
                            // where updateDatabaseCreated found no file and posted nothing.
                            instance.setDatabaseCreated()
                        }
                    }).addMigrations(MigrateManager.MIGRATION_1_2, MigrateManager.MIGRATION_2_3, MigrateManager.MIGRATION_3_4)

            return databaseBuilder.build()
        }
    }

    /**
     * 数据库是否被创建，和LiveData结合使用可以实现在数据库被创建之后再加载数据库
     */
    private val mIsDatabaseCreated = MutableLiveData<Boolean>()

    /*
    * 数据库创建或者更新后,保存数据库创建状态
    * */
    internal fun updateDatabaseCreated(context: Context) {
        // Only checks that the file exists, so a database kept from an earlier run counts as
        // created without waiting for onCreate, which does not run again for it.
        val databaseFile: File = context.getDatabasePath(AppDatabase.DATABASE_NAME)
        if (databaseFile.exists()) {
            setDatabaseCreated()
        }
    }

    internal fun setDatabaseCreated() {
        // postValue delivers the value on the main thread, so this can be called from the build
        // path or from Room's callback thread; observers may get it slightly later.
        mIsDatabaseCreated.postValue(true)
    }

    /**
     * Returned as read-only LiveData so only the two internal methods above can set the flag.
     */
    fun getDatabaseCreated(): LiveData<Boolean> {
        return mIsDatabaseCreated
    }
}
