/*
 * Names the database, table and uid column that DatabaseOperations uses to create, fill, read and
 * clear its table.
 */
package com.teltezo.alltamilnewspapers.Sqlite;

import android.provider.BaseColumns;

public class TableData {

    public TableData(){}

    public static abstract class TableInfo implements BaseColumns
    {
        public static final String TAG_UID ="uid2";
        public static final String TABLE_NAME ="login2";
        public static final String DATABASE_NAME ="checklogin2";
    }
}
