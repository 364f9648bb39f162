package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Confirm listener for deleting selected bill items; it runs the delete on the owner's activity.
 */
public class SqlActionDialogListener2 implements DialogInterface.OnClickListener {
	public final BillItemsMultiChoiceListener owner;

	public SqlActionDialogListener2(BillItemsMultiChoiceListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			owner.activity.deleteSelectedItems();
		} catch (Exception e) {
			// Any failure shows a long (duration 1) "SQL Error." toast instead of propagating.
			Toast.makeText(owner.activity.getApplicationContext(), "SQL Error.", 1).show();
		}
	}
}
