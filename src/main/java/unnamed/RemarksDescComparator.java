/*
 * Reverse of RemarksAscComparator.
 */
package unnamed;

import android.app.Activity;

/**
 * Orders documents by remarks, Z to A (empty remarks last).
 */
public class RemarksDescComparator extends RemarksAscComparator {

    public RemarksDescComparator(Activity report) {
        super(report);
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        // Swapping the arguments reverses the order but keeps the null and case handling.
        return super.compare(b, a);
    }
}
