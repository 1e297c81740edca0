package com.obvevia;

import com.obvevia.Entity.Student;
import com.obvevia.ORM.DatabaseHelper;
import com.obvevia.ORM.DatabaseQueryClass;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** DatabaseHelper keeps a static instance: each test starts from a new one over its own files. */
final class Db {
    static void reset() throws Exception {
        Field field = DatabaseHelper.class.getDeclaredField("databaseHelper");
        field.setAccessible(true);
        field.set(null, null);
    }

    static List<Student> rows() {
        return new DatabaseQueryClass(RuntimeEnvironment.getApplication()).getAllStudent();
    }
}
