package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.zalmenia.inventory.activity.*;

/** Jobs 26-52, 81: the legacy and report screens of area reportsB. */
@RunWith(RobolectricTestRunner.class)
public class ReportsBTest {

    static String cls(Intent i) { return i.getComponent().getClassName().replace("info.zalmenia.inventory.activity.", ""); }

    /** Job 52/39/40/29/45: home grid Reports opens Action_list, whose grid opens the reports. */
    @Test
    public void actionGrid() throws Exception {
        Activity home = Nav.home();
        Nav.grid(home, "Reports");
        Activity actions = Nav.follow();
        AbsListView grid = actions.findViewById(R.id.gridview);
        String[] titles = {"Report - Sales amounts", "Report - Profit by branch", "Report - Item balances", "Report - Daily cash balance"};
        for (String t : titles) {
            Nav.tap(grid, t);
            Intent next = Nav.lastStarted();
            System.out.println("GRID " + t + " -> " + cls(next));
            Nav.start(next);
        }
    }

    /** Job 81/52: legacy Main, Reports_list and the options menu. */
    @Test
    public void legacyMain() throws Exception {
        Activity main = Nav.start(new Intent(RuntimeEnvironment.getApplication(), Main.class));
        AbsListView drawer = main.findViewById(R.id.slider_list);
        drawer.performItemClick(null, 4, 4);
        Nav.idle();
        Activity reports = Nav.follow();
        AbsListView list = reports.findViewById(R.id.list_items);
        for (String t : new String[]{"Item movement", "Supplier balances", "Purchases", "Sales", "Daily cash balance", "Payments"}) {
            Nav.tap(list, t);
            Intent next = Nav.lastStarted();
            System.out.println("LIST " + t + " -> " + cls(next));
            Nav.start(next);
        }
        int[] ids = {R.id.expenses, R.id.report1, R.id.report2, R.id.report3, R.id.report4, R.id.report5, R.id.report6, R.id.report7};
        for (int id : ids) {
            shadowOf(main).clickMenuItem(id);
            Intent next = Nav.lastStarted();
            System.out.println("MENU " + id + " -> " + cls(next));
            Nav.start(next);
        }
    }

    /** Jobs 31, 33, 42, 49: the other reports. */
    @Test
    public void others() throws Exception {
        Activity home = Nav.home();
        Nav.grid(home, "Item balances");
        Nav.follow();
        for (Class<?> c : new Class<?>[]{Revenue_item_Report.class, Revenue_customer_Report.class, Report8_item_movement_daily.class,
                Report1_item_balance.class, Report1_item_balance2.class, Report9_expenses_balance_daily_det.class, supp_balance_det.class, Revenue_item_Report_Det.class}) {
            System.out.println("START " + c.getSimpleName());
            Nav.start(new Intent(RuntimeEnvironment.getApplication(), c));
        }
    }
}
