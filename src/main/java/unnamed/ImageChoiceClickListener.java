/*
 * Handles a choice from the image dialog of an Info_edit3 screen by matching the chosen label
 * against the select_image and edit_image string arrays. The two select_image entries record the
 * source and then capture or pick an image, the first edit_image entry opens the attached image,
 * and the second removes it.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Info_edit3;

public class ImageChoiceClickListener implements DialogInterface.OnClickListener {
    public final Info_edit3 activity;
    public final String[] imageOptions;

    public ImageChoiceClickListener(Info_edit3 activity, String[] imageOptions) {
        this.activity = activity;
        this.imageOptions = imageOptions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Permission is checked once up front; without it the first two choices only record
            // the source and start nothing.
            boolean hasPermission = PermissionHelper.isGranted(activity);
            if (imageOptions[which].equals(activity.getResources().getStringArray(R.array.select_image)[0])) {
                Info_edit3.setImageSource(activity, activity.getResources().getStringArray(R.array.select_image)[0]);
                if (hasPermission) {
                    Info_edit3.captureImage(activity);
                }
            } else if (imageOptions[which].equals(activity.getResources().getStringArray(R.array.select_image)[1])) {
                Info_edit3.setImageSource(activity, activity.getResources().getStringArray(R.array.select_image)[1]);
                if (hasPermission) {
                    Info_edit3.pickImage(activity);
                }
            } else if (imageOptions[which].equals(activity.getResources().getStringArray(R.array.edit_image)[0])) {
                // The file name is the attach view's tag appended to DatabaseHelper.imagePath; a
                // null tag throws here and the exception is swallowed below.
                activity.dataHelper.viewImage(DatabaseHelper.imagePath + activity.attachImage.getTag().toString());
            } else if (imageOptions[which].equals(activity.getResources().getStringArray(R.array.edit_image)[1])) {
                // Removing clears the tag, restores the camera drawable and resets both width and
                // height to the attach_w_h dimension.
                activity.attachImage.setTag(null);
                activity.attachImage.setImageResource(R.drawable.camera);
                activity.attachImage.getLayoutParams().width = (int) activity.getResources().getDimension(R.dimen.attach_w_h);
                activity.attachImage.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen.attach_w_h);
            }
        } catch (Exception e) {
            // Ignore
        }
    }
}
