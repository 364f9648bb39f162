/*
 * Dialog listener for Info_edit3 whose onClick is empty, so clicking the button has no effect
 * beyond what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit3;

public class EmptyDialogClickListener3  implements DialogInterface.OnClickListener {
    public final Info_edit3 activity;

    public EmptyDialogClickListener3(Info_edit3 activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
