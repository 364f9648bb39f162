/*
 * Orders ReportRow objects largest amount first, parsing each amount string as a double when two
 * rows are compared.
 */
package unnamed;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

import java.util.Comparator;

public class ReportAmountComparator2 implements Comparator<ReportRow> {
    public final Frag_Report2_amount_exp report;

    public ReportAmountComparator2(Frag_Report2_amount_exp report) {
        this.report = report;
    }

    @Override
    public int compare(ReportRow o1, ReportRow o2) {
        // Sorts descending by the amount's numeric value. For example, 10.0 sorts before 9.0.
        return Double.compare(Double.parseDouble(o2.getAmount()), Double.parseDouble(o1.getAmount()));
    }
}
