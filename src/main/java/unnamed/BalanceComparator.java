/*
 * Orders rows by their balance text, reading it from ReportRow3 or CustomerRecord and falling back
 * to String.valueOf for any other object.
 */
package unnamed;

import java.util.Comparator;

// Rows (ReportRow3 or CustomerRecord) by balance, smallest first; commas are stripped and text
// that is not a number sorts by its characters.
public class BalanceComparator implements Comparator<Object> {
    /**
     * Kept only to record which screen built the comparator; compare never reads it.
     */
    public final Object owner;

    public BalanceComparator(CustomerLedgerFragment2 owner) {
        this.owner = owner;
    }

    public BalanceComparator(ItemBalanceFragment owner) {
        this.owner = owner;
    }

    public BalanceComparator(CustomerStatementFragment owner) {
        this.owner = owner;
    }

    static String balanceOf(Object row) {
        if (row instanceof ReportRow3) return ((ReportRow3) row).getBalance();
        if (row instanceof CustomerRecord) return ((CustomerRecord) row).getBalance();
        return String.valueOf(row);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Thousands separators are dropped first, so "1,200" against "300" compares 1200.0 with
        // 300.0 and gives a positive result.
        String a = String.valueOf(balanceOf(lhs)).replaceAll(",", "");
        String b = String.valueOf(balanceOf(rhs)).replaceAll(",", "");
        try {
            return Double.valueOf(a).compareTo(Double.valueOf(b));
        } catch (NumberFormatException e) {
            // If either side fails to parse, including a null balance that becomes "null", both
            // strings are compared character by character.
            return a.compareTo(b);
        }
    }
}
