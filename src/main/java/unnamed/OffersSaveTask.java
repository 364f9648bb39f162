/*
 * Writes the offers PDF from the list view and the date filters, then posts the message "1" to
 * uiHandler so that the follow-up runs on that handler's thread.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Offers;

public class OffersSaveTask implements Runnable {
  public final Offers offersActivity;

  public OffersSaveTask(Offers offersActivity) {
    this.offersActivity = offersActivity;
  }

  @Override
  public void run() {
    // printTitle is replaced in the activity itself by its file-name form, so later readers of the
    // field see that form.
    this.offersActivity.printTitle = this.offersActivity.billRepository.toFileName(this.offersActivity.printTitle);
    this.offersActivity.billRepository.writePdf(this.offersActivity.listView,
        this.offersActivity.printTitle,
        this.offersActivity.fromDateFilter,
        this.offersActivity.toDateFilter);

    Message msg = new Message();

    msg.obj = "1";
    this.offersActivity.uiHandler.sendMessage(msg);
  }
}
