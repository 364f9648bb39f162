/*
 * Runs a settings screen whose headers open separate preference fragments for general, security,
 * other and printing settings, plus an activation dialog. The fragments and listeners mostly do
 * their work on static state: flags that record a change, and DatabaseHelper statics for the
 * activation, login password and backup folder. When the screen closes, finish() turns
 * settingsChanged into the activity result. Most list and text preferences first get
 * bindPreferenceSummary and then a more specific listener, which hands on to the shared
 * summaryListener so the summary keeps updating.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.support.v7.app.ActionBar;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import info.zalmenia.inventory.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivateClickListener;
import unnamed.DatabaseBackup;
import unnamed.DatabaseHelper;
import unnamed.DatabaseHelper2;
import unnamed.NoOpListener;
import unnamed.OthersPreferenceChangeListener;
import unnamed.OthersPreferenceChangeListener2;
import unnamed.PasswordSwitchListener;
import unnamed.PickImageClickListener;
import unnamed.SecurityDismissListener;
import unnamed.SettingsClickListener;
import unnamed.SettingsPreferenceChangeListener;
import unnamed.SignatureOpenListener;
import unnamed.SummaryUpdateListener;

/**
 * Settings in groups (general, security, others, printing) plus the activation dialog.
 */
public class SettingsActivity extends AppCompatPreferenceActivity {

    /**
     * Static, so the fragments and listeners can set it without holding the activity. Code here
     * only ever sets it to true, so once raised it stays raised while the class stays loaded.
     */
    public static boolean settingsChanged = false;
    /**
     * One shared instance. The language, backup-path and printing listeners call it after their
     * own work, so every bound preference updates its summary the same way.
     */
    public static final SummaryUpdateListener summaryListener = new SummaryUpdateListener();

    /**
     * Nothing in this class assigns it, so the helper built in onCreate receives null, just as the
     * fragments pass null on purpose.
     */
    public SQLiteDatabase db;
    public DatabaseHelper database;

