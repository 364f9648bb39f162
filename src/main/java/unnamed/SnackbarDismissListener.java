/*
 * Click listener that dismisses the snackbar given at construction; each click does only this and
 * does not read the stored activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class SnackbarDismissListener implements android.view.View.OnClickListener {
  public final Customer_Det_List_edit2 activity;
  public final android.support.design.widget.Snackbar snackbar;

  public SnackbarDismissListener(
      Customer_Det_List_edit2 activity,
      android.support.design.widget.Snackbar snackbar) {
    this.activity = activity;
    this.snackbar = snackbar;
  }

  @Override
  public void onClick(android.view.View v) {
    snackbar.dismiss();
  }
}
