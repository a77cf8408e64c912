/*
 * Opens "terminology_templates.db" at schema version 1 and creates two tables with the same
 * layout, one for fetal-heart analysis templates and one for handling suggestions; these are the
 * only two names TemplateDao accepts.
 */
package com.cysaria.fetalmonitor.a;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cysaria.fetalmonitor.application.FetalMonitorApplication;

//描述: 用于构建数据表
public class TemplateDatabaseHelper extends SQLiteOpenHelper {

    public TemplateDatabaseHelper() {
        super(FetalMonitorApplication.getInstance().getApplicationContext(),
                "terminology_templates.db",
                null,
                1);
    }

    /**
     * Both tables are created in this single first-open callback, and "if not exists" leaves an
     * existing table untouched.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //1. 创建胎心状态分析表
        db.execSQL("create table if not exists diagnose_analysis (" +
                "_id integer primary key autoincrement, " +
                "classId varchar(20), " +
                "class varchar(20), " +
                "text varchar(20))");
        //2. 创建处理建议表
        db.execSQL("create table if not exists diagnose_propose (" +
                "_id integer primary key autoincrement, " +
                "classId varchar(20), " +
                "class varchar(20), " +
                "text varchar(20))");
    }

    /**
     * Empty, so a version change leaves both tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
