package info.zalmenia.inventory.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.lang.App;
import unnamed.Account2;
import unnamed.CustomerInfo;
import unnamed.CustomerLedgerFragment;
import unnamed.CustomerStatementFragment;
import unnamed.DatabaseHelper;
import unnamed.ItemBalanceFragment;
import unnamed.ItemReportFragment;
import unnamed.PageChangeListener;
import unnamed.ReportRow;
import unnamed.ReportRow3;

/**
 * Report pager: one page per item, account or group, swiped sideways. The intent's screen_no
 * picks the pages:
 * "7" item movement (ItemBalanceFragment; report_type 1 item x branch, 2 item x customer),
 * "17" item revenue (ItemReportFragment), "2"/"9" one account list per group (CustomerLedgerFragment,
 * groups under "dataGroups"), "1" item balances per branch, "11" or none: account statements
 * (CustomerStatementFragment; CUS_ID, CUS_NAME, CURR_NAME).
 * The dates and branch are kept in static fields, where the fragments read them.
 */
public class FragmentStatePagerSupport extends AppCompatActivity {
    public static String fromDate = "%";
    public static String toDate = "%";
    public static int reportType = 1;
    public static String branchName = "";

    public ViewPager viewPager;
    public PageAdapter pagerAdapter;
    public String screenNo = "";
    /** Title of each page, in pager order. */
    public List<String> pageTitles = new ArrayList<>();
    public List<Object> pageItems = new ArrayList<>();
    public DatabaseHelper dbHelper;

    public class PageAdapter extends FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageItems.size();
        }

        @Override
        public Fragment getItem(int position) {
            return createPage(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        dbHelper = new DatabaseHelper(null, this);

        screenNo = getIntent().getStringExtra("screen_no") == null ? "" : getIntent().getStringExtra("screen_no");
        fromDate = getIntent().getStringExtra("f_date") == null ? "%" : getIntent().getStringExtra("f_date");
        toDate = getIntent().getStringExtra("t_date") == null ? "%" : getIntent().getStringExtra("t_date");
        reportType = getIntent().getIntExtra("report_type", 1);
        branchName = getIntent().getStringExtra("br_name") == null ? "" : getIntent().getStringExtra("br_name");
        if (getIntent().getStringExtra("title_") != null) setTitle(getIntent().getStringExtra("title_"));

        int start = loadPages();

        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new PageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        viewPager.setCurrentItem(start);
        onPageChanged(start);
    }

    /** Fills pageItems and pageTitles for the screen; returns the page to open first. */
    public int loadPages() {
        pageItems.clear();
        pageTitles.clear();
        String itemName = getIntent().getStringExtra("item_name");
        int start = 0;
        if (screenNo.equals("7")) {
            List<ReportRow3> rows = ((App) getApplication()).getCategories();
            if (rows != null) {
                for (ReportRow3 row : rows) {
                    String name = reportType == 1 ? row.getItemName() : row.getLabel();
                    // the tapped row: its item, and the branch value its listener put in br_name
                    if (name != null && name.equals(itemName) && (reportType != 1 || branchName.equals(row.getBranchName())))
                        start = pageItems.size();
                    pageItems.add(row);
                    pageTitles.add(name);
                }
            }
            if (pageItems.isEmpty()) {
                // report_type 1 pages read the item from field 2 and the branch from field 1; type 2
                // pages read the item from field 1
                pageItems.add(reportType == 1 ? new ReportRow3("0", branchName, itemName, "", "", "")
                        : new ReportRow3("0", itemName, "", "", "", ""));
                pageTitles.add(itemName);
            }
        } else if (screenNo.equals("17")) {
            pageItems.add(new ReportRow("0", itemName, "", branchName, "", "", "", "", "", "",
                    getIntent().getStringExtra("unit_name") == null ? "" : getIntent().getStringExtra("unit_name")));
            pageTitles.add(itemName);
        } else if (screenNo.equals("2") || screenNo.equals("9")) {
            Object groups = getIntent().getSerializableExtra("dataGroups");
            if (groups instanceof List) {
                for (Object g : (List<?>) groups) {
                    if (g instanceof unnamed.CurrencyRow) {
                        unnamed.CurrencyRow row = (unnamed.CurrencyRow) g;
                        pageItems.add(new CustomerInfo(row.id, row.name, row.currency, row.type));
                        pageTitles.add(row.name);
                    }
                }
            }
        } else if (screenNo.equals("1")) {
            reportType = 1;
            android.database.Cursor c = dbHelper.rawQuery("select name from branches order by id", null);
            while (c.moveToNext()) {
                pageItems.add(new ReportRow3("0", c.getString(0), "%", "", "", ""));
                pageTitles.add(c.getString(0));
            }
            c.close();
        } else {
            String cusId = getIntent().getStringExtra("CUS_ID");
            List<Account2> accounts = ((App) getApplication()).getItems();
            if (!screenNo.equals("11") && accounts != null) {
                for (Account2 a : accounts) {
                    if (a.getId() != null && a.getId().equals(cusId)) start = pageItems.size();
                    pageItems.add(new CustomerInfo(a.getId(), a.getName(), a.getCurrencyId(), a.getAccountType()));
                    pageTitles.add(a.getName());
                }
            }
            if (pageItems.isEmpty()) {
                pageItems.add(new CustomerInfo(cusId, getIntent().getStringExtra("CUS_NAME"),
                        getIntent().getStringExtra("CURR_NAME"), ""));
                pageTitles.add(getIntent().getStringExtra("CUS_NAME"));
            }
        }
        return start;
    }

    public Fragment createPage(int position) {
        Object item = pageItems.get(position);
        int size = pageItems.size();
        if (screenNo.equals("7") || screenNo.equals("1")) {
            return new ItemBalanceFragment((ReportRow3) item, position, size, "");
        } else if (screenNo.equals("17")) {
            return new ItemReportFragment((ReportRow) item, position, size, "");
        } else if (screenNo.equals("2") || screenNo.equals("9")) {
            return new CustomerLedgerFragment((CustomerInfo) item, position, size, "");
        }
        return new CustomerStatementFragment((CustomerInfo) item, position, size, "");
    }

    /** Shows the current page's name in the title. */
    public void onPageChanged(int position) {
        Log.d("page=", position + "");
        if (position >= 0 && position < pageTitles.size() && pageTitles.get(position) != null
                && getIntent().getStringExtra("title_") == null) {
            setTitle(pageTitles.get(position));
        }
    }
}
