/*
 * Forwards each click, with the clicked view, to the fragment's handleClick, so the click logic
 * stays in the fragment.
 */
package unnamed;

import android.view.View;

public class ViewClickListener2 implements View.OnClickListener {
    final public BranchSearchFragment fragment;

    public ViewClickListener2(BranchSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view2) {
        fragment.handleClick(view2);
    }
};
