/*
 * Touch listener for the item name field of Customer_Det_List_edit4. It opens the suggestion list
 * on every touch event, and clears and focuses the field when a lift lands on the left icon area.
 */
package unnamed;

import android.view.MotionEvent;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class DropdownTouchListener implements android.view.View.OnTouchListener {
  public final Customer_Det_List_edit4 activity;

  public DropdownTouchListener(Customer_Det_List_edit4 activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
    // The dropdown is shown for every event, including down and move, not only on lift.
    activity.itemNameField.showDropDown();
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // The left zone is the left padding plus the width of the left drawable, or the padding
      // alone when there is none; for example, 8 + 24 gives the first 32 pixels.
      if (event.getX()
          <= activity.itemNameField.getPaddingLeft()
              + (activity.itemNameField.getCompoundDrawables()[0] != null
                  ? activity.itemNameField.getCompoundDrawables()[0].getBounds().width()
                  : 0)) {
        activity.itemNameField.setText("");
        activity.itemNameField.requestFocus();
        return false;
      }
      if (event.getX()
          >= activity.itemNameField.getRight()
              - activity.itemNameField.getPaddingRight()
              - (activity.itemNameField.getCompoundDrawables()[2] != null
                  ? activity.itemNameField.getCompoundDrawables()[2].getBounds().width()
                  : 0)) {

      }
    }
    // Returning false lets the field handle the touch as well.
    return false;
  }
}
