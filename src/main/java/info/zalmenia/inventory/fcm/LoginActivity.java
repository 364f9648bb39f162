/*
 * Collects a name and an email, validates each as the user types and again on submit, then posts
 * them with the device id and Firebase token to the server's user/login path through Volley.
 * onCreate jumps to MainActivity when GcmPreferences already has a user, otherwise it shows the
 * form. While no PREF_ACCOUNT_NAME is stored, onCreate and performLogin open Google_drive_list
 * with change_email_flag "1"; a stored account name goes into the static
 * DatabaseHelper.accountName and the email field. Responses and errors are handled by the listener
 * classes given to LoginRequest.
 */
package info.zalmenia.inventory.fcm;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Google_drive_list;

import unnamed.DatabaseHelper;
import unnamed.GcmPreferences;
import unnamed.LoginClickListener3;
import unnamed.LoginErrorListener;
import unnamed.LoginRequest;
import unnamed.LoginResponseListener;

/**
 * Login Screen
 */
public class LoginActivity extends AppCompatActivity {

    public String TAG = LoginActivity.class.getSimpleName();
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public EditText nameInput;
    public EditText emailInput;
    public Button enterButton;

    public DatabaseHelper dbManager;
    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (new GcmPreferences(this).getUser() != null) {
                // finish() does not end this method, so the rest of onCreate still builds the form
                // after MainActivity is started.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }


            setContentView(R.layout.fcm_activity_login);
            dbManager = new DatabaseHelper(database, this);

            nameLayout = (TextInputLayout) findViewById(R.id.input_layout_name);
            emailLayout = (TextInputLayout) findViewById(R.id.input_layout_email);
            nameInput = (EditText) findViewById(R.id.input_name);
            emailInput = (EditText) findViewById(R.id.input_email);
            enterButton = (Button) findViewById(R.id.btn_enter);


            // Each watcher keeps the field it watches so afterTextChanged can pick a validator by
            // that field's id.
            nameInput.addTextChangedListener(new FieldWatcher(nameInput));
            emailInput.addTextChangedListener(new FieldWatcher(emailInput));
            enterButton.setOnClickListener(new LoginClickListener3(this));


            //chk login
            if (dbManager.getPreference("PREF_ACCOUNT_NAME", "0").equals("0")) {
                Intent pref = new Intent(getApplicationContext(),
                        Google_drive_list.class);
                pref.putExtra("change_email_flag", "1");
                startActivity(pref);
            }

            DatabaseHelper.accountName = dbManager.getPreference("PREF_ACCOUNT_NAME", "0");
            if (!DatabaseHelper.accountName.equals("0")) {
                emailInput.setText(DatabaseHelper.accountName);
            }

            // The name field takes focus only while it is empty.
            if (nameInput.getText().toString().length() == 0) {
                nameInput.requestFocus();
            }

        } catch (Exception ex) {
            // Appending "" turns a null message into the text "null"; after any exception the
            // activity stays with whatever views were set up before it.
            Log.d("login_err=", ex.getMessage() + "");
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-reads the stored account name each time the activity returns to the foreground,
            // so a name stored meanwhile reaches the email field. If onCreate failed before
            // dbManager was set, the call throws and the empty catch swallows it.
            DatabaseHelper.accountName = dbManager.getPreference("PREF_ACCOUNT_NAME", "0");
            if (!DatabaseHelper.accountName.equals("0")) {
                emailInput.setText(DatabaseHelper.accountName);
            }

            if (nameInput.getText().toString().length() == 0) {
                nameInput.requestFocus();
            }

        } catch (Exception ex) {
        }
    }

    private class FieldWatcher implements TextWatcher {


        public FieldWatcher(View view) {
            this.view = view;
        }

        public View view;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the name and email fields are validated; each keystroke can show an error and
            // move focus to that field.
            switch (view.getId()) {
                case R.id.input_email:
                    isEmailValid(LoginActivity.this);
                    break;
                case R.id.input_name:
                    isNameValid(LoginActivity.this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Validates the form and sends the login request
     */
    public final void performLogin() {

        if (dbManager.getPreference("PREF_ACCOUNT_NAME", "0").equals("0")) {
            Intent pref = new Intent(getApplicationContext(),
                    Google_drive_list.class);
            pref.putExtra("change_email_flag", "1");
            startActivity(pref);
        }

        DatabaseHelper.accountName = dbManager.getPreference("PREF_ACCOUNT_NAME", "0");
        if (!DatabaseHelper.accountName.equals("0")) {
            emailInput.setText(DatabaseHelper.accountName);
        }

        // Name is checked before email and the method returns on the first failure, so only one
        // field shows an error and takes focus.
        if (!validateName()) {
            return;
        }

        if (!validateEmail()) {
            return;
        }

        String name = nameInput.getText().toString();
        String email = emailInput.getText().toString();
        String deviceId = DatabaseHelper.deviceId;
        // getToken may return null when no Firebase token has been issued yet; that value is
        // passed on as is.
        String token = FirebaseInstanceId.getInstance().getToken();

        // A new queue is created for each attempt rather than using MyApplication's shared queue.
        RequestQueue queue = Volley.newRequestQueue(this);

        // method 1 is POST
        Request<String> strRequest = new LoginRequest(LoginActivity.this,
                1,
                dbManager.serverUrl("user/login"),
                new LoginResponseListener(LoginActivity.this), new LoginErrorListener(LoginActivity.this),
                name, email, deviceId, token);
        // Caching is off so each attempt reaches the server.
        strRequest.setShouldCache(false);
        queue.add(strRequest);
    }


    /**
     * method wrapper for validating name
     */
    public final boolean validateName() {
        // Trimming makes a whitespace-only name such as "  " count as empty.
        if (nameInput.getText().toString().trim().isEmpty()) {
            nameLayout.setError(getString(R.string.err_msg_name));
            focusAndShowKeyboard(nameInput);
            return false;
        } else {
            // Turning error display off also removes the space reserved for the error text.
            nameLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * method wrapper for validating email
     */
    public final boolean validateEmail() {
        String emailId = emailInput.getText().toString().trim();

        if (emailId.isEmpty() || !isValidEmail(emailId)) {
            emailLayout.setError(getString(R.string.err_msg_email));
            focusAndShowKeyboard(emailInput);
            return false;
        } else {
            emailLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Static wrappers let FieldWatcher call the validators on the outer activity.
     */
    public static boolean isNameValid(LoginActivity instance) {
        return instance.validateName();
    }

    public static boolean isEmailValid(LoginActivity instance) {
        return instance.validateEmail();
    }

    public static boolean isValidEmail(String email) {
        // An empty string returns false without running the pattern.
        return !TextUtils.isEmpty(email) ? Patterns.EMAIL_ADDRESS.matcher(email).matches() : false;
    }

    /**
     * Requests focus on the field and shows the keyboard
     */
    public final void focusAndShowKeyboard(View view) {
        // The keyboard mode is changed only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Returning false for home leaves the event unconsumed and skips the superclass
            // handler.
            return false;
        }

        return super.onOptionsItemSelected(item);
    }
}
