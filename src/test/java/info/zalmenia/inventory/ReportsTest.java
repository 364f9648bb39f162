package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

/** Jobs 28 and 30: the paged daily documents and the item movements (the figures of the reports are in BalancesTest). */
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

}
