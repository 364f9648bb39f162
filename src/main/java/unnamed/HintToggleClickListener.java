/*
 * Toggles the price field of Bill_adj: an empty field is filled with its hint text, and a
 * non-empty field is cleared.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_adj;

public class HintToggleClickListener implements android.view.View.OnClickListener {
  public final Bill_adj activity;

  public HintToggleClickListener(Bill_adj activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    activity.itemPriceField.setText(activity.itemPriceField.getText().toString().length() == 0
            ? activity.itemPriceField.getHint().toString()
            : "");
  }
}
