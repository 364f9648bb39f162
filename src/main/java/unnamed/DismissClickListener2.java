/*
 * Click handler that calls dismiss on the owner fragment's textWatcher object.
 */
package unnamed;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {
	public final BranchSearchFragment owner;
	public DismissClickListener2(BranchSearchFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.textWatcher.dismiss();
	}
}
