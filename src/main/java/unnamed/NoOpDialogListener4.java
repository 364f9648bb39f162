package unnamed;

import android.content.DialogInterface;

/**
 * Dialog click listener bound to a DialogScreen; its onClick body is empty.
 */
public class NoOpDialogListener4 implements DialogInterface.OnClickListener {
	public final DialogScreen owner;
	public NoOpDialogListener4(DialogScreen owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
