/*
 * Save handler for the customer dialog: it checks the name, group and account fields and offers to
 * add an unknown group. Only if every check passes does it insert a new customers row (docId "0")
 * or update the current customer, then close the dialog. Values go into hand-built SQL through
 * sqlEscape, and the group is resolved by name with a subselect.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class CustomerSaveClickListener4 implements View.OnClickListener
{
	public final AutoCompleteTextView groupField;
	public final AutoCompleteTextView accountField;
	public final AlertDialog dialog;
	public final String docId;
	public final EditText nameField;
	public final EditText addressField;
	public final EditText gsmField;
	public final Customer_Det_List_edit listEdit;

	public CustomerSaveClickListener4(Customer_Det_List_edit listEdit, EditText nameText, AutoCompleteTextView groupText, AutoCompleteTextView accountText, String docId, EditText gsmText, EditText addressText, AlertDialog dialog)
	{
		this.listEdit = listEdit;
		this.nameField = nameText;
		this.groupField = groupText;
		accountField = accountText;
		this.docId = docId;
		gsmField = gsmText;
		addressField = addressText;
		this.dialog = dialog;

	}
	
	// Doubles single quotes so a value can sit inside a SQL string literal.
	private static String sqlEscape(String value)
	{
		return value.replace("'", "''");
	}

	public void onClick(View v)
	{
		// Set to "1" only when the add-group dialog was shown for an unknown group name.
		String s = "0";
						
		
		// Despite its name, invalid ends up true only when every check passes; each failed check
		// sets it to false.
		boolean isempty = EditTextValidator.isNotEmpty(nameField);
		boolean invalid = isempty;
		if (!EditTextValidator.isNotEmpty(groupField))
		{
			invalid = false;
		}		
		
		isempty = EditTextValidator.isNotEmpty(accountField);
		if (!isempty)			
			invalid = false;
				
		
		// The account must already exist; a zero row count marks the field with the not_exists
		// error.
		isempty= listEdit.db.findAccount(accountField.getText().toString()).getCount()>0;
        if (!isempty)
        {
        	accountField.setError(listEdit.getString(R.string.not_exists));
        	invalid = false;
        }	
        
        // A known group name or an empty group field needs no prompt; any other name is stored in
        // newGroupName and the add-group dialog is shown.
        if (((listEdit.db.findGroup(groupField.getText().toString())
				.getCount() > 0) == true || groupField.getText().toString().equals("")))
		{

        }
        else{
        
		listEdit.newGroupName = groupField.getText().toString();
		listEdit
				.showAddGroupDialog(listEdit.getString(R.string.validation_add_group),
						listEdit.getString(R.string.validation_add_group) + "#" + listEdit.newGroupName, listEdit);
		s = "1";
        }
        // After the prompt, the save stops here unless isGroupConfirmed reports true.
        if (s.equals("1") && Customer_Det_List_edit.isGroupConfirmed(listEdit) == false)
		{
			return;
		}
		
		if(invalid) {
			
			// The account's parent id is stored as acc_p_id for both insert and update.
			int guarantNo= listEdit.db.getAccountParentId(accountField.getText().toString());
			
			// docId "0" means a new customer; a trimmed name that already matches a customer
			// aborts with the exist error.
			if (docId.equals("0")) {
				
				int isVAlid = listEdit.db.findCustomer(nameField.getText().toString().trim()).getCount();
				if (isVAlid > 0) {

					FragmentStatePagerSupport_Main.showNameExists(listEdit);
					
					nameField.setError(listEdit.getString(R.string.exist));
					return;
				}

				// If no group row matches the name, the subselect yields NULL, so g_id becomes
				// NULL.
				listEdit.db
				.execSql("insert into customers (name,gsm,address,acc_p_id,g_id) values('"
						+ sqlEscape(nameField.getText().toString().trim())
						+ "','"
						+ sqlEscape(gsmField.getText().toString())
						+ "','"
						+ sqlEscape(addressField.getText().toString())
						+ "','"
						+ guarantNo
						+ "',(select b.id from groups b where b.name='"
						+ sqlEscape(groupField.getText().toString())
						+ "') ) ");
				
				if (guarantNo==121||guarantNo==122){
				
				listEdit.selectedName.setText(nameField.getText().toString());
				
				}
			} else {

				// An existing customer is updated by the id from getCustomerId; the id>0 condition
				// keeps ids of zero or below from being updated.
				if (docId == null) {
					return;
				}

				listEdit.db
						.execSql("update customers set name='"
								+ sqlEscape(nameField.getText().toString().trim())
								+ "',gsm='"
								+ sqlEscape(gsmField.getText().toString())
								+ "',address='"
								+ sqlEscape(addressField.getText().toString())
								+ "',acc_p_id='"
								+ guarantNo
								+ "',g_id=(select b.id from groups b where b.name='"
								+ sqlEscape(groupField.getText().toString())
								+ "') where id='" + Customer_Det_List_edit.getCustomerId(listEdit) + "' and id>0 " );
			}
			// Reached only on a successful insert or update; a failed check returns early or skips
			// this block, so the dialog stays open for correction.
			dialog.dismiss();

		}
	}
}
