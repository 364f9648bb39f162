/*
 * Builds the group rows of an expandable report on a loader's background thread, choosing the
 * query by the type of the host context. Each branch reads a cursor from top to end and makes one
 * ReportRow per record. It attaches child rows from the host's own methods, closes the cursor and
 * returns the list. Filter values and those host methods are read during the load, so they are
 * used from the background thread.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.AsyncTaskLoader;

import java.util.ArrayList;

import info.zalmenia.inventory.activity.Frag_Report2_amount_exp;
import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;
import info.zalmenia.inventory.activity.currency_price_exp;
import info.zalmenia.inventory.activity.item_price_exp;

/**
 * Builds the groups of an expandable report off the UI thread. The screen that made the loader
 * decides which rows: item prices, currency prices, bill amounts per branch/currency/party
 * (with their items) or sales against cost per branch/currency (with their items).
 * reportType is what the screen passes (its bill type or report number).
 */
public class ItemLoader extends AsyncTaskLoader<ArrayList<ReportRow>> {
    /**
     * The screen that made the loader; its type picks the report in loadInBackground.
     */
    public final Context host;
    public final String name;
    public final String category;
    public final DatabaseHelper helper;
    public final int reportType;

    public ItemLoader(Context host, String name, String category, DatabaseHelper helper, int reportType) {
        super(host);
        this.host = host;
        this.name = name;
        this.category = category;
        this.helper = helper;
        this.reportType = reportType;
    }

    @Override
    public ArrayList<ReportRow> loadInBackground() {
        if (host instanceof Frag_Report2_amount_exp) return amounts((Frag_Report2_amount_exp) host);
        if (host instanceof Frag_Report5_amount_qty_exp) return profits((Frag_Report5_amount_qty_exp) host);
        if (host instanceof item_price_exp) return itemPrices((item_price_exp) host);
        if (host instanceof currency_price_exp) return currencyPrices((currency_price_exp) host);
        // A host of any other type gets an empty list, not null.
        return new ArrayList<>();
    }

    // same rows as Frag_Report2_amount_exp.loadReport
    private ArrayList<ReportRow> amounts(Frag_Report2_amount_exp report) {
        // transactionType is passed to the queries and to loadRows in its text form.
        String type = String.valueOf(report.transactionType);
        // With searchMode 0 all rows load; otherwise an empty name or currency filter is sent as
        // "%" rather than as an empty string.
        Cursor c = report.searchMode == 0 ? helper.getAmountReport(type)
                : helper.getAmountReportFiltered(type, report.nameFilter.isEmpty() ? "%" : report.nameFilter,
                report.currencyFilter.isEmpty() ? "%" : report.currencyFilter);
        ArrayList<ReportRow> rows = new ArrayList<>();
        // On an empty cursor isAfterLast is true at once, so the result is an empty list.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            String branch = c.getString(c.getColumnIndex("br_name"));
            String currency = c.getString(c.getColumnIndex("curr_name"));
            String party = c.getString(c.getColumnIndex("type_name"));
            // The row fields, in order, are _id, branch, an empty field, the total amount,
            // currency, party and "0".
            ReportRow row = new ReportRow(c.getString(c.getColumnIndex("_id")), branch, "",
                    c.getString(c.getColumnIndex("tot_amount")), currency, party, "0");
            // Children are read per group with the same type, branch, currency and party, which is
            // one extra call for each row.
            row.setItems(report.loadRows(type, branch, currency, party));
            rows.add(row);
        }
        c.close();
        return rows;
    }

    // same rows as Frag_Report5_amount_qty_exp.loadRows, each with its items
    private ArrayList<ReportRow> profits(Frag_Report5_amount_qty_exp report) {
        // With filterMode 0 everything is read; otherwise an empty from or to date is sent as "%".
        Cursor c = report.filterMode == 0 ? helper.getReportCursor()
                : helper.getFilteredReportCursor(report.fromDateFilter.isEmpty() ? "%" : report.fromDateFilter,
                report.toDateFilter.isEmpty() ? "%" : report.toDateFilter);
        ArrayList<ReportRow> rows = new ArrayList<>();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            // Profit is sales minus sales cost: s_amount "150" and s_qty_cost "100" give 50.0,
            // which goes to formatNumber as "50.0". A null or non-numeric value throws and ends
            // the load.
            double profit = Double.parseDouble(c.getString(c.getColumnIndex("s_amount")))
                    - Double.parseDouble(c.getString(c.getColumnIndex("s_qty_cost")));
            String branch = c.getString(c.getColumnIndex("br_name"));
            String currency = c.getString(c.getColumnIndex("curr_name"));
            // The computed profit is the first field, followed by branch, currency and the
            // formatted purchase, sales, cost and net quantity values.
            ReportRow row = new ReportRow(helper.formatNumber(String.valueOf(profit)), branch, currency,
                    helper.formatNumber(c.getString(c.getColumnIndex("p_amount"))),
                    helper.formatNumber(c.getString(c.getColumnIndex("s_amount"))),
                    helper.formatNumber(c.getString(c.getColumnIndex("s_qty_cost"))),
                    helper.formatNumber(c.getString(c.getColumnIndex("net_qty"))));
            row.setChildren(report.queryItems(branch, currency));
            rows.add(row);
        }
        c.close();
        return rows;
    }

    // same rows as item_price_exp.fillList
    private ArrayList<ReportRow> itemPrices(item_price_exp screen) {
        // Called before screen.cr is read; that cursor is closed here once its rows are built.
        screen.openItemPrices();
        Cursor c = screen.cr;
        ArrayList<ReportRow> rows = new ArrayList<>();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            // The price field joins price and currency name with no space: u_price 12.5 and
            // currency "EUR" give "12.5EUR".
            rows.add(new ReportRow(c.getString(c.getColumnIndex("id")), c.getString(c.getColumnIndex("_id")), "",
                    c.getDouble(c.getColumnIndex("u_price")) + c.getString(c.getColumnIndex("curr_name")),
                    "" + c.getDouble(c.getColumnIndex("u_cost")), c.getString(c.getColumnIndex("date_")),
                    c.getString(c.getColumnIndex("unit_id"))));
        }
        c.close();
        return rows;
    }

    // same rows as currency_price_exp.loadFromCursor
    private ArrayList<ReportRow> currencyPrices(currency_price_exp screen) {
        Cursor c = helper.getCurrencyPriceList();
        ArrayList<ReportRow> rows = new ArrayList<>();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            // The third field is empty, and the children come from the screen for this price's id.
            ReportRow row = new ReportRow(c.getString(c.getColumnIndex("id")), c.getString(c.getColumnIndex("_id")), "",
                    c.getString(c.getColumnIndex("price")), c.getString(c.getColumnIndex("f_date")),
                    c.getString(c.getColumnIndex("t_date")), "");
            row.setChildItems(screen.loadItems(c.getString(c.getColumnIndex("id"))));
            rows.add(row);
        }
        c.close();
        return rows;
    }
}
