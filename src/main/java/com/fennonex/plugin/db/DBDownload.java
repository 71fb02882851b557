/*
 * Static helpers that map DownloadFileBean objects to and from rows of the downloads table through
 * DBProvider. Rows are keyed by download_url, which updates and deletes match on. Each row records
 * in down_from the package name of the app that inserted it, and several methods filter or rewrite
 * by that column. Lookups return an empty DownloadFileBean rather than null when nothing matches,
 * so callers must check its fields. All reads go through cursorDownloadBean.
 */
package com.fennonex.plugin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fennonex.plugin.network.download.DownloadFileBean;
import com.fennonex.plugin.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class DBDownload {

    /**
     * Returns the first row whose download_url matches, or a fresh empty DownloadFileBean when the
     * cursor is null or has no rows.
     */
    public static DownloadFileBean hasDownloadByUrl(Context context, String url) {
        Cursor cursor = DBProvider.query(context, DBProvider.DOWNLOADS, null, "download_url = ? ", new
                String[] {url}, null);
        DownloadFileBean bean = new DownloadFileBean();
        if(cursor != null) {
            if(cursor.moveToFirst()) {
                bean = cursorDownloadBean(cursor);
            }
            cursor.close();
        }
        return bean;
    }

    /**
     * Like hasDownloadByUrl but matches package_name; if several rows share a package, only the
     * first one the cursor returns is used.
     */
    public static DownloadFileBean hasDownloadByPkg(Context context, String pkg) {
        Logger.i(context);
        Cursor cursor = DBProvider.query(context, DBProvider.DOWNLOADS, null, "package_name = ? ", new String[] {pkg}, null);
        DownloadFileBean bean = new DownloadFileBean();
        if(cursor != null) {
            if(cursor.moveToFirst()) {
                bean = cursorDownloadBean(cursor);
            }
            cursor.close();
        }
        return bean;
    }

    /**
     * Rewrites down_from from pkgName to this app's package name on every matching row, so those
     * rows then count as this app's own in getDownloadListByPauseThisPkg.
     */
    public static void updateDownloadFrom(Context context, String pkgName) {
        ContentValues values = new ContentValues();
        values.put("down_from", context.getPackageName());
        DBProvider.update(context, DBProvider.DOWNLOADS, values, "down_from = ? ", new String[] {pkgName});
    }

    /**
     * Sets state 4 on every row whose down_from is pkgName.
     */
    public static void updateDownloadStatusByFrom(Context context, String pkgName) {
        ContentValues values = new ContentValues();
        values.put("state", 4);
        DBProvider.update(context, DBProvider.DOWNLOADS, values, "down_from = ? ", new String[] {pkgName});
    }

    /**
     * Sets state 5 on that package's rows, which getDownloadListByPauseThisPkg then leaves out.
     */
    public static void updateDownloadStatusByPkg(Context context, String pkgName) {
        ContentValues values = new ContentValues();
        values.put("state", 5);
        DBProvider.update(context, DBProvider.DOWNLOADS, values, "package_name = ? ", new String[] {pkgName});
    }

    /**
     * Writes progress and file details back to the row with the bean's url; package_name, push_id,
     * down_from and both times keep their inserted values, and nothing is written if no row
     * matches.
     */
    public static void updateDownload(Context context, DownloadFileBean bean) {
        ContentValues values = new ContentValues();
        values.put("current_bytes", bean.currentBytes);
        values.put("state", bean.state);
        values.put("icon_url", bean.iconUrl);
        values.put("apk_name", bean.apkName);
        values.put("total_bytes", bean.totalBytes);
        values.put("destination_path", bean.savePath);
        values.put("try_count", bean.tryCount);
        DBProvider.update(context, DBProvider.DOWNLOADS, values, "download_url = ? ", new String[] {bean.url});
    }

    /**
     * Stamps the new row with this app's package as down_from, the current time as start_time and
     * 0 as completed_time. download_url is the primary key, so a second insert for the same url
     * fails inside SQLiteDatabase.insert instead of replacing the row.
     */
    public static void insertDownload(Context context, DownloadFileBean bean) {
        ContentValues values = new ContentValues();
        values.put("download_url", bean.url);
        values.put("icon_url", bean.iconUrl);
        values.put("package_name", bean.pkgName);
        values.put("apk_name", bean.apkName);
        values.put("destination_path", bean.savePath);
        values.put("current_bytes", bean.currentBytes);
        values.put("total_bytes", bean.totalBytes);
        values.put("state", bean.state);
        values.put("try_count", bean.tryCount);
        values.put("push_id", bean.pushId);
        values.put("down_from", context.getPackageName());
        values.put("start_time", System.currentTimeMillis());
        values.put("completed_time", 0);
        DBProvider.insert(context, DBProvider.DOWNLOADS, values);
    }

    public static void deleteDownload(Context context, String url) {
        DBProvider.delete(context, DBProvider.DOWNLOADS, "download_url = ? ", new String[] {url});
    }

    /**
     * Returns one row per down_from value among rows started by other apps; SQLite chooses which
     * row of each group comes back.
     */
    public static List<DownloadFileBean> getDownloadFileBeanList(Context context) {
        List<DownloadFileBean> beanList = new ArrayList<>();
        // The selection closes the WHERE clause early to append a GROUP BY on down_from
        Cursor cursor = DBProvider.query(context, DBProvider.DOWNLOADS, null, "down_from != ? ) GROUP by (down_from",
                              new String[] { context.getPackageName()}, null);
        if (cursor != null) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                beanList.add(cursorDownloadBean(cursor));
            }
            cursor.close();
        }
        return beanList;
    }

    /**
     * Returns this app's own rows whose state is neither STATE_DOWNLOADED nor 5.
     */
    public static List<DownloadFileBean> getDownloadListByPauseThisPkg(Context context) {
        List<DownloadFileBean> beanList = new ArrayList<>();
        Cursor cursor = DBProvider.query(context, DBProvider.DOWNLOADS, null, "down_from = ? and state != ? and state != ? ",
                              new String[] { context.getPackageName(), String.valueOf
                                      (DownloadFileBean.STATE_DOWNLOADED), String.valueOf
                                      (5) }, null);
        if (cursor != null) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                beanList.add(cursorDownloadBean(cursor));
            }
            cursor.close();
        }
        return beanList;
    }

    /**
     * Builds a bean from the cursor's current row; DBProvider's getters give null for text and -1
     * for numbers when a column is missing, so callers can receive those values.
     */
    private static DownloadFileBean cursorDownloadBean(Cursor cursor) {
        DownloadFileBean bean = new DownloadFileBean();
        bean.url = DBProvider.getColumnStr(cursor, "download_url");
        bean.iconUrl = DBProvider.getColumnStr(cursor, "icon_url");
        bean.savePath = DBProvider.getColumnStr(cursor, "destination_path");
        bean.pkgName = DBProvider.getColumnStr(cursor, "package_name");
        bean.apkName = DBProvider.getColumnStr(cursor, "apk_name");
        bean.currentBytes = DBProvider.getColumnLong(cursor, "current_bytes");
        bean.totalBytes = DBProvider.getColumnLong(cursor, "total_bytes");
        bean.startTime = DBProvider.getColumnLong(cursor, "start_time");
        bean.downFrom = DBProvider.getColumnStr(cursor, "down_from");
        bean.completeTime = DBProvider.getColumnLong(cursor, "completed_time");
        bean.state = DBProvider.getColumnInt(cursor, "state");
        bean.pushId = DBProvider.getColumnStr(cursor, "push_id");
        bean.tryCount = DBProvider.getColumnInt(cursor, "try_count");
        return bean;
    }

}
