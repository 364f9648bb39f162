package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseHelper;

/** Jobs 1-4, 9, 10, 50: sales, purchase and return bills, bill lists, transfers, adjustments, bills report. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    static DatabaseHelper db() {
        return new DatabaseHelper(null, RuntimeEnvironment.getApplication());
    }

    static String one(String sql) {
        Cursor c = db().rawQuery(sql, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    static void seed() {
        DatabaseHelper h = db();
        h.execSql("insert into customers (name) values ('Ann Buyer')");
        h.execSql("insert into items (name, price, o_qty) values ('Blue pen', 5, 100)");
    }

    /** Job 4: the sales list (home grid "Sales") shows a saved sales bill. */
    @Test
    public void salesListShowsBills() throws Exception {
        seed();
        db().execSql("insert into bills (tr_type, date_, amount, cus_id, bill_no) values (1, '2026-12-01', 25, 1, 7)");
        Activity home = Nav.home();
        Nav.grid(home, "Sales");
        Activity list = Nav.follow();
        assertEquals("info.zalmenia.inventory.activity.Bills2", list.getClass().getName());
        ListView rows = list.findViewById(R.id.list_items);
        assertEquals(1, rows.getAdapter().getCount());
        System.out.println("ROW: " + Nav.texts(rows.getAdapter().getView(0, null, rows)));
    }
}
