package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

/**
 * Orders documents by remarks, Z to A (empty remarks last).
 */
public class RemarksDescComparator implements Comparator<CustomerRecord> {
    public final Daily_Doc_Report2 report;

    public RemarksDescComparator(Daily_Doc_Report2 report) {
        this.report = report;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        String x = a.getField4() == null ? "" : a.getField4();
        String y = b.getField4() == null ? "" : b.getField4();
        return y.compareToIgnoreCase(x);
    }
}
