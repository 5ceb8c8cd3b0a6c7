/*
 * Gson fills the title and text from the api/facilities reply, and ServiceFragment joins them into
 * one list row; toString shows both fields.
 */
package dynamic.school.informatics.mvvm.model;

/** One entry of a facility list: a service, a facility or an academic program. */
public class ServiceModel {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "ServiceModel{title=" + title + ", text=" + text + "}";
    }
}
