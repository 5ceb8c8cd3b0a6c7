/*
 * Gson fills both fields from the parents' login reply; only the name can be read.
 */
package dynamic.school.informatics.mvvm.model;

/** A parent, as the parents' login reply carries it. */
public class ParentLoginModel {
    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
