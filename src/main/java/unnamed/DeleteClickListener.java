package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Bills2;

/**
 * Confirm button of the delete dialog. It leaves the activity's mode and deletes the bill whose id
 * messageView shows, with its lines.
 */
public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final Bills2 activity;
    public final TextView messageView;
    public DeleteClickListener(Bills2 activity, TextView messageView){
        this.activity = activity;
        this.messageView = messageView;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (messageView != null) {
                // The mode is set to 0 before deleting.
                Bills2.setSelectedMode(activity, 0);
                activity.dataHelper.deleteBill(messageView.getText().toString(), activity, 0);
                activity.reloadBills();
            }

        } catch (Exception e) {
            // A failure is only logged, so the dialog still closes and no error is shown.
            Log.d("delete_err=", e.getMessage());
        }
    }
}
