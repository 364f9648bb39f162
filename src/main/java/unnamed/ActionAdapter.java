/*
 * Feeds a list of ActionItem entries to a list view, inflating list_item4 rows and filling each
 * with its entry's icon and title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.List;

/**
 * The entries of the add dialog: an icon and a title each.
 */
public class ActionAdapter extends BaseAdapter {
    public Context context;
    public List<ActionItem> items;

    public ActionAdapter(Context context, List<ActionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay the same only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; the icon and the title are always overwritten
        // below, so nothing from an earlier entry remains.
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies its layout params while leaving
            // it to the list to add the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item4, parent, false);
        }
        ActionItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.getIconResId());
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
        return convertView;
    }
}
