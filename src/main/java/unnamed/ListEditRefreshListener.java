/*
 * Dialog button handler that passes the Handler given at construction to the activity's
 * refreshWith on each click. The button index is ignored, so every button it is attached to
 * triggers the same refresh.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;

public class ListEditRefreshListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit listEdit;
    public final Handler handler;

    public ListEditRefreshListener(final Customer_Det_List_edit listEdit,
                                   final Handler handler) {
        this.listEdit = listEdit;
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        listEdit.refreshWith(handler);
    }
}
