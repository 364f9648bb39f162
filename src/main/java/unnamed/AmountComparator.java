package unnamed;

import java.util.Comparator;

/** Orders report rows by their amount (position 5), numerically; callers wrap it in Collections.reverseOrder. */
public class AmountComparator implements Comparator<ReportRow3> {
    public final Object owner;

    public AmountComparator(ItemBalanceFragment owner) {
        this.owner = owner;
    }

    public AmountComparator(CustomerLedgerFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ReportRow3 a, ReportRow3 b) {
        return Double.compare(amount(a.getAmount()), amount(b.getAmount()));
    }

    // amounts are shown with thousands separators
    private static double amount(String s) {
        try {
            return Double.parseDouble(s.replace(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }
}
