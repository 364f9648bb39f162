/*
 * Dialog button listener tied to one Bill_edit activity, kept in a final field; onClick uses
 * neither the dialog nor the button index.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditClickListener2 implements DialogInterface.OnClickListener {

    public final Bill_edit billEdit;

    public BillEditClickListener2(Bill_edit billEdit) {
        this.billEdit = billEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
