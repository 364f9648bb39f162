/*
 * Runs the app's home screen: a navigation drawer, a grid of actions and an add dialog, each built
 * from a title string array and an icon array. Each of the three lists becomes ActionItem lists
 * shown by ActionAdapter. Drawer taps go to selectItem, which opens other screens with extras,
 * copies or restores the database, shows contact or help dialogs, or ends the process. Row button
 * handlers climb from the clicked view to its row to read sibling text views and then confirm or
 * open the matching record. editingCat links btn_cus_edit to onDialogConfirmed, and onCreate must
 * create drawerToggle before onPostCreate and onConfigurationChanged use it.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import info.zalmenia.inventory.R;
import unnamed.ActionAdapter;
import unnamed.ActionItem;
import unnamed.CategoryEditDialog;
import unnamed.DatabaseBackup;
import unnamed.DatabaseHelper;
import unnamed.DeleteTransactionClickListener2;
import unnamed.DismissClickListener5;
import unnamed.FileSelectorDialog;
import unnamed.MainDateSetListener;
import unnamed.MainDialogClickListener;
import unnamed.MainDialogClickListener2;
import unnamed.MainDrawerToggle;
import unnamed.MainRefreshRunnable;
import unnamed.MainRunnable;
import unnamed.ReportRow3;
import unnamed.WebViewPageListener;
import unnamed.AesCipher;
import unnamed.CancelClickListener;
import unnamed.DialogItemClickListener;
import unnamed.GridItemClickListener;
import unnamed.MainEndDateSetListener;
import unnamed.StatusChangeClickListener;

/**
 * Besides being an activity, it receives category-edit confirmations through onDialogConfirmed and
 * file choices through isValidOpenFile and onFileOpen.
 */
public class Main extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener, FileSelectorDialog.FileSelectorListener {
    /**
     * Handed as is to the DatabaseHelper constructor in onCreate.
     */
    public SQLiteDatabase db;
    public DatabaseHelper dbHelper;
    public int position = 0;
    public ListView listView = null;
    public Toolbar toolbar = null;
    public TextView labelView1 = null, labelView2 = null, labelView3 = null, labelView4 = null, labelView5 = null;
    public List<ReportRow3> lst = new ArrayList<ReportRow3>();
    public int pendingIndex;

    /**
     * The two dialog ids used by onCreateDialog to pick the start or the end date listener.
     */
    public static final int DIALOG_FROM_DATE_ID = 0;
    public static final int DIALOG_TO_DATE_ID = 4;
    /**
     * Starting date for both date pickers; DatePickerDialog counts months from zero, so 0 is
     * January.
     */
    public int year, month, day;
    public int selectedPage = 0;

    /**
     * Starts as month names but loadIds replaces it with the database _id values before onCreate
     * builds idAdapter over it.
     */
    public String[] ids = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public ArrayAdapter<String> idAdapter;

    public String monthNames[] = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * Alias for the activity, used where a Context is needed, such as the add dialog.
     */
    public final Context context = this;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public ActionBarDrawerToggle drawerToggle;
    public List<ActionItem> drawerItems;
    public String[] drawerTitles;
    public TypedArray sliderIcons;
    public ActionAdapter drawerAdapter;

    public String[] gridTitles;
    public TypedArray gridIcons;
    public List<ActionItem> gridItems;
    public ActionAdapter gridAdapter;

    public String[] dialogTitles;
    public TypedArray dialogIcons;
    public List<ActionItem> dialogItems;
    public ActionAdapter dialogAdapter;

    public CharSequence title, subtitle;

    public ImageButton menuButton = null;
    /**
     * Empty means no category rename is pending; btn_cus_edit fills it with the old name and
     * onDialogConfirmed uses it as the match key.
     */
    public String editingCat = "";

