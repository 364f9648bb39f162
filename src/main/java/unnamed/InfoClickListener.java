/*
 * Click listener that opens the Info_edit3 unit editor for the string given at construction; every
 * click passes that same string.
 */
package unnamed;

import info.zalmenia.inventory.activity.Info_edit3;

public class InfoClickListener implements android.view.View.OnClickListener {
  public final Info_edit3 activity;
  public final String value;

  public InfoClickListener(Info_edit3 activity, String value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public void onClick(android.view.View v) {
    activity.openUnitEditor(value);
  }
}
