/*
 * Holds the state shared by a movement list page and its click listeners: the row picked (code,
 * bill id, customer and the two lookup values), the detail text and an open dialog. The helper is
 * created in onCreate. Subclasses supply the click handling and the two detail views, which the
 * listeners call.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the movement list page the BranchSearchFragment listeners work on: the picked row
 * (code, bill id, customer) and the details dialog. Showing the details is up to the page.
 */
public abstract class BranchSearchFragment extends Fragment {
    /**
     * Null until onCreate runs, so listeners must not use it before the fragment is created.
     */
    public DatabaseHelper helper;
    /**
     * All row fields start empty rather than null, so they can be compared or concatenated before
     * any row is picked.
     */
    public String code = "";
    public String billId = "";
    public String cusId = "";
    public String lookupValue = "";
    public String secondaryValue = "";
    public String detail = "";
    /**
     * Null until the page opens a dialog.
     */
    public Dialog textWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the host activity, so getActivity() must be non-null at this point, which holds
        // during onCreate.
        helper = new DatabaseHelper(null, getActivity());
    }

    // ---- page-specific actions ----

    public abstract void handleClick(View view);

    /** Shows the bill's party (lookupValue/secondaryValue) details. */
    public abstract void showPartyDetails(boolean editable);

    /** Shows the bill's item details. */
    public abstract void showItemDetails(boolean editable);
}
