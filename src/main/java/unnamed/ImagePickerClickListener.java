/*
 * Handles a choice in an image-source dialog. Choice 0 or 1 records the matching label from the
 * select_image array on the CalcActivity. It then opens the camera or the gallery only when
 * PermissionHelper reports permissions granted. Any other choice whose label is "Cancel" dismisses
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;

public class ImagePickerClickListener implements DialogInterface.OnClickListener
{

    public final CalcActivity fragment;
    public final CharSequence[] items;

    public ImagePickerClickListener(CalcActivity fragment, CharSequence[] items)
    {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        try {
            // Checked once; without permissions the label is still recorded but neither camera nor
            // gallery opens.
            final boolean hasPermissions = (PermissionHelper.isGranted(fragment.getActivity()));
            if (item == 0) {
                CalcActivity.setSelectedImage(fragment, fragment.getActivity().getResources().getStringArray(R.array.select_image)[0]);
                if (hasPermissions) CalcActivity.openCamera(fragment);
            } else if (item == 1) {
                CalcActivity.setSelectedImage(fragment, fragment.getActivity().getResources().getStringArray(R.array.select_image)[1]);
                if (hasPermissions) CalcActivity.openGallery(fragment);
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
        }
    }
}
