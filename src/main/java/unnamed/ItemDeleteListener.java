package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

/**
 * Слушатель оповещения
 *
 * @see Bill_edit
 *
 */
public class ItemDeleteListener implements DialogInterface.OnClickListener {
    
    public final Bill_edit activity;
    public final TextView itemNoView;
    
    /**
     * Конструктор
     */
    public ItemDeleteListener(Bill_edit enclosingInstance, TextView itemNoView) {
        this.activity = enclosingInstance;
        this.itemNoView = itemNoView;
    }
    
    @Override
    public void onClick(DialogInterface dialog,
            int id) {
        try {
            // With no item number view, nothing happens and no toast is shown.
            if(itemNoView != null) {
                activity.helper.execute("delete from items_temp  "
                        + "where no_=  '" + escape(itemNoView.getText().toString()) + "'"
                );

                // reloadTotals is set to 1 before each reload. An exception after the delete still
                // shows the SQL error toast, even though the row is already gone.
                activity.reloadTotals= 1;
                activity.loadItems();
                activity.clearItemFields();
                activity.setAttachClickListener(false);
                activity.reloadTotals= 1;
                activity.autoSave();
                activity.loadItems();
                activity.updateStock(Bill_edit.getBillId(activity), "0");

            }
        } catch (Exception e) {
            Toast toast=Toast.makeText(activity.getApplicationContext(), activity.getString( R.string.sql_error)
                    , Toast.LENGTH_LONG);
            toast.show();
        }
    }

    // Doubles single quotes so the value stays inside the SQL string literal
    private static String escape(String value) {
        return value.replace("'", "''");
    }
}
