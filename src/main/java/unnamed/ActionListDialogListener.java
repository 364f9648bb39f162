/*
 * Dialog button listener that keeps the Action_list activity it was built for; its click callback
 * has an empty body and takes no action.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Action_list;

public class ActionListDialogListener implements DialogInterface.OnClickListener {

    public final Action_list activity;
    public ActionListDialogListener(final Action_list activity) {
        this.activity=activity;}
       @Override
       public void onClick(DialogInterface dialog, int id) {
            }
        }
