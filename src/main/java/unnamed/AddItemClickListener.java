/*
 * Click handler that, on each tap, runs the activity helper's prepare step on the activity and
 * then opens the activity's name-pick dialog with the adapter, group field and name field given to
 * its constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class AddItemClickListener implements View.OnClickListener {
		public final Customer_Det_List_edit4 activity;
		public final ArrayAdapter adapter;
		public final AutoCompleteTextView groupView;
		public final EditText nameText;

		/**
		 * The references are stored as given and handed on unchanged on every click, so the dialog
		 * always works with these same views.
		 */
		public AddItemClickListener(Customer_Det_List_edit4 activity,
				final ArrayAdapter adapter,
				final AutoCompleteTextView groupView,
				final EditText nameText) {
			this.activity = activity;
			this.adapter = adapter;
			this.groupView = groupView;
			this.nameText = nameText;
		}

		@Override
		public void onClick(final View v) {
			// The keyboard is hidden before showNamePickDialog, so the dialog is built after the
			// keyboard is gone.
			this.activity.helper.prepare(this.activity);
			this.activity.showNamePickDialog(adapter, groupView, nameText);

		}
	}
