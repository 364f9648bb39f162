package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Bill_adj;

/**
 * Удаление операции из отчета
 *
 * @see android.content.DialogInterface
 */
public class BillDeleteListener2 implements DialogInterface.OnClickListener {
    
    public final Bill_adj activity; 
    
    /**
     * Конструктор
     * 
     * @see #activity
     */
    public BillDeleteListener2(Bill_adj activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog,
                        int id) {
        // Bill transactions are deleted before the bill row itself. The deleted flag is set and
        // the screen is left only if both statements succeed. Otherwise a toast appears and the
        // activity stays.
        try {
            activity.helper.executeAll("delete from bill_transactions where bill_id='" + Bill_adj.getBillId(activity) + "'",
                    "delete from bills where id ='" + Bill_adj.getBillId(activity) + "'");
            activity.deleted = true;
            activity.returnToParent();
        } catch (Exception e) {
            Toast toast = Toast.makeText(activity.getApplicationContext(), "SQL Error."
                    , Toast.LENGTH_LONG);
            toast.show();
        }
    }
    
}
