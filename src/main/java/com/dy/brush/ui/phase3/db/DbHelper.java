/*
 * Gives the app one shared SQLite connection to track_record.db and runs raw SQL through it, with
 * separate handles for reads and writes. getInstance builds the helper on first use, opens both
 * handles, then creates the tables. Reads go through selectString, selectArray and selectList,
 * which return every column as a string. Writes and DDL go through dbExec. The query and exec
 * methods print exceptions and return a fallback value instead of throwing.
 */
package com.dy.brush.ui.phase3.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dy.brush.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Single helper for track_record.db at version 1. Tables are created by createTable, not onCreate,
 * when the helper is first made.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * Created once by getInstance and reused by every caller afterwards.
     */
    private static DbHelper instance;

    /**
     * Opened once in the constructor; if opening fails they stay null, dbExec then returns false,
     * and the read methods hit an exception inside their try and return their fallback.
     */
    private SQLiteDatabase dbWrite = null;
    private SQLiteDatabase dbRead = null;

    private DbHelper(Context context, String name,
                     SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

        // Opening the database here makes SQLite create the file at version 1 if needed, which
        // calls the empty onCreate.
        try {
            dbWrite = this.getWritableDatabase();
            dbRead = this.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first call the application context is used, so the helper does not hold an Activity;
     * createTable runs immediately so the tables exist before any query.
     */
    public static DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper(AppApplication.get().getApplicationContext(),
                    "track_record.db", null, 1);
            instance.createTable();
        }
        synchronized (instance) {
            return instance;
        }
    }


    /**
     * First column of the first row, or "" when there is no row or the query fails; isTableIndb
     * relies on the "" for "not found".
     */
    public String selectString(String sql,String[] selectionArgs) {
        String result = "";
        Cursor cursor = null;
        try
        {
            cursor  = dbRead.rawQuery(sql, selectionArgs);
            if (cursor.moveToNext())
                result = cursor.getString(0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }		finally {
            if(cursor != null) {
                try {
                    cursor.close();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * All columns of the first row only, with the array sized from the cursor's column count; null
     * when the query matches nothing or fails.
     */
    public String[] selectArray(String sql,String[] selectionArgs){
        Cursor cursor = null;
        String[] result = null;
        try
        {
            cursor  = dbRead.rawQuery(sql, selectionArgs);
            if( cursor.moveToNext()){
                int columIndex = cursor.getColumnCount();
                result = new String[columIndex];
                for(int i = 0;i<columIndex;i++){
                    result[i] = cursor.getString(i);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }		finally {
            if(cursor != null) {
                try {
                    cursor.close();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return  result;
    }

    /**
     * One String[] per row, in cursor order; the list is empty rather than null when nothing
     * matches or the query fails.
     */
    public List<String[]> selectList(String sql,String[] selectionArgs){
        Cursor cursor = null;
        List<String[]> result = new ArrayList<String[]>();
        try
        {
            cursor  = dbRead.rawQuery(sql, selectionArgs);
            while( cursor.moveToNext()){
                int columIndex = cursor.getColumnCount();
                String[] temp = new String[columIndex];
                for(int i = 0;i<columIndex;i++){
                    temp[i] = cursor.getString(i);
                }
                result.add(temp);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(cursor != null) {
                try {
                    cursor.close();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return  result;

    }

    /**
     * True only if execSQL returned without an exception, and false if the write handle never
     * opened.
     */
    public boolean dbExec(String sql, String[] selectionArgs){
        if(dbWrite == null){
            return false;
        }
        boolean result = true;
        String[] args;
        // A null argument array is replaced with an empty one so callers may pass null for SQL
        // with no placeholders.
        if(selectionArgs != null){
            args = selectionArgs;
        }else {
            args = new String[0];
        }
        try
        {
            dbWrite.execSQL(sql,args);
        }
        catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Left empty; the tables are built by createTable.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    public void createTable(){
        // Only the record table is checked, so both tables are created only when record is absent;
        // if record exists and group does not, group is not created here.
        boolean ifOpen = isTableIndb("record");
        if(!ifOpen) {

            StringBuilder record = new StringBuilder();
            record.append("create table record (id integer primary key autoincrement,");
            record.append("mac                  text,");
            record.append("name                 text,");
            record.append("time                 text,");
            record.append("latitude             text,");
            record.append("longitude            text,");
            record.append("direction            text,");
            record.append("groupId              text,");
            record.append("distance             text,");
            record.append("complete             text);");

            dbExec(record.toString(), new String[]{});

            // "group" is an SQL keyword, so the table name has to be quoted
            StringBuilder groupId = new StringBuilder();
            groupId.append("create table \"group\" (id integer primary key,");
            groupId.append("groupId            text);");
            dbExec(groupId.toString(),new String[]{});
        }
    }

    /**
     * Looks the name up in sqlite_master restricted to type table, e.g. "record" before the first
     * createTable gives "" and so false.
     */
    public boolean isTableIndb(String tableName){
        String tempTableName = selectString("select name from sqlite_master where name=? and type=?", new String[]{tableName, "table"});
        return !tempTableName.equals("");
    }

    /**
     * Empty; with the version fixed at 1 this is never reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {

    }
}
