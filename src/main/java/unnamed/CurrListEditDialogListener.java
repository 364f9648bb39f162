/*
 * Dialog button handler bound to a CurrList_edit activity whose click does nothing itself, leaving
 * only the dialog's own default behaviour for that button.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.old.CurrList_edit;

public class CurrListEditDialogListener
implements DialogInterface.OnClickListener {
   public final CurrList_edit activity;

   public CurrListEditDialogListener(CurrList_edit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int n) {
   }
}
