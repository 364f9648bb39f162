/*
 * Save-button handler for a Bill_inv item dialog: it saves the item, then closes the dialog and
 * reloads item names.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Bill_inv;

/**
 * Кнопка сохранение
 *
 * @see Bill_inv
 *
 */
public class BillInvSaveListener implements View.OnClickListener {
    
    public final Bill_inv activity;
    public final AlertDialog dialog;
    
    /**
     * Конструктор
     *
     */
    public BillInvSaveListener(Bill_inv activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        try {
            if (activity.save_item()) {
                dialog.dismiss();
                activity.loadItemNames();
            } else {
                // A failed save still closes the dialog when the name field is empty; with a name
                // typed, the dialog stays open.
                if (activity.tv_it_name.getText() == null || activity.tv_it_name.getText().toString().length() == 0) {
                    dialog.dismiss();
                    activity.loadItemNames();
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and reported in a long toast instead of propagating.
            e.printStackTrace();
            Toast toast=Toast.makeText(activity.getBaseContext(),"SQL Error."
                    , Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
