/*
 * Backs up the app's database file inv.db through Android's key-value backup helpers.
 */
package info.zalmenia.inventory.activity;

import android.app.backup.BackupAgentHelper;
import android.app.backup.FileBackupHelper;

import java.io.File;

public class MyBackupAgent extends BackupAgentHelper {

    // Allocate a helper and add it to the backup agent
    @Override
    public void onCreate() {
        FileBackupHelper dbs = new FileBackupHelper(this, "inv.db");
        addHelper("dbs", dbs);
    }


    @Override
    public File getFilesDir() {
        File path = getDatabasePath("inv.db");
        return path.getParentFile();
    }

}
