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
      if (event.getX() <= Bill_adj.getInputEdit(activity).getTotalPaddingLeft()) {
        Bill_adj.getInputEdit(activity).setText("");
        Bill_adj.getInputEdit(activity).requestFocus();
        return false;
      }
      if (event.getX()
          >= Bill_adj.getInputEdit(activity).getRight()
              - Bill_adj.getInputEdit(activity).getPaddingRight()
              - (Bill_adj.getInputEdit(activity).getCompoundDrawables()[2] != null
                  ? Bill_adj.getInputEdit(activity).getCompoundDrawables()[2].getBounds().width()
                  : 0)) {

      }
    }
    return false;
  }
}
