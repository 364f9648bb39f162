/*
 * Dialog listener for the Main activity that ignores its click; the activity it holds is not read
 * here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Main;

public class MainDialogClickListener2  implements DialogInterface.OnClickListener {
    public final Main activity;
    public MainDialogClickListener2 (Main activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
