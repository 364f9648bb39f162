/*
 * Robolectric tests that drive the app's system screens the way a user would: backup and restore,
 * the daily backup alarm, settings pages, the app password, online login, billing, the widget,
 * category management, bill printing and sharing, and the language switch. They then assert on
 * files in the backup folder, stored values, database counts, started intents, toasts and dialog
 * states. Every test starts from fresh(), which resets the static login, restart and backup-folder
 * values and empties the backup folder, so files and flags from one test never reach the next.
 * Small helpers open settings pages, flip switches, open a sale, find list rows and menu entries,
 * and check shared URIs. The nested PdfDocument shadow is active only where @Config names it.
 */
package info.zalmenia.inventory;

import static info.zalmenia.inventory.Enter.count;
import static info.zalmenia.inventory.Enter.db;
import static info.zalmenia.inventory.Nav.find;
import static info.zalmenia.inventory.Nav.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import info.zalmenia.inventory.activity.Account_Tree_Det;
import info.zalmenia.inventory.activity.Account_Tree_Main;
import info.zalmenia.inventory.activity.Bills2;
import info.zalmenia.inventory.activity.Cat_Det_List_edit;
import info.zalmenia.inventory.activity.Customer_Det_List_edit;
import info.zalmenia.inventory.activity.Customer_Det_List_edit2;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.InAppBillingActivity;
import info.zalmenia.inventory.activity.MyBackupAgent;
import info.zalmenia.inventory.activity.TutWidgetProvider;
import info.zalmenia.inventory.fcm.LoginActivity;
import info.zalmenia.inventory.fcm.MainActivity;
import info.zalmenia.inventory.helper.Excel_add;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AlertDialogFactory;
import unnamed.CustomerRecord;
import unnamed.DatabaseBackup;
import unnamed.DatabaseHelper;
import unnamed.DatabaseHelper2;
import unnamed.GcmPreferences;

/** The system area: backup, restore, Drive, settings, login, billing, widget. */
@RunWith(RobolectricTestRunner.class)
public class SystemTest {

    /**
     * The Robolectric application, taken again in fresh() before every test; it is the context for
     * intents, system services, strings and the content resolver.
     */
    Application app;

    @Before
    public void fresh() {
        // statics outlive a test; each test gets a new app with its own files
        Enter.fresh();
        // "0" is the state before a successful sign-in: appPasswordGuardsTheStart shows that a
        // wrong password leaves it at "0" and the right one sets "1".
        DatabaseHelper.loginState = "0";
        // Reset with the other statics so a flag left set by an earlier test cannot carry into
        // this one.
        FragmentStatePagerSupport_Main.recreatePending = false;
        // backupsGoToTheFolderChosenInTheSettings moves the backup folder elsewhere, and every
        // later lookup goes through DatabaseHelper.backupFolder, so it is pointed back at the app
        // directory first.
        DatabaseHelper.setBackupFolder(DatabaseHelper2.appDirectory);
        app = RuntimeEnvironment.getApplication();
        // listFiles returns null when the folder does not exist yet, so the null check covers a
        // first run; only entries directly in the folder are deleted.
        File[] old = new File(DatabaseHelper.backupFolder).listFiles();
        if (old != null) for (File f : old) f.delete();
    }

    /**
     * A Boolean goes through putBoolean; any other value is cast to String, so passing another
     * type throws ClassCastException.
     */
    void pref(String key, Object value) {
        if (value instanceof Boolean) db().putBoolean(key, (Boolean) value);
        else db().putString(key, (String) value);
    }

