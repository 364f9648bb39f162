/*
 * Global-layout listener that marks its owner ready on the first layout pass; later passes leave
 * isReady true and nothing here clears it.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class VisibilityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReportFragment3 owner;

    public VisibilityLayoutListener(ReportFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (false == owner.isReady) {
            owner.isReady = true;
        }
    }
}
