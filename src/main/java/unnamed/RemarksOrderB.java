package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Orders documents by remarks, Z to A (empty remarks last).
 */
public class RemarksOrderB implements Comparator<CustomerRecord> {
    public final Daily_Doc_Report report;

    public RemarksOrderB(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        String x = a.getField4() == null ? "" : a.getField4();
        String y = b.getField4() == null ? "" : b.getField4();
        return y.compareToIgnoreCase(x);
    }
}
