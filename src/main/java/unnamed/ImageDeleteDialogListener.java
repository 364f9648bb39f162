/*
 * Confirm handler for deleting an image: the file path is DatabaseHelper.imagePath followed by the
 * ImageView's tag, and it is passed to deleteImage.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class ImageDeleteDialogListener
    implements DialogInterface.OnClickListener
{
	public final Customer_Det_List_edit2 listEdit;
	public final ImageView image;

	public ImageDeleteDialogListener(Customer_Det_List_edit2 customer_det_list2, ImageView image1)
	{
		this.listEdit = customer_det_list2;
		image = image1;
	}

	public void onClick(DialogInterface dialog, int which)
    {
        // A missing tag or a failing delete throws, and the exception is dropped with no message
        // to the user.
        try
        {
        	listEdit.db.deleteImage(DatabaseHelper.imagePath + image.getTag().toString() );
        }
        catch (Exception exception) { }
    }
}
