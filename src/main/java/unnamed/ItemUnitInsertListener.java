/*
 * Click handler for a dialog that links an item to a unit with a value. It checks that the item,
 * unit and value fields are filled, and when no unit of the typed name exists it shows a confirm
 * dialog offering to add it. It then stops unless the unit was found or Unit_item_edit.isConfirmed
 * reports true. When every field passes, it inserts a unit_item row using item and unit ids looked
 * up by name, sets the main pager's refresh flag, reloads the item list and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.old.Unit_item_edit;

public class ItemUnitInsertListener
implements View.OnClickListener {
   public final Unit_item_edit activity;
   public final AutoCompleteTextView itemView;
   public final AutoCompleteTextView unitView;
   public final EditText valueText;
   public final AlertDialog dialog;

   public ItemUnitInsertListener(Unit_item_edit activity, AutoCompleteTextView itemView, AutoCompleteTextView unitView, EditText valueText, AlertDialog dialog) {
      this.activity = activity;
      this.itemView = itemView;
      this.unitView = unitView;
      this.valueText = valueText;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // valid starts from the item field and is cleared below if the unit or value field is empty.
      boolean valid = EditTextValidator.isNotEmpty(this.itemView);
      boolean unitValid = EditTextValidator.isNotEmpty(this.unitView);
      boolean unitFound = false;
      if (!unitValid) {
         valid = false;
      }
      if (!EditTextValidator.isNotEmpty(this.valueText)) {
         valid = false;
      }
      // an unknown unit has to be added before it can be linked to the item
      if (this.activity.helper.getUnitsByName(this.unitView.getText().toString()).getCount() == 0 && this.unitView.getText().toString().trim().length() > 0) {
         // The typed unit name is stored on the activity before the confirm dialog is shown.
         this.activity.query = this.unitView.getText().toString();
         this.activity.confirmDialog(this.activity.getString(R.string.add_unit), this.activity.getString(R.string.add_unit) + "#" + this.activity.query, this.dialog.getContext());
      } else {
         // A blank or whitespace-only unit also counts as found here; the emptiness checks above
         // decide whether it gets inserted.
         unitFound = true;
      }
      // Example: an unknown unit with isConfirmed false shows the confirm dialog and returns here
      // without inserting, leaving this dialog open.
      if (!unitFound && !Unit_item_edit.isConfirmed(this.activity)) {
         return;
      }
      if (valid) {
         // Item and unit ids come from subqueries on name, with quotes doubled in all three
         // values; a name matching no row yields a null id.
         this.activity.helper.execSql("insert into unit_item  (item_id,unit_id,u_val )  values( (select id from items where name='" + this.itemView.getText().toString().replace("'", "''") + "'),(select id from units where name='" + this.unitView.getText().toString().replace("'", "''") + "'),'" + this.valueText.getText().toString().replace("'", "''") + "'  )");
         // Static flag set so FragmentStatePagerSupport_Main can tell its data changed.
         FragmentStatePagerSupport_Main.needsRefresh = true;
         this.activity.loadItems();
         this.dialog.dismiss();
      }
   }
}
