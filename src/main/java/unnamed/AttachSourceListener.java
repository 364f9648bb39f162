/*
 * Reuses the attachment-source handling of AttachEditSourceListener unchanged; only the type
 * differs.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_edit;

/** Source of the bill attachment: camera, gallery, view or removal. */
public class AttachSourceListener extends AttachEditSourceListener {

    public AttachSourceListener(Bill_edit activity, String[] options) {
        super(activity, options);
    }
}
