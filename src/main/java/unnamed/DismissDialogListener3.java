/*
 * Dialog click listener that only dismisses the dialog that was clicked; the stored owner is not
 * used.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissDialogListener3 implements DialogInterface.OnClickListener {
	public final DialogOwner2 owner;
	public DismissDialogListener3(DialogOwner2 owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
