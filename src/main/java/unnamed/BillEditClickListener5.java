/*
 * View click listener that forwards every click to the Bill_edit activity's save method.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_edit;

/**
 * Слушатель для нажатия кнопки
 *
 * @see Bill_edit
 *
 */
public class BillEditClickListener5 implements View.OnClickListener {
    
    public final Bill_edit activity;
    
    /**
     * Конструктор
     *
     * @see #activity
     */
    public BillEditClickListener5(Bill_edit activity) {
        this.activity = activity;
    }
    
    /**
     * The clicked view is ignored; only the stored activity is used, so the same listener can
     * serve any button.
     */
    @Override
    public void onClick(View v) {
        activity.save();
    }
}
