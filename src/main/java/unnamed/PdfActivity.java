/*
 * Gives report screens a database helper created in onCreate, one reusable progress dialog, and
 * fields for the built content and its file key. Each subclass decides how showContent displays
 * the text.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of a screen that builds some content in the background and can print it to PDF
 * (PdfMessageHandler2: "0" shows content, "1" opens <fileKey>.pdf). Showing the content is up to
 * the screen.
 */
public abstract class PdfActivity extends AppCompatActivity {
    public DatabaseHelper databaseHelper;
    public String content = "";
    public String fileKey = "";
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseHelper = new DatabaseHelper(null, this);
    }

    public void showProgress(boolean show) {
        if (show) {
            // The dialog is made on the first show and reused afterwards; hiding it before any
            // show does nothing.
            if (progressDialog == null) progressDialog = new ProgressDialog(this);
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public abstract void showContent(String content);
}
