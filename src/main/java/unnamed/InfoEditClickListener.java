/*
 * Click handler that runs the activity's onSaveClick with the tapped view and discards any
 * exception it throws.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Info_edit3;

public class InfoEditClickListener implements View.OnClickListener {
		public final Info_edit3 activity;

		public InfoEditClickListener(Info_edit3 activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			
			try {
				this.activity.onSaveClick(v);
			} catch (Exception ex) {
				
			}

		}
	}
