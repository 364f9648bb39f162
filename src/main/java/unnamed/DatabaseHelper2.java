/*
 * Creates the app's SQLite database inv.db at version 1 from SQL statements read out of an XML raw
 * resource. The first time it is created, a second database, golden.db, is built from the same
 * statements. getInstance hands out one shared helper built on the application context. onCreate
 * runs the schema, then opens golden.db and fills it only while its version is still 0. A
 * downgrade reruns onCreate on the existing database, while onUpgrade does nothing.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.widget.Toast;

import info.zalmenia.inventory.R;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class DatabaseHelper2 extends SQLiteOpenHelper {
    /**
     * Shared helper set by the first getInstance call; later calls return it whatever context they
     * pass.
     */
    public static DatabaseHelper2 instance;
    /**
     * Directory path under external storage, computed once when the class loads.
     */
    public static final String appDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/INV_APP/";

    public Context context;

    public DatabaseHelper2(Context context) {
        super(context, "inv.db", null, 1);
        this.context = context;
    }

    /**
     * synchronized so that two threads calling at once cannot both see null and build two helpers.
     */
    public synchronized static DatabaseHelper2 getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the shared helper holds
            // no reference to an activity.
            instance = new DatabaseHelper2(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        runSchema(db);
        // golden.db: the database as first created, kept beside inv.db; the category manager
        // (Cat_Det_List_edit) saves a copy of it each time it opens
        SQLiteDatabase golden = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("golden.db"), null);
        // Version 0 means golden.db was just created empty. Once it is set to 1, later onCreate
        // runs leave its contents alone.
        if (golden.getVersion() == 0) {
            runSchema(golden);
            golden.setVersion(1);
        }
        golden.close();
    }

    public void runSchema(SQLiteDatabase db) {
        try {
            InputStream is = context.getResources().openRawResource(R.raw.sql);

            Document doc = DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder().parse(is, null);
            NodeList nl = doc.getElementsByTagName("statement");
            for (int i = 0; i < nl.getLength(); i++) {
                // The value of each statement element's first child node is taken as one SQL
                // string, so the element must begin with its text.
                String sql = nl.item(i).getChildNodes().item(0)
                        .getNodeValue();

                try {
                    db.execSQL(sql);
                } catch (Exception e) {
                    // A statement that fails is printed and skipped, and the loop goes on to the
                    // next one.
                    e.printStackTrace();
                }

            }
        } catch (Throwable t) {
            // A parse or resource failure shows a toast and is rethrown, so the database is not
            // stamped as created with an incomplete schema.
            Toast.makeText(context,
                    t.toString(), Toast.LENGTH_LONG).show();
            throw new RuntimeException(t);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs every statement again on the existing database, and fills golden.db too if its
        // version is still 0.
        this.onCreate(db);
    }
}
