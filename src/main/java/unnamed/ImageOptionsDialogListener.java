/*
 * Handles a choice in an image options dialog by matching the chosen text against the select_image
 * and edit_image string arrays, so one listener serves both lists: take a photo, pick from the
 * gallery, view the current image or remove it.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Offer_edit;

public class ImageOptionsDialogListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;
    public final String[] items;

    public ImageOptionsDialogListener(Offer_edit activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception, such as a null tag when viewing, is dropped silently and the choice has
        // no effect.
        try {
            boolean hasPermissions = PermissionHelper.isGranted(activity);
            if (items[which].equals(activity.getResources().getStringArray(R.array.select_image)[0])) {
                // The source is recorded even without permission; the camera opens only when
                // PermissionHelper.isGranted returned true, and the gallery branch works the same
                // way.
                Offer_edit.setImageSource(activity, activity.getResources().getStringArray(R.array.select_image)[0]);
                if (hasPermissions) {
                    Offer_edit.openCamera(activity);
                }
            } else if (items[which].equals(activity.getResources().getStringArray(R.array.select_image)[1])) {
                Offer_edit.setImageSource(activity, activity.getResources().getStringArray(R.array.select_image)[1]);
                if (hasPermissions) {
                    Offer_edit.openGallery(activity);
                }
            } else if (items[which].equals(activity.getResources().getStringArray(R.array.edit_image)[0])) {
                // The image file name lives in the view's tag and is appended to
                // DatabaseHelper.imagePath.
                activity.helper.showImage(DatabaseHelper.imagePath + activity.imageView.getTag().toString());
            } else if (items[which].equals(activity.getResources().getStringArray(R.array.edit_image)[1])) {
                // Clearing the tag leaves the view with no file name, showing only the camera
                // placeholder.
                activity.imageView.setTag(null);
                activity.imageView.setImageResource(R.drawable.camera);
            }
        } catch (Exception e) {
        }
    }
}
