/*
 * Declares a callback that receives an updated Student together with an int position.
 */
package com.obvevia.ORM.UpdateStudentInfo;

import com.obvevia.Entity.Student;

public interface StudentUpdateListener
{
    void onStudentInfoUpdated(Student student, int position);
}
