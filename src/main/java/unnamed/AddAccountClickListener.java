/*
 * Forwards a click on the account field's side button to Report6_expenses.showTypePicker; the
 * clicked view is ignored and the picker is built by the activity.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Report6_expenses;

/** The button beside the account field lists every account of the chosen pay type. */
public class AddAccountClickListener implements View.OnClickListener {
    public final Report6_expenses activity;

    public AddAccountClickListener(Report6_expenses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTypePicker();
    }
}
