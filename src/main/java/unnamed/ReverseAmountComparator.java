/*
 * Comparator for customer records by numeric amount.
 */
package unnamed;

import java.util.Comparator;

// Largest amount first; commas are stripped before the numbers are compared.
public class ReverseAmountComparator implements Comparator<CustomerRecord> {
    public final ReportFragment2 fragment;

    public ReverseAmountComparator(ReportFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(CustomerRecord lhs, CustomerRecord rhs) {
        // Swapping the operands reverses the order: lhs "1,250.5" and rhs "300" compare 300 with
        // 1250.5, which is negative, so lhs comes first.
        return Double.valueOf(rhs.getAmount().replaceAll(",", "")).compareTo(Double.valueOf(lhs.getAmount().replaceAll(",", "")));
    }
}
