package unnamed;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;

import java.util.Comparator;

public class ReportBalanceComparator implements Comparator<CustomerRecord> {
    public final Frag_Report3_item_balance activity;

    public ReportBalanceComparator(Frag_Report3_item_balance activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CustomerRecord x, CustomerRecord y) {
        // The arguments are swapped, so rows sort in descending numeric order of the balance,
        // which is shown with thousands separators ("1,500").
        return Double.compare(Double.parseDouble(String.valueOf(y.getBalance()).replace(",", "")),
                Double.parseDouble(String.valueOf(x.getBalance()).replace(",", "")));
    }
}