    // Shows the current value as the summary and keeps it up to date.
    public static void bindPreferenceSummary(Preference preference) {
        // Lets callers pass a findPreference result straight in even when the key is missing from
        // the XML.
        if (preference == null) return;
        // A listener that is already set is kept. The fragments call this first and set their own
        // listener afterwards, and those listeners forward to summaryListener.
        if (preference.getOnPreferenceChangeListener() == null) {
            preference.setOnPreferenceChangeListener(summaryListener);
        }
        // Runs the listener once by hand with the stored value, empty when unset, so the summary
        // shows at once. The preference must store a string, because getString throws for a
        // boolean-backed key.
        summaryListener.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(), ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new DatabaseHelper(db, this);
        // This key is the one shown in the activation dialog and the one activate() checks codes
        // against.
        DatabaseHelper.activationKey = DatabaseHelper.deviceKey;
        // Loads the stored code; it is empty when the device was never activated.
        DatabaseHelper.activationCode = database.getString("activation_code", "");
        ActionBar actionBar = getActionBarCompat();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);
    }

    @Override
    public boolean isValidFragment(String fragmentName) {
        // The platform loads only the fragment classes named here. A new settings fragment must be
        // added to this list or its header will not open.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || GeneralPreferenceFragment.class.getName().equals(fragmentName)
                || SecurityPreferenceFragment.class.getName().equals(fragmentName)
                || OthersPreferenceFragment.class.getName().equals(fragmentName)
                || ThermalPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through finish() so the result code still reports settingsChanged.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // For example, after a successful activation or a language change the caller gets
        // RESULT_OK; with no change it gets RESULT_CANCELED.
        setResult(settingsChanged ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    // Activation dialog: the device key to send to the vendor and a field for the code received.
    public void showActivationDialog() {
        final EditText codeInput = new EditText(this);
        codeInput.setHint(R.string.activation_code_hint);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.activation_title)
                .setMessage(getString(R.string.activation_device_key) + "\n" + DatabaseHelper.activationKey)
                .setView(codeInput)
                .setPositiveButton(R.string.activate, new NoOpListener(this))
                .setNegativeButton(R.string.resourceID_Cancel, new SettingsClickListener(this))
                .create();
        // getButton returns null until the dialog is shown, so the click handler can only be
        // swapped after this call.
        dialog.show();
        // Replaces the button's click so the dialog stays open on a wrong code.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActivateClickListener(this, codeInput, dialog));
    }

    // Checks the code for this device's key; only an accepted code is stored as the activation.
    public static void activate(SettingsActivity activity, String code, AlertDialog dialog) {
        // A null, empty or spaces-only code is refused with a toast and the dialog stays open.
        if (code == null || code.trim().equals("")) {
            Toast.makeText(activity.getApplicationContext(), R.string.activation_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed code is used both for checking and for storing, so surrounding spaces typed
        // by the user do not matter.
        if (activity.database.verifyActivation(DatabaseHelper.activationKey, code.trim())) {
            // Setting the static as well as the stored value lets the running app see the
            // activation without reading it back.
            DatabaseHelper.activationCode = code.trim();
            activity.database.putString("activation_code", DatabaseHelper.activationCode);
            activity.database.putString("activation_key", DatabaseHelper.activationKey);
            settingsChanged = true;
            Toast.makeText(activity.getApplicationContext(), R.string.activation_done, Toast.LENGTH_LONG).show();
            // Only an accepted code closes the dialog; a refused one leaves it open for another
            // try.
            dialog.dismiss();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.activation_refused, Toast.LENGTH_LONG).show();
        }
    }

    public static class GeneralPreferenceFragment extends PreferenceFragment {
        public Intent pickImageIntent;
        public ImageView logoView;

        /**
         * Must match the request code used to start the image pick, or onActivityResult ignores
         * the result.
         */
        public static int getPickImageRequestCode() {
            return 301;
        }

        // Company logo used on printed bills.
        public static String logoPath() {
            // No separator is added, so appDirectory must end with one.
            return DatabaseHelper2.appDirectory + "logo.jpg";
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);
            bindPreferenceSummary(findPreference("prefLanguage"));
            bindPreferenceSummary(findPreference("prefUsername"));
            // Replaces the summaryListener that bindPreferenceSummary just set.
            // LanguageChangeListener forwards to it, so the summary still updates.
            findPreference("prefLanguage").setOnPreferenceChangeListener(new LanguageChangeListener(this));
        }

        // The logo and signature footer is added before the preference list gets its adapter.
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ListView list = (ListView) view.findViewById(android.R.id.list);
            LinearLayout footer = new LinearLayout(getActivity());
            footer.setOrientation(LinearLayout.HORIZONTAL);
            logoView = new ImageView(getActivity());
            logoView.setContentDescription(getString(R.string.pref_logo));
            // The pick icon stays until a saved logo file exists.
            logoView.setImageResource(R.drawable.ic_logo_pick);
            if (new File(logoPath()).exists()) logoView.setImageURI(Uri.fromFile(new File(logoPath())));
            logoView.setOnClickListener(new PickImageClickListener(this));
            // Fixed size of 160 by 160 pixels, not scaled for screen density.
            footer.addView(logoView, new LinearLayout.LayoutParams(160, 160));
            Button signature = new Button(getActivity());
            signature.setText(R.string.pref_signature);
            signature.setOnClickListener(new SignatureOpenListener(this));
            footer.addView(signature);
            list.addFooterView(footer);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful pick that carries a content Uri is handled; a cancelled pick
            // leaves the current logo in place.
            if (requestCode == getPickImageRequestCode() && resultCode == RESULT_OK && data != null && data.getData() != null) {
                try {
                    InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                    File logo = new File(logoPath());
                    // Creates the app directory on first use so the copy has somewhere to write.
                    logo.getParentFile().mkdirs();
                    DatabaseBackup.copyFile(in, logo);
                    // Also stores the logo's absolute path under pref_logo in the helper's store.
                    new DatabaseHelper(null, getActivity()).putString("pref_logo", logo.getAbsolutePath());
                    // Clearing first is needed because ImageView does not reload when given the
                    // same Uri again, so the overwritten file would not show.
                    logoView.setImageURI(null);
                    logoView.setImageURI(Uri.fromFile(logo));
                } catch (Exception e) {
                    // Any failure to open, copy or store shows the exception message; a missing
                    // message shows as "null".
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    // A new language applies when the screens are rebuilt: the home screen (a lang.BaseActivity)
    // rebuilds itself when it comes back.
    public static class LanguageChangeListener implements Preference.OnPreferenceChangeListener {
        public final GeneralPreferenceFragment fragment;

        public LanguageChangeListener(GeneralPreferenceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // Marks the screen as changed so finish() returns RESULT_OK.
            settingsChanged = true;
            // Returns the summary listener's verdict, which decides whether the new value is
            // saved.
            return summaryListener.onPreferenceChange(preference, value);
        }
    }

    public static class SecurityPreferenceFragment extends PreferenceFragment {
        public DatabaseHelper dbHelper;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_security);
            // Built with a null database, like the other fragments; it backs getPreference and the
            // password storage.
            dbHelper = new DatabaseHelper(null, getActivity());
            // Turning the login switch on or off goes to PasswordSwitchListener instead of being
            // saved directly.
            findPreference("prefLogin").setOnPreferenceChangeListener(new PasswordSwitchListener(this));
        }

        /**
         * Reads from the DatabaseHelper store, not from SharedPreferences.
         */
        public String getPreference(String key, String defValue) {
            return dbHelper.getString(key, defValue);
        }

        // 0: the switch was turned on, a new password is asked for; 2: it was turned off, the
        // current password is asked for before the lock is removed.
        public void applyPasswordAction(final int action, final String password) {
            final EditText input = new EditText(getActivity());
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(action == 0 ? R.string.password_new : R.string.password_current)
                    .setView(input)
                    .setPositiveButton(R.string.resourceID_OK, null)
                    .setCancelable(false)
                    .create();
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.resourceID_Cancel), new SecurityDismissListener(this, dialog));
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PasswordOkListener(this, dialog, input, action, password));
            // Cancel's click is also replaced. A PasswordOkListener with no input field marks it
            // as Cancel and puts the switch back.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new PasswordOkListener(this, dialog, null, action, password));
        }

        /**
         * setChecked saves the new state without calling the change listener, so this does not
         * start another password dialog.
         */
        public void setLoginSwitch(boolean on) {
            ((SwitchPreference) findPreference("prefLogin")).setChecked(on);
        }
    }

    // OK (with the field) or Cancel (without) of the password dialog.
    public static class PasswordOkListener implements View.OnClickListener {
        public final SecurityPreferenceFragment fragment;
        public final AlertDialog dialog;
        public final EditText input;
        public final int action;
        public final String password;

        public PasswordOkListener(SecurityPreferenceFragment fragment, AlertDialog dialog, EditText input, int action, String password) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.input = input;
            this.action = action;
            this.password = password;
        }

        @Override
        public void onClick(View v) {
            // For action 0, a cancelled dialog turns the switch off; for action 2, it turns it
            // back on.
            if (input == null) {
                // Cancelled: the switch goes back to where it was.
                fragment.setLoginSwitch(action != 0);
                dialog.dismiss();
                return;
            }
            String text = input.getText().toString();
            if (action == 0) {
                // An empty new password is refused and the dialog stays open.
                if (text.equals("")) {
                    Toast.makeText(fragment.getActivity(), R.string.password_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Saves the new password and updates the statics, so the lock applies in the
                // running app at once.
                fragment.dbHelper.putString("prefPassword", text);
                DatabaseHelper.loginPassword = text;
                DatabaseHelper.loginEnabled = true;
            } else {
                // Must match the password passed in when the dialog was built, exactly, including
                // case and spaces.
                if (!text.equals(password)) {
                    Toast.makeText(fragment.getActivity(), R.string.password_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clears the stored password and forces the switch off.
                fragment.dbHelper.putString("prefPassword", "");
                fragment.setLoginSwitch(false);
                DatabaseHelper.loginPassword = "";
                DatabaseHelper.loginEnabled = false;
            }
            // Reached only after a successful branch; every refusal returned earlier with the
            // dialog still open.
            dialog.dismiss();
        }
    }

    public static class OthersPreferenceFragment extends PreferenceFragment {
        public DatabaseHelper dbHelper;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_others);
            dbHelper = new DatabaseHelper(null, getActivity());

            // Cash account: one of the accounts of the cash group (3).
            ListPreference cash = (ListPreference) findPreference("pref_cash_id");
            List<String> names = new ArrayList<String>();
            List<String> ids = new ArrayList<String>();
            // Fills the list from customers rows with g_id 3, ordered by id. If there are no rows,
            // the list is empty.
            Cursor c = dbHelper.rawQuery("select id, name from customers where g_id = 3 order by id", null);
            while (c.moveToNext()) {
                ids.add(c.getString(0));
                names.add(c.getString(1));
            }
            // The cursor is closed before building the arrays, since the lists already hold the
            // copied strings.
            c.close();
            // Entries and entry values are parallel, so a name's id sits at the same index and is
            // what gets saved.
            cash.setEntries(names.toArray(new CharSequence[0]));
            cash.setEntryValues(ids.toArray(new CharSequence[0]));
            bindPreferenceSummary(cash);
            // Replaces the summaryListener set just before with OthersPreferenceChangeListener2.
            cash.setOnPreferenceChangeListener(new OthersPreferenceChangeListener2(this));

            findPreference("prefOthers_tr_type").setOnPreferenceChangeListener(new OthersPreferenceChangeListener(this));
            findPreference("prefOthers_currency").setOnPreferenceChangeListener(new SettingsPreferenceChangeListener(this));
            bindPreferenceSummary(findPreference("prefBackup_path"));
            // Bound first for the summary, then replaced by BackupPathChangeListener, which
            // forwards to summaryListener.
            findPreference("prefBackup_path").setOnPreferenceChangeListener(new BackupPathChangeListener());
            findPreference("pref_activation").setOnPreferenceClickListener(new ActivationPreferenceListener(this));
            findPreference("pref_subscription").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Passes the host activity to the helper for the subscription purchase.
                    dbHelper.buySubscription(getActivity());
                    return true;
                }
            });
        }
    }

    // Backups by hand and daily go to the new folder from now on.
    public static class BackupPathChangeListener implements Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // The value comes from a text preference, hence the String cast. The helper's folder
            // changes before the value is saved.
            DatabaseHelper.setBackupFolder((String) value);
            return summaryListener.onPreferenceChange(preference, value);
        }
    }

    public static class ActivationPreferenceListener implements Preference.OnPreferenceClickListener {
        public final OthersPreferenceFragment fragment;

        public ActivationPreferenceListener(OthersPreferenceFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Assumes the host activity is a SettingsActivity; any other host would throw
         * ClassCastException.
         */
        @Override
        public boolean onPreferenceClick(Preference preference) {
            ((SettingsActivity) fragment.getActivity()).showActivationDialog();
            return true;
        }
    }

    public static class ThermalPreferenceFragment extends PreferenceFragment {
        // Read and cleared by the printing screens, which then reload their printer settings.
        public static boolean preferencesChanged = false;
        /**
         * Separate from SettingsActivity.settingsChanged, which finish() reads; changing printer
         * settings does not change that result code.
         */
        public static boolean settingsChanged = false;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_thermal);
            bindPreferenceSummary(findPreference("prefThermalType"));
            bindPreferenceSummary(findPreference("pref_barcode_type"));
            // One stateless listener instance serves all five printing preferences.
            ThermalChangeListener listener = new ThermalChangeListener();
            findPreference("prefThermalType").setOnPreferenceChangeListener(listener);
            findPreference("pref_barcode_type").setOnPreferenceChangeListener(listener);
            findPreference("prefThermalBluetooth").setOnPreferenceChangeListener(listener);
            findPreference("prefPrintSort").setOnPreferenceChangeListener(listener);
            findPreference("pref_print_balance").setOnPreferenceChangeListener(listener);
        }
    }

    public static class ThermalChangeListener implements Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // Any printing change raises both flags, whatever preference and value changed.
            ThermalPreferenceFragment.preferencesChanged = true;
            ThermalPreferenceFragment.settingsChanged = true;
            // Only list and text preferences show their value as a summary; other types are
            // accepted without touching the summary.
            if (preference instanceof ListPreference || preference instanceof EditTextPreference) {
                return summaryListener.onPreferenceChange(preference, value);
            }
            // Returning true lets the new value be saved.
            return true;
        }
    }
}
