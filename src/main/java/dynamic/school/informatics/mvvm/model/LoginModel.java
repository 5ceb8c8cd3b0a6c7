/*
 * Gson fills the fields from the login reply's JSON; only the name can be read.
 */
package dynamic.school.informatics.mvvm.model;

/** A staff or admin user, as the login reply carries it. */
public class LoginModel {
    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
