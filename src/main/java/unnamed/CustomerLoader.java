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

    @Override
    public List<CustomerRecord> loadInBackground() {
        List<CustomerRecord> rows = new ArrayList<>();
        double total = 0;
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
