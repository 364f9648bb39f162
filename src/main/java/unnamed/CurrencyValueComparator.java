/*
 * Orders report rows by the string form of their values, so numbers compare character by
 * character; for example "10" sorts before "9".
 */
package unnamed;

import info.zalmenia.inventory.activity.currency_price_exp;

import java.util.Comparator;

public class CurrencyValueComparator implements Comparator<ReportRow> {
    public final currency_price_exp activity;

    public CurrencyValueComparator(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ReportRow reportRow2, ReportRow reportRow) {
        return String.valueOf(reportRow2.getValue()).compareTo(String.valueOf(reportRow.getValue()));
    }
}
