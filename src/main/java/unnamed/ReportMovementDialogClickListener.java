/*
 * Button handler that asks the report activity to show its managed dialog registered under id 0.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Report8_item_movement;

public class ReportMovementDialogClickListener implements View.OnClickListener {
    public final Report8_item_movement activity;

    public ReportMovementDialogClickListener(Report8_item_movement activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
