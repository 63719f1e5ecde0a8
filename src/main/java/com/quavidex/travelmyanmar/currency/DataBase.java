/*
 * Stores the currency list in one SQLite table, seeded from the Constants arrays when the database
 * file is first created. CurrencyFragment writes refreshed rate, date and time per id through
 * updateRecord and reads all rows back in seed order through getAllDATA_Beans. Both methods open
 * the database through the shared database field and close it before returning.
 */
package com.quavidex.travelmyanmar.currency;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.SQLException;
import java.util.ArrayList;

public class DataBase extends SQLiteOpenHelper {
    public DataBase(Context context) {
        // onCreate runs only when the file does not exist yet, so later edits to the Constants
        // seed arrays never reach an existing database.
        super(context, "CurrencyWP." + "db", null, 1);
    }
     String[] id = Constants.id;
    String[] CurrencyCode = Constants.Currency_Code;
    String[] CurrencyName = Constants.Country_Currency_Name;
    String[] Rate = Constants.Currency_Rate;
    String[] Date = Constants.Currency_Date;
    String[] Time = Constants.Currency_Time;
    /**
     * Reassigned by each method call and closed before that call returns.
     */
    SQLiteDatabase database;
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The column order here fixes the cursor indexes read in getAllDATA_Beans: 0 is idPK, 1 is
        // id, 2 is CurrencyCode, and so on up to 6 for Time.
        String sql = "CREATE TABLE tbl_Currency (idPK INTEGER PRIMARY KEY AUTOINCREMENT, id CHAR,CurrencyCode CHAR, CurrencyName CHAR, Rate CHAR, Date CHAR, Time CHAR);";
        sqLiteDatabase.execSQL(sql);
        // The bound 19 equals the length of each currency array; AUTOINCREMENT assigns idPK 1 to
        // 19 in array order.
        for (int i = 0; i < 19; i++) {
            ContentValues cv1 = new ContentValues();
            cv1.put("id", id[i]);
            cv1.put("CurrencyCode", CurrencyCode[i]);
            cv1.put("CurrencyName", CurrencyName[i]);
            cv1.put("Rate", Rate[i]);
            cv1.put("Date", Date[i]);
            cv1.put("Time", Time[i]);
            sqLiteDatabase.insert("tbl_Currency", null, cv1);
        }
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
    /**
     * Parameterized UPDATE keyed by pair id; if no row has that id, nothing changes and no error
     * is raised. Any failure is rethrown as java.sql.SQLException, which CurrencyFragment catches.
     */
    public void updateRecord(ItemsCurrency item) throws SQLException {
        try {
            String sql = "UPDATE  tbl_Currency SET Rate = ?, Date = ?, Time = ? WHERE id = ?";
            database = getWritableDatabase();
            database.execSQL(sql, new Object[]{item.getRate(), item.getDate(), item.getTime(), item.getId()});
            database.close();
        } catch (Exception e) {
            System.out.print("ERROR from UpdateRecord" + e.getMessage());
            throw new SQLException(e);
        }
    }    public ArrayList<ItemsCurrency> getAllDATA_Beans() {
        ArrayList<ItemsCurrency> list = new ArrayList<ItemsCurrency>();
        database = getReadableDatabase();
        // Ordering by idPK returns rows in seed order, which CurrencyFragment relies on when it
        // reads index 1.
        String sql = "SELECT * FROM tbl_Currency ORDER BY idPK ASC";
        Cursor c = database.rawQuery(sql, null);
        // With no rows, moveToFirst is false and an empty list is returned.
        if (c.moveToFirst()) { do {
            ItemsCurrency item = new ItemsCurrency();
            item.setId(c.getString(1));
            item.setCurrencyCode(c.getString(2));
            item.setCurrencyName(c.getString(3));
            item.setRate(c.getString(4));
            item.setDate(c.getString(5));
            item.setTime(c.getString(6));
            list.add(item);
        } while (c.moveToNext()); }    c.close();
        database.close();
        System.out.println("From DATABASE....." +list);
        return list;
    }
}
