/*
 * Overrides only button(), so every choice in the inherited onClick, tag check included, applies
 * to attachButton instead of attachButtonTwo.
 */
package unnamed;

import android.widget.ImageView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** Image options of an attachment: 0 camera, 1 gallery; with an image set, 2 removes it. */
public class ImageChoiceListenerTwo extends ImageChoiceListener2 {

    public ImageChoiceListenerTwo(Customer_Det_List_edit4 activity, String[] items) {
        super(activity, items);
    }

    @Override
    public ImageView button() {
        return activity.attachButton;
    }
}
