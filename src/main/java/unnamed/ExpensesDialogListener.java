/*
 * Click listener that asks the expenses screen to show its managed dialog with id 4, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Expenses;

public class ExpensesDialogListener implements View.OnClickListener {
    public final Expenses expenses;

    public ExpensesDialogListener(Expenses expenses) {
        this.expenses = expenses;
    }

    @Override
    public void onClick(View v) {
        expenses.showDialog(4);
    }
}
