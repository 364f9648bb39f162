/*
 * Keeps a clear-all icon on the left side of closeButton in step with the text. The icon shows
 * while the watched text is non-empty and is removed once it is empty. Only onTextChanged acts;
 * the other two callbacks do nothing.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import info.zalmenia.inventory.activity.Offer_edit;

public class ClearIconTextWatcher implements TextWatcher {
  public final Offer_edit offerActivity;

  public ClearIconTextWatcher(Offer_edit offerActivity) {
    this.offerActivity = offerActivity;
  }

  @Override
  public void afterTextChanged(Editable arg0) {
  }

  @Override
  public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before,
      int count) {
    if (s.length() > 0) {
      // The right drawable (index 2) is read back and passed in again, so only the left one
      // changes; top and bottom are set to null.
      this.offerActivity.closeButton.setCompoundDrawablesWithIntrinsicBounds(
          ContextCompat.getDrawable(this.offerActivity, android.R.drawable.ic_notification_clear_all),
          null, this.offerActivity.closeButton.getCompoundDrawables()[2],
          null);
    } else {
      this.offerActivity.closeButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
          this.offerActivity.closeButton.getCompoundDrawables()[2], null);
    }
  }
}
