/*
 * Wraps a PdfViewerActivity.a object so that calling run invokes its e method, letting that call
 * be passed to anything that accepts a Runnable.
 */
package unnamed;

import net.sf.andpdf.pdfviewer.PdfViewerActivity;

/**
 * Runs a step of a PDF viewer task
 */
public class PdfViewerTask implements Runnable {
    // the viewer task
    public final PdfViewerActivity.a task;

    public PdfViewerTask(PdfViewerActivity.a task) {
        this.task = task;
    }

    @Override
    public void run(){
        task.e();
    }
}
