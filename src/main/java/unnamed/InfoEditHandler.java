/*
 * Acts on a code carried in msg.obj: "0" reloads items, "1" opens the PDF named from printTitle,
 * and "2" refreshes the list adapter and reapplies the sort when pendingIndex is 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.activity.Info_edit3;

public class InfoEditHandler extends Handler {
  public final Info_edit3 editActivity;

  public InfoEditHandler(Info_edit3 editActivity) {
    this.editActivity = editActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    Log.d("msg=", "" + msg.obj);

    // msg.obj must be non-null, because its toString is compared for each code.
    if (msg.obj.toString().equals("0")) {
      this.editActivity.loadItems();
    } else if (msg.obj.toString().equals("1")) {
      this.editActivity.helper.openPdf(
          this.editActivity.helper.toFileName(this.editActivity.printTitle) + ".pdf");
    } else if (msg.obj.toString().equals("2")) {
      this.editActivity.listAdapter.notifyDataSetChanged();

      if (this.editActivity.pendingIndex == 1)
        this.editActivity.helper.applySort(this.editActivity, this.editActivity.itemNameView,
            this.editActivity.sortState);
    }

    // The busy state is cleared after every message, including codes other than 0, 1 and 2.
    this.editActivity.setBusy(false);
  }
}
