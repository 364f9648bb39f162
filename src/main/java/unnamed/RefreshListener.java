/*
 * Swipe-refresh callback that posts a RefreshRunnable to run later on the current thread's message
 * queue.
 */
package unnamed;

import android.os.Handler;

public class RefreshListener implements
    android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
  public final DropDownHost owner;

  public RefreshListener(DropDownHost outer) {
    owner = outer;
  }
  @Override
  public void onRefresh() {
    new Handler().post(new RefreshRunnable(this));
    
  }
};
