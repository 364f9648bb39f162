package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /** A helper built the way every screen builds it opens inv.db with the schema of res/raw/sql.xml. */
    @Test
    public void opensInvDbWithTheSchemaAndItsRows() {
        DatabaseHelper helper = new DatabaseHelper(null, RuntimeEnvironment.getApplication());
        assertTrue(helper.db.getPath().endsWith("inv.db"));
        List<String> names = new ArrayList<>();
        Cursor c = helper.rawQuery("select name from sqlite_master where type in ('table','view')", null);
        while (c.moveToNext()) names.add(c.getString(0));
        c.close();
        assertTrue(names.containsAll(Arrays.asList("items", "items_temp", "bills", "bill_transactions",
                "bill_transactions_v", "customers", "groups", "currency", "transactions", "transactions_v",
                "tr_p_temps", "units", "unit_item", "branches", "categ", "sys_conf", "inv_check_v")));
        helper.execSql("update sys_conf set value_='2' where id=1");
        c = helper.rawQuery("select value_ from sys_conf where id=1", null);
        c.moveToFirst();
        assertEquals("2", c.getString(0));
        c.close();
    }

    /** Every name a caller uses for a setting reads and writes the one stored value. */
    @Test
    public void settingNamesShareOneValue() {
        DatabaseHelper helper = new DatabaseHelper(null, RuntimeEnvironment.getApplication());
        helper.putBoolean("prefLogin", true);
        assertTrue(helper.getBoolPref("prefLogin", false) && helper.getFlag("prefLogin", false));
        helper.setPref("first_run", "1");
        assertEquals("1", helper.getString("first_run", "0"));
    }
}
