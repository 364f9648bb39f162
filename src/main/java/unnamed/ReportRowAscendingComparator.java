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
        // Values are amounts shown with thousands separators ("1,200"); they compare as numbers,
        // so 9 sorts before 10 in this ascending order.
        return Double.compare(Double.parseDouble(left.getSortValue().replace(",", "")),
                Double.parseDouble(right.getSortValue().replace(",", "")));
    }
}
