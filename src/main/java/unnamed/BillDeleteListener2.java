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
        // Bill transactions are deleted before the bill row itself. The submitted flag is set and
        // the screen is left only if both statements succeed. Otherwise a toast appears and the
        // activity stays.
        try {
            activity.helper.execSqlPair("delete from bill_transactions where bill_id='" + activity.trId + "'",
                    "delete from bills where id ='" + activity.trId + "'");
            activity.submitted = true;
            activity.leaveScreen();
        } catch (Exception e) {
            Toast toast = Toast.makeText(activity.getApplicationContext(), "SQL Error."
                    , Toast.LENGTH_LONG);
            toast.show();
        }
    }
    
}
