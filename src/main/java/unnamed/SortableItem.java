/*
 * Stores one row's values in a fixed eleven-slot array filled by the constructor. Each getter
 * reads one slot, and two of the slots have two getters each.
 */
package unnamed;

// A searchable list row: id, date, amount, remarks, image path, name and further values.
public class SortableItem {
    // Values by constructor position; positions a constructor does not take are "".
    public final String[] fields = new String[11];

    public SortableItem(String v0, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10) {
        set(v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    /**
     * Copies the given values into slots 0 to 10 in order. A null argument stays null, since only
     * positions beyond the arguments are padded.
     */
    private void set(String... values) {
        for (int i = 0; i < fields.length; i++) {
            fields[i] = i < values.length ? values[i] : "";
        }
    }

    public String getId() {
        return fields[0];
    }

    public String getDate() {
        return fields[1];
    }

    public String getAmount() {
        return fields[2];
    }

    public String getRemarks() {
        return fields[3];
    }

    public String getImagePath() {
        return fields[4];
    }

    public String getName() {
        return fields[5];
    }

    public String getDateTag() {
        return fields[6];
    }

    /**
     * getEighthValue and getAmountTag both read slot 7, so changing that slot changes what both
     * return.
     */
    public String getEighthValue() {
        return fields[7];
    }
    public String getAmountTag() {
        return fields[7];
    }

    /**
     * Slot 8 is likewise read by both getNinthValue and getRemarksTag.
     */
    public String getNinthValue() {
        return fields[8];
    }
    public String getRemarksTag() {
        return fields[8];
    }

    public String getTenthValue() {
        return fields[9];
    }

    public String getEleventhValue() {
        return fields[10];
    }
}
