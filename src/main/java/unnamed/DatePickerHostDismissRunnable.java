package unnamed;

public class DatePickerHostDismissRunnable implements Runnable {
	public DatePickerHostDismissRunnable(DatePickerHostFragment fragment) {
		this.fragment = fragment;
	}

	public final DatePickerHostFragment fragment;

	@Override
	public void run() {
		this.fragment.progressDialog.dismiss();
	}
}
