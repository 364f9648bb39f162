/*
 * Shows a password-only sign-in form whose button is wired to a LoginClickListener built around
 * this activity. attemptLogin compares the typed password with the "prefPassword" value read
 * through a fresh DatabaseHelper. On a match it sets the static DatabaseHelper.loginState to "1",
 * opens FragmentStatePagerSupport_Main and finishes itself; otherwise the password field shows an
 * error and takes focus.
 */
package info.zalmenia.inventory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import info.zalmenia.inventory.R;

import unnamed.DatabaseHelper;
import unnamed.LoginClickListener;

/**
 * A login screen that checks the entered password.
 */

public class LoginActivity extends AppCompatActivity {

    // UI references.
    public AutoCompleteTextView emailInput;
    public EditText passwordInput;

    /**
     * Static entry that simply forwards to attemptLogin on the given activity, for callers that
     * hold only the activity reference.
     */
    public static void handleLoginClick(LoginActivity activity) {
        activity.attemptLogin();
    }

    @Override
    public void onBackPressed(){
        // Back ends the whole process instead of returning to a previous screen.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Set up the login form.
        emailInput = (AutoCompleteTextView) findViewById(R.id.email);
        // Must be bound before any click can arrive, because attemptLogin reads passwordInput
        // directly.
        passwordInput = (EditText) findViewById(R.id.password);

        Button signInBtn = (Button) findViewById(R.id.email_sign_in_button);
        // The listener receives this activity, so a click reaches attemptLogin through it.
        signInBtn.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * The entered text must equal the stored app password exactly (read here: the classic home
     * sets no DatabaseHelper.loginPassword). On success loginState
     * becomes "1" and the main screen opens. The old error is cleared first so it does not linger
     * after a retry.
     */
    public final void attemptLogin() {
        //password check
        passwordInput.setError(null);
        // String.equals makes the match exact and case-sensitive; "" is passed as the second
        // argument of getString for the stored value.
        if( passwordInput.getText().toString().equals( new DatabaseHelper(null, this).getString("prefPassword", "") )){
            // Static state shared through DatabaseHelper, set before the next screen is started.
            DatabaseHelper.loginState = "1";
            openMainScreen();
        }else{
            passwordInput.setError(getString(R.string.error_invalid_password));
            // Moving focus to the field brings its error message into view.
            passwordInput.requestFocus();
        }
    }

    /**
     * finish() removes the login screen, so back from the main screen does not return here.
     */
    public final void openMainScreen() {
        Intent intent = new Intent(this, FragmentStatePagerSupport_Main.class);
        startActivity(intent);
        finish();
    }
}
