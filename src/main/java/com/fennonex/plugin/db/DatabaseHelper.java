/*
 * Creates the SQLite schema for the downloads, push and interval_time tables and chooses where the
 * database file lives. When external storage is available the file sits in its root directory, a
 * path other apps on the device can also open. Otherwise a bare file name is used, which
 * SQLiteOpenHelper places in the app's own database directory. Any version change drops all three
 * tables and recreates them empty.
 */
package com.fennonex.plugin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.fennonex.plugin.utils.Storage;

import java.io.File;
import java.io.IOException;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Changing this number triggers onUpgrade, which discards all stored data.
     */
    private static final int DATABASE_VERSION = 20161220;

    public DatabaseHelper(Context context) {
        super(context, getDataBasePath(), null, DATABASE_VERSION);
    }

    /**
     * Returns the absolute external path if the file already exists or is created here; if
     * creation throws, the bare name is kept, so the app-private database is opened instead.
     */
    static String getDataBasePath() {
        String path = "cc_crack_sdk.db";
        if (Storage.externalStorageAvailable()) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), path);
            System.out.println(file.getAbsoluteFile());
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    path = file.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                path = file.getAbsolutePath();
            }
        }
        return path;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Placeholders fill in order: the table name, download_url as text primary key, six more
        // text columns, current_bytes and total_bytes as bigint, then four integer columns.
        String sql = String.format("create table if not exists %s (" + "%s text primary key," +
                                           "%s text," + "%s text," + "%s text," + "%s " +
                                           "text,"+ "%s text," + "%s text," + "%s bigint,"
                                           + "%s bigint," + "%s integer," + "%s integer," + "%s integer," + "%s integer)",
                                   DBProvider.DOWNLOADS, "download_url", "icon_url", "package_name", "apk_name",
                                   "destination_path", "down_from", "push_id", "current_bytes", "total_bytes", "state",
                "try_count", "start_time", "completed_time");
        db.execSQL(sql);

        // Keyed by integer _id, with every column not null.
        sql = String.format("create table if not exists %s (" + "%s integer primary key," +
                                    "%s text not null,"+ "%s text not null," + "%s integer not null,"
                                    + "%s integer not null)",
                            DBProvider.PUSH, "_id","content", "pkg", "status", "time");
        db.execSQL(sql);

        // Has no key, so the one-row limit rests on DBIntervalTime inserting only when no row
        // exists.
        sql = String.format("create table if not exists %s (" + "%s integer not null," +
                                    "%s integer not null)",
                            DBProvider.INTERVAL_TIME, "show_time", "interval_time");
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {
        // Drops all tables whatever oldVersion and currentVersion are, losing every download and
        // push record, then rebuilds the schema.
        db.execSQL("drop table if exists " + DBProvider.DOWNLOADS);
        db.execSQL("drop table if exists " + DBProvider.PUSH);
        db.execSQL("drop table if exists " + DBProvider.INTERVAL_TIME);
        onCreate(db);
    }
}
