/*
 * Holds one category row as six strings; the category screens read the id, name and enable flag
 * through the getters.
 */
package unnamed;

/**
 * One category row of the category manager: id, name and enable flag (other fields unused there).
 */
public class CategoryItem {
    public String id;
    public String name;
    public String parentId;
    public String favorite;
    /**
     * "0" means disabled; CategoryAdapter shows any other value as enabled.
     */
    public String enable;
    public String extra;

    public CategoryItem(String id, String name, String parentId, String favorite, String enable, String extra) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.favorite = favorite;
        this.enable = enable;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEnable() {
        return enable;
    }

    @Override
    public String toString() {
        // ArrayAdapter's default row text and an AutoCompleteTextView's completion text both use
        // toString, so the name is shown.
        return name;
    }
}
