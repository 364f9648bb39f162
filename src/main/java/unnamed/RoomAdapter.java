/*
 * List adapter for a menu of ActionItem rows that also loads room and group records from the
 * DatabaseHelper. loadRooms refills the shared static DatabaseHelper.rooms list; loadGroups
 * refills groups and wraps it in a Bundle under "dataGroups". Both read their cursor from the
 * first row to the end, then close it. getView builds each row with the item's icon and title, and
 * uses filterMode and the titles array to decide whether the two add icons stay visible.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends BaseAdapter {

    public Context context;
    public List<ActionItem> items;
    public Bundle bundle;
    public ArrayList<CurrencyRow> groups = new ArrayList<>();
    /**
     * titles is read once from the titles4 array resource and is used only when filterMode is "0".
     */
    public String filterMode, filterValue, titles[];
    public DatabaseHelper db;

    public RoomAdapter(Context context, List<ActionItem> items, String filterMode, String filterValue, DatabaseHelper db) {
        this.context = context;
        this.items = items;
        this.filterMode = filterMode;
        this.filterValue = filterValue;
        this.db = db;
        Resources r = this.context.getResources();
        this.titles = r.getStringArray(R.array.titles4);
    }

    public void loadRooms() {
        Cursor c = db.getRoomCursor();
        // Clearing first makes each call replace the shared list instead of appending to it.
        DatabaseHelper.rooms.clear();

        // On an empty cursor isAfterLast is already true, so the loop adds nothing.
        c.moveToFirst();

        while (!c.isAfterLast()) {
            // Columns _id and f1 to f5 fill the first six fields; the last three are always empty
            // strings.
            DatabaseHelper.rooms.add(new ReportRow3(c.getString(c.getColumnIndex("_id")),
                    c.getString(c.getColumnIndex("f1")),
                    c.getString(c.getColumnIndex("f2")),
                    c.getString(c.getColumnIndex("f3")),
                    c.getString(c.getColumnIndex("f4")),
                    c.getString(c.getColumnIndex("f5")),
                    "",
                    "",
                    "")
            );
            c.moveToNext();
        }
        c.close();
    }

    public void loadGroups() {
        Cursor c = db.getGroupCursor();

        groups.clear();

        c.moveToFirst();

        while (!c.isAfterLast()) {
            CurrencyRow map = new CurrencyRow(c.getString(c.getColumnIndex("_id")),
                    c.getString(c.getColumnIndex("g_name")),
                    "",
                    c.getString(c.getColumnIndex("cus_type")));
            groups.add(map);
            c.moveToNext();
        }
        c.close();

        // A new Bundle is made on each call, so bundle stays null until loadGroups has run once.
        bundle = new Bundle();
        bundle.putSerializable("dataGroups", groups);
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
        // indexOf finds the first equal item, so with duplicate items the id can be smaller than
        // position.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        try {
            // A new row is inflated on every call, and the passed convertView is not reused.
            holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item3, null);

            holder.icon = (ImageView) convertView
                    .findViewById(android.support.v4.R.id.icon);
            holder.iconAdd = (ImageView) convertView.findViewById(R.id.icon_add);
            holder.iconAdd2 = (ImageView) convertView.findViewById(R.id.icon_add2);

            holder.addIcon1Layout = (LinearLayout) convertView.findViewById(R.id.add_icon1_LL);
            holder.addIcon2Layout = (LinearLayout) convertView.findViewById(R.id.add_icon2_LL);

            holder.title = (TextView) convertView
                    .findViewById(android.support.v4.R.id.title);
            final ActionItem item = items.get(position);
            convertView.setTag(holder);

            AppFont.GE_TWO_MEDIUM_ALT.applyTo(context, holder.title);
            holder.icon.setImageResource(item.getIcon());
            holder.title.setText(item.getTitle());
            // In mode "0", a row hides both add icons when its title equals an even-indexed entry
            // of titles, such as titles[0] or titles[2], and odd entries are never matched; any
            // other mode hides them on every row.
            if (filterMode.equals("0")) {
                for (int i = 0; i < titles.length; i++) {
                    if (i % 2 == 0) {
                        if (item.getTitle().equals(titles[i].toString())) {
                            holder.addIcon1Layout.setVisibility(View.GONE);
                            holder.addIcon2Layout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                holder.addIcon1Layout.setVisibility(View.GONE);
                holder.addIcon2Layout.setVisibility(View.GONE);
            }
            // The listener receives the adapter and this row's item, so a click acts on that item.
            holder.iconAdd.setOnClickListener(new AddIconClickListener(this, item));
        } catch (Exception e) {
            // Errors are only printed; the method then returns whatever view convertView held when
            // the failure happened.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds a row's views; getView sets it as the row's tag but never reads it back.
     */
    private static class ViewHolder {
        public ImageView icon, iconAdd, iconAdd2;
        public TextView title;
        public LinearLayout addIcon1Layout, addIcon2Layout;
    }

}
