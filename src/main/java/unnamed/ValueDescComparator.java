/*
 * Sorts report rows by the string form of their values in descending order, because the arguments
 * are compared in reverse; "9" comes before "10".
 */
package unnamed;

import java.util.Comparator;

public class ValueDescComparator implements Comparator<ReportRow2> {
    public final AmountActivity owner;

    public ValueDescComparator(AmountActivity amountActivity) {
        this.owner = amountActivity;
    }

    @Override
    public int compare(ReportRow2 reportRow2, ReportRow2 reportRow22) {
        return String.valueOf(reportRow22.getValue()).compareTo(String.valueOf(reportRow2.getValue()));
    }
}
