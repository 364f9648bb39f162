/*
 * Forwards a tap on the attachment image to Bill_edit.onAttachClick, together with the mode flag
 * fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/** The attachment image: choose or change the photo of the bill. */
public class AttachClickListener implements View.OnClickListener {
    public final Bill_edit activity;
    public final boolean mode;

    public AttachClickListener(Bill_edit activity, boolean mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.onAttachClick(view, mode);
    }
}
