package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseHelper;

/** Jobs 15-16, 18, 27-28, 30, 32, 34-38, 51: the report screens. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    static DatabaseHelper db() {
        return new DatabaseHelper(null, RuntimeEnvironment.getApplication());
    }

    static void seed() {
        DatabaseHelper db = db();
        db.execSql("insert into customers (id, name, g_id) values (2, 'Ali', 1)");
        db.execSql("insert into items (id, name, price) values (1, 'Soap', 5)");
        db.execSql("insert into bills (id, tr_type, date_, amount, cus_id, bill_no, br_id) values (1, 1, date('now'), 10, 2, 1, 1)");
        db.execSql("insert into bill_transactions (bill_id, item_id, unit_id, qty, sls_u_price, cost_price) values (1, 1, 1, 2, 5, 3)");
        db.execSql("insert into transactions (bill_id, cus_id, t_cus_id, date_, [in], out, remarks) values (-2, 1, 2, date('now'), 7, 0, 'loan')");
    }

    static Activity show(String what, Activity a) {
        System.out.println("SMOKE " + what + " " + a.getClass().getSimpleName() + " " + a.getIntent().getExtras()
                + " -> " + Nav.texts(a.getWindow().getDecorView()));
        return a;
    }

    @Test
    public void smoke15() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.menu(home, "Accounts by group");
        show("15", Nav.follow());
    }

    @Test
    public void smoke16() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.menu(home, "Cash statement");
        show("16", Nav.follow());
    }

    @Test
    public void smoke18() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.page(home).getView().findViewById(R.id.img_move_tr).performClick();
        show("18", Nav.follow());
    }

    @Test
    public void smoke27() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.grid(home, "Daily documents");
        show("27", Nav.follow());
    }

    @Test
    public void smoke28() throws Exception {
        seed();
        show("28", Nav.start(new Intent(RuntimeEnvironment.getApplication(), info.zalmenia.inventory.activity.Daily_Doc_Report2.class)));
    }

    @Test
    public void smoke29() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.menu(home, "Item balances");
        show("29", Nav.follow());
    }

    @Test
    public void smoke31() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.menu(home, "Item revenue");
        show("31", Nav.follow());
    }

    @Test
    public void smoke34() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.menu(home, "Trial balance");
        show("34", Nav.follow());
    }

    @Test
    public void smoke35() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.menu(home, "Account totals");
        show("35", Nav.follow());
    }

    @Test
    public void smoke36() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.menu(home, "Balance sheet");
        show("36", Nav.follow());
    }

    @Test
    public void smoke37() throws Exception {
        seed();
        show("37", Nav.start(new Intent(RuntimeEnvironment.getApplication(), info.zalmenia.inventory.activity.Money_Balance_Report.class)));
    }

    @Test
    public void smoke38() throws Exception {
        seed();
        show("38", Nav.start(new Intent(RuntimeEnvironment.getApplication(), info.zalmenia.inventory.activity.Revaluation_Currency_Report.class)));
    }

    @Test
    public void smoke51() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.menu(home, "Item costs");
        show("51", Nav.follow());
    }
}
