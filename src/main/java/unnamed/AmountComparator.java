/*
 * Compares two rows by parsing the amount string each returns after removing commas; both
 * ReportRow and ReportRow3 rows are accepted, and the stored owner fragment plays no part in the
 * comparison.
 */
package unnamed;

import java.util.Comparator;

/** Orders report rows (ReportRow3 or ReportRow) by their amount, numerically; callers wrap it in Collections.reverseOrder. */
public class AmountComparator implements Comparator<Object> {
    public final Object owner;

    public AmountComparator(ItemBalanceFragment owner) {
        this.owner = owner;
    }

    public AmountComparator(CustomerLedgerFragment2 owner) {
        this.owner = owner;
    }

    public AmountComparator(ItemReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object a, Object b) {
        return Double.compare(amount(amountOf(a)), amount(amountOf(b)));
    }

    private static String amountOf(Object row) {
        // Any row that is not a ReportRow is cast to ReportRow3, so another type throws
        // ClassCastException.
        return row instanceof ReportRow ? ((ReportRow) row).getAmount() : ((ReportRow3) row).getAmount();
    }

    // amounts are shown with thousands separators
    private static double amount(String s) {
        try {
            // "1,250.50" parses as 1250.5; a null or unparseable amount counts as 0, so such rows
            // sort with zero amounts.
            return Double.parseDouble(s.replace(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }
}
