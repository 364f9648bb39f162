/*
 * Routes a pick in one of two dialogs, chosen by the constructor that built the listener: the
 * Bill_adj one leaves main and dialog null, the Main one leaves billAdj null, and onItemClick
 * tests billAdj to choose.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Main;

/**
 * Main's add dialog (titles3): the chosen entry opens what it opens in the add dialog of every
 * other screen (TransactionTypeItemClickListener), and the dialog closes. In Bill_adj's item
 * dialog: the picked item name fills the item fields.
 */
public class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final Main main;
    public final Dialog dialog;
    public final Bill_adj billAdj;

    public DialogItemClickListener(Main main, Dialog dialog) {
        this.main = main;
        this.dialog = dialog;
        this.billAdj = null;
    }

    public DialogItemClickListener(Bill_adj billAdj) {
        this.main = null;
        this.dialog = null;
        this.billAdj = billAdj;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (billAdj != null) {
            Object item = parent.getItemAtPosition(position);
            // A ReportRow3 entry gives its name; any other item, such as a plain string, is used
            // as its text.
            billAdj.fillItemFields(item instanceof ReportRow3 ? ((ReportRow3) item).getName() : String.valueOf(item));
            return;
        }
        // A new TransactionTypeItemClickListener per click, with the same main and dialog, does
        // the opening and the closing.
        new TransactionTypeItemClickListener(main, dialog).onItemClick(parent, view, position, id);
    }
}
