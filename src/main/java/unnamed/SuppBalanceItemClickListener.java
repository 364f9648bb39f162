/*
 * Opens the supplier balance detail screen for a tapped row of the supplier balance report. The
 * supplier name comes from the row view's f1 TextView, not from the adapter, and is passed as the
 * supp_name extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report2_supp_balance;
import info.zalmenia.inventory.activity.supp_balance_det;

public class SuppBalanceItemClickListener
    implements AdapterView.OnItemClickListener
{

    public final Report2_supp_balance activity;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        String s;
       
        // The position and id arguments go unused, and every row layout needs a TextView with id
        // f1.
        s = ((TextView)view.findViewById(R.id.f1)).getText().toString();
          Intent intent=new Intent(view.getContext(), supp_balance_det.class);
                intent.putExtra("supp_name", s);
                activity.startActivity(intent);
    }

    public SuppBalanceItemClickListener(Report2_supp_balance report2_supp_balance)
    {
        activity = report2_supp_balance;
    }
}
