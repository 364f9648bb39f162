/*
 * Choice handler for Customer_Det_List_edit4's image dialog. The button() hook picks which
 * attachment it acts on: attachButtonTwo here, attachButton in ImageChoiceListenerTwo.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** Image options of an attachment: 0 camera, 1 gallery; with an image set, 2 removes it. */
public class ImageChoiceListener2 implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit4 activity;
    public final String[] items;

    public ImageChoiceListener2(Customer_Det_List_edit4 activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // Camera and picker are started through the activity's static helpers, with the
            // activity passed in.
            Customer_Det_List_edit4.openCameraFor(activity);
        } else if (which == 1) {
            Customer_Det_List_edit4.openFilePickerFor(activity);
        } else if (button().getTag() != null && which == 2) {
            activity.resetAttachView(button());
        } else {
            dialog.dismiss();
        }
    }

    /** The attachment the options are for. */
    public ImageView button() {
        return activity.attachButtonTwo;
    }
}
