/*
 * Dialog button listener for Bill_move that marks the stored builder cancelable and toggles the
 * activity's keyboard.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bill_move;

/**
 * Слушатель диалогового окна
 *
 * @see Bill_move
 *
 */
public class BillMoveDialogListener4 implements DialogInterface.OnClickListener {
    
    public final Bill_move activity;
    public final AlertDialog.Builder builder;
    
    /**
     * Конструктор
     *
     * @see #activity
     * @see #builder
     */
    public BillMoveDialogListener4(Bill_move enclosingInstance, AlertDialog.Builder builder) {
        this.activity = enclosingInstance;
        this.builder = builder;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Only dialogs the builder creates later are affected; the clicked dialog and button id
        // are unused.
        builder.setCancelable(true);
        activity.toggleKeyboard();
    }
}
