/*
 * Save-button handler for the customer dialog. It checks that the name, group and account are
 * filled in and that the account exists, and asks whether an unknown group should be added. It
 * then inserts a new customer when actionType is "0" and updates the selected customer otherwise.
 * A write is followed by an empty message to the handler and closing the dialog. A duplicate name
 * on insert shows a snackbar and closes the dialog without saving.
 */
package unnamed;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class SaveCustomerClickListener2 implements View.OnClickListener {
		public final Customer_Det_List_edit5 activity;
		public final EditText nameText;
		public final AutoCompleteTextView groupView;
		public final AutoCompleteTextView accountView;
		public final String actionType;
		public final AlertDialog dialog;
		public final EditText phoneText;
		public final EditText addressText;
		public final Handler handler;

		public SaveCustomerClickListener2(Customer_Det_List_edit5 activity,
				final EditText nameText,
				final AutoCompleteTextView groupView,
				final AutoCompleteTextView accountView,
				final String actionType,
				final AlertDialog dialog,
				final EditText phoneText,
				final EditText addressText,
				final Handler handler) {
			this.activity = activity;
			this.nameText = nameText;
			this.groupView = groupView;
			this.accountView = accountView;
			this.actionType = actionType;
			this.dialog = dialog;
			this.phoneText = phoneText;
			this.addressText = addressText;
			this.handler = handler;
		}

		@Override
		public void onClick(View v) {
			// Every check runs even after an earlier one has failed. Only the account check below
			// sets its own error text on the field.
			boolean shouldProceedCustomer = true;

			if (!InputValidator.isNotEmpty(nameText)) {
				shouldProceedCustomer = false;
			}

			if (!(InputValidator.isNotEmpty(groupView))) {
				shouldProceedCustomer = false;
			}

			if (!(InputValidator.isNotEmpty(accountView))) {
				shouldProceedCustomer = false;
			}

			// An account name that matches no row blocks the save. This query runs even when the
			// field is empty.
			if (this.activity.helper
					.findAccount(accountView.getText()
							.toString()).getCount() == 0) {
				accountView.setError(this.activity
						.getString(R.string.not_exists));
				shouldProceedCustomer = false;
			}

			// Unknown group: ask whether it should be added
			boolean groupExists = true;
			// An empty group is not treated as new, so the prompt appears only when text was
			// typed. The typed name is kept in spareText4 and shown after "#" in the prompt
			// message.
			if (this.activity.helper
					.findGroup(
							groupView.getText().toString()).getCount() == 0 && !groupView.getText().toString().equals("")) {
				this.activity.spareText4 = groupView
						.getText().toString();
				this.activity.askYesNoConfirmedA(this.activity.getString(
						R.string.validation_add_group), this.activity
						.getString(R.string.validation_add_group)
						+ "#"
						+ this.activity.spareText4, this.activity);
			
				groupExists = false;
			}

			// With an unknown group, the handler stops here unless isConfirmedA reports a
			// confirmation for the activity. Whether the other checks passed is not considered at
			// this point.
			if (groupExists == false
					&& !Customer_Det_List_edit5.isConfirmedA(activity))
				return;

			if (shouldProceedCustomer) {

				// The account id is looked up by name once and used by both the insert and the
				// update.
				int accP_id = this.activity.helper
						.getAccountId(accountView
								.getText().toString());

				// actionType "0" means insert; any other value takes the update branch.
				if (actionType.equals("0")) {
					// The duplicate check compares the trimmed name, which is the same form that
					// gets stored.
					if (this.activity.helper
							.findCustomerByName(
									nameText.getText()
											.toString()
											.trim()).getCount() > 0) {
						this.activity.helper
								.showSnackbar(
										this.activity,
										this.activity.itemsList,
										nameText
												.getText()
												.toString()
												.trim()
												+ " : "
												+ this.activity.getString(R.string.exist),
										5000, 2);
						FragmentStatePagerSupport_Main.hideKeyboard(this.activity);

						dialog.dismiss();
						return;
					}

					// Single quotes in each text value are doubled so they stay inside their SQL
					// string literals. g_id comes from a subquery on groups by name, which yields
					// NULL when no group has that name.
					this.activity.helper
							.execSql("insert into customers (name,gsm,address,acc_p_id,g_id) values('"
									+ nameText
											.getText().toString()
											.trim().replace("'", "''")
									+ "','"
									+ phoneText
											.getText().toString().replace("'", "''")
									+ "','"
									+ addressText
											.getText().toString().replace("'", "''")
									+ "','"
									+ accP_id
									+ "',(select b.id from groups b where b.name='"
									+ groupView.getText().toString().replace("'", "''")
									+ "') ) ");
					handler
							.sendMessage(handler
									.obtainMessage());
				} else if (actionType != null) {
					// Only the row whose id equals getSelectedName's value, and whose id is above
					// 0, is changed.
					this.activity.helper
							.execSql("update customers set " +
									"name='"
									+ nameText
											.getText().toString()
											.trim().replace("'", "''")
									+ "',gsm='"
									+ phoneText
											.getText().toString().replace("'", "''")
									+ "',address='"
									+ addressText
											.getText().toString().replace("'", "''")
									+ "',acc_p_id='"
									+ accP_id
									+ "',g_id=(select b.id from groups b where b.name='"
									+ groupView.getText().toString().replace("'", "''")
									+ "') where id='"
									+ Customer_Det_List_edit5.getSelectedName(activity)
									+ "' and id>0 ");

					handler
							.sendMessage(handler
									.obtainMessage());
				}
				// The dialog closes only after a write. If a check failed, it stays open so the
				// input can be corrected.
				dialog.dismiss();

			}
		}
	}
