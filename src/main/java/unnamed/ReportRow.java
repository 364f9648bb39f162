/*
 * Positional row for expandable reports. The constructors copy 6, 7 or 11 strings into an 11-slot
 * array and fill the remaining slots with "", and the getters are several names for the same
 * slots. Different reports read one slot under different names; for example, getAmount, getPrice
 * and getNetBalance all return value 3. The children list is kept by reference and can be set
 * through three equivalent setters.
 */
package unnamed;

import java.util.ArrayList;

// A group row of an expandable report: positional values plus its child rows.
public class ReportRow implements ExpandableGroup {
    // Values by constructor position; positions a constructor does not take are "".
    public final String[] fields = new String[11];

    public ReportRow(String v0, String v1, String v2, String v3, String v4, String v5) {
        set(v0, v1, v2, v3, v4, v5);
    }

    public ReportRow(String v0, String v1, String v2, String v3, String v4, String v5, String v6) {
        set(v0, v1, v2, v3, v4, v5, v6);
    }

    public ReportRow(String v0, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10) {
        set(v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    private void set(String... values) {
        // A six-value row leaves indices 6 to 10 as "", so getBalance and getUnitName return ""
        // for it.
        for (int i = 0; i < fields.length; i++) {
            fields[i] = i < values.length ? values[i] : "";
        }
    }

    public String getCode() {
        return fields[0];
    }
    public String getId() {
        return fields[0];
    }
    public String getGroupKey() {
        return fields[0];
    }
    public String getKey() {
        return fields[0];
    }

    public String getItemName() {
        return fields[1];
    }
    public String getName() {
        return fields[1];
    }
    public String getSortKey() {
        return fields[1];
    }

    public String getCategory() {
        return fields[2];
    }

    public String getAmount() {
        return fields[3];
    }
    public String getPrice() {
        return fields[3];
    }
    public String getNetBalance() {
        return fields[3];
    }
    public String getValue() {
        return fields[3];
    }
    public String getSortValue() {
        return fields[3];
    }

    public String getQuantity() {
        return fields[4];
    }
    public String getDays() {
        return fields[4];
    }

    public String getTotal() {
        return fields[5];
    }
    public String getTotalAmount() {
        return fields[5];
    }

    public String getNetQty() {
        return fields[6];
    }
    public String getBalance() {
        return fields[6];
    }

    /**
     * Only the 11-value constructor fills index 10.
     */
    public String getUnitName() {
        return fields[10];
    }

    // Child rows shown under this group row.
    public ArrayList<ItemRow> children = new ArrayList<>();

    /**
     * Returns the live list, so a caller's changes to it show up in the adapter's child count.
     */
    public ArrayList<ItemRow> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ItemRow> children) {
        // Stores the given list itself. A null list is accepted, and ReportGroupAdapter then
        // counts zero children.
        this.children = children;
    }

    public void setChildItems(ArrayList<ItemRow> children) {
        setChildren(children);
    }

    public void setItems(ArrayList<ItemRow> children) {
        setChildren(children);
    }
}
