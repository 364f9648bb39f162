package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;

/** "Close" of a help dialog: the dialog closes and nothing else changes. */
public class HelpCloseListener implements DialogInterface.OnClickListener {
    public final Object owner;

    public HelpCloseListener(Frag_Report2_amount_exp owner) {
        this.owner = owner;
    }

    public HelpCloseListener(CustomerLedgerFragment owner) {
        this.owner = owner;
    }

    public HelpCloseListener(ReportFragment2 owner) {
        this.owner = owner;
    }

    public HelpCloseListener(info.zalmenia.inventory.activity.Bills2_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
