package unnamed;

import android.view.View;

// First header of CustomerLedgerFragment2: hands the click to the fragment, which toggles the sort.
public class HeaderClickListener implements View.OnClickListener {
    public final CustomerLedgerFragment2 fragment;

    public HeaderClickListener(CustomerLedgerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
