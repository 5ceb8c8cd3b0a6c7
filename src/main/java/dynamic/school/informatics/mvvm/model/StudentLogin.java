/*
 * Gson fills both fields from the students' login reply; only the name can be read.
 */
package dynamic.school.informatics.mvvm.model;

/** A student, as the students' login reply carries it. */
public class StudentLogin {
    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
