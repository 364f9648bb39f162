/*
 * Builds an Intent per grid position and uses the tapped cell's title text as the screen title.
 * Every started screen also gets the main page group: g_id "0" plus the main_page string. Position
 * 5 opens the statement through the database helper and returns early. Unknown positions also
 * return early, so neither reaches the shared extras or startActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Action_list;
import info.zalmenia.inventory.activity.Bills2;
import info.zalmenia.inventory.activity.Daily_Doc_Report;
import info.zalmenia.inventory.activity.Frag_Report3_item_balance;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport;
import info.zalmenia.inventory.activity.Info_edit3;
import info.zalmenia.inventory.activity.Main;
import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Grid of the legacy home screen (titles4), opened for the main page (g_id "0") the same way as
 * the current home grid: 0 daily documents, 1 sales bills, 2 account groups, 3 purchase bills,
 * 4 items, 5 statement, 6 item prices, 7 item balances, 8 reports.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final Main activity;

    public GridItemClickListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView titleView = (TextView) view.findViewById(R.id.title);
        // A cell without a title view passes an empty title.
        String title = titleView != null ? titleView.getText().toString() : "";
        String groupName = activity.getString(R.string.main_page);
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(activity, Daily_Doc_Report.class);
                intent.putExtra("title_", title);
                break;
            case 1:
            case 3:
                intent = new Intent(activity, Bills2.class);
                // Sales and purchase bills share Bills2: TR_TYPE is "1" for position 1 and "2" for
                // position 3.
                intent.putExtra("TR_TYPE", position == 1 ? "1" : "2");
                intent.putExtra("title_", title);
                break;
            case 2:
                intent = new Intent(activity, FragmentStatePagerSupport.class);
                intent.putExtra("screen_no", "2");
                intent.putExtra("title_", title);
                // The groups are read into a list and sent whole in the intent. putExtra takes the
                // ArrayList through its Serializable overload, so CurrencyRow must be
                // serializable.
                java.util.ArrayList<CurrencyRow> groups = new java.util.ArrayList<>();
                android.database.Cursor c = activity.dbHelper.getGroups();
                while (c.moveToNext())
                    groups.add(new CurrencyRow(c.getString(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("g_name")), "",
                            c.getString(c.getColumnIndex("cus_type"))));
                c.close();
                intent.putExtra("dataGroups", groups);
                break;
            case 4:
                intent = new Intent(activity, Info_edit3.class);
                // Info_edit3 receives action_type 1, while the screens for positions 6 and 8
                // receive action_id.
                intent.putExtra("action_type", 1);
                intent.putExtra("action_text", title);
                break;
            case 5:
                // Handled by the helper with group "0" and the main page name. The return skips
                // the shared extras and startActivity below.
                activity.dbHelper.openStatement(activity, "0", groupName, true);
                return;
            case 6:
                intent = new Intent(activity, item_price_exp.class);
                intent.putExtra("action_id", 2);
                intent.putExtra("action_text", title);
                break;
            case 7:
                intent = new Intent(activity, Frag_Report3_item_balance.class);
                intent.putExtra("title_", title);
                break;
            case 8:
                intent = new Intent(activity, Action_list.class);
                intent.putExtra("action_id", 3);
                intent.putExtra("action_text", title);
                break;
            // Positions beyond 8 start nothing.
            default:
                return;
        }
        intent.putExtra("g_id", "0");
        intent.putExtra("g_name", groupName);
        activity.startActivity(intent);
    }
}
