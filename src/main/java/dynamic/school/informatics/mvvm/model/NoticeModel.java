/*
 * Gson fills a notice from api/notices; NoticeFragment shows its title and text as one row.
 */
package dynamic.school.informatics.mvvm.model;

public class NoticeModel {
    private String title;
    private String text;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
