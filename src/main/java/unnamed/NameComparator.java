/*
 * Orders ReportRow3 rows by name with case-sensitive String.compareTo; String.valueOf turns a null
 * name into the text "null", which sorts as such.
 */
package unnamed;

import java.util.Comparator;

public class NameComparator implements Comparator<ReportRow3> {
    public final CustomerLedgerFragment owner;

    public NameComparator(CustomerLedgerFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ReportRow3 x, ReportRow3 y) {
        return String.valueOf(x.getName()).compareTo(String.valueOf(y.getName()));
    }
}
