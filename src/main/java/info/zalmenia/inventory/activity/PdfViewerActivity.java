/*
 * Adapts a library PDF viewer activity to this app by overriding its one-letter hooks, each of
 * which returns one of this app's resources. These are the arrow and zoom drawables, a page-number
 * dialog layout with its edit field, and a password layout with its field and its OK and exit
 * buttons. onCreate only defers to the base class.
 */
package info.zalmenia.inventory.activity;

import android.os.Bundle;

import info.zalmenia.inventory.R;

public class PdfViewerActivity extends net.sf.andpdf.pdfviewer.PdfViewerActivity {


    @Override
    public int a() {
        return R.drawable.right_arrow;
    }

    @Override
    public int b() {
        return R.id.pagenum_edit;
    }

    @Override
    public int c() {
        return R.layout.dialog_pagenumber;
    }

    @Override
    public int d() {
        return R.id.etPassword;
    }

    @Override
    public int e() {
        return R.id.btExit;
    }

    @Override
    public int f() {
        return R.layout.pdf_file_password;
    }

    @Override
    public int g() {
        return R.id.btOK;
    }

    @Override
    public int h() {
        return R.drawable.left_arrow;
    }

    @Override
    public int i() {
        return R.drawable.zoom_in;
    }

    @Override
    public int j() {
        return R.drawable.zoom_out;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
