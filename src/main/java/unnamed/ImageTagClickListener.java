/*
 * On dialog confirmation, deletes the image file whose name is kept as the ImageView's tag, using
 * a path that starts with DatabaseHelper.imageDir.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class ImageTagClickListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit activity;
    public final ImageView imageView;

    public ImageTagClickListener(Customer_Det_List_edit activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A null tag or a failing delete throws into the empty catch, so the click then ends
            // with no visible effect.
            activity.dbHelper.deleteFile(DatabaseHelper.imageDir + imageView.getTag().toString());
        } catch (Exception e) {
        }
    }
}
