/*
 * Robolectric tests of the daily documents screens, plus helpers that other test classes use to
 * reach a report and read it. report opens a report grid entry, page gives the current page of a
 * report pager, and rows and texts flatten what a list or a whole window shows. Each test begins
 * from Enter.fresh and enters its own data through the screens.
 */
package info.zalmenia.inventory;

import static info.zalmenia.inventory.Enter.one;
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

/** The daily documents' edit icon and the paged daily documents (the figures of the reports are in BalancesTest). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** Each test starts with a new database (the helper keeps its connection in a static field). */
    @Before
    public void freshDatabase() {
        Enter.fresh();
    }

    static List<String> texts(Activity a) {
        return Nav.texts(a.getWindow().getDecorView());
    }

    /** The view of the report pager's current page. */
    static View page(Activity pager) {
        ViewPager vp = pager.findViewById(R.id.pager);
        // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already made for
        // that position, so this reads the page on screen without adding another.
        Fragment f = (Fragment) ((FragmentStatePagerAdapter) vp.getAdapter()).instantiateItem(vp, vp.getCurrentItem());
        return f.getView();
    }

    /** Opens an entry of the report grid (home grid "Reports"). */
    static Activity report(String entry) throws Exception {
        // Both steps are followed: the home cell opens the report grid, and the entry's tap starts
        // the report that is returned.
        Nav.grid(Nav.home(), "Reports");
        Nav.tap((android.widget.AbsListView) Nav.follow().findViewById(R.id.gridview), entry);
        return Nav.follow();
    }

    static List<String> rows(ListView list) {
        List<String> out = new java.util.ArrayList<>();
        // getView is called with no recycled view for every position, so rows off screen are
        // included too; their texts are joined in row order, and an empty adapter gives an empty
        // list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(Nav.texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /** A payment entered from daily documents opens in its voucher screen from its row's edit icon, not as a bill. */
    @Test
    public void dailyDocumentsEditIconOpensTheVoucher() throws Exception {
        Enter.account("Dan Trader", null, null);
        AccountsTest.addDocumentLine(AccountsTest.newDocument(android.content.DialogInterface.BUTTON_NEUTRAL), "Dan Trader", "30");
        Nav.grid(Nav.home(), "Daily documents");
        ListView rows = Nav.follow().findViewById(R.id.list_items);
        // Only the started intent is checked: its class must be the voucher screen, and its p_id
        // the one stored with the transaction.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.more).performClick();
        Intent edit = Nav.lastStarted();
        assertEquals("info.zalmenia.inventory.activity.Customer_Det_List_edit5", edit.getComponent().getClassName());
        assertEquals(one("select p_id from transactions"), edit.getStringExtra("p_id"));
    }

    /** The paged daily documents screen (report grid) lists BalancesTest's receipt and payment, not its journal vouchers (250, 90). */
    @Test
    public void pagedDailyDocumentsListOnlyReceipts() throws Exception {
        BalancesTest.enterDataSet();
        List<String> t = texts(report("Report - Daily documents by page"));
        // Amounts are shown with their currency attached, so whole texts such as "65 USD" are
        // compared.
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("65 USD", "Receipt-Cash", "100 USD", "Payment-Cash")));
        assertTrue(t.toString(), !t.contains("250 USD") && !t.contains("90 USD"));
    }
}
