/*
 * Stores pushed AppBean records in the push table as their JSON text keyed by pushId, with package
 * id, status and time in separate columns for filtering and sorting. Reads rebuild beans by
 * re-parsing the content column, so only JSON fields come back. time is never restored, and status
 * only in hasCrackGameById. The update methods move status between AppBean's STATUS_ constants.
 */
package com.fennonex.plugin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fennonex.plugin.bean.AppBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DBPush {

    /**
     * Returns the newest STATUS_SHOW record by time, or null when there is none or its content
     * fails to parse.
     */
    public static AppBean getCrackGame(Context context) {
        Cursor cursor = DBProvider.query(context, DBProvider.PUSH, null, "status = ?", new
                String[] {String.valueOf(AppBean.STATUS_SHOW)}, "time DESC ");
        AppBean appBean = null;
        if (cursor != null) {
            try {
                if(cursor.moveToFirst()) {
                    appBean = new AppBean(new JSONObject(DBProvider.getColumnStr(cursor, "content")));
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appBean;
    }

    /**
     * True when the table has any row, whatever its status.
     */
    public static boolean hasCrackGame(Context context) {
        Cursor cursor = DBProvider.query(context, DBProvider.PUSH, null, null, null, null);
        boolean hasCrackGame = false;
        if (cursor != null) {
            hasCrackGame = cursor.moveToFirst();
            cursor.close();
        }
        return hasCrackGame;
    }

    /**
     * Returns the record with the given _id, including its stored status, or null.
     */
    public static AppBean hasCrackGameById(Context context, String id) {
        Cursor cursor = DBProvider.query(context, DBProvider.PUSH, null, "_id = ? ", new String[] {id}, null);
        AppBean appBean = null;
        if (cursor != null) {
            try {
                if(cursor.moveToFirst()) {
                    appBean = new AppBean(new JSONObject(DBProvider.getColumnStr(cursor, "content")));
                    appBean.status = DBProvider.getColumnInt(cursor, "status");
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appBean;
    }

    /**
     * _id is an integer primary key, so pushId must be integer text, and a repeated pushId makes
     * the insert fail while the existing row stays as it was.
     */
    public static void insertCrackGame(Context context, AppBean bean) {
        ContentValues values = new ContentValues();
        values.put("_id", bean.pushId);
        values.put("content", bean.content);
        values.put("pkg", bean.packageId);
        values.put("status", bean.status);
        values.put("time", bean.time);
        DBProvider.insert(context, DBProvider.PUSH, values);
    }

    /**
     * Moves every STATUS_SHOW_END record back to STATUS_SHOW so getCrackGame can pick it again.
     */
    public static void updateCrackGame(Context context) {
        ContentValues values = new ContentValues();
        values.put("status", AppBean.STATUS_SHOW);
        DBProvider.update(context, DBProvider.PUSH, values, "status = ? ", new String[] {String.valueOf(AppBean.STATUS_SHOW_END)});
    }

    public static void updateCrackGameById(Context context, String id, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        DBProvider.update(context, DBProvider.PUSH, values, "_id = ? ", new String[] {id});
    }

    /**
     * Matches the pkg column, which insertCrackGame fills from packageId, not packageName.
     */
    public static void updateCrackGameByPkg(Context context, String pkg, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        DBProvider.update(context, DBProvider.PUSH, values, "pkg = ? ", new String[] {pkg});
    }

    /**
     * limit is joined into the sort text, giving "ORDER BY time DESC limit N offset 0"; with limit
     * 3 at most the three newest rows come back. Rows whose content fails to parse are skipped, so
     * the list can be shorter.
     */
    public static List<AppBean> getAppBeanLimit(Context context, int limit) {
        List<AppBean> beanList = new ArrayList<>();
        Cursor cursor = DBProvider.query(context, DBProvider.PUSH, null, null, null, "time DESC limit " + limit + " offset 0 ");
        if (cursor != null) {
            for (int i = 0; i < cursor.getCount(); i++) {
                try {
                    cursor.moveToPosition(i);
                    beanList.add(new AppBean(new JSONObject(DBProvider.getColumnStr(cursor, "content"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        return beanList;
    }

    /**
     * Removes every row of the push table.
     */
    public static void deleteCrackGame(Context context) {
        DBProvider.delete(context, DBProvider.PUSH, null, null);
    }
}
