/*
 * Closes the share dialog and runs one of three Bill_edit output paths, chosen by the picked row;
 * any other position only closes it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_edit;

/** Share choices of a bill. */
public class ShareItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;
    public final Dialog dialog;

    public ShareItemClickListener(Bill_edit activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** Rows of R.array.titles_share_tr: 0 PDF, 1 image, 2 print on the thermal printer. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if (position == 0) {
            // PDF goes through printOrShare, with shareMode set to 1 first. The image path instead
            // exports and shares right here.
            activity.shareMode = 1;
            activity.printOrShare(1);
        } else if (position == 1) {
            activity.exportBillImage();
            activity.helper.shareImage(activity.helper.toFileName(activity.titleText) + ".jpg");
        } else if (position == 2) {
            // The bill id is turned into a string by appending it to an empty literal.
            activity.helper.printBill(activity, "" + Bill_edit.getBillId(activity));
        }
    }
}
