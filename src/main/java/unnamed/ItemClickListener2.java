/*
 * Reads the tapped CustomerRecord from the adapter, stores its position in
 * Offers.pendingScrollPosition, then opens the editor with the record's id and F7 value.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Offers;

/**
 * A tap on an offer row opens it in the editor.
 */
public class ItemClickListener2 implements AdapterView.OnItemClickListener {
    public final Offers offers;

    public ItemClickListener2(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerRecord record = (CustomerRecord) parent.getItemAtPosition(position);
        // Static, so the value outlives this listener and the Offers instance.
        Offers.pendingScrollPosition = position;
        offers.openEditor(record.getId(), record.getF7());
    }
}
