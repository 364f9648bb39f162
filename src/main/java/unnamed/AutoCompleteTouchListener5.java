/*
 * Opens the AutoCompleteTextView's suggestion dropdown on every touch, even before anything has
 * been typed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Info_edit2;

public class AutoCompleteTouchListener5 implements View.OnTouchListener {
	public final Info_edit2 infoEdit;
	public final AutoCompleteTextView view;

	public AutoCompleteTouchListener5(Info_edit2 infoEdit,
			AutoCompleteTextView v) {
		this.infoEdit = infoEdit;
		this.view = v;
	}

	/**
	 * Returning false leaves the event unconsumed, so the view's own touch handling still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.view.showDropDown();
		return false;
	}
}
