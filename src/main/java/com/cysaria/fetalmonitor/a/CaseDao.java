/*
 * Stores and reads favourited case records (EmrInstanceBO) in the "cases" table of a local SQLite
 * database. Each static method gets the one shared CaseDatabaseHelper through getHelper, opens a
 * database handle, runs a single query, insert or delete, then closes the cursor and database
 * before returning. save and delete return false for a null argument. Otherwise save reports
 * whether the insert succeeded, delete whether any row with the instance id was removed, and
 * exists whether any row holds that id. loadAll maps each row's eight text columns back onto a
 * fresh EmrInstanceBO.
 */
package com.cysaria.fetalmonitor.a;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cysaria.ksoap.client.fem.entity.EmrInstanceBO;

import java.util.ArrayList;
import java.util.List;

public class CaseDao {
    /**
     * Created on the first getHelper call and reused by every method for the life of the process.
     */
    private static CaseDatabaseHelper dbHelper;

    /**
     * 获取所有收藏病例
     * @return 结果病例列表
     */
    public static List<EmrInstanceBO> loadAll() {
        List<EmrInstanceBO> emrs = new ArrayList<EmrInstanceBO>();

        //1. 获取列表
        CaseDatabaseHelper helper = getHelper();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Reads every column of every row, with no selection and no ordering, so the list follows
        // the table's storage order.
        Cursor cursor = db.query("cases", null, null, null, null, null, null);

        //2. 判断是否读取成功
        if (cursor != null && cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                // Column names differ from the bean's property names (for example humanName feeds
                // setHumanRealName and createTime feeds setProcessCreateTimeString), so this
                // mapping must stay in step with the keys written by save.
                String id = cursor.getString(cursor.getColumnIndex("emrInstanceId"));
                String processId = cursor.getString(cursor.getColumnIndex("emrProcessId"));
                String humanRealName = cursor.getString(cursor.getColumnIndex("humanName"));
                String humanSex = cursor.getString(cursor.getColumnIndex("humanSex"));
                String humanAge = cursor.getString(cursor.getColumnIndex("humanAge"));
                String infoHospitalName = cursor.getString(cursor.getColumnIndex("processHospitalName"));
                String processUpdateTimeString = cursor.getString(cursor.getColumnIndex("processUpdateTime"));
                String processCreateTimeString = cursor.getString(cursor.getColumnIndex("createTime"));

                EmrInstanceBO emrInstance = new EmrInstanceBO();
                emrInstance.setId(id);
                emrInstance.setProcessId(processId);
                emrInstance.setHumanRealName(humanRealName);
                emrInstance.setHumanSex(humanSex);
                emrInstance.setHumanAge(humanAge);
                emrInstance.setInfoHospitalName(infoHospitalName);
                emrInstance.setProcessUpdateTimeString(processUpdateTimeString);
                emrInstance.setProcessCreateTimeString(processCreateTimeString);

                emrs.add(emrInstance);
            }
        }

        //3. 释放资源
        assert cursor != null;
        cursor.close();
        // The handle is closed after each call; the next call reopens one through the same helper.
        db.close();

        //4. 返回结果
        return emrs;
    }

    /**
     * 保存收藏
     * @param emrInstance 诊断病例
     * @return 存储结果
     */
    public static boolean save(EmrInstanceBO emrInstance) {

        if (emrInstance != null) {
            boolean result = false;

            //1. 设置数据库资源
            CaseDatabaseHelper helper = getHelper();
            SQLiteDatabase db = helper.getWritableDatabase();

            String id = emrInstance.getId();
            String processId = emrInstance.getProcessId();
            String humanRealName = emrInstance.getHumanRealName();
            String humanSex = emrInstance.getHumanSex();
            String humanAge = emrInstance.getHumanAge();
            String infoHospitalName = emrInstance.getInfoHospitalName();
            String processUpdateTimeString = emrInstance.getProcessUpdateTimeString();
            String processCreateTimeString = emrInstance.getProcessCreateTimeString();

            //2. 构建新数据
            ContentValues values = new ContentValues();
            // These keys must match the column names created in CaseDatabaseHelper and read back
            // in loadAll.
            values.put("emrInstanceId", id);
            values.put("emrProcessId", processId);
            values.put("humanName", humanRealName);
            values.put("humanSex", humanSex);
            values.put("humanAge", humanAge);
            values.put("processHospitalName", infoHospitalName);
            values.put("processUpdateTime", processUpdateTimeString);
            values.put("createTime", processCreateTimeString);


            //3. 插入
            if (db.insert("cases",
                    "_id",
                    values) == -1) {
                // insert returns -1 when the row could not be written and the new row id
                // otherwise. The "_id" argument only matters for an empty ContentValues, which
                // never happens here because all eight keys are always put. save does not look for
                // an existing row with the same id, so saving one case twice stores two rows;
                // exists can be called first to avoid that.
                result = false;
                db.close();
            } else {
                result = true;
                db.close();
            }
            return result;
        }
        return false;
    }

    /**
     * Double-checked lazy creation: the unsynchronized test skips the lock once the helper exists,
     * and the second test inside the class lock stops two threads from each building a helper.
     */
    private static CaseDatabaseHelper getHelper() {
        if (dbHelper == null) {
            synchronized (CaseDao.class) {
                if (dbHelper == null) {
                    dbHelper = new CaseDatabaseHelper();
                }
            }
        }
        return dbHelper;
    }

    /**
     * 删除一个收藏
     * @param emrInstance 待删除的收藏
     * @return 删除结果
     */
    public static boolean delete(EmrInstanceBO emrInstance) {
        if (emrInstance != null) {
            boolean result = false;

            //1. 获取资源
            CaseDatabaseHelper helper = getHelper();
            SQLiteDatabase db = helper.getWritableDatabase();

            //2. 删除
            int count = db.delete("cases", "emrInstanceId = ?", new String[] {emrInstance.getId()});
            if (count <= 0) {
                result = false;
                db.close();
            } else {
                result = true;
                db.close();
            }

            return result;
        }
        return false;
    }

    public static boolean exists(EmrInstanceBO emrInstance) {
        CaseDatabaseHelper helper = getHelper();
        SQLiteDatabase db = helper.getReadableDatabase();

        // emrInstance is dereferenced without a null check here, so callers must pass a non-null
        // instance.
        Cursor cursor = db.query("cases", null, "emrInstanceId = ?", new String[] {emrInstance.getId()}, null, null, null);
        final boolean result;

        if (cursor.getCount() > 0) {
            result = true;
            cursor.close();
            db.close();
        } else {
            result = false;
            cursor.close();
            db.close();
        }

        return result;
    }
}
