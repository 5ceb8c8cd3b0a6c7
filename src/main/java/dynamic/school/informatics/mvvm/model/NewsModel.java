/*
 * Gson fills a news item from api/news; only its title is read back.
 */
package dynamic.school.informatics.mvvm.model;

public class NewsModel {
    private String title;
    private String text;
    private String date;

    public String getTitle() {
        return title;
    }
}
