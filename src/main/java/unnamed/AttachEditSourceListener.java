/*
 * Handles a row chosen from the attachment dialog by comparing its label with the resource string
 * arrays.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

/** Source of the bill attachment (support dialog): camera, gallery, view or removal. */
public class AttachEditSourceListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;
    public final String[] options;

    public AttachEditSourceListener(Bill_edit activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * Rows of R.array.select_image (camera, gallery) or, with an attachment, R.array.edit_image
     * (view, remove), matched by label; the last row closes the list.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both arrays are read on every click, so the labels always match the current resources;
        // any row that matches none of the four labels only closes the dialog.
        String[] select = activity.getResources().getStringArray(R.array.select_image);
        String[] edit = activity.getResources().getStringArray(R.array.edit_image);
        if (options[which].equals(select[0])) {
            Bill_edit.callOpenCamera(activity);
        } else if (options[which].equals(select[1])) {
            Bill_edit.callOpenGallery(activity);
        } else if (options[which].equals(edit[0])) {
            // The image's tag holds the file name, and the full path is that name appended to
            // DatabaseHelper.attachDir.
            activity.helper.openImage(DatabaseHelper.attachDir + activity.attachImage.getTag());
        } else if (options[which].equals(edit[1])) {
            activity.resetAttachImage(activity.attachImage);
            // Removing the picture marks the bill unsaved, so the change is treated like any other
            // edit.
            activity.unsavedState = 1;
        }
        dialog.dismiss();
    }
}
