/*
 * Touch listener for the transfer name field of Bill_adj that clears the field and focuses it when
 * a finger is lifted over its left edge.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_adj;

public class ClearButtonTouchListener implements android.view.View.OnTouchListener {
  public final Bill_adj activity;

  public ClearButtonTouchListener(Bill_adj activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
    if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
      // getTotalPaddingLeft includes the width of the left compound drawable, so a lift anywhere
      // over that icon counts.
      if (event.getX() <= activity.toTrNameField.getTotalPaddingLeft()) {
        activity.toTrNameField.setText("");
        activity.toTrNameField.requestFocus();
        return false;
      }
      if (event.getX()
          >= activity.toTrNameField.getRight()
              - activity.toTrNameField.getPaddingRight()
              - (activity.toTrNameField.getCompoundDrawables()[2] != null
                  ? activity.toTrNameField.getCompoundDrawables()[2].getBounds().width()
                  : 0)) {

      }
    }
    // Returning false leaves the event to the field's own handling, so cursor placement and typing
    // still work.
    return false;
  }
}
