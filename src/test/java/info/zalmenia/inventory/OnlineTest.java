/*
 * Runs the app against server replacements launched as separate java processes. start() runs a
 * program from stubs/servers, reads its first line of output for the address, and the app's
 * settings are pointed there through db(). Each test begins from Enter.fresh() on a phone with a
 * device id and a Google account. It drives screens through Nav, then uses waitFor to keep the
 * looper running until the server's effect shows in the database, preferences or views. Every
 * process is kept in servers and destroyed after its test.
 */
package info.zalmenia.inventory;

import static info.zalmenia.inventory.Enter.count;
import static info.zalmenia.inventory.Enter.db;
import static info.zalmenia.inventory.Nav.started;
import static info.zalmenia.inventory.SystemTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.preference.PreferenceFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.Google_drive_list;
import info.zalmenia.inventory.fcm.GcmIntentService;
import info.zalmenia.inventory.fcm.LoginActivity;
import info.zalmenia.inventory.fcm.MainActivity;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.DatabaseHelper;
import unnamed.DatabaseHelper2;
import unnamed.GcmPreferences;
import unnamed.ItemRecord;

/**
 * The app's own server and Google Drive, reached through their
 * replacements in stubs/servers, started as the README starts them, with the settings pointing at
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    static final String IMEI = "356938035643809";
    /**
     * The first 14 characters of IMEI. The assertions expect the app to store and send this
     * shortened form as its device id.
     */
    static final String DEVICE = IMEI.substring(0, 14);
    static final String ACCOUNT = "owner@mail.test";

    Application app;
    List<Process> servers = new ArrayList<>();
    String server;

    @Before
    public void fresh() {
        Enter.fresh();
        // These DatabaseHelper fields are static and keep their values across tests in one JVM, so
        // they are reset here.
        DatabaseHelper.loginState = "0";
        DatabaseHelper.deviceId = "";
        app = RuntimeEnvironment.getApplication();
        // listFiles returns null when the folder does not exist, hence the check. Files left there
        // by an earlier test are removed.
        File[] old = new File(DatabaseHelper.backupFolder).listFiles();
        if (old != null) for (File f : old) f.delete();
        // the phone: its id readable, its Google account on it
        shadowOf(app).grantPermissions(FragmentStatePagerSupport_Main.requiredPermissions);
        shadowOf(app).grantPermissions(android.Manifest.permission.GET_ACCOUNTS);
        // TelephonyManager then reports IMEI as the device id.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        shadowOf(AccountManager.get(app)).addAccount(new Account(ACCOUNT, "com.google"));
    }

    @After
    public void stopServers() {
        // Ends every process that start() launched, so no server outlives its test.
        for (Process p : servers) p.destroy();
    }

    /** Starts a replacement as the README does (java stubs/servers/X.java port ...) and returns its address. */
    String start(String program, String... args) throws Exception {
        List<String> command = new ArrayList<>();
        // The server source file is run directly by the same JVM that runs the tests. The port
        // argument 0 leaves the choice of a free port to the server, which prints its address.
        command.add(System.getProperty("java.home") + "/bin/java");
        command.add("stubs/servers/" + program + ".java");
        command.add("0");
        for (String a : args) command.add(a);
        // Error output is merged with standard output, so a failing start shows up as the first
        // line and becomes the assertion's message.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        servers.add(p);
        // readLine blocks until the server prints its first line or exits. On exit it returns
        // null.
        String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        assertTrue(line, line != null && line.startsWith(program + ": http://127.0.0.1:"));
        // Everything from "http" on is the base address for all later requests.
        return line.substring(line.indexOf("http"));
    }

    void appServer(String... passwordResetList) throws Exception {
        // The arguments reach the server as its password-reset list of device ids. The address is
        // kept in server for the test's own requests and also stored as the app's server_url.
        server = start("AppServer", passwordResetList);
        db().putString("server_url", server);
    }

    void driveServer() throws Exception {
        db().putString("drive_url", start("DriveServer"));
    }

    /** Lets the screens and the background requests run until the condition holds (20 s at most). */
    static void waitFor(String what, BooleanSupplier condition) {
        // Each Nav.idle() sleeps at most 40 × 10 ms = 400 ms, so 50 rounds give the 20 s. The loop
        // stops as soon as the condition holds, and the final assertion names what was awaited.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) Nav.idle();
        assertTrue(what, condition.getAsBoolean());
    }

    static String page(String url) throws Exception {
        // try-with-resources closes the stream after the whole page is read as UTF-8.
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The home runs its server checks when the network comes up: the black-list check always refuses. */
    Activity blackListed() throws Exception {
        appServer();
        Activity home = Nav.home();
        // The connectivity broadcast is what makes the home run its checks. The wait ends once
        // black_list is stored as true.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("black-listed", () -> db().getBoolean("black_list", false));
        return home;
    }

    /** A sale entered as a person does; saving it hits the black-list gate, which opens registration. */
    Intent saleRefused() throws Exception {
        SystemTest.enterSale();
        // Only a LoginActivity asked for since the queue was last drained counts; null when the
        // gate opened nothing.
        return started(".fcm.LoginActivity");
    }

    /** Registration from the screen the gate opened: name and e-mail typed, Enter tapped. */
    LoginActivity register() throws Exception {
        blackListed();
        // Nav.start fails on a null intent, so a refusal that opened no registration stops the
        // test here.
        LoginActivity login = (LoginActivity) Nav.start(saleRefused());
        Nav.type(login.nameInput, "Sami");
        Nav.type(login.emailInput, "sami@mail.test");
        login.enterButton.performClick();
        // The user appears in GcmPreferences only once the server's answer has been handled, which
        // happens in the background.
        waitFor("registered", () -> new GcmPreferences(app).getUser() != null);
        return login;
    }

    /** The server black-lists the device; the sale is not saved and registration opens. */
    @Test
    public void blackListRefusesSavingAndOpensRegistration() throws Exception {
        blackListed();
        // The stored device id must be the 14-character DEVICE, not the full IMEI.
        assertEquals(DEVICE, db().getString("device_id", ""));
        Intent registration = saleRefused();
        assertNotNull(registration);
        // The refused sale left no bill behind.
        assertEquals(0, count("select count(*) from bills"));
        // a black-listed device also loses its subscription token
        assertEquals("", db().getString("token", "x"));
    }

    /** Registration stores the user on the server and in the app, then opens the support chat. */
    @Test
    public void registrationStoresTheUserOnTheServerAndInTheApp() throws Exception {
        LoginActivity login = register();
        ItemRecord user = new GcmPreferences(app).getUser();
        // The stored record puts the server's user id in name, the typed name in value, the e-mail
        // in label and the device id in type.
        assertEquals("1", user.getName());  // the server's first user
        assertEquals("Sami", user.getValue());
        assertEquals("sami@mail.test", user.getLabel());
        assertEquals(DEVICE, user.getType());
        assertTrue(login.isFinishing());
        assertNotNull(started(".fcm.MainActivity"));
        // The page is fetched straight from the server, to prove that the server itself stored the
        // user.
        assertTrue(page(server + "support/1"), page(server + "support/1").contains("Sami (sami@mail.test)"));
    }

    /** The chat screen stores and subscribes to the server's rooms, once each, and sends its push token. */
    @Test
    public void chatRoomsListShowsTheServersRooms() throws Exception {
        register();
        MainActivity chat = (MainActivity) Nav.start(started(".fcm.MainActivity"));
        // The server offers two rooms.
        waitFor("rooms stored", () -> count("select count(*) from chat_rooms") == 2);
        // The second fetch must not duplicate rows, so the counts below must each be exactly 1.
        chat.onRefresh();  // a swipe down fetches them again
        Nav.idle();
        assertEquals(1, count("select count(*) from chat_rooms where chat_room_id = 1 and name = 'Support'"));
        assertEquals(1, count("select count(*) from chat_rooms where chat_room_id = 2 and name = 'Questions and answers'"));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("topic_2"));
        // the support page the chat screen loads lists the same rooms
        String shown = shadowOf(chat.webView).getLastLoadedUrl();
        assertEquals(server + "support/1", shown);
        assertTrue(page(shown).contains("<li>Questions and answers</li>"));

        // the push registration: the server keeps the token and the screen subscribes to the app's topic
        boolean[] sent = {false};
        // The receiver is registered before the service runs, so the local broadcast it sends
        // cannot be missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent[0] = true;
            }
        }, new IntentFilter("sentTokenToServer"));
        // Started services are only recorded, not run, so the queue is read until the
        // GcmIntentService request turns up. Other requests are skipped, and if none is left,
        // service becomes null and the loop throws.
        Intent service = shadowOf(app).getNextStartedService();
        while (!service.getComponent().getClassName().equals(GcmIntentService.class.getName())) service = shadowOf(app).getNextStartedService();
        // The service is built and given one start command by hand.
        Robolectric.buildService(GcmIntentService.class, service).create().startCommand(0, 1);
        waitFor("token sent", () -> sent[0]);
        waitFor("subscribed", () -> FirebaseMessaging.getInstance().topics.contains("inv_app"));
    }

    /** A device on the server's password-reset list gets its app password turned off. */
    @Test
    public void passwordResetOnTheServersListTurnsThePasswordOff() throws Exception {
        // The device is on the reset list from the start, but the check only runs on the
        // connectivity broadcast further down, after a password has been set.
        appServer(DEVICE);
        Activity home = Nav.home();
        Nav.drawer(home, "Settings");
        android.preference.PreferenceActivity settings = (android.preference.PreferenceActivity) Nav.follow();
        Nav.tap(settings.getListView(), settings.getString(R.string.pref_header_security));
        Intent next = Nav.lastStarted();
        // The header may open its page in a new activity or in the same one; both cases are
        // handled.
        Activity pages = next == null ? settings : Nav.start(next);
        // The fragment added last holds the security page.
        List<android.app.Fragment> shown = pages.getFragmentManager().getFragments();
        Nav.tap(((PreferenceFragment) shown.get(shown.size() - 1)).getListView(), app.getString(R.string.pref_login));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // A password is typed into the dialog's only text field, and OK turns prefLogin on.
        Nav.find(ask.getWindow().getDecorView(), EditText.class).setText("4711");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(db().getBoolean("prefLogin", false));

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("password off", () -> !db().getBoolean("prefLogin", true));
        // The reset also clears the stored password.
        assertEquals("", db().getString("prefPassword", "x"));
        // Starting the home again must neither finish it nor request the app's login screen.
        Activity again = Nav.start(new Intent(app, FragmentStatePagerSupport_Main.class));
        assertFalse(again.isFinishing());
        assertEquals(null, started(".activity.LoginActivity"));
    }

    /** Drive: from the drawer, "No" opens the list, which asks for the account; the picker answers. */
    Google_drive_list driveList() throws Exception {
        // The Drive address must be stored before the home starts.
        driveServer();
        Activity home = Nav.home();
        Nav.drawer(home, "Google Drive");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Nav.idle();
        Google_drive_list drive = (Google_drive_list) Nav.start(started(".Google_drive_list"));
        // The list asks for an account with a result request. The test answers as the picker
        // would, with ACCOUNT's name.
        Intent picker = shadowOf(drive).getNextStartedActivityForResult().intent;
        shadowOf(drive).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT));
        // The take_backup text on an empty list shows that the account was accepted and the
        // listing has finished.
        waitFor("empty list", () -> drive.emptyText.getText().toString().equals(app.getString(R.string.take_backup)));
        return drive;
    }

    static int rowCount(Google_drive_list drive) {
        // Before the first listing the adapter can be unset, which counts as 0 rows.
        return drive.listView.getAdapter() == null ? 0 : drive.listView.getAdapter().getCount();
    }

    static List<String> rows(Google_drive_list drive) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < drive.listView.getAdapter().getCount(); i++)
            rows.add(String.join(" ", Nav.texts(drive.listView.getAdapter().getView(i, null, drive.listView))));
        return rows;
    }

    /** A Drive backup is uploaded and listed, restored, then deleted; a vanished account asks again. */
    @Test
    public void driveBackupIsListedRestoredAndDeleted() throws Exception {
        Google_drive_list drive = driveList();
        int accounts = count("select count(*) from customers");
        // On this screen, img_add_amount starts an upload.
        drive.findViewById(R.id.img_add_amount).performClick();
        waitFor("listed", () -> rowCount(drive) == 1);
        String name = drive.listAdapter.getItem(0).getName();
        assertTrue(name, name.matches("\\d{14}-inv\\.db"));
        // The row must show the name, a date, a time and a size in KB with at most one decimal.
        assertTrue(rows(drive).toString(), rows(drive).get(0).matches(name + " \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d \\d+(\\.\\d)? KB"));

        Enter.account("Dan Trader", null, null);  // added after the backup: the restore takes it away
        assertEquals(accounts + 1, count("select count(*) from customers"));
        Nav.tap(drive.listView, name);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("restored", () -> {
            // DatabaseHelper2.instance is cleared before every count, so each poll starts without
            // the instance held before the restore.
            DatabaseHelper2.instance = null;
            return count("select count(*) from customers") == accounts;
        });

        // long press, the action bar's delete, OK
        Nav.act(drive.listView, R.id.menu_delete, name);
        // Confirms the delete in the dialog that the action opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("deleted", () -> rowCount(drive) == 0
                && drive.emptyText.getText().toString().equals(app.getString(R.string.take_backup)));

        // the stored account is no longer on the phone: the list asks for one instead of looping
        AccountManager.get(app).removeAccountExplicitly(new Account(ACCOUNT, "com.google"));
        // A new list screen whose stored account is gone must ask for an account again; otherwise
        // getNextStartedActivityForResult returns null.
        Google_drive_list again = (Google_drive_list) Nav.start(new Intent(app, Google_drive_list.class).putExtra("bk_flag", "0"));
        assertNotNull(shadowOf(again).getNextStartedActivityForResult());
    }

    /** A backup goes to the app's own Drive folder, not to another whose name contains the app's name. */
    @Test
    public void driveBackupGoesToTheAppsOwnFolder() throws Exception {
        Google_drive_list drive = driveList();
        // A folder whose name begins with app_name, holding an old backup, is made directly on the
        // Drive replacement. A list that shows only the new upload proves that the app used its
        // own folder.
        String archive = createOnDrive("{\"name\":\"" + app.getString(R.string.app_name) + " archive\",\"mimeType\":\"application/vnd.google-apps.folder\"}");
        createOnDrive("{\"name\":\"old-inv.db\",\"parents\":[\"" + archive + "\"]}");
        drive.findViewById(R.id.img_add_amount).performClick();
        waitFor("listed", () -> rowCount(drive) > 0);
        assertEquals(1, rowCount(drive));
        assertTrue(drive.listAdapter.getItem(0).getName().matches("\\d{14}-inv\\.db"));
    }

    /** Makes a file or folder on the account's Drive as another device would; returns its id. */
    String createOnDrive(String metadata) throws Exception {
        // The bearer value is ACCOUNT, the account the app was given by the picker.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new URL(db().getString("drive_url", "") + "drive/v3/files").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", "Bearer " + ACCOUNT);
        post.setDoOutput(true);
        post.getOutputStream().write(metadata.getBytes(StandardCharsets.UTF_8));
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The greedy leading .* makes the pattern take the last "id" value in the answer. With no
        // "id" at all, replaceAll returns the whole answer unchanged.
        return answer.replaceAll("(?s).*\"id\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /**
     * After a sale the daily alarm copies the data into the folder chosen in the settings and
     * notifies; its upload, refused while Drive is out of reach, goes when the network comes back.
     */
    @Test
    public void dailyAlarmAfterASaleUploadsTheBackupAndNotifies() throws Exception {
        driveList();
        PreferenceFragment others = SystemTest.settingsPage(R.string.pref_header_others);
        Nav.tap(others.getListView(), app.getString(R.string.pref_backup_path));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "MyBackups");
        Nav.type(Nav.find(ask.getWindow().getDecorView(), EditText.class), folder.getPath());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Saving the backup path leaves an alarm scheduled, and its PendingIntent is fired by hand
        // below.
        PendingIntent alarm = shadowOf(alarms).getNextScheduledAlarm().operation;
        // The expected copy is named after today's date with ".db".
        File copy = new File(folder, today() + ".db");
        alarm.send();
        Nav.idle();
        assertFalse(copy.exists());  // nothing changed yet

        // The working address is kept so it can be restored after the failed attempt.
        String driveUrl = db().getString("drive_url", "");
        db().putString("drive_url", "http://127.0.0.1:1/");  // out of reach
        SystemTest.enterSale();
        alarm.send();
        Nav.idle();
        // The offline run still writes the local copy, because a sale changed the data.
        assertTrue(copy.exists());
        NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(app.getString(R.string.auto_backup_notify), shadowOf(shadowOf(notes).getAllNotifications().get(0)).getContentTitle());
        // bk_drive_flag "0" records that the upload did not go through.
        assertEquals("0", db().getString("bk_drive_flag", ""));
        DatabaseHelper.setBackupFolder(DatabaseHelper2.appDirectory);  // the app's process has ended: its statics start afresh
        db().putString("drive_url", driveUrl);
        // The connectivity broadcast retries the upload, and flag "1" marks it as done.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("uploaded when the network is back", () -> db().getString("bk_drive_flag", "").equals("1"));

        // uploaded today with nothing changed since: the drawer's Google Drive opens the list at once
        Activity home = Nav.home();
        Nav.drawer(home, "Google Drive");
        Google_drive_list drive = (Google_drive_list) Nav.start(started(".Google_drive_list"));
        // The upload made by the alarm is the only file in the list.
        waitFor("uploaded copy listed", () -> rowCount(drive) == 1);
        assertEquals(today() + ".db", drive.listAdapter.getItem(0).getName());
    }
}
