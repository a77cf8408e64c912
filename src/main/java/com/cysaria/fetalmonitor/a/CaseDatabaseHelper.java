/*
 * Opens the database file "case_collections.db" at schema version 1 through the application
 * context, and creates the "cases" table on first open, with an autoincrement _id and eight text
 * columns whose names CaseDao reads and writes.
 */
package com.cysaria.fetalmonitor.a;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;

public class CaseDatabaseHelper extends SQLiteOpenHelper {
    public CaseDatabaseHelper() {
        super(FetalMonitorApplication.getInstance().getAppContext(),
                "case_collections.db",
                null,
                1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite does not enforce the varchar(20) lengths, so longer values are stored in full.
        db.execSQL("create table if not exists cases (" +
                "_id integer primary key autoincrement, " +
                "emrInstanceId varchar(20), " +
                "emrProcessId varchar(20), " +
                "humanName varchar(20), " +
                "humanSex varchar(20), " +
                "humanAge varchar(20), " +
                "processHospitalName varchar(20), " +
                "processUpdateTime varchar(20), " +
                "createTime varchar(20))");
    }

    /**
     * Does nothing on a version change, so raising the version number leaves the existing table as
     * it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