    @Override
    public void showAddDialog() {
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(this);

        dialogTitles = getResources().getStringArray(R.array.titles3);
        dialogIcons = getResources().obtainTypedArray(R.array.icons3);
        ListView lv = new ListView(this);

        dialogItems = new ArrayList<ActionItem>();

        for (int i = 0; i < dialogTitles.length; i++) {
            ActionItem item = new ActionItem(dialogTitles[i], dialogIcons.getResourceId(i, -1));
            dialogItems.add(item);
        }

        // The icon ids were already copied into ActionItems as ints, so the TypedArray can be
        // released here; reading it after recycle would fail.
        dialogIcons.recycle();
        dialogAdapter = new ActionAdapter(getApplicationContext(), dialogItems);
        lv.setAdapter(dialogAdapter);
        lv.setOnItemClickListener(new DialogItemClickListener(this, dialog));
        layout.setFocusable(true);
        lv.setBackgroundColor(Color.parseColor("#FFFFFF"));
        lv.setDividerHeight(0);

        // Both -1 values are MATCH_PARENT, so the list fills the dialog's layout.
        layout.addView(lv, -1, -1);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * position is the drawer row index, so the order of R.array.titles must match these cases.
     * Cases 0 to 4 start a screen and finish this one, while 7 and 8 keep it underneath. -1 does
     * nothing but close the drawer, and any position above 11 returns before the drawer is closed.
     */
    public final void selectItem(int position) {

        Intent intent;
        switch (position) {
            case -1:
                break;
            case 0:
                intent = new Intent(this, Bills2.class);
                // Cases 0 and 1 open the same bills screen, differing only by TR_TYPE "1" or "2";
                // g_id "0" goes with the main page label as the group name.
                intent.putExtra("TR_TYPE", "1");
                intent.putExtra("g_id", "0");
                intent.putExtra("g_name", getString(R.string.main_page));
                startActivity(intent);
                finish();
                break;
            case 1:

                intent = new Intent(this, Bills2.class);
                intent.putExtra("TR_TYPE", "2");
                intent.putExtra("g_id", "0");
                intent.putExtra("g_name", getString(R.string.main_page));
                startActivity(intent);
                finish();
                break;
            case 2:

                intent = new Intent(this, Expenses.class);
                intent.putExtra("TR_TYPE", "3");
                startActivity(intent);
                finish();
                break;
            case 3:

                intent = new Intent(this, Bills2.class);
                intent.putExtra("TR_TYPE", "1");
                // Same as case 0 plus broken_type_id and item_status_id set to "1".
                intent.putExtra("broken_type_id", "1");
                intent.putExtra("item_status_id", "1");
                intent.putExtra("g_id", "0");
                intent.putExtra("g_name", getString(R.string.main_page));
                startActivity(intent);
                finish();
                break;
            case 4:

                intent = new Intent(this, Reports_list.class);
                startActivity(intent);
                finish();
                break;

            case 5: // backup database

                // The request only starts the permission prompt; it does not wait, so the copy
                // below runs with whatever permission is already held.
                requestStoragePermission();
                DateFormat df = new DateFormat();
                // The name is the current time as year, month, day, hour, minute and second digits
                // followed by "-inv.db", so names made later sort after earlier ones.
                final String fileName = df.format("yyyyMMddkkmmss", new Date()).toString() + "-inv.db";

                // Both calls receive the same generated name, so the two copies of one backup
                // share it.
                DatabaseBackup.copy(this, "inv.db", fileName, "info.zalmenia.inventory");
                dbHelper.exportCopy(fileName);

                break;

            case 6: // restore: select a backup file

                requestStoragePermission();
                // The chosen file comes back through isValidOpenFile and onFileOpen; the filter is
                // built from the single extension ".db".
                FileSelectorDialog fileDialog = FileSelectorDialog.newInstance(FileSelectorDialog.Mode.FileSelector, R.string.resourceID_OK, R.string.resourceID_Cancel, R.string.resourceID_Title, android.R.drawable.ic_menu_set_as, android.R.drawable.ic_menu_directions, android.R.drawable.ic_menu_save);
                ArrayList<String> myArray = new ArrayList<String>();
                myArray.add(".db");
                fileDialog.setFilter(FileSelectorDialog.buildFilter(myArray));

                //Here we show File Selector Dialog.
                fileDialog.show(getFragmentManager(), "Test");
                break;

            case 7:
                intent = new Intent(this, Google_drive_list.class);
                startActivity(intent);
                break;

            case 8:

                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            case 9: // contacts
                // Contact dialog: LinkMovementMethod makes links in contact_msg tappable, and
                // setCancelable(false) leaves OK as the only way to close it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View diaView = factory.inflate(R.layout.contact_layout, null);

                TextView txtView = (TextView) diaView.findViewById(R.id.text);
                txtView.setMovementMethod(LinkMovementMethod.getInstance());
                txtView.setText(R.string.contact_msg);

                txtView.setMovementMethod(LinkMovementMethod.getInstance());
                builder.setView(diaView);
                builder.setTitle(getString(R.string.contact_hdr));
                builder.setCancelable(false)
                        .setPositiveButton("OK", new MainDialogClickListener2(this));
                AlertDialog alert = builder.create();
                alert.show();

                break;

            case 10: // show help

                showHelp();
                break;

            case 11:

                // Exit entry: the process is ended at once rather than finishing the activity.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                getParent().finish();
                break;

            default:
                return;
        }

        // Reached after every handled case, including -1, so the drawer closes after a choice.
        drawerLayout.closeDrawer(drawerList);
    }

    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            if (!editingCat.equals("")) {
                EditText fld1 = (EditText) dialog.getDialog().findViewById(R.id.field1);
                dbHelper.execSql("update categ set name=" + DatabaseUtils.sqlEscapeString(fld1.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(editingCat));
            }

            editingCat = "";

        } catch (Exception e) {
            Log.d("cat_update_error=", e.getMessage());
        }
    }


