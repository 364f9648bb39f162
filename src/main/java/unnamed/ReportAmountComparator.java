/*
 * Sorts report rows by amount, largest first.
 */
package unnamed;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

public class ReportAmountComparator implements java.util.Comparator<ReportRow> {
  public final Frag_Report5_amount_qty_exp activity;

  public ReportAmountComparator(Frag_Report5_amount_qty_exp activity) {
    this.activity = activity;
  }

  @Override
  public int compare(ReportRow x, ReportRow y) {
    // Commas are removed before parsing, so "1,250.5" is read as 1250.5; an amount that is not a
    // number throws NumberFormatException.
    return Double.compare(Double.parseDouble(y.getAmount().replace(",", "")), Double.parseDouble(x.getAmount().replace(",", "")));
  }
}
