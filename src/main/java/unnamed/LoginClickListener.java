/*
 * Hands clicks to a static method on LoginActivity, passing the activity stored at construction.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.LoginActivity;

/**
 * Click listener that forwards clicks to the LoginActivity.
 */
public class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so every view with this listener triggers the same login
        // handling.
        LoginActivity.handleLoginClick(this.activity);
    }
}
