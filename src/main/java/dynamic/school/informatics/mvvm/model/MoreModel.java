/*
 * The menu's view model builds these immutable entries; MainActivity's adapter shows the title and
 * icon, and fragmentFor reads the screen type.
 */
package dynamic.school.informatics.mvvm.model;

/** One entry of the app's menu: its title, its icon and the screen type that fragmentFor takes. */
public class MoreModel {
    private final String title;
    /**
     * A drawable resource id; MainActivity draws it left of the title.
     */
    private final int icon;
    private final int fragType;

    public MoreModel(String title, int icon, int fragType) {
        this.title = title;
        this.icon = icon;
        this.fragType = fragType;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getFragType() {
        return fragType;
    }

    @Override
    public String toString() {
        // The icon is left out, so a logged entry shows only its title and screen type.
        return "MoreModel{title=" + title + ", fragType=" + fragType + "}";
    }
}
