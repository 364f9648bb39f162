/*
 * Abstract fragment base: subclasses supply reload and keep their SwipeRefreshLayout in the shared
 * public field.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

// A first pager page with pull-to-refresh; the page reloads its own content.
public abstract class FirstPageFragment extends Fragment {
    public SwipeRefreshLayout refreshLayout;

    public abstract void reload();
}
