package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2;

/**
 * Закрыть диалоговое окно {@code dialog} по нажатию кнопки
 *
 * @see Bills2
 *
 */
public class Bills2DismissListener implements DialogInterface.OnClickListener {
    
    public final Bills2 activity;
    
    /**
     * Конструктор
     *
     * @see #activity
     */
    public Bills2DismissListener(Bills2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog that delivered the click, whatever button was pressed. No activity
        // state changes.
        dialog.dismiss();
    }
}
