/*
 * Dialog button handler that makes the captured builder cancelable again and then lets the
 * Bill_edit activity continue through its static proceedAfterDialog step.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class CancelableClickListener2
implements DialogInterface.OnClickListener {
   public final Bill_edit activity;
   public final AlertDialog.Builder builder;

   public CancelableClickListener2(Bill_edit activity, AlertDialog.Builder builder) {
      this.activity = activity;
      this.builder = builder;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int n) {
      // Runs before proceedAfterDialog, so a dialog built from this builder during that step is
      // cancelable.
      this.builder.setCancelable(true);
      Bill_edit.proceedAfterDialog(this.activity);
   }
}
