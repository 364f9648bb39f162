/*
 * Builds a preview of the current bill: loadBillText fills BillData, which is copied into
 * previewText, set as the text view's content, rendered into an image and then loaded into
 * attachImageView.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.printBT.MainActivity;

/**
 * "Preview" button: rebuilds the text of the current bill and shows it as it will be printed.
 */
public class DisplayClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DisplayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a current bill the preview stays unchanged.
        if (activity.currentBill == null) return;
        activity.loadBillText();
        activity.previewText = activity.BillData;
        activity.billTextView.setText(activity.previewText);
        activity.printHelper.renderTextImage(activity.previewText, activity.billTextView, "print2", activity.cashId);
        // Loads print2.jpg from attachPath, the same name just passed to renderTextImage, so the
        // rendering must come first.
        activity.printHelper.loadImage(activity.attachImageView, DatabaseHelper.attachPath + "/print2.jpg");
    }
}
