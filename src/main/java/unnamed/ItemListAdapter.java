/*
 * List adapter that shows each ActionItem as a row with an icon and a title, inflated from
 * list_item4. getView reuses the recycled row when the list supplies one and inflates a new one
 * only otherwise. It then sets the title font to GE_TWO_MEDIUM_ALT and fills in the item's icon
 * resource and title.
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

public class ItemListAdapter extends BaseAdapter {
    public Context context;
    public List<ActionItem> items;

    public ItemListAdapter(Context aContext, List<ActionItem> aListItems) {
        this.context = aContext;
        this.items = aListItems;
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
        // The id is the index of the first equal item, so items equal under equals() share the
        // earliest one's id; for distinct items it equals position.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated with no parent, so the layout parameters on list_item4's root are not
            // applied against the list.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item4, null);
        }

        // Both ids come from the support library's R class, so list_item4 must declare its icon
        // and title views with those ids.
        ImageView listIcon = (ImageView) convertView.findViewById(android.support.v4.R.id.icon);
        TextView listTitle = (TextView) convertView.findViewById(android.support.v4.R.id.title);

        ActionItem item = items.get(position);
        // Custom font

        AppFont.GE_TWO_MEDIUM_ALT.applyTo(context, listTitle);
        // Apply icon
        listIcon.setImageResource(item.getIconResId());
        // Apply title
        listTitle.setText(item.getTitle());

        return convertView;
    }
}
