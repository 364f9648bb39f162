package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DatabaseBackup;
import unnamed.DatabaseHelper;
import unnamed.DatabaseHelper2;

/** Jobs 54-79 of the system area: backup, restore, Drive, settings, login, billing, widget. */
@RunWith(RobolectricTestRunner.class)
public class SystemTest {

    Application app;

    @Before
    public void fresh() {
        // statics outlive a test; each test gets a new app with its own files
        DatabaseHelper2.instance = null;
        DatabaseHelper.loginState = "0";
        app = RuntimeEnvironment.getApplication();
    }

    DatabaseHelper db() {
        return new DatabaseHelper(null, app);
    }

    int count(String sql) {
        Cursor c = db().rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    void pref(String key, Object value) {
        if (value instanceof Boolean)
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, (Boolean) value).commit();
        else
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, (String) value).commit();
    }

    File[] backups(String suffix) {
        File[] files = new File(DatabaseHelper.backupFolder).listFiles((d, n) -> n.endsWith(suffix));
        return files == null ? new File[0] : files;
    }

    /** Job 54: the drawer's backup writes a stamped copy of inv.db and offers share/save. */
    @Test
    public void backupWritesStampedCopyOfTheDatabase() throws Exception {
        Activity home = Nav.home();
        Nav.drawer(home, "Back up the data");
        File[] files = backups("-inv.db");
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d{14}-inv\\.db"));
        assertTrue(DatabaseBackup.isSqlite(files[0]));
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(files[0].getName(), shadowOf(dialog).getTitle().toString());
        assertEquals(home.getString(R.string.share), dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    /** Job 55: restoring a picked backup brings its rows back, after a safety copy. */
    @Test
    public void restoreBringsBackTheBackedUpRows() throws Exception {
        Activity home = Nav.home();
        int before = count("select count(*) from categ");
        Nav.drawer(home, "Back up the data");
        String saved = backups("-inv.db")[0].getName();
        File keep = new File(DatabaseHelper.backupFolder, "keep.db");
        assertTrue(new File(DatabaseHelper.backupFolder, saved).renameTo(keep));
        db().execSql("delete from categ");
        assertEquals(0, count("select count(*) from categ"));

        Nav.drawer(home, "Restore a backup");
        assertEquals(1, backups("-inv.db").length); // the safety copy of the current data
        android.app.DialogFragment picker = (android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("Test");
        Nav.tap(((android.app.AlertDialog) picker.getDialog()).getListView(), "keep.db");
        DatabaseHelper2.instance = null;
        assertEquals(before, count("select count(*) from categ"));
    }

    /** Job 55: a file that is no SQLite database is refused and the data stays. */
    @Test
    public void restoreRefusesAFileThatIsNoDatabase() throws Exception {
        Activity home = Nav.home();
        int before = count("select count(*) from categ");
        new File(DatabaseHelper.backupFolder).mkdirs();
        FileOutputStream out = new FileOutputStream(new File(DatabaseHelper.backupFolder, "junk.db"));
        out.write("not a database at all".getBytes());
        out.close();
        Nav.drawer(home, "Restore a backup");
        android.app.DialogFragment picker = (android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("Test");
        Nav.tap(((android.app.AlertDialog) picker.getDialog()).getListView(), "junk.db");
        DatabaseHelper2.instance = null;
        assertEquals(before, count("select count(*) from categ"));
        assertEquals(home.getString(R.string.restore_bad_file) + " junk.db", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Job 57: the daily alarm copies changed data to dd-MM-yyyy.db and posts a notice. */
    @Test
    public void dailyBackupAlarmCopiesChangedData() throws Exception {
        db().execSql("select 1");
        pref("db_data_changed", "1");
        new info.zalmenia.inventory.online.DbBackupListener().onReceive(app, new Intent());
        String day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        assertTrue(new File(DatabaseHelper.backupDirectory, day + ".db").exists());
        assertEquals("0", db().getString("db_data_changed", ""));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }

    /** Job 57: no copy when nothing changed, nor when auto backup is off. */
    @Test
    public void dailyBackupSkipsUnchangedDataAndOffSetting() throws Exception {
        db().execSql("select 1");
        new info.zalmenia.inventory.online.DbBackupListener().onReceive(app, new Intent());
        pref("db_data_changed", "1");
        pref("prefAutoBackup", false);
        new info.zalmenia.inventory.online.DbBackupListener().onReceive(app, new Intent());
        assertEquals(0, backups(".db").length);
        assertEquals("1", db().getString("db_data_changed", ""));
    }

    /** Job 58: the home screen tells the backup service once a day; the agent backs up inv.db. */
    @Test
    public void cloudBackupAgentCoversTheDatabase() throws Exception {
        Nav.home();
        String day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        assertEquals(day, db().getString("backup_date", ""));
        info.zalmenia.inventory.activity.MyBackupAgent agent = new info.zalmenia.inventory.activity.MyBackupAgent();
        java.lang.reflect.Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(agent, app);
        agent.onCreate();
        assertTrue(new File(agent.getFilesDir(), "inv.db").exists());
    }

    /** Job 67: the drawer's Settings opens SettingsActivity, which starts. */
    @Test
    public void settingsOpenFromTheDrawer() throws Exception {
        Activity home = Nav.home();
        Nav.drawer(home, "Settings");
        Activity settings = Nav.follow();
        assertEquals("info.zalmenia.inventory.activity.SettingsActivity", settings.getClass().getName());
    }

    /** Job 69: Contact us shows the contact text and the WhatsApp button; Help shows the help page. */
    @Test
    public void contactAndHelpShowTheirDialogs() throws Exception {
        Activity home = Nav.home();
        Nav.drawer(home, "Contact us");
        android.app.AlertDialog contact = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Nav.texts(contact.getWindow().getDecorView()).contains(home.getString(R.string.contact_msg)));
        assertEquals(home.getString(R.string.whatsapp), contact.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).getText().toString());
        Nav.drawer(home, "Help");
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** Job 70: with an app password set, start goes to the login screen, which lets only the right one in. */
    @Test
    public void appPasswordGuardsTheStart() throws Exception {
        pref("prefLogin", true);
        pref("prefPassword", "4711");
        Activity home = Nav.start(new Intent(app, info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main.class));
        assertTrue(home.isFinishing());
        Activity login = Nav.follow();
        EditText password = login.findViewById(R.id.password);
        Button signIn = login.findViewById(R.id.email_sign_in_button);
        password.setText("1234");
        signIn.performClick();
        assertNotNull(password.getError());
        assertEquals("0", DatabaseHelper.loginState);
        assertNull(Nav.lastStarted());
        password.setText("4711");
        signIn.performClick();
        assertEquals("1", DatabaseHelper.loginState);
        assertEquals("info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main", Nav.lastStarted().getComponent().getClassName());
    }
}
