/*
 * Routes key events from a name field to whichever bill screen built the listener. Each
 * constructor fills one target and leaves the others null. onKey checks them in the order billAdj,
 * billMove, activity. The screen's own method decides whether the event is consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bill_move;

/** Enter in a name field (a USB barcode reader ends its code with Enter). */
public class EnterKeyListener implements View.OnKeyListener {
    public final Bill_edit activity;
    public final Bill_move billMove;
    /**
     * Not final, because only the Bill_adj constructor assigns it; the other two leave it null.
     */
    public Bill_adj billAdj;
    public final AutoCompleteTextView view;

    public EnterKeyListener(Bill_edit activity, AutoCompleteTextView view) {
        this.activity = activity;
        this.billMove = null;
        this.view = view;
    }

    public EnterKeyListener(Bill_move billMove, AutoCompleteTextView view) {
        this.activity = null;
        this.billMove = billMove;
        this.view = view;
    }

    public EnterKeyListener(Bill_adj billAdj, AutoCompleteTextView view) {
        this.activity = null;
        this.billMove = null;
        this.billAdj = billAdj;
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (billAdj != null) {
            return billAdj.handleEnterKey(event, view);
        }
        // Null billAdj and billMove mean the Bill_edit constructor was used, so activity is set.
        return billMove != null ? billMove.onEnterKey(event, view) : activity.handleEnterKey(event, view);
    }
}
