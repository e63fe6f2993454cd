/*
 * Keeps two SQLite tables in one database. One holds notes with their text, theme, text colour,
 * text style and save time. The other holds time entries with a title, date, start and end. Each
 * read or write method opens the database, runs one insert, query, update or delete, and closes it
 * again, so callers hold no connection between calls. Time entries come back as SubBeen objects,
 * while notes are only written, updated and deleted here.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class NotesDB extends SQLiteOpenHelper {
    /**
     * These are the table and column names for the notes table, used both in the CREATE statement
     * and as ContentValues keys. On an installed database a rename also needs a version bump,
     * because onCreate only runs when the file is first made.
     */
    private static String DB_NAME = "TimePlannerClock";
    private static String TABLE_NAME = "NoteTBL";
    private static String COL_ID = "NotesID";
    private static String COL_Note = "NotesText";
    private static String COL_THEME = "NotesTheme";
    private static String COL_TIME = "NotesTime";
    private static String TextColor = "TextColor";
    private static String TextStyle = "TextStyle";

    /**
     * These are the names for the time-entry table; getAll reads its columns back in the order Id,
     * Title, MainDate, StartTime, EndTime.
     */
    private static String Main_Table= "TimePlanner";
    private static String Id = "ID";
    private static String Title = "Title";
    private static String MainDate= "MainDate";
    private static String StartTime = "StartTime";
    private static String EndTime = "EndTime";



    /**
     * Opens or creates the database named by DB_NAME at schema version 1. No tables exist until
     * the first getWritableDatabase or getReadableDatabase call runs onCreate.
     */
    public NotesDB(@Nullable Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Both tables use AUTOINCREMENT keys, so ids of deleted rows are not handed out again.
        String out= "CREATE TABLE " + TABLE_NAME +"("+
                COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+
                COL_Note + " TEXT,"+
                COL_THEME + " INTEGER,"+
                TextColor +" INTEGER,"+
                TextStyle + " INTEGER,"+
                COL_TIME + " TEXT)";
        sqLiteDatabase.execSQL(out);

        String out2= "CREATE TABLE " + Main_Table +"("+
                Id + " INTEGER PRIMARY KEY AUTOINCREMENT,"+
                Title + " TEXT,"+
                MainDate + " TEXT,"+
                StartTime +" TEXT,"+
                EndTime + " TEXT)";
        sqLiteDatabase.execSQL(out2);

    }

    /**
     * Any version change discards every stored note and time entry.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+Main_Table);
        onCreate(sqLiteDatabase);
    }
    /**
     * Stamps the note with the current epoch milliseconds as text and returns the new row id cast
     * to int, or -1 if the insert fails.
     */
    public int addNewNote(String Notes,int theme,int Textcolor,int TextStyle){
        String date= String.valueOf(System.currentTimeMillis());
        SQLiteDatabase db= this.getWritableDatabase();
        ContentValues values= new ContentValues();
        values.put(COL_Note,Notes);
        values.put(COL_TIME,date);
        values.put(COL_THEME,theme);
        values.put(NotesDB.TextColor,Textcolor);
        values.put(NotesDB.TextStyle,TextStyle);
        int id= (int) db.insert(TABLE_NAME,null,values);
        db.close();
        return id;
    }
    /**
     * Stores all four values as given, with no parsing. The alarm screen passes epoch milliseconds
     * as the start time and empty strings for the rest.
     */
    public int addTime(String title,String date,String stime,String endtime){
        SQLiteDatabase db= this.getWritableDatabase();
        ContentValues values= new ContentValues();
        values.put(NotesDB.Title, title);
        values.put(NotesDB.MainDate, date);
        values.put(NotesDB.StartTime, stime);
        values.put(NotesDB.EndTime, endtime);
        int id= (int) db.insert(Main_Table,null,values);
        db.close();
        return id;
    }


    /**
     * Reads every time entry into a new list, with cursor positions 0 to 4 matching the
     * projection. There is no ORDER BY, so rows come in whatever order SQLite returns, and an
     * empty table gives an empty list.
     */
    public List<SubBeen> getAll(){
        SQLiteDatabase db=this.getReadableDatabase();
        List<SubBeen> noteList = new ArrayList<>();

        Cursor cursor = db.query(Main_Table, new String[]{NotesDB.Id, NotesDB.Title, NotesDB.MainDate,NotesDB.StartTime, NotesDB.EndTime},
                null, null,
                null, null,null);

        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                noteList.add(new SubBeen(cursor.getInt(0), cursor.getString(1), cursor.getString(2),cursor.getString(3), cursor.getString(4)));
            }
        }
        cursor.close();
        db.close();
        return noteList;

    }


    /**
     * Overwrites every field of the note with this id and resets its time to now, so NotesTime
     * holds the last save rather than the creation time. An unknown id changes no rows.
     */
    public void updateNote(int Id,String Notes,int theme, int TextColor, int textStyle){
        String date= String.valueOf(System.currentTimeMillis());
        SQLiteDatabase db= this.getReadableDatabase();
        ContentValues values= new ContentValues();
        values.put(COL_Note,Notes);
        values.put(COL_THEME,theme);
        values.put(NotesDB.TextColor,TextColor);
        values.put(NotesDB.TextStyle,textStyle);
        values.put(COL_TIME,date);
        db.update(TABLE_NAME, values, COL_ID + "=?",new String[]{String.valueOf(Id) });
        db.close();
    }
    /**
     * Replaces the title, date, start and end of the entry with this id; an id with no row matches
     * nothing.
     */
    public void updateTime(int Id,String title,String date,String stime,String endtime){
        SQLiteDatabase db= this.getReadableDatabase();
        ContentValues values= new ContentValues();
        values.put(NotesDB.Title, title);
        values.put(NotesDB.MainDate, date);
        values.put(NotesDB.StartTime, stime);
        values.put(NotesDB.EndTime, endtime);

        db.update(Main_Table, values, NotesDB.Id + "=?",new String[]{String.valueOf(Id) });
        db.close();
    }

    /**
     * Removes the note row whose NotesID equals noteId; if no row matches, the table is unchanged.
     */
    public void noteDelete(int noteId){
        SQLiteDatabase db= this.getReadableDatabase();
        db.delete(TABLE_NAME,COL_ID + "="+ noteId,null);
        db.close();
    }
    /**
     * Works like noteDelete, but on the time-entry table, keyed by ID.
     */
    public void TimeDelete(int noteId){
        SQLiteDatabase db= this.getReadableDatabase();
        db.delete(Main_Table, Id + "="+ noteId,null);
        db.close();
    }
}
