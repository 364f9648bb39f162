/*
 * Calls DatabaseHelper.scheduleAlarm when the boot-completed broadcast arrives; any other action
 * delivered here is ignored.
 */
package info.zalmenia.inventory.online;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import unnamed.DatabaseHelper;

/**
 * Enabled by the home screen; after a reboot it schedules the daily backup alarm again.
 */
public class DeviceBootReceiver extends BroadcastReceiver {
    public SQLiteDatabase database;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new DatabaseHelper(database, context).scheduleAlarm(context);
        }
    }
}
