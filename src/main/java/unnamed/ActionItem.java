/*
 * Plain holder of one entry's title and icon resource id; getName and getIconResId return the same
 * fields as getTitle and getIcon.
 */
package unnamed;

// A menu/grid entry: its title and icon resource.
public class ActionItem {
    public String title;
    public int icon;

    public ActionItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconResId() {
        return icon;
    }
}
