/*
 * Click handler that starts a print thread on its MainActivity2, passing the USB connection and
 * interface that the activity holds when the click happens.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.printBT.MainActivity2;

public class ActivityClickListener2 implements View.OnClickListener {
	public final MainActivity2 activity;
	public ActivityClickListener2(MainActivity2 activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		MainActivity2.callStartPrintThread(activity, MainActivity2.getUsbConnection(activity), MainActivity2.getUsbInterface(activity));
	}
}
