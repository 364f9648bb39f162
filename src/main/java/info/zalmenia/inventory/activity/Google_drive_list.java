/*
 * Backs up the app's SQLite database to a Drive folder named after the app, and lists, restores
 * and deletes the backups kept there. The account name is kept in two places: the activity
 * preference "accountName1" and the DatabaseHelper pref PREF_ACCOUNT_NAME. onCreate copies the
 * first into the second, and the account picker result writes both. Each Drive operation runs in
 * its own AsyncTask, which builds a Drive client from the shared credential through
 * createInitializer and shows the shared progressDialog. On failure a task stores the exception
 * and cancels itself, so onCancelled shows the Play services dialog, starts the consent screen or
 * prints the error. A successful upload or delete ends in refreshList, so the shown list follows
 * the folder.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import info.zalmenia.inventory.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.Account2;
import unnamed.AuthRequestInitializer;
import unnamed.DatabaseBackup;
import unnamed.DatabaseHelper;
import unnamed.GoogleDriveDialogListener2;
import unnamed.GoogleDriveHolder;
import unnamed.HelpWebViewClient9;
import unnamed.ItemClickListener7;
import unnamed.LaunchMainRunnable;
import unnamed.PermissionHelper;
import unnamed.PermissionRequestCode;
import unnamed.ProgressMessageRunnable;
import unnamed.RestoreConfirmListener;
import unnamed.SelectableRowAdapter;

/**
 * Implements PermissionHelper.PermissionCallbacks so onRequestPermissionsResult can pass
 * GET_ACCOUNTS results back to it. Both callback methods here have empty bodies.
 */
