/*
 * Handles a choice in the customer image menu by matching the chosen text against entries of the
 * select_image and edit_image string arrays. The four choices are taking a photo, picking from the
 * gallery, showing the current attachment, or clearing it. The camera and gallery choices record
 * the source on the activity first, and open only when PermissionHelper reports permission. All
 * steps share one try block whose exceptions are dropped.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit customerListEdit;
    public final String[] items;

    public ImageSourceDialogListener(Customer_Det_List_edit customerListEdit, String[] strArr) {
        this.customerListEdit = customerListEdit;
        this.items = strArr;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // Permission is checked once before matching, even for the show and clear choices that
            // do not use it.
            boolean isGranted = PermissionHelper.isGranted(customerListEdit);
            // The choice is found by comparing texts, not by the index alone, so items can be any
            // of these array entries in any order.
            if (this.items[i].equals(customerListEdit.getResources().getStringArray(R.array.select_image)[0])) {
                Customer_Det_List_edit.setImageSource(customerListEdit, customerListEdit.getResources().getStringArray(R.array.select_image)[0]);
                if (isGranted) {
                    Customer_Det_List_edit.openCamera(customerListEdit);
                }
            } else if (this.items[i]
                    .equals(customerListEdit.getResources().getStringArray(R.array.select_image)[1])) {
                Customer_Det_List_edit.setImageSource(customerListEdit, customerListEdit.getResources().getStringArray(R.array.select_image)[1]);
                if (isGranted) {
                    Customer_Det_List_edit.openGallery(customerListEdit);
                }
            } else if (this.items[i].equals(customerListEdit.getResources().getStringArray(R.array.edit_image)[0])) {
                // The view's tag holds the path part appended to DatabaseHelper.imageDir. A null tag
                // throws and is swallowed below.
                customerListEdit.dataHelper.showAttachment(DatabaseHelper.imageDir + customerListEdit.attachView.getTag().toString());
            } else if (this.items[i]
                    .equals(customerListEdit.getResources().getStringArray(R.array.edit_image)[1])) {
                // Clearing sets the tag to null and shows the camera drawable. It also sets width
                // and height to the attach_w_h dimension, truncated to int.
                customerListEdit.attachView.setTag(null);
                customerListEdit.attachView.setImageResource(R.drawable.camera);
                customerListEdit.attachView.getLayoutParams().width = (int) customerListEdit.getResources().getDimension(R.dimen.attach_w_h);
                customerListEdit.attachView.getLayoutParams().height = (int) customerListEdit.getResources().getDimension(R.dimen.attach_w_h);
            }
        } catch (Exception unused) {
        }
    }
}
