/*
 * When a dialog button is clicked, calls deleteSelected on the activity held by the owner; any
 * exception is reported with a long "SQL Error." toast using the application context.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

public class SqlExecuteDialogListener implements DialogInterface.OnClickListener {
   public final AlertOwner listOwner;

   public SqlExecuteDialogListener(AlertOwner activity) {
      this.listOwner = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         this.listOwner.activity.deleteSelected();
      } catch (Exception e) {
         Toast.makeText(this.listOwner.activity.getApplicationContext(), "SQL Error.", 1).show();
      }
   }
}
