/*
 * A RecyclerView ListAdapter whose rows are diffed by ListItemDiffCallback when a new list is
 * submitted; each row inflates data_det_row_bill4_, is filled by RowViewHolder.bind, and opens its
 * document through the helper on a tap.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalmenia.inventory.R;

/**
 * Rows of the paged documents report (kind 2): one RowViewHolder per receipt/payment voucher;
 * tapping a row opens the voucher.
 */
public class DocumentListAdapter extends ListAdapter<ListItem, RowViewHolder> {
    public final Activity activity;
    public final DatabaseHelper helper;
    public final int kind;

    public DocumentListAdapter(Activity activity, DatabaseHelper helper, int kind) {
        super(new ListItemDiffCallback());
        this.activity = activity;
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_det_row_bill4_, parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        final ListItem item = getItem(position);
        holder.bind(item);
        // A new listener is set on every bind and captures the item bound now, so a recycled
        // holder opens its current row, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(item);
            }
        });
    }

    /** A tapped row. */
    public void open(ListItem item) {
        // The id goes in its string form, with field1 and the activity, to helper.openDocument.
        helper.openDocument(String.valueOf(item.getId()), item.getField1(), activity);
    }
}
