/*
 * Dialog click listener that holds a Report6_expenses activity; its onClick ignores the dialog and
 * the button index and does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Report6_expenses;

public class Report6DialogClickListener implements DialogInterface.OnClickListener {

    public final Report6_expenses activity;

    public Report6DialogClickListener(Report6_expenses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
