package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;

public class ShowDialogClickListener2 implements View.OnClickListener {
        public ShowDialogClickListener2(final Bill_adj activity) {
			super();
			this.activity = activity;
		}

		public final Bill_adj activity;

        // called when the listener has detected a click
        @Override
        public void onClick(View v) {
            // shows the dialog
        	activity.showDialog(0);
        	// Set after showDialog returns, so anything showDialog runs synchronously still sees
        	// the previous mode.
        	activity.billRequestCode=1;
            return;
        }
    }
