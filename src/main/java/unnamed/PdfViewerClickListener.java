/*
 * On click, calls PdfViewerActivity.f with the result of PdfViewerActivity.a.e applied to the
 * stored viewer.
 */
package unnamed;

import android.view.View;

import net.sf.andpdf.pdfviewer.PdfViewerActivity;

public class PdfViewerClickListener implements View.OnClickListener {

    public final PdfViewerActivity.a viewer;
    public PdfViewerClickListener(final PdfViewerActivity.a viewer) {
        this.viewer=viewer;}

    @Override
    public void onClick(View v) {
        PdfViewerActivity.f(PdfViewerActivity.a.e(viewer));
    }
}
