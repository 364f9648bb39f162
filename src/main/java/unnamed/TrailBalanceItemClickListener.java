package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Trail_Balance_Report;
import info.zalmenia.inventory.lang.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a tap on a Trail_Balance_Report row. A row whose parent flag is "1" only shows the
 * parent_account_alarm toast. Any other row loads its account through dao and overwrites the
 * stored balance with the row's balance. It then hands a one-element list holding that account to
 * the App object and opens the account statement.
 */
public class TrailBalanceItemClickListener implements AdapterView.OnItemClickListener {
    public final Trail_Balance_Report activity;
    public TrailBalanceItemClickListener(Trail_Balance_Report parcusrept) {
        this.activity = parcusrept;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            Bundle b = new Bundle();
            // The adapter must hold ReportRow3 items; any other type throws ClassCastException
            // here, which the surrounding catch absorbs.
            ReportRow3 customerCurPrRow = (ReportRow3) parent.getItemAtPosition(position);

            // getParentFlag() must return non-null, since equals is called on it; rows flagged "1"
            // never reach the statement.
            if(customerCurPrRow.getParentFlag().equals("1"))
            {
                Toast.makeText(activity,
                        activity.getString(R.string.parent_account_alarm),
                        Toast.LENGTH_SHORT).show();
            }
            else
            {
                Account2 cust = activity.dao.getAccountRecord(customerCurPrRow.getAccountId());

                Log.d("trace_cus_click=", cust.getBalance() + ":" + customerCurPrRow.getBalance());

                // The row's balance replaces the stored one, so the statement and the list given
                // to App both show the report's figure.
                cust.setBalance(customerCurPrRow.getBalance());
                List<Account2> allCustomers = new ArrayList<Account2>();
                allCustomers.add(cust);
                ((App) activity.getApplication()).setItems(allCustomers);
                // The activity's fromAccount and toAccount fields fill the two slots where the
                // revaluation listener passes txt_from_date and txt_to_date. The literal 1 and the
                // empty Bundle pass through unchanged.
                activity.dao.showAccountStatement(
                        activity,
                        cust.getAccountNumber(),
                        cust.getAccountId(),
                        cust.getAccountName(),
                        cust.getBalance(),
                        activity.dao.resolveCurrency(cust.getCurrencyId()),
                        cust.getAccountType(),
                        1,
                        activity.fromAccount,
                        activity.toAccount,
                        b);
            }

        } catch (Exception ex) {
        }
    }
}
