/*
 * Exercises DatabaseQueryClass directly against a fresh database in each test. It covers a row's
 * full insert, read, update and delete cycle, clearing the table, and the failure return when a
 * required field is missing.
 */
package com.obvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvevia.Entity.Student;
import com.obvevia.ORM.DatabaseQueryClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The storage calls and their documented returns. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseQueryClassTest {
    private DatabaseQueryClass db;

    @Before
    public void setUp() throws Exception {
        Db.reset();
        db = new DatabaseQueryClass(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rowRoundTripsThroughInsertReadUpdateAndDelete() {
        long id = db.insertStudent(new Student("Text", "Text", 7, "Dec 1, 2026", "first", 1));
        // The first row inserted into an empty table gets id 1.
        assertEquals(1, id);

        Student read = db.GetStudentByID(id);
        assertEquals("Text", read.getValueTitle());
        assertEquals("Text", read.getPermanat_title());
        assertEquals(Integer.valueOf(7), read.getValueType());
        assertEquals("Dec 1, 2026", read.getDate());
        assertEquals("first", read.getActualvalue());
        assertEquals(Integer.valueOf(1), read.getIsFavourite());

        Student changed = new Student("URL", "URL", 8, "Dec 2, 2026", "second", 0);
        // updateStudentInfo finds the row by id, so the new object must carry the id of the
        // inserted row.
        changed.setId(id);
        assertEquals(1, db.updateStudentInfo(changed));
        read = db.GetStudentByID(id);
        assertEquals("URL", read.getValueTitle());
        assertEquals("second", read.getActualvalue());
        assertEquals(Integer.valueOf(8), read.getValueType());
        // The favourite flag stays 1 although the update passed 0, because the update leaves that
        // column unchanged.
        assertEquals(Integer.valueOf(1), read.getIsFavourite());

        // Delete returns the number of rows it removed, which is 0 for an id that does not exist.
        assertEquals(0, db.deleteStudentById(99));
        assertEquals(1, db.deleteStudentById(id));
        // Reading a deleted id returns null rather than throwing.
        assertNull(db.GetStudentByID(id));
    }

    @Test
    public void deleteAllEmptiesTheTable() {
        db.insertStudent(new Student("Text", "Text", 7, "Dec 1, 2026", "one", 0));
        db.insertStudent(new Student("Text", "Text", 7, "Dec 1, 2026", "two", 0));
        assertEquals(2, db.getAllStudent().size());
        assertTrue(db.deleteAllStudents());
        assertTrue(db.getAllStudent().isEmpty());
    }

    @Test
    public void insertWithoutTitleFailsWithItsToast() {
        // A null value title makes insert return -1 and show a toast beginning with Operation
        // failed; no row is written.
        assertEquals(-1, db.insertStudent(new Student(null, "Text", 7, "Dec 1, 2026", "no title", 0)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Operation failed"));
        assertTrue(db.getAllStudent().isEmpty());
    }
}
