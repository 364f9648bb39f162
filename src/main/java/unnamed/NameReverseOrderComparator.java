/*
 * Orders CustomerRecord rows by the text of a().
 */
package unnamed;

import android.app.Activity;

import java.util.Comparator;

/** Orders CustomerRecord rows by item name (second column) (callers wrap it in Collections.reverseOrder). */
public class NameReverseOrderComparator implements Comparator<CustomerRecord> {
    public final Activity activity;

    public NameReverseOrderComparator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        // Comparison is case-sensitive, so "Zeta" sorts before "alpha"; a null value becomes
        // "null" rather than throwing.
        return String.valueOf(a.a()).compareTo(String.valueOf(b.a()));
    }
}
