/*
 * Handles a pick from an image-options list by matching the chosen label against the select_image
 * and edit_image string arrays. The first two select_image entries record the choice on the
 * activity and start capture or picking only if PermissionHelper.isGranted returned true. The
 * first two edit_image entries either open the current image in the image editor or reset the view
 * to the camera placeholder. Any exception is caught and dropped.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Offer_edit;

public class ImageSourceClickListener implements DialogInterface.OnClickListener {
    public final Offer_edit activity;
    public final String[] options;

    public ImageSourceClickListener(Offer_edit activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Permission is checked once up front; the choice is recorded even when this is false.
            boolean result=PermissionHelper.isGranted(activity);

            // Matching is by label text, not by index, so options may hold labels from either
            // array in any order.
            if (options[which].equals(activity.getResources().getStringArray(R.array.select_image)[0])){
                Offer_edit.setImageChoice(activity,activity.getResources().getStringArray(R.array.select_image)[0]);
                if (result) {
                    Offer_edit.captureImage(activity);
                }
            }
            else if (options[which].equals(activity.getResources().getStringArray(R.array.select_image)[1])){
                Offer_edit.setImageChoice(activity,activity.getResources().getStringArray(R.array.select_image)[1]);
                if (result) {
                    Offer_edit.pickImage(activity);
                }
            }
            else if (options[which].equals(activity.getResources().getStringArray(R.array.edit_image)[0])){
                // The path is basePath plus the attachImage tag, so this branch needs a non-null
                // tag.
                activity.imageEditor.editImage(DatabaseHelper.basePath+ activity.attachImage.getTag().toString());
            }
            else if (options[which].equals(activity.getResources().getStringArray(R.array.edit_image)[1])){
                // Remove Photo
                activity.attachImage.setTag(null);
                activity.attachImage.setImageResource(R.drawable.camera);
                // Width and height are both set to attach_w_h, making the placeholder square.
                activity.attachImage.getLayoutParams().width = (int) activity.getResources().getDimension(R.dimen.attach_w_h);
                activity.attachImage.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen.attach_w_h);
            }
        }
        catch (Exception e){
        }
    }
}
