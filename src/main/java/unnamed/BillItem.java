/*
 * Stores a row as a fixed array of twelve strings, and several getters read the same slot under
 * different names.
 */
package unnamed;

// One line of a bill/document list: the _id and up to 11 column values in the order the caller passes them.
public class BillItem {
    // Values by constructor position; positions a constructor does not take are "".
    public final String[] fields = new String[12];

    /**
     * With nine values, slots 9 to 11 become "", so getUnitName, getNote and getStatus return ""
     * rather than null.
     */
    public BillItem(String v0, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        set(v0, v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public BillItem(String v0, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10, String v11) {
        set(v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
    }

    /**
     * Copies values by position and fills any slot past the end of values with ""; values beyond
     * twelve are ignored.
     */
    private void set(String... values) {
        for (int i = 0; i < fields.length; i++) {
            fields[i] = i < values.length ? values[i] : "";
        }
    }

    public String getId() {
        return fields[0];
    }

    public String getName() {
        return fields[1];
    }
    /**
     * Shares slot 1 with getName, so callers of either see the same value.
     */
    public String getItemName() {
        return fields[1];
    }

    public String getUnit() {
        return fields[2];
    }

    public String getInventoryQty() {
        return fields[3];
    }

    public String getBranchQty() {
        return fields[4];
    }
    /**
     * Slot 4 is also returned by getBranchQty and getQtyText.
     */
    public String getQty() {
        return fields[4];
    }
    public String getQtyText() {
        return fields[4];
    }

    public String getDiffQty() {
        return fields[5];
    }

    public String getCode() {
        return fields[6];
    }
    public String getNo() {
        return fields[6];
    }

    public String getDate() {
        return fields[7];
    }

    /**
     * Slot 8 is also read as getRemarks and getTrCurrName; what it holds depends on the caller
     * that built the row.
     */
    public String getBranch() {
        return fields[8];
    }
    public String getRemarks() {
        return fields[8];
    }
    public String getTrCurrName() {
        return fields[8];
    }

    public String getUnitName() {
        return fields[9];
    }

    public String getNote() {
        return fields[10];
    }
    /**
     * Slot 10 is also returned by getNote and getAttachName.
     */
    public String getUnitValue() {
        return fields[10];
    }
    public String getUnitVal() {
        return fields[10];
    }
    public String getAttachName() {
        return fields[10];
    }

    public String getStatus() {
        return fields[11];
    }
}
