/*
 * Handles a pick from the offer share dialog. The position chooses between PDF export, Excel
 * export, sending an offer text message, and sending the PDF file to the offer's contact. The note
 * field is copied into the activity before any branch runs, and file names come from
 * dbHelper.buildFileName on the offer title. When no usable contact number is stored, the message
 * and file branches ask the activity to request a contact instead. Any exception is caught, logged
 * and shown as a toast.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditShareListener implements AdapterView.OnItemClickListener {

    public final Offer_edit activity;
    public final Dialog dialog;

    public OfferEditShareListener(Offer_edit activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            activity.setNote(Offer_edit.getNoteInput(activity).getText().toString());

            if (position == 0) {
                // export as PDF
                activity.prepareExport();
                activity.createPdf();
                activity.dbHelper.openPdf(activity.dbHelper.buildFileName(activity.offerTitle) + ".pdf");
                dialog.dismiss();
            } else if (position == 1) {
                // export as Excel
                activity.prepareExport();
                activity.createExcel();
                activity.dbHelper.openExcel(activity.dbHelper.buildFileName(activity.offerTitle) + ".xls");
                dialog.dismiss();
            } else if (position == 2) {

                activity.setNote(Offer_edit.getNoteInput(activity).getText().toString());
                // A number shorter than three characters counts as no contact.
                if (activity.contactNumber != null && activity.contactNumber.length() >= 3) {

                    // Total and paid are parsed after commas are stripped, so 1,250.50 becomes
                    // 1250.5; text that does not parse throws and lands in the catch below.
                    activity.dbHelper.sendText(activity.contactNumber, activity.dbHelper.buildOfferMessage(activity.offerId, activity.offerNumber + "#" + activity.referenceInput.getText().toString(), Double.parseDouble(Offer_edit.getTotalInput(activity).getText().toString().replaceAll(",", "")), Double.parseDouble(Offer_edit.getPaidInput(activity).getText().toString().replaceAll(",", "")), Offer_edit.getCurrencyName(activity), Offer_edit.getRemarksInput(activity).getText().toString()));
                } else {
                    activity.requestContact(Offer_edit.getDialogContext(activity), activity.offerNumber, activity.contactNumber, activity.contactName);
                }
            }

            // This is a separate if rather than part of the chain above, but positions exclude
            // each other, so at most one branch runs.
            if (position == 3) {
                // shareMode is set to 4 before the contact check, so it is already set when a
                // contact has to be requested first.
                activity.shareMode = 4;
                if (activity.contactNumber != null && activity.contactNumber.length() >= 3) {
                    activity.createPdf();
                    activity.dbHelper.sendFile(activity.contactNumber, activity.dbHelper.buildFileName(activity.offerTitle) + ".pdf");
                } else {
                    activity.requestContact(Offer_edit.getDialogContext(activity), activity.offerNumber, activity.contactNumber, activity.contactName);
                }
            }
            // Dismissal runs for every position, including ones that match no branch, as long as
            // nothing threw.
            dialog.dismiss();

        } catch (Exception ex) {
            // Failures are logged and shown to the user, and the dialog stays open.
            Log.d("share_err", "Share failed", ex);
            Toast.makeText(activity, "Share failed", Toast.LENGTH_SHORT).show();
        }
    }
}
