/*
 * Comparator for CustomerRecord lists that orders them by getField4 without regard to case.
 */
package unnamed;

import android.app.Activity;

import java.util.Comparator;

/**
 * Orders documents by remarks, A to Z (empty remarks first).
 */
public class RemarksAscComparator implements Comparator<CustomerRecord> {
    public final Activity report;

    public RemarksAscComparator(Activity report) {
        this.report = report;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        // null counts as empty. For example, "apple" and "Apple" tie, and "" sorts before "a".
        String x = a.getField4() == null ? "" : a.getField4();
        String y = b.getField4() == null ? "" : b.getField4();
        return x.compareToIgnoreCase(y);
    }
}
