/*
 * Sets DatabaseHelper.editPending and opens a new Customer_Det_List_edit5 with doc_tr_type 5; open
 * is shared with the second choice, which passes 6.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

/**
 * First choice of the document type prompt: opens a new receipt voucher (doc_tr_type 5) and
 * closes the report.
 */
public class DocTypeFirstClickListener implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report2 report;
    public final View view;

    public DocTypeFirstClickListener(Daily_Doc_Report2 report, View view) {
        this.report = report;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatabaseHelper.editPending = true;
        open(5);
    }

    /** Opens a new voucher of docType and closes the report. */
    public void open(int docType) {
        // The activity is named by a string, and view supplies only the Context for it.
        Intent intent = new Intent().setClassName(view.getContext(), "info.zalmenia.inventory.activity.Customer_Det_List_edit5");
        intent.putExtra("back_edit", 1);
        intent.putExtra("doc_tr_type", docType);
        // The report finishes right after starting the voucher, so pressing back from the voucher
        // does not return to it.
        report.startActivity(intent);
        report.finish();
    }
}
