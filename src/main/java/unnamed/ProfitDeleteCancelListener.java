package unnamed;

import android.content.DialogInterface;
import info.zalmenia.inventory.activity.Report7_profit_loss;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class ProfitDeleteCancelListener implements DialogInterface.OnClickListener {
    public final Report7_profit_loss activity;

    public ProfitDeleteCancelListener(Report7_profit_loss activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
