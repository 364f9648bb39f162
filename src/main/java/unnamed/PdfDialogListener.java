/*
 * Dialog click listener for the PDF viewer that keeps the activity but performs no action when a
 * button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import net.sf.andpdf.pdfviewer.PdfViewerActivity;

public class PdfDialogListener implements DialogInterface.OnClickListener {
    public final PdfViewerActivity activity;

    public PdfDialogListener(PdfViewerActivity pdfViewerActivity) {
        activity = pdfViewerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
