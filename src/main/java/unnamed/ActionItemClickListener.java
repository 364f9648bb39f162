package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Action_list;
import info.zalmenia.inventory.activity.Daily_Trans_Report2;
import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;
import info.zalmenia.inventory.activity.Frag_Report3_item_balance;
import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;

/**
 * Grid of Action_list. Page 0 (action_0) is the reports list, page 1 (action_1) the add
 * choices, page 3 (action_3) the report grid: 0/1 amounts by bill type (TR_TYPE = position,
 * which also picks the action_3 title), 2 profit by branch, 3 item balances, 4 daily cash
 * balance, 5 daily transactions.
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
        TextView titleView = (TextView) view.findViewById(R.id.title);
        String title = titleView != null ? titleView.getText().toString() : "";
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
                intent.putExtra("TR_TYPE", position);
                break;
            case 2:
                intent = new Intent(activity, Frag_Report5_amount_qty_exp.class);
                intent.putExtra("TR_TYPE", position);
                break;
            case 3:
                intent = new Intent(activity, Frag_Report3_item_balance.class);
                intent.putExtra("title_", title);
                break;
            case 4:
                intent = new Intent(activity, Report9_expenses_balance_daily.class);
                break;
            case 5:
                intent = new Intent(activity, Daily_Trans_Report2.class);
                intent.putExtra("title_", title);
                break;
            default:
                return;
        }
        intent.putExtra("g_id", activity.groupId == null ? "0" : activity.groupId);
        intent.putExtra("g_name", activity.groupName);
        activity.startActivity(intent);
    }
}
