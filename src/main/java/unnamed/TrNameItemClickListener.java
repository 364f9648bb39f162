/*
 * Reloads Report4_purchases when a party suggestion is picked; the clicked row is not read, so
 * reloadItems relies on what the activity already holds.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Report4_purchases;

/** Picking a party name from the suggestions reloads the report for it. */
public class TrNameItemClickListener implements AdapterView.OnItemClickListener {
    public final Report4_purchases activity;

    public TrNameItemClickListener(Report4_purchases activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.reloadItems();
    }
}
