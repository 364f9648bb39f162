package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

/** Source of the bill attachment: camera, gallery or removal. */
public class AttachSourceListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;
    public final String[] options;

    public AttachSourceListener(Bill_edit activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * Rows of R.array.select_image / R.array.edit_image: camera, gallery, then (edit only)
     * remove; the last row closes the list.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Bill_edit.callOpenCamera(activity);
        } else if (which == 1) {
            Bill_edit.callOpenGallery(activity);
        } else if (which == 2 && options.length > 3) {
            activity.resetAttachImage(activity.attachImage);
            activity.unsavedState = 1;
        }
        dialog.dismiss();
    }
}
