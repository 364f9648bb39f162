/*
 * Dialog button listener tied to one Bill_adj activity, held in a final field; onClick uses
 * neither the dialog nor the button index.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_adj;

public class BillAdjClickListener2 implements DialogInterface.OnClickListener {

    public final Bill_adj billAdj;

    public BillAdjClickListener2(Bill_adj billAdj) {
        this.billAdj = billAdj;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
