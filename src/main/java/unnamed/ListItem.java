/*
 * Value row for paged lists: an int id plus a fixed array of 13 string columns, filled by position
 * by one of three constructors. Equality depends on the id and every column.
 */
package unnamed;

import java.util.Arrays;

// A row of a paged list: the integer _id and up to 13 column values in the order passed.
public class ListItem {
    public final int id;
    /**
     * There are always 13 slots, and constructors with fewer values pad the rest with "". So an
     * 8-value row equals a 10-value row with the same id and data whose f9 and f10 are "".
     */
    public final String[] fields = new String[13];

    public ListItem(int id, String f1, String f2, String f3, String f4, String f5, String f6, String f7, String f8) {
        this.id = id;
        set(f1, f2, f3, f4, f5, f6, f7, f8);
    }

    public ListItem(int id, String f1, String f2, String f3, String f4, String f5, String f6, String f7, String f8,
                    String f9, String f10) {
        this.id = id;
        set(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10);
    }

    public ListItem(int id, String f1, String f2, String f3, String f4, String f5, String f6, String f7, String f8,
                    String f9, String f10, String f11, String f12, String f13) {
        this.id = id;
        set(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13);
    }

    /**
     * Null arguments are stored as null and are not replaced by "".
     */
    private void set(String... values) {
        for (int i = 0; i < fields.length; i++) {
            fields[i] = i < values.length ? values[i] : "";
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same id as getId.
     */
    public int groupId() {
        return id;
    }

    /**
     * Only the first eight columns have getters; columns 9 to 13 are reached through fields.
     */
    public String getField1() {
        return fields[0];
    }

    public String getField2() {
        return fields[1];
    }

    public String getField3() {
        return fields[2];
    }

    public String getField4() {
        return fields[3];
    }

    public String getField5() {
        return fields[4];
    }

    public String getField6() {
        return fields[5];
    }

    public String getField7() {
        return fields[6];
    }

    public String getField8() {
        return fields[7];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListItem)) return false;
        ListItem other = (ListItem) o;
        // Arrays.equals compares the columns one by one, nulls included, so two separate objects
        // holding the same data are equal.
        return id == other.id && Arrays.equals(fields, other.fields);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: both use the id and the full column array, so equal rows get the
        // same hash.
        return 31 * id + Arrays.hashCode(fields);
    }
}
