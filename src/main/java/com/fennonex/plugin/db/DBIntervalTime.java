/*
 * Keeps an interval_time table that holds one interval and the last show time in a single row.
 * replaceIntervalTime reads first and inserts only when no row exists, which keeps the table at
 * one row as long as writes go through this class. Updates have no WHERE clause and so change
 * every row.
 */
package com.fennonex.plugin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fennonex.plugin.bean.IntervalTimeBean;

public class DBIntervalTime {

    /**
     * When no row exists, showTime keeps the -1 default from IntervalTimeBean and a row is
     * inserted with show_time 0; the returned bean still reports -1 in that case.
     */
    public static IntervalTimeBean replaceIntervalTime(Context context, long time) {
        IntervalTimeBean bean = getIntervalTime(context);
        bean.intervalTime = time;
        if (bean.showTime == -1) {
            insertIntervalTimeBean(context, time);
        } else {
            updateIntervalTimeBean(context, time);
        }
        return bean;
    }

    public static IntervalTimeBean getIntervalTime(Context context) {
        Cursor cursor = DBProvider.query(context, DBProvider.INTERVAL_TIME, null, null, null, null);
        IntervalTimeBean bean = new IntervalTimeBean();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                bean.showTime = DBProvider.getColumnLong(cursor, "show_time");
                bean.intervalTime = DBProvider.getColumnLong(cursor, "interval_time");
            }
            cursor.close();
        }
        return bean;
    }

    /**
     * Does nothing until replaceIntervalTime has created the row, because an update with no rows
     * changes none.
     */
    public static void updateShowTime(Context context, long showTime) {
        ContentValues values = new ContentValues();
        values.put("show_time", showTime);
        DBProvider.update(context, DBProvider.INTERVAL_TIME, values, null, null);
    }

    private static void updateIntervalTimeBean(Context context, long time){
        ContentValues values = new ContentValues();
        values.put("interval_time", time);
        DBProvider.update(context, DBProvider.INTERVAL_TIME, values, null, null);
    }

    /**
     * show_time starts at 0 because the column is declared not null.
     */
    private static void insertIntervalTimeBean(Context context, long intervalTime){
        ContentValues values = new ContentValues();
        values.put("interval_time", intervalTime);
        values.put("show_time", 0);
        DBProvider.insert(context, DBProvider.INTERVAL_TIME, values);
    }
}
