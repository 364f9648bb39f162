/*
 * Dialog button handler for the Account_Tree_Main screen that closes whichever dialog delivered
 * the click.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class DismissClickListener3
implements DialogInterface.OnClickListener {
   public final Account_Tree_Main activity;

   public DismissClickListener3(Account_Tree_Main activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int n) {
      // Dismisses the dialog passed in, whichever button index n was pressed.
      dialog.dismiss();
   }
}
