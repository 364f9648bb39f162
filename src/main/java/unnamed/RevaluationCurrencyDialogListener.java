/*
 * Dialog button handler holding the revaluation currency report; its onClick is empty, so a click
 * has only the effect the dialog itself applies.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

public class RevaluationCurrencyDialogListener implements DialogInterface.OnClickListener{
    public final Revaluation_Currency_Report activity;

    public RevaluationCurrencyDialogListener(Revaluation_Currency_Report activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
