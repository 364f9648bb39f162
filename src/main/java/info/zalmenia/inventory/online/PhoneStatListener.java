/*
 * Reacts to a broadcast by reading a network index. When the index is 1 or 2, it reads the device
 * id, queues server checks for the black list and the password list on the application's Volley
 * queue, and may start a Drive upload. Each check uses a stamp of day plus hour and is skipped
 * when the stored black_date or pwd_date equals that stamp, or when no auth key is stored.
 * Responses go to separate listener objects that are given this receiver and the stamp. The Drive
 * upload runs only when bk_drive_flag is "0" and auto backup is on. Exceptions in onReceive are
 * swallowed.
 */
package info.zalmenia.inventory.online;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.app.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import unnamed.ApiRequest;
import unnamed.BlackListCallback;
import unnamed.BlackListErrorListener;
import unnamed.BlackListResponseListener;
import unnamed.DatabaseHelper;
import unnamed.DriveUploader;
import unnamed.NetworkTypes;
import unnamed.PhoneStatAdapter;

public class PhoneStatListener extends BroadcastReceiver {
    public DatabaseHelper prefs;
    public Context context;
    public SQLiteDatabase database;
    public int retries=0;
    /**
     * Set in onReceive before either check runs, and empty until then.
     */
    public String deviceId = "";

    public final void checkBlackList() {
        try {
            Calendar calendar = Calendar.getInstance();
            // The added "H" is the hour of day, so a new stamp, and with it a new request, comes
            // at most once per hour.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy H", Locale.ENGLISH);
            final String formattedDate = df.format(calendar.getTime());
            //now check date
            if(prefs.getString("black_date","").equals(formattedDate)) return;
            //check auth_key
            if (prefs.getAuthKey().equals("")) return;
            // Only _ID_ is replaced here, and a null device id becomes an empty segment.
            String url = prefs.serverUrl("black_list/_ID_/_AID_/check").replace("_ID_", deviceId != null ? deviceId : "");

            // Method 0 is a GET in Volley. The response listener is given the stamp.
            Request<String> api = new ApiRequest(0, url, new BlackListResponseListener(this,formattedDate), new BlackListErrorListener(this));
            // With caching off, each check goes to the server.
            api.setShouldCache(false);
            // This sets a 150000 ms timeout and one retry. With a backoff multiplier of 1 the
            // timeout doubles, so the retry waits up to 300000 ms.
            api.setRetryPolicy(new DefaultRetryPolicy(
                    150000,
                    1,
                    1f));
            MyApplication.getInstance().addToRequestQueue(api);

        } catch (Exception e) {
            Log.d("black_lst_error=",e.getMessage());
        }
    }
    public final void checkPasswordList() {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy H", Locale.ENGLISH);
            final String formattedDate = df.format(calendar.getTime());
            //now check date
            if(prefs.getString("pwd_date","").equals(formattedDate)) return;
            //check auth_key
            if (prefs.getAuthKey().equals("")) return;
            String url = prefs.serverUrl("pwd_list/_ID_/check").replace("_ID_", deviceId != null ? deviceId : "");

            // Unlike the black list request, this one keeps Volley's default caching.
            Request<String> api = new ApiRequest(0, url, new BlackListCallback(this,formattedDate), new PhoneStatAdapter(this));
            api.setRetryPolicy(new DefaultRetryPolicy(
                    150000,
                    1,
                    1f));
            MyApplication.getInstance().addToRequestQueue(api);

        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            int status = NetworkTypes.getNetworkIndex(context);
            prefs = new DatabaseHelper(database, context);
            this.context = context;
            Log.d("status=","status("+status+"):"+intent.getAction());

            //allow network calls on the current thread
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

                // Any other index value skips the checks and the upload.
                if (status == 1 || status == 2) {
                    deviceId = prefs.getDeviceId();
                    checkBlackList();
                    checkPasswordList();
                    // This is the same upload gate as the one in DbBackupListener, and the
                    // resulting lastState is stored back as bk_drive_flag.
                    FragmentStatePagerSupport_Main.lastState = prefs.getString("bk_drive_flag","0");
                    if ((FragmentStatePagerSupport_Main.lastState.equals("0")) && (prefs.getBoolean("prefAutoBackup",true))) {
                        // the copy is in the folder chosen in the settings, also when this broadcast starts the app
                        DatabaseHelper.setBackupFolder(prefs.getString("prefBackup_path", DatabaseHelper.backupDirectory));
                        DriveUploader du = new DriveUploader(this.context, prefs);
                        du.upload();
                        prefs.putString("bk_drive_flag", FragmentStatePagerSupport_Main.lastState);
                    }
                }
        } catch (Exception ex) {
        }
    }



}
