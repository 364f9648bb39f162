package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.widget.Toast;

import info.zalmenia.inventory.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * File copies of an app database (inv.db, golden.db) to and from backup files.
 * Copy methods show a toast with the result; restore methods return 0 on success, 1 on failure.
 */
public class DatabaseBackup {

    // The database file of package pkg; for this app it is resolved through the context.
    public static File databaseFile(Context context, String dbName, String pkg) {
        if (pkg == null || pkg.equals(context.getPackageName())) {
            return context.getDatabasePath(dbName);
        }
        return new File(Environment.getDataDirectory(), "data/" + pkg + "/databases/" + dbName);
    }

    // Copies the database to folder/fileName; true when the copy was written.
    public static boolean save(Context context, String folder, String dbName, String fileName, String pkg) {
        try {
            File src = databaseFile(context, dbName, pkg);
            if (!src.exists()) {
                Toast.makeText(context, context.getString(R.string.backup_no_db) + " " + dbName, Toast.LENGTH_LONG).show();
                return false;
            }
            if (dbName.equals("inv.db")) {
                checkpoint(context);
            }
            File dir = new File(folder);
            dir.mkdirs();
            File dst = new File(dir, fileName);
            copyFile(new FileInputStream(src), dst);
            Toast.makeText(context, context.getString(R.string.backup_done) + "\n" + dst.getAbsolutePath(), Toast.LENGTH_LONG).show();
            return true;
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.backup_failed) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    // Replaces the database with folder/fileName; a ".enc" file is read through the app's AES cipher.
    public static int load(Context context, String dbName, String folder, String fileName, String pkg) {
        try {
            File src = new File(folder, fileName);
            if (!src.exists() || src.length() == 0) {
                Toast.makeText(context, context.getString(R.string.restore_no_file) + " " + src.getAbsolutePath(), Toast.LENGTH_LONG).show();
                return 1;
            }
            InputStream in = new FileInputStream(src);
            if (fileName.endsWith(".enc")) {
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesCipher.secretKey.getBytes(), "AES"));
                in = new CipherInputStream(in, cipher);
            }
            File dst = databaseFile(context, dbName, pkg);
            if (dbName.equals("inv.db")) {
                DatabaseHelper2.getInstance(context).close();
            }
            dst.getParentFile().mkdirs();
            File tmp = new File(dst.getParentFile(), dbName + ".restore");
            copyFile(in, tmp);
            if (!isSqlite(tmp)) {
                tmp.delete();
                Toast.makeText(context, context.getString(R.string.restore_bad_file) + " " + fileName, Toast.LENGTH_LONG).show();
                return 1;
            }
            new File(dst.getPath() + "-wal").delete();
            new File(dst.getPath() + "-shm").delete();
            new File(dst.getPath() + "-journal").delete();
            if (dst.exists() && !dst.delete()) {
                tmp.delete();
                return 1;
            }
            if (!tmp.renameTo(dst)) {
                copyFile(new FileInputStream(tmp), dst);
                tmp.delete();
            }
            Toast.makeText(context, context.getString(R.string.restore_done), Toast.LENGTH_LONG).show();
            return 0;
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.restore_failed) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
            return 1;
        }
    }

    // Manual backup into the backup folder.
    public static void exportDatabase(Context context, String dbName, String fileName, String pkg) {
        save(context, DatabaseHelper.backupFolder, dbName, fileName, pkg);
    }

    // "Save as": backup into a folder the user chose.
    public static void exportDatabaseTo(Context context, String folder, String dbName, String fileName, String pkg) {
        save(context, folder, dbName, fileName, pkg);
    }

    public static int importDatabase(Context context, String dbName, String folder, String fileName, String pkg) {
        return load(context, dbName, folder, fileName, pkg);
    }

    public static void backup(Context context, String dbName, String fileName, String pkg) {
        save(context, DatabaseHelper.backupFolder, dbName, fileName, pkg);
    }

    // Automatic backup into the given directory.
    public static void backup(Context context, String folder, String dbName, String fileName, String pkg) {
        save(context, folder, dbName, fileName, pkg);
    }

    // Local copy that the Drive upload then sends from DatabaseHelper.backupPath.
    public static void backupFile(Context context, String dbName, String fileName, String pkg) {
        save(context, DatabaseHelper.backupPath, dbName, fileName, pkg);
    }

    public static void copy(Context context, String dbName, String fileName, String pkg) {
        save(context, DatabaseHelper.backupFolder, dbName, fileName, pkg);
    }

    public static int restore(Context context, String dbName, String folder, String fileName, String pkg) {
        return load(context, dbName, folder, fileName, pkg);
    }

    public static int restoreFile(Context context, String dbName, String folder, String fileName, String pkg) {
        return load(context, dbName, folder, fileName, pkg);
    }

    // Moves pending write-ahead-log pages into inv.db so the file alone holds all the data.
    public static void checkpoint(Context context) {
        try {
            Cursor c = DatabaseHelper2.getInstance(context).getWritableDatabase().rawQuery("PRAGMA wal_checkpoint(FULL)", null);
            c.moveToFirst();
            c.close();
        } catch (Exception e) {
        }
    }

    // A SQLite database file starts with "SQLite format 3".
    public static boolean isSqlite(File file) throws IOException {
        byte[] head = new byte[16];
        FileInputStream in = new FileInputStream(file);
        try {
            return in.read(head) == 16 && new String(head, 0, 15, "US-ASCII").equals("SQLite format 3");
        } finally {
            in.close();
        }
    }

    public static void copyFile(InputStream in, File dst) throws IOException {
        OutputStream out = new FileOutputStream(dst);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
