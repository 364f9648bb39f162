/*
 * Orders ReportRow3 entries by name with String.compareTo, so uppercase letters sort before
 * lowercase ones, and a null name is compared as the text "null".
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator implements Comparator<ReportRow3> {
    public final CustomerStatementFragment catalog;

    public ItemComparator(CustomerStatementFragment catalog) {
        this.catalog = catalog;
    }

    public int compare(ReportRow3 left, ReportRow3  right) {
        return String.valueOf(left
                .getName()).compareTo(String.valueOf(right.getName()));
    }
}
