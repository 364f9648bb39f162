/*
 * Opens the customer pager screen for a tapped search result. It reads name, id and mobile from
 * the row's text views, stores a currency name on the fragment, and puts these into the intent
 * extras. It also rebuilds the fragment's summaries list from every loaded customer and hands it
 * to the App object before starting the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport;
import info.zalmenia.inventory.lang.App;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final CustomerLedgerFragment fragment;

    public SearchResultClickListener(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The row layout must contain views with ids f1, id and f2; a missing one gives null
            // and the resulting exception is caught below.
            TextView nameView = (TextView) view.findViewById(R.id.f1);
            TextView idView = (TextView) view.findViewById(R.id.id);
            TextView mobileView = (TextView) view.findViewById(R.id.f2);

            String customerName = nameView.getText().toString();
            String customerId = idView.getText().toString();
            String customerMobile = mobileView.getText().toString();

            // The currency is set before the intent is built because CURR_NAME and each summary
            // read it back through getCurrency.
            CustomerLedgerFragment.setCurrency(fragment, fragment.accountDb.getCurrencyName("0"));

            Intent intent = new Intent(view.getContext(), FragmentStatePagerSupport.class);
            intent.putExtra("CUS_ID", customerId);
            // The balance extra is always the string 0, not the row's balance.
            intent.putExtra("CUS_BAL", "0");
            intent.putExtra("CUS_GSM", customerMobile);
            intent.putExtra("CUS_NAME", customerName);
            intent.putExtra("g_id", CustomerLedgerFragment.getCustomerId(fragment));
            intent.putExtra("CURR_NAME", CustomerLedgerFragment.getCurrency(fragment));

            // A fresh empty Bundle replaces any earlier one on each tap.
            fragment.extraBundle = new Bundle();
            // Cleared first so repeated taps do not pile up duplicate summaries.
            fragment.summaries.clear();
            for (int i = 0; i < fragment.customers.size(); i++) {
                CustomerRecord customer = fragment.customers.get(i);
                // Each summary takes id, type and balance from the record, zeros for the next
                // three arguments, and the same fragment-level name and currency.
                fragment.summaries.add(new Account2(customer.getId(), customer.getType(),
                        customer.getBalance(), 0.0, 0, 0,
                        CustomerLedgerFragment.getCustomerName(fragment),
                        CustomerLedgerFragment.getCurrency(fragment)));
            }

            ((App) fragment.getActivity().getApplication()).setItems(fragment.summaries);
            fragment.startActivity(intent);
        } catch (Exception e) {
            // Any failure only prints a stack trace, so the tap then has no visible effect.
            e.printStackTrace();
        }
    }
}
