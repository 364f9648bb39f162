/*
 * Dialog button listener bound to a bills activity; its onClick body is empty, so clicks run
 * nothing here.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills;

public class BillsClickListener implements DialogInterface.OnClickListener {
    public final Bills bills;

    public BillsClickListener(Bills bills) {
        this.bills = bills;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
