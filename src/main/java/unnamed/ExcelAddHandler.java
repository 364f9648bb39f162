/*
 * Updates the Excel_add screen from each message's obj. "0" runs showValidationResult; "1" shows
 * the insert count and the log, disables saving, and may close the activity; any other value only
 * hides the progress indicator.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.helper.Excel_add;

public class ExcelAddHandler extends Handler {

    public final Excel_add activity;

    public ExcelAddHandler(final Excel_add activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {

        Log.d("msg=", "" + msg.obj);

        // msg.obj must be non-null because toString is called on it.
        if (msg.obj.toString().equals("0")) {
            activity.  showValidationResult();
        } else if (msg.obj.toString().equals("1")) {

            activity.descView.setText(activity.getString(R.string.data_insert)
                    + " " + activity. insertedCount + "\n"
                    + activity.logBuilder.toString());

            activity.  saveButton.setEnabled(false);

            // Finishes only when every row was inserted and there was at least one row: 5 of 5
            // finishes, while 4 of 5, or 0 of 0, leaves the activity open.
            if (activity. insertedCount == activity.rows.size() && activity.rows.size() > 0) {
                Toast.makeText(activity, activity.getString(R.string.done), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
        activity.showProgress(false);
    }
}
