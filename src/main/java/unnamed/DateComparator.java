/*
 * Compares report rows by their date text as plain strings, so the order is chronological only
 * while all dates share one zero-padded, year-first form such as yyyy-MM-dd. Objects of any other
 * type are compared by their string form.
 */
package unnamed;

import java.util.Comparator;

// Rows (ReportRow3 or CustomerRecord) by date text, oldest first.
public class DateComparator implements Comparator<Object> {
    public final Object owner;

    public DateComparator(ItemBalanceFragment owner) {
        this.owner = owner;
    }

    public DateComparator(CustomerStatementFragment owner) {
        this.owner = owner;
    }

    static String dateOf(Object row) {
        if (row instanceof ReportRow3) return ((ReportRow3) row).getDate();
        if (row instanceof CustomerRecord) return ((CustomerRecord) row).getDate();
        return String.valueOf(row);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // String.valueOf turns a null date or a null row into the text "null", so a missing date
        // never throws; it sorts as that word.
        return String.valueOf(dateOf(lhs)).compareTo(String.valueOf(dateOf(rhs)));
    }
}
