/*
 * Handles a pick in the bill share dialog. It closes the dialog, asks for storage permission,
 * builds a file name from the bill title, then exports and shares that file.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_edit;

/** Share the saved bill as PDF or image. */
public class ShareBillClickListener implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;
    public final Dialog dialog;

    public ShareBillClickListener(Bill_edit activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** Rows of R.array.titles_share_bill2: 0 share as PDF, 1 share as image. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        activity.requestStoragePermission();
        // The same base name serves both formats; only the extension differs, .pdf or .jpg.
        String name = activity.helper.toFileName(activity.titleText);
        // Any other position does nothing beyond closing the dialog and the permission request.
        if (position == 0) {
            activity.exportBillPage();
            activity.helper.sharePdf(name + ".pdf");
        } else if (position == 1) {
            activity.exportBillImage();
            activity.helper.shareImage(name + ".jpg");
        }
    }
}
