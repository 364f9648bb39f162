/*
 * Builds Bills2_ list rows with column visibility flags and opens a tapped bill in the editor with
 * its status.
 */
package unnamed;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills2_;

/** Paged rows of Bills2_ (sales or purchase bills). */
public class BillsAdapter extends DocumentListAdapter {
    /** One branch: the branch column (f4) is hidden. One currency: the currency column (f6) is hidden. */
    public final boolean hideBranch;
    public final boolean hideCurrency;

    public BillsAdapter(Bills2_ activity, DatabaseHelper helper, int kind, boolean hideBranch, boolean hideCurrency) {
        super(activity, helper, kind);
        this.hideBranch = hideBranch;
        this.hideCurrency = hideCurrency;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both flags go to every view holder, so the columns stay hidden for the adapter's whole
        // life.
        return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_det_row_bill4_, parent, false),
                hideBranch, hideCurrency);
    }

    /** A tapped bill opens in Bill_edit (Bills2_.openEditor) with its stored status. */
    @Override
    public void open(ListItem item) {
        String id = String.valueOf(item.getId());
        Cursor c = helper.rawQuery("select tran_status from bills where id=?", new String[]{id});
        // When the bill has no row, status "1" is used; the cursor is closed before the editor
        // opens.
        String status = c.moveToFirst() ? c.getString(0) : "1";
        c.close();
        ((Bills2_) activity).openEditor(id, status);
    }
}
