/*
 * Opens the app's SQLite database "QR_db" through one shared helper and defines its only table,
 * QR_TABLE. getInstance creates the helper lazily. SQLiteOpenHelper runs onCreate the first time
 * the file is opened, and runs onUpgrade when DATABASE_VERSION is higher than the stored version.
 */
package com.obvevia.ORM;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class DatabaseHelper extends SQLiteOpenHelper
{private static final String DATABASE_NAME = "QR_db";
    // Database Version
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper databaseHelper = null;

    private DatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        // This runs once per helper object, and getInstance builds only one helper.
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
    /**
     * The method is synchronized so that two threads cannot both see null and each construct a
     * helper. Only the first caller's context is kept, and later contexts are ignored.
     */
    public static synchronized DatabaseHelper getInstance(Context context)
    {
        if(databaseHelper == null)
        {
            databaseHelper = new DatabaseHelper(context);
        }
        return databaseHelper;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // create QR table
        String CREATE_NOTES_TABLE = "CREATE TABLE QR_TABLE(_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL, type TEXT NOT NULL, title TEXT NOT NULL, permanant TEXT NOT NULL, value TEXT, favourite INTEGER  NOT NULL )";

        Logger.d("Table create SQL: " + CREATE_NOTES_TABLE);

        // create tables
        db.execSQL(CREATE_NOTES_TABLE);

        Logger.d("DB created!");
    }

    /**
     * Any upgrade drops every stored row, because the table is recreated empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS QR_TABLE");
        // create new tables
        onCreate(db);
    }
}
