package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;
import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Confirm listener that opens Customer_Det_List_edit5 from Daily_Doc_Report with back_edit set to
 * 1 and doc_tr_type set to 5.
 */
public class StartEditActivityListener implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report report;
    public final View view;

    public StartEditActivityListener(Daily_Doc_Report report, View view) {
        this.report = report;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.view.getContext(), Customer_Det_List_edit5.class);
        intent.putExtra("back_edit", 1);
        intent.putExtra("doc_tr_type", 5);
        // The static editPending flag is set before the new activity starts, so that activity
        // already sees it.
        DatabaseHelper.editPending = true;
        this.report.startActivity(intent);
        // Finishing the report removes it from the back stack, so going back skips it.
        this.report.finish();
    }
}
