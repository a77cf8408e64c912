/*
 * Reads and edits phrase templates kept in two tables, diagnose_analysis and diagnose_propose, of
 * the template database. Every public method first checks the table name with isValidTable. An
 * invalid name yields an empty list or false without touching the database, so only those two
 * names ever reach the query's table argument. Each call gets the lazily created
 * TemplateDatabaseHelper, opens a handle, performs one operation and closes it. Rows hold an _id,
 * a numeric class id, a class name and the template text, which map onto TemplateBean.
 */
package com.cysaria.fetalmonitor.a;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.cysaria.fetalmonitor.bean.TemplateBean;

import java.util.ArrayList;
import java.util.List;

//描述: 用于处理对模板数据表的所有操作
public class TemplateDao {
    /**
     * Built on the first getHelper call and reused by every later call.
     */
    private static TemplateDatabaseHelper dbHelper;

    private static SQLiteOpenHelper getHelper() {
        if (dbHelper == null) {
            dbHelper = new TemplateDatabaseHelper();
        }
        return dbHelper;
    }

    public static List<TemplateBean> loadTemplates(String table) {
        List<TemplateBean> templates = new ArrayList<TemplateBean>();

        //1. 检查表名是否合法
        if (isValidTable(table)) {

            //2. 获得资源
            SQLiteOpenHelper helper = getHelper();

            if (helper != null) {
                SQLiteDatabase db = helper.getReadableDatabase();
                // All rows and columns, in storage order; grouping by class is left to the caller.
                Cursor cursor = db.query(table, null ,null, null, null, null, null);

                //3. 构建结果
                if (cursor != null && cursor.getCount() != 0) {
                    while (cursor.moveToNext()) {
                        // The autoincrement _id is kept as a string because delete and update pass
                        // bean.getId() straight into their "_id = ?" arguments.
                        String id = cursor.getString(cursor.getColumnIndex("_id"));
                        // classId is read as a long; TemplateAdapter uses this value as the header
                        // id that groups rows.
                        long clazzId = cursor.getLong(cursor.getColumnIndex("classId"));
                        String clazz = cursor.getString(cursor.getColumnIndex("class"));
                        String template = cursor.getString(cursor.getColumnIndex("text"));
                        TemplateBean bean = new TemplateBean();
                        bean.setId(id);
                        bean.setClazzId(clazzId);
                        bean.setClazz(clazz);
                        bean.setTemplate(template);
                        // Every template loaded from the local tables is marked as handleable.
                        bean.setCanHandle(true);
                        templates.add(bean);
                    }
                }

                //4. 释放资源
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                db.close();
            }
        }
        return templates;
    }

    public static boolean insert(String table, TemplateBean bean) {

        boolean result = false;

        //1. 检查表名是否合法
        if (isValidTable(table)) {

            //2. 获得资源
            SQLiteOpenHelper helper = getHelper();

            if (helper != null) {
                SQLiteDatabase db = helper.getWritableDatabase();

                //3. 构建值
                ContentValues values = new ContentValues();
                // The bean's id is not written, so SQLite assigns a new _id through autoincrement.
                values.put("classId", bean.getClazzId());
                values.put("class", bean.getClazz());
                values.put("text", bean.getTemplate());

                //4. 插入值
                if (db.insert(table, "text", values) == -1) {
                    result = false;
                    db.close();
                } else {
                    result = true;
                    db.close();
                }
            }
        }
        return result;
    }

    public static List<String> loadCategories(String table) {
        List<String> categories = new ArrayList<String>();

        // 1. 检查表名是否合法
        if (isValidTable(table)) {

            //2. 获取资源
            SQLiteOpenHelper helper = getHelper();

            if (helper != null) {
                SQLiteDatabase db = helper.getReadableDatabase();
                // Only the class column is fetched, ordered by classId ascending, so categories
                // appear in class-id order.
                Cursor cursor = db.query(table, new String[] {"class"}, null, null, null, null, "classId asc");

                //3. 构建结果
                if (cursor != null && cursor.getCount() != 0) {
                    while (cursor.moveToNext()) {
                        String category = cursor.getString(cursor.getColumnIndex("class"));
                        // Keeps the first occurrence of each name. For example, rows (2,"B"),
                        // (1,"A"), (1,"A") come back sorted as A, A, B and yield ["A", "B"].
                        if (!categories.contains(category)) {
                            categories.add(category);
                        }
                    }
                }

                //4. 释放资源
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                db.close();
            }
        }
        return categories;
    }

    public static boolean delete(String table, TemplateBean bean) {
        boolean result = false;

        // 1. 检查表名是否合法
        if (isValidTable(table)) {

            //2. 获取资源
            SQLiteOpenHelper helper = getHelper();

            if (helper != null) {
                SQLiteDatabase db = helper.getWritableDatabase();

                //3. 删除
                int count = db.delete(table, "_id = ?", new String[] {bean.getId()});
                if (count <= 0) {
                    result = false;
                    db.close();
                } else {
                    result = true;
                    db.close();
                }
            }
        }
        return result;
    }

    /**
     * The comparison ignores case, so "DIAGNOSE_PROPOSE" is accepted; SQLite table names are
     * case-insensitive as well. Null and empty names fail the isEmpty test first.
     */
    private static boolean isValidTable(String table) {
        return !TextUtils.isEmpty(table) && (
                table.equalsIgnoreCase("diagnose_analysis") ||
                        table.equalsIgnoreCase("diagnose_propose"));
    }

    public static boolean update(String table, TemplateBean bean) {

        //1. 检查表名有效性
        boolean result = false;

        if (isValidTable(table)) {

            //2. 获取资源
            SQLiteOpenHelper helper = getHelper();

            if (helper != null) {
                SQLiteDatabase db = helper.getWritableDatabase();

                //3. 构建值
                ContentValues values = new ContentValues();
                values.put("classId", bean.getClazzId());
                values.put("class", bean.getClazz());
                values.put("text", bean.getTemplate());

                //4. 更新
                int count = db.update(table, values, "_id = ?", new String[] {bean.getId()});
                if (count <= 0) {
                    result = false;
                    db.close();
                } else {
                    result = true;
                    db.close();
                }
            }
        }
        return result;
    }

}
