package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

/**
 * Handles a choice from the attachment menu on Customer_Det_List_edit5. The chosen label is
 * matched against the resource arrays to take a photo, pick from the gallery, view the attached
 * image or remove it.
 */
public class ImageOptionDialogListener implements DialogInterface.OnClickListener {
	public final Customer_Det_List_edit5 listEdit;
	public final String[] items;
	public ImageOptionDialogListener(Customer_Det_List_edit5 listEdit, String[] items) {
		this.listEdit = listEdit;
		this.items = items;
	}
	@Override
	public void onClick(DialogInterface dialog, int item2) {
		try {
			boolean permissionGranted = PermissionHelper.isGranted(listEdit);
			// Labels are compared in order and the first match wins. Camera and gallery record the
			// pending choice even without permission, but open only once PermissionHelper reports
			// the permission as granted.
			if (items[item2].equals(listEdit.getResources().getStringArray(R.array.select_image)[0])) {
				Customer_Det_List_edit5.setPendingName(listEdit, listEdit.getResources().getStringArray(R.array.select_image)[0]);
				if(permissionGranted) {
					Customer_Det_List_edit5.openCamera(listEdit);
				}
			} else if (items[item2].equals(listEdit.getResources().getStringArray(R.array.select_image)[1])) {
				Customer_Det_List_edit5.setPendingName(listEdit, listEdit.getResources().getStringArray(R.array.select_image)[1]);
				if(permissionGranted) {
					Customer_Det_List_edit5.openGallery(listEdit);
				}
			} else if (items[item2].equals(listEdit.getResources().getStringArray(R.array.edit_image)[0])) {
				// The attach button's tag holds the image file name, which is appended to
				// DatabaseHelper.imageDir. A null tag makes toString throw, and the catch below
				// absorbs it.
				listEdit.helper.showImage(DatabaseHelper.imageDir
						+ listEdit.attachButton.getTag().toString());
			} else if (items[item2].equals(listEdit.getResources().getStringArray(R.array.edit_image)[1])) {
				// Removing clears the tag, restores the camera icon and resets both sides to the
				// attach_w_h dimension.
				listEdit.attachButton.setTag(null);
				listEdit.attachButton.setImageResource(R.drawable.camera);
				listEdit.attachButton.getLayoutParams().width = (int) listEdit
						.getResources().getDimension(R.dimen.attach_w_h);
				listEdit.attachButton.getLayoutParams().height = (int) listEdit
						.getResources().getDimension(R.dimen.attach_w_h);
			}
		} catch (Exception e) {
		}
	}
}