public class Google_drive_list extends AppCompatActivity
        implements PermissionHelper.PermissionCallbacks {

    private static final int REQUEST_ACCOUNT_PICKER = 1000;
    private static final int REQUEST_AUTHORIZATION = 1001;
    private static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    private static final int REQUEST_GET_ACCOUNT = 1003;
    /**
     * Key for the account name in DatabaseHelper prefs. It is separate from the "accountName1" key
     * in the activity's own SharedPreferences, and the code reads both.
     */
    private static final String PREF_ACCOUNT_NAME = "PREF_ACCOUNT_NAME";

    /**
     * Full Drive scope passed to usingOAuth2. The tasks search for folders, create files, download
     * them and delete them with this one credential.
     */
    public static final String[] SCOPES = {DriveScopes.DRIVE};
    public SQLiteDatabase database;
    public DatabaseHelper settings;
    public GoogleAccountCredential credential;
    /**
     * Drive id and name of the backup to restore. Read by confirmRestore, downloadBackup and
     * chooseSavedAccount, so both must be set before a DownloadTask starts. The id is what Drive
     * fetches, and the name forms the local file name "Drive_" + name.
     */
    public String selectedFileName = null;
    public String selectedFileId = null;

    /**
     * Replaced in onCreate by the app_name string; that value is the Drive folder name searched
     * for and created. log_str only grows: onActivityResult appends each request and result code
     * to it.
     */
    public String backupFolderName = "DAFTAR", log_str="";
    /**
     * Filled from string resources in onCreate, except itemCountText, which ListTask sets to the
     * number of entries it got back.
     */
    public String noCopiesText="", itemCountText="", takeBackupText="",noSpeedText="";
    public ListView listView=null;
    public TextView emptyText, footerText;
    /**
     * Shared backing list for the adapter. ListTask's loadFiles clears and refills this same
     * object and returns it, and the error paths clear it before notifying the adapter.
     */
    public List<Account2> items = new ArrayList<Account2>();
    public ProgressDialog progressDialog;
    /**
     * When non-empty, UploadTask uses this as the Drive file name. It also becomes the local name
     * read from DatabaseHelper.backupPath, in place of the timestamped name passed to backupFile
     * just before.
     */
    public String auto_filename="";
    public SelectableRowAdapter listAdapter;
    public ImageView imgadd4;
    /**
     * Checked positions of the list, read by deleteSelected, which needs it non-null. selectedData
     * is reused and cleared on each delete, and the DeleteTask holds that same list object.
     */
    public SparseBooleanArray selectedItem=null;
    public ArrayList<Account2> selectedData=new ArrayList<Account2>();


    /**
     * Wraps the credential in an AuthRequestInitializer bound to this activity. Every task passes
     * the result to Drive.Builder, so all of their requests go through it.
     */
    public final HttpRequestInitializer createInitializer(HttpRequestInitializer credential) {
        return new AuthRequestInitializer(this, credential);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("google_drive=","onCreate");
        final SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        settings = new DatabaseHelper(database, this);
        // The account name is read from the DatabaseHelper pref before the copy from accountName1
        // below overwrites it. The credential therefore starts with whatever name the
        // DatabaseHelper held from an earlier run.
        credential = GoogleAccountCredential.usingOAuth2(this, Arrays.asList(SCOPES))
                        .setBackOff(new ExponentialBackOff())
                        .setSelectedAccountName(settings.getPref(PREF_ACCOUNT_NAME, null));

        setContentView(R.layout.report_listview_layout4);
        setupActionBar();

        // Backups go into a Drive folder with the app's display name, so renaming that string
        // points the code at a different folder.
        backupFolderName = getString(R.string.app_name);
        noCopiesText= getString(R.string.no_copies);
        takeBackupText = getString(R.string.take_backup);
        noSpeedText = getString(R.string.no_speed_internet);

        listView = (ListView)findViewById(R.id.list_cus_det);
        emptyText = (TextView)findViewById(R.id.emptyResults);
        // emptyText is the list's empty view and also the one place where status and error
        // messages are shown.
        emptyText.setText("");
        footerText = (TextView)findViewById(R.id.footer_sum);

        imgadd4 = (ImageView)findViewById(R.id.img_add_amount);
        imgadd4.setImageResource(android.R.drawable.ic_menu_upload);

        String var = prefs.getString("accountName1", null);
        // Stores whatever accountName1 holds, null included, into the DatabaseHelper pref, so the
        // checks below see the activity preference.
        settings.setPref(PREF_ACCOUNT_NAME, var); //reset

        listView.setEmptyView(emptyText);
        // This adapter is not attached to listView here. ListTask builds and attaches a fresh one
        // when it has results.
        listAdapter = new SelectableRowAdapter(this, R.layout.list_backup, items);

        // One dialog is shared by every task, and each task's onPreExecute sets its own message
        // before showing it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.google_drive_backup));

        try{
        // With no stored account the picker opens at once. Any exception here and in the two
        // blocks below is swallowed.
        if(settings.getPref(PREF_ACCOUNT_NAME, null)==null){
            forceChooseAccount();
        }}catch(Exception e){}
        try{
        // The bk_flag extra "1" starts a backup named by the auto_filename extra, and any other
        // value loads the list. Both need a stored account. If auto_filename is absent it becomes
        // null, and the equals call in backupDatabase then throws into that method's catch, which
        // shows the message.
        if(getIntent().getStringExtra("bk_flag")!=null){
            if(settings.getPref(PREF_ACCOUNT_NAME, null)!=null) {
                if (getIntent().getStringExtra("bk_flag").equals("1")) {
                    auto_filename = getIntent().getStringExtra("auto_filename");
                    startBackup();
                } else {
                    refreshList();
                }
            }
            }}catch(Exception e){}

        try{
        // change_email_flag "1" reopens the picker only when an account is already stored. With
        // none stored, the first block has already opened it.
        if(getIntent().getStringExtra("change_email_flag")!=null) {
            if(settings.getPref(PREF_ACCOUNT_NAME, null)!=null){
            if (getIntent().getStringExtra("change_email_flag").equals("1")) {
                forceChooseAccount();
            }
        }}}catch(Exception e){}

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The later call sets the mode that stays. Modal multiple choice makes checked rows drive
        // the action mode handled by GoogleDriveHolder.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new GoogleDriveHolder(this));
        listView.setOnItemClickListener(new ItemClickListener7(this));
    }

    /**
     * The dialog carries REQUEST_GOOGLE_PLAY_SERVICES, so its outcome returns to onActivityResult,
     * which reloads the list on RESULT_OK.
     */
    public void showPlayServicesError(int connectionStatusCode) {
        Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, connectionStatusCode, REQUEST_GOOGLE_PLAY_SERVICES);
        dialog.show();
    }

    /**
     * Shows a dialog only when the status is user-resolvable; any other failure status does
     * nothing here.
     */
    public final void checkPlayServices() {
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (googleAPI.isUserResolvableError(result)) {
            showPlayServicesError(result);
        }
    }

    /**
     * Both button handlers run the same backup path.
     */
    public void add_btn(View view) {
        startBackup();
    }

    public void backup_btn(View view) {
        startBackup();
    }

    /**
     * The help dialog is a WebView with JavaScript on, loading the bundled help.html asset.
     * HelpWebViewClient9 handles its navigation, and GoogleDriveDialogListener2 handles the close
     * button.
     */
    public void help_btn(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/help.html");
        webView.setWebViewClient(new HelpWebViewClient9(this));
        builder.setView(webView);
        builder.setNegativeButton(getString(R.string.confirm_close), new GoogleDriveDialogListener2(this));
        builder.show();
    }

    /**
     * The prompt ends with the selected backup's name. OK is handled by RestoreConfirmListener,
     * and Cancel by the same listener as the help dialog.
     */
    public void confirmRestore() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.restore_confirm) + " " + selectedFileName + "?");
        builder.setPositiveButton(getString(R.string.resourceID_OK), new RestoreConfirmListener(this));
        builder.setNegativeButton(getString(R.string.resourceID_Cancel), new GoogleDriveDialogListener2(this));
        builder.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_google_email, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the activity. change_email opens the picker whatever account is
        // stored.
        switch(item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            case R.id.change_email: {
                forceChooseAccount();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    public final void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Order matters here: availability check, then account, then network, and only then a
     * ListTask. With no account, chooseAccount may call back into this method once a name is set.
     */
    public final void refreshList() {
        if (!isPlayServicesAvailable()) {
            checkPlayServices();
            return;
        }
        if (credential.getSelectedAccountName() == null) {
            chooseAccount();
        } else {
            if (!isNetworkAvailable()) {
                 emptyText.setText(getString(R.string.no_internet));
            } else {
                new ListTask(credential).execute();
            }
        }
    }
    /**
     * Outer guard around backupDatabase. On an exception that escapes, the message goes to
     * emptyText and the shown list is emptied.
     */
    public void startBackup(){
            try  {
                backupDatabase();
            }catch(Exception e){
                Log.d("drive_error=",e.getMessage());
                emptyText.setText(e.getMessage());
                items.clear();
                listAdapter.notifyDataSetChanged();
            }
    }
    /**
     * Picks the account-setup path when the credential has no name, and otherwise writes a
     * timestamped local copy and uploads it. Exceptions are shown in emptyText through
     * String.valueOf, so a null message prints as "null".
     */
    public final void backupDatabase() {
        try {
        if (!isPlayServicesAvailable()) {
            checkPlayServices();
            return;
        }
        if (credential.getSelectedAccountName() == null) {
            ensureAccount();
        } else {
            if (!isNetworkAvailable()) {
                emptyText.setText(getString(R.string.no_internet));
                items.clear();
                listAdapter.notifyDataSetChanged();
            } else {
                DateFormat df = new DateFormat();
                // The name is a 14-digit year, month, day, hour, minute, second stamp followed by
                // "-inv.db", so backups sort by name in time order.
                String strformatedDate = df.format("yyyyMMddkkmmss",new java.util.Date()).toString();
                // backupFile is asked to copy inv.db under the new name. UploadTask later reads
                // the file of that name from DatabaseHelper.backupPath.
                DatabaseBackup.backupFile(this, "inv.db", strformatedDate+"-inv.db", "info.zalmenia.inventory");

                if(auto_filename.equals(""))
                    new UploadTask(credential, strformatedDate+"-inv.db").execute();
                else {
                    new UploadTask(credential, auto_filename).execute();
                }
            }
        }
        }catch(Exception e){
            emptyText.setText(String.valueOf(e.getMessage()));
        }
    }

    /**
     * The same copy-and-upload steps as backupDatabase without its availability, account and
     * network checks or its catch. ensureAccount calls it only after it has set the account and
     * seen a network.
     */
    public void uploadDatabase() {
        DateFormat df = new DateFormat();
        String strformatedDate = df.format("yyyyMMddkkmmss",new java.util.Date()).toString();
        DatabaseBackup.backupFile(this, "inv.db", strformatedDate+"-inv.db", "info.zalmenia.inventory");

        if(auto_filename.equals(""))
            new UploadTask(credential, strformatedDate+"-inv.db").execute();
        else {
            new UploadTask(credential, auto_filename).execute();
        }
    }

    /**
     * Collects the checked rows into selectedData and starts one DeleteTask for them all.
     */
    public final void deleteSelected() {
        selectedData.clear();
        // walk the checked positions and collect the matching backups
        for (int i = selectedItem.size() - 1; i >= 0; i--) {
            // SparseBooleanArray keeps unchecked positions as false entries, so only true values
            // count. keyAt gives the list position, which indexes the current adapter. The
            // backward walk puts the highest position first.
            if (selectedItem.valueAt(i)) {
                Account2 item = listAdapter.getItem(selectedItem.keyAt(i));
                selectedData.add(item);
            }
        }
        new DeleteTask(credential, selectedData).execute();
    }


    /**
     * Queries Google Play services availability; the result is not used and
     * the services are always reported as available.
     */
    public final boolean isPlayServicesAvailable() {
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = googleAPI.isGooglePlayServicesAvailable(this);
        return true;
    }

    /**
     * Restore path for a credential with no account. With a saved name and a network it starts the
     * DownloadTask itself; with no network it does nothing. Without a saved name the picker opens,
     * and its result only reloads the list, so the user must choose restore again. Without
     * GET_ACCOUNTS it asks for the permission. Exceptions are swallowed.
     */
    @PermissionRequestCode(REQUEST_GET_ACCOUNT)
    public final void chooseSavedAccount() {
        try{
        if (PermissionHelper.hasPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS})) {
            final SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            String accountName = prefs.getString("accountName1", null);
            if (accountName != null) {
                credential.setSelectedAccountName(accountName);
                if (isNetworkAvailable()) {
                    new DownloadTask(credential, selectedFileId, selectedFileName).execute();
                }
            } else {
                startActivityForResult(credential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
            }
        } else {
            // Request the GET_ACCOUNTS permission via a user dialog
            PermissionHelper.requestPermissions(this, "This app needs to access your Google account (via Contacts).", REQUEST_GET_ACCOUNT, new String[]{Manifest.permission.GET_ACCOUNTS});
        }
        }catch(Exception e){}
    }

    /**
     * Backup counterpart of chooseSavedAccount. It finishes with uploadDatabase, not a download,
     * and has the same picker, permission and swallowed-exception paths.
     */
    @PermissionRequestCode(REQUEST_GET_ACCOUNT)
    public final void ensureAccount() {
        try{
        if (PermissionHelper.hasPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS})) {
            final SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            String accountName = prefs.getString("accountName1", null);
            if (accountName != null) {
                credential.setSelectedAccountName(accountName);
                if (isNetworkAvailable()) {
                    uploadDatabase();
                }
            } else {
                startActivityForResult(credential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
            }
        } else {
            // Request the GET_ACCOUNTS permission via a user dialog
            PermissionHelper.requestPermissions(this, "This app needs to access your Google account (via Contacts).", REQUEST_GET_ACCOUNT, new String[]{Manifest.permission.GET_ACCOUNTS});
        }
        }catch(Exception e){}
    }

    /**
     * Reads the DatabaseHelper pref rather than the activity preference. The credential keeps the
     * name only when that account is on the device; refreshList is called only then, so it does not
     * call back here, and a stored account that is gone opens the picker.
     */
    @PermissionRequestCode(REQUEST_GET_ACCOUNT)
    public final void chooseAccount() {
        try {
            String accountName = settings.getPref(PREF_ACCOUNT_NAME, null);
            Log.d("chooseAccount=", "" + accountName);
            if (PermissionHelper.hasPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS})) {
                // A null stored name leaves the credential's current name as it is, so the check
                // below may still pass.
                if (accountName != null) {
                    credential.setSelectedAccountName(accountName);
                }
                if (credential.getSelectedAccountName() != null) {
                    refreshList();
                } else {
                    startActivityForResult(credential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
                }
            } else {
                PermissionHelper.requestPermissions(this, "This app needs to access your Google account (via Contacts).", REQUEST_GET_ACCOUNT, new String[]{Manifest.permission.GET_ACCOUNTS});
            }
        } catch (Exception e) {
        }
    }

    /**
     * Always opens the picker when the permission is held, ignoring any stored name. The logged
     * preference value is for diagnostics only.
     */
    @PermissionRequestCode(REQUEST_GET_ACCOUNT)
    public final void forceChooseAccount() {
        try {
            final SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            Log.d("chooseAccount_force=", "" + prefs.getString("accountName1", null));

            if (PermissionHelper.hasPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS})) {
                startActivityForResult(credential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
            } else {
                PermissionHelper.requestPermissions(this, "This app needs to access your Google account (via Contacts).", REQUEST_GET_ACCOUNT, new String[]{Manifest.permission.GET_ACCOUNTS});
            }
        } catch (Exception e) {
        }
    }

    /**
     * Check whether the device currently has a network connection.
     * @return true if the device has a network connection, false otherwise.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * log_str gets "r_code=" plus the request and result codes with no separator between entries.
     * For example, a picker returning RESULT_OK (-1) appends "r_code=1000:-1".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        log_str+="r_code="+requestCode+":"+resultCode;
        switch (requestCode) {
            case REQUEST_GOOGLE_PLAY_SERVICES:
                if (resultCode != RESULT_OK) {
                    emptyText.setText("This app requires Google Play Services. Please install Google Play Services on your device and relaunch this app.");
                } else {
                    refreshList();
                }
                break;
            // A cancelled picker or a missing name leaves both prefs and the credential unchanged.
            case REQUEST_ACCOUNT_PICKER:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        // The chosen name is written to the DatabaseHelper pref, the activity
                        // preference and the credential, so the onCreate copy and the later
                        // account checks agree. The follow-up is a list reload, not the upload or
                        // download that opened the picker.
                        settings.setPref(PREF_ACCOUNT_NAME, accountName);
                        Log.d("chooseAccount_picker=", "" + accountName + ":" + data.toString());
                        final SharedPreferences Pref = getPreferences(MODE_PRIVATE);
                        SharedPreferences.Editor editor = Pref.edit();
                        editor.putString("accountName1", accountName);
                        editor.apply();
                        credential.setSelectedAccountName(accountName);

                        refreshList();
                    }
                }
                break;
            case REQUEST_AUTHORIZATION:
                // After consent only the list is reloaded; an upload or download stopped for
                // authorization is not started again here.
                if (resultCode == RESULT_OK) {
                    refreshList();
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper together with this activity as its callbacks.
        PermissionHelper.dispatchResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {  }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {  }

    //AsyncTask - download
    public final void downloadBackup(){
        // "upgrade_db" is reset to "0" before any check, so it is cleared even when no download
        // starts.
        settings.setPref("upgrade_db", "0");
        if (!isPlayServicesAvailable()) {
            checkPlayServices();
            return;
        }
        // With no account, chooseSavedAccount can start the download itself once a saved name is
        // found.
        if (credential.getSelectedAccountName() == null) {
            chooseSavedAccount();
        } else {
            if (!isNetworkAvailable()) {
                emptyText.setText("No network connection available.");
            } else {
                new DownloadTask(credential, selectedFileId, selectedFileName).execute();
            }
        }
    }

    /**
     * Uploads one local backup into the backup folder. The Drive client is built in the
     * constructor, on the thread that creates the task.
     */
    private class UploadTask extends AsyncTask<Void, Void, Boolean> {
        public Exception lastError = null;
        public String fileName=null;
        public Drive driveService = null;
        /**
         * Constructor.
         *
         * @param credential
         *            Google account credential
         */
        public UploadTask(GoogleAccountCredential credential, String fileN) {
            this.fileName = fileN;
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            driveService = new com.google.api.services.drive.Drive.Builder(transport, jsonFactory, createInitializer(credential)).setApplicationName("Drive API Android Quickstart").build();
        }

        /**
         * Background task to call Drive API.
         *
         * @param params
         *            no parameters needed for this task.
         */
        @Override
        public Boolean doInBackground(Void... params) {
            try {
                return uploadFile();
            } catch (Exception e) {
                // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so
                // lastError is handled there and the false return value is not delivered.
                lastError = e;
                cancel(true);
                return false;
            }
        }

        /**
         * file_exists is true when findFolderId found nothing; in that case a folder is created
         * and only its id field is requested. Otherwise the search runs a second time to get the
         * id. Each call makes one or two full searches, or one search and a create.
         */
        public final String getOrCreateFolder(String folderName) throws IOException {
            File folderMetadata = new File();
            folderMetadata.setName(folderName);
            folderMetadata.setMimeType("application/vnd.google-apps.folder");
            String folderId="";
            boolean file_exists = this.findFolderId(folderName) == null;

            if(file_exists) {
                folderId = driveService.files().create(folderMetadata).setFields("id").execute().getId();
            }else{
                folderId = this.findFolderId(folderName);
            }

            return folderId;
        }

        /**
         * Builds the metadata with the SQLite MIME type and the folder as single parent, then
         * sends the local file as content. It returns true whenever create does not throw, and any
         * failure propagates to doInBackground.
         */
        public final boolean uploadFile() throws IOException {
                    File fileMetadata = new File();
                    fileMetadata.setName(fileName);
                    fileMetadata.setMimeType("application/x-sqlite3");
                    fileMetadata.setParents(Collections.singletonList(getOrCreateFolder(backupFolderName)));

                    // Reads the file named fileName from DatabaseHelper.backupPath; that name is
                    // also the file's name in Drive.
                    String strServPath = DatabaseHelper.backupPath+"/"+fileName;
                    java.io.File file = new java.io.File(strServPath);

                    FileContent files = new FileContent("application/x-sqlite3", file);

                    File file2 = driveService.files().create(fileMetadata, files).setFields("id").execute();

                    return true;
        }

        /**
         * Pages through every non-trashed folder with exactly this name until Drive returns no
         * next page token. Each match overwrites folderId, so with duplicates the last one
         * returned wins: folders A then B give B. No match gives null.
         */
        public final String findFolderId(String folderName) throws IOException {
            String folderId = null;
            String pageToken = null;
            FileList result = null;

            do {
                result = driveService.files().list()
                        .setQ("mimeType='application/vnd.google-apps.folder' and name = '" + folderName + "' and trashed = false")
                        .setSpaces("drive")
                        .setFields("nextPageToken, files(id, name)")
                        .setPageToken(pageToken)
                        .execute();
                for (File file : result.getFiles()) {
                    folderId=file.getId();
                }
                pageToken = result.getNextPageToken();
            } while (pageToken != null);

            return folderId;
        }

        @Override
        public void onPreExecute() {
            progressDialog.setMessage(getString(R.string.google_drive_backup));
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Boolean output) {
            try {
                progressDialog.hide();
            if ((output == null) || (output == false)) {
                emptyText.setText("No file uploaded.");
                items.clear();
                listAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(Google_drive_list.this, getString(R.string.backup_done), Toast.LENGTH_LONG).show();
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf =  new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                String v_date = sdf.format(cal.getTime());
                settings.setPref("auto_drive_date_save",v_date);

                settings.setPref("db_data_changed","0");
            }
            refreshList();
            }catch(Exception e){}
        }

        @Override
        public void onCancelled() {
            progressDialog.hide();
            if (lastError != null) {
                if (lastError instanceof GooglePlayServicesAvailabilityIOException) {
                    showPlayServicesError(((GooglePlayServicesAvailabilityIOException) lastError).getConnectionStatusCode());
                } else if (lastError instanceof UserRecoverableAuthIOException) {
                    startActivityForResult(((UserRecoverableAuthIOException) lastError).getIntent(), REQUEST_AUTHORIZATION);
                } else if(credential.getSelectedAccountName()==null){
                    emptyText.setText("UPLOAD: The following error occurred:\n" + lastError.getMessage());
                }else{
                    emptyText.setText(noSpeedText + "\n" + "UPLOAD: The following error occurred:\n" + lastError.getMessage()+":"+credential.getSelectedAccountName());
                    lastError.printStackTrace();
                }
            } else {
                emptyText.setText("Request cancelled.");
            }
        }
    }

    /**
     * Downloads the chosen backup to "Drive_" + fileName and restores it over the app database.
     * listActivity holds the enclosing activity.
     */
    public class DownloadTask extends AsyncTask<Void, Void, Boolean> {
        public Google_drive_list listActivity = Google_drive_list.this;
        public Exception lastError = null;
        public String fileId=null;
        public String fileName=null;
        public Drive driveService = null;
        public DownloadTask(GoogleAccountCredential credential, String fileId, String fileName) {
            this.fileId = fileId;
            this.fileName = fileName;
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            driveService = new com.google.api.services.drive.Drive.Builder(transport, jsonFactory, createInitializer(credential))
                    .setApplicationName("Drive API Android Quickstart")
                    .build();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // downloadFile catches its own exceptions and returns false. Download failures,
                // authorization errors included, therefore reach the "No file downloaded." branch
                // of onPostExecute instead of onCancelled.
                return downloadFile();
            } catch (Exception e) {
                lastError = e;
                cancel(true);
                return false;
            }
        }

        @Override
        public void onPreExecute() {
            progressDialog.setMessage(getString(R.string.google_drive_download));
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Boolean output) {
            progressDialog.hide();

            if ((output == null) || (output == false)) {
                emptyText.setText("No file downloaded.");
                items.clear();
                listAdapter.notifyDataSetChanged();
            } else {
                // Before restoring, the current database is saved under a new timestamped name, so
                // the state being replaced remains as a local copy.
                DateFormat df = new DateFormat();
                final String strformatedDate = df.format("yyyyMMddkkmmss",new java.util.Date()).toString();
                // keep a copy of the current database before restoring the downloaded one
                DatabaseBackup.backupFile(Google_drive_list.this, "inv.db", strformatedDate+"-inv.db", "info.zalmenia.inventory");

                // The database is closed and the backup directory created before restoreFile is
                // called with the downloaded "Drive_" file.
                settings.closeDatabase();
                new java.io.File(DatabaseHelper.backupPath).mkdirs();

                // A return of 0 schedules LaunchMainRunnable 5000 ms later on this thread's
                // Handler. Any other value ends here with no message.
                if (DatabaseBackup.restoreFile(Google_drive_list.this, "inv.db", DatabaseHelper.backupPath, "Drive_" + fileName, "info.zalmenia.inventory") == 0) {
                    Handler handler = new Handler();
                    handler.postDelayed(new LaunchMainRunnable(this), 5000);
                }
            }
        }

        @Override
        public void onCancelled() {
            progressDialog.hide();
            if (lastError != null) {
                if (lastError instanceof GooglePlayServicesAvailabilityIOException) {
                    showPlayServicesError(((GooglePlayServicesAvailabilityIOException) lastError).getConnectionStatusCode());
                } else if (lastError instanceof UserRecoverableAuthIOException) {
                    startActivityForResult(((UserRecoverableAuthIOException) lastError).getIntent(), REQUEST_AUTHORIZATION);
                } else {
                    emptyText.setText("Download:The following error occurred:\n" + lastError.getMessage());
                }
            } else {
                emptyText.setText("Request cancelled.");
            }
        }

        /**
         * Streams the file's media bytes straight into the stream
         * DatabaseHelper.createBackupStream opens for "Drive_" + fileName. Any failure is logged
         * and reported only as false.
         */
        public final boolean downloadFile() {
            try {
                FileOutputStream fos_db = DatabaseHelper.createBackupStream("Drive_"+fileName);
                driveService.files().get(fileId).executeMediaAndDownloadTo(fos_db);
            } catch (Exception e) {
                Log.d("download_error=", e.getMessage());
                return false;
            }
            return true;
        }
    }

    /**
     * Lists the backups in the app folder into the shared items list.
     */
    private class ListTask extends AsyncTask<Void, Void, List<Account2>> {
        public Exception lastError = null;
        public Drive driveService = null;

        public ListTask(GoogleAccountCredential credential) {
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            driveService = new com.google.api.services.drive.Drive.Builder(transport, jsonFactory, createInitializer(credential))
                    .setApplicationName("Drive API Android Quickstart")
                    .build();
        }

        /**
         * Same lookup-or-create as UploadTask, so loading the list creates an empty folder in
         * Drive when none exists.
         */
        public final String getOrCreateFolder(String folderName) throws IOException {
            File folderMetadata = new File();
            folderMetadata.setName(folderName);
            folderMetadata.setMimeType("application/vnd.google-apps.folder");
            String folderId = "";
            boolean file_exists = this.findFolderId(folderName) == null;
            if (file_exists) {
                folderId = driveService.files().create(folderMetadata).setFields("id").execute().getId();
            } else {
                folderId = this.findFolderId(folderName);
            }
            return folderId;
        }

        /**
         * Background task to call Drive API.
         *
         * @param params
         *            no parameters needed for this task.
         */
        @Override
        public List<Account2> doInBackground(Void... params) {
            try {
                return loadFiles();
            } catch (Exception e) {
                // A null result marks the failure; after cancel, onCancelled handles lastError.
                lastError = e;
                cancel(true);
                return null;
            }
        }

        /**
         * Makes one list request for the folder's children with no page token and does not follow
         * nextPageToken, so only the first page of results is read. It clears the shared items
         * list, refills it and returns that same object.
         */
        public final List<Account2> loadFiles() throws IOException {
            List<String> result2 = new ArrayList<>();
            String folderId = getOrCreateFolder(backupFolderName);
            FileList result = driveService.files().list().setQ("'" + folderId+ "' in parents").setFields("nextPageToken, files(id, name,mimeType,modifiedTime,size)").setPageToken(null).execute();

                List<File> files = result.getFiles();
                items.clear();
                // The count covers every child, including the size-less entries skipped below. For
                // example, three backups and one subfolder give " 4" while the list shows three
                // rows.
                itemCountText  = " "+files.size();

                if (files != null) {
                    for (File file : result.getFiles()) {
                        // Folders have no size in Drive, so entries without a size are left out.
                        if(file.getSize()==null) continue; //remove folder names

                    result2.add(String.format("%s (%s)-%s\n", file.getName(), file.getId(), file.getMimeType()));

                        try {

                        // Parses the modified time as a UTC timestamp with milliseconds and a
                        // literal Z, then reformats it as "yyyy-MM-dd HH:mm" in the device's
                        // default zone. When this step throws, the catch adds the row with the raw
                        // time string.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                        Date date1 = formatter.parse(file.getModifiedTime().toString());
                                SimpleDateFormat sdf_new =  new SimpleDateFormat("yyyy-MM-dd HH:mm");

                       String size2=DatabaseHelper.formatSize(file.getSize());
                        Account2 itemRow = new Account2(file.getId(), file.getName(), sdf_new.format(date1), 0, 0, 0, size2);
                        items.add(itemRow);
                        } catch (Exception e) {
                            String size2=DatabaseHelper.formatSize(file.getSize());
                                Account2 itemRow = new Account2(file.getId(), file.getName(), file.getModifiedTime().toString(), 0, 0, 0, size2);
                                items.add(itemRow);
                                Log.d("date_error=",e.getMessage());
                        }
                    }
                }
                return items;
        }

        @Override
        public void onPostExecute(List<Account2> output) {
            try{
            progressDialog.hide();
            // An empty or null result shows the take-backup hint in place of a list.
            if ((output == null) || (output.size() == 0)) {
                emptyText.setText(takeBackupText);
                items.clear();
                listAdapter.notifyDataSetChanged();
            } else {
                    // A new adapter over the returned list replaces the field and is attached
                    // here. It starts with an empty selection, so deleteSelected indexes this
                    // adapter. The footer shows noCopiesText followed by the count.
                    listAdapter = new SelectableRowAdapter(Google_drive_list.this, R.layout.list_backup, output);
                    listAdapter.selected.clear();
                    listAdapter.notifyDataSetChanged();
                listView.setAdapter(listAdapter);
                    footerText.setText(noCopiesText + itemCountText);
            }
            }catch(Exception e){
                    emptyText.setText(lastError.getMessage());
                }
        }

        /**
         * Same folder search as UploadTask.findFolderId; the last match is kept, and null means no
         * folder.
         */
        public final String findFolderId(String folderName) throws IOException {
            String folderId = null;
            String pageToken = null;
            FileList result = null;

            do {
                result = driveService.files().list()
                        .setQ("mimeType='application/vnd.google-apps.folder' and name = '" + folderName + "' and trashed = false")
                        .setSpaces("drive")
                        .setFields("nextPageToken, files(id, name)")
                        .setPageToken(pageToken)
                        .execute();
                for (File file : result.getFiles()) {
                    folderId=file.getId();
                }
                pageToken = result.getNextPageToken();
            } while (pageToken != null);

            return folderId;
        }

        @Override
        public void onCancelled() {
            progressDialog.hide();
            if (lastError != null) {
                if (lastError instanceof GooglePlayServicesAvailabilityIOException) {
                    showPlayServicesError(((GooglePlayServicesAvailabilityIOException) lastError).getConnectionStatusCode());
                } else if (lastError instanceof UserRecoverableAuthIOException) {
                    startActivityForResult(((UserRecoverableAuthIOException) lastError).getIntent(), REQUEST_AUTHORIZATION);
                } else {
                    if(credential.getSelectedAccountName()==null){
                        emptyText.setText("LIST: The following error occurred:\n" + lastError.getMessage());
                    }else{
                        emptyText.setText(noSpeedText + "\n" + "LIST: The following error occurred:\n" + lastError.getMessage()+":"+credential.getSelectedAccountName());
                    }
                }
            } else {
                emptyText.setText("Request cancelled.");
            }

            items.clear();
            listAdapter.notifyDataSetChanged();
            listView.setAdapter(listAdapter);
        }
        @Override
        public void onPreExecute() {
            // Showing the dialog can throw, for example if the activity's window is gone; the
            // exception is ignored.
            try{
            progressDialog.setMessage(getString(R.string.google_drive_list));
            progressDialog.show();
            } catch (Exception eb){
            }
        }
    }


    /**
     * Deletes the given backups from Drive, one request per item, then reloads the list.
     */
    public class DeleteTask extends AsyncTask<Void, Void, Boolean> {
        public Google_drive_list outer = Google_drive_list.this;
        public Exception lastError = null;
        public String pendingName=null;
        public ArrayList<Account2> itemsToDelete = new ArrayList<Account2>();
        public Drive driveService = null;
        public DeleteTask(GoogleAccountCredential credential, ArrayList<Account2> items) {
            this.itemsToDelete = items;
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            driveService = new com.google.api.services.drive.Drive.Builder(transport, jsonFactory, createInitializer(credential))
                    .setApplicationName("Drive API Android Quickstart")
                    .build();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                return deleteItems();
            } catch (Exception e) {
                lastError = e;
                cancel(true);
                return false;
            }
        }

        /**
         * deleteItems runs on the background thread, so the dialog update is posted to the UI
         * thread through ProgressMessageRunnable.
         */
        public final void showProgress(final ProgressDialog progressDialog, final String message) {
            runOnUiThread(new ProgressMessageRunnable(this, progressDialog, message));
        }

        @Override
        public void onPreExecute() {
            progressDialog.setMessage(getString(R.string.google_drive_download));
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Boolean result) {
            progressDialog.hide();
            if (!result) {
                emptyText.setText("No file deleted.");
                items.clear();
                listAdapter.notifyDataSetChanged();
            } else {

            refreshList();
            }
        }

        /**
         * Deletes in list order and stops at the first failure. Items already deleted stay
         * deleted, yet the whole call returns false. For example, with three items and a failure
         * on the second, one file is gone and the screen shows "No file deleted.". An empty list
         * also returns false.
         */
        public final boolean deleteItems() {
            try{
            boolean success=false;
                for (Iterator<Account2> iterator = itemsToDelete.iterator(); iterator.hasNext(); ) {
                    Account2 item = iterator.next();
                    driveService.files().delete(item.getId()).execute();
                showProgress( progressDialog, item.getName());
                    success=true;
                }
            return success;
            }catch(Exception e){
                Log.d("delete_error=",e.getMessage());
                return false;
            }
        }


        @Override
        public void onCancelled() {
            progressDialog.hide();
            if (lastError != null) {
                if (lastError instanceof GooglePlayServicesAvailabilityIOException) {
                    showPlayServicesError(((GooglePlayServicesAvailabilityIOException) lastError).getConnectionStatusCode());
                } else if (lastError instanceof UserRecoverableAuthIOException) {
                    startActivityForResult(((UserRecoverableAuthIOException) lastError).getIntent(), REQUEST_AUTHORIZATION);
                } else {
                    emptyText.setText("Download:The following error occurred:\n" + lastError.getMessage());
                }
            } else {
                emptyText.setText("Request cancelled.");
            }
        }
    }
}
