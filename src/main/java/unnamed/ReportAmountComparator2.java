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
        // Sorts descending by the amount's text form. For example, "9.0" sorts before "10.0".
        return (String.valueOf(o2.getAmount()).compareTo(String.valueOf(o1.getAmount())));
    }
}
