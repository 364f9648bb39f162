/*
 * A dialog button handler whose onClick is empty, so a press runs no code of its own; the owner is
 * stored but unused.
 */
package unnamed;

import android.content.DialogInterface;

public class EmptyConfirmDialogListener implements DialogInterface.OnClickListener {
	public final CustomerLedgerFragment2 owner;
	
	public EmptyConfirmDialogListener(CustomerLedgerFragment2 owner){this.owner =owner;}
	  
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
