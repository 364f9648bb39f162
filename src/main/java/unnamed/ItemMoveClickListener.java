/*
 * Leaves the current screen for the report pager, showing the movement of one bill item. The
 * filter values go in intent extras, and a single CustomerRecord is placed on the App object
 * before the new activity starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport;
import info.zalmenia.inventory.lang.App;

import java.util.ArrayList;
import java.util.List;

public class ItemMoveClickListener implements android.view.View.OnClickListener {
    public final Context context;
    public final BillItem billItem;
    public final String billDate;
    public final String curr_tr_date;
    public final Activity activity;
    public final DatabaseHelper owner;

    public ItemMoveClickListener(DatabaseHelper owner, Context context, BillItem billItem, String billDate, String curr_tr_date, Activity activity) {
        this.owner = owner;
        this.context = context;
        this.billItem = billItem;
        this.billDate = billDate;
        this.curr_tr_date = curr_tr_date;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(this.context, FragmentStatePagerSupport.class);
            intent.putExtra("screen_no", "7");
            intent.putExtra("report_type", 1);
            intent.putExtra("item_name", this.billItem.getName());
            intent.putExtra("br_name", this.billDate);
            // Both date bounds are given as "%" rather than real dates.
            intent.putExtra("f_date", "%");
            intent.putExtra("t_date", "%");
            // curr_tr_date is sent as g_id and billDate as both br_name and g_name. The same
            // values, with the item name, fill the record below.
            intent.putExtra("g_id", this.curr_tr_date);
            intent.putExtra("g_name", this.billDate);
            List<CustomerRecord> records = new ArrayList<>();
            records.add(new CustomerRecord(this.curr_tr_date, this.billDate, this.billItem.getName(), "", "", ""));
            ((App) this.context.getApplicationContext()).setCategories(records);
            this.context.startActivity(intent);
            // The current activity is finished, so back navigation does not return to it.
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("item_move_err=", "" + e.getMessage());
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, "SQL Error.", 1).show();
        }
    }
}
