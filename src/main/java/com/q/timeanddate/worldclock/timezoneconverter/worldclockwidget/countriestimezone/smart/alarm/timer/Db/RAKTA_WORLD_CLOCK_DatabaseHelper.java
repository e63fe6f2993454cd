package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.H.RAKTA_WORLD_CLOCK_Helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Serves a prebuilt SQLite file, wc.db, that is copied out of the assets instead of being created
 * by SQL.
 */
public class RAKTA_WORLD_CLOCK_DatabaseHelper extends SQLiteOpenHelper {
    private static String DBname = "wc.db";
    public String DB_PATH = null;
    public SQLiteDatabase database;
    public Context mycontext;

    public RAKTA_WORLD_CLOCK_DatabaseHelper(Context context) {
        super(context, DBname, null, 10);
        this.DB_PATH = context.getDatabasePath(DBname).getParent() + "/";
        this.mycontext = context;
    }

    /**
     * Checks only that the file exists, not what it contains.
     */
    private Boolean checkDatabase() {
        return new File(this.DB_PATH + DBname).exists();
    }

    // Copies the bundled database from the assets into the app's database folder
    private void copyDatabase() throws IOException {
        InputStream myinput = this.mycontext.getAssets().open(DBname);
        FileOutputStream myoutput = new FileOutputStream(this.DB_PATH + DBname);
        // Copies in 10-byte chunks until read returns -1 at end of stream.
        byte[] buffer = new byte[10];
        while (true) {
            int length = myinput.read(buffer);
            if (length <= 0) {
                myoutput.flush();
                myoutput.close();
                myinput.close();
                return;
            }
            myoutput.write(buffer, 0, length);
        }
    }

    /**
     * Also closes the database opened directly in openDatabase, which the base class does not
     * track.
     */
    @Override
    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    public void createDatabase() throws IOException {
        if (!checkDatabase()) {
            // Opening and then closing the database creates the databases folder and an empty
            // file, which the asset copy then overwrites. A failed copy removes the partial file,
            // so the next call copies again, and goes on to the caller.
            getReadableDatabase();
            close();
            try {
                copyDatabase();
            } catch (IOException e) {
                e.printStackTrace();
                new File(this.DB_PATH + DBname).delete();
                throw e;
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion > newVersion) {
            try {
                copyDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public Cursor query(Boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        // Requires openDatabase to have succeeded first. Otherwise database is null.
        return this.database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public void openDatabase() throws SQLException {
        try {
            // Opened read-write. On failure the error text is shown and database keeps its
            // previous value.
            this.database = SQLiteDatabase.openDatabase(this.DB_PATH + DBname, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (Exception err) {
            RAKTA_WORLD_CLOCK_Helper.show(this.mycontext, err.toString());
        }
    }

}
