/*
 * Fragment base for pages with suggestion fields: a static setter for the busy flag, a helper that
 * attaches an adapter and opens its dropdown, and a help dialog showing a bundled HTML page;
 * subclasses provide the three footer actions.
 */
package unnamed;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.R;

/**
 * Base of the page the AdapterHelper listeners work on: suggestion fields, a busy flag and the
 * footer buttons. What the add/move buttons open is up to the page.
 */
public abstract class AdapterHelper extends Fragment {
    public boolean busy = false;

    public static void setBusy(AdapterHelper helper, boolean busy) {
        helper.busy = busy;
    }

    /** Gives the field its suggestions and opens them. */
    public void attachAdapter(ArrayAdapter adapter, AutoCompleteTextView field) {
        field.setAdapter(adapter);
        // The dropdown opens right after the adapter is set, so suggestions show without the user
        // typing first.
        field.showDropDown();
    }

    public void help_btn(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        WebView webView = new WebView(getActivity());
        // JavaScript is enabled for the help page, and its navigation goes through a
        // ReportWebViewClient bound to this fragment.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/help.html");
        webView.setWebViewClient(new ReportWebViewClient(this));
        builder.setView(webView);
        // The only button closes the dialog; a null listener just dismisses it.
        builder.setNegativeButton(getString(R.string.confirm_close), null);
        builder.show();
    }

    // ---- page-specific actions ----

    public abstract void amount_add_btn(View view);

    public abstract void add_btn(View view);

    public abstract void move_tr_btn(View view);
}
