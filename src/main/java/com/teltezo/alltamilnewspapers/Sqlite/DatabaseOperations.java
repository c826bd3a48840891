/*
 * Keeps uid strings in a one-column SQLite table named by TableData.TableInfo. SQLiteOpenHelper
 * runs onCreate to build the table the first time the database is opened. putInformation appends a
 * row, getInformation returns a cursor over every row, and deleteInformation empties the table.
 * Each of these three works on the helper passed in as dop rather than on this instance.
 */
package com.teltezo.alltamilnewspapers.Sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.teltezo.alltamilnewspapers.Sqlite.TableData.TableInfo;

public class DatabaseOperations extends SQLiteOpenHelper {
    public static final int database_version = 1;
    /**
     * There is no key or unique constraint, so the same uid can be stored more than once.
     */
    public String CREATE_QUERY ="CREATE TABLE "+TableInfo.TABLE_NAME+"("+TableInfo.TAG_UID+" TEXT"+");";

    public DatabaseOperations(Context context) {
        super(context, TableInfo.DATABASE_NAME, null, database_version);
        Log.d("Database Operations","DATABASE SUCCESSFULLY CREATED");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(CREATE_QUERY);
        Log.d("Database Operations","TABLE SUCCESSFULLY CREATED");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void putInformation(DatabaseOperations dop, String UID){
        SQLiteDatabase SQ =dop.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(TableInfo.TAG_UID,UID);

        // The database is closed after the insert, so each call opens it again.
        SQ.insert(TableInfo.TABLE_NAME,null,contentValues);
        contentValues.clear();
        SQ.close();

        Log.d("Database Operations","ONE ROW INSERTED");
    }

    /**
     * The database is left open because the returned cursor reads from it; the caller owns the
     * cursor and must close it.
     */
    public Cursor getInformation(DatabaseOperations dop){
        SQLiteDatabase SQ=dop.getReadableDatabase();
        String[]columns={TableInfo.TAG_UID};
        return SQ.query(TableInfo.TABLE_NAME,columns,null,null,null,null,null);
    }

    public boolean deleteInformation(DatabaseOperations dop) {
        SQLiteDatabase SQ =dop.getWritableDatabase();
        // A null where clause removes every row, so the result is false only when the table was
        // already empty.
        int count = SQ.delete(TableInfo.TABLE_NAME, null, null);

        return (count > 0);
    }
}
