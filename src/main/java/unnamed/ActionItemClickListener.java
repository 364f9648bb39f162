/*
 * Routes taps on Action_list's grid by pageId: pages 0 and 1 hand the position back to the
 * activity, and every other page maps the position to a report screen and starts it. Each started
 * screen also gets g_id and g_name from the activity's current group, so it opens scoped to that
 * group.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Action_list;
import info.zalmenia.inventory.activity.Bills2_Report;
import info.zalmenia.inventory.activity.Daily_Doc_Report2;
import info.zalmenia.inventory.activity.Daily_Trans_Report2;
import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;
import info.zalmenia.inventory.activity.Frag_Report3_item_balance;
import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;
import info.zalmenia.inventory.activity.Money_Balance_Report;
import info.zalmenia.inventory.activity.Report1_item_balance;
import info.zalmenia.inventory.activity.Report1_item_balance2;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;
import info.zalmenia.inventory.activity.Revaluation_Currency_Report;
import info.zalmenia.inventory.activity.Revenue_customer_Report;

/**
 * Grid of Action_list. Page 0 (action_0) is the reports list, page 1 (action_1) the add
 * choices, page 3 (action_3) the report grid: 0/1 amounts by bill type (TR_TYPE = position,
 * which also picks the action_3 title), 2 profit by branch, 3 item balances, 4 daily cash
 * balance, 5 daily transactions, 6 daily documents by page, 7 customer revenue, 8 money
 * balances, 9 currency revaluation, 10 and 11 the legacy item balances, 12 bills, 13 the
 * reports list (page 0 of this screen).
 */
public class ActionItemClickListener implements AdapterView.OnItemClickListener {
    public final Action_list activity;
    public final int pageId;

    public ActionItemClickListener(Action_list activity, int pageId) {
        this.activity = activity;
        this.pageId = pageId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If the tapped row has no title view, the title falls back to an empty string instead of
        // failing.
        TextView titleView = (TextView) view.findViewById(R.id.title);
        String title = titleView != null ? titleView.getText().toString() : "";
        // The page checks come before the switch, so taps on pages 0 and 1 never reach the report
        // table below.
        if (pageId == 0) {
            activity.openReport(position);
            return;
        }
        if (pageId == 1) {
            activity.openBillScreen(position, title);
            return;
        }
        Intent intent;
        switch (position) {
            case 0:
            case 1:
                intent = new Intent(activity, Frag_Report2_amount_exp.class);
                // TR_TYPE is the int position here, so a tap at 1 sends 1; cases 7 and 12 send the
                // string "1" instead, so the receivers read different extra types.
                intent.putExtra("TR_TYPE", position);
                break;
            case 2:
                intent = new Intent(activity, Frag_Report5_amount_qty_exp.class);
                // Position 2 always sends TR_TYPE 2.
                intent.putExtra("TR_TYPE", position);
                break;
            case 3:
                intent = new Intent(activity, Frag_Report3_item_balance.class);
                // Only some screens get the tapped title as title_; positions 4, 6, 10 and 11 get
                // none.
                intent.putExtra("title_", title);
                break;
            case 4:
                intent = new Intent(activity, Report9_expenses_balance_daily.class);
                break;
            case 5:
                intent = new Intent(activity, Daily_Trans_Report2.class);
                intent.putExtra("title_", title);
                break;
            case 6:
                intent = new Intent(activity, Daily_Doc_Report2.class);
                break;
            case 7:
            case 12:
                // Positions 7 and 12 share their extras and differ only in the target class; 8/9
                // and 10/11 below pair up the same way.
                intent = new Intent(activity, position == 7 ? Revenue_customer_Report.class : Bills2_Report.class);
                intent.putExtra("TR_TYPE", "1");
                intent.putExtra("title_", title);
                break;
            case 8:
            case 9:
                intent = new Intent(activity, position == 8 ? Money_Balance_Report.class : Revaluation_Currency_Report.class);
                intent.putExtra("title_", title);
                break;
            case 10:
            case 11:
                intent = new Intent(activity, position == 10 ? Report1_item_balance.class : Report1_item_balance2.class);
                break;
            case 13:
                // Position 13 reopens Action_list itself on action_id 0, titled with the tapped
                // entry's title.
                intent = new Intent(activity, Action_list.class);
                intent.putExtra("action_id", 0);
                intent.putExtra("action_text", title);
                break;
            default:
                // Positions outside 0 to 13 start nothing and skip the group extras.
                return;
        }
        // A null groupId is sent as "0"; groupName is passed as it is, even when null.
        intent.putExtra("g_id", activity.groupId == null ? "0" : activity.groupId);
        intent.putExtra("g_name", activity.groupName);
        activity.startActivity(intent);
    }
}
