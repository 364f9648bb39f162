package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalmenia.inventory.R;

/**
 * Rows of the paged journal report (kind 1): one RowViewHolder per entry; tapping a row opens
 * the entry (p_id) in the journal editor.
 */
public class TransListAdapter extends ListAdapter<ListItem, RowViewHolder> {
    public final Activity activity;
    public final DatabaseHelper helper;
    public final int kind;

    public TransListAdapter(Activity activity, DatabaseHelper helper, int kind) {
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
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent().setClassName(activity, "info.zalmenia.inventory.activity.Customer_Det_List_edit4");
                intent.putExtra("P_ID", String.valueOf(item.getId()));
                intent.putExtra("back_edit", 1);
                activity.startActivity(intent);
            }
        });
    }
}