    /**
     * Does nothing here; onItemClick hands it a fresh items cursor.
     */
    public void loadCursor(Cursor cursor) {
    }

    /**
     * Does nothing here; onCreate and onItemClick call it with true.
     */
    public void setLoading(boolean loading) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores which row was tapped: any tap queries the items cursor again and passes it to
        // loadCursor.
        loadCursor(dbHelper.getItemsCursor());
        setLoading(true);
    }

    /**
     * Forwards the tapped drawer row's position to selectItem.
     */
    class DrawerItemListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }

    }

    public void btn_cus_add(View v) {
    }

    /**
     * The button must sit two levels inside a LinearLayout row that holds page_name. That name is
     * both the dialog's argument and the stored editingCat used when the dialog is confirmed.
     */
    public void btn_cus_edit(View v) {

        View itemLayout = (View) v.getParent();
        LinearLayout itemLayout1 = (LinearLayout) itemLayout.getParent();

        TextView tv_ID = (TextView) itemLayout1.findViewById(R.id.page_name);

        DialogFragment dialog;
        dialog = CategoryEditDialog.newInstance(tv_ID.getText().toString());

        editingCat = tv_ID.getText().toString();

        dialog.show(getFragmentManager(), "Category");

    }

    public void btn_cus_save(View v) {
    }

    // fragments methods

    public void btn_item_remove(View v) {

        // The row's id text is shown as "#id" in the question and handed to
        // DeleteTransactionClickListener2, which acts only if the user confirms.
        View itemLayout = (View) v.getParent();
        LinearLayout itemLayout1 = (LinearLayout) itemLayout.getParent();

        TextView tv_ID = (TextView) itemLayout1.findViewById(R.id.id);

        AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
        builder3.setMessage(getString(R.string.delete_msg) + "#" + tv_ID.getText() + "?");
        builder3.setPositiveButton(getString(R.string.confirm_yes), new DeleteTransactionClickListener2(this, tv_ID));
        builder3.setNegativeButton(getString(R.string.confirm_no), new CancelClickListener(this));
        AlertDialog alert = builder3.create();
        alert.show();

    }

    /**
     * Reads the row's id, status (f5) and type name (f1), then opens the matching editor through
     * openTransaction.
     */
    public void btn_more(View v) {

        View itemLayout = (View) v.getParent();

        LinearLayout itemLayout1 = (LinearLayout) itemLayout.getParent();

        TextView tv_ID = (TextView) itemLayout1.findViewById(R.id.id);
        TextView tv_tranStatus = (TextView) itemLayout1.findViewById(R.id.f5);
        TextView trans_typeName = (TextView) itemLayout1.findViewById(R.id.f1);

        openTransaction(tv_ID.getText().toString(), tv_tranStatus.getText().toString(), trans_typeName.getText().toString());

    }


    /**
     * dbHelper turns the type name into a number: 1 and 2 open Bill_edit, 3 opens Bill_move. The
     * record id and status travel as TR_ID and tran_status extras.
     */
    public void openTransaction(String tran_id, String tr_status, String typeName) {

        int tranType = dbHelper.getTransactionType(typeName);
        Intent intent = null;

        switch (tranType) {

            case 1: // transaction buy
            case 2: // transaction buy
                intent = new Intent(this, Bill_edit.class);
                break;

            case 3:
                intent = new Intent(this, Bill_move.class);
                break;
        }

        intent.putExtra("TR_ID", tran_id);
        intent.putExtra("tran_status", tr_status);
        startActivity(intent);

    }

    /**
     * The star ImageView's tag holds a drawable resource id as text, so parseInt needs a numeric
     * tag. When it equals btn_star_big_off the user is asked to enable the named page, otherwise
     * to disable it. StatusChangeClickListener gets both views to act on.
     */
    public void btn_update_status(View v) {

        View itemLayout = (View) v.getParent();
        LinearLayout itemLayout1 = (LinearLayout) itemLayout.getParent();

        ImageView iv_enable = (ImageView) itemLayout1.findViewById(R.id.page_enable);
        TextView tv_cus_name = (TextView) itemLayout1.findViewById(R.id.page_name);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (Integer.parseInt(iv_enable.getTag().toString()) == android.R.drawable.btn_star_big_off)
            builder.setMessage(getString(R.string.enable) + "#" + tv_cus_name.getText() + "?");
        else
            builder.setMessage(getString(R.string.disable) + "#" + tv_cus_name.getText() + "?");

        builder.setPositiveButton(getString(R.string.confirm_yes), new StatusChangeClickListener(this, tv_cus_name, iv_enable));
        builder.setNegativeButton(getString(R.string.confirm_no), new MainDialogClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Opens the daily expenses balance report on top of this screen.
     */
    public void btn_report_4(View v) {

        Intent intent = new Intent(this, Report9_expenses_balance_daily.class);
        startActivity(intent);

    }

    /**
     * Opens the supplier balance report on top of this screen.
     */
    public void btn_report_5(View v) {

        Intent intent = new Intent(this, Report2_supp_balance.class);
        startActivity(intent);

    }

    public void items_add(View v) {
        // the items list, as the add dialog's openBillScreen opens it
        openBillScreen(3, getString(R.string.items));
    }

    // common functions

    @Override
    public Dialog onCreateDialog(int id) {
        // Both ids give a DatePickerDialog seeded from year, month and day, differing only in the
        // listener; any other id yields null.
        switch (id) {
            case DIALOG_FROM_DATE_ID:
                return new DatePickerDialog(this, startDateListener, year, month, day);
            case DIALOG_TO_DATE_ID:
                return new DatePickerDialog(this, endDateListener, year, month, day);
        }
        return null;
    }

    /**
     * Field initializers run when the activity object is built, before onCreate, so both listeners
     * exist before any date dialog.
     */
    public DatePickerDialog.OnDateSetListener startDateListener = new MainDateSetListener(this);

    public DatePickerDialog.OnDateSetListener endDateListener = new MainEndDateSetListener(this);

    /**
     * Sizes ids to the cursor's row count, then fills it with each row's _id in cursor order. An
     * empty result leaves a zero-length array, so the dropdown built in onCreate is empty. The
     * cursor is closed in every case.
     */
    public void loadIds() {
        Cursor cursor = dbHelper.queryIds();
        int i = 0;
        ids = new String[cursor.getCount()];

        if (cursor.moveToFirst()) {
            do {

                String val = cursor.getString(cursor.getColumnIndex("_id"));
                ids[i] = val;

                i++;

            }
            while (cursor.moveToNext());
        }


        cursor.close();
    }

    public void add_btn(View v) {
        // Calls the superclass version on purpose, so this button shows the parent's add dialog,
        // not the titles3 list built by the override above.
        super.showAddDialog();
    }

    @Override
    public boolean isValidOpenFile(String path, String filename) {
        try {
            File loadFile = new File(path, filename);
            if (loadFile.exists())
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onFileOpen(String path, String filename) {
        // DatabaseBackup.restore runs only when both path and filename are non-null, and a return
        // of 0 is taken as success. Only then is MainRunnable posted to run 5000 ms later on this
        // thread's looper.
        if (path != null && filename != null && DatabaseBackup.restore(this, "inv.db", path, filename, "info.zalmenia.inventory") == 0) {
            // delayed follow-up after a successful restore
            new Handler().postDelayed(new MainRunnable(this), 5000L);
        }
    }

    /**
     * Request code 112 is the one onRequestPermissionsResult checks for this storage prompt.
     */
    public void requestStoragePermission() {
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasPermissions = permissionState == PackageManager.PERMISSION_GRANTED;
        // If the permission is not granted, request it.
        if (!hasPermissions) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 0)
        {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                loadDeviceId();

        } else if (requestCode == 112)
        {
            if (grantResults.length == 1)
            {
                int grantResult = grantResults[0];
            }
        }
    }


    /**
     * Needs an id of at least 14 characters and keeps only the first 14; a 15-digit id loses its
     * last digit. A null or shorter id leaves DatabaseHelper's static values unchanged, and the
     * kept id is also stored encrypted by AesCipher.
     */
    public void loadDeviceId() {

        TelephonyManager telephonyManager;

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        if (telephonyManager != null)
            deviceId = telephonyManager.getDeviceId();
        if (deviceId == null || deviceId.length() < 14)
            return;

        DatabaseHelper.deviceId = deviceId.substring(0, 14);
        DatabaseHelper.cipheredDeviceId = AesCipher.encrypt(DatabaseHelper.deviceId);
    }

    /**
     * Either way the device id gets loaded: now if phone-state permission is held, otherwise from
     * onRequestPermissionsResult after the user grants it.
     */
    public void checkPhoneState() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPhonePermission();
        } else {
            loadDeviceId();

        }
    }


    /**
     * Copies the login flag, password and backup folder from the default preferences into
     * DatabaseHelper's statics. The folder falls back to DatabaseHelper2.appDirectory.
     */
    public void loadPreferences() {
        // load preferences

        SharedPreferences preferences;

        try {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);

            DatabaseHelper.loginEnabled = preferences.getBoolean("prefLogin", false);
            DatabaseHelper.password = preferences.getString("prefPassword", "");
            DatabaseHelper.setBackupFolder(preferences.getString("prefBackup_path", unnamed.DatabaseHelper2.appDirectory));

            // With login on and cusId still "0", the login screen is started and this activity
            // finished. onCreate keeps running after this returns.
            if (DatabaseHelper.loginEnabled & DatabaseHelper.cusId.equals("0")) {
                Intent intent = new Intent(this, LoginActivity.class);

                startActivity(intent);
                finish();
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Both branches send the same request with code 0, so the rationale check does not change what
     * happens.
     */
    public final void requestPhonePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }


    // menu section

    public void help_btn(View v) {

        showHelp();

    }

    public void hideSoftKeyboard(View view) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard attached to the window that holds the given view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    public void backupData() {

        BackupManager bm = new BackupManager(this);
        // Tells Android's backup service that app data changed so it schedules a backup pass.
        bm.dataChanged();
    }

    /**
     * Shows the bundled help.html in a WebView with JavaScript enabled and WebViewPageListener as
     * its client. builder.show both creates and displays the dialog.
     */
    public final void showHelp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        WebView wv = new WebView(this);

        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");
        wv.setWebViewClient(new WebViewPageListener(this));
        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.confirm_close), new DismissClickListener5(this));
        builder.show();

    }


    @Override
    public void onBackPressed() {

        // close prev menu

        if (!drawerLayout.isDrawerOpen(drawerList)) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        else {
            drawerLayout.closeDrawer(drawerList);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        drawerLayout.isDrawerOpen(drawerList);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_tmp);

        setTitle(getString(R.string.app_name));
        toolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);

        dbHelper = new DatabaseHelper(db, this);

        try {
            // read app settings
            loadPreferences();
            backupData();
        } catch (Exception ex) {
        }

        AsyncTask.execute(new MainRefreshRunnable(this));

        // load ids for the dropdown adapter
        loadIds();

        // The adapter wraps the array loadIds just made; a later loadIds makes a new array that
        // this adapter does not see.
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ids);
        idAdapter = dataAdapter;

        setLoading(true);

        // prepare drawer items
        subtitle = title = getTitle();
        drawerTitles = getResources().getStringArray(R.array.titles);
        sliderIcons = getResources().obtainTypedArray(R.array.icons);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.slider_list);
        drawerItems = new ArrayList<ActionItem>();

        for (int i = 0; i < drawerTitles.length; i++) {
            ActionItem item = new ActionItem(drawerTitles[i], sliderIcons.getResourceId(i, -1));
            drawerItems.add(item);
        }

        sliderIcons.recycle();
        drawerAdapter = new ActionAdapter(getApplicationContext(), drawerItems);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(new DrawerItemListener());

        // enabling action bar app icon and behaving it as toggle button

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The same string is used for both the open and the close accessibility descriptions.
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);

        drawerLayout.setDrawerListener(drawerToggle);


        // Only on a fresh start, not a restore: -1 selects nothing and just closes the drawer.
        if (savedInstanceState == null) {
            selectItem(-1);
        }


        // grid view

        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridTitles = getResources().getStringArray(R.array.titles4);
        gridIcons = getResources().obtainTypedArray(R.array.icons4);

        gridItems = new ArrayList<ActionItem>();

        // Grid titles and icons are paired by index, as in the drawer; GridItemClickListener
        // handles taps.
        for (int i = 0; i < gridTitles.length; i++) {
            ActionItem item = new ActionItem(gridTitles[i], gridIcons.getResourceId(i, -1));
            gridItems.add(item);
        }

        gridIcons.recycle();
        gridAdapter = new ActionAdapter(getApplicationContext(), gridItems);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));

        // show help for first run
        final String PREFS_NAME = "first_run";
        // The preference file and its key share the name "first_run"; "1" marks that help was
        // already shown.
        final SharedPreferences preferences1 = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String prevStarted = preferences1.getString(PREFS_NAME, "0");

        if (!prevStarted.equals("1")) {
            // commit writes synchronously, so the flag is saved before help appears and help shows
            // on the very first launch only.
            preferences1.edit().putString(PREFS_NAME, "1").commit();
            showHelp();
        }

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle menu button press
        if (keyCode == KeyEvent.KEYCODE_MENU) {

            if (!drawerLayout.isDrawerOpen(drawerList)) {
                drawerLayout.openDrawer(drawerList);
            } else {
                if (drawerLayout.isDrawerOpen(drawerList)) {
                    drawerLayout.closeDrawer(drawerList);
                }
            }

            return true; // Always return true to indicate you have handled the menu button
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

        // The toggle consumes home button taps first so they open or close the drawer; other items
        // go to the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
