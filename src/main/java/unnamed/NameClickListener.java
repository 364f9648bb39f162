package unnamed;

import android.view.View;

// Name header of CustomerLedgerFragment: hands the click to the fragment, which sorts by name.
public class NameClickListener implements View.OnClickListener {
    public final CustomerLedgerFragment fragment;

    public NameClickListener(CustomerLedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
