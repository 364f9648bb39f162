/*
 * Dialog click listener for the item movement report that does nothing. Pressing the button only
 * lets the dialog close as the platform normally does.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Report8_item_movement;

public class Report8ClickListener implements DialogInterface.OnClickListener {
    public final Report8_item_movement activity;

    public Report8ClickListener(Report8_item_movement reportItemMovement) {
        activity = reportItemMovement;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
