package unnamed;

import android.widget.CompoundButton;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Report4_purchases;

public class PurchaseTypeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final Report4_purchases activity;

    public PurchaseTypeToggleListener(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any toggle clears show-all before the header and lists change.
        Report4_purchases.getShowAllCheckBox(activity).setChecked(false);
        // The box's meaning flips with trType. Type 2 checked or type 1 unchecked shows suppliers;
        // the other combinations show customers.
        if ((Report4_purchases.getTrType(activity) == 2 & isChecked) || (isChecked == false & Report4_purchases.getTrType(activity) == 1)) {
            Report4_purchases.getTrNameHeader(activity).setText(activity.getString(R.string.supp));
            activity.refreshSuggestions();
            activity.reloadItems();
            Report4_purchases.getTrNameInput(activity).setText(null);
        } else {
            Report4_purchases.getTrNameHeader(activity).setText(activity.getString(R.string.cus));
            activity.refreshSuggestions();
            Report4_purchases.getTrNameInput(activity).setText(null);
            activity.reloadItems();
        }
    }

}
