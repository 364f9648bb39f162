/*
 * Routes clicks on any view it is set on to the ReportFragment's handleClick, passing that view.
 */
package unnamed;

import android.view.View;

public class OwnerClickListener implements View.OnClickListener {
	public final ReportFragment owner;
	public OwnerClickListener(ReportFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View view) {
		owner.handleClick(view);
	}
}
