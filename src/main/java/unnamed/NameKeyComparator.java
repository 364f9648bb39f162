package unnamed;

import info.zalmenia.inventory.activity.currency_price_exp;

import java.util.Comparator;

public class NameKeyComparator implements Comparator<ReportRow> {
    public final currency_price_exp activity;

    public NameKeyComparator(currency_price_exp activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ReportRow a, ReportRow b) {
        // Names compare as text, ignoring case.
        return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
    }
}
