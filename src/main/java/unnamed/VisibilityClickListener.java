package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/**
 * Passes the fixed visible flag given at construction to onAttachClick, whatever the view's real
 * focus.
 */
public class VisibilityClickListener implements View.OnClickListener {
		public final Customer_Det_List_edit4 activity;
		public final boolean visible;

		public VisibilityClickListener(Customer_Det_List_edit4 activity,
				final boolean visible) {
			this.activity = activity;
			this.visible = visible;
		}

		@Override
		public void onClick(final View v) {
			this.activity.onAttachClick(v, visible);
		}

	}