    /**
     * The English locale keeps ASCII digits whatever the default locale is; the result has the
     * same form as the stored backup_date and the daily backup file name today() + ".db".
     */
    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
    }

    /**
     * Only names ending in the suffix count, so ".db" also matches the stamped "-inv.db" copies. A
     * missing folder gives an empty array instead of null, so callers can compare lengths
     * directly.
     */
    File[] backups(String suffix) {
        File[] files = new File(DatabaseHelper.backupFolder).listFiles((d, n) -> n.endsWith(suffix));
        return files == null ? new File[0] : files;
    }

    /** The classic home on a phone without a readable id: granting the phone permission it asks for keeps it open. */
    @Test
    public void classicHomeTakesThePhonePermissionOnAPhoneWithoutAnId() throws Exception {
        // Main is started directly rather than through Nav.home(), so its own permission request
        // can be seen.
        Activity home = Nav.start(new Intent(app, info.zalmenia.inventory.activity.Main.class));
        // The request may be posted after start, so the looper is pumped up to 50 times and stops
        // as soon as a request appears.
        for (int i = 0; i < 50 && shadowOf(home).getLastRequestedPermission() == null; i++) Nav.idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.READ_PHONE_STATE, ask.requestedPermissions[0]);
        // The permission is granted in the shadow application before the callback runs, so a
        // permission check inside onRequestPermissionsResult sees it as granted; Robolectric does
        // not call the callback itself.
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertFalse(home.isFinishing());
    }

    /** The drawer's backup writes a stamped copy of inv.db and offers share/save. */
    @Test
    public void backupWritesStampedCopyOfTheDatabase() throws Exception {
        Activity home = Nav.home();
        Nav.drawer(home, "Back up the data");
        File[] files = backups("-inv.db");
        assertEquals(1, files.length);
        // Fourteen digits followed by "-inv.db"; exactly one such file shows that a single backup
        // ran.
        assertTrue(files[0].getName().matches("\\d{14}-inv\\.db"));
        // isSqlite checks the copy's content, not just its name.
        assertTrue(DatabaseBackup.isSqlite(files[0]));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(files[0].getName(), shadowOf(dialog).getTitle().toString());
        assertEquals(home.getString(R.string.share), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // "Save" asks for a name: one without a .db extension is refused, then the copy is written under the name given
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the FileSave fragment attach before it is looked up by tag.
        Nav.idle();
        AlertDialogFactory saveAs = (AlertDialogFactory) home.getFragmentManager().findFragmentByTag("FileSave");
        AlertDialog ask = (AlertDialog) saveAs.getDialog();
        saveAs.nameInput.setText("copy");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog stays open and no second file appears, so a name without ".db" writes
        // nothing.
        assertTrue(ask.isShowing());
        assertEquals(1, backups(".db").length);
        saveAs.nameInput.setText("copy.db");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(ask.isShowing());
        // The filter matches any name starting with "copy.db", so the next two checks prove the
        // name is exactly "copy.db" and that only one such file was written.
        File[] copies = new File(DatabaseHelper.backupFolder).listFiles((d, n) -> n.startsWith("copy.db"));
        assertEquals("copy.db", copies[0].getName());
        assertEquals(1, copies.length);
        assertTrue(DatabaseBackup.isSqlite(copies[0]));
    }

    /** Restoring a picked backup brings back its data, after a safety copy: an account added since is gone. */
    @Test
    public void restoreBringsBackTheBackedUpData() throws Exception {
        Activity home = Nav.home();
        // The baseline is taken before the backup, so the saved file holds exactly this many
        // customers.
        int before = count("select count(*) from customers");
        Nav.drawer(home, "Back up the data");
        String saved = backups("-inv.db")[0].getName();
        File keep = new File(DatabaseHelper.backupFolder, "keep.db");
        // The rename takes the backup out of the "-inv.db" pattern, so the check after the restore
        // counts only the safety copy that the restore writes.
        assertTrue(new File(DatabaseHelper.backupFolder, saved).renameTo(keep));
        Enter.account("Dan Trader", null, null);
        assertEquals(before + 1, count("select count(*) from customers"));

        Nav.drawer(home, "Restore a backup");
        assertEquals(1, backups("-inv.db").length); // the safety copy of the current data
        // The restore picker is the fragment tagged "Test"; tapping "keep.db" in its list starts
        // the restore.
        DialogFragment picker = (DialogFragment) home.getFragmentManager().findFragmentByTag("Test");
        Nav.tap(((AlertDialog) picker.getDialog()).getListView(), "keep.db");
        // The cached DatabaseHelper2 instance is dropped so a new one is built on the restored
        // file before counting.
        DatabaseHelper2.instance = null;
        // The count is back to the value before "Dan Trader" was added.
        assertEquals(before, count("select count(*) from customers"));
        // 5 s later the app restarts on its home screen to read the restored data
        Nav.drainStarted();
        // Five seconds of virtual time run on the main looper, long enough for the delayed restart
        // to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(started(".FragmentStatePagerSupport_Main"));
        assertTrue(home.isFinishing());
    }

    /** A file that is no SQLite database is refused and the data stays. */
    @Test
    public void restoreRefusesAFileThatIsNoDatabase() throws Exception {
        Activity home = Nav.home();
        int before = count("select count(*) from categ");
        // The folder may not exist after fresh(), so it is created before the file is written.
        new File(DatabaseHelper.backupFolder).mkdirs();
        FileOutputStream out = new FileOutputStream(new File(DatabaseHelper.backupFolder, "junk.db"));
        // Plain text bytes, so the SQLite check on the picked file fails.
        out.write("not a database at all".getBytes());
        out.close();
        Nav.drawer(home, "Restore a backup");
        DialogFragment picker = (DialogFragment) home.getFragmentManager().findFragmentByTag("Test");
        Nav.tap(((AlertDialog) picker.getDialog()).getListView(), "junk.db");
        DatabaseHelper2.instance = null;
        assertEquals(before, count("select count(*) from categ"));
        // The toast is the restore_bad_file text, then a space, then the file name.
        assertEquals(home.getString(R.string.restore_bad_file) + " junk.db", ShadowToast.getTextOfLatestToast());
        // After the same five seconds the home screen is not finishing, so a refused file
        // schedules no restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(home.isFinishing());
    }

    /** No daily copy when auto backup is turned off in the settings, though a sale changed the data. */
    @Test
    public void dailyBackupSkipsWhenAutoBackupIsOff() throws Exception {
        // The sale changes the data, which would otherwise call for a daily copy.
        enterSale();
        // The tap flips the auto backup switch, so this turns it off.
        setting(R.string.pref_header_others, R.string.pref_auto_backup);
        alarm();
        assertEquals(0, backups(".db").length);
        // The skipped backup leaves db_data_changed at "1", so the change is still pending for a
        // later run.
        assertEquals("1", db().getString("db_data_changed", ""));
    }

    /** The daily backup alarm goes off (it stays set for the next day). */
    void alarm() throws Exception {
        // The alarm's own PendingIntent is sent, so the same receiver path runs as on a real
        // alarm; idling then lets the work it posts finish. With no alarm scheduled,
        // peekNextScheduledAlarm returns null and the test fails here.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation.send();
        Nav.idle();
    }

    /** The home screen tells the backup service once a day; the agent backs up inv.db. */
    @Test
    public void cloudBackupAgentCoversTheDatabase() throws Exception {
        Nav.home();
        // Opening the home screen alone records today's date under backup_date.
        assertEquals(today(), db().getString("backup_date", ""));
        MyBackupAgent agent = new MyBackupAgent();
        // attachBaseContext is protected in ContextWrapper, so reflection gives the agent the
        // application as its base context; without one, getFilesDir would have no context to
        // resolve against.
        java.lang.reflect.Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(agent, app);
        agent.onCreate();
        // After onCreate, inv.db is present in the agent's files directory.
        assertTrue(new File(agent.getFilesDir(), "inv.db").exists());
    }

    /** Contact us shows the contact text and the WhatsApp button; Help shows the help page. */
    @Test
    public void contactAndHelpShowTheirDialogs() throws Exception {
        Activity home = Nav.home();
        Nav.drawer(home, "Contact us");
        AlertDialog contact = ShadowAlertDialog.getLatestAlertDialog();
        // Nav.texts collects the texts under the decor view, so the message is found wherever the
        // dialog's layout puts it.
        assertTrue(Nav.texts(contact.getWindow().getDecorView()).contains(home.getString(R.string.contact_msg)));
        assertEquals(home.getString(R.string.whatsapp), contact.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        Nav.drawer(home, "Help");
        WebView help = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        // The help dialog's WebView loads the bundled help page from the assets.
        assertEquals("file:///android_asset/help.html", shadowOf(help).getLastLoadedUrl());
    }

    /** With an app password set, start goes to the login screen, which lets only the right one in. */
    @Test
    public void appPasswordGuardsTheStart() throws Exception {
        PreferenceFragment security = settingsPage(R.string.pref_header_security);
        // Turns the password switch on with 4711 and confirms, which stores it as the app
        // password.
        switchLogin(security.getListView(), "4711").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Resetting loginState imitates a new process that has not signed in.
        DatabaseHelper.loginState = "0";  // the next start of the app
        Nav.drainStarted();
        Activity home = Nav.start(new Intent(app, FragmentStatePagerSupport_Main.class));
        // With the password set, the home screen finishes at once and starts LoginActivity
        // instead.
        assertTrue(home.isFinishing());
        Activity login = Nav.start(started(".LoginActivity"));
        EditText password = login.findViewById(R.id.password);
        Button signIn = login.findViewById(R.id.email_sign_in_button);
        password.setText("1234");
        signIn.performClick();
        // A wrong password sets an error on the field, keeps loginState at "0" and starts no
        // screen.
        assertNotNull(password.getError());
        assertEquals("0", DatabaseHelper.loginState);
        assertNull(Nav.lastStarted());
        password.setText("4711");
        signIn.performClick();
        assertEquals("1", DatabaseHelper.loginState);
        // The right password sets "1" and goes on to FragmentStatePagerSupport_Main.
        assertEquals("info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main", Nav.lastStarted().getComponent().getClassName());

        // a new start of the app from the classic home asks for the same password
        DatabaseHelper.loginState = "0";
        // With the static loginPassword cleared, 4711 is still accepted below, so the check reads
        // the password the switch stored, not only the static.
        DatabaseHelper.loginPassword = "";
        assertTrue(Nav.start(new Intent(app, info.zalmenia.inventory.activity.Main.class)).isFinishing());
        login = Nav.start(started(".LoginActivity"));
        password = login.findViewById(R.id.password);
        password.setText("4711");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals("1", DatabaseHelper.loginState);
    }

    /** The settings page of a header, opened the way a tap on the header list does. */
    static PreferenceFragment settingsPage(int header) throws Exception {
        // Starts a new home screen first; the other overload reuses one the caller already has
        // open.
        return settingsPage(Nav.home(), header);
    }

    static PreferenceFragment settingsPage(Activity home, int header) throws Exception {
        Nav.drawer(home, "Settings");
        android.preference.PreferenceActivity settings = (android.preference.PreferenceActivity) Nav.follow();
        // The header is tapped by its title text, exactly as shown in the header list.
        Nav.tap(settings.getListView(), settings.getString(header));
        Intent next = Nav.lastStarted();
        // On a two-pane layout no intent is started and the page appears inside the settings
        // screen itself.
        Activity page = next == null ? settings : Nav.start(next);  // one pane: the page is a new screen
        java.util.List<android.app.Fragment> shown = page.getFragmentManager().getFragments();
        // The last fragment in the manager is the page just opened by the header tap.
        return (PreferenceFragment) shown.get(shown.size() - 1);
    }

    /** Taps the setting with the title on the page of the header (a switch turns over). */
    static void setting(int header, int title) throws Exception {
        PreferenceFragment page = settingsPage(header);
        // A switch preference flips its stored value on the tap, so calling this twice puts it
        // back.
        Nav.tap(page.getListView(), page.getString(title));
    }

    /** Turning the password switch on asks for a password and stores it; empty is refused. */
    @Test
    public void passwordSwitchStoresTheNewPassword() throws Exception {
        PreferenceFragment security = settingsPage(R.string.pref_header_security);
        Preference login = security.findPreference("prefLogin");
        // Calls the change listener directly with true instead of tapping, which opens the
        // password dialog without the switch view.
        login.getOnPreferenceChangeListener().onPreferenceChange(login, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = find(dialog.getWindow().getDecorView(), EditText.class);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming with nothing typed keeps the dialog open and stores no password.
        assertTrue(dialog.isShowing());
        assertEquals("", db().getString("prefPassword", ""));
        input.setText("9876");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("9876", db().getString("prefPassword", ""));
    }

    /** The app password goes off only with the current password; after a wrong one it stays on across a restart. */
    @Test
    public void passwordOffNeedsTheCurrentPassword() throws Exception {
        PreferenceFragment security = settingsPage(R.string.pref_header_security);
        // The list comes from the fragment's view so the same one is reused across the switchLogin
        // calls below.
        ListView list = security.getView().findViewById(android.R.id.list);
        SwitchPreference login = (SwitchPreference) security.findPreference("prefLogin");
        switchLogin(list, "4711").getButton(AlertDialog.BUTTON_POSITIVE).performClick();   // on, with a new password
        // Turning the switch off asks for the current password; the right one turns it off both on
        // screen and in the stored prefLogin.
        switchLogin(list, "4711").getButton(AlertDialog.BUTTON_POSITIVE).performClick();   // off: the right one
        assertFalse(login.isChecked());
        assertFalse(db().getBoolean("prefLogin", true));

        switchLogin(list, "4711").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With the switch on again, a wrong current password shows password_wrong and leaves the
        // switch on.
        AlertDialog current = switchLogin(list, "1111");                                    // off: a wrong one
        current.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(R.string.password_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isChecked());

        // the next start asks for the password
        DatabaseHelper.loginState = "0";
        Nav.drainStarted();
        // Because prefLogin is still stored as true, a fresh home screen finishes at once and
        // sends the user to login.
        assertTrue(Nav.home().isFinishing());
        assertTrue(db().getBoolean("prefLogin", false));
    }

    /** Taps the app password switch and types into the password dialog it opens. */
    static AlertDialog switchLogin(ListView list, String password) {
        // The switch is found by its pref_login title, so the tap opens the password dialog that
        // switch shows.
        Nav.tap(list, list.getContext().getString(R.string.pref_login));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Types into the first EditText in the dialog; the caller decides which button to press.
        Nav.type(find(dialog.getWindow().getDecorView(), EditText.class), password);
        return dialog;
    }

    /** Backups by hand and the daily one go to the folder chosen in the settings; a day with only an item, or only an account, entered is backed up, and a screen open meanwhile keeps working. */
    @Test
    public void backupsGoToTheFolderChosenInTheSettings() throws Exception {
        Activity home = Nav.home();
        PreferenceFragment others = settingsPage(home, R.string.pref_header_others);
        // The backup path preference opens a dialog with a text field for the folder.
        Nav.tap(others.getView().findViewById(android.R.id.list), app.getString(R.string.pref_backup_path));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // A folder under external storage that is different from the app directory that fresh()
        // set.
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "MyBackups");
        Nav.type(find(ask.getWindow().getDecorView(), EditText.class), folder.getPath());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();

        Nav.drawer(home, "Back up the data");
        // A backup by hand lands in the chosen folder under the same 14-digit stamped name.
        String[] copies = folder.list((d, n) -> n.matches("\\d{14}-inv\\.db"));
        assertEquals(1, copies.length);
        // The accounts screen stays open through the alarm below, and is used afterwards to add an
        // account.
        Activity accounts = Nav.open("Accounts list");  // open while the daily backup runs: it goes on working
        Enter.item("Pen", "10", null);
        // The item entry alone changed the data, so the alarm writes today's copy.
        alarm();
        // The copy is deleted, so the next alarm has to write it again for the check to pass.
        assertTrue(new File(folder, today() + ".db").delete());
        // The account is added through the already open accounts screen's add dialog, which shows
        // that the screen still works after the backup.
        accounts.findViewById(R.id.img_add_amount).performClick();
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        Enter.text(add, R.id.cus_name, "Dan Trader");
        Enter.ok(add);
        alarm();
        // An account entry alone is also enough for the daily copy.
        assertTrue(new File(folder, today() + ".db").exists());

        // Resetting the static folder imitates a new process; the toast then still names the
        // chosen folder, so the choice is kept beyond the static.
        DatabaseHelper.setBackupFolder(DatabaseHelper2.appDirectory);  // a new start of the app, from the classic home
        Nav.drawer(Nav.launcher(1), "Back up the data");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(folder.getPath()));
    }

    /** Every activation code is refused and nothing is stored as activated. */
    @Test
    public void activationRefusesEveryCode() throws Exception {
        PreferenceFragment others = settingsPage(R.string.pref_header_others);
        Preference activation = others.findPreference("pref_activation");
        // Calls the click listener directly to open the activation dialog.
        activation.getOnPreferenceClickListener().onPreferenceClick(activation);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("1234-5678-ABCD");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(R.string.activation_refused), ShadowToast.getTextOfLatestToast());
        // The refusal keeps the dialog open and stores no activation_code.
        assertTrue(dialog.isShowing());
        assertEquals("", db().getString("activation_code", ""));
        // activationStatus gives 0 for the typed code, so no later check will read it as
        // activated.
        assertEquals(0, db().activationStatus(DatabaseHelper.activationKey, "1234-5678-ABCD"));
    }

    /** Account tree, an account group, import: duplicates are refused, the valid rows saved under the group. */
    @Test
    public void excelImportAddsTheValidAccounts() throws Exception {
        // An existing "Old Shop" makes the sheet row of the same name a duplicate.
        Enter.account("Old Shop", null, null);
        File xls = new File(app.getCacheDir(), "accounts.xls");
        HSSFWorkbook book = new HSSFWorkbook();
        Sheet sheet = book.createSheet("accounts");
        // A header row followed by three data rows, all string cells in three columns.
        String[][] rows = {{"Name", "Phone", "Address"}, {"Blue Shop", "0599111", "Gaza"}, {"Old Shop", "1", "x"}, {"Red Shop", "0599222", "Rafah"}};
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < 3; c++) row.createCell(c).setCellValue(rows[r][c]);
        }
        // try-with-resources closes the stream so the workbook is fully written before it is read.
        try (FileOutputStream out = new FileOutputStream(xls)) { book.write(out); }

        Nav.drawer(Nav.home(), "Account tree");
        ListView accounts = ((Account_Tree_Main) Nav.follow()).listView;
        int i = 0;
        while (!"1".equals(((CustomerRecord) accounts.getItemAtPosition(i)).getF6())) i++;
        // The group's id, used below as the expected acc_p_id of the imported rows.
        String parent = ((CustomerRecord) accounts.getItemAtPosition(i)).getId();
        accounts.performItemClick(null, i, i);
        ((Account_Tree_Det) Nav.follow()).import_excel(null);
        Excel_add excel = (Excel_add) Nav.start(started(".Excel_add"));
        excel.excel_open(null);
        // Answers the file request started by excel_open with a RESULT_OK intent holding the
        // sheet's file URI.
        shadowOf(excel).receiveResult(shadowOf(excel).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(xls)));
        // The save button becomes enabled only once the sheet has been read, so the looper is
        // pumped until then, up to 50 times.
        for (i = 0; i < 50 && !excel.saveButton.isEnabled(); i++) Nav.idle();
        // Two valid rows, Blue Shop and Red Shop: the duplicate is refused and the header is not
        // counted.
        assertTrue(excel.descView.getText().toString().startsWith(app.getString(R.string.excel_valid_rows) + " 2"));
        excel.saveButton.performClick();
        for (i = 0; i < 50 && !excel.isFinishing(); i++) Nav.idle();
        assertTrue(excel.isFinishing());
        assertEquals(2, count("select count(*) from customers where acc_p_id = " + parent + " and name in ('Blue Shop', 'Red Shop')"));
        // Still one "Old Shop": the duplicate row was not saved.
        assertEquals(1, count("select count(*) from customers where name = 'Old Shop'"));
    }

    /** On a fresh install (no INV_APP folder yet) the import screen's template text writes the template. */
    @Test
    public void excelTemplateIsWrittenOnAFreshInstall() throws Exception {
        // The storage folder and its files are removed, so the template has to be written into a
        // folder that does not exist.
        File folder = new File(DatabaseHelper.storageDir);
        File[] old = folder.listFiles();
        if (old != null) for (File f : old) f.delete();
        folder.delete();
        Nav.drawer(Nav.home(), "Account tree");
        ListView accounts = ((Account_Tree_Main) Nav.follow()).listView;
        int i = 0;
        while (!"1".equals(((CustomerRecord) accounts.getItemAtPosition(i)).getF6())) i++;
        accounts.performItemClick(null, i, i);
        ((Account_Tree_Det) Nav.follow()).import_excel(null);
        Excel_add excel = (Excel_add) Nav.start(started(".Excel_add"));
        // A tap on the description text writes the template.
        excel.descView.performClick();
        // A non-empty sample.xls in the storage folder shows the template was written.
        assertTrue(new File(DatabaseHelper.storageDir, "sample.xls").length() > 0);
    }

    /** The online login asks for an account and checks the form locally. */
    @Test
    public void onlineLoginChecksTheForm() throws Exception {
        LoginActivity login = (LoginActivity) Nav.start(new Intent(app, LoginActivity.class));
        // Starting LoginActivity at once starts Google_drive_list with change_email_flag set to
        // "1".
        assertEquals("1", started(".Google_drive_list").getStringExtra("change_email_flag"));
        login.emailInput.setText("not-an-address");
        login.enterButton.performClick();
        // With the name empty and the email bad, the name error is the one reported first.
        assertEquals(app.getString(R.string.err_msg_name), login.nameLayout.getError().toString());
        login.nameInput.setText("Sami");
        login.enterButton.performClick();
        // Once a name is given, the bad email is reported on its own field.
        assertEquals(app.getString(R.string.err_msg_email), login.emailLayout.getError().toString());
        // A failed form stores no user.
        assertNull(new GcmPreferences(app).getUser());
    }

    /** The chat screen without a user goes to login. */
    @Test
    public void chatWithoutAUserOpensLogin() throws Exception {
        Activity chat = Nav.start(new Intent(app, MainActivity.class));
        // With no stored user, the chat screen finishes and starts LoginActivity.
        assertTrue(chat.isFinishing());
        assertNotNull(started(".fcm.LoginActivity"));
    }

    /** The billing stand-in answers unpaid: no subscription, an old token is cleared, a purchase fails. */
    @Test
    public void billingGrantsNoSubscription() throws Exception {
        // A stored token, so the test can see that it gets cleared.
        pref("token", "old-token");
        InAppBillingActivity billing = (InAppBillingActivity) Nav.start(new Intent(app, InAppBillingActivity.class));
        // infiniteGas stays false: nothing owned was found.
        assertFalse(billing.infiniteGas);
        assertEquals("", db().getString("token", "x"));
        billing.buyButton.performClick();
        // A purchase ends in an error dialog, leaves the token empty and keeps the buy button
        // enabled for another try.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Error: Error purchasing"));
        assertEquals("", db().getString("token", "x"));
        assertTrue(billing.buyButton.isEnabled());
    }

    /** The settings' yearly subscription checks what Play owns (nothing: an old token is cleared); the purchase is refused. */
    @Test
    public void yearlySubscriptionIsRefused() throws Exception {
        pref("token", "old-token");
        PreferenceFragment others = settingsPage(R.string.pref_header_others);
        Preference buy = others.findPreference("pref_subscription");
        // The subscription entry is titled with the yearly purchase text.
        assertEquals(app.getString(R.string.billing_buy_yearly), buy.getTitle().toString());
        buy.getOnPreferenceClickListener().onPreferenceClick(buy);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        assertEquals("", db().getString("token", "x"));
        // Neither a token nor a subscription is stored after the refused purchase.
        assertEquals("", db().getString("subscription", "x"));
    }

    /** The home-screen widget's buttons carry the intents of add customer, add transaction and home. */
    @Test
    public void widgetButtonsOpenTheirScreens() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Creating the widget runs the provider's update, which builds the buttons'
        // PendingIntents.
        shadowOf(manager).createWidget(TutWidgetProvider.class, R.layout.titlist_appwidget_layout);
        // Robolectric's host does not show updates by ComponentName: check the buttons' PendingIntents
        Class<?>[] screens = {Customer_Det_List_edit.class, Customer_Det_List_edit2.class, FragmentStatePagerSupport_Main.class};
        for (int i = 0; i < 3; i++) {
            // FLAG_NO_CREATE returns an existing matching PendingIntent or null, so non-null
            // proves the provider made one for that screen with request code 0. Matching ignores
            // extras, which is why the extra is read separately from the saved intent.
            PendingIntent sent = PendingIntent.getActivity(app, 0, new Intent(app, screens[i]), PendingIntent.FLAG_NO_CREATE);
            assertNotNull(screens[i].getName(), sent);
            // Only the two add screens carry read_imei "1"; the home intent is not checked for it.
            if (i < 2) assertEquals("1", shadowOf(sent).getSavedIntent().getStringExtra("read_imei"));
        }
    }

    /** The category manager (home menu "Menu pages") backs up golden.db, renames and deletes categ rows, one or several. */
    @Test
    public void categoryManagerRenamesAndDeletes() throws Exception {
        Nav.menu(Nav.home(), "Menu pages");
        Cat_Det_List_edit manager = (Cat_Det_List_edit) Nav.follow();
        // Opening the manager backs up first, which its toast reports.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.backup_done)));
        ListView list = manager.findViewById(R.id.list_cus_det_edit);
        View row = rowShowing(list, "Tools");
        // Button 1 of the row opens the edit dialog for that category.
        rowButton(row, 1).performClick();
        Nav.idle();
        DialogFragment edit = (DialogFragment) manager.getFragmentManager().findFragmentByTag("Category");
        ((EditText) edit.getDialog().findViewById(R.id.field1)).setText("Tools & more");
        // Confirms through the screen's own callback with the dialog fragment, the same path the
        // dialog's OK takes.
        manager.onDialogConfirmed(edit);
        // The renamed row keeps id 5, so the edit is an update and not a new row.
        assertEquals(1, count("select count(*) from categ where id = 5 and name = 'Tools & more'"));

        row = rowShowing(list, "Branches");
        // Button 2 asks for confirmation; the Yes below deletes the row and refreshes the list.
        rowButton(row, 2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals(0, count("select count(*) from categ where name = 'Branches'"));
        assertFalse(Nav.texts(list).contains("Branches"));

        // long-press selection: the checked rows go from categ after a Yes
        Nav.act(list, R.id.menu_delete, "Units", "Bills");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals(0, count("select count(*) from categ where name in ('Units', 'Bills')"));
        // An unselected row is untouched.
        assertEquals(1, count("select count(*) from categ where name = 'Item groups'"));
    }

    /** The row's buttons: 0 enable, 1 edit, 2 delete. */
    static View rowButton(View row, int index) {
        // The row's second child is a ViewGroup holding the buttons, so the index picks a button
        // within it; another row layout makes the cast fail.
        return ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(index);
    }

    static View rowShowing(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter rather than taken from the screen, so rows
            // not laid out yet are found too; the first row whose texts contain the text is
            // returned.
            View row = list.getAdapter().getView(i, null, list);
            if (Nav.texts(row).contains(text)) return row;
        }
        // Fails the test when no row shows the text.
        throw new AssertionError("no row " + text);
    }

    /** The sale (enterSale) opened from the home grid's Sales list. */
    Activity openSale() throws Exception {
        enterSale();
        Activity home = Nav.home();
        Nav.grid(home, "Sales");
        Bills2 bills = (Bills2) Nav.follow();
        // The first bill's row is built from the adapter and clicked, which opens that bill.
        bills.listView.performItemClick(bills.listView.getAdapter().getView(0, null, bills.listView), 0, 0);
        Nav.idle();
        // Returns the bill screen the click opened.
        return Nav.follow();
    }

    /** A bill's "printing" opens the Bluetooth print screen with the bill text and number; Bluetooth off asks to turn it on. */
    @Test
    public void billPrintingShowsTheBillAndAsksForBluetooth() throws Exception {
        Activity bill = openSale();
        shadowOf(bill).clickMenuItem(R.id.printing);
        Intent print = started(".printBT.MainActivity");
        // TR_ID is "1" because this is the first bill entered.
        assertEquals("1", print.getStringExtra("TR_ID"));
        Activity printer = Nav.start(print);
        String text = ((TextView) printer.findViewById(R.id.bill_tv)).getText().toString();
        // The bill text names the item and the account, holds 7 (2 × 3.5) and the bill number line
        // "No.: 1".
        assertTrue(text, text.contains("Pen") && text.contains("Cash") && text.contains("7") && text.contains("No.: 1\n"));
        assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(printer).getNextStartedActivityForResult().intent.getAction());
    }

    /** With the USB printer chosen, "printing" opens the USB print screen; a tap turns the sorting of printed lists, on as shown, off. */
    @Test
    public void billPrintingUsesUsbWhenBluetoothIsOff() throws Exception {
        // The first tap turns the sorting of printed lists from on to off, which the next line
        // checks.
        setting(R.string.pref_header_thermal, R.string.pref_print_sort);
        assertFalse(db().getBoolean("prefPrintSort", true));
        // Flipping the Bluetooth switch chooses the USB printer, so "printing" opens
        // MainActivity2.
        setting(R.string.pref_header_thermal, R.string.pref_thermal_bluetooth);
        Activity bill = openSale();
        shadowOf(bill).clickMenuItem(R.id.printing);
        Activity usb = Nav.start(started(".printBT.MainActivity2"));
        assertTrue(((TextView) usb.findViewById(R.id.bill_tv)).getText().toString().contains("Pen"));
    }

    /** A sale of 2 pens at 3.5 to Cash, entered as a user does: the pen in the item master, then a sales bill. */
    static Activity enterSale() throws Exception {
        // The item has to exist in the master before the bill can use it.
        Enter.item("Pen", "10", null);
        // Returns the bill screen, which the share test uses directly.
        return Enter.bill("Sales", "Cash", false, "Pen", "2", "3.5");
    }

    /** A file handed to another app: the FileProvider's content:// URI, which the intent lets it read. */
    void assertReadable(Intent intent, android.net.Uri uri) throws Exception {
        // The URI's scheme and authority must be the app's FileProvider.
        assertEquals("content://info.zalmenia.inventory.provider", uri.getScheme() + "://" + uri.getAuthority());
        // The read grant flag must be set, or the receiving app could not open the URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A query with no projection returns the OpenableColumns; a SIZE above 0 shows the file
        // behind the URI exists and has content.
        Cursor file = app.getContentResolver().query(uri, null, null, null, null);
        assertTrue(file.moveToFirst());
        assertTrue(file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)) > 0);
        file.close();
    }

    /** A bill's share "as image" writes the bill picture and hands it out as a content:// URI. */
    @Test
    public void billShareAsImageOffersThePicture() throws Exception {
        Activity bill = enterSale();
        shadowOf(bill).clickMenuItem(R.id.share);
        // Item 1 of the share dialog's list is the image choice.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        Intent send = null;
        // All started activities are drained and the inner EXTRA_INTENT of the last chooser is
        // kept; if no chooser was started, send stays null and the next line fails.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            if (Intent.ACTION_CHOOSER.equals(i.getAction())) send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.getPath().endsWith(".jpg"));
        assertReadable(send, image);
    }

    /** PdfDocument has no native part under Robolectric: its pages draw on a plain canvas and the file gets a PDF header. */
    @Implements(android.graphics.pdf.PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * Returns a fixed handle; the other shadowed methods ignore it.
         */
        @Implementation protected long nativeCreateDocument() { return 1; }
        @Implementation protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) {
            // Borrows the native wrapper of a new Canvas, read by reflection, so each page gets a
            // canvas that can really be drawn on.
            return (Long) org.robolectric.util.ReflectionHelpers.getField(new android.graphics.Canvas(), "mNativeCanvasWrapper");
        }
        @Implementation protected void nativeFinishPage(long doc) {}
        @Implementation protected void nativeWriteTo(long doc, java.io.OutputStream out, byte[] chunk) throws java.io.IOException {
            // Only the PDF header is written and the page content is ignored, which is enough for
            // a non-empty file that starts like a PDF.
            out.write("%PDF-1.4\n".getBytes());
        }
        @Implementation protected void nativeClose(long doc) {}
    }

    /** Taps the visible entry of a screen's options menu (its action bar's) that shows the title. */
    static void optionsMenu(Activity screen, String title) {
        // Only the first support Toolbar under the decor view is searched; entries in other menus
        // are not seen.
        android.view.Menu menu = find(screen.getWindow().getDecorView(), android.support.v7.widget.Toolbar.class).getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).isVisible() && menu.getItem(i).getTitle().toString().equals(title)) {
                // performIdentifierAction runs the entry as a tap would, by its item id.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        // Fails the test when no visible entry has exactly this title.
        throw new AssertionError("no menu entry " + title);
    }

    /**
     * The sales list's "Print" writes a PDF that goes to a viewer as a content:// URI it may
     * read, which opens in the app's own viewer; its "Print bills" sends the bills to the printer.
     */
    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void billListPrintsToPdfAndToThePrinter() throws Exception {
        enterSale();
        Nav.grid(Nav.home(), "Sales");
        Bills2 bills = (Bills2) Nav.follow();
        optionsMenu(bills, "Print");
        Intent view = null;
        // The PDF is written after the tap, so the looper is pumped up to 50 times and the started
        // intents are drained each round until an ACTION_VIEW one shows up.
        for (int i = 0; i < 50 && view == null; i++) {
            Nav.idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
                if (Intent.ACTION_VIEW.equals(next.getAction())) view = next;
        }
        assertEquals("application/pdf", view.getType());
        assertReadable(view, view.getData());
        // The view intent resolves to the app's own PdfViewerActivity.
        android.content.pm.ResolveInfo viewer = app.getPackageManager().resolveActivity(view, 0);
        assertEquals("info.zalmenia.inventory.activity.PdfViewerActivity", viewer.activityInfo.name);
        // Starting the viewer with the intent made explicit shows it can open the shared URI.
        Nav.start(new Intent(view).setClassName(app, viewer.activityInfo.name));

        optionsMenu(bills, "Print bills");
        Intent print = null;
        for (int i = 0; i < 50 && print == null; i++) {
            Nav.idle();
            // Polls until the Bluetooth print screen has been started for the bills.
            print = started(".printBT.MainActivity");
        }
        // The TR_ID extra is compared with the value count returns for the bill ids query; with
        // only the one sale entered, that is that bill's id.
        assertEquals(String.valueOf(count("select id from bills")), print.getStringExtra("TR_ID"));
    }

    /** After choosing Arabic in the settings the home screen, its drawer and the settings show Arabic texts. */
    @Test
    public void languageChangeRebuildsTheScreensInThatLanguage() throws Exception {
        Activity home = Nav.home();
        // The private controller field of Robolectric's ShadowActivity gives the lifecycle
        // controller of this same activity, so it can be paused, stopped and resumed.
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(home), "controller");
        screen.pause().stop().restart().resume();   // back on the home screen, the same language: kept as it is
        Nav.idle();
        // Returning with the language unchanged keeps the same activity instance.
        assertTrue(screen.get() == home);
        PreferenceFragment general = settingsPage(home, R.string.pref_header_general);
        Nav.tap(general.getView().findViewById(android.R.id.list), "Language");
        // Language opens a list dialog, and choosing Arabic there stores the new language.
        Nav.tap(ShadowAlertDialog.getLatestAlertDialog().getListView(), "Arabic");

        screen.pause().stop().restart().resume();   // back after the change: rebuilt
        Nav.idle();
        // After the change the controller holds a rebuilt activity, so the home screen is read
        // again from it.
        home = screen.get();
        // Each of the following steps looks up an Arabic title in the toolbar, the drawer, the
        // settings headers and the home grid, so a screen still showing English would not match.
        assertTrue(Nav.texts(home.findViewById(R.id.toolbar2)).contains("الرئيسية"));
        Nav.drawer(home, "الإعدادات");
        android.preference.PreferenceActivity settings = (android.preference.PreferenceActivity) Nav.follow();
        Nav.tap(settings.getListView(), "الأمان");
        Nav.grid(home, "المبيعات");
    }
}
