package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a report's rows off the UI thread. kind 11: receipt/payment vouchers; kind 12: journal
 * entries; both between the from/to dates ("%" = open). totalAmount keeps the sum of the last
 * load's amounts.
 */
public class CustomerLoader extends AsyncTaskLoader<List<CustomerRecord>> {
    public static double totalAmount = 0;
    public String groupId;
    public int type;
    public DatabaseHelper dbHelper;
    public String fromDate;
    public String toDate;
    public int kind;

    public CustomerLoader(Context context, String groupId, int type, DatabaseHelper dbHelper, String fromDate, String toDate, int kind) {
        super(context);
        this.groupId = groupId;
        this.type = type;
        this.dbHelper = dbHelper;
        this.fromDate = fromDate == null || fromDate.isEmpty() ? "%" : fromDate;
        this.toDate = toDate == null || toDate.isEmpty() ? "%" : toDate;
        this.kind = kind;
    }

    /** Currency name and account type of the customer-list (kind 9) and statement loads. */
    public String currency = "";
    public String customerType = "";
    public boolean statement = false;

    /** kind 9: the customers of group groupId with their balance in the currency (CustomerLedgerFragment). */
    public CustomerLoader(Context context, String groupId, String currency, String customerType, DatabaseHelper dbHelper, int kind) {
        this(context, groupId, 0, dbHelper, null, null, kind);
        this.currency = currency;
        this.customerType = customerType;
    }

    /** The bills of one customer in one currency, for bill type trType (0 = all) (CustomerStatementFragment). */
    public CustomerLoader(Context context, String customerId, String currency, DatabaseHelper dbHelper, int trType) {
        this(context, customerId, trType, dbHelper, null, null, trType);
        this.currency = currency;
        this.statement = true;
    }

    @Override
    public List<CustomerRecord> loadInBackground() {
        List<CustomerRecord> rows = new ArrayList<>();
        double total = 0;
        if (statement) {
            // same columns as CustomerStatementFragment.loadRecords
            Cursor c = dbHelper.getStatementCursor(type, 2, groupId, currency, "%", "%", "%");
            while (c.moveToNext()) {
                rows.add(new CustomerRecord(c.getString(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("f1")),
                        c.getString(c.getColumnIndex("f5")), c.getString(c.getColumnIndex("f7")),
                        dbHelper.formatAmount(c.getString(c.getColumnIndex("f3"))), dbHelper.formatAmount(c.getString(c.getColumnIndex("f3"))),
                        c.getString(c.getColumnIndex("f5")), c.getString(c.getColumnIndex("f6")), c.getString(c.getColumnIndex("f8"))));
            }
            c.close();
            return rows;
        }
        if (kind == 9) {
            Cursor c = dbHelper.getGroupCustomers(groupId, currency);
            while (c.moveToNext()) {
                total += c.getDouble(c.getColumnIndex("f4"));
                rows.add(new CustomerRecord(c.getString(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("f1")),
                        c.getString(c.getColumnIndex("f2")), c.getString(c.getColumnIndex("f3")),
                        dbHelper.formatAmount(c.getString(c.getColumnIndex("f4"))), "", "", "", ""));
            }
            c.close();
            totalAmount = total;
            return rows;
        }
        if (kind == 10) {
            // Offers (bills2 of type): same columns as Offers.populateFromCursor
            Cursor c = dbHelper.queryBills(groupId == null || groupId.equals("0") ? "%" : groupId, type, 2, fromDate, toDate, "%", -1, -1, "");
            while (c.moveToNext()) {
                total += c.getDouble(c.getColumnIndex("f13"));
                rows.add(new CustomerRecord(c.getString(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("f10")),
                        c.getString(c.getColumnIndex("f1")), c.getString(c.getColumnIndex("f5")), c.getString(c.getColumnIndex("f7")),
                        c.getDouble(c.getColumnIndex("f3")) + "", c.getString(c.getColumnIndex("f9")), c.getString(c.getColumnIndex("f2")),
                        c.getString(c.getColumnIndex("f8")), c.getString(c.getColumnIndex("f4")), c.getString(c.getColumnIndex("f6")),
                        c.getString(c.getColumnIndex("f11")), c.getString(c.getColumnIndex("f12")), c.getString(c.getColumnIndex("f13"))));
            }
            c.close();
            totalAmount = total;
            return rows;
        }
        boolean documents = kind == 11;
        Cursor c = documents ? dbHelper.queryDocuments(fromDate, toDate, -1, -1, "")
                : dbHelper.getTransactions(fromDate, toDate, -1, -1, "");
        while (c.moveToNext()) {
            double amount = c.getDouble(c.getColumnIndex("p_amount"));
            total += amount;
            String currency = c.getString(c.getColumnIndex("curr_name"));
            if (documents) {
                // same columns as Daily_Doc_Report.loadItems
                String docType = c.getString(c.getColumnIndex("doc_type"));
                String cash = c.getString(c.getColumnIndex("cash_name"));
                rows.add(new CustomerRecord(c.getString(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("p_ref_no")),
                        c.getString(c.getColumnIndex("p_date")), "" + amount, c.getString(c.getColumnIndex("p_remarks")),
                        docType + "-" + cash, currency, docType, "" + amount, cash, currency));
            } else {
                // same columns as Daily_Trans_Report2.loadItems
                rows.add(new CustomerRecord(c.getString(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("p_ref_no")),
                        c.getString(c.getColumnIndex("p_date")), dbHelper.formatAmount(String.valueOf(Math.abs(amount))),
                        c.getString(c.getColumnIndex("p_remarks")), currency, "", "", ""));
            }
        }
        c.close();
        totalAmount = total;
        return rows;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }
}
