/*
 * Dialog button handler holding a DialogOwner2 reference; its click takes no action, so a press
 * has only the dialog's default effect.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogTargetListener
implements DialogInterface.OnClickListener {
   public final DialogOwner2 owner;

   public DialogTargetListener(DialogOwner2 owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int n) {
   }
}
