/*
 * Holds the LoginActivity given at construction and passes every click on its view straight to it,
 * with no checks of its own.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.fcm.LoginActivity;

/**
 * Calls LoginActivity.performLogin for the activity on click.
 */
public class LoginClickListener3 implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener3(LoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.performLogin();
    }
}
