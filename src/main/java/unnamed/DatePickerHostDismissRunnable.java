/*
 * When run, dismisses the progress dialog held by the given ItemBalanceFragment.
 */
package unnamed;

public class DatePickerHostDismissRunnable implements Runnable {
	public DatePickerHostDismissRunnable(ItemBalanceFragment fragment) {
		this.fragment = fragment;
	}

	public final ItemBalanceFragment fragment;

	@Override
	public void run() {
		this.fragment.progressDialog.dismiss();
	}
}
