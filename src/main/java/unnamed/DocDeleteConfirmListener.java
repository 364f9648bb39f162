/*
 * Deletes the voucher whose id is shown in idView by running parameterised SQL through the
 * report's helper, then reloads the documents list.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

/**
 * "Yes" of the documents report's delete prompt: deletes the voucher (its transactions with this
 * p_id and bill_id -3), then reloads the list.
 */
public class DocDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report2 report;
    public final TextView idView;
    public final TextView nameView;

    public DocDeleteConfirmListener(Daily_Doc_Report2 report, TextView idView, TextView nameView) {
        this.report = report;
        this.idView = idView;
        this.nameView = nameView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The id is bound as the only parameter; "p_id <> 0" means an id of 0 deletes nothing,
            // and only rows with bill_id -3 are touched.
            report.helper.execSql("delete from transactions where p_id=? and p_id <> 0 and bill_id=-3",
                    idView.getText().toString());
            // The reload runs only after the delete returns; on any exception the message is
            // logged and the list is left as it was.
            report.loadDocuments(false, "");
        } catch (Exception e) {
            Log.d("delete_err=", "" + e.getMessage());
        }
    }
}
