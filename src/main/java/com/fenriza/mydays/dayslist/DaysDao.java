/*
 * Reads and writes Days records in the table that DaysDataBase defines, mapping each field to the
 * column constant of the same name. open must be called before any other method, since db stays
 * null until then, and close releases the connection open obtained.
 */
package com.fenriza.mydays.dayslist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DaysDao {

    SQLiteDatabase db;
    DaysDataBase helper;

    public DaysDao(Context context) {
        helper = new DaysDataBase(context);
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        db.close();
    }

    // 增
    public Days addDay(Days days) {
        ContentValues values = new ContentValues();
        values.put(DaysDataBase.CONTENT, days.getContent());
        values.put(DaysDataBase.TIME, days.getTime());
        values.put(DaysDataBase.TITLE, days.getTitle());
        values.put(DaysDataBase.CLASSTITLE, days.getClasstitle());
        values.put(DaysDataBase.BGID, days.getbgId());
        values.put(DaysDataBase.TAG, days.getTag());
        // insert returns the new row id, or -1 when the row is rejected, for example when a text
        // field is null. The id is copied onto the passed object, which is then returned.
        long id = db.insert(DaysDataBase.TABLE_NAME, null, values);
        days.setId(id);
        return days;
    }

    // 查询所有
    public List<Days> getAllDays() {
        // Fetches all columns of all rows in the order the database returns them; no sort is
        // requested.
        Cursor cursor = db.query(DaysDataBase.TABLE_NAME, null, null, null, null, null, null, null);
        List<Days> list = new ArrayList<>();
        // An empty table skips the loop and yields an empty list, not null.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Days days = new Days();
                days.setId(cursor.getLong(cursor.getColumnIndex(DaysDataBase.ID)));

                days.setContent(cursor.getString(cursor.getColumnIndex(DaysDataBase.CONTENT)));

                days.setTime(cursor.getString(cursor.getColumnIndex(DaysDataBase.TIME)));

                days.setTitle(cursor.getString(cursor.getColumnIndex(DaysDataBase.TITLE)));

                days.setClasstitle(cursor.getString(cursor.getColumnIndex(DaysDataBase.CLASSTITLE)));

                days.setbgId(cursor.getString(cursor.getColumnIndex(DaysDataBase.BGID)));

                days.setTag(cursor.getInt(cursor.getColumnIndex(DaysDataBase.TAG)));

                list.add(days);
            }
        }
        cursor.close();

        return list;
    }


    //改
    public int updataDays(Days days) {
        ContentValues values = new ContentValues();

        values.put(DaysDataBase.CONTENT, days.getContent());
        values.put(DaysDataBase.TIME, days.getTime());
        values.put(DaysDataBase.TITLE, days.getTitle());
        values.put(DaysDataBase.CLASSTITLE, days.getClasstitle());
        values.put(DaysDataBase.BGID, days.getbgId());
        values.put(DaysDataBase.TAG, days.getTag());

        // Matches rows by id only and returns the number of rows changed, which is 0 when no row
        // has that id.
        return db.update(DaysDataBase.TABLE_NAME, values, DaysDataBase.ID + "=?", new String[]{String.valueOf(days.getId())});
    }

    public void removeDays(Days days) {
        // Deletes by id; the count of removed rows is discarded.
        db.delete(DaysDataBase.TABLE_NAME, DaysDataBase.ID + "=" + days.getId(), null);
    }

}
