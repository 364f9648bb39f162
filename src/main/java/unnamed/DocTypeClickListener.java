/*
 * Hands each tap on the header to Daily_Doc_Report.startExport with the tapped view; what runs is
 * decided there.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Daily_Doc_Report;

/**
 * Document type header: sorts the documents by that column.
 */
public class DocTypeClickListener implements View.OnClickListener {
    public final Daily_Doc_Report report;

    public DocTypeClickListener(Daily_Doc_Report report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.startExport(v);
    }
}
