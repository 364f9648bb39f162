/*
 * Handles the confirm button of an add-item dialog in Bill_edit. It inserts a row into the items
 * table for the typed name, passes the stored item view to add_item, then closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Bill_edit;

public class AddItemClickListener6
implements View.OnClickListener
{
public final Bill_edit activity;
public final AlertDialog dialog;
public final AutoCompleteTextView nameField;
public final View itemView;

public AddItemClickListener6(Bill_edit activity, AutoCompleteTextView nameField, View item, AlertDialog dialog) {
this.activity = activity;
this.nameField = nameField;
this.itemView = item;
this.dialog = dialog;
}

@Override
public void onClick(View v) {
try

{


// The name goes through sqlEscapeString. The opening quantity is stored as '0', the type comes
// from the activity's typeCode, and the opening date is SQLite's current date as YYYY-MM-DD.
this.activity.helper.execSql("insert into items  (name  ,o_qty  ,item_type_id,o_date_)  values( " + DatabaseUtils.sqlEscapeString(nameField.getText().toString()) + " ,'0','" + activity.typeCode + "', strftime('%Y-%m-%d','now') )");

this.activity.add_item(this.itemView);

} catch ( Exception e) {

}

// Runs on both paths, so the dialog closes even if the insert or add_item throws.
this.dialog.dismiss();
}
}
