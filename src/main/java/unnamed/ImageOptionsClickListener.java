/*
 * Handles a choice from an image options dialog on Info_edit3. The chosen label is compared with
 * the entries of the select_image and edit_image string arrays. Depending on the match, it starts
 * the camera, opens the picker, opens the attached image, or removes the attachment.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Info_edit3;

public class ImageOptionsClickListener implements DialogInterface.OnClickListener {
    public final String[] options;
    public final Info_edit3 activity;

    public ImageOptionsClickListener(Info_edit3 activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The permission is checked once, before the match, even for the edit options that do
            // not use it.
            boolean hasPermission = PermissionHelper.isGranted(activity);
            // The checks run in order, so if a label appears in both arrays, the first matching
            // branch wins. A label that matches nothing does nothing.
            if (options[which].equals(activity.getResources().getStringArray(R.array.select_image)[0])) {
                // The temp name is recorded even without permission. Only starting the camera or
                // picker depends on hasPermission.
                Info_edit3.setTempName(activity, activity.getResources().getStringArray(R.array.select_image)[0]);
                if (hasPermission) {
                    Info_edit3.startTakePhoto(activity);
                }
            } else if (options[which].equals(activity.getResources().getStringArray(R.array.select_image)[1])) {
                Info_edit3.setTempName(activity, activity.getResources().getStringArray(R.array.select_image)[1]);
                if (hasPermission) {
                    Info_edit3.startPickImage(activity);
                }
            } else if (options[which].equals(activity.getResources().getStringArray(R.array.edit_image)[0])) {
                // The attached image's tag holds its file name, which is appended to
                // DatabaseHelper.imagePath. A null tag makes toString throw, and that exception is
                // swallowed below.
                String dbPath = DatabaseHelper.imagePath + activity.attachImage.getTag().toString();
                activity.helper.openImage(dbPath);
            } else if (options[which].equals(activity.getResources().getStringArray(R.array.edit_image)[1])) {
                // Clearing the tag removes the attachment, and the camera drawable is shown again
                // as the placeholder.
                activity.attachImage.setTag(null);
                activity.attachImage.setImageResource(R.drawable.camera);
            }
        } catch (Exception ignored) {}
    }
}
