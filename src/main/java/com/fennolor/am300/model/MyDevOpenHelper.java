package com.fennolor.am300.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fennolor.am300.model.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/** The app's greenDAO open helper: on a schema upgrade it keeps the stored rows and creates the tables that are new. */
public class MyDevOpenHelper extends DaoMaster.OpenHelper {

    public MyDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
