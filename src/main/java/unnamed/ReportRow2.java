/*
 * Mutable key/value pair. key() and getSortKey() both return the key, so sorting by sort key
 * orders rows by their key.
 */
package unnamed;

// A key/value row of a report list.
public class ReportRow2 {
    public String key;
    public String value;

    public ReportRow2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public String getSortKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
