/*
 * Wraps one process-wide SQLiteOpenHelper and exposes table-level query, insert, update, delete
 * and bulk replace, plus cursor getters that swallow errors. The helper is built lazily on first
 * use from the application context, so any Context may be passed. Each call then opens the
 * readable or writable database from that shared helper.
 */
package com.fennonex.plugin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

public class DBProvider {

    protected static final String DOWNLOADS = "downloads";
    protected static final String PUSH = "push";
    protected static final String INTERVAL_TIME = "interval_time";

    /**
     * Created once under the class lock in getOpenHelper and shared by every caller.
     */
    private static SQLiteOpenHelper mOpenHelper;

    private static synchronized SQLiteOpenHelper getOpenHelper(Context context) {
        if (mOpenHelper == null) {
            mOpenHelper = new DatabaseHelper(context.getApplicationContext());
        }
        return mOpenHelper;
    }

    public static int delete(Context context, String tableName, String where, String[] whereArgs) {
        SQLiteDatabase database = getOpenHelper(context).getWritableDatabase();
        return database.delete(tableName, where, whereArgs);
    }

    /**
     * Copies the values so the caller's object is left unchanged. The second argument to insert is
     * SQLite's nullColumnHack, which matters only when values is empty. The returned row id is
     * discarded, so a failed insert goes unreported.
     */
    public static void insert(Context context, String tableName, ContentValues initialValues) {
        ContentValues values;
        if (initialValues != null) {
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }
        SQLiteDatabase db = getOpenHelper(context).getWritableDatabase();
        db.insert(tableName, "reserve", values);
    }

    /**
     * groupBy and having are always null, and sort is passed as the ORDER BY text, which DBPush
     * extends with a LIMIT. The caller owns the returned cursor and must close it.
     */
    public static Cursor query(Context context, String tabName, String[] projectionIn, String selection,
                               String[] selectionArgs, String sort) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String groupBy = null;
        String having = null;

        qb.setTables(tabName);
        final SQLiteDatabase db = getOpenHelper(context).getReadableDatabase();
        return qb.query(db, projectionIn, selection, selectionArgs, groupBy, having, sort);
    }

    public static int update(Context context, String tabName, ContentValues values, String where, String[]
            whereArgs) {
        SQLiteDatabase database = getOpenHelper(context).getWritableDatabase();
        return database.update(tabName, values, where, whereArgs);
    }

    /**
     * Replaces rows one by one inside one transaction, so if any call throws, none of them are
     * committed. Returns the array length, not the count of rows written.
     */
    public static int bulkInsert(Context context, String tabName, ContentValues[] values) {
        SQLiteDatabase db = getOpenHelper(context).getWritableDatabase();
        db.beginTransaction();
        try {
            int numValues = values.length;
            for (int i = 0; i < numValues; i++) {
                db.replace(tabName, null, values[i]);
            }
            db.setTransactionSuccessful();
            return numValues;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * For an unknown column getColumnIndex returns -1 and the getter then throws; the exception is
     * caught, so this returns null. The int and long versions return -1 the same way, which can't
     * be told apart from a stored -1.
     */
    public static String getColumnStr(Cursor cursor, String columnName) {
        String res = null;
        try {
            res = cursor.getString(cursor.getColumnIndex(columnName));
        } catch (Exception ignored) {
        }
        return res;
    }

    public static int getColumnInt(Cursor cursor, String columnName) {
        int res = -1;
        try {
            res = cursor.getInt(cursor.getColumnIndex(columnName));
        } catch (Exception ignored) {
        }
        return res;
    }

    public static long getColumnLong(Cursor cursor, String columnName) {
        long res = -1;
        try {
            res = cursor.getLong(cursor.getColumnIndex(columnName));
        } catch (Exception ignored) {
        }
        return res;
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
