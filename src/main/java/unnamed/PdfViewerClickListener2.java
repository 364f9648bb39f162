/*
 * On each click, passes what PdfViewerActivity.a.e returns for the stored object to the static
 * PdfViewerActivity.k.
 */
package unnamed;

import android.view.View;

import net.sf.andpdf.pdfviewer.PdfViewerActivity;

public class PdfViewerClickListener2 implements View.OnClickListener {
    public final PdfViewerActivity.a activity;

    public PdfViewerClickListener2(PdfViewerActivity.a pdfView) {
        this.activity = pdfView;
    }

    @Override
    public void onClick(View view) {
        PdfViewerActivity.k(PdfViewerActivity.a.e(this.activity));
    }
}
