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
        // The arguments are swapped, so rows sort in descending order of the balance's string
        // form.
        return String.valueOf(y.getBalance()).compareTo(String.valueOf(x.getBalance()));
    }
}
