/*
 * Runnable that, when run, calls the static PdfViewerActivity.c with the activity it was given.
 */
package unnamed;

import net.sf.andpdf.pdfviewer.PdfViewerActivity;

public class PdfViewerRunnable implements Runnable {

    public final PdfViewerActivity activity;

    public PdfViewerRunnable(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PdfViewerActivity.c(activity);
    }
}
