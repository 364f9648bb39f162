/*
 * Holds the screen it acts on, fixed at construction, and on each click asks that screen to swap
 * its name locks; it keeps no state of its own.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class ListEdit4ClickListener implements View.OnClickListener {

    public final Customer_Det_List_edit4 listEdit4;

    public ListEdit4ClickListener(Customer_Det_List_edit4 listEdit4) {
        this.listEdit4 = listEdit4;
    }
    @Override
    public void onClick(View v) {
        // Every click goes to swapNameLocks, whichever view was clicked.
        listEdit4.swapNameLocks();
    }

}
