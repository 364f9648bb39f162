/*
 * Dialog click listener for Bill_adj that keeps the activity reference but does nothing on click.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_adj;

/**
 * Бездействие для
 *
 * @see Bill_adj
 *
 */
public class BillAdjNoopListener implements DialogInterface.OnClickListener {
    
    public final Bill_adj activity;
    
    /**
     * Конструктор
     *
     * @see #activity
     */
    public BillAdjNoopListener(Bill_adj activity) {
        this.activity = activity;
    }
    
    /**
     * Neither argument is read, and the stored activity is never used here.
     */
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
    }
}
