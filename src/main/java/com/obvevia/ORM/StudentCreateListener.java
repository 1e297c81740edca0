/*
 * Declares a single callback that hands a newly created Student to its implementer.
 */
package com.obvevia.ORM;

import com.obvevia.Entity.Student;

public interface StudentCreateListener
{
    void onStudentCreated(Student student);
}
