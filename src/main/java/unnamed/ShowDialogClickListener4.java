/*
 * Any click on the attached view asks editActivity to show the dialog with id 1, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Info_edit3;

public class ShowDialogClickListener4 implements View.OnClickListener {
  public final Info_edit3 editActivity;

  public ShowDialogClickListener4(Info_edit3 editActivity) {
    this.editActivity = editActivity;
  }

  @Override
  public void onClick(View v) {
    this.editActivity.showDialog(1);
  }
}
