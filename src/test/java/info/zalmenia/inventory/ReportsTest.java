package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseHelper;

/** Jobs 15-16, 18, 27-28, 30, 32, 34-38, 51: account, journal, document, item and balance reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** Each test starts with a new database (the helper keeps its connection in a static field). */
    @Before
    public void freshDatabase() {
        unnamed.DatabaseHelper2.instance = null;
    }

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

    /** Customer Ali, item Soap and a sales bill to Ali today: 2 x 5, cost 3 each. */
    static void seedSale() {
        DatabaseHelper db = db();
        db.execSql("insert into customers (id, name, gsm, g_id) values (2, 'Ali', '555', 1)");
        db.execSql("insert into items (id, name, price) values (1, 'Soap', 5)");
        db.execSql("insert into bills (id, tr_type, date_, amount, cus_id, bill_no, br_id) values (1, 1, date('now'), 10, 2, 1, 1)");
        db.execSql("insert into bill_transactions (bill_id, item_id, unit_id, base_unit, u_val, qty, qty_pr, sls_u_price, cost_price) values (1, 1, 1, 1, 1, 2, 2, 5, 3)");
    }

    /** A journal voucher (no. 1, total 7) as the voucher editor stores it: Ali to Cash. */
    static void seedVoucher(String date) {
        db().execSql("insert into transactions (p_id, p_amount, p_ref_no, p_date, p_remarks, cus_id, t_cus_id, out, [in], bill_id, date_, remarks)"
                + " values (1, 7, '1', " + date + ", 'loan', 2, 1, 7, 1, -2, " + date + ", 'loan')");
    }

    /** A receipt (no. 5, 7 from Ali into Cash) as the receipt editor stores it. */
    static void seedReceipt() {
        db().execSql("insert into transactions (p_id, p_amount, p_ref_no, p_date, p_remarks, cus_id, t_cus_id, out, [in], bill_id, date_, remarks)"
                + " values (2, 7, '5', date('now'), 'paid', 2, 1, 0, 7, -3, date('now'), 'paid')");
    }

    static List<String> texts(Activity a) {
        return Nav.texts(a.getWindow().getDecorView());
    }

    /** The view of the report pager's current page. */
    static View page(Activity pager) {
        ViewPager vp = pager.findViewById(R.id.pager);
        Fragment f = (Fragment) ((FragmentStatePagerAdapter) vp.getAdapter()).instantiateItem(vp, vp.getCurrentItem());
        return f.getView();
    }

    static Activity open(String menuEntry) throws Exception {
        Activity home = Nav.home();
        Nav.menu(home, menuEntry);
        return Nav.follow();
    }

    static Activity startScreen(Class<? extends Activity> type) throws Exception {
        return Nav.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static List<String> rows(ListView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(Nav.texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /** Job 28: the paged daily documents screen (nothing in the program starts it) lists receipts, not journal vouchers. */
    @Test
    public void pagedDailyDocumentsListOnlyReceipts() throws Exception {
        seedSale();
        seedReceipt();
        seedVoucher("date('now')");
        List<String> t = texts(startScreen(info.zalmenia.inventory.activity.Daily_Doc_Report2.class));
        assertTrue(t.contains("paid"));
        assertTrue(!t.contains("loan"));
    }

    /** Job 30: an item balance row opens the item's movements in that branch. */
    @Test
    public void itemBalanceRowOpensItsMovements() throws Exception {
        seedSale();
        Activity balances = open("Item balances");
        Nav.tap((ListView) balances.findViewById(R.id.list_items), "Head office");
        Activity moves = Nav.follow();
        assertEquals("7", moves.getIntent().getStringExtra("screen_no"));
        assertEquals("Soap", moves.getIntent().getStringExtra("item_name"));
        List<String> t = Nav.texts(page(moves));
        assertTrue(t.contains("Soap#Head office"));
        assertTrue(t.contains("Ali"));
        assertTrue(t.contains("2.0"));
    }

    /** Job 32: an item revenue row opens the item's revenue detail: 2 sold at 5, cost 3, revenue 4. */
    @Test
    public void itemRevenueRowOpensItsDetail() throws Exception {
        seedSale();
        Activity revenue = open("Item revenue");
        Nav.tap((ListView) revenue.findViewById(R.id.list_items), "Head office");
        Activity detail = Nav.follow();
        assertEquals("17", detail.getIntent().getStringExtra("screen_no"));
        List<String> t = Nav.texts(page(detail));
        assertTrue(t.containsAll(java.util.Arrays.asList("2", "5", "3", "4")));
    }

    /** Job 38 (nothing in the program starts it): a foreign balance is revalued at today's price; base-currency accounts are left out. */
    @Test
    public void currencyRevaluationUsesTodaysPrice() throws Exception {
        seedSale();
        seedReceipt();
        DatabaseHelper db = db();
        db.execSql("insert into currency (id, name, code_name, p_curr_price) values (2, 'EUR', 'EUR', 2)");
        db.execSql("insert into customers (id, name, g_id) values (3, 'Euro bank', 3)");
        db.execSql("insert into transactions (cus_id, [in], out, curr_id, curr_price, bill_id, date_) values (3, 10, 0, 2, 1.5, -1, date('now'))");
        List<String> t = texts(startScreen(info.zalmenia.inventory.activity.Revaluation_Currency_Report.class));
        assertTrue(t.contains("Euro bank"));
        assertTrue(t.contains("Currency difference : 5"));
        assertTrue(!t.contains("Ali"));
    }

    /** Job 51: item costs clears the cost-recalculation flag and shows one page per branch. */
    @Test
    public void itemCostsShowOnePagePerBranch() throws Exception {
        seedSale();
        db().execSql("insert into branches (name) values ('North store')");
        db().putBoolean("recreate_items_cost_calc", true);
        Activity pager = open("Item costs");
        assertEquals("1", pager.getIntent().getStringExtra("screen_no"));
        assertTrue(!db().getBoolean("recreate_items_cost_calc", true));
        ViewPager vp = pager.findViewById(R.id.pager);
        assertEquals(2, vp.getAdapter().getCount());
        List<String> t = Nav.texts(page(pager));
        assertTrue(t.contains("%#Head office"));
    }
}
