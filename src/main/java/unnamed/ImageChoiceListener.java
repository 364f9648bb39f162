/*
 * Handles the choice made in the ReportFragment image source dialog. Item 0 selects the camera,
 * item 1 selects the gallery, and a third item labelled "Cancel" closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;

public class ImageChoiceListener implements DialogInterface.OnClickListener {

    public final ReportFragment fragment;

    public final CharSequence[] items;

    public ImageChoiceListener(ReportFragment reportFragment, CharSequence[] items) {
        this.fragment = reportFragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        try {
            // Permission is checked once, before the branch, and the result gates both opening
            // paths.
            boolean result = PermissionHelper.isGranted(fragment.getActivity());
            if (item == 0) {
                // The image path string is set even when permission is missing; only the camera or
                // gallery launch is skipped.
                ReportFragment.setImagePathString(fragment, fragment.getActivity().getResources().getStringArray(R.array.select_image)[0]);
                if (result) {
                    ReportFragment.openCamera(fragment);
                }
            } else if (item == 1) {
                ReportFragment.setImagePathString(fragment, fragment.getActivity().getResources().getStringArray(R.array.select_image)[1]);
                if (result) {
                    ReportFragment.openGallery(fragment);
                }
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
