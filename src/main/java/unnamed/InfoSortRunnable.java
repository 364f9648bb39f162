/*
 * Runnable that copies the adapter's items back to the activity. When the view is f1, it runs the
 * remarks sort and sets pendingIndex to 1. In every case it then posts a message whose obj is "2"
 * to the activity's handler.
 */
package unnamed;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Info_edit3;

public class InfoSortRunnable implements Runnable {
  public final Info_edit3 activity;
  public final android.view.View view;

  public InfoSortRunnable(Info_edit3 activity, android.view.View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void run() {
    activity.items = activity.listAdapter.items;
    if (view.getId() == R.id.f1) {
      activity.sort_remarks_click(view);
      activity.pendingIndex = 1;
    }
    android.os.Message msg = new android.os.Message();
    msg.obj = 2 + "";
    activity.handler.sendMessage(msg);
  }
}
