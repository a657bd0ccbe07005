/*
 * Opens the greenDAO database once at process start and exposes the session objects through
 * getters. onCreate runs initDatabase, then, while the static debug flag is true, installs this
 * object as the default handler for uncaught exceptions; that handler starts CrashLogActivity and
 * exits the process. onTerminate closes the database that initDatabase opened.
 */
package com.fennolor.am300.application;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.fennolor.am300.model.MyDevOpenHelper;
import com.fennolor.am300.model.dao.DaoMaster;
import com.fennolor.am300.model.dao.DaoSession;
import com.fennolor.am300.ui.CrashLogActivity;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;

public class App extends Application implements Thread.UncaughtExceptionHandler {
	public static boolean debug = true;
	public static final String DB_NAME="am300_database";

	public static final String MAN_CODE="1";
	public static final String WOWAN_CODE="2";
	/**
	 * A mutable static shared across the app, starting as MAN_CODE.
	 */
	public static String mSexCode = MAN_CODE;

	public static final String NOT_UPLOAD="0";
	public static final String UPLOAD_SUCCESS="1";

	private DaoMaster.DevOpenHelper helper;
	private SQLiteDatabase db;
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private AsyncSession async;

	@Override
	public void onCreate() {
		super.onCreate();
		initDatabase();
		// debug is initialised to true, so unless it is changed before onCreate runs, the handler
		// is installed.
		if(debug == true) {
			// setup handler for uncaught exception
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if(db!=null){
			db.close();
		}
	}

	private void initDatabase(){
		// The chain must run in this order: the database feeds DaoMaster, which creates the
		// session, which starts the async session. The getters return null until this has run.
		db=new MyDevOpenHelper(this, DB_NAME, null).getWritableDatabase();
		
		daoMaster=new DaoMaster(db);

		daoSession = daoMaster.newSession();
		async=daoSession.startAsyncSession();
		// Passes true whatever the debug field holds, so SQL statements and their bound values are
		// always logged.
		setDBDebug(true);
	}
	/**
	 * 表操作对象
	 * @return
	 */
	public DaoSession getDaoSession() {
        return daoSession;
    }

	/**
	 * 异步操作对象
	 * @return
	 */
	public AsyncSession getAsyncSession(){
		return async;
	}

	/**
	 * 数据库
	 * @return
	 */
	public SQLiteDatabase getDb() {
		return db;
	}
	//这里在debug模式下可以看到sql语句
	public void setDBDebug(boolean debug){
		/* sql日志 */
		QueryBuilder.LOG_SQL=debug;
		/* sql语句里Selection的值 */
		QueryBuilder.LOG_VALUES=debug;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		CrashLogActivity.start(this, e);
		// Exits with status 1 right after starting the activity, for an uncaught exception on any
		// thread.
		System.exit(1);
	}

}
