/*
 * Names a database, table and uid column in the same shape as TableData, without the trailing 2.
 */
package com.teltezo.alltamilnewspapers.Sqlite;

import android.provider.BaseColumns;

 public class TableData2 {

    public TableData2(){}

    public static abstract class TableInfo implements BaseColumns
    {
        public static final String TAG_UID ="uid";
        public static final String TABLE_NAME ="login";
        public static final String DATABASE_NAME ="checklogin";
    }
}
