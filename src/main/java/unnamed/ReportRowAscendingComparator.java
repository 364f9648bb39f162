package unnamed;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

import java.util.Comparator;

public class ReportRowAscendingComparator implements Comparator<ReportRow> {
    public final Frag_Report5_amount_qty_exp report;

    public ReportRowAscendingComparator(Frag_Report5_amount_qty_exp report) {
        this.report = report;
    }

    @Override
    public int compare(ReportRow left, ReportRow right) {
        // Values compare as text, not numbers, so 10 sorts before 9 in this ascending order.
        return String.valueOf(left.getSortValue()).compareTo(String.valueOf(right.getSortValue()));
    }
}
