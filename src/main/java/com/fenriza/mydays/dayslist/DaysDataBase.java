/*
 * Holds the table and column names that DaysDao uses and creates the day table the first time the
 * helper opens the database. The schema is at version 1 and onUpgrade does nothing. onCreate runs
 * only when the database does not exist yet, so editing it does not change a database already on
 * the device.
 */
package com.fenriza.mydays.dayslist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DaysDataBase extends SQLiteOpenHelper {

    //表名
    public static final String TABLE_NAME = "day";

    //列
    public static final String ID = "day_id";

    public static final String CONTENT = "daycontent";

    public static final String TIME = "daytime";

    public static final String TITLE = "daytitle";

    public static final String CLASSTITLE = "classtitle";

    public static final String BGID = "bgid";
    public static final String TAG = "daytag";

    //数据库名
    private static final String DATABASE_NAME = "DaysDataBase";
    //数据库版本号
    private static final int VERSOIN = 1;

    public DaysDataBase(Context context){
        // A null cursor factory selects the default one.
        super(context,DATABASE_NAME,null,VERSOIN);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every text column is not null, so an insert or update from DaysDao fails when any getter
        // returns null. TAG defaults to 1.
        db.execSQL("create table "+TABLE_NAME+
                "("+ID+" integer primary key autoincrement,"+
                CONTENT+" text not null ,"
                +TIME+" text not null,"
                +TITLE+" text not null,"
                +CLASSTITLE+" text not null,"
                +BGID+" text not null,"
                +TAG+" ingeter default 1)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
