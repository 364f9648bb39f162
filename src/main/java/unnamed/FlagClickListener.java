/*
 * Click listener that passes the clicked view, plus a flag fixed at construction, to
 * ReportFragment.applyFlag.
 */
package unnamed;

import android.view.View;

public class FlagClickListener implements View.OnClickListener {

    public final ReportFragment owner;
    public final boolean flag;

    public FlagClickListener(ReportFragment owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void onClick(View view) {
        owner.applyFlag(view, flag);

    }
}
