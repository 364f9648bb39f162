package unnamed;

import java.util.Comparator;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

/**
 * Orders documents by remarks, A to Z (empty remarks first).
 */
public class RemarksAscComparator implements Comparator<CustomerRecord> {
    public final Daily_Doc_Report2 report;

    public RemarksAscComparator(Daily_Doc_Report2 report) {
        this.report = report;
    }

    @Override
    public int compare(CustomerRecord a, CustomerRecord b) {
        String x = a.getField4() == null ? "" : a.getField4();
        String y = b.getField4() == null ? "" : b.getField4();
        return x.compareToIgnoreCase(y);
    }
}
