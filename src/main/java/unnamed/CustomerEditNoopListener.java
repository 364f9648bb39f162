/*
 * Dialog click listener for Customer_Det_List_edit3 that holds the activity but does nothing when
 * clicked.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

/**
 * Пустой слушатель для {@link Customer_Det_List_edit3}
 *
 */
public class CustomerEditNoopListener implements DialogInterface.OnClickListener {
    
    public final Customer_Det_List_edit3 activity;
    
    /**
     * Конструктор
     *
     * @see #activity
     */
    public CustomerEditNoopListener(Customer_Det_List_edit3 enclosingInstance) {
        this.activity = enclosingInstance;
    }
    
    /**
     * Neither argument is read, and the stored activity is never used here.
     */
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
