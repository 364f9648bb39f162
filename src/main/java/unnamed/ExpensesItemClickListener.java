/*
 * Opens the detail screen for a tapped expense row. It reads two TextViews inside the row view,
 * the id view and the f5 view, and passes their texts to Expenses.openDetail.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Expenses;

public class ExpensesItemClickListener implements AdapterView.OnItemClickListener {
    public final Expenses expenses;

    public ExpensesItemClickListener(Expenses expenses) {
        this.expenses = expenses;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        expenses.openDetail(((TextView) view.findViewById(R.id.id)).getText().toString(), ((TextView) view.findViewById(R.id.f5)).getText().toString());
    }
}
