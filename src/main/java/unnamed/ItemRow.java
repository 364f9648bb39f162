/*
 * Fixed seven-slot string row with named getters over positions. Several getters share a slot, so
 * what a getter returns depends on which report filled the row.
 */
package unnamed;

// A child row of an expandable report group.
public class ItemRow {
    // Values by constructor position; positions a constructor does not take are "".
    public final String[] fields = new String[7];

    public ItemRow(String v0, String v1, String v2, String v3, String v4, String v5) {
        set(v0, v1, v2, v3, v4, v5);
    }

    public ItemRow(String v0, String v1, String v2, String v3, String v4, String v5, String v6) {
        set(v0, v1, v2, v3, v4, v5, v6);
    }

    /**
     * Missing trailing positions are padded with "", so the six-value constructor leaves fields[6]
     * as ""; a null argument is stored as null.
     */
    private void set(String... values) {
        for (int i = 0; i < fields.length; i++) {
            fields[i] = i < values.length ? values[i] : "";
        }
    }

    /**
     * getCode and getId both read slot 0, and getName and getDescription both read slot 1.
     */
    public String getCode() {
        return fields[0];
    }
    public String getId() {
        return fields[0];
    }

    public String getName() {
        return fields[1];
    }
    public String getDescription() {
        return fields[1];
    }

    public String getDate() {
        return fields[2];
    }

    public String getAmount() {
        return fields[3];
    }

    public String getPrice() {
        return fields[4];
    }

    public String getQuantity() {
        return fields[5];
    }
}
