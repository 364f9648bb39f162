/*
 * Copies a local backup file to Drive: upload reads the chosen account and the file name from
 * prefs, builds an authorised Drive client, finds or creates the folder named after the app, and
 * creates the file inside it. Every failure is caught and logged, so callers get no error back.
 */
package unnamed;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/**
 * Uploads the last automatic backup (auto_filename in the backup directory) to the app's Drive
 * folder with the account chosen on the Drive screen. Runs on the calling thread; on success
 * FragmentStatePagerSupport_Main.lastState becomes "1" (uploaded), otherwise it stays as it was.
 */
public class DriveUploader {
    public final Context context;
    public final DatabaseHelper prefs;

    public DriveUploader(Context context, DatabaseHelper prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public void upload() {
        String accountName = prefs.getPref("PREF_ACCOUNT_NAME", null);
        String fileName = prefs.getString("auto_filename", "");
        // With no chosen account or no recorded file name there is nothing to upload.
        if (accountName == null || fileName.equals("")) return;
        java.io.File local = new java.io.File(DatabaseHelper.backupDirectory, fileName);
        if (!local.exists()) return;
        try {
            // The alarm's receiver runs on the main thread: allow the network there, as PhoneStatListener does.
            android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build());
            // The credential asks for the full Drive scope, backs off exponentially between
            // retries, and acts for the account saved on the Drive screen.
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Arrays.asList(DriveScopes.DRIVE))
                    .setBackOff(new ExponentialBackOff())
                    .setSelectedAccountName(accountName);
            Drive drive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), new AuthRequestInitializer(context, credential))
                    .setApplicationName("Drive API Android Quickstart")
                    .build();
            File metadata = new File();
            metadata.setName(fileName);
            metadata.setMimeType("application/x-sqlite3");
            // folderId may itself list and create files on Drive, so a failure there also ends in
            // the catch.
            metadata.setParents(Collections.singletonList(folderId(drive, context.getString(R.string.app_name))));
            // Only the new file's id is requested back; the upload is a single call that throws on
            // failure, which skips the two updates below.
            drive.files().create(metadata, new FileContent("application/x-sqlite3", local)).setFields("id").execute();
            FragmentStatePagerSupport_Main.lastState = "1";
            // Records today's date as dd-MM-yyyy with English digits, only after a successful
            // upload.
            prefs.putString("auto_drive_date_save", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
            android.util.Log.d("drive_upload=", "" + e.getMessage());
        }
    }

    // Id of the backup folder, created when it does not exist yet.
    public static String folderId(Drive drive, String folderName) throws IOException {
        String pageToken = null;
        String folderId = null;
        // Pages through every match, since a result can be split across pages; when several
        // folders have that name, the last one listed wins.
        do {
            FileList result = drive.files().list()
                    .setQ("mimeType='application/vnd.google-apps.folder' and name = '" + folderName + "' and trashed = false")
                    .setSpaces("drive")
                    .setFields("nextPageToken, files(id, name)")
                    .setPageToken(pageToken)
                    .execute();
            for (File file : result.getFiles()) {
                folderId = file.getId();
            }
            pageToken = result.getNextPageToken();
        } while (pageToken != null);
        // With no match, a new folder is created at the Drive root, since no parent is set.
        if (folderId != null) return folderId;
        File folder = new File();
        folder.setName(folderName);
        folder.setMimeType("application/vnd.google-apps.folder");
        return drive.files().create(folder).setFields("id").execute().getId();
    }
}
