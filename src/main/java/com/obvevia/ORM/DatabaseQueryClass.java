/*
 * Performs create, read, update and delete operations on QR_TABLE, mapping Student fields to the
 * date, type, title, permanant, value and favourite columns. Each method opens the shared helper's
 * database, runs one statement, and closes the database in finally, so the next call reopens it.
 * On failure a method logs the error, shows a Toast and returns a sentinel value: -1, an empty
 * list, null, 0 or false. Because of the Toast calls, methods must run on a thread with a Looper,
 * normally the UI thread.
 */
package com.obvevia.ORM;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.widget.Toast;

import com.obvevia.Entity.Student;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseQueryClass
{
    /**
     * Used both to reach the shared helper and to show Toasts.
     */
    private Context context;

    public DatabaseQueryClass(Context context) {
        this.context = context;
        // The logger is global: one adapter in all, or each message is printed once per adapter.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * Returns the new _id from insertOrThrow, or -1 if the insert throws.
     */
    public long insertStudent(Student student)
    {
        long result = -1;
        SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance(context).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("date", student.getDate());
        // The Integer type goes into a TEXT column, so 2 is stored as the text "2". The getInt
        // calls in the read methods turn it back into 2.
        cv.put("type", student.getValueType());
        cv.put("title", student.getValueTitle());
        cv.put("permanant", student.getPermanat_title());
        cv.put("value", student.getActualvalue());
        // A null favourite breaks the NOT NULL constraint. The resulting SQLiteConstraintException
        // is a subclass of SQLiteException, so it is caught here and -1 is returned.
        cv.put("favourite", student.getIsFavourite());
        try
        {
            result = sqLiteDatabase.insertOrThrow("QR_TABLE", null, cv);
        }
        catch(SQLiteException exception)
        {
            Logger.d("Exception: " + exception.getMessage());
            Toast.makeText(context, "Operation failed: " + exception.getMessage(), Toast.LENGTH_LONG).show();
        }
        finally
        {
            sqLiteDatabase.close();
        }

        return result;
    }

    public List<Student> getAllStudent()
    {
        SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance(context).getReadableDatabase();
        Cursor cursorResult = null;
        try
        {
            // All columns and all rows are selected. There is no ORDER BY, so the list order is
            // whatever SQLite returns.
            cursorResult =
                sqLiteDatabase.query("QR_TABLE", null, null, null,
                        null, null, null, null);
            //moveToFirst returns false if cursor is empty
            if(cursorResult != null  && cursorResult.moveToFirst())
            {
                List<Student> studentList = new ArrayList<>();
                do {
                    int id = cursorResult.getInt(cursorResult.getColumnIndex("_id"));
                    String date = cursorResult.getString(cursorResult.getColumnIndex("date"));
                    int type = cursorResult.getInt(cursorResult.getColumnIndex("type"));
                    String title = cursorResult.getString(cursorResult.getColumnIndex("title"));
                    String permanant = cursorResult.getString(cursorResult.getColumnIndex("permanant"));
                    String value = cursorResult.getString(cursorResult.getColumnIndex("value"));
                    int isFavourite = cursorResult.getInt(cursorResult.getColumnIndex("favourite"));

                    // Uses the constructor that takes an id, so each listed object can be passed
                    // to updateStudentInfo or deleteStudentById.
                    Student student = new Student(id, title,permanant ,type, date,value, isFavourite);
                    studentList.add(student);
                }
                while(cursorResult.moveToNext());
                return studentList;
            }
        }
        catch(Exception e)
        {
            Logger.d("Exception: " + e.getMessage());
            Toast.makeText(context,"Operation failed" ,Toast.LENGTH_SHORT).show();
        }
        finally
        {
            // This also runs after the return inside the try, so the cursor and database are
            // closed on every path.
            if(cursorResult != null)
            {
                cursorResult.close();
            }
            sqLiteDatabase.close();
        }
        // An empty table and a failed query both end here, returning the same immutable empty
        // list. Callers cannot add to this list or tell the two cases apart.
        return Collections.emptyList();
    }
    /**
     * Returns null when no row has this id or when the query fails.
     */
    public Student GetStudentByID(long User_ID)
    {
        SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance(context).getReadableDatabase();
        Cursor cursorResult = null;
        Student student = null;
        try
        {
            String ID = String.valueOf(User_ID);
            cursorResult = sqLiteDatabase.query("QR_TABLE", null, "_id = ? ", new String[]{ID}, null, null, null);
            if (cursorResult.moveToFirst()) {
                String date = cursorResult.getString(cursorResult.getColumnIndex("date"));
                int type = cursorResult.getInt(cursorResult.getColumnIndex("type"));
                String title = cursorResult.getString(cursorResult.getColumnIndex("title"));
                String permanant = cursorResult.getString(cursorResult.getColumnIndex("permanant"));
                String value = cursorResult.getString(cursorResult.getColumnIndex("value"));
                int isFavourite = cursorResult.getInt(cursorResult.getColumnIndex("favourite"));
                // Built with the constructor that takes no id, so the returned object's id is 0
                // whatever User_ID was.
                student = new Student(title,permanant ,type, date,value, isFavourite);

            }
        }
        catch(Exception e)
        {
            Logger.d("Exception: " + e.getMessage());
            Toast.makeText(context,"Operation failed" ,Toast.LENGTH_SHORT).show();
        }
        finally
        {
            if(cursorResult != null)
            {
                cursorResult.close();
            }
            sqLiteDatabase.close();
        }
        return student;
    }


    /**
     * Returns 1 when the id exists, 0 when it does not, and -1 if delete throws.
     */
    public long deleteStudentById(long User_ID)
    {
        SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance(context).getWritableDatabase();
        long deletedRows = -1;
        try
        {
            String ID = String.valueOf(User_ID);
            deletedRows =
                    sqLiteDatabase.delete(
                            "QR_TABLE",
                            "_id = ? ",
                            new String[] {ID});
        }
        catch(SQLiteException exception)
        {
            Logger.d("Exception: " + exception.getMessage());
            Toast.makeText(context, exception.getMessage() , Toast.LENGTH_LONG).show();
        }
        finally
        {
            sqLiteDatabase.close();
        }
        return deletedRows;
    }

    /**
     * Matches the row by student.getId(). favourite is not put into cv, so that column keeps its
     * stored value. The result is the number of rows changed, and it stays 0 both when nothing
     * matches and when an exception occurs.
     */
    public long updateStudentInfo(Student student)
    {

        SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance(context).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("title", student.getValueTitle());
        cv.put("value", student.getActualvalue());
        cv.put("date", student.getDate());
        cv.put("type", student.getValueType());
        cv.put("permanant", student.getPermanat_title());
        long updateResult = 0;
        try
        {
            String ID = String.valueOf(student.getId());
           updateResult = sqLiteDatabase.update("QR_TABLE", cv, "_id = ? ",
                    new String[] {ID} );
        }
        catch(SQLiteException exception)
        {
            Logger.d("Exception: " + exception.getMessage());
            Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
        finally
        {
            sqLiteDatabase.close();
        }
        return updateResult;
    }

    /**
     * Reports success only if the table is empty afterwards. Under AUTOINCREMENT, removing every
     * row does not reset the sequence, so later inserts continue above the highest _id ever used.
     */
    public boolean deleteAllStudents()
    {
        SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance(context).getWritableDatabase();
        boolean doneDelete = false;
        try
        {
            sqLiteDatabase.delete("QR_TABLE", null, null);
            long count = DatabaseUtils.queryNumEntries(sqLiteDatabase, "QR_TABLE");
            // With 3 rows deleted, the count is 0 and the method returns true. If the delete
            // throws, the count is never read and false stays.
            doneDelete = count == 0;
        }
        catch(SQLiteException e)
        {
            Logger.d("Exception: " + e.getMessage());
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        finally
        {
            sqLiteDatabase.close();
        }

        return doneDelete;
    }
}
