/*
 * Dialog button listener that keeps an AmountActivity reference; its click callback has an empty
 * body and takes no action.
 */
package unnamed;

import android.content.DialogInterface;

public class OwnerDialogClickListener2 implements DialogInterface.OnClickListener {

    public final AmountActivity owner;
    public OwnerDialogClickListener2(final AmountActivity owner){
        this.owner=owner;}

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
