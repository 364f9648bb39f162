/*
 * Reuses the first choice's open with type 6, but sets DatabaseHelper.needsRefresh instead of
 * editPending before opening.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

/**
 * Second choice of the document type prompt: opens a new payment voucher (doc_tr_type 6) and
 * closes the report.
 */
public class DocTypeSecondClickListener extends DocTypeFirstClickListener {

    public DocTypeSecondClickListener(Daily_Doc_Report2 report, View view) {
        super(report, view);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatabaseHelper.needsRefresh = true;
        open(6);
    }
}
