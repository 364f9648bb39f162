/*
 * Runs the automatic database backup when its broadcast arrives. If auto backup is on and the
 * stored db_data_changed flag is not "0", it calls DatabaseBackup.backup to write inv.db under a
 * file name built from today's date, resets the change and drive flags, and tries a Drive upload.
 * It then posts a notification that opens the main screen with that file name. When nothing
 * changed it only reloads data. Exceptions at either try level are shown as a message instead of
 * leaving the receiver.
 */
package info.zalmenia.inventory.online;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.NotificationCompat;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.DatabaseBackup;
import unnamed.DatabaseHelper;
import unnamed.DriveUploader;

public class DbBackupListener extends BroadcastReceiver {
    public DatabaseHelper prefs;
    public Context context;
    public SQLiteDatabase database;
    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = new DatabaseHelper(database, context);
        this.context=context;
        try {

            // Auto backup counts as on when the setting was never stored.
            if (!prefs.getBoolean("prefAutoBackup",true)) return;
            String isChanged=prefs.getString("db_data_changed","0");

            if (isChanged.equals("0")){
                //data not changed, reload only
                prefs.reloadData(this.context);
                return;
            }
            Calendar calendar = Calendar.getInstance();
            // The pattern dd-MM-yyyy gives one name per day, so every backup made on the same day
            // uses the same file name.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            String formattedDate = df.format(calendar.getTime());
            prefs.closeDatabase();
            // the folder chosen in the settings, also when the alarm starts the app (DriveUploader reads it too)
            DatabaseHelper.setBackupFolder(prefs.getString("prefBackup_path", DatabaseHelper.backupDirectory));
            DatabaseBackup.backup(this.context, DatabaseHelper.backupDirectory, "inv.db", formattedDate + ".db", "info.zalmenia.inventory");
            // Clearing the change flag makes later broadcasts only reload data until something
            // changes again. Setting bk_drive_flag to "0" is what lets the upload block below run.
            prefs.putString("db_data_changed","0");
            prefs.putString("bk_drive_flag","0");
            prefs.putString("auto_filename",formattedDate + ".db");
            prefs.putString("auto_drive_date_request",formattedDate);
            prefs.reloadData(this.context);
            try {
                // lastState is a static field shared with the main activity. Its value after the
                // upload is written back as bk_drive_flag.
                FragmentStatePagerSupport_Main.lastState = prefs.getString("bk_drive_flag","0");

                if ((FragmentStatePagerSupport_Main.lastState.equals("0")) && (prefs.getBoolean("prefAutoBackup",true))) {
                    DriveUploader du = new DriveUploader(this.context,prefs);
                    du.upload();

                    prefs.putString("bk_drive_flag", FragmentStatePagerSupport_Main.lastState);
                }
            } catch (Exception ex) {
                // An upload failure is reported here but does not stop the notification from being
                // posted.
                prefs.showMessage(this.context, "" + ex.getMessage(), 5000);
            }
            Intent i = new Intent(this.context,FragmentStatePagerSupport_Main.class);
            i.putExtra("auto_back", "1");
            i.putExtra("bk_filename", formattedDate + ".db");
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.context);
            // FLAG_ONE_SHOT allows this pending intent to be sent only once.
            PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, i, PendingIntent.FLAG_ONE_SHOT);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(this.context.getString(R.string.auto_backup_notify))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(prefs.getString("prefBackup_path",DatabaseHelper.backupDirectory) + "/" + formattedDate + ".db");

            mBuilder.setContentIntent(contentIntent);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The icon id serves as the notification id, so a new backup notification replaces an
            // earlier one instead of adding another.
            mNotificationManager.notify(R.mipmap.ic_launcher, mBuilder.build());

        } catch (Exception ex) {
            prefs.showMessage(this.context,""+ex.getMessage(),5000);
        }
    }
}
