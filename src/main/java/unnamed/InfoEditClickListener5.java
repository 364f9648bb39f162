/*
 * Dialog button handler for an Info_edit3 screen: it calls setConfirmNo with false, then sends an
 * empty message to the stored handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import info.zalmenia.inventory.activity.Info_edit3;

public class InfoEditClickListener5 implements DialogInterface.OnClickListener {
  public final Info_edit3 activity;
  public final Handler handler;

  public InfoEditClickListener5(Info_edit3 activity, Handler handler) {
    this.activity = activity;
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Info_edit3.setConfirmNo(activity, false);
    Handler handler = this.handler;
    // obtainMessage returns a Message already targeted at this handler, so the send is delivered
    // back to it.
    handler.sendMessage(handler.obtainMessage());
  }
}
