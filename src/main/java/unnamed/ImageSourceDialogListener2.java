package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

/**
 * Handles a choice from the attachment menu on the Bill_edit screen. The chosen label is compared
 * with the select_image and edit_image resource arrays to decide between camera, gallery, viewing
 * the current image or removing it.
 */
public class ImageSourceDialogListener2 implements DialogInterface.OnClickListener {
	public final Bill_edit billEdit;
	public final String[] items;
	public ImageSourceDialogListener2(Bill_edit billEdit, String[] items) {
		this.billEdit = billEdit;
		this.items = items;
	}
	@Override
	public void onClick(DialogInterface dialog, int item2) {
		try {
			boolean permissionGranted = PermissionHelper.isGranted(billEdit);
			// The first matching label wins. The pending name is stored even when permission is
			// missing, but the camera or gallery opens only when it is granted.
			if (items[item2].equals(billEdit.getResources().getStringArray(R.array.select_image)[0])) {
				Bill_edit.setPendingName(billEdit, billEdit.getResources().getStringArray(R.array.select_image)[0]);
				if(permissionGranted) {
					Bill_edit.openCamera(billEdit);
				}
			} else if (items[item2].equals(billEdit.getResources().getStringArray(R.array.select_image)[1])) {
				Bill_edit.setPendingName(billEdit, billEdit.getResources().getStringArray(R.array.select_image)[1]);
				if(permissionGranted) {
					Bill_edit.openGallery(billEdit);
				}
			} else if (items[item2].equals(billEdit.getResources().getStringArray(R.array.edit_image)[0])) {
				// The image path is imageDir plus the attach button's tag; a missing tag throws,
				// and the catch below absorbs it.
				billEdit.helper.showImage(DatabaseHelper.imageDir
						+ billEdit.attachButton.getTag().toString());
			} else if (items[item2].equals(billEdit.getResources().getStringArray(R.array.edit_image)[1])) {
				// Removal clears the tag and restores the default camera icon at the attach_w_h
				// size.
				billEdit.attachButton.setTag(null);
				billEdit.attachButton.setImageResource(R.drawable.camera);
				billEdit.attachButton.getLayoutParams().width = (int) billEdit
						.getResources().getDimension(R.dimen.attach_w_h);
				billEdit.attachButton.getLayoutParams().height = (int) billEdit.getResources().getDimension(R.dimen.attach_w_h);
			}
		} catch (Exception e) {
		}
	}
}
