/*
 * Reacts to a pull-to-refresh gesture by posting a RefreshStopTask, so that task runs on a later
 * pass of the looper rather than inside this callback.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
        public final ReportFragment activity;

        public SwipeRefreshHandler(ReportFragment activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            // new Handler() binds to the calling thread's looper.
            new Handler().post(new RefreshStopTask(this));
        }
    }
