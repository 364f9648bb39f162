/*
 * Dialog click handler holding a DropDownHost; its onClick performs no action and ignores both
 * arguments.
 */
package unnamed;

import android.content.DialogInterface;

public class DropDownHostDialogListener implements DialogInterface.OnClickListener {
	public DropDownHostDialogListener(DropDownHost host) {

		this.host = host;
	}

	public final DropDownHost host;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
