package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.Offer_edit;
import info.zalmenia.inventory.activity.TutWidgetProvider;
import info.zalmenia.inventory.threads.HelloService;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The app's data and settings helper. Every screen builds one with (database, itself); callers
 * pass a database field that nothing assigns, so a null database opens inv.db through
 * DatabaseHelper2, whose onCreate runs the schema in res/raw/sql.xml. Settings live in the
 * default SharedPreferences, which the settings screens also write.
 */
public class DatabaseHelper {

    public SQLiteDatabase db;
    public Context context;
    public SharedPreferences preferences;

    public DatabaseHelper(SQLiteDatabase db, Context context) {
        this.context = context;
        this.db = (db != null) ? db : DatabaseHelper2.getInstance(context).getWritableDatabase();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Play billing (the IabHelper stand-in, no key), under the names the screens and listeners use.
        billingHelper = iabHelper = purchaseHelper = new IabHelper(context, "");
    }

    // ---- settings: one stored value each, reached under the names the callers use ----

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public boolean getBoolPref(String key, boolean defValue) { return getBoolean(key, defValue); }
    public boolean getBooleanPref(String key, boolean defValue) { return getBoolean(key, defValue); }
    public boolean getPrefBoolean(String key, boolean defValue) { return getBoolean(key, defValue); }
    public boolean getFlag(String key, boolean defValue) { return getBoolean(key, defValue); }
    public boolean getBooleanSetting(String key, boolean defValue) { return getBoolean(key, defValue); }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setFlag(String key, boolean value) { putBoolean(key, value); }
    public void putBoolPref(String key, boolean value) { putBoolean(key, value); }
    public void putBooleanSetting(String key, boolean value) { putBoolean(key, value); }
    public void putPrefBoolean(String key, boolean value) { putBoolean(key, value); }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public String getPreference(String key, String defValue) { return getString(key, defValue); }
    public String getPrefString(String key, String defValue) { return getString(key, defValue); }
    public String getPref(String key, String defValue) { return getString(key, defValue); }
    public String getStringPref(String key, String defValue) { return getString(key, defValue); }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setPref(String key, String value) { putString(key, value); }
    public void putStringPref(String key, String value) { putString(key, value); }
    public void setPrefString(String key, String value) { putString(key, value); }
    public void setStringPref(String key, String value) { putString(key, value); }
    public void savePreference(String key, String value) { putString(key, value); }
    public void saveSetting(String key, String value) { putString(key, value); }
    public void saveString(String key, String value) { putString(key, value); }

    // ---- SQL: one statement run as given, under the names the callers use ----

    public void execSql(String sql) {
        execSql(sql, new Object[0]);
    }

    /** One statement with its values bound to the ? in it; the next daily backup (DbBackupListener) copies the data. */
    public void execSql(String sql, Object... args) {
        db.execSQL(sql, args);
        putString("db_data_changed", "1");
    }

    public void executeSql(String sql) { execSql(sql); }
    public void execute(String sql) { execSql(sql); }
    public void execQuery(String sql) { execSql(sql); }
    public void executeUpdate(String sql) { execSql(sql); }
    public void execSQL(String sql) { execSql(sql); }

    public Cursor rawQuery(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    // ---- accounts area: currencies, currency rates, groups, customers, account tree ----

    /** One row per currency: id, name (_id), latest rate (price), the date it applies from (f_date). */
    public Cursor getCurrencyPriceList() {
        return db.rawQuery("select c.id as id, c.name as _id,"
                + " ifnull((select p.price from currency_price p where p.curr_id = c.id order by p.f_date desc, p.id desc limit 1), c.p_curr_price) as price,"
                + " ifnull((select max(p.f_date) from currency_price p where p.curr_id = c.id), '') as f_date, '' as t_date"
                + " from currency c order by c.name", null);
    }

    /** Rate history of one currency, newest first; t_date is the date the next rate starts. */
    public Cursor getPriceHistory(String currId) {
        return db.rawQuery("select p.id as id, c.name as _id, p.price as price, p.f_date as f_date,"
                + " ifnull((select min(q.f_date) from currency_price q where q.curr_id = p.curr_id and q.f_date > p.f_date), '') as t_date"
                + " from currency_price p join currency c on c.id = p.curr_id where p.curr_id = ? order by p.f_date desc, p.id desc",
                new String[]{currId});
    }

    public Cursor findCurrency(String name) {
        return db.rawQuery("select id as _id, name from currency where name = ?", new String[]{name});
    }

    public List<String> getCurrencyNames() {
        return namesOf("select name from currency order by id", null);
    }

    public List<String> getGroupNames() {
        return namesOf("select name from groups order by id", null);
    }

    public int countGroup(String name) {
        return (int) DatabaseUtils.longForQuery(db, "select count(*) from groups where name = ?", new String[]{name});
    }

    /** First column of every row of a query, as text. */
    public List<String> namesOf(String sql, String[] args) {
        List<String> names = new ArrayList<>();
        Cursor c = db.rawQuery(sql, args);
        while (c.moveToNext()) {
            names.add(c.getString(0));
        }
        c.close();
        return names;
    }

    /** Runs one insert statement; returns the new row id, or 0 when nothing was inserted. */
    public long insertRow(String sql) {
        try {
            execSql(sql);
        } catch (android.database.SQLException e) {
            return 0;
        }
        long id = DatabaseUtils.longForQuery(db, "select changes()", null) > 0
                ? DatabaseUtils.longForQuery(db, "select last_insert_rowid()", null) : 0;
        return id;
    }

    /** Re-reads rates into the temp table the bills use for conversion (latest rate per currency). */
    public void refreshCache() {
        db.execSQL("delete from currency_price_temp");
        db.execSQL("insert into currency_price_temp (curr_id, price) select c.id,"
                + " ifnull((select p.price from currency_price p where p.curr_id = c.id order by p.f_date desc, p.id desc limit 1), c.p_curr_price)"
                + " from currency c");
    }

    public String makeFileName(String title) { return toFileName(title); }

    public void createPdf(ListView list, String name) { writeListsPdf(name, name, null, null, list); }

    // ---- account tree: type 1 = an account of the tree (account_tree), type 0 = a customer or
    // supplier filed under an account (customers.acc_p_id) ----

    public static ArrayList<CustomerRecord> recordList = new ArrayList<>();
    public static List<ReportRow3> accountItems = new ArrayList<>();
    // The tree screens fill accountItems; their adapter searches it under this name.
    public static List<ReportRow3> searchItems = accountItems;

    public String getAccTypeName(String typeId) {
        return context.getString("1".equals(typeId) ? R.string.acc_type_account : R.string.acc_type_customer);
    }

    public List<String> getTypeNames() {
        List<String> names = new ArrayList<>();
        names.add(getAccTypeName("0"));
        names.add(getAccTypeName("1"));
        return names;
    }

    /** 1 for the account type name, 0 for anything else. */
    public int typeIdOf(String typeName) {
        return getAccTypeName("1").equals(typeName) ? 1 : 0;
    }

    public int getTypeId(String typeName) { return typeIdOf(typeName); }

    /** Tree rows (_id, name, p_name, t_name, cnt, parent_id, p, cus_id); parentId null = all. */
    public Cursor queryAccountRows(String parentId) {
        String where1 = parentId == null ? "" : " where a.parent_id = ?";
        String where2 = parentId == null ? "" : " where cu.acc_p_id = ?";
        String[] args = parentId == null
                ? new String[]{getAccTypeName("1"), getAccTypeName("0")}
                : new String[]{getAccTypeName("1"), parentId, getAccTypeName("0"), parentId};
        // f1-f5 repeat name, t_name, cnt, parent_id, p_name for CustomerLedgerFragment, which reads _id and f1-f5
        return db.rawQuery("select *, name as f1, t_name as f2, cnt as f3, parent_id as f4, p_name as f5 from ("
                + "select a.id as _id, a.name as name, ifnull(pa.name, '') as p_name, ? as t_name,"
                + " (select count(*) from account_tree c where c.parent_id = a.id) + (select count(*) from customers k where k.acc_p_id = a.id) + a.admin as cnt,"
                + " a.parent_id as parent_id, '1' as p, '' as cus_id"
                + " from account_tree a left join account_tree pa on pa.id = a.parent_id" + where1
                + " union all select cu.id as _id, cu.name as name, ifnull(pa.name, '') as p_name, ? as t_name,"
                + " (select count(*) from bills b where b.cus_id = cu.id) as cnt, cu.acc_p_id as parent_id, '0' as p, cu.id as cus_id"
                + " from customers cu left join account_tree pa on pa.id = cu.acc_p_id" + where2
                + ") order by p desc, name", args);
    }

    public Cursor getAccountsCursor() { return queryAccountRows(null); }
    public Cursor queryAccountTree() { return queryAccountRows(null); }
    public Cursor getAccountsByParent(String parentId) { return queryAccountRows(parentId); }
    public Cursor queryAccountItems(String parentId) { return queryAccountRows(parentId); }

    /** Report file name for the account tree print. */
    public String queryAccountTree(String title) { return toFileName(title); }

    public String[] getParentNames() {
        return namesOf("select name from account_tree order by id", null).toArray(new String[0]);
    }

    public String[] getAccountNames() { return getParentNames(); }

    public Cursor queryByName(String name) {
        return db.rawQuery("select id as _id, name from account_tree where name = ?", new String[]{name});
    }

    public Cursor getAccountsByName(String name) { return queryByName(name); }

    public Cursor getCustomersByName(String name) { return queryCustomerByName(name); }

    public int getAccountId(String name) {
        return (int) DatabaseUtils.longForQuery(db, "select ifnull((select id from account_tree where name = ?), 0)", new String[]{name});
    }

    public int getChildCount(String parentId) {
        return (int) DatabaseUtils.longForQuery(db, "select count(*) from account_tree where parent_id = ?", new String[]{parentId});
    }

    public Cursor queryCustomerBills(String cusId) {
        return db.rawQuery("select id as _id from bills where cus_id = ?", new String[]{String.valueOf(cusId)});
    }

    public String getCustomerTypeName(String cusId) {
        List<String> names = namesOf("select g.name from customers c join groups g on g.id = c.g_id where c.id = ?", new String[]{String.valueOf(cusId)});
        return names.isEmpty() ? "" : names.get(0);
    }

    /** A message over the screen; kind 2 marks a refusal (red text). */
    public void showMessage(Context ctx, android.view.View anchor, String message, int duration, int kind) {
        android.support.design.widget.Snackbar bar = android.support.design.widget.Snackbar.make(anchor, message, duration);
        if (kind == 2) {
            ((android.widget.TextView) bar.getView().findViewById(android.support.design.R.id.snackbar_text)).setTextColor(android.graphics.Color.RED);
        }
        bar.show();
    }

    /** After an account dialog closes: the keyboard it opened is hidden. */
    public void refreshTree(android.app.Activity activity) { prepare(activity); }
    public void refreshView(android.app.Activity activity) { prepare(activity); }

    public void styleInput(Context ctx, android.widget.TextView view) { AppFont.GE_TEXT_LIGHT.applyTo(ctx, view); }
    public void styleAutoCompleteInput(Context ctx, android.widget.TextView view) { styleInput(ctx, view); }
    public void applyFontEdit(Context ctx, android.widget.TextView view) { styleInput(ctx, view); }
    public void applyFontAutoComplete(Context ctx, android.widget.TextView view) { styleInput(ctx, view); }

    /** Opens a field's whole suggestion list (the arrow next to a name field). */
    public void fillAutoComplete(Context ctx, android.widget.ArrayAdapter adapter, android.widget.AutoCompleteTextView field) {
        field.setAdapter(adapter);
        field.showDropDown();
    }

    // ---- journal vouchers (Customer_Det_List_edit4): rows are kept in tr_p_temps with bill_id -2
    // while edited; out holds the amount, in_ the side (-1 credit, 1 debit), t_cus_id the other
    // account of a transfer ----

    public static int amountDigits = 2;
    public static String cameraImagePath = "";
    public boolean priceDialogShown = false;
    public IabHelper purchaseHelper;

    public int countCustomer(String name) {
        return (int) DatabaseUtils.longForQuery(db, "select count(*) from customers where name = ?", new String[]{name});
    }

    public Cursor queryCustomerDuplicate(String name) { return queryCustomerByName(name); }

    /** dd-MM-yyyy (as the date fields show it) to yyyy-MM-dd; other text is returned unchanged. */
    public static String toSqlDate(String date) {
        if (date != null && date.matches("\\d{2}-\\d{2}-\\d{4}")) {
            return date.substring(6, 10) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2);
        }
        return date;
    }

    /** Next document number of the documents kept under billId (-2 vouchers, -3 receipts). */
    public int getNextDocNo(int branch, int billId) {
        return (int) DatabaseUtils.longForQuery(db, "select ifnull(max(cast(p_ref_no as integer)), 0) + 1 from transactions where bill_id = ?",
                new String[]{String.valueOf(billId)});
    }

    public int getNextPaymentId() {
        return (int) DatabaseUtils.longForQuery(db, "select ifnull(max(p_id), 0) + 1 from transactions", null);
    }

    /** Documents other than billId that already use this number. */
    public int countDocNo(String refNo, int billId) {
        return (int) DatabaseUtils.longForQuery(db, "select count(distinct p_id) from transactions where p_ref_no = ? and p_id <> ? and bill_id = -2",
                new String[]{refNo, String.valueOf(billId)});
    }

    /** Who entered a row (stored in param2): the registered user key, or "" before registration. */
    public String getUserTag() {
        return context.getSharedPreferences("androidhive_gcm", 0).getString("user_id", "");
    }

    public Cursor getTempCursor() {
        return db.rawQuery("select id as _id from tr_p_temps where bill_id = -2", null);
    }

    /** Debit total of the rows being edited in the document's currency, as the screen converts it (the credit total shown must match it). */
    public double getTempTotal() {
        return DatabaseUtils.longForQuery(db, "select count(*) from tr_p_temps where bill_id = -2", null) == 0 ? 0
                : Double.parseDouble(namesOf("select ifnull(sum(case when in_ < 0 then 0 else out end * (case when ifnull(curr_price, 0) = 0 then 1 else curr_price end)"
                + " / (case when ifnull(p_curr_price, 0) = 0 then 1 else p_curr_price end)), 0) from tr_p_temps where bill_id = -2", null).get(0));
    }

    /** Debit minus credit of the rows being edited. */
    public double getTempBalance() {
        List<String> v = namesOf("select ifnull(sum(case when in_ < 0 then -out when t_cus_id is null then out else 0 end), 0) from tr_p_temps where bill_id = -2", null);
        return v.isEmpty() || v.get(0) == null ? 0 : Double.parseDouble(v.get(0));
    }

    private static final String DOC_ROWS = "select t.no_ as no_, t.id as _id, c.name || ifnull(' > ' || tc.name, '') as cus_name,"
            + " ifnull(t.param1, '') as param1, ifnull(t.remarks, '') as tr_remarks,"
            + " case when t.in_ < 0 then 0 else t.out end as debit, case when t.in_ < 0 or t.t_cus_id is not null then t.out else 0 end as credit,"
            + " ifnull(cu.name, '') as tr_curr_name, ifnull(pc.name, '') as doc_curr_name, t.date_ as date_, t.p_date as p_date,"
            + " ifnull(t.p_ref_no, '') as bill_no, ifnull(t.p_remarks, '') as p_remarks,"
            + " case when ifnull(t.curr_price, 0) = 0 then 1 else t.curr_price end as curr_price,"
            + " case when ifnull(t.p_curr_price, 0) = 0 then 1 else t.p_curr_price end as p_curr_price";

    /** Rows being edited (tr_p_temps) of the documents kept under billId. */
    public Cursor getTempItems(String billId) {
        return db.rawQuery(DOC_ROWS.replace("t.in_", "t.in_") + " from tr_p_temps t left join customers c on c.id = t.cus_id"
                + " left join customers tc on tc.id = t.t_cus_id left join currency cu on cu.id = t.curr_id"
                + " left join currency pc on pc.id = t.p_curr_id where t.bill_id = ? order by t.id", new String[]{billId});
    }

    /** Saved rows of document pId (transactions). */
    public Cursor getBillItems(String pId, String billId, String unused) {
        return db.rawQuery(DOC_ROWS.replace("t.in_", "t.[in]").replace("t.no_ as no_", "t.id as no_")
                + " from transactions t left join customers c on c.id = t.cus_id"
                + " left join customers tc on tc.id = t.t_cus_id left join currency cu on cu.id = t.curr_id"
                + " left join currency pc on pc.id = t.p_curr_id where t.p_id = ? and t.bill_id = ? order by t.id", new String[]{pId, billId});
    }

    /** Rate of a currency (by name) on a date: the latest rate from on or before it, else its base rate. */
    public double getCurrencyPrice(String currName, String date) {
        List<String> v = namesOf("select ifnull((select p.price from currency_price p where p.curr_id = c.id and p.f_date <= ? order by p.f_date desc, p.id desc limit 1), c.p_curr_price)"
                + " from currency c where c.name = ?", new String[]{date, currName});
        return v.isEmpty() || v.get(0) == null ? 1 : Double.parseDouble(v.get(0));
    }

    public int countCurrencyPrice(String currName, String date) {
        return (int) DatabaseUtils.longForQuery(db, "select count(*) from currency_price p join currency c on c.id = p.curr_id where c.name = ? and p.f_date = ?",
                new String[]{currName, date});
    }

    /** Currencies of the rows (one row by no_, or all when no is "0") with their rates: id, name, price. */
    public ArrayList<HashMap<String, String>> getTransactionCurrencies(String billId, String no) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        Cursor c = db.rawQuery("select distinct cu.id, cu.name, t.curr_price from tr_p_temps t join currency cu on cu.id = t.curr_id"
                + " where t.bill_id = ? and (t.no_ = ? or ? = '0') and t.curr_id <> ifnull(t.p_curr_id, 0)", new String[]{billId, no, no});
        while (c.moveToNext()) {
            HashMap<String, String> m = new HashMap<>();
            m.put("id", c.getString(0));
            m.put("name", c.getString(1));
            m.put("price", c.getString(2));
            list.add(m);
        }
        c.close();
        return list;
    }

    public ArrayList<HashMap<String, String>> getCurrencyUpdateRows(String billId) { return getTransactionCurrencies(billId, "0"); }

    /** Lets the user set the rate of each listed currency for the rows; the handler ends the wait. */
    public void showCurrencyUpdateDialog(final String billId, android.app.Activity activity, final ArrayList<HashMap<String, String>> rows,
                                         final android.os.Handler handler, final String no) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(activity);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        final List<android.widget.EditText> fields = new ArrayList<>();
        for (HashMap<String, String> row : rows) {
            android.widget.EditText field = new android.widget.EditText(activity);
            field.setHint(row.get("name"));
            field.setText(row.get("price"));
            field.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
            layout.addView(field);
            fields.add(field);
        }
        new android.app.AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.change_curr_price))
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.resourceID_OK), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        for (int i = 0; i < rows.size(); i++) {
                            String price = fields.get(i).getText().toString().replaceAll(",", "");
                            if (price.length() > 0) {
                                db.execSQL("update tr_p_temps set curr_price = ?, curr_mod = 1 where bill_id = ? and curr_id = ? and (no_ = ? or ? = '0')",
                                        new Object[]{price, billId, rows.get(i).get("id"), no, no});
                            }
                        }
                        handler.sendMessage(handler.obtainMessage());
                    }
                })
                .setNegativeButton(activity.getString(R.string.resourceID_Cancel), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        handler.sendMessage(handler.obtainMessage());
                    }
                })
                .show();
    }

    /** Asks for the rate of a currency on a date that has none yet, and stores it. */
    public void showAddPriceDialog(android.app.Activity activity, final String currName, final String date, String title) {
        if (priceDialogShown) return;
        priceDialogShown = true;
        final android.widget.EditText field = new android.widget.EditText(activity);
        field.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        field.setHint(currName + " " + date);
        new android.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(field)
                .setPositiveButton(activity.getString(R.string.resourceID_OK), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        String price = field.getText().toString().replaceAll(",", "");
                        if (price.length() > 0) {
                            execSql("insert into currency_price (curr_id, f_date, price) select id, ?, ? from currency where name = ?",
                                    new Object[]{date, price, currName});
                            refreshCache();
                        }
                    }
                })
                .setNegativeButton(activity.getString(R.string.resourceID_Cancel), null)
                .show();
    }

    public void showTimedMessage(Context ctx, String message, int duration) {
        android.widget.Toast.makeText(ctx, message, duration > 2000 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }

    public void showSnackbar(Context ctx, android.view.View anchor, String message, int duration, int kind) {
        showMessage(ctx, anchor, message, duration, kind);
    }

    /** Runs the statements as one transaction: 1 when all succeed, 0 (nothing kept) otherwise. */
    public int runSqlPair(String sql1, String sql2) { return runSqlTriple(sql1, sql2, null); }

    public int runSqlTriple(String sql1, String sql2, String sql3) { return executeSqlTriple(sql1, sql2, sql3); }

    public void resetBlackList() {
        if (context instanceof android.app.Activity) resetBlackList((android.app.Activity) context);
        else { putString("token", ""); putBoolean("token_list", true); }
    }

    /** Tells a black-listed user that saving is refused. */
    public void showBlockedDialog(android.app.Activity activity) {
        new android.app.AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.blocked_msg))
                .setPositiveButton(activity.getString(R.string.resourceID_OK), null)
                .show();
    }

    public void printPdf(String fileName) { openPdf(fileName); }

    /** Voucher PDF: title, number, date, remarks, total and currency over the rows. */
    public void createPdf(ListView list, String name, String no, String date, String remarks, String total, String currency) {
        writeListsPdf(name, name + " #" + no + "  " + remarks + "  " + total + " " + currency, date, date, list);
    }

    public String getDefaultItemGroup(String id) {
        List<String> v = namesOf("select name from item_type order by id limit 1", null);
        return v.isEmpty() ? "" : v.get(0);
    }

    public String getDefaultCustomerGroup(String id) {
        List<String> v = namesOf("select name from groups order by id limit 1", null);
        return v.isEmpty() ? "" : v.get(0);
    }

    public String getDebitHint() { return context.getString(R.string.debit_hint); }
    public String getCreditHint() { return context.getString(R.string.credit_hint); }

    public void setupDropDownField(Context ctx, android.widget.TextView view) { styleInput(ctx, view); }
    public void styleRadioButtons(android.widget.TextView a, android.widget.TextView b) { styleInput(context, a); styleInput(context, b); }
    public void styleHeaderViews(android.widget.TextView a, android.widget.TextView b) { styleInput(context, a); styleInput(context, b); }
    public void styleAddButtons(android.widget.TextView a, android.widget.TextView b) { styleInput(context, a); styleInput(context, b); }

    public static android.graphics.Bitmap decodeSampledBitmap(String path, int width, int height) {
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height) sample *= 2;
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return android.graphics.BitmapFactory.decodeFile(path, o);
    }

    public void showListMessage(Context ctx, android.view.View anchor, String message, int duration, int kind) {
        showMessage(ctx, anchor, message, duration, kind);
    }

    /** Lets the user change the document currency's rate for the rows of document billId (-2 rows). */
    public void showChangePriceDialog(android.app.Activity activity, final String currName, int billId, String title, boolean temp) {
        if (priceDialogShown) return;
        priceDialogShown = true;
        final android.widget.EditText field = new android.widget.EditText(activity);
        field.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        field.setHint(currName);
        new android.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(field)
                .setPositiveButton(activity.getString(R.string.resourceID_OK), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        String price = field.getText().toString().replaceAll(",", "");
                        if (price.length() > 0) {
                            db.execSQL("update tr_p_temps set p_curr_price = ? where bill_id = -2 and p_curr_id = (select id from currency where name = ?)",
                                    new Object[]{price, currName});
                        }
                    }
                })
                .setNegativeButton(activity.getString(R.string.resourceID_Cancel), null)
                .show();
    }

    // ---- accounts list (Customer_Det_List_edit3) ----

    /** Before a pick list opens, the keyboard goes away. */
    public void refresh(android.app.Activity activity) { prepare(activity); }

    public Cursor query(String accountName) { return queryByName(accountName); }

    public int findAccountId(String accountName) { return getAccountId(accountName); }

    public Cursor findCustomerByName(String name) { return queryCustomerByName(name); }

    /** Name of a tree account; "0" (none chosen yet) gives the first account. */
    public String getAccountName(String id) {
        List<String> v = namesOf("select name from account_tree where id = ? union all select name from account_tree where ? = '0' order by 1 limit 1",
                new String[]{id, id});
        return v.isEmpty() ? "" : v.get(0);
    }

    /** A stored setting (sys_conf value by id), "" when there is none. */
    public String getSetting(String id) {
        List<String> v = namesOf("select ifnull(value_, '') from sys_conf where id = ?", new String[]{id});
        return v.isEmpty() ? "" : v.get(0);
    }

    /** Remembers a report's filter (type and dates) under its key. */
    public void saveReport(String key, int type, String from, String to, String title) {
        preferences.edit().putString("report_" + key, type + "|" + from + "|" + to + "|" + title).apply();
    }

    public void delay(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- customer debt book (Customer_Det_List_edit / edit2) ----

    public Cursor findAccountByName(String name) { return queryByName(name); }

    public Cursor findGroupByName(String name) { return queryGroupByName(name); }

    public void deleteImage(String path) { new java.io.File(path).delete(); }

    /** Dials the number (the user confirms the call in the dialer). */
    public void callPhone(String number) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + number));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the messaging app with the text for the number. */
    public void sendMessage(String number, String text) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", text);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Balance message: the summary line, from the given start date when it is not "%". */
    public String composeMessage(String summary, String cusId, String from) {
        return context.getString(R.string.sms_header) + summary + ("%".equals(from) ? "" : " (" + from + ")");
    }

    public String composeReportMessage(String report, String cusId, String from) {
        return ("%".equals(from) ? "" : from + "\n") + report;
    }

    /** Parent account offered for a new customer (the first account for "0"). */
    public String queryRecords(String id) { return getAccountName(id); }

    /** Default group offered for a new customer (a stored setting, "" when none). */
    public String lookupValue(String id) { return getSetting(id); }

    public int getAccountParentId(String accountName) { return getAccountId(accountName); }

    /** "name: balance" for a customer's account message. */
    public String buildAccountMessage(Item account, String customerId, double amount) {
        return context.getString(R.string.sms_header) + (account == null ? "" : account.getName()) + ": " + formatAmount(String.valueOf(amount));
    }

    public String buildBalanceMessage(Item account, String customerId, double amount) {
        return buildAccountMessage(account, customerId, amount);
    }

    /** The message through another app (the user picks it). */
    public void sendAltMessage(String number, String text) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        android.content.Intent chooser = android.content.Intent.createChooser(intent, number);
        chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    // ---- receipts and payments (Customer_Det_List_edit5; rows in tr_p_temps with bill_id -3) ----

    /** Id of a customer (or cash account) by name, "0" when there is none. */
    public String getCashId(String name) {
        List<String> v = namesOf("select id from customers where name = ?", new String[]{name});
        return v.isEmpty() ? "0" : v.get(0);
    }

    /** The other side of a transfer row (its t_cus_id), "0" for an ordinary row. */
    public String getTransferRef(int no) {
        List<String> v = namesOf("select ifnull(t_cus_id, 0) from tr_p_temps where no_ = ?", new String[]{String.valueOf(no)});
        return v.isEmpty() ? "0" : v.get(0);
    }

    public String getToCusName(int no) {
        List<String> v = namesOf("select c.name from tr_p_temps t join customers c on c.id = t.t_cus_id where t.no_ = ?", new String[]{String.valueOf(no)});
        return v.isEmpty() ? "" : v.get(0);
    }

    public String getFromCusName(int no) {
        List<String> v = namesOf("select c.name from tr_p_temps t join customers c on c.id = t.cus_id where t.no_ = ?", new String[]{String.valueOf(no)});
        return v.isEmpty() ? "" : v.get(0);
    }

    /** A customer's name and balance (credits minus debits in the ledger). */
    public Item lookupItem(String cusId, String currName) {
        Cursor c = db.rawQuery("select ifnull((select name from customers where id = ?), ''),"
                + " ifnull((select sum([in] - out) from " + LEDGER + " where cus_id = ?), 0)", new String[]{cusId, cusId});
        Item item = c.moveToFirst() ? new Item(c.getString(0), formatAmount(String.valueOf(c.getDouble(1)))) : new Item("", "0");
        c.close();
        return item;
    }

    public Item getCustomerItem(String cusId, String currName) { return lookupItem(cusId, currName); }

    /** The balance message by SMS to the number. */
    public void insertCashRow(String number, String message) { sendSms(number, message); }

    /** The balance message through the messaging app. */
    public void insertTransferRow(String number, String message) { sendMessage(number, message); }

    // ---- receipts and payments (Customer_Det_List_edit5): rows in tr_p_temps with bill_id -3 ----

    /** Name of the default cash account (sys_conf cash_id), "" when none. */
    public String getCashName() {
        List<String> v = namesOf("select c.name from customers c where c.id = (select value_ from sys_conf where name = 'cash_id')", null);
        return v.isEmpty() ? "" : v.get(0);
    }

    /** Cash accounts: the Cash group and the cash account types (121, 122). */
    public List<String> getCashNames() {
        return namesOf("select name from customers where g_id = 3 or acc_p_id in (121, 122) order by id", null);
    }

    /** Rows of the voucher being edited, with the header columns of the voucher on each row. */
    public Cursor getVoucherRows() {
        return db.rawQuery("select t.id as _id, t.no_ as no_, ifnull(c.name, '') as cus_name,"
                + " case when t.t_cus_id is null then t.in_ else 0 end as in_amount, t.out as out_amount,"
                + " ifnull(t.remarks, '') as remarks, ifnull(t.date_, '') as date_, ifnull(cu.name, '') as curr_name,"
                + " ifnull(t.param1, '') as param1, ifnull(t.p_date, '') as p_date, ifnull(t.p_ref_no, '') as p_ref_no,"
                + " ifnull(t.p_remarks, '') as p_remarks, ifnull(k.name, '') as cash_name, ifnull(pc.name, '') as doc_curr_name"
                + " from tr_p_temps t left join customers c on c.id = t.cus_id left join customers k on k.id = t.cash_id"
                + " left join currency cu on cu.id = t.curr_id left join currency pc on pc.id = t.p_curr_id"
                + " where t.bill_id = -3 order by t.id", null);
    }

    /** Cash total of the voucher in its currency (transfer rows between customers not counted). */
    public double getVoucherTotal() {
        List<String> v = namesOf("select ifnull(sum((in_ + out) * (case when ifnull(curr_price, 0) = 0 then 1 else curr_price end)"
                + " / (case when ifnull(p_curr_price, 0) = 0 then 1 else p_curr_price end)), 0)"
                + " from tr_p_temps where bill_id = -3 and t_cus_id is null", null);
        return v.isEmpty() || v.get(0) == null ? 0 : Double.parseDouble(v.get(0));
    }

    public int countVoucherRows() {
        return (int) DatabaseUtils.longForQuery(db, "select count(*) from tr_p_temps where bill_id = -3", null);
    }

    /** Vouchers other than billId that already use this number. */
    public int countVoucherNo(String refNo, int billId) {
        return (int) DatabaseUtils.longForQuery(db, "select count(distinct p_id) from transactions where p_ref_no = ? and p_id <> ? and bill_id = -3",
                new String[]{refNo, String.valueOf(billId)});
    }

    /** Remarks used before on the customer's rows, newest first. */
    public List<String> getCustomerRemarks(String name) {
        return namesOf("select distinct t.remarks from transactions t join customers c on c.id = t.cus_id"
                + " where c.name = ? and ifnull(t.remarks, '') <> '' order by t.id desc limit 50", new String[]{name});
    }

    /** Id of the customer named, null when there is none. */
    public String getCustomerIdByName(String name) {
        List<String> v = namesOf("select id from customers where name = ?", new String[]{name == null ? "" : name.trim()});
        return v.isEmpty() ? null : v.get(0);
    }

    public String getCustomerNameById(String id) {
        List<String> v = namesOf("select name from customers where id = ?", new String[]{String.valueOf(id)});
        return v.isEmpty() ? "" : v.get(0);
    }

    public String getCustomerPhone(String id) {
        List<String> v = namesOf("select ifnull(gsm, '') from customers where id = ?", new String[]{String.valueOf(id)});
        return v.isEmpty() ? "" : v.get(0);
    }

    /** Customer id of a voucher row (by no_). */
    public String getVoucherRowCustomer(String no) {
        List<String> v = namesOf("select cus_id from tr_p_temps where bill_id = -3 and no_ = ?", new String[]{String.valueOf(no)});
        return v.isEmpty() ? "0" : v.get(0);
    }

    /** 6 (payment) when the voucher's cash rows pay out more than they take in, else 5 (receipt). */
    public int getVoucherType() {
        return (int) DatabaseUtils.longForQuery(db, "select case when ifnull(sum(out), 0) > ifnull(sum(in_), 0) then 6 else 5 end"
                + " from tr_p_temps where bill_id = -3 and t_cus_id is null", null);
    }

    // ---- licence gate (bills area): Bill_edit.validateBill, Bill_adj.validateInputs, Bill_move ----

    /**
     * True while the server has black-listed this device (BlacklistResponseListener stores the
     * flag); saving bills is refused then.
     */
    public boolean isBlocked() {
        return getBoolean("black_list", false);
    }

    public boolean isBlackListed() { return isBlocked(); }

    /**
     * A black-listed device loses its stored subscription token, so the paid state has to be
     * proved again (TokenResponseListener stores a new one).
     */
    public void resetTrial(Activity activity) {
        putString("token", "");
        putBoolean("token_list", true);
    }

    public void resetBlackList(Activity activity) { resetTrial(activity); }
    public void applyBlackList(Activity activity) { resetTrial(activity); }

    /** Opens the registration (server login) screen. */
    public void showRegistration(Activity activity) {
        activity.startActivity(new Intent(activity, info.zalmenia.inventory.fcm.LoginActivity.class));
    }

    public void checkRegistration(Activity activity) { showRegistration(activity); }
    public void checkActivation(Activity activity) { showRegistration(activity); }

    // ---- Bills (legacy list) ----

    /** Bills as list rows: _id, f1 date, f2 type, f3 cash/post, f4 amount, f5 status. */
    public Cursor getBills() {
        return db.rawQuery("select id _id, date_ f1, tr_type f2, bill_type f3, amount f4, tran_status f5"
                + " from bills order by date_ desc, id desc", null);
    }

    public Cursor getAllRows() {
        return db.rawQuery("select id _id from bills order by id", null);
    }

    // ---- several statements as one unit: 1 when all ran, 0 when one failed (nothing kept) ----

    public int executeSqlTriple(String sql1, String sql2, String sql3) { return executeSqlTriple(sql1, null, sql2, null, sql3, null); }

    /** The same with each statement's values bound (args null: none). */
    public int executeSqlTriple(String sql1, Object[] args1, String sql2, Object[] args2, String sql3, Object[] args3) {
        db.beginTransaction();
        try {
            if (sql1 != null) db.execSQL(sql1, args1 == null ? new Object[0] : args1);
            if (sql2 != null) db.execSQL(sql2, args2 == null ? new Object[0] : args2);
            if (sql3 != null) db.execSQL(sql3, args3 == null ? new Object[0] : args3);
            db.setTransactionSuccessful();
            // a saved document: the next daily backup (DbBackupListener) copies the data
            putString("db_data_changed", "1");
            return 1;
        } catch (Exception e) {
            android.util.Log.d("sql_error=", "" + e.getMessage());
            return 0;
        } finally {
            db.endTransaction();
        }
    }

    public int executeSqlPair(String sql1, String sql2) { return executeSqlTriple(sql1, sql2, null); }
    public int executeSqlPair(String sql1, Object[] args1, String sql2, Object[] args2) { return executeSqlTriple(sql1, args1, sql2, args2, null, null); }
    public void execSqlPair(String sql1, String sql2) { executeSqlTriple(sql1, sql2, null); }

    // ---- Moves2: branch transfers (tr_type 3) and stock adjustments (tr_type 4) ----

    /**
     * Rows: _id, f1 number, f2/f3 amount, f4 branch, f6 date, f7 to-branch or adjustment type,
     * f8 status, f9 bill number. mode 1 ignores the dates; "%" means no limit.
     */
    public Cursor getMoves(int trType, int mode, String fromDate, String toDate, String branch) {
        String from = mode == 1 || fromDate == null ? "%" : fromDate;
        String to = mode == 1 || toDate == null ? "%" : toDate;
        return db.rawQuery("select b.id _id, ifnull(b.bill_no2, b.id) f1, ifnull(b.amount,0) f2, ifnull(b.amount,0) f3,"
                + " br.name f4, '' f5, b.date_ f6,"
                + " case when b.tr_type=3 then (select t.name from branches t where t.id=b.to_br_id)"
                + " else (select a.name from adj_type a where a.id=b.adj_id) end f7,"
                + " b.tran_status f8, ifnull(b.bill_no2, b.id) f9"
                + " from bills b left join branches br on br.id=b.br_id"
                + " where b.tr_type=? and ifnull(br.name,'') like ?"
                + " and (?='%' or b.date_>=?) and (?='%' or b.date_<=?)"
                + " order by b.date_ desc, b.id desc",
                new String[]{String.valueOf(trType), branch == null ? "%" : branch, from, from, to, to});
    }

    public Cursor getMovesCursor() {
        return db.rawQuery("select b.id _id, ifnull(b.bill_no2, b.id) f1, ifnull(b.amount,0) f2, ifnull(b.amount,0) f3,"
                + " br.name f4, '' f5, b.date_ f6, '' f7, b.tran_status f8, ifnull(b.bill_no2, b.id) f9"
                + " from bills b left join branches br on br.id=b.br_id where b.tr_type in (3,4)"
                + " order by b.date_ desc, b.id desc", null);
    }

    // ---- Bills2_Report: bill lines of one type ----

    /** Number of branches; with one branch the branch column is hidden. */
    public int getAccessLevel() {
        Cursor c = db.rawQuery("select count(*) from branches", null);
        int n = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return n;
    }

    /**
     * Bill lines: _id bill id, f1 branch, f2 item, f3 qty, f4 amount, f5 date, f6 unit price,
     * f7 party, f8 status. trType 0 or less takes every type; "%" dates mean no limit.
     */
    public Cursor queryBills(int trType, String fromDate, String toDate) {
        String from = fromDate == null ? "%" : fromDate;
        String to = toDate == null ? "%" : toDate;
        return db.rawQuery("select b.id _id, br.name f1, i.name f2, t.qty f3,"
                + " t.qty_pr*t.u_val*(t.sls_u_price+t.cost_price) f4, b.date_ f5, t.sls_u_price+t.cost_price f6,"
                + " ifnull(c.name,'') f7, b.tran_status f8"
                + " from bill_transactions t join bills b on b.id=t.bill_id"
                + " left join items i on i.id=t.item_id left join branches br on br.id=b.br_id"
                + " left join customers c on c.id=b.cus_id"
                + " where (cast(? as integer)<=0 or b.tr_type=?) and (?='%' or b.date_>=?) and (?='%' or b.date_<=?)"
                + " order by b.date_ desc, b.id desc",
                new String[]{String.valueOf(trType), String.valueOf(trType), from, from, to, to});
    }

    public Cursor queryItems() { return queryBills(0, "%", "%"); }

    // ---- report PDF written by writeListsPdf, then shared ----

    public String getReportQuery(String title) { return toFileName(title); }

    public void loadReport(ListView list, String name, boolean hideBranch) {
        writeListsPdf(name, name, null, null, list);
    }

    public void sharePdf(String fileName) {
        java.io.File f = fileName.startsWith("/") ? new java.io.File(fileName) : reportFile(fileName);
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, fileUri(f, intent));
            Intent chooser = Intent.createChooser(intent, f.getName());
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            android.widget.Toast.makeText(context, f.getPath(), android.widget.Toast.LENGTH_LONG).show();
        }
    }

    // ==== Bill_edit (sales/purchase bill editor) ====

    /** Folder of bill attachments (<millis>.jpg); param1 of a bill holds the file name. */
    public static String attachDir = DatabaseHelper2.appDirectory + "attach/";
    /** File the camera writes to (API 24+ path of Bill_edit.saveCameraImage). */
    public static String cameraFilePath = "";
    /** Set when addItemByBarcode stored a new item. */
    public static boolean itemAdded = false;
    /** Set when showCurrencyPriceDialog stored a rate. */
    public boolean priceAdded = false;
    /** False after a bill was submitted from an editing screen (Bill_edit.finishEditing). */
    public static boolean reloadBills = true;

    private String oneString(String sql, String[] args, String defValue) {
        Cursor c = db.rawQuery(sql, args);
        String s = c.moveToFirst() && c.getString(0) != null ? c.getString(0) : defValue;
        c.close();
        return s;
    }

    private List<String> stringList(String sql, String[] args) {
        List<String> list = new ArrayList<>();
        Cursor c = db.rawQuery(sql, args);
        while (c.moveToNext()) list.add(c.getString(0));
        c.close();
        return list;
    }

    // ---- names for the pick lists ----

    public List<String> getBranches() { return stringList("select name from branches order by id", null); }
    /** Accounts of the Cash group (groups.id 3). */
    public List<String> getCashAccounts() { return stringList("select name from customers where g_id=3 order by id", null); }
    public List<String> getCustomerGroups() { return stringList("select name from groups order by id", null); }
    public List<String> getItemGroups() { return stringList("select name from item_type order by id", null); }
    public List<String> getAccountTypes() { return stringList("select name from account_tree order by id", null); }

    /** Currencies as rows with "id" and "name". */
    public ArrayList<HashMap<String, String>> getCurrencies() {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        Cursor c = db.rawQuery("select id, name from currency order by id", null);
        while (c.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            row.put("id", c.getString(0));
            row.put("name", c.getString(1));
            list.add(row);
        }
        c.close();
        return list;
    }

    /** Name of branch id; "0" (the main page) gives the first branch. */
    public String getBranchName(String id) {
        return "0".equals(id) ? oneString("select name from branches order by id limit 1", null, "")
                : oneString("select name from branches where id=?", new String[]{id}, "");
    }

    public String getBranchId(String name) {
        return oneString("select id from branches where name=?", new String[]{name}, "0");
    }

    /** Name of currency id; "0" gives the first (default) currency. */
    public String getDefaultCurrency(String id) {
        return "0".equals(id) ? oneString("select name from currency order by id limit 1", null, "")
                : oneString("select name from currency where id=?", new String[]{id}, "");
    }

    public String getCurrencySymbol(String name) {
        return oneString("select ifnull(code_name, name) from currency where name=?", new String[]{name}, name);
    }

    public String getCustomerGroupName(String id) {
        return "0".equals(id) ? oneString("select name from groups order by id limit 1", null, "")
                : oneString("select name from groups where id=?", new String[]{id}, "");
    }

    public String getItemGroupName(String id) {
        return "0".equals(id) ? oneString("select name from item_type order by id limit 1", null, "")
                : oneString("select name from item_type where id=?", new String[]{id}, "");
    }

    public String getPartyGroupName(String name) {
        return oneString("select g.name from customers c join groups g on g.id=c.g_id where c.name=?", new String[]{name}, "");
    }

    // ---- parties ----

    /** Rows (_id = name) of the parties of a sale (type 1: customers, cus_type_id 0) or a purchase (type 2: customers and suppliers, cus_type_id 1). */
    public Cursor getPartiesByType(int type) {
        return db.rawQuery("select name _id from customers where ifnull(cus_type_id,0) in (0,cast(? as integer)) and ifnull(g_id,0)<>3 order by name",
                new String[]{String.valueOf(type == 2 ? 1 : 0)});
    }

    public Cursor findParty(String name, int type) {
        return db.rawQuery("select id _id, name from customers where name=?", new String[]{name});
    }

    public Cursor queryCustomerByName(String name) {
        return db.rawQuery("select id _id, name from customers where name=?", new String[]{name});
    }

    public Cursor queryGroupByName(String name) {
        return db.rawQuery("select id _id, name from groups where name=?", new String[]{name});
    }

    public int getAccountIdByName(String name) {
        return Integer.parseInt(oneString("select id from account_tree where name=?", new String[]{name}, "0"));
    }

    /** id "" when the name is unknown. */
    public PartyInfo getPartyInfo(String name) {
        Cursor c = db.rawQuery("select id, name, ifnull(gsm,''), ifnull(address,'') from customers where name=?", new String[]{name});
        PartyInfo info = c.moveToFirst() ? new PartyInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3))
                : new PartyInfo("", name, "", "");
        c.close();
        return info;
    }

    /** The cash account named by sys_conf cash_id. */
    public PartyInfo getDefaultCash() {
        String id = oneString("select value_ from sys_conf where name='cash_id'", null, "1");
        Cursor c = db.rawQuery("select id, name, ifnull(gsm,''), ifnull(address,'') from customers where id=?", new String[]{id});
        PartyInfo info = c.moveToFirst() ? new PartyInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3))
                : new PartyInfo("", "", "", "");
        c.close();
        return info;
    }

    /** What the party owes (positive) or is owed (negative) in one currency: its debits less its credits in the ledger. */
    public double partyBalance(String name, String currency) {
        String t = oneString("select ifnull(sum(t.out-t.[in]),0) from " + LEDGER + " t join customers c on c.id=t.cus_id"
                + " join currency y on y.id=t.curr_id where c.name=? and y.name=?", new String[]{name, currency}, "0");
        return Double.parseDouble(t);
    }

    /** One entry: the balance as text. */
    public ArrayList<String> getPartyBalance(String name, String currency) {
        ArrayList<String> list = new ArrayList<>();
        list.add(String.valueOf(partyBalance(name, currency)));
        return list;
    }

    /** Balance for the snackbar: up arrow when the party owes, down arrow when it is owed. */
    public BalanceInfo getBalanceInfo(String name, String currency) {
        double balance = partyBalance(name, currency);
        return new BalanceInfo(balance >= 0 ? R.drawable.up : R.drawable.down,
                formatAmount(String.valueOf(Math.abs(balance))), getCurrencySymbol(currency));
    }

    public String getDebitLabel() { return context.getString(R.string.debit); }
    public String getCreditLabel() { return context.getString(R.string.credit); }

    // ---- items, units, prices ----

    public List<ReportRow3> getItemRows() { return getItemRows(null); }

    /** Search rows: id, name, barcode, price, quantity (the stock in the branch named at this moment, all branches for null or the main page's name, as getBranchStock counts it), stock. */
    public List<ReportRow3> getItemRows(String branch) {
        boolean all = branch == null || branch.equals(context.getString(R.string.main_page));
        List<ReportRow3> list = new ArrayList<>();
        Cursor c = db.rawQuery("select i.id, i.name, ifnull(i.barcode,''), ifnull(i.price,0), ifnull(" + (all ? "i.o_qty" : "case when br.id=(select min(id) from branches) then i.o_qty end")
                + ",0) + ifnull((select sum(" + stockQty("bt", "b", all ? null : "br.id") + ")"
                + " from bill_transactions bt join bills b on b.id=bt.bill_id where bt.item_id=i.id),0), ifnull(t.name,'')"
                + " from items i left join item_type t on t.id=i.item_type_id left join branches br on br.name=? order by i.name", new String[]{String.valueOf(branch)});
        while (c.moveToNext()) {
            list.add(new ReportRow3(c.getString(0), c.getString(1), c.getString(2), formatNumber(c.getString(3)),
                    formatNumber(c.getString(4)), c.getString(5)));
        }
        c.close();
        return list;
    }

    /** Code of the item's base unit ("" when the item or unit is unknown). */
    public String getItemUnit(String name) {
        return oneString("select u.code from items i join units u on u.id=i.unit_id where i.name=?", new String[]{name}, "");
    }

    /** The base unit plus every extra unit in unit_item. */
    public int getUnitCount(String name) {
        return 1 + Integer.parseInt(oneString("select count(*) from unit_item ui join items i on i.id=ui.item_id where i.name=?",
                new String[]{name}, "0"));
    }

    /** Base-unit pieces in one unitCode of the item; the base unit is 1. */
    public double getUnitValue(String name, String unitCode) {
        return Double.parseDouble(oneString("select ui.u_val from unit_item ui join items i on i.id=ui.item_id"
                + " join units u on u.id=ui.unit_id where i.name=? and u.code=?", new String[]{name, unitCode}, "1"));
    }

    /** Units of the item as rows with "unit" (code) and "u_val", the base unit first. */
    public ArrayList<HashMap<String, String>> getItemUnitRows(String name) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        Cursor c = db.rawQuery("select u.code, 1 from items i join units u on u.id=i.unit_id where i.name=?"
                + " union all select u.code, ui.u_val from unit_item ui join items i on i.id=ui.item_id"
                + " join units u on u.id=ui.unit_id where i.name=?", new String[]{name, name});
        while (c.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            row.put("unit", c.getString(0));
            row.put("u_val", c.getString(1));
            list.add(row);
        }
        c.close();
        return list;
    }

    /**
     * type 1: the sales price in item_price for the currency and unit; type 2: the cost of the
     * item's latest purchase, else items.price. A return bill (isBack with a source bill) takes
     * the price of that bill's row. -1 when there is none.
     */
    public double getItemPrice(String name, String currency, int type, boolean isBack, String backBillNo, int trType, String unit) {
        String price = null;
        if (isBack && backBillNo != null && !backBillNo.equals("0") && !backBillNo.equals("")) {
            price = oneString("select t.sls_u_price+t.cost_price from bill_transactions t join items i on i.id=t.item_id"
                    + " where t.bill_id=? and i.name=? limit 1", new String[]{backBillNo, name}, null);
        }
        if (price == null && type == 1) {
            price = oneString("select p.sls_u_price from item_price p join items i on i.id=p.item_id"
                    + " join currency y on y.id=p.curr_id where i.name=? and y.name=?"
                    + " and ifnull(p.unit_id,0)=ifnull((select id from units where code=?),0) order by p.id desc limit 1",
                    new String[]{name, currency, unit == null ? "" : unit}, null);
        }
        if (price == null && type == 2) {
            price = oneString("select t.cost_price from bill_transactions t join bills b on b.id=t.bill_id"
                    + " join items i on i.id=t.item_id where i.name=? and b.tr_type=2 and b.is_back=0"
                    + " order by b.date_ desc, b.id desc limit 1", new String[]{name}, null);
            if (price == null) {
                price = oneString("select price from items where name=? and price>0", new String[]{name}, null);
            }
        }
        return price == null ? -1.0 : Double.parseDouble(price);
    }

    /** Remarks earlier bill rows of the item carried, newest first. */
    public List<String> getItemRemarks(String name) {
        return stringList("select distinct t.remark from bill_transactions t join items i on i.id=t.item_id"
                + " where i.name=? and ifnull(t.remark,'')<>'' order by t.id desc", new String[]{name});
    }

    /** -1 for a return bill (is_back) of the bills alias b, else 1: a return takes its bill's amounts and quantities off. */
    private static String backSign(String b) {
        return "(case when " + b + ".is_back=1 then -1 else 1 end)";
    }

    /**
     * The stock rule as SQL: the base quantity that line t of bill b moves into branch br (an id
     * expression; null for all branches together, where transfers net out). Purchases and the
     * adjustment kinds 2 and 4 (the ones Bill_adj lets through without a stock check) add; sales
     * and the other adjustment kinds take away; a transfer moves from br_id to to_br_id; a return
     * (is_back) reverses its bill.
     */
    public static String stockQty(String t, String b, String br) {
        String here = br == null ? "" : " and " + b + ".br_id=" + br;
        return t + ".qty_pr*" + t + ".u_val*" + backSign(b) + "*(case"
                + " when " + b + ".tr_type=3 then " + (br == null ? "0" : "(case when " + b + ".to_br_id=" + br
                + " then 1 when " + b + ".br_id=" + br + " then -1 else 0 end)")
                + " when " + b + ".tr_type=2" + here + " then 1 when " + b + ".tr_type=1" + here + " then -1"
                + " when " + b + ".tr_type=4" + here + " then (case when " + b + ".adj_id in (2,4) then 1 else -1 end) else 0 end)";
    }

    /**
     * Stock per item and branch (rows item_name, br_name, item_qty): opening quantity at the
     * first branch, then every bill line by the rule of stockQty. Bill billId is left out so its
     * own rows are not counted twice while it is edited. Each item also gets a row for all
     * branches together under the home main page's name, the g_name that bills opened from that
     * page compare against.
     */
    public ArrayList<HashMap<String, String>> getBranchStock(String billId, String no, String branch) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        java.util.LinkedHashMap<String, Double> totals = new java.util.LinkedHashMap<>();
        String sql = "select i.name, br.name, ifnull(case when br.id=(select min(id) from branches) then i.o_qty else 0 end,0)"
                + " + ifnull((select sum(" + stockQty("t", "b", "br.id") + ")"
                + " from bill_transactions t join bills b on b.id=t.bill_id where t.item_id=i.id and b.id<>?),0)"
                + " from items i, branches br order by i.name";
        Cursor c = db.rawQuery(sql, new String[]{billId});
        while (c.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            row.put("item_name", c.getString(0));
            row.put("br_name", c.getString(1));
            row.put("item_qty", String.valueOf(c.getDouble(2)));
            list.add(row);
            Double sum = totals.get(c.getString(0));
            totals.put(c.getString(0), (sum == null ? 0 : sum) + c.getDouble(2));
        }
        c.close();
        for (java.util.Map.Entry<String, Double> total : totals.entrySet()) {
            HashMap<String, String> row = new HashMap<>();
            row.put("item_name", total.getKey());
            row.put("br_name", context.getString(R.string.main_page));
            row.put("item_qty", String.valueOf(total.getValue()));
            list.add(row);
        }
        return list;
    }

    public String findItemByBarcode(String code) {
        return oneString("select name from items where barcode=?", new String[]{code}, "");
    }

    public boolean isBarcodeText(String code) {
        return code != null && code.trim().length() > 0 && !code.trim().contains(" ");
    }

    /** An unknown barcode becomes a new item named after the code (type and unit 1). */
    public void addItemByBarcode(String code, Activity activity, ItemAdapter adapter) {
        execSql("insert into items (name, barcode, item_type_id, unit_id, o_date_) values (?, ?, 1, 1, strftime('%Y-%m-%d','now'))",
                new Object[]{code, code});
        itemAdded = true;
        Toast.makeText(activity, code, Toast.LENGTH_SHORT).show();
    }

    public void startBarcodeScan(Activity activity) {
        new com.google.zxing.integration.android.IntentIntegrator(activity).initiateScan();
    }

    // ---- quantities and numbers ----

    /** Rounds to the two decimals the amounts are shown with. */
    public double roundValue(String value) {
        return Math.round(Double.parseDouble(value.replace(",", "")) * 100.0) / 100.0;
    }

    public String formatQty(String value) { return formatAmount(value); }

    /**
     * With prefOthers_qty_pr a quantity is typed as packs.pieces, the pieces in as many digits as
     * the most pieces a pack leaves (11 of 12 takes two): "2.05" with 12 pieces a pack is 2 packs
     * and 5 pieces, 2 + 5/12 packs, and "2.1" is 2 packs and 10 pieces.
     */
    public double toBaseQty(String qty, double unit) {
        String s = qty.replace(",", "").trim();
        int dot = s.indexOf('.');
        if (dot < 0 || unit <= 1) return Double.parseDouble(s);
        double packs = s.substring(0, dot).length() == 0 ? 0 : Double.parseDouble(s.substring(0, dot));
        String digits = s.substring(dot + 1);
        while (digits.length() < pieceDigits(unit)) digits += "0";
        return packs + Double.parseDouble(digits) / unit;
    }

    /** The reverse of toBaseQty: 2 + 5/12 packs of 12 gives 2.05 (packs before the point, pieces after). */
    public double toUnitQty(String qty, double unit) {
        double q = Double.parseDouble(qty.replace(",", "").trim());
        if (unit <= 1) return q;
        long packs = (long) Math.floor(q);
        long pieces = Math.round((q - packs) * unit);
        if (pieces >= unit) {
            packs += 1;
            pieces = 0;
        }
        return Double.parseDouble(packs + "." + String.format(Locale.ENGLISH, "%0" + pieceDigits(unit) + "d", pieces));
    }

    private int pieceDigits(double unit) {
        return String.valueOf((long) Math.ceil(unit) - 1).length();
    }

    public void moveCursorToEnd(EditText field) {
        field.setSelection(field.getText().length());
    }

    public void setTextSafe(EditText field, String text) {
        field.setText(text == null ? "" : text);
    }

    public void setupPhoneField(Activity activity, EditText field) {
        field.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
    }

    public void setupTextField(Activity activity, EditText field) {
        field.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }

    public void attachSuggestions(Activity activity, AutoCompleteTextView field) {
        field.setThreshold(1);
    }

    // ---- bill numbers and rows ----

    public int nextBillId() {
        return Integer.parseInt(oneString("select ifnull(max(id),0)+1 from bills", null, "1"));
    }

    /** Next number among bills of the type, return flag and branch (bill_no2 is the number shown). */
    public int nextBillNo(int trType, int isBack, String branchId) {
        return Integer.parseInt(oneString("select ifnull(max(cast(bill_no2 as integer)),0)+1 from bills"
                + " where tr_type=? and is_back=? and (?='0' or ?='' or br_id=?)",
                new String[]{String.valueOf(trType), String.valueOf(isBack), String.valueOf(branchId), String.valueOf(branchId),
                        String.valueOf(branchId)}, "1"));
    }

    private static final String TEMP_ROWS = "select t.id _id, i.name item_name, ty.name item_type,"
            + " t.price*t.u_val*t.qty_pr item_total, t.qty_t qty_t, t.price*t.u_val item_price, t.no_ no_, '1' tran_status,"
            + " ifnull(t.remark,'') item_remarks, ifnull(u.code,'') unit_name, t.u_val unit_val, t.qty_pr qty_pr";

    /** The scratch rows of a new bill (items_temp), in the columns Bill_edit.fillItems reads. */
    public Cursor getTempItems() {
        return db.rawQuery(TEMP_ROWS + " from items_temp t left join items i on i.id=t.item_id"
                + " left join item_type ty on ty.id=t.item_type_id left join units u on u.id=t.unit_id order by t.no_", null);
    }

    public Cursor getTempRows() { return getTempItems(); }
    public Cursor getBillRows() { return getTempItems(); }

    /** A saved bill: its rows (copied into items_temp by Bill_edit.readIntent) with the bill header on each. */
    public Cursor getBillItems(String billId) {
        return db.rawQuery(TEMP_ROWS + ", (case when b.bill_type=1 then ?"
                + " else ? end) bill_type,"
                + " b.tr_type tr_type_id, y.name curr_name, br.name br_name, b.is_back is_back, ifnull(b.bill_no,0) bill_no,"
                + " b.bill_type bill_type_id, (case when b.tr_type in (3,4) then br.name else c.name end) tr_name,"
                + " (case when b.tr_type=3 then (select name from branches where id=b.to_br_id) else (select name from adj_type where id=b.adj_id) end) to_tr_name, b.date_ date_, b.bill_no2 bill_no2, k.name cash_name,"
                + " b.remarks remarks, b.amount amount, b.d_amount d_amount, b.param1 param1, b.tran_status bill_status"
                + " from bills b join items_temp t left join items i on i.id=t.item_id"
                + " left join item_type ty on ty.id=t.item_type_id left join units u on u.id=t.unit_id"
                + " left join currency y on y.id=b.curr_id left join branches br on br.id=b.br_id"
                + " left join customers c on c.id=b.cus_id left join customers k on k.id=b.cash_id"
                + " where b.id=? order by t.no_", new String[]{context.getString(R.string.bill_cash), context.getString(R.string.bill_post), billId});
    }

    /** Exchange rates entered for the bill's currency up to the bill date: "curr_name", "price", "f_date". */
    public ArrayList<HashMap<String, String>> getBillCurrencyRates(String billId) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        Cursor c = db.rawQuery("select y.name, p.price, p.f_date from bills b join currency_price p on p.curr_id=b.curr_id"
                + " join currency y on y.id=p.curr_id where b.id=? and p.f_date<=b.date_ order by p.f_date desc", new String[]{billId});
        while (c.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            row.put("curr_name", c.getString(0));
            row.put("price", c.getString(1));
            row.put("f_date", c.getString(2));
            list.add(row);
        }
        c.close();
        return list;
    }

    public int getCurrencyRateCount(String currency, String date) {
        return Integer.parseInt(oneString("select count(*) from currency_price p join currency y on y.id=p.curr_id"
                + " where y.name=? and p.f_date=?", new String[]{currency, date}, "0"));
    }

    // ---- bill dialogs ----

    /**
     * The exchange rates of the bill; closing the list ends the nested wait of
     * Bill_edit.u_currency_btn (its handler throws).
     */
    public void showCurrencyRates(int billId, Activity activity, ArrayList<HashMap<String, String>> rates,
                                  final android.os.Handler handler, String mode) {
        String[] lines = new String[rates.size()];
        for (int i = 0; i < rates.size(); i++) {
            lines[i] = rates.get(i).get("f_date") + "   " + rates.get(i).get("curr_name") + "   " + rates.get(i).get("price");
        }
        new android.app.AlertDialog.Builder(activity)
                .setTitle(R.string.currency)
                .setItems(lines, null)
                .setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(android.content.DialogInterface dialog) {
                        handler.sendMessage(handler.obtainMessage());
                    }
                })
                .show();
    }

    /** Asks for the currency's rate on the date and stores it; priceAdded tells it was stored. */
    public void showCurrencyPriceDialog(final Activity activity, final String currency, final String date, String title) {
        final EditText input = new EditText(activity);
        input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setHint(currency + " " + date);
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(R.string.resourceID_OK, null)
                .setNegativeButton(R.string.resourceID_Cancel, null)
                .create();
        dialog.show();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (input.getText().toString().trim().length() == 0) {
                    input.setError(activity.getString(R.string.not_valid));
                    return;
                }
                execSql("insert into currency_price (curr_id, price, f_date) values ((select id from currency where name=?), ?, ?)",
                        new Object[]{currency, input.getText().toString().replace(",", ""), date});
                priceAdded = true;
                dialog.dismiss();
            }
        });
    }

    /** Earlier bill rows of the item (date, bill number, party, quantity, price), newest first. */
    public void showItemHistory(Activity activity, BillItem item, String date, String groupName, String groupId,
                                String currency, Activity owner) {
        List<String> lines = stringList("select b.date_ || '  #' || ifnull(b.bill_no2,b.id) || '  ' || ifnull(c.name,'')"
                + " || '  ' || t.qty || ' x ' || (t.sls_u_price+t.cost_price) from bill_transactions t join bills b on b.id=t.bill_id"
                + " join items i on i.id=t.item_id left join customers c on c.id=b.cus_id where i.name=?"
                + " order by b.date_ desc, b.id desc limit 50", new String[]{item.getName()});
        new android.app.AlertDialog.Builder(activity)
                .setTitle(item.getName())
                .setItems(lines.toArray(new String[0]), null)
                .setNegativeButton(R.string.resourceID_hide, null)
                .show();
    }

    /** Stock, sales price and cost of the item for the bill being edited. */
    public void showItemMore(Activity activity, String name, String groupName, String currency, double stock,
                             boolean isBack, int backBillNo, int trType, String unit) {
        double sales = getItemPrice(name, currency, 1, isBack, "" + backBillNo, trType, unit);
        double cost = getItemPrice(name, currency, 2, isBack, "" + backBillNo, trType, unit);
        String text = context.getString(R.string.qty) + ": " + formatAmount(String.valueOf(stock)) + "\n"
                + context.getString(R.string.sales_price) + ": " + formatAmount(String.valueOf(sales < 0 ? 0 : sales)) + "\n"
                + context.getString(R.string.o_cost) + ": " + formatAmount(String.valueOf(cost < 0 ? 0 : cost));
        new android.app.AlertDialog.Builder(activity).setTitle(name).setMessage(text)
                .setNegativeButton(R.string.resourceID_hide, null).show();
    }

    // ---- bill exports ----

    private List<String> billLines(ListView list, String billNo, String date, String partyLabel, String party,
                                   String totalLabel, String total, String discLabel, String disc, boolean cash,
                                   String remarks, String currency, String count) {
        List<String> lines = new ArrayList<>();
        lines.add("#" + billNo + "   " + date + "   " + context.getString(cash ? R.string.bill_cash : R.string.bill_post));
        lines.add(partyLabel + ": " + party);
        lines.add("");
        android.widget.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object o = adapter.getItem(i);
            if (o instanceof BillItem) {
                BillItem b = (BillItem) o;
                lines.add(b.getName() + "   " + b.getQty() + " " + (b.getUnitName() == null ? "" : b.getUnitName())
                        + " x " + b.getDiffQty() + " = " + b.getInventoryQty());
            }
        }
        lines.add("");
        lines.add(count + "   " + totalLabel + ": " + total + " " + currency + "   " + discLabel + ": " + disc);
        if (remarks != null && remarks.length() > 0) lines.add(remarks);
        return lines;
    }

    /** Writes the bill as name.pdf (header, one line per row, totals) for Bill_edit.exportBillPage. */
    public void createBillPdf(ListView list, String name, String billNo, String date, String partyLabel, String party,
                              String totalLabel, String total, String discLabel, String disc, boolean cash, int style,
                              String remarks, String currency, String count) {
        List<String> lines = billLines(list, billNo, date, partyLabel, party, totalLabel, total, discLabel, disc, cash,
                remarks, currency, count);
        android.graphics.pdf.PdfDocument doc = new android.graphics.pdf.PdfDocument();
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(10);
        int pageNo = 1, y = 40;
        android.graphics.pdf.PdfDocument.Page page = doc.startPage(new android.graphics.pdf.PdfDocument.PageInfo.Builder(595, 842, pageNo).create());
        page.getCanvas().drawText(name, 30, y, paint);
        y += 20;
        for (String line : lines) {
            if (y > 810) {
                doc.finishPage(page);
                page = doc.startPage(new android.graphics.pdf.PdfDocument.PageInfo.Builder(595, 842, ++pageNo).create());
                y = 40;
            }
            page.getCanvas().drawText(line, 30, y, paint);
            y += 16;
        }
        doc.finishPage(page);
        try {
            java.io.FileOutputStream out = new java.io.FileOutputStream(reportFile(name + ".pdf"));
            doc.writeTo(out);
            out.close();
        } catch (Exception e) {
            android.util.Log.d("pdf_error=", "" + e.getMessage());
        }
        doc.close();
    }

    /** The same content as createBillPdf drawn on a white image, saved as name.jpg. */
    public void createBillImage(ListView list, String name, String billNo, String date, String partyLabel, String party,
                                String totalLabel, String total, String discLabel, String disc, boolean cash, int style,
                                String remarks, String currency, String count) {
        List<String> lines = billLines(list, billNo, date, partyLabel, party, totalLabel, total, discLabel, disc, cash,
                remarks, currency, count);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(600, 60 + 22 * lines.size(),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.drawColor(android.graphics.Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(android.graphics.Color.BLACK);
        paint.setTextSize(16);
        int y = 30;
        canvas.drawText(name, 20, y, paint);
        y += 26;
        for (String line : lines) {
            canvas.drawText(line, 20, y, paint);
            y += 22;
        }
        try {
            java.io.FileOutputStream out = new java.io.FileOutputStream(reportFile(name + ".jpg"));
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            android.util.Log.d("image_error=", "" + e.getMessage());
        }
    }

    public void openDocument(String fileName) { openPdf(fileName); }

    public void shareImage(String fileName) {
        java.io.File f = reportFile(fileName);
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, fileUri(f, intent));
            Intent chooser = Intent.createChooser(intent, f.getName());
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            Toast.makeText(context, f.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    /** Opens the Bluetooth (or, without prefThermalBluetooth, the USB) printer screen for the bill. */
    public void printBill(Activity activity, String billId) {
        Class<?> printer = getBoolean("prefThermalBluetooth", true) ? info.zalmenia.inventory.printBT.MainActivity.class
                : info.zalmenia.inventory.printBT.MainActivity2.class;
        Intent intent = new Intent(activity, printer);
        intent.putExtra("TR_ID", billId);
        if (!printIds.contains(billId)) {
            printIds.clear();
            printIds.add(billId);
        }
        activity.startActivity(intent);
    }

    // ---- attachments ----

    /** A file in attachDir for the camera to write; its path is kept in cameraFilePath (cameraImagePath). */
    public android.net.Uri createCameraUri(Activity activity, Intent intent) {
        java.io.File dir = new java.io.File(attachDir);
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        cameraFilePath = cameraImagePath = file.getAbsolutePath();
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return fileUri(file, intent);
    }

    /** Decodes the image at path scaled down by a power of two to about width x height. */
    public static android.graphics.Bitmap decodeScaledBitmap(String path, int width, int height) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return android.graphics.BitmapFactory.decodeFile(path, options);
    }

    // ==== Bills2 / Bills2_ (bill lists) ====

    /**
     * Bills of one type: _id, f1 date, f2 cash/post, f3 amount, f4 return flag, f5 party,
     * f6 remarks, f7 branch, f8 status, f9 currency, f10 bill number, f11 type, f12 number text,
     * f13 net amount. branchId "%" takes every branch; "%" dates mean no limit.
     */
    public Cursor getTransactions(String branchId, int trType, int status, String from, String to, String name,
                                  int limit, int offset, String sort) {
        String f = from == null || from.length() == 0 ? "%" : from;
        String t = to == null || to.length() == 0 ? "%" : to;
        return db.rawQuery("select b.id _id, b.date_ f1, (case when b.bill_type=1 then ? else ? end) f2, b.amount f3,"
                + " b.is_back f4, ifnull(c.name,'') f5, ifnull(b.remarks,'') f6, ifnull(br.name,'') f7, b.tran_status f8,"
                + " ifnull(y.name,'') f9, ifnull(cast(b.bill_no2 as integer), b.id) f10, b.tr_type f11, ifnull(b.bill_no2,'') f12,"
                + " b.amount-ifnull(b.d_amount,0) f13"
                + " from bills b left join customers c on c.id=b.cus_id left join branches br on br.id=b.br_id"
                + " left join currency y on y.id=b.curr_id"
                + " where b.tr_type=? and ifnull(b.br_id,'') like ? and ifnull(c.name,'') like ?"
                + " and (?='%' or b.date_>=?) and (?='%' or b.date_<=?) order by b.date_ desc, b.id desc",
                new String[]{context.getString(R.string.bill_cash), context.getString(R.string.bill_post), String.valueOf(trType),
                        branchId == null ? "%" : branchId, name == null || name.length() == 0 ? "%" : name, f, f, t, t});
    }

    public Cursor queryTransactions(String branchId, int trType, int status, String from, String to, String name,
                                    int limit, int offset, String sort) {
        return getTransactions(branchId, trType, status, from, to, name, limit, offset, sort);
    }

    /** Offers (TR_TYPE 8) are kept in bills2, in the same columns as getTransactions. */
    public Cursor querySpecialTransactions(String branchId, int trType, int status, String from, String to, String name,
                                           int limit, int offset, String sort) {
        String f = from == null || from.length() == 0 ? "%" : from;
        String t = to == null || to.length() == 0 ? "%" : to;
        return db.rawQuery("select b.id _id, b.date_ f1, (case when b.bill_type=1 then ? else ? end) f2, b.amount f3,"
                + " 0 f4, ifnull(c.name,'') f5, ifnull(b.remarks,'') f6, ifnull(br.name,'') f7, b.tran_status f8,"
                + " ifnull(y.name,'') f9, ifnull(cast(b.bill_no2 as integer), b.id) f10, b.tr_type f11, ifnull(b.bill_no2,'') f12,"
                + " b.amount-ifnull(b.d_amount,0) f13"
                + " from bills2 b left join customers c on c.id=b.cus_id left join branches br on br.id=b.br_id"
                + " left join currency y on y.id=b.curr_id"
                + " where b.tr_type=? and ifnull(b.br_id,'') like ? and ifnull(c.name,'') like ?"
                + " and (?='%' or b.date_>=?) and (?='%' or b.date_<=?) order by b.date_ desc, b.id desc",
                new String[]{context.getString(R.string.bill_cash), context.getString(R.string.bill_post), String.valueOf(trType),
                        branchId == null ? "%" : branchId, name == null || name.length() == 0 ? "%" : name, f, f, t, t});
    }

    /** Every sales and purchase bill, in the getTransactions columns. */
    public Cursor getBillsCursor() {
        return db.rawQuery("select b.id _id, b.date_ f1, '' f2, b.amount f3, b.is_back f4, ifnull(c.name,'') f5,"
                + " ifnull(b.remarks,'') f6, ifnull(br.name,'') f7, b.tran_status f8, ifnull(y.name,'') f9,"
                + " ifnull(cast(b.bill_no2 as integer), b.id) f10, b.tr_type f11, ifnull(b.bill_no2,'') f12,"
                + " b.amount-ifnull(b.d_amount,0) f13 from bills b left join customers c on c.id=b.cus_id"
                + " left join branches br on br.id=b.br_id left join currency y on y.id=b.curr_id"
                + " where b.tr_type in (1,2) order by b.date_ desc, b.id desc", null);
    }

    /** "1" for a return bill, else "0" (the is_back extra of Bill_edit). */
    public String isBackBill(String billId) {
        return oneString("select is_back from bills where id=?", new String[]{billId}, "0");
    }

    public String getBackFlag(String billId) { return isBackBill(billId); }

    /** A sortable header gets the arrow of the current direction (1 ascending). */
    public void setSortHeader(Activity activity, TextView header, int ascending) {
        header.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascending == 1 ? R.drawable.up : R.drawable.down, 0);
    }

    /** Deletes the bill with its rows; the list reloads on its own. */
    public void deleteBill(String billId, Activity activity, int mode) {
        executeSqlPair("delete from bill_transactions where bill_id=?", new Object[]{billId},
                "delete from bills where id=?", new Object[]{billId});
    }

    /**
     * After a reload, a search still typed is applied again and the footer shows what stays
     * visible; with no search the footer shows the total.
     */
    public void refreshSearch(final Activity activity, SearchView searchView, final ItemListAdapter2 adapter,
                              final TextView footer, double total, int mode) {
        String query = searchView == null ? "" : searchView.getQuery().toString();
        Response2 = query;
        if (query.length() == 0) {
            adapter.notifyDataSetChanged();
            footer.setText(formatAmount(String.valueOf(total)));
            return;
        }
        adapter.getFilter().filter(query, new android.widget.Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                double sum = 0;
                for (ReportRow3 row : adapter.displayedItems) {
                    sum += Double.parseDouble(row.getNetAmount().replace(",", ""));
                }
                footer.setText(formatAmount(String.valueOf(sum)));
            }
        });
    }

    // ==== DataLoader2 (background list loads of several report screens) ====

    /** Sets every item's price to its average purchase cost (purchases, returns left out). */
    public void recalculateItemsCost() {
        db.execSQL("update items set price=ifnull((select sum(t.qty_pr*t.u_val*t.cost_price)/sum(t.qty_pr*t.u_val) from bill_transactions t"
                + " join bills b on b.id=t.bill_id where t.item_id=items.id and b.tr_type=2 and b.is_back=0 and t.qty_pr>0), price)");
    }

    /**
     * Item cost per branch (branchId "%" for all): _id item, f1 name, f2 stock, f3 average cost,
     * f4 stock value, f5 bought, f6 sold, f7 sales amount, f8 sales profit, f10 unit.
     */
    public Cursor queryItemsCost(String branchId, String from, String to) {
        String br = branchId == null ? "%" : branchId;
        // ?1 the branch, ?2 and ?3 the dates ("%" = all, open)
        String itemLines = " from bill_transactions x join bills b on b.id=x.bill_id where x.item_id=i.id and ifnull(b.br_id,'') like ?1"
                + " and (?2='%' or b.date_>=?2) and (?3='%' or b.date_<=?3)";
        // bought and sold in pieces, a return bill taking its line off
        String back = backSign("b");
        // stock by the rule of stockQty (all branches: transfers net out), the opening quantity in the first branch before any from-date
        String stock = "(case when ?2='%' and (?1='%' or ?1=(select cast(min(id) as text) from branches)) then ifnull(i.o_qty,0) else 0 end"
                + "+ifnull((select sum(" + stockQty("x", "b", "%".equals(br) ? null : "?1") + ") from bill_transactions x join bills b on b.id=x.bill_id"
                + " where x.item_id=i.id and (?2='%' or b.date_>=?2) and (?3='%' or b.date_<=?3)),0))";
        return db.rawQuery("select i.id _id, i.name f1, " + stock + " f2, ifnull(i.price,0) f3, " + stock + "*ifnull(i.price,0) f4,"
                + " ifnull((select sum(x.qty_pr*x.u_val*" + back + ")" + itemLines + " and b.tr_type=2),0) f5,"
                + " ifnull((select sum(x.qty_pr*x.u_val*" + back + ")" + itemLines + " and b.tr_type=1),0) f6,"
                + " ifnull((select sum(x.qty*x.u_val*x.sls_u_price*" + back + ")" + itemLines + " and b.tr_type=1),0) f7,"
                + " ifnull((select sum(x.qty*x.u_val*x.sls_u_price*" + back + ")-sum(x.qty*x.u_val*" + back + ")*ifnull(i.price,0)" + itemLines + " and b.tr_type=1),0) f8,"
                + " (select code from units where id=i.unit_id) f10 from items i order by i.name",
                new String[]{br, from == null ? "%" : from, to == null ? "%" : to});
    }

    /**
     * Movements of one item in one branch ("%" for all): _id bill, f1 type, f2 date, f3 party,
     * f4 in, f5 out, f6 in-out, f7 bill number, f8 amount, f9 cost, f10 u_val, f11 qty, f12 branch,
     * f13 remark.
     */
    public Cursor queryStockDetails(String itemName, String branchName, String from, String to) {
        String f = from == null ? "%" : from, t = to == null ? "%" : to, q = stockQty("x", "b", "br.id");
        // in and out by the rule of getBranchStock, in each branch a line moves; the opening
        // quantity is a first row (bill 0, type 0) of the first branch when no from-date is set
        return db.rawQuery("select b.id _id, b.tr_type f1, b.date_ f2, ifnull(c.name,'') f3,"
                + " max(" + q + ",0) f4, max(-(" + q + "),0) f5,"
                + " " + q + " f6, ifnull(b.bill_no2,b.id) f7, x.qty_pr*x.u_val*(x.sls_u_price+x.cost_price) f8, x.cost_price f9,"
                + " x.u_val f10, x.qty f11, br.name f12, ifnull(x.remark,'') f13"
                + " from bill_transactions x join bills b on b.id=x.bill_id join items i on i.id=x.item_id"
                + " left join customers c on c.id=b.cus_id join branches br on br.id in (b.br_id, b.to_br_id)"
                + " where i.name like ? and br.name like ? and (?='%' or b.date_>=?) and (?='%' or b.date_<=?)"
                + " union all select 0, 0, ifnull(i.o_date, ifnull(i.o_date_,'')), '', i.o_qty, 0, i.o_qty, 0, 0, ifnull(i.o_cost,0), 1, i.o_qty, br.name, ''"
                + " from items i join branches br on br.id=(select min(id) from branches)"
                + " where i.name like ? and br.name like ? and ?='%' and ifnull(i.o_qty,0)<>0 order by f2, _id",
                new String[]{itemName, branchName == null ? "%" : branchName, f, f, t, t, itemName, branchName == null ? "%" : branchName, f});
    }

    /** Bill rows of one type (kind 1 sales, 2 purchases) for item and branch names: _id, f1 item, f3 qty, f5 date, f6 party, f7 branch, f8 bill number. */
    public Cursor queryStockMovements(int kind, int status, String itemName, String branchName, String a, String b2, String c2) {
        return db.rawQuery("select b.id _id, i.name f1, x.qty_pr f3, b.date_ f5, ifnull(c.name,'') f6, ifnull(br.name,'') f7,"
                + " ifnull(b.bill_no2,b.id) f8 from bill_transactions x join bills b on b.id=x.bill_id join items i on i.id=x.item_id"
                + " left join customers c on c.id=b.cus_id left join branches br on br.id=b.br_id"
                + " where b.tr_type=? and i.name like ? and ifnull(br.name,'') like ? order by b.date_ desc, b.id desc",
                new String[]{String.valueOf(kind), itemName == null ? "%" : itemName, branchName == null ? "%" : branchName});
    }

    /** Movements of one party ("%" for all) and currency in the ledger: _id, f1 date, f2 in, f3 out, f4 remarks, f5 currency. */
    public Cursor queryEntries(String partyId, String currency) {
        return db.rawQuery("select t.id _id, t.date_ f1, ifnull(t.[in],0) f2, ifnull(t.out,0) f3, ifnull(t.remarks,'') f4, y.name f5"
                + " from " + LEDGER + " t left join currency y on y.id=t.curr_id where ifnull(t.cus_id,'') like ? and ifnull(y.name,'') like ?"
                + " order by t.date_ desc, t.id desc", new String[]{partyId == null ? "%" : partyId, currency == null ? "%" : currency});
    }

    /** Payment documents (p_ fields of transactions) with their cash account: _id, p_ref_no, p_date, p_amount, p_remarks, doc_type, cash_name, curr_name. */
    public Cursor queryCashPayments(String from, String to, int limit, int offset, String sort) {
        String f = from == null ? "%" : from, t = to == null ? "%" : to;
        return db.rawQuery("select t.id _id, ifnull(t.p_ref_no,'') p_ref_no, t.p_date p_date, ifnull(t.p_amount,0) p_amount,"
                + " ifnull(t.p_remarks,'') p_remarks, (case when ifnull(t.[in],0)>0 then ? else ? end) doc_type,"
                + " ifnull(c.name,'') cash_name, ifnull(y.name,'') curr_name from transactions t"
                + " left join customers c on c.id=t.t_cus_id left join currency y on y.id=t.p_curr_id"
                + " where t.p_date is not null and (?='%' or " + sqlDate("t.p_date") + ">=?) and (?='%' or " + sqlDate("t.p_date") + "<=?)"
                + " order by " + sqlDate("t.p_date") + " desc, t.id desc",
                new String[]{context.getString(R.string.debit), context.getString(R.string.credit), f, toSqlDate(f), t, toSqlDate(t)});
    }

    public Cursor queryPaymentAmounts(String from, String to, int limit, int offset, String sort) {
        return queryCashPayments(from, to, limit, offset, sort);
    }

    // ==== Bill_move (branch transfer); several names are the Bill_edit members under the names Bill_move uses ====

    /** Set when handleUnknownBarcode stored a new item. */
    public static boolean barcodeResolved = false;
    /** False after a transfer was submitted from an editing screen (Bill_move.exitScreen). */
    public static boolean pendingRefresh = true;

    public Cursor findBranch(String name, int type) {
        return db.rawQuery("select id _id, name from branches where name=?", new String[]{name});
    }

    /** Stores a branch named in a transfer (Bill_move.clearTempItems, after Yes to adding it). */
    public void saveEntity(String name, int type) {
        execSql("insert into branches (name) select ? where not exists (select 1 from branches where name=?)",
                new Object[]{name.trim(), name.trim()});
    }

    /** Branch names for the from/to fields. */
    public List<String> getBranchNames(String fromName, String toName) {
        return stringList("select name from branches order by id", null);
    }

    public int getNextBillId() { return nextBillId(); }
    public int getNextBillNo(int trType, int isBack, String branchId) { return nextBillNo(trType, isBack, branchId); }
    public int insertBill(String sql1, String sql2) { return executeSqlPair(sql1, sql2); }
    public int updateBill(String sql1, String sql2, String sql3) { return executeSqlTriple(sql1, sql2, sql3); }
    public void setEditText(EditText field, String text) { setTextSafe(field, text); }
    public Cursor getTempItemList() { return getTempItems(); }
    public Cursor getItemsCursor() { return getTempItems(); }
    public List<ReportRow3> getItemList() { return getItemRows(); }
    public String getItemByBarcode(String code) { return findItemByBarcode(code); }
    public boolean isBarcode(String code) { return isBarcodeText(code); }
    public String formatPrice(String value) { return formatNumber(value); }
    public double toPrimaryQty(String qty, double unit) { return toBaseQty(qty, unit); }
    public double fromPrimaryQty(String qty, double unit) { return toUnitQty(qty, unit); }
    public void setupRemarks(Activity activity, AutoCompleteTextView field) { attachSuggestions(activity, field); }

    /** Stock rows (item_name, br_name, item_qty) without bill billId; see getBranchStock. */
    public ArrayList<HashMap<String, String>> getItemBalances(String billId, String no, String branch) {
        return getBranchStock(billId, no, branch);
    }

    /** Like addItemByBarcode, reporting through barcodeResolved. */
    public void handleUnknownBarcode(String code, Activity activity, ItemAdapter adapter) {
        addItemByBarcode(code, activity, adapter);
        barcodeResolved = itemAdded;
    }

    /** Unit codes of the item (Bill_move's unit picker). */
    public List<String> searchItemNames(String itemName) {
        List<String> list = new ArrayList<>();
        for (HashMap<String, String> row : getItemUnitRows(itemName)) list.add(row.get("unit"));
        return list;
    }

    public void showItemDetails(Activity activity, String name, String groupName, String currency, double stock,
                                boolean isBack, int backBillNo, int trType, String unit) {
        showItemMore(activity, name, groupName, getDefaultCurrency("0"), stock, isBack, backBillNo, trType, unit);
    }

    /** Writes the transfer as name.pdf: header lines, one line per row, the quantity total. */
    public void createReport(ListView list, String name, String billId, String date, String fromLabel, String from,
                             String billNo, String to, String totalLabel, String total, int style, int trType) {
        createBillPdf(list, name, billNo.length() == 0 ? billId : billNo, date, fromLabel, from + " -> " + to,
                totalLabel, total, "", "", false, style, "", "", "");
    }

    public void printReport(String fileName) { openPdf(fileName); }
    public void shareReport(String fileName) { sharePdf(fileName); }

    // ==== Bill_adj (stock adjustment); mostly the Bill_edit/Bill_move members under Bill_adj's names ====

    /** type 3: a branch of that name; otherwise an adjustment type (adj_type). */
    public Cursor findByName(String name, int type) {
        return db.rawQuery(type == 3 ? "select id _id, name from branches where name=?"
                : "select id _id, name from adj_type where name=?", new String[]{name});
    }

    public Cursor findItemType(String name) {
        return db.rawQuery("select id _id, name from item_type where name=?", new String[]{name});
    }

    public String getAdjTypeId(String name) {
        return oneString("select id from adj_type where name=?", new String[]{name}, "0");
    }

    public List<String> getAdjTypeNames() { return stringList("select name from adj_type order by id", null); }

    /** Name of item type id ("0" gives the first). */
    public String getGroupName(String id) { return getItemGroupName(id); }

    /** Lists that show bills reload when they come back (DatabaseHelper.reloadBills). */
    public void onDataChanged() { reloadBills = true; }

    /** Id of the newest bill, as text. */
    public String getCurrentBillId() { return oneString("select ifnull(max(id),0) from bills", null, "0"); }

    /** Opens the editor of the bill's type for bill id. */
    public void openBill(String billId, int trType) {
        Class<?> screen = trType == 3 ? info.zalmenia.inventory.activity.Bill_move.class
                : trType == 4 ? info.zalmenia.inventory.activity.Bill_adj.class : info.zalmenia.inventory.activity.Bill_edit.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra("TR_ID", billId);
        intent.putExtra("TR_TYPE", String.valueOf(trType));
        intent.putExtra("tran_status", oneString("select tran_status from bills where id=?", new String[]{billId}, "1"));
        intent.putExtra("is_back", isBackBill(billId));
        intent.putExtra("b_bill_id", oneString("select ifnull(bill_no,0) from bills where id=?", new String[]{billId}, "0"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Cost of the item in the default currency and base unit (adjustments are valued at cost). */
    public double getItemPrice(String name) {
        return getItemPrice(name, getDefaultCurrency("0"), 2, false, "0", 4, getItemUnit(name));
    }

    public double getItemValue(String name, String currency, int type, boolean isBack, String backBillNo, int trType, String unit) {
        return getItemPrice(name, currency, type, isBack, backBillNo, trType, unit);
    }

    public ArrayList<HashMap<String, String>> getItemQtyRows(String billId, String no, String branch) {
        return getBranchStock(billId, no, branch);
    }

    public void setFieldText(EditText field, String text) { setTextSafe(field, text); }
    public String getUnitName(String name) { return getItemUnit(name); }
    public void addUnknownBarcode(String code, Activity activity, ItemAdapter adapter) { addItemByBarcode(code, activity, adapter); }
    public boolean isItemCode(String code) { return isBarcodeText(code); }
    public void scanBarcode(Activity activity) { startBarcodeScan(activity); }
    public Cursor getTempItemRows() { return getTempItems(); }
    public void formatField(EditText field) { moveCursorToEnd(field); }

    public void showItemMoves(Activity activity, String name, String groupName, String currency, double stock,
                              boolean isBack, int backBillNo, int trType, String unit) {
        showItemMore(activity, name, groupName, currency, stock, isBack, backBillNo, trType, unit);
    }

    public void exportBillReport(ListView list, String name, String billId, String date, String fromLabel, String from,
                                 String billNo, String to, String totalLabel, String total, int style, int trType) {
        createReport(list, name, billId, date, fromLabel, from, billNo, to, totalLabel, total, style, trType);
    }

    // ==== Bills2_ ====

    /** Number of branches (one branch hides the branch column). */
    public int getHeaderLevel() { return getAccessLevel(); }

    /** Number of currencies used by bills of the type (one hides the currency column). */
    public int getItemLevel(int trType) { return getCurrencyCount(trType); }

    // ---- name lookups of the party dialogs (count 0 = unknown) ----

    public Cursor findAccount(String name) {
        return db.rawQuery("select id _id, name from account_tree where name=?", new String[]{name});
    }

    public Cursor getAccountByName(String name) { return findAccount(name); }
    public Cursor findGroup(String name) { return queryGroupByName(name); }
    public Cursor getGroupByName(String name) { return queryGroupByName(name); }
    public Cursor findCustomer(String name) { return queryCustomerByName(name); }
    public Cursor getCustomerByName(String name) { return queryCustomerByName(name); }

    // ---- customer messages (SaveCustomerClickListener) ----

    /** Opens the dialer with the number. */
    public void callNumber(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Summary text: the title, the total line, then the rows. */
    public String buildMessage(String total, String title, String rows) {
        return title + "\n" + total + "\n" + rows;
    }

    /** Detailed text: the title, the selected entry, then every row. */
    public String buildDetailedMessage(String selection, String title, String rows) {
        return title + "\n" + selection + "\n" + rows;
    }

    /** Shares the text through the apps that accept plain text (the number is kept in the extra). */
    public void shareText(String phone, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra("jid", phone);
        Intent chooser = Intent.createChooser(intent, phone);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    // ---- fixup: customers of a group (CustomerLedgerFragment and its loader) ----

    /** Customers listed by the last CustomerLedgerFragment load. */
    public static List<CustomerRecord> accounts = new ArrayList<>();

    /** Customers of a group: _id, f1 name, f2 phone, f3 address, f4 balance (in - out) in the currency ("" or null = all). */
    public Cursor getGroupCustomers(String groupId, String currency) {
        String curr = currency == null || currency.isEmpty() ? "%" : currency;
        return db.rawQuery("select c.id as _id, c.name as f1, ifnull(c.gsm,'') as f2, ifnull(c.address,'') as f3,"
                + " ifnull((select sum(t.[in]-t.out) from " + LEDGER + " t left join currency y on y.id=t.curr_id"
                + " where t.cus_id=c.id and ifnull(y.name,'') like ?),0) as f4"
                + " from customers c where c.g_id=? order by c.name", new String[]{curr, groupId});
    }

    public Cursor getCustomerBills(String customerId) { return queryCustomerBills(customerId); }

    /** The customer's group name. */
    public String getCustomerGroup(String customerId) { return getCustomerTypeName(customerId); }

    public String getCustomerType(String customerId) {
        Cursor c = db.rawQuery("select ifnull(cus_type_id,0) from customers where id=?", new String[]{customerId});
        String type = c.moveToFirst() ? c.getString(0) : "0";
        c.close();
        return type;
    }

    /** Moves a customer to the group of that name. */
    public void setCustomerGroup(String customerId, String groupName) {
        execSql("update customers set g_id=(select id from groups where name=?) where id=? and id>0",
                new Object[]{groupName, customerId});
    }

    /**
     * New (id "0") or edited customer: name, phone and group (dialog_customer2). OK saves when the
     * name is given and the group exists; the handler is told when the dialog closes either way,
     * which ends the caller's nested wait.
     */
    public void showCustomerDialog(final Activity activity, final String id, String name, String phone, String group,
                                   final String address, final String type, final android.os.Handler handler, ListView list) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_customer2, null);
        final EditText nameInput = (EditText) view.findViewById(R.id.cus_name);
        final EditText phoneInput = (EditText) view.findViewById(R.id.cus_phone);
        final AutoCompleteTextView groupInput = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
        nameInput.setText(name);
        phoneInput.setText(phone);
        groupInput.setText(group);
        groupInput.setAdapter(new android.widget.ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, getGroupNames()));
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.resourceID_OK, null)
                .setNegativeButton(R.string.resourceID_Cancel, null)
                .create();
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                handler.sendMessage(handler.obtainMessage());
            }
        });
        dialog.show();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = nameInput.getText().toString().trim();
                String groupName = groupInput.getText().toString().trim();
                if (newName.isEmpty()) {
                    nameInput.setError(activity.getString(R.string.not_exists));
                    return;
                }
                if (countGroup(groupName) == 0) {
                    groupInput.setError(activity.getString(R.string.not_exists));
                    return;
                }
                try {
                    if ("0".equals(id)) {
                        execSql("insert into customers (name, gsm, address, g_id, cus_type_id) values (?, ?, ?, (select id from groups where name=?), ?)",
                                new Object[]{newName, phoneInput.getText().toString(), address, groupName, type == null || type.isEmpty() ? "0" : type});
                    } else {
                        execSql("update customers set name=?, gsm=?, address=?, g_id=(select id from groups where name=?) where id=?",
                                new Object[]{newName, phoneInput.getText().toString(), address, groupName, id});
                    }
                    dialog.dismiss();
                } catch (android.database.SQLException e) {
                    nameInput.setError(e.getMessage());
                }
            }
        });
    }

    // ---- fixup: prompts answered through DatabaseHelper (dialog listeners of the helper) ----

    /** OK of a helper prompt (AlertDialogConfirmListener): the prompt is closed and answered yes. */
    public boolean promptConfirmed = false;

    public void onDialogConfirmed() {
        dialogShowing = false;
        promptConfirmed = true;
    }

    /** Customer names offered by the name fields; reload re-reads them. */
    public List<String> suggestionNames = new ArrayList<>();

    public void reload(Context ctx) {
        trNameField = ctx;
        suggestionNames = namesOf("select name from customers order by name", null);
    }

    /** Puts the reloaded names in the adapter, binds it to both fields and opens the first one's list. */
    public void setupAutoComplete(Context ctx, android.widget.ArrayAdapter adapter, AutoCompleteTextView view, AutoCompleteTextView view2) {
        adapter.clear();
        adapter.addAll(suggestionNames);
        adapter.notifyDataSetChanged();
        view.setAdapter(adapter);
        view2.setAdapter(adapter);
        styleInput(ctx, view);
        styleInput(ctx, view2);
        view.showDropDown();
    }

    /** Adds a group by name (ConfirmClickListener2); an empty name throws, so the prompt stays (an existing one is ignored by the schema). */
    public void submit(String name, Context ctx) {
        if (name == null || name.trim().isEmpty()) throw new IllegalArgumentException("empty name");
        execSql("insert into groups (name) values (?)", new Object[]{name.trim()});
        groupsChanged = true;
        Toast.makeText(ctx, name.trim(), Toast.LENGTH_SHORT).show();
    }

    /** Id of the group being renamed (GroupNameSaveListener); null when no rename is open. */
    public static String current = null;
    public String enteredText = "";

    /** Renames the group `current` to the entered text. */
    public static void applyEnteredText(DatabaseHelper helper, Context ctx) {
        if (current == null || helper.enteredText.trim().isEmpty()) return;
        helper.execSql("update groups set name=? where id=?", new Object[]{helper.enteredText.trim(), current});
        helper.groupsChanged = true;
        current = null;
    }

    /**
     * Adds value to column of table (SqlInsertClickListener) unless a row with that value (and,
     * when given, matching the condition) is there; a failing statement throws to the caller.
     */
    public void insertValue(Context ctx, String table, String value, String column, String condition) {
        String where = column + "=?" + (condition == null || condition.trim().isEmpty() ? "" : " and (" + condition + ")");
        execSql("insert into " + table + " (" + column + ") select ? where not exists (select 1 from " + table + " where " + where + ")",
                new Object[]{value, value});
        dataChanged = true;
    }

    // ---- fixup: name search (SearchClickListener2) ----

    /** The screen the search result list is built in; set by reload and showResults. */
    public Context trNameField;

    /** Customers whose name contains the text: "id" and "name" per row. */
    public List<HashMap<String, String>> getSearchData(String query) {
        List<HashMap<String, String>> rows = new ArrayList<>();
        Cursor c = db.rawQuery("select id, name from customers where name like ? order by name",
                new String[]{"%" + (query == null ? "" : query) + "%"});
        while (c.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            row.put("id", c.getString(0));
            row.put("name", c.getString(1));
            rows.add(row);
        }
        c.close();
        return rows;
    }

    /** Shows the found rows (title: type and query), their count in totalView; a pick fills searchField. */
    public void showResults(Context ctx, final android.widget.SimpleAdapter adapter, TextView totalView, final EditText searchField,
                            String query, String type) {
        trNameField = ctx;
        totalView.setText(String.valueOf(adapter.getCount()));
        ListView list = new ListView(ctx);
        list.setAdapter(adapter);
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(ctx)
                .setTitle((type == null ? "" : type + ": ") + query)
                .setView(list)
                .setNegativeButton(R.string.resourceID_Cancel, null)
                .create();
        list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                @SuppressWarnings("unchecked")
                java.util.Map<String, String> row = (java.util.Map<String, String>) adapter.getItem(position);
                searchField.setText(row.get("name"));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // ---- fixup: item save prompt (SaveButtonListener) ----

    /** Prefix every item code gets (setting prefBarcodePrefix); read once while empty. */
    public static String codePrefix = "";
    public String prefixKey = "prefBarcodePrefix";

    public String readSetting(String key) { return getString(key, ""); }

    /** The code with everything but letters and digits removed. */
    public String cleanCode(String code) { return code.replaceAll("[^A-Za-z0-9]", ""); }

    /** Item the prompt edits ("0" = a new one) and its mode (0 insert, 1 update). */
    public static String saveTarget = "0";
    public static int saveMode = 0;

    /** Saves the prompt's item: name, code, price, opening quantity, remarks; typeId 0 keeps the first type. */
    public static void saveItem(DatabaseHelper helper, Context ctx, String itemId, int mode, String name, String code,
                                String price, String openingQty, String remarks, int typeId) {
        try {
            if (mode == 0 || "0".equals(itemId)) {
                helper.execSql("insert into items (name, barcode, price, o_qty, remarks, item_type_id, unit_id, o_date_)"
                                + " values (?, ?, ?, ?, ?, ?, ifnull((select min(id) from units),1), strftime('%Y-%m-%d','now'))",
                        new Object[]{name.trim(), code, price, openingQty.isEmpty() ? "0" : openingQty, remarks,
                                typeId > 0 ? String.valueOf(typeId) : "1"});
            } else {
                helper.execSql("update items set name=?, barcode=?, price=?, o_qty=?, remarks=? where id=?",
                        new Object[]{name.trim(), code, price, openingQty.isEmpty() ? "0" : openingQty, remarks, itemId});
            }
            helper.dataChanged = true;
        } catch (android.database.SQLException e) {
            Toast.makeText(ctx, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // ---- fixup: attachments and messages ----

    /** Folder of attached pictures (customers, bills). */
    public static String imageDir = attachDir;

    /** Sends a text message; a refused or failed send shows the error. */
    public void sendSms(String phone, String message) {
        try {
            android.telephony.SmsManager sms = android.telephony.SmsManager.getDefault();
            sms.sendMultipartTextMessage(phone, null, sms.divideMessage(message), null, null);
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /** Opens an attached picture (path under imageDir). */
    public void showAttachment(String path) { openImage(path); }

    /** Removes an attached file. */
    public void deleteFile(String path) { new java.io.File(path).delete(); }

    /** Opens the messaging app on a new message to the number. */
    public void notifyCustomer(String phone) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, phone, Toast.LENGTH_LONG).show();
        }
    }

    // ---- home screen ----

    public static String deviceId = "";
    public static String deviceKey = "";
    public static boolean loginEnabled = false;
    public static String loginPassword = "";
    public static String loginState = "0";
    public static boolean topicSubscribed = false;
    public static String billId = "0";
    public static String backupFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/INV_APP/";
    public static ArrayList<ReportRow3> customerRecords = new ArrayList<>();
    public static ArrayList<ReportRow3> rooms = new ArrayList<>();

    /** Page "0" (the main page) and one page per branch, each with the default currency. */
    public Cursor getCurrencyGroups() {
        return db.rawQuery("select 0 _id, ? g_name, (select name from currency order by id limit 1) curr_name"
                + " union all select id, name, (select name from currency order by id limit 1) from branches order by 1",
                new String[]{context.getString(R.string.main_page)});
    }

    /** The menu rows of one category of the home page's list; "0" gives the categories. */
    public Cursor getItemsByGroup(String gId) {
        return db.rawQuery("select id _id, name from categ where p_id = ? and enable = 1 order by fav desc, id",
                new String[]{gId});
    }

    public Cursor getCustomerRecords() {
        return db.rawQuery("select c.id _id, c.name f1, c.gsm f2, c.address f3, c.g_id f4, g.name f5"
                + " from customers c left join groups g on g.id = c.g_id order by c.name", null);
    }

    public Cursor getGroupCursor() {
        return db.rawQuery("select id _id, name g_name, id cus_type from groups order by id", null);
    }

    public Cursor getGroups() { return getGroupCursor(); }

    /** Customer groups with the currency each group's balances are kept in. */
    public void prepareGroupDetails() {
        execSql("delete from currency_price_temp");
        execSql("insert into currency_price_temp (curr_id, price) select id, p_curr_price from currency");
    }

    public Cursor getGroupDetails(boolean withEmpty) {
        return db.rawQuery("select g.id _id, g.name g_name, c.name curr_name, g.id cus_type from groups g, currency c"
                + " where c.id in (select curr_id from currency_price_temp) order by g.id, c.id", null);
    }

    public Cursor getRoomCursor() {
        return db.rawQuery("select id _id, chat_room_id f1, name f2, created_at f3, level_ f4, '' f5 from chat_rooms order by id", null);
    }

    public Intent getShareIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /** The add-amount button of a branch page opens a new sales bill of that branch. */
    public void openAddAmount(Activity activity, String gId, String gName) {
        Intent intent = new Intent(activity, Bill_edit.class);
        intent.putExtra("TR_TYPE", "1");
        intent.putExtra("g_id", gId);
        intent.putExtra("g_name", gName);
        activity.startActivity(intent);
    }

    public void scheduleService() {
        context.startService(new Intent(context, HelloService.class));
    }

    public String getSavedDeviceId() {
        return getString("device_id", "");
    }

    public boolean isKnownDeviceId(String id) {
        return getSavedDeviceId().equals(id);
    }

    /**
     * A day as yyyy-MM-dd, never shifted: 0 the day kept in sys_conf id 2 ('now' unless a screen
     * set one; the statement sets it before it asks), 1 today (the day a new rate applies from).
     */
    public String getDate(int day) {
        Cursor c = db.rawQuery("select date(case when ? = '0' then (select value_ from sys_conf where id = 2) else 'now' end, 'localtime')",
                new String[]{String.valueOf(day)});
        c.moveToFirst();
        String date = c.getString(0);
        c.close();
        return date;
    }

    public String getCurrencyName(String id) {
        Cursor c = db.rawQuery("select name from currency where id = ? or (? = '0' and id = (select min(id) from currency))",
                new String[]{id, id});
        String name = c.moveToFirst() ? c.getString(0) : "";
        c.close();
        return name;
    }

    public int countOf(String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /** Currencies other than the main one that have no price. */
    public int countMissingCurrencyPrices() {
        return countOf("select count(*) from currency where id <> (select min(id) from currency)"
                + " and id not in (select curr_id from currency_price)");
    }

    /** The year to close: the last calendar year. */
    public String getClosingYear() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        return String.valueOf(cal.get(java.util.Calendar.YEAR) - 1);
    }

    public int countClosedYears() {
        return countOf("select count(*) from sys_conf where name = 'closed_year' and value_ = ?", getClosingYear());
    }

    /**
     * Closes a year: the stock at its end becomes the items' opening quantity, at its cost then, its bills and
     * vouchers are removed (the yearly backup keeps them) and the year is recorded as closed.
     * The opening quantity counts in the first branch, so each other branch's stock at the year
     * end moves there by one transfer from the first branch on the new year's first day. Each
     * account's ledger balance at the year end, per currency, is carried by one journal voucher
     * on that day (a row per account and currency, at the rate that keeps its booked value).
     */
    public void closeYear(String year) {
        String end = year + "-12-31", next = (Integer.parseInt(year) + 1) + "-01-01", opening = "01-01-" + (Integer.parseInt(year) + 1);
        db.beginTransaction();
        try {
            Cursor c = db.rawQuery("select br.id, t.item_id, sum(" + stockQty("t", "b", "br.id") + ") q"
                    + " from branches br, bill_transactions t join bills b on b.id = t.bill_id"
                    + " where br.id > (select min(id) from branches) and b.date_ <= ? group by br.id, t.item_id having q <> 0 order by br.id",
                    new String[]{end});
            String first = oneString("select min(id) from branches", null, "1");
            long branch = 0, bill = 0;
            while (c.moveToNext()) {
                if (c.getLong(0) != branch) {
                    branch = c.getLong(0);
                    db.execSQL("insert into bills (tr_type, date_, br_id, to_br_id, bill_type, bill_no2, curr_id, bill_no) values (3, ?, ?, ?, 0, ?, 0, 0)",
                            new Object[]{next, first, branch, String.valueOf(nextBillNo(3, 0, first))});
                    bill = DatabaseUtils.longForQuery(db, "select last_insert_rowid()", null);
                }
                db.execSQL("insert into bill_transactions (bill_id, item_id, item_type_id, unit_id, base_unit, u_val, qty, qty_pr)"
                        + " select ?, id, item_type_id, unit_id, unit_id, 1, ?, ? from items where id = ?",
                        new Object[]{bill, c.getDouble(2), c.getDouble(2), c.getLong(1)});
            }
            c.close();
            db.execSQL("update items set o_cost = ifnull(nullif(" + itemCost("items.id", " and y.date_ <= ?") + ", 0), o_cost)", new Object[]{end});
            db.execSQL("update items set o_qty = ifnull(o_qty, 0) + ifnull((select sum(" + stockQty("t", "b", null) + ")"
                    + " from bill_transactions t join bills b on b.id = t.bill_id"
                    + " where t.item_id = items.id and b.date_ <= ?), 0), o_date_ = ?", new Object[]{end, next});
            int voucher = getNextPaymentId();
            db.execSQL("insert into transactions (p_id, p_ref_no, p_date, date_, bill_id, cus_id, [in], out, curr_id, curr_price, p_curr_id, p_curr_price)"
                    + " select ?, ?, ?, ?, -2, t.cus_id, case when sum(t.[in] - t.out) > 0 then -1 else 1 end, abs(sum(t.[in] - t.out)), t.curr_id,"
                    + " sum((t.[in] - t.out) * t.curr_price) / sum(t.[in] - t.out), (select min(id) from currency), 1 from " + LEDGER + " t"
                    + " join customers c on c.id = t.cus_id where t.date_ <= ? group by t.cus_id, t.curr_id having sum(t.[in] - t.out) <> 0",
                    new Object[]{voucher, getNextDocNo(0, -2), opening, opening, end});
            db.execSQL("update transactions set p_amount = (select sum(out * curr_price) from transactions where p_id = ? and [in] < 0) where p_id = ?",
                    new Object[]{voucher, voucher});
            db.execSQL("delete from bill_transactions where bill_id in (select id from bills where date_ <= ?)", new Object[]{end});
            db.execSQL("delete from bills where date_ <= ?", new Object[]{end});
            db.execSQL("delete from transactions where " + sqlDate("date_") + " <= ?", new Object[]{end});
            execSql("insert into sys_conf (name, value_) values ('closed_year', ?)", year);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Entries dated in the current year. */
    public int getCurrentYearDataCount() {
        String year = new java.text.SimpleDateFormat("yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        return countOf("select (select count(*) from bills where substr(date_, 1, 4) = ?) + (select count(*) from transactions where substr(" + sqlDate("date_") + ", 1, 4) = ?)", year, year);
    }

    /** Bills, vouchers and items together. */
    public int getRecordCount() {
        return countOf("select (select count(*) from bills) + (select count(*) from transactions) + (select count(*) from items)");
    }

    /** Settings a fresh install needs before any screen reads them. */
    public void initDefaults() {
        if (!preferences.contains("pref_cash_id")) putString("pref_cash_id", "1");
    }

    public void loadSettings() {
        loginEnabled = getBoolean("prefLogin", false);
        loginPassword = getString("prefPassword", "");
        trType = getBoolean("prefOthers_tr_type", false);
        setBackupFolder(getString("prefBackup_path", DatabaseHelper2.appDirectory));
    }

    /** The phone's id, cut to 14 characters, and its encrypted form; the saved id on first read. */
    public void loadDeviceId() {
        try {
            String id = ((android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            deviceId = id.substring(0, 14);
            deviceKey = AesCipher.encrypt(deviceId);
            if (getSavedDeviceId().equals("")) putString("device_id", deviceId);
        } catch (Exception e) {
        }
    }

    public String getVersionName(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The bundled help page in a dialog. */
    public void showHelp(Activity activity) {
        android.webkit.WebView webView = new android.webkit.WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new android.webkit.WebViewClient());
        webView.loadUrl("file:///android_asset/help.html");
        new android.app.AlertDialog.Builder(activity).setView(webView)
                .setNegativeButton(activity.getString(R.string.confirm_close), null).show();
    }

    /** The daily automatic backup: an inexact daily alarm that DbBackupListener receives. */
    public void scheduleAlarm(Context ctx) {
        android.app.AlarmManager alarms = (android.app.AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        android.app.PendingIntent pending = android.app.PendingIntent.getBroadcast(ctx, 0,
                new Intent(ctx, info.zalmenia.inventory.online.DbBackupListener.class), android.app.PendingIntent.FLAG_IMMUTABLE);
        alarms.setInexactRepeating(android.app.AlarmManager.RTC, System.currentTimeMillis() + android.app.AlarmManager.INTERVAL_DAY,
                android.app.AlarmManager.INTERVAL_DAY, pending);
    }

    public void prepareBackupFolder() {
        new File(backupFolder).mkdirs();
    }

    /** Set while a Drive account was chosen but its first backup has not been made. */
    public boolean isDriveSetupPending() {
        return getBoolean("drive_setup_pending", false);
    }

    /** Closes inv.db so that a restore can replace the file; the next helper opens it again. */
    public void prepareRestore() {
        DatabaseHelper2.getInstance(context).close();
        DatabaseHelper2.instance = null;
    }

    /** Shares a backup file of the backup folder. */
    public void switchDatabase(String fileName) {
        File file = new File(backupFolder, fileName);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, fileName));
    }

    /** The cash account of the settings (sys_conf id 1). */
    public Account2 getCurrentAccount() {
        Cursor c = db.rawQuery("select id, name, ifnull(gsm, ''), ifnull(address, '') from customers"
                + " where id = (select value_ from sys_conf where id = 1)", null);
        Account2 account = c.moveToFirst() ? new Account2(c.getString(0), c.getString(1), c.getString(2), 0, 0, 0, c.getString(3))
                : new Account2("0", "", "", 0, 0, 0, "");
        c.close();
        return account;
    }

    /** The statement of the cash account in the report pager: today only, or from the first entry. */
    public void openStatement(Activity activity, String gId, String gName, boolean todayOnly) {
        Account2 account = getCurrentAccount();
        Intent intent = new Intent(activity, info.zalmenia.inventory.activity.FragmentStatePagerSupport.class);
        intent.putExtra("screen_no", "11");
        intent.putExtra("CUS_ID", account.getId());
        intent.putExtra("CUS_BAL", "0");
        intent.putExtra("CUS_GSM", account.getGsm());
        intent.putExtra("CUS_NAME", account.getName());
        intent.putExtra("g_id", gId);
        intent.putExtra("g_name", gName);
        intent.putExtra("CURR_NAME", getCurrencyName("0"));
        String today = getDate(0);
        intent.putExtra("f_date", todayOnly ? today : "0001-01-01");
        intent.putExtra("t_date", today);
        activity.startActivity(intent);
    }

    /** Each item's stock over all branches from its opening quantity and its bills, as getBranchStock counts it. */
    public void updateItemStock() {
        execSql("update items set qty = ifnull(o_qty, 0) + ifnull((select sum(" + stockQty("t", "b", null) + ")"
                + " from bill_transactions t join bills b on b.id = t.bill_id where t.item_id = items.id), 0)");
    }

    // ==== inventory area: items, offers, counts, prices, units, branches ====

    /** Set by Offers before it opens a new offer. */
    public static boolean backEdit = false;
    /** Search text shared between a list screen and its reload. */
    public static String Response2 = "";
    public static final int CAMERA_REQUEST = 1888;
    public static final int GALLERY_REQUEST = 1889;

    /** Plain number from screen text ("1,250.5" -> 1250.5); empty or bad text is 0. */
    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** yyyy-MM-dd from a DatePicker's year, month (0-based) and day. */
    public String formatDate(int year, int month, int day) {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
    }

    public String[] invStrings(String sql, String[] args) {
        Cursor c = db.rawQuery(sql, args);
        try {
            String[] out = new String[c.getCount()];
            int i = 0;
            while (c.moveToNext()) out[i++] = c.getString(0) == null ? "" : c.getString(0);
            return out;
        } finally {
            c.close();
        }
    }

    public String invValue(String sql, String[] args, String def) {
        Cursor c = db.rawQuery(sql, args);
        try {
            return c.moveToFirst() && c.getString(0) != null ? c.getString(0) : def;
        } finally {
            c.close();
        }
    }

    public java.util.List<String> getCustomerNames() { return java.util.Arrays.asList(invStrings("select name from customers order by name", null)); }
    public java.util.List<String> getItemNames() { return java.util.Arrays.asList(invStrings("select name from items order by name", null)); }
    public String[] getItemTypeNames() { return invStrings("select name from item_type order by name", null); }
    public String[] getUnitNames() { return invStrings("select name from units order by name", null); }
    public String[] getBranchNames() { return invStrings("select name from branches order by id", null); }

    public String getItemId(String name) { return invValue("select id from items where name=?", new String[]{name}, ""); }
    public String getCustomerGsm(String name) { return invValue("select ifnull(gsm,'') from customers where name=?", new String[]{name}, ""); }
    public String getCurrencyCode(String name) { return invValue("select ifnull(code_name,name) from currency where name=?", new String[]{name}, ""); }
    public String getDefaultCurrencyName() { return invValue("select name from currency order by id limit 1", null, ""); }

    /** Stock of an item over all branches, as getBranchStock counts it (transfers net out). */
    public double getItemBalance(String itemId) {
        return toDouble(invValue("select ifnull((select o_qty from items where id=?),0) + ifnull(sum(" + stockQty("t", "b", null) + "),0)"
                + " from bill_transactions t join bills b on b.id=t.bill_id where t.item_id=?",
                new String[]{itemId, itemId}, "0"));
    }

    /** A new item with its price (the first item type and unit). */
    public void insertItem(String name, String price) {
        execSql("insert into items (name, price, item_type_id, unit_id) values (?, ?, ifnull((select min(id) from item_type),1), ifnull((select min(id) from units),1))",
                new Object[]{name, toDouble(price)});
    }

    /** Group row by name (_id, name). */
    public Cursor queryGroup(String name) {
        return db.rawQuery("select id as _id, name from groups where name=?", new String[]{name});
    }

    /** Runs both statements in one transaction: 1 when both ran, 0 otherwise. */
    public int execTransaction(String sql1, String sql2) { return executeSqlPair(sql1, sql2); }

    /** Single-choice list of the given currencies; the pick goes into field. */
    public void chooseCurrency(Activity activity, final String[] list, final TextView field) {
        new AlertDialog.Builder(activity)
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        field.setText(list[which]);
                    }
                }).show();
    }

    /** List dialog over items; the pick goes into field. */
    public void showLookup(TextView field, String[] items) {
        chooseCurrency((Activity) field.getContext(), items, field);
    }

    // ---- messages and files ----

    /** Opens the SMS app with the text for number. */
    public void sendText(String number, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /** Shares a file written under reports/ (WhatsApp-style send to number). */
    public void sendFile(String number, String fileName) {
        File f = fileName.startsWith("/") ? new File(fileName) : reportFile(fileName);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(fileName.endsWith(".pdf") ? "application/pdf" : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri(f, intent));
        intent.putExtra("jid", number);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(intent, f.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Toast.makeText(context, f.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    public void openExcel(String fileName) {
        File f = fileName.startsWith("/") ? new File(fileName) : reportFile(fileName);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri(f, intent), "application/vnd.ms-excel");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, f.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    public void startCamera(Activity activity) {
        try {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
        } catch (Exception e) {
            Toast.makeText(activity, "Camera", Toast.LENGTH_SHORT).show();
        }
    }

    public void startGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, GALLERY_REQUEST);
        } catch (Exception e) {
            Toast.makeText(activity, "Gallery", Toast.LENGTH_SHORT).show();
        }
    }

    // ---- offers (bills2 / bill_transactions2, tr_type 8) ----

    public String getNextOfferNo(String trType) {
        return invValue("select ifnull(max(bill_no),0)+1 from bills2 where tr_type=?", new String[]{trType}, "1");
    }

    /** values: tr_type, date, amount, d_amount, customer name, tran_status, bill_no, reference, remarks, currency name. */
    public String insertOffer(String[] v) {
        execSql("insert into bills2 (tr_type, date_, amount, d_amount, cus_id, tran_status, bill_no, bill_no2, remarks, curr_id)"
                + " values (?, ?, ?, ?, (select id from customers where name=?), ?, ?, ?, ?, ifnull((select id from currency where name=?),1))",
                new Object[]{v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9]});
        return invValue("select max(id) from bills2", null, "");
    }

    public void updateOffer(String id, String[] v) {
        execSql("update bills2 set date_=?, amount=?, d_amount=?, cus_id=(select id from customers where name=?), tran_status=?,"
                + " bill_no=?, bill_no2=?, remarks=?, curr_id=ifnull((select id from currency where name=?),1) where id=?",
                new Object[]{v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], id});
    }

    public void updateOfferAmount(String id, double amount, double discount) {
        execSql("update bills2 set amount=?, d_amount=? where id=?", new Object[]{amount, discount, id});
    }

    public void insertOfferLine(String billId, String itemId, String qty, String price, String remark, String currency) {
        execSql("insert into bill_transactions2 (bill_id, item_id, item_type_id, unit_id, base_unit, u_val, qty, qty_pr, sls_u_price, curr_id, remark)"
                + " select ?, i.id, i.item_type_id, i.unit_id, i.unit_id, 1, ?, ?, ?, ifnull((select id from currency where name=?),1), ? from items i where i.id=?",
                new Object[]{billId, toDouble(qty), toDouble(qty), toDouble(price), currency, remark, itemId});
    }

    public void updateOfferLine(String lineId, String itemId, String qty, String price, String remark) {
        execSql("update bill_transactions2 set item_id=?, qty=?, qty_pr=?, sls_u_price=?, remark=? where id=?",
                new Object[]{itemId, toDouble(qty), toDouble(qty), toDouble(price), remark, lineId});
    }

    public void deleteOfferLine(String lineId) {
        execSql("delete from bill_transactions2 where id=?", new Object[]{lineId});
    }

    public ArrayList<Offer_edit.Line> getOfferLines(String billId) {
        ArrayList<Offer_edit.Line> out = new ArrayList<>();
        Cursor c = db.rawQuery("select t.id, t.item_id, ifnull(i.name,''), ifnull(u.name,''), t.qty, t.sls_u_price, ifnull(t.remark,'')"
                + " from bill_transactions2 t left join items i on i.id=t.item_id left join units u on u.id=t.unit_id"
                + " where t.bill_id=? order by t.id", new String[]{billId});
        try {
            while (c.moveToNext())
                out.add(new Offer_edit.Line(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6), formatAmount(String.valueOf(getItemBalance(c.getString(1))))));
        } finally {
            c.close();
        }
        return out;
    }

    /** Text of an offer: title line, one line per item, totals and remarks. */
    public String buildOfferMessage(java.util.List<Offer_edit.Line> lines, String title, double total, double paid, String currency, String remarks) {
        StringBuilder sb = new StringBuilder(title.replace("#", " ")).append("\n");
        for (Offer_edit.Line l : lines)
            sb.append(l.name).append(": ").append(formatAmount(l.qty)).append(" x ").append(formatAmount(l.price))
                    .append(" = ").append(formatAmount(String.valueOf(l.total()))).append("\n");
        sb.append(context.getString(R.string.total)).append(": ").append(formatAmount(String.valueOf(total))).append(" ").append(currency).append("\n");
        if (paid != total) sb.append(context.getString(R.string.net_amount)).append(": ").append(formatAmount(String.valueOf(paid))).append(" ").append(currency).append("\n");
        if (remarks != null && remarks.length() > 0) sb.append(remarks);
        return sb.toString();
    }

    public String buildOfferMessage(String billId, String title, double total, double paid, String currency, String remarks) {
        return buildOfferMessage(getOfferLines(billId), title, total, paid, currency, remarks);
    }

    /** Item and the last offered price of it to the customer (name, amount). */
    public Item findItem(String customer, String itemName) {
        return new Item(itemName, invValue("select t.sls_u_price from bill_transactions2 t join bills2 b on b.id=t.bill_id"
                + " join items i on i.id=t.item_id where i.name=? and b.cus_id=(select id from customers where name=?) order by t.id desc limit 1",
                new String[]{itemName, customer}, invValue("select price from items where name=?", new String[]{itemName}, "0")));
    }

    public String buildItemMessage(Item item, String customer, double price) {
        return customer + "\n" + item.getName() + ": " + formatAmount(String.valueOf(price));
    }

    private static String[] offerRow(Offer_edit.Line l, OfferFormat f) {
        return new String[]{l.name, l.unit, f.fmt(l.qty), f.fmt(l.price), f.fmt(String.valueOf(l.total()))};
    }

    private interface OfferFormat { String fmt(String v); }

    public void writeOfferPdf(String fileName, String title, String customer, String date, java.util.List<Offer_edit.Line> lines,
                              String total, String discount, String net, String currency, String note) {
        PdfDocument doc = new PdfDocument();
        Paint paint = new Paint();
        paint.setTextSize(11);
        int pageNo = 1, y = 40;
        PdfDocument.Page page = doc.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNo).create());
        Canvas canvas = page.getCanvas();
        canvas.drawText(title + "   " + date, 30, y, paint);
        canvas.drawText(customer, 30, y += 18, paint);
        y += 24;
        OfferFormat f = new OfferFormat() { public String fmt(String v) { return formatAmount(v); } };
        int[] xs = {30, 250, 330, 400, 480};
        for (Offer_edit.Line l : lines) {
            if (y > 800) {
                doc.finishPage(page);
                page = doc.startPage(new PdfDocument.PageInfo.Builder(595, 842, ++pageNo).create());
                canvas = page.getCanvas();
                y = 40;
            }
            String[] row = offerRow(l, f);
            for (int i = 0; i < row.length; i++) canvas.drawText(row[i], xs[i], y, paint);
            y += 16;
        }
        y += 10;
        canvas.drawText(context.getString(R.string.total) + ": " + total + " " + currency, 30, y += 16, paint);
        canvas.drawText(context.getString(R.string.discount) + ": " + discount, 30, y += 16, paint);
        canvas.drawText(context.getString(R.string.net_amount) + ": " + net + " " + currency, 30, y += 16, paint);
        if (note != null && note.length() > 0) canvas.drawText(note, 30, y += 20, paint);
        doc.finishPage(page);
        try {
            FileOutputStream out = new FileOutputStream(reportFile(fileName));
            doc.writeTo(out);
            out.close();
        } catch (Exception e) {
            android.util.Log.d("pdf_error=", "" + e.getMessage());
        }
        doc.close();
    }

    /** Tab separated sheet (opens in spreadsheet apps). */
    public void writeOfferExcel(String fileName, String title, String customer, String date, java.util.List<Offer_edit.Line> lines,
                                String total, String discount, String net, String currency, String note) {
        try {
            OutputStreamWriter w = new OutputStreamWriter(new FileOutputStream(reportFile(fileName)), "UTF-8");
            w.write(title + "\t" + date + "\n" + customer + "\n");
            for (Offer_edit.Line l : lines)
                w.write(l.name + "\t" + l.unit + "\t" + l.qty + "\t" + l.price + "\t" + l.total() + "\n");
            w.write(context.getString(R.string.total) + "\t" + total + "\t" + currency + "\n");
            w.write(context.getString(R.string.discount) + "\t" + discount + "\n");
            w.write(context.getString(R.string.net_amount) + "\t" + net + "\t" + currency + "\n");
            if (note != null) w.write(note + "\n");
            w.close();
        } catch (Exception e) {
            android.util.Log.d("xls_error=", "" + e.getMessage());
        }
    }

    // item search used by OfferListUpdater: key is the typed text or the category's key
    public String getCategoryKey(String category) {
        return invValue("select id from item_type where name=?", new String[]{String.valueOf(category)}, "%");
    }

    public String getCategoryName(String key) {
        return invValue("select name from item_type where id=? or name=?", new String[]{key, key}, key);
    }

    /** Items of a type (or all with "%") whose name contains text and that are in stock. */
    public ArrayList<String> loadOffersById(String billId, String category, String text) {
        return new ArrayList<>(java.util.Arrays.asList(invStrings("select i.name from items i where (?='%' or ?='' or i.item_type_id=(select id from item_type where name=?))"
                + " and i.name like ? and i.id in (select item_id from bill_transactions2 where bill_id=?) order by i.name",
                new String[]{String.valueOf(category), String.valueOf(category), String.valueOf(category), "%" + text + "%", billId})));
    }

    public ArrayList<String> loadOffersByMode(String itemId, String mode, String text) {
        return new ArrayList<>(java.util.Arrays.asList(invStrings("select i.name from items i where (?='0' or i.id<>?) and i.name like ? order by i.name",
                new String[]{itemId, itemId, "%" + text + "%"})));
    }

    public ArrayList<String> loadOffersByPeriod(String position, String category, String text) {
        return new ArrayList<>(java.util.Arrays.asList(invStrings("select i.name from items i where (?='%' or ?='' or i.item_type_id=(select id from item_type where name=?))"
                + " and i.name like ? order by i.name",
                new String[]{String.valueOf(category), String.valueOf(category), String.valueOf(category), "%" + text + "%"})));
    }

    // ---- Offers list ----

    /** 1: the footer shows the total of the whole load; 0: of the rows shown. */
    public int getSumMode() { return getBoolean("pref_sum_all", true) ? 1 : 0; }
    public int getBranchCount() { return Integer.parseInt(invValue("select count(*) from branches", null, "0")); }
    public int getCurrencyCount(int trType) {
        return Integer.parseInt(invValue("select count(distinct curr_id) from bills2 where tr_type=?", new String[]{String.valueOf(trType)}, "0"));
    }

    /** 1 when the offer was marked "back" (tran_status 2). */
    public int isBackEdit(String billId) {
        return "2".equals(invValue("select tran_status from bills2 where id=?", new String[]{billId}, "1")) ? 1 : 0;
    }

    /** Marks the offer with the given status (0 open, 2 back). */
    public void processBill(String billId, Activity activity, int status) {
        execSql("update bills2 set tran_status=? where id=?", new Object[]{status, billId});
        Toast.makeText(activity, activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
    }

    /** Offers list: _id, f1 doc no, f2 date, f3 amount, f4 branch, f5 customer, f6 currency, f7 status,
     *  f8 remarks, f9 reference, f10 doc no, f11 customer id, f12 currency id, f13 amount. */
    public Cursor queryBills(String groupId, int trType, int mode, String from, String to, String cusId, int brId, int currId, String text) {
        return db.rawQuery("select b.id _id, ifnull(b.bill_no, b.id) f1, ifnull(b.date_,'') f2, ifnull(b.amount,0) f3, ifnull(br.name,'') f4, ifnull(c.name,'') f5,"
                + " ifnull(cu.name,'') f6, ifnull(b.tran_status,1) f7, ifnull(b.remarks,'') f8, ifnull(b.bill_no2,'') f9, ifnull(b.bill_no, b.id) f10,"
                + " ifnull(b.cus_id,0) f11, ifnull(b.curr_id,1) f12, ifnull(b.amount,0) f13"
                + " from bills2 b left join customers c on c.id=b.cus_id left join currency cu on cu.id=b.curr_id left join branches br on br.id=b.br_id"
                + " where b.tr_type=? and (?='%' or c.g_id=?) and (?='%' or b.date_>=?) and (?='%' or b.date_<=?) and (?='%' or b.cus_id=?)"
                + " and (cast(? as integer)<0 or b.br_id=?) and (cast(? as integer)<0 or b.curr_id=?) and ifnull(c.name,'') like ? order by b.date_ desc, b.id desc",
                new String[]{String.valueOf(trType), groupId, groupId, from, from, to, to, cusId, cusId,
                        String.valueOf(brId), String.valueOf(brId), String.valueOf(currId), String.valueOf(currId), "%" + text + "%"});
    }

    /** Arrow on a sortable header: 0 ascending (up), else descending (down). */
    public void setSortIndicator(Context activity, TextView header, int order) {
        header.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                order == 0 ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float, 0);
    }

    public void bindSortHeader(Context activity, TextView header, int order) { setSortIndicator(activity, header, order); }

    public void applySearchFilter(Activity activity, android.support.v7.widget.SearchView searchView, android.widget.Filterable adapter,
                                  TextView footer, double total, int mode) {
        updateSearchFooter(activity, searchView, adapter, footer, total, mode);
    }

    public String sanitizeName(String title) { return toFileName(title); }
    public void openPdfFile(String fileName) { openPdf(fileName); }
    public void writePdf(android.widget.ListView list, String title, String from, String to) { writeListsPdf(title, title, from, to, list); }

    // ---- items master (Info_edit3) ----

    /** Folder of item pictures; a picture's tag holds its file name in it. */
    public static String imagePath = android.os.Environment.getExternalStorageDirectory().getPath() + "/inventory/images/";
    public static String basePath = imagePath;

    /** Rows of the master list: id, name, f2 group / phone, f3 unit / address, f4 opening qty, f5 barcode. */
    public Cursor getInfoItems(String table, String name, String code) {
        String n = "%" + (name == null ? "" : name) + "%", b = "%" + (code == null ? "" : code) + "%";
        if (table.equals("items"))
            return db.rawQuery("select i.id, i.name, ifnull(t.name,''), ifnull(u.name,''), ifnull(i.o_qty,0), ifnull(i.barcode,'')"
                    + " from items i left join item_type t on t.id=i.item_type_id left join units u on u.id=i.unit_id"
                    + " where i.name like ? and ifnull(i.barcode,'') like ? order by i.name", new String[]{n, b});
        return db.rawQuery("select id, name, ifnull(gsm,''), ifnull(address,''), '', '' from customers"
                + " where cus_type_id=? and name like ? and ifnull(gsm,'') like ? order by name",
                new String[]{table.equals("suppliers") ? "1" : "0", n, b});
    }

    /** name, group, unit, opening qty, cost, opening date, end date, remarks, picture of an item ("" for null). */
    public String[] getItemFields(String id) {
        Cursor c = db.rawQuery("select i.name, ifnull(t.name,''), ifnull(u.name,''), ifnull(i.o_qty,0), ifnull(i.o_cost,0), ifnull(i.o_date,''),"
                + " ifnull(i.e_date,''), ifnull(i.remarks,''), ifnull(i.pic,'') from items i left join item_type t on t.id=i.item_type_id"
                + " left join units u on u.id=i.unit_id where i.id=?", new String[]{id});
        try {
            String[] out = new String[9];
            java.util.Arrays.fill(out, "");
            if (c.moveToFirst()) for (int i = 0; i < 9; i++) out[i] = c.getString(i) == null ? "" : c.getString(i);
            return out;
        } finally {
            c.close();
        }
    }

    public void insertFullItem(String name, String type, String unit, String qty, String cost, String date, String endDate, String pic, String remarks) {
        execSql("insert into items (name, item_type_id, unit_id, o_qty, o_cost, o_date, e_date, pic, remarks) values (?,"
                + " ifnull((select id from item_type where name=?),1), ifnull((select id from units where name=?),1), ?, ?, ?, ?, ?, ?)",
                new Object[]{name, type, unit, toDouble(qty), toDouble(cost), date, endDate, pic, remarks});
    }

    public Cursor getItemTypeByName(String name) {
        return db.rawQuery("select id as _id, name from item_type where name=?", new String[]{name});
    }

    public Cursor getUnitByName(String name) {
        return db.rawQuery("select id as _id, name from units where name=?", new String[]{name});
    }

    /** Copies a camera / gallery result into imagePath; returns the stored file name or null. */
    public String storeImage(int requestCode, Intent data, String prefix) {
        try {
            File dir = new File(imagePath);
            dir.mkdirs();
            String name = "img_" + System.currentTimeMillis() + ".jpg";
            File out = new File(dir, name);
            if (requestCode == CAMERA_REQUEST && data != null && data.getExtras() != null && data.getExtras().get("data") instanceof android.graphics.Bitmap) {
                FileOutputStream fo = new FileOutputStream(out);
                ((android.graphics.Bitmap) data.getExtras().get("data")).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, fo);
                fo.close();
                return name;
            }
            if (data != null && data.getData() != null) {
                java.io.InputStream in = context.getContentResolver().openInputStream(data.getData());
                FileOutputStream fo = new FileOutputStream(out);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) fo.write(buf, 0, n);
                in.close();
                fo.close();
                return name;
            }
        } catch (Exception e) {
            android.util.Log.d("image_error=", "" + e.getMessage());
        }
        return null;
    }

    /** Shows a stored picture in the device's viewer. */
    public void openImage(String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri(new File(path), intent), "image/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, path, Toast.LENGTH_LONG).show();
        }
    }

    public void viewImage(String path) { openImage(path); }
    public void showImage(String path) { openImage(path); }

    /** Opens a stored picture in an editor app. */
    public void editImage(String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(fileUri(new File(path), intent), "image/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            openImage(path);
        }
    }

    public void applySort(Context activity, TextView header, int order) { setSortIndicator(activity, header, order); }

    public void exportPdf(android.widget.ListView list, String name) { writeListsPdf(name, name, null, null, list); }

    // ---- inventory counts (Invs3 / Bill_inv / Bill_inv_check; bills2 tr_type 7) ----

    public void execSqlStatements(String sql1, String sql2) { execSqlPair(sql1, sql2); }

    /** Counts: _id, f1 no, f2 qty total (text), f3 qty total, f4 remarks, f5 date, f6 branch, f7 date, f8 status, f9 status.
     *  all=1 ignores the date bounds; branch "%" takes every branch. */
    public Cursor getBillsCursor(int trType, int all, String from, String to, String branch) {
        String f = all == 1 ? "%" : from, t = all == 1 ? "%" : to;
        return db.rawQuery("select b.id _id, ifnull(b.bill_no, b.id) f1, ifnull((select sum(qty) from bill_transactions2 where bill_id=b.id),0) f2,"
                + " ifnull((select sum(qty) from bill_transactions2 where bill_id=b.id),0) f3, ifnull(b.remarks,'') f4, b.date_ f5,"
                + " ifnull(br.name,'') f6, b.date_ f7, b.tran_status f8, b.tran_status f9"
                + " from bills2 b left join branches br on br.id=b.br_id where b.tr_type=? and (?='%' or b.date_>=?) and (?='%' or b.date_<=?)"
                + " and (?='%' or ifnull(br.name,'') like ?) order by b.date_ desc, b.id desc",
                new String[]{String.valueOf(trType), f, f, t, t, branch, branch});
    }

    public int getInvBillCount() {
        return Integer.parseInt(invValue("select count(*) from bills2 where tr_type=7", null, "0"));
    }

    /** The newest count, which Bill_inv_check reconciles. */
    public String getCheckBillId() {
        return invValue("select max(id) from bills2 where tr_type=7", null, "0");
    }

    /** Prints the counts list (title, date bounds) to name.pdf. */
    public void populateList(ListView list, String name, String from, String to, int trType) {
        writeListsPdf(name, name, "%".equals(from) ? null : from, "%".equals(to) ? null : to, list);
    }

    // ---- count reconciliation (Bill_inv_check); the short names are the ones it calls ----


    /** Number of count lines of the branch whose difference to stock matches cond (e.g. " <0 "). */
    public int countDiffRows(String cond) {
        String op = cond.trim();
        if (!op.equals("<0") && !op.equals(">0")) return 0;
        return Integer.parseInt(invValue("select count(*) from inv_check_v where round(diff_qty,7) " + op, null, "0"));
    }


    public int nextBillNo2(int trType, int mode, String branchId) {
        return Integer.parseInt(invValue("select ifnull(max(cast(bill_no2 as integer)),0)+1 from bills where tr_type=? and br_id=?",
                new String[]{String.valueOf(trType), branchId}, "1"));
    }

    /** Runs a header and its lines in one transaction: 1 when both ran. */
    public int postBill(String header, String lines) { return execTransaction(header, lines); }

    /** 1 when the branch has counts in the id range (empty bounds: any). */
    public int checkCountRange(String branch, String fromId, String toId, String date) {
        return Integer.parseInt(invValue("select count(*) from bills2 b join branches br on br.id=b.br_id where b.tr_type=7 and br.name=?"
                + " and (?='' or b.id>=?) and (?='' or b.id<=?)", new String[]{branch, fromId, fromId, toId, toId}, "0")) > 0 ? 1 : 0;
    }

    /** System stock of item t.item_id in branch b.br_id up to date ? (empty: all), as getBranchStock counts it. */
    static final String CHECK_STOCK = "(ifnull((select case when b.br_id=(select min(id) from branches) then o_qty else 0 end from items where id=t.item_id),0)"
            + " + ifnull((select sum(" + stockQty("bt", "bb", "b.br_id") + ")"
            + " from bill_transactions bt join bills bb on bb.id=bt.bill_id where bt.item_id=t.item_id and (bb.br_id=b.br_id or bb.to_br_id=b.br_id)"
            + " and (?='' or bb.date_<=?)),0))";

    /** Counted against system stock per item: _id, item_name, unit_item, inv_qty, br_qty, diff_qty (counted - system, as inv_check_v), br_name, br_id. */
    public Cursor getCheckRows(String branch, String fromId, String toId, String date) {
        return db.rawQuery("select t.item_id _id, i.name item_name, ifnull(u.name,'') unit_item, sum(t.qty*t.u_val) inv_qty, "
                + CHECK_STOCK + " br_qty, sum(t.qty*t.u_val) - " + CHECK_STOCK + " diff_qty, br.name br_name, b.br_id br_id"
                + " from bill_transactions2 t join bills2 b on b.id=t.bill_id join branches br on br.id=b.br_id join items i on i.id=t.item_id"
                + " left join units u on u.id=i.unit_id where b.tr_type=7 and (?='' or br.name=?) and (?='' or b.id>=?) and (?='' or b.id<=?)"
                + " group by t.item_id, b.br_id order by i.name",
                new String[]{date, date, date, date, branch, branch, fromId, fromId, toId, toId});
    }

    /** Quantity text: up to 3 decimals, thousands separated. */
    public String formatQtyText(String qty) {
        try {
            return new java.text.DecimalFormat("#,##0.###", new java.text.DecimalFormatSymbols(Locale.ENGLISH)).format(toDouble(qty));
        } catch (Exception e) {
            return qty;
        }
    }


    public int g(String sql) { execSql(sql); return 1; }
    public String[] Ba() { return getBranchNames(); }
    public int oa(String cond) { return countDiffRows(cond); }
    public int B() { return nextBillId(); }
    public String G(String branch) { return getBranchId(branch); }
    public int a(int trType, int mode, String branchId) { return nextBillNo2(trType, mode, branchId); }
    public int b(String header, String lines) { return postBill(header, lines); }
    public int c(String branch, String fromId, String toId, String date) { return checkCountRange(branch, fromId, toId, date); }
    public void a(ListView list, String name, String date, String branch, String fromId, String toId) {
        writeListsPdf(name, name + "  " + branch, date, date, list);
    }
    public void fb(String fileName) { openPdf(fileName); }
    public void rb(String fileName) { sharePdf(fileName); }
    public Cursor j(String branch, String fromId, String toId, String date) { return getCheckRows(branch, fromId, toId, date); }
    public String La(String qty) { return formatQtyText(qty); }
    public String[] C() { return getBranchNames(); }

    // ---- list search (SelectableRowAdapter) ----

    /** Filled by search(): the accounts whose name or phone contains the text. */
    public static ArrayList<Account2> searchResults = new ArrayList<>();

    public void search(String text) {
        ArrayList<Account2> out = new ArrayList<>();
        Cursor c = db.rawQuery("select c.id, c.name, ifnull(c.gsm,''), ifnull((select sum(t.[in]-t.out) from " + LEDGER + " t where t.cus_id=c.id),0),"
                + " ifnull(g.name,''), ifnull(c.address,'') from customers c left join groups g on g.id=c.g_id"
                + " where upper(c.name) like ? or upper(ifnull(c.gsm,'')) like ? order by c.name",
                new String[]{"%" + text.toUpperCase() + "%", "%" + text.toUpperCase() + "%"});
        try {
            while (c.moveToNext())
                out.add(new Account2(c.getString(0), c.getString(1), c.getString(2), c.getDouble(3), 0, 0, c.getString(4), "", "0", c.getString(5)));
        } finally {
            c.close();
        }
        searchResults = out;
    }

    // ---- units (UnitList_edit / Unit_item_edit) ----

    /** Units: _id, name, code. */
    public Cursor getUnits() {
        return db.rawQuery("select id as _id, name, ifnull(code,'') as code from units where id<>0 order by name", null);
    }

    public void showKeyboard(Activity activity) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(android.view.inputmethod.InputMethodManager.SHOW_FORCED, 0);
    }

    /** Unit conversions of an item ("%" = all): _id, item_name, unit_name, u_val, base_unit. */
    public Cursor getUnitItems(String item) {
        return db.rawQuery("select ui.id as _id, i.name as item_name, u.name as unit_name, ui.u_val as u_val, ifnull(bu.name,'') as base_unit"
                + " from unit_item ui join items i on i.id=ui.item_id join units u on u.id=ui.unit_id left join units bu on bu.id=i.unit_id"
                + " where i.name like ? order by i.name, u.name", new String[]{item == null ? "%" : item});
    }

    /** Name of the item's base unit. */
    public String getBaseUnit(String itemName) {
        return invValue("select u.name from items i join units u on u.id=i.unit_id where i.name=?", new String[]{itemName}, "");
    }

    public String findPrice(String itemName) { return getBaseUnit(itemName); }
    public String findUnitByItemName(String itemName) { return getBaseUnit(itemName); }
    public Cursor getUnitsByName(String name) { return getUnitByName(name); }
    public void open(Context ctx) { db(); }
    public String toText(String title) { return toFileName(title); }
    public void saveUnitItems(ListView list, String name) { writeListsPdf(name, name, null, null, list); }
    public void setupInput(Context ctx, TextView view) { styleInput(ctx, view); }

    // ---- BranchList_edit (branches, customers, suppliers, items) ----

    public void applyStyle(Context ctx, TextView view) { styleInput(ctx, view); }

    public java.util.List<String> getItemTypes() {
        return new ArrayList<>(java.util.Arrays.asList(invStrings("select name from item_type order by name", null)));
    }

    /** Items: _id, name, address = group name, phone = opening quantity. */
    public Cursor getItemsCursor(String table) {
        return db.rawQuery("select i.id as _id, i.name, ifnull(t.name,'') as address, ifnull(i.o_qty,0) as phone"
                + " from items i left join item_type t on t.id=i.item_type_id order by i.name", null);
    }

    /** Branches, customers (cus_type_id 0) or suppliers (1): _id, name, address, phone. */
    public Cursor getRecordsCursor(String table) {
        if (table.equals("branches"))
            return db.rawQuery("select id as _id, name, ifnull(address,'') as address, ifnull(gsm, ifnull(phone,'')) as phone from branches order by id", null);
        return db.rawQuery("select id as _id, name, ifnull(address,'') as address, ifnull(gsm,'') as phone from customers where cus_type_id=? order by name",
                new String[]{table.equals("suppliers") ? "1" : "0"});
    }

    // ---- barcodes (Barcode_add) ----

    public void setInputText(android.widget.EditText field, String text) { field.setText(text); }
    public void prepareInput(Context ctx, TextView field) { styleInput(ctx, field); }
    public String getItemNameByBarcode(String code) { return findItemByBarcode(code); }
    public String itemNameForBarcode(String code) { return findItemByBarcode(code); }
    public void startScanner(Activity activity) { startBarcodeScan(activity); }
    public String formatBarcode(String code) { return code == null ? "" : code.trim(); }
    public String getItemCode(String itemName) { return getItemId(itemName); }

    /** An unused 12-digit code from the item id ("" for an unknown item). */
    public String newBarcodeFor(String itemName) {
        String id = getItemId(itemName);
        if (id.length() == 0) return "";
        long n = 200000000000L + Long.parseLong(id) * 10;
        while (findItemByBarcode(String.valueOf(n)).length() > 0) n++;
        return String.valueOf(n);
    }

    /** A page grid of count barcode labels in cols columns: optional name header, item name, code, unit and price. */
    public void createBarcodePdf(String fileCode, String barcode, String itemName, int count, int cols, String price, boolean showPrice,
                                 String unitName, String header, boolean showHeader) {
        PdfDocument doc = new PdfDocument();
        Paint paint = new Paint();
        paint.setTextSize(8);
        if (cols < 1) cols = 1;
        int cellW = 555 / cols, cellH = 90, x0 = 20, y0 = 20, pageNo = 1;
        PdfDocument.Page page = doc.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNo).create());
        Canvas canvas = page.getCanvas();
        android.graphics.Bitmap bmp = null;
        try {
            bmp = new com.journeyapps.barcodescanner.BarcodeEncoder().encodeBitmap(barcode, com.google.zxing.BarcodeFormat.CODE_128, cellW - 10, 40);
        } catch (Exception e) {
            android.util.Log.d("barcode_error=", "" + e.getMessage());
        }
        for (int i = 0; i < count; i++) {
            int col = i % cols, row = (i / cols) % 8;
            if (i > 0 && i % (cols * 8) == 0) {
                doc.finishPage(page);
                page = doc.startPage(new PdfDocument.PageInfo.Builder(595, 842, ++pageNo).create());
                canvas = page.getCanvas();
            }
            int x = x0 + col * cellW, y = y0 + row * (cellH + 10);
            int ty = y + 8;
            if (showHeader && header != null && header.length() > 0) { canvas.drawText(header, x, ty, paint); ty += 10; }
            canvas.drawText(itemName, x, ty, paint);
            if (bmp != null) canvas.drawBitmap(bmp, x, ty + 2, paint);
            canvas.drawText(barcode, x, ty + 52, paint);
            String bottom = (unitName == null ? "" : unitName) + (showPrice ? price : "");
            if (bottom.trim().length() > 0) canvas.drawText(bottom, x, ty + 62, paint);
        }
        doc.finishPage(page);
        try {
            FileOutputStream out = new FileOutputStream(reportFile(fileCode + ".pdf"));
            doc.writeTo(out);
            out.close();
        } catch (Exception e) {
            android.util.Log.d("pdf_error=", "" + e.getMessage());
        }
        doc.close();
    }

    // ---- item price list (item_price_exp) ----

    /** Set by lookupBarcode: the scanned code now belongs to an item. */
    public static boolean lookupHit = false;

    public void styleText(Context ctx, TextView view) { styleInput(ctx, view); }
    public void setupAutoComplete(Context ctx, android.widget.AutoCompleteTextView view) { styleInput(ctx, view); }
    public java.util.List<ReportRow3> getBarcodeItems() { return getItemRows(); }
    public boolean isValidBarcode(String code) { return isBarcodeText(code); }

    /** Drops prices left over from deleted items before the list is read. */
    public void preparePrices() {
        db.execSQL("delete from item_price where item_id not in (select id from items)");
    }

    /** One row per item: id, _id = name, u_price (base-unit price in the first currency, else the item price), curr_name '',
     *  u_cost (average cost), date_ (opening date), unit_id = base unit code. */
    public Cursor getPricesCursor() {
        return db.rawQuery("select i.id as id, i.name as _id, ifnull((select p.sls_u_price from item_price p where p.item_id=i.id"
                + " and p.unit_id=i.unit_id order by p.curr_id limit 1), ifnull(i.price,0)) as u_price, '' as curr_name,"
                + " ifnull(i.o_cost,0) as u_cost, ifnull(i.o_date, ifnull(i.o_date_,'')) as date_, ifnull(u.code,'') as unit_id"
                + " from items i left join units u on u.id=i.unit_id order by i.name", null);
    }

    /** Price rows of an item: id, _id = item name, curr_name, u_price, u_cost (cost for that unit), date_ '', unit_id = unit code. */
    public Cursor getItemPrices(String name, String itemId) {
        return db.rawQuery("select p.id as id, i.name as _id, ifnull(c.name,'') as curr_name, p.sls_u_price as u_price,"
                + " ifnull(i.o_cost,0)*ifnull((select ui.u_val from unit_item ui where ui.item_id=i.id and ui.unit_id=p.unit_id),1) as u_cost,"
                + " '' as date_, ifnull(u.code,'') as unit_id from item_price p join items i on i.id=p.item_id"
                + " left join currency c on c.id=p.curr_id left join units u on u.id=p.unit_id where i.id=? or i.name=? order by c.id, u.code",
                new String[]{itemId, name});
    }

    /** Price of an item per currency name and unit code; an existing one is replaced. 1 when saved. */
    public int saveItemPrice(String item, String currency, String unitCode, String price) {
        String del = "delete from item_price where item_id=(select id from items where name=?) and curr_id=ifnull((select id from currency where name=?),1)"
                + " and unit_id=ifnull((select id from units where code=?),(select unit_id from items where name=?))";
        String ins = "insert into item_price (item_id, curr_id, unit_id, sls_u_price) values ((select id from items where name=?),"
                + " ifnull((select id from currency where name=?),1), ifnull((select id from units where code=?),(select unit_id from items where name=?)), ?)";
        return executeSqlPair(del, new Object[]{item, currency, unitCode, item}, ins, new Object[]{item, currency, unitCode, item, toDouble(price)});
    }

    /** An unknown scanned code becomes a new item, as in the bill screens; lookupHit tells whether it did. */
    public void lookupBarcode(String code, Activity activity, ItemAdapter adapter) {
        lookupHit = false;
        if (!isBarcodeText(code)) return;
        addItemByBarcode(code, activity, adapter);
        lookupHit = findItemByBarcode(code).length() > 0;
    }

    /** Base-unit pieces in the unit code (1 for the base unit or an unknown one). */
    public double getUnitAmount(String itemName, String unitCode) {
        return toDouble(invValue("select ui.u_val from unit_item ui join items i on i.id=ui.item_id join units u on u.id=ui.unit_id"
                + " where i.name=? and u.code=?", new String[]{itemName, unitCode}, "1"));
    }

    public double getItemCost(String itemName) {
        return toDouble(invValue("select ifnull(o_cost,0) from items where name=?", new String[]{itemName}, "0"));
    }

    /** Currency id; "0" is the default (first) currency. */
    public String getCurrency(String id) {
        return "0".equals(id) ? invValue("select min(id) from currency", null, "1") : id;
    }

    /** Unit codes an item is counted in: its base unit, then its conversions. */
    public java.util.List<String> getHistory(String itemName) {
        ArrayList<String> out = new ArrayList<>();
        String base = getItemUnit(itemName);
        if (base.length() > 0) out.add(base);
        for (String u : invStrings("select u.code from unit_item ui join items i on i.id=ui.item_id join units u on u.id=ui.unit_id where i.name=?",
                new String[]{itemName}))
            if (!out.contains(u)) out.add(u);
        return out;
    }

    public String queryReportGroups(String title) { return toFileName(title); }
    public void fillExpandableList(android.widget.ExpandableListView list, String name) { writeListsPdf(name, name, null, null, list); }

    // ---- inventory count editor (Bill_inv); the snake_case names are the ones it calls ----

    /** Set by fill_barcode when an unknown scanned code became an item. */
    public static boolean negative_sales_alarm = false;
    /** Cleared when a count returns to the bill that opened it. */
    public static boolean listRefresh = true;
    public static final int FINGERPRINT_REQUEST = 1890;

    /** Result of the fingerprint confirmation screen: consumed when it is its own request. */
    public static class Fingerprint {
        public boolean confirmed;

        public boolean onResultFingerPrint(int requestCode, int resultCode, Intent data) {
            if (requestCode != FINGERPRINT_REQUEST) return false;
            confirmed = resultCode == Activity.RESULT_OK;
            return true;
        }
    }

    public Fingerprint fingerprint = new Fingerprint();

    public void executeStatements(String sql1, String sql2) { execSqlPair(sql1, sql2); }

    /** Title, number, date and branch, then every list row, to title.pdf. */
    public void prepare_pdf_data(ListView list, String title, String billId, String date, String nameHint, String name, String billNo) {
        writeListsPdf(title, title + "  " + billNo + "  " + nameHint + ": " + name, date, date, list);
    }

    public void save_pdf_bill(String fileName) { openPdf(fileName); }
    public void share(String fileName) { sharePdf(fileName); }

    /** Branch rows of that name (a count's party is a branch). */
    public Cursor view_rc(String name, int trType) {
        return db.rawQuery("select id as _id, name from branches where name=?", new String[]{name});
    }

    /** The lines being entered. */
    public Cursor is_anyItActive() { return db.rawQuery("select id as _id from items_temp", null); }

    public int get_trans_id_and_increase() {
        return Integer.parseInt(invValue("select ifnull(max(id),0)+1 from bills2", null, "1"));
    }

    /** Next number among counts (bills2) of the type and branch. */
    public int get_next_bill(int trType, String branch) {
        return Integer.parseInt(invValue("select ifnull(max(cast(bill_no2 as integer)),0)+1 from bills2 where tr_type=?"
                + " and br_id=ifnull((select id from branches where name=?),br_id)", new String[]{String.valueOf(trType), branch}, "1"));
    }

    /** New count: header and lines together; 0 when it failed (e.g. the id is taken). */
    public int save_new_auto(String header, String lines) { return execTransaction(header, lines); }

    public int save_edit_auto(String header, String deleteLines, String lines) { return executeSqlTriple(header, deleteLines, lines); }

    public void view_message(Activity activity, String text, int ms) {
        Toast.makeText(activity, text, ms > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public String get_zero(String id) { return getDefaultCurrency(id); }
    public String format(String value) { return formatAmount(value); }
    public String override_qty_formatting(String qty) { return formatQtyText(qty); }
    public String formatQty(String qty, double unitValue) { return formatQtyText(qty); }

    public void setEditTextValue(android.widget.EditText field, String text) { field.setText(text == null ? "" : text); }

    /** Branch names starting with or containing text (suggestions of the count's branch field). */
    public java.util.List<String> getItems2(String text, String unused) {
        return new ArrayList<>(java.util.Arrays.asList(invStrings("select name from branches order by id", null)));
    }

    public Cursor search_name(String name, int trType) {
        return db.rawQuery("select id as _id, name from items where name like ? order by name", new String[]{"%" + name + "%"});
    }

    /** Stock per item in the branch: item_name, br_name, item_qty (base units), the rows of getBranchStock for that branch (a count is no bill). */
    public ArrayList<java.util.HashMap<String, String>> getTrItemsFiltered(String billId, String index, String branch) {
        ArrayList<java.util.HashMap<String, String>> out = new ArrayList<>();
        for (java.util.HashMap<String, String> row : getBranchStock("0", index, branch))
            if (row.get("br_name").equals(branch)) out.add(row);
        return out;
    }

    /** Unit code of the item's base unit. */
    public String getUnits(String itemName) { return getItemUnit(itemName); }
    public int getAllUnits(String itemName) { return getUnitCount(itemName); }
    public java.util.List<String> getAutoComplete3() { return new ArrayList<>(getItemNames()); }
    public java.util.List<ReportRow3> getAutoComplete2(String branch) { return getItemRows(branch); }
    public double parseQty(String qty, double unitValue) { return toDouble(qty); }
    public boolean checkBarcode(String code) { return isBarcodeText(code); }
    public void barcode_scan(Activity activity) { startBarcodeScan(activity); }

    /** Unknown scanned code: it becomes an item (negative_sales_alarm = true). */
    public void fill_barcode(String code, Activity activity, ItemAdapter adapter) {
        lookupBarcode(code, activity, adapter);
        negative_sales_alarm = lookupHit;
    }

    // licence gate of the count (same check as the other bill screens)
    public boolean error_happen() { return isBlocked(); }
    public void reset_black_list(Activity activity) { resetBlackList(activity); }
    public void advanced_search(Activity activity) { checkRegistration(activity); }

    /** Remarks used before on counted lines, as suggestions. */
    public void view_auto_completed(Activity activity, android.widget.AutoCompleteTextView field) {
        field.setThreshold(1);
        field.setAdapter(new android.widget.ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line,
                invStrings("select distinct remark from bill_transactions2 where ifnull(remark,'')<>'' order by remark", null)));
    }

    private static final String TEMP_LINES = "select t.id as _id, i.name as item_name, ifnull(ty.name,'') as item_type, t.qty*t.price as item_total,"
            + " t.qty_t as qty_t, t.price as item_price, t.no_ as no_, ifnull(u.code, bu.code) as unit_name, t.u_val as unit_val,"
            + " ifnull(t.qty_pr, t.qty) as qty_pr, ifnull(t.remark,'') as item_remarks";

    /** Lines being entered for a new count. */
    public Cursor get_temp_items() {
        return db.rawQuery(TEMP_LINES + ", '1' as tran_status from items_temp t join items i on i.id=t.item_id left join item_type ty on ty.id=t.item_type_id"
                + " left join units u on u.id=t.unit_id left join units bu on bu.id=i.unit_id order by t.id", null);
    }

    public Cursor get_items_cursor() { return get_temp_items(); }

    /** Lines of an opened count (copied to items_temp) with its header columns. */
    public Cursor get_all_names(String billId) {
        return db.rawQuery(TEMP_LINES + ", b.tran_status as tran_status, b.tr_type as tr_type_id, ifnull(br.name,'') as tr_name, b.date_ as date_,"
                + " ifnull(b.bill_no2,'') as bill_no2, ifnull(b.remarks,'') as remarks, b.amount as amount"
                + " from items_temp t join items i on i.id=t.item_id left join item_type ty on ty.id=t.item_type_id"
                + " left join units u on u.id=t.unit_id left join units bu on bu.id=i.unit_id join bills2 b on b.id=? left join branches br on br.id=b.br_id"
                + " order by t.id", new String[]{billId});
    }

    public void view_more_item(Activity activity, String name, String groupName, String currency, double stock, boolean isBack,
                               int backBillNo, int trType, String unit) {
        showItemMore(activity, name, groupName, currency, stock, isBack, backBillNo, trType, unit);
    }

    // ---- item movements (ItemReportFragment) ----

    /** Sales lines of the item: _id bill id, f1 date, f2 qty, f3 sales price, f4 cost (average purchase cost), f5 revenue, f6 amount,
     *  f7 bill no, f8 type; branch "" or "%" takes every branch, "%" dates no bound. */
    public Cursor queryItems(String branch, String itemName, String from, String to) {
        String br = branch == null || branch.length() == 0 ? "%" : branch;
        return db.rawQuery("select b.id as _id, b.date_ as f1, t.qty*t.u_val as f2, t.sls_u_price as f3, " + itemCost("t.item_id") + " as f4,"
                + " t.qty*t.u_val*t.sls_u_price-t.qty*t.u_val*" + itemCost("t.item_id") + " as f5, t.qty*t.u_val*t.sls_u_price as f6, ifnull(b.bill_no2, b.bill_no) as f7, b.tr_type as f8"
                + " from bill_transactions t join bills b on b.id=t.bill_id join items i on i.id=t.item_id left join branches br on br.id=b.br_id"
                + " where b.tr_type=1 and i.name=? and (?='%' or ifnull(br.name,'')=?) and (?='%' or b.date_>=?) and (?='%' or b.date_<=?) order by b.date_ desc, b.id desc",
                new String[]{itemName, br, br, from, toSqlDate(from), to, toSqlDate(to)});
    }

    /** Id of the newest bill of the branch (or of any branch), 0 when there is none. */
    public int findBillId(String branch) {
        return Integer.parseInt(invValue("select ifnull(max(b.id),0) from bills b left join branches br on br.id=b.br_id where (?='' or br.name=?)",
                new String[]{branch == null ? "" : branch, branch == null ? "" : branch}, "0"));
    }

    /** Opens the database again after another screen changed it. */
    public void reloadDatabase() { db(); }

    // ---- simple name lists (Info_edit / Info_edit2) ----

    /** Rows of a name table (item_type, currency, groups, ...): _id, name. */
    public Cursor getTableCursor(String table) {
        return db.rawQuery("select id as _id, name from " + table.replaceAll("[^A-Za-z0-9_]", "") + " where id<>0 order by name", null);
    }

    public int countByName(String table, String name) {
        return Integer.parseInt(invValue("select count(*) from " + table.replaceAll("[^A-Za-z0-9_]", "") + " where name=?", new String[]{name}, "0"));
    }

    public Cursor findByName(String typeName) { return getItemTypeByName(typeName); }
    public Cursor getItemRecords(String table) { return getItemsCursor(table); }
    public Cursor getInfoRecords(String table) { return getRecordsCursor(table); }
    public void setupInputField(Context ctx, TextView view) { styleInput(ctx, view); }
    public void executeRawSql(String sql) { execSql(sql); }

    // ---- records area ----

    /** Opens the sales bill a revenue row came from (billId) in Bill_edit for viewing/editing. */
    public void showTransaction(Activity activity, String billId, String date, String branchName) {
        Intent intent = new Intent(activity, Bill_edit.class);
        intent.putExtra("TR_ID", billId);
        intent.putExtra("TR_TYPE", "1");
        intent.putExtra("tran_status", "0");
        intent.putExtra("is_back", "0");
        intent.putExtra("b_bill_id", "0");
        activity.startActivity(intent);
    }

    /** Hides the soft keyboard of the given screen. */
    public void hideKeyboard(Activity activity) {
        FragmentStatePagerSupport_Main.hideKeyboard(activity);
    }

    /** Readies a screen for a pick dialog: the keyboard is hidden. */
    public void prepare(Activity activity) {
        hideKeyboard(activity);
    }

    /** Balance message for one customer: "name: amount currency" (the Item holds the currency). */
    public String buildRecord(Item item, String customerId, double amount) {
        String name = "";
        Cursor c = db.rawQuery("select name from customers where id=?", new String[]{customerId});
        if (c.moveToFirst()) name = c.getString(0);
        c.close();
        return name + ": " + formatAmount(String.valueOf(amount)) + " " + (item == null ? "" : item.getName());
    }

    /** Sends text as an SMS to phone (opens the messaging app). */
    public void saveRecord(String phone, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Sends text to phone through WhatsApp; without WhatsApp a toast says so. */
    public void updateRecord(String phone, String text) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://api.whatsapp.com/send?phone="
                + android.net.Uri.encode(phone) + "&text=" + android.net.Uri.encode(text)));
        intent.setPackage("com.whatsapp");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(context, R.string.whatsapp_missing, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /** Offers text to any app that can share it. */
    public void saveDraft(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Report title for a report type (the transaction type names). */
    public String getReportTitle(int reportType) {
        return getTransactionType(reportType);
    }

    /** Prints a list to <title>.pdf with the total and a footer line under the title. */
    public void printListView(ListView list, String title, double total, String footer, int option, int style) {
        writeListsPdf(toFileName(title), title + "  " + formatAmount(String.valueOf(total)) + "  " + footer, null, null, list);
    }

    /** Writes a list to <name>.pdf with the chosen option and its options text in the title. */
    public void fillListView(ListView list, String name, String option, String options) {
        writeListsPdf(name, name + "  " + option + (options == null || options.isEmpty() ? "" : "  " + options), null, null, list);
    }

    // ---- number formatting for amounts shown in lists (commas as thousands separator) ----

    public String formatAmount(String value) {
        try {
            double d = Double.parseDouble(value.replace(",", "").trim());
            return new DecimalFormat("#,##0.##", new DecimalFormatSymbols(Locale.ENGLISH)).format(d);
        } catch (Exception e) {
            return value;
        }
    }

    public String formatNumber(String value) { return formatAmount(value); }

    // ---- report screens (reportsA) ----

    /** Set by report rows before opening a document, read back when the report returns. */
    public static String lastSearchQuery = "";
    public static boolean needsRefresh = false;
    public static boolean editPending = false;
    public static boolean filterActive = false;
    public static String filterValue = "";

    /** Reopens the database when a screen finds it closed. */
    public void db() {
        if (db == null || !db.isOpen()) db = DatabaseHelper2.getInstance(context).getWritableDatabase();
    }

    /** A date column read as yyyy-MM-dd: the voucher screens store dd-MM-yyyy, the bill screens yyyy-MM-dd. */
    private static String sqlDate(String column) {
        return "(case when " + column + " like '__-__-____' then substr(" + column + ", 7, 4) || '-' || substr(" + column + ", 4, 2)"
                + " || '-' || substr(" + column + ", 1, 2) else " + column + " end)";
    }

    // the movements of transactions_v with cr ([in]) and dr (out) amounts: a journal row keeps the
    // amount in out and its side in [in] (-1 credit, 1 debit), as the voucher screen writes it
    private static final String LEDGER_ROWS = "select id, bill_id, cus_id, t_cus_id, " + sqlDate("date_") + " as date_,"
            + " case when bill_id = -2 then (case when [in] < 0 then out else 0 end) else [in] end as cr,"
            + " case when bill_id = -2 then (case when [in] < 0 then 0 else out end) else out end as dr,"
            + " curr_id, curr_price, p_ref_no, remarks from transactions_v";

    /** Each movement seen from its account, and from its other account (t_cus_id, o_id) the other way: a cash account, a journal move's second account, a bill's Sales or Purchases account. */
    private static final String LEDGER = "(select id, bill_id, cus_id, date_, cr as [in], dr as out, curr_id, curr_price, p_ref_no, remarks, t_cus_id as o_id from (" + LEDGER_ROWS + ")"
            + " union all select id, bill_id, t_cus_id, date_, dr, cr, curr_id, curr_price, p_ref_no, remarks, cus_id from (" + LEDGER_ROWS + ") where t_cus_id is not null)";

    // the revenue and expense accounts: groups past 3 (Expenses) and the accounts under the Revenue and Expenses headings (Sales, Purchases)
    private static final String PROFIT_LOSS = "(c.g_id > 3 or c.acc_p_id in (3, 4))";

    // "%" leaves a date bound open
    private static final String DATE_RANGE = " and (? = '%' or t.date_ >= ?) and (? = '%' or t.date_ <= ?)";

    private static String[] dateArgs(String from, String to, String... more) {
        String[] a = new String[4 + more.length];
        from = toSqlDate(from);
        to = toSqlDate(to);
        a[0] = from; a[1] = from; a[2] = to; a[3] = to;
        System.arraycopy(more, 0, a, 4, more.length);
        return a;
    }

    /** Net amount per account (_id, f1 name, f2 in-out, f5 1 for the revenue and expense accounts). */
    public Cursor getAccountTotals(String from, String to) {
        return db.rawQuery("select c.id as _id, c.name as f1, sum(t.[in] - t.out) as f2,"
                + " case when " + PROFIT_LOSS + " then 1 else 0 end as f5"
                + " from " + LEDGER + " t join customers c on c.id = t.cus_id where 1=1" + DATE_RANGE
                + " group by c.id, c.name order by c.name", dateArgs(from, to));
    }

    /** Balance sheet side: type "1" accounts with a debit balance (in < out), "2" with a credit balance; no revenue or expense account. */
    public Cursor getBalanceRecords(String type, String from, String to) {
        String having = "1".equals(type) ? " having sum(t.[in] - t.out) < 0" : " having sum(t.[in] - t.out) > 0";
        return db.rawQuery("select c.id as _id, c.name as f1, abs(sum(t.[in] - t.out)) as f2, '1' as f3"
                + " from " + LEDGER + " t join customers c on c.id = t.cus_id where not " + PROFIT_LOSS + DATE_RANGE
                + " group by c.id, c.name" + having + " order by c.name", dateArgs(from, to));
    }

    /** Trial balance: f2 balance in the base currency, f3 in the account's currency, f6 1 when that is foreign, f7 currency name. */
    public Cursor getTrialBalance(String from, String to) {
        return db.rawQuery("select c.id as _id, c.name as f1, sum((t.[in] - t.out) * t.curr_price) as f2,"
                + " sum(t.[in] - t.out) as f3, '1' as f5, case when max(t.curr_id) <> 1 then 1 else 0 end as f6,"
                + " ifnull(cu.name, '') as f7"
                + " from " + LEDGER + " t join customers c on c.id = t.cus_id left join currency cu on cu.id = t.curr_id"
                + " where 1=1" + DATE_RANGE + " group by c.id, c.name, t.curr_id order by c.name", dateArgs(from, to));
    }

    /** Revaluation of the balance sheet accounts: f2 booked value (base currency), f3 foreign balance, f4 value at today's rate (currency_price) minus booked value. */
    public Cursor queryReport(String from, String to) {
        return db.rawQuery("select c.id as _id, c.name as f1, sum((t.[in] - t.out) * t.curr_price) as f2,"
                + " sum(t.[in] - t.out) as f3,"
                + " sum(t.[in] - t.out) * ifnull((select p.price from currency_price p where p.curr_id = cu.id and p.f_date <= date('now', 'localtime')"
                + " order by p.f_date desc, p.id desc limit 1), ifnull(cu.p_curr_price, 1)) - sum((t.[in] - t.out) * t.curr_price) as f4,"
                + " '1' as f5, '0' as f6, cu.name as f7"
                + " from " + LEDGER + " t join customers c on c.id = t.cus_id join currency cu on cu.id = t.curr_id"
                + " where t.curr_id <> 1 and not " + PROFIT_LOSS + DATE_RANGE + " group by c.id, c.name, cu.id order by c.name", dateArgs(from, to));
    }

    /** Fills the temporary table the money balance report reads: the movements of the cash accounts (group 3). */
    public void prepareBalances() {
        db.execSQL("create temp table if not exists money_bal (cus_id INTEGER, date_ TEXT, amount REAL)");
        db.execSQL("delete from money_bal");
        db.execSQL("insert into money_bal (cus_id, date_, amount) select t.cus_id, t.date_, t.[in] - t.out"
                + " from " + LEDGER + " t join customers c on c.id = t.cus_id where c.g_id = 3");
    }

    public Cursor queryBalances(String from, String to) {
        return db.rawQuery("select c.id as _id, c.name as f1, sum(t.amount) as f2 from money_bal t"
                + " join customers c on c.id = t.cus_id where 1=1" + DATE_RANGE
                + " group by c.id, c.name order by c.name", dateArgs(from, to));
    }

    /** Account names for the suggestion lists: cash accounts, or the customers (1) / suppliers (2) group. */
    public Cursor getAccountNames(boolean cash, int type) {
        return db.rawQuery("select name as _id from customers where g_id = ? order by name",
                new String[]{String.valueOf(cash ? 3 : type)});
    }

    public Cursor getParties(boolean cash, int type) { return getAccountNames(cash, type); }
    public Cursor queryParties(boolean cash, int type) { return getAccountNames(cash, type); }
    public Cursor getAccounts(boolean cash, int type) { return getAccountNames(cash, type); }
    public Cursor getAccountIds(boolean cash, int type) { return getAccountNames(cash, type); }
    public Cursor queryPartyIds(boolean cash, int type) { return getAccountNames(cash, type); }
    public Cursor getDocIds(boolean cash, int type) { return getAccountNames(cash, type); }
    public Cursor queryBillIds(boolean cash, int type) { return getAccountNames(cash, type); }

    private static final String LIMIT = " limit ? offset ?";

    /** The query's arguments, then the page's limit and offset for LIMIT (limit 0 or less reads all rows). */
    private static String[] paged(int limit, int offset, String... args) {
        String[] out = java.util.Arrays.copyOf(args, args.length + 2);
        out[args.length] = String.valueOf(limit <= 0 ? -1 : limit);
        out[args.length + 1] = String.valueOf(Math.max(offset, 0));
        return out;
    }

    /**
     * Receipt and payment vouchers (transactions with bill_id -3), one row per voucher (p_id),
     * newest first. limit -1 reads all rows; query filters on reference or remarks.
     */
    public Cursor queryDocuments(String from, String to, int limit, int offset, String query) {
        String q = "%" + (query == null ? "" : query) + "%";
        return db.rawQuery("select t.p_id as _id, t.p_ref_no, t.p_date, max(t.p_amount) as p_amount, t.p_remarks,"
                + " ifnull(cu.name, '') as curr_name, ifnull(c.name, '') as cash_name,"
                + " case when sum(t.[in]) >= sum(t.out) then ? else ? end as doc_type"
                + " from transactions t left join currency cu on cu.id = t.p_curr_id left join customers c on c.id = t.t_cus_id"
                + " where t.bill_id = -3 and t.p_id <> 0 and (? = '%' or " + sqlDate("t.p_date") + " >= ?) and (? = '%' or " + sqlDate("t.p_date") + " <= ?)"
                + " and (ifnull(t.p_ref_no, '') like ? or ifnull(t.p_remarks, '') like ?)"
                + " group by t.p_id order by " + sqlDate("t.p_date") + " desc, t.p_id desc" + LIMIT,
                paged(limit, offset, context.getString(R.string.doc_type_title_1), context.getString(R.string.doc_type_title_2),
                        from, toSqlDate(from), to, toSqlDate(to), q, q));
    }

    public Cursor getDocuments(String from, String to, int limit, int offset, String query) {
        return queryDocuments(from, to, limit, offset, query);
    }

    /** Journal entries (transactions with bill_id -2), one row per entry (p_id), newest first. */
    public Cursor getTransactions(String from, String to, int limit, int offset, String query) {
        String q = "%" + (query == null ? "" : query) + "%";
        return db.rawQuery("select t.p_id as _id, t.p_ref_no, t.p_date, max(t.p_amount) as p_amount, t.p_remarks,"
                + " ifnull(cu.name, '') as curr_name"
                + " from transactions t left join currency cu on cu.id = t.p_curr_id"
                + " where t.bill_id = -2 and t.p_id <> 0 and (? = '%' or " + sqlDate("t.p_date") + " >= ?) and (? = '%' or " + sqlDate("t.p_date") + " <= ?)"
                + " and (ifnull(t.p_ref_no, '') like ? or ifnull(t.p_remarks, '') like ?)"
                + " group by t.p_id order by " + sqlDate("t.p_date") + " desc, t.p_id desc" + LIMIT,
                paged(limit, offset, from, toSqlDate(from), to, toSqlDate(to), q, q));
    }

    public Cursor queryPayments(String from, String to, int limit, int offset, String query) {
        return getTransactions(from, to, limit, offset, query);
    }

    /** Column titles of the amount columns. */
    public String getSecondColumnTitle() { return context.getString(R.string.debit); }
    public String getThirdColumnTitle() { return context.getString(R.string.credit); }
    public String getDebitTitle() { return getSecondColumnTitle(); }
    public String getCreditTitle() { return getThirdColumnTitle(); }
    public String getPositiveLabel() { return getSecondColumnTitle(); }
    public String getNegativeLabel() { return getThirdColumnTitle(); }
    public String positiveBalanceLabel() { return getSecondColumnTitle(); }
    public String negativeBalanceLabel() { return getThirdColumnTitle(); }

    /** Name of a currency by id; "0" (or an unknown id) gives the base currency, id 1. */
    public String currencyName(String id) {
        Cursor c = db.rawQuery("select name from currency where id = ? union all select name from currency where id = 1",
                new String[]{id});
        try {
            return c.moveToFirst() ? c.getString(0) : "";
        } finally {
            c.close();
        }
    }

    public String getCurrencyLabel(String id) { return currencyName(id); }

    /** Foreign currencies whose price has not been entered today. */
    public int countPriceAlarms() {
        Cursor c = db.rawQuery("select count(*) from currency cu where cu.id <> 1 and not exists"
                + " (select 1 from currency_price p where p.curr_id = cu.id and p.f_date = date('now', 'localtime'))", null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    public int getPriceAlertCount() { return countPriceAlarms(); }
    public int currencyPriceAlarmCount() { return countPriceAlarms(); }
    public int countCurrencyPrices() { return countPriceAlarms(); }

    /** Opens a new journal entry for the group the report was opened with. */
    public void openAddEntry(Activity activity, String groupId, String groupName) {
        Intent intent = new Intent().setClassName(activity, "info.zalmenia.inventory.activity.Customer_Det_List_edit4");
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        activity.startActivity(intent);
    }

    public void addForGroup(Activity activity, String groupId, String groupName) { openAddEntry(activity, groupId, groupName); }
    public void startAddActivity(Activity activity, String groupId, String groupName) { openAddEntry(activity, groupId, groupName); }
    public void startBill(Activity activity, String groupId, String groupName) { openAddEntry(activity, groupId, groupName); }

    /** Opens the voucher a transactions row belongs to (Expenses, Report6_expenses): a journal entry (bill_id -2) or a receipt/payment. */
    public void openVoucher(String transactionId, Activity activity) {
        Cursor voucher = db.rawQuery("select p_id, p_ref_no, bill_id from transactions where id=?", new String[]{transactionId});
        if (voucher.moveToFirst()) {
            if (voucher.getInt(2) == -2) openTransaction(voucher.getString(0), activity);
            else openDocument(voucher.getString(0), voucher.getString(1), activity);
        }
        voucher.close();
    }

    /** Opens a receipt (5) or payment (6) voucher; the id is its p_id. */
    public void openDocument(String id, String refNo, Activity activity) {
        Intent intent = new Intent().setClassName(activity, "info.zalmenia.inventory.activity.Customer_Det_List_edit5");
        intent.putExtra("p_id", id);
        intent.putExtra("ref_no", refNo);
        intent.putExtra("back_edit", 1);
        activity.startActivity(intent);
    }

    /** Marks a sortable header with an up (state 1) or down arrow. */
    public void applySortArrow(TextView header, int state) {
        header.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                state == 1 ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float, 0);
    }

    public void styleSortHeader(Activity activity, TextView header, int state) { applySortArrow(header, state); }
    public void markSortHeader(Activity activity, TextView header, int state) { applySortArrow(header, state); }
    public void loadBillId(Activity activity, TextView header, int state) { applySortArrow(header, state); }

    /** After the rows change, applies the search text again and, in mode 1, shows the given total. */
    public void updateSearchFooter(Activity activity, SearchView searchView, android.widget.Filterable adapter, TextView footer, double total, int mode) {
        CharSequence q = searchView == null ? null : searchView.getQuery();
        if (q != null && q.length() > 0) adapter.getFilter().filter(q);
        if (mode == 1) footer.setText(formatAmount(String.valueOf(total)));
    }

    // ---- PDF export of report lists into <external files>/reports/<name>.pdf ----

    /** File name for a report title: letters, digits, '-' and '_' are kept, the rest become '_'. */
    public String toFileName(String title) {
        return (title == null || title.isEmpty() ? "report" : title).replaceAll("[^\\p{L}\\p{N}_-]", "_");
    }

    public String buildFileName(String title) { return toFileName(title); }
    public String prepareQuery(String title) { return toFileName(title); }
    public String buildTitleKey(String title) { return toFileName(title); }
    public String buildReport(String title) { return toFileName(title); }
    public String billIdOf(String title) { return toFileName(title); }
    public String getFileName(String title) { return toFileName(title); }

    public File reportFile(String name) {
        File dir = new File(context.getExternalFilesDir(null), "reports");
        dir.mkdirs();
        return new File(dir, name);
    }

    private static void collectTexts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(sb.length() > 0 ? "  |  " : "").append(t);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), sb);
        }
    }

    /** Writes the title, the date range and one text line per list row of each list to name.pdf. */
    public void writeListsPdf(String name, String title, String from, String to, ListView... lists) {
        PdfDocument doc = new PdfDocument();
        Paint paint = new Paint();
        paint.setTextSize(10);
        int pageNo = 1, y = 40;
        PdfDocument.Page page = doc.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNo).create());
        Canvas canvas = page.getCanvas();
        canvas.drawText(title + ((from == null || "%".equals(from)) && (to == null || "%".equals(to)) ? "" : "  " + from + " - " + to), 30, y, paint);
        y += 20;
        for (ListView list : lists) {
            Adapter adapter = list == null ? null : list.getAdapter();
            if (adapter == null) continue;
            for (int i = 0; i < adapter.getCount(); i++) {
                StringBuilder sb = new StringBuilder();
                collectTexts(adapter.getView(i, null, list), sb);
                if (y > 810) {
                    doc.finishPage(page);
                    page = doc.startPage(new PdfDocument.PageInfo.Builder(595, 842, ++pageNo).create());
                    canvas = page.getCanvas();
                    y = 40;
                }
                canvas.drawText(sb.toString(), 30, y, paint);
                y += 16;
            }
            y += 16;
        }
        doc.finishPage(page);
        try {
            FileOutputStream out = new FileOutputStream(reportFile(name + ".pdf"));
            doc.writeTo(out);
            out.close();
        } catch (Exception e) {
            android.util.Log.d("pdf_error=", "" + e.getMessage());
        }
        doc.close();
    }

    public void loadDailyDocs(ListView list, String name, String from, String to) { writeListsPdf(name, name, from, to, list); }
    public void fillList(ListView list, String name) { writeListsPdf(name, name, null, null, list); }
    public void fillBalanceList(ListView list, String name, String from, String to) { writeListsPdf(name, name, from, to, list); }
    public void loadBalanceSheet(ListView right, ListView left, String name, String from, String to) { writeListsPdf(name, name, from, to, right, left); }

    /** A file handed to another app: its content:// URI of the manifest's FileProvider, which the intent lets it read. */
    public Uri fileUri(File file, Intent intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** Shows a PDF written by writeListsPdf in the device's viewer. */
    public void openPdf(String fileName) {
        File f = fileName.startsWith("/") ? new File(fileName) : reportFile(fileName);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri(f, intent), "application/pdf");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, f.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    public void openFile(String fileName) { openPdf(fileName); }
    public void exportPdf(String fileName) { openPdf(fileName); }

    /** One account as the statement screens use it: tag holds its currency id, subtitle its group. */
    public Account2 getAccountRecord(String id) {
        Cursor c = db.rawQuery("select c.id, c.name, ifnull(c.gsm, ''), ifnull((select sum(t.[in] - t.out) from " + LEDGER + " t where t.cus_id = c.id), 0),"
                + " ifnull(c.g_id, ''), ifnull((select t.curr_id from transactions t where t.cus_id = c.id group by t.curr_id order by count(*) desc limit 1), 1)"
                + " from customers c where c.id = ?", new String[]{id});
        try {
            if (!c.moveToFirst()) return new Account2(id, "", "", 0, 0, 0, "", "1");
            return new Account2(c.getString(0), c.getString(1), c.getString(2), c.getDouble(3), 0, 0, c.getString(4), c.getString(5));
        } finally {
            c.close();
        }
    }

    public String resolveCurrency(String currencyId) { return currencyName(currencyId); }

    /** Opens the account's statement in the report pager for the given dates ("%" = open). */
    public void showAccountStatement(Activity activity, String number, String id, String name, String balance, String currency,
                                     String type, int advSearch, String from, String to, android.os.Bundle extras) {
        Intent intent = new Intent().setClassName(activity, "info.zalmenia.inventory.activity.FragmentStatePagerSupport");
        intent.putExtras(extras);
        intent.putExtra("CUS_ID", id);
        intent.putExtra("CUS_NAME", name);
        intent.putExtra("CUS_GSM", number);
        intent.putExtra("CUS_BAL", balance);
        intent.putExtra("CURR_NAME", currency);
        intent.putExtra("cus_type", type);
        intent.putExtra("adv_search", advSearch);
        intent.putExtra("f_date", from);
        intent.putExtra("t_date", to);
        activity.startActivity(intent);
    }

    /** Runs two statements one after the other (a row and its detail rows). */
    public void executeBatch(String sql1, String sql2) {
        execSql(sql1);
        execSql(sql2);
    }

    private List<CustomerRecord> voucherRows(Cursor c, boolean withType) {
        List<CustomerRecord> rows = new ArrayList<>();
        while (c.moveToNext()) {
            String amount = formatAmount(String.valueOf(Math.abs(c.getDouble(c.getColumnIndex("p_amount")))));
            String currency = c.getString(c.getColumnIndex("curr_name"));
            rows.add(new CustomerRecord(c.getString(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("p_ref_no")),
                    c.getString(c.getColumnIndex("p_date")), amount, c.getString(c.getColumnIndex("p_remarks")),
                    withType ? c.getString(c.getColumnIndex("doc_type")) + "-" + c.getString(c.getColumnIndex("cash_name")) : currency,
                    currency, withType ? c.getString(c.getColumnIndex("doc_type")) : "", amount));
        }
        c.close();
        return rows;
    }

    /** The receipt/payment vouchers whose reference or remarks contain the text. */
    public List<CustomerRecord> queryRows(String text) {
        return voucherRows(queryDocuments("%", "%", -1, -1, text), true);
    }

    /** The journal entries whose reference or remarks contain the text. */
    public List<CustomerRecord> getTransactionsFor(String text) {
        return voucherRows(getTransactions("%", "%", -1, -1, text), false);
    }

    /** Opens a receipt/payment voucher for editing; type is its title in the daily documents (a payment's: doc_tr_type 6). */
    public void processRecord(String paymentId, String type, Activity activity) {
        Intent intent = new Intent().setClassName(activity, "info.zalmenia.inventory.activity.Customer_Det_List_edit5");
        intent.putExtra("p_id", paymentId);
        intent.putExtra("back_edit", 1);
        intent.putExtra("doc_tr_type", context.getString(R.string.doc_type_title_2).equals(type) ? 6 : 5);
        activity.startActivity(intent);
    }

    /**
     * Bills of one account (customer name, "%" for all) and type (1 sales, 2 purchases) for the
     * paged item lists: _id, f1 date, f2 bill no, f3 amount, f4 remarks, f5 account, f6 currency,
     * f7 status, f8 bill type, f9 branch, f10 second number; f11-f13 empty. query matches number
     * or remarks; "%" dates are open; limit 0 or less reads all rows.
     */
    public Cursor queryItems(String account, int trType, int unused, String query, String from, String unusedTo,
                             int limit, int offset, String to) {
        String q = "%" + (query == null ? "" : query) + "%";
        return db.rawQuery("select b.id as _id, b.date_ as f1, b.bill_no as f2, b.amount as f3, ifnull(b.remarks, '') as f4,"
                + " ifnull(c.name, '') as f5, ifnull(cu.name, '') as f6, b.tran_status as f7, b.bill_type as f8,"
                + " ifnull(br.name, '') as f9, ifnull(b.bill_no2, '') as f10, '' as f11, '' as f12, '' as f13"
                + " from bills b left join customers c on c.id = b.cus_id left join currency cu on cu.id = b.curr_id"
                + " left join branches br on br.id = b.br_id"
                + " where b.tr_type = ? and ifnull(c.name, '') like ? and (? = '%' or b.date_ >= ?) and (? = '%' or b.date_ <= ?)"
                + " and (ifnull(b.bill_no, '') like ? or ifnull(b.remarks, '') like ?)"
                + " order by b.date_ desc, b.id desc" + LIMIT,
                paged(limit, offset, String.valueOf(trType), account, from, from, to, to, q, q));
    }

    /** Opens a journal entry (its p_id) in the journal editor. */
    public void openTransaction(String paymentId, Activity activity) {
        Intent intent = new Intent().setClassName(activity, "info.zalmenia.inventory.activity.Customer_Det_List_edit4");
        intent.putExtra("P_ID", paymentId);
        intent.putExtra("back_edit", 1);
        activity.startActivity(intent);
    }

    // ---- legacy reports, item/customer revenue, expenses (reportsB) ----

    private static boolean rbOpen(String v) {
        return v == null || v.equals("%") || v.trim().isEmpty();
    }

    // " and col>=? and col<=?" for the bounds that are set; "%" leaves a bound open
    private static String rbDates(String col, String from, String to, List<String> args) {
        StringBuilder sb = new StringBuilder();
        if (!rbOpen(from)) {
            sb.append(" and ").append(col).append(">=?");
            args.add(toSqlDate(from.trim()));
        }
        if (!rbOpen(to)) {
            sb.append(" and ").append(col).append("<=?");
            args.add(toSqlDate(to.trim()));
        }
        return sb.toString();
    }

    private Cursor rbQuery(String sql, List<String> args) {
        return db.rawQuery(sql, args.toArray(new String[0]));
    }

    public String formatValue(String value) { return formatAmount(value); }
    public String formatQuantity(String value) { return formatAmount(value); }
    public String formatField(String value) { return formatAmount(value); }

    /** Reopens the database if a screen closed it. */
    public void openDatabase() { db(); }
    public void refreshDatabase() { db(); }

    // ---- add-dialog titles: titles3 holds one entry per transaction type, TR_TYPE = position + 1 ----

    public String getTransactionType(int trType) {
        String[] titles = context.getResources().getStringArray(R.array.titles3);
        return trType >= 1 && trType <= titles.length ? titles[trType - 1] : "";
    }

    public int getTransactionType(String typeName) {
        String[] titles = context.getResources().getStringArray(R.array.titles3);
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals(typeName)) return i + 1;
        }
        return 0;
    }

    /** Next bill number of a type, used as the title of a new bill. */
    public String getNextNumber(int trType) {
        Cursor c = db.rawQuery("select ifnull(max(bill_no),0)+1 from bills where tr_type=?", new String[]{String.valueOf(trType)});
        String n = c.moveToFirst() ? c.getString(0) : "1";
        c.close();
        return n;
    }

    public String getNewBillId(int trType) { return getNextNumber(trType); }
    public String newTransactionId(int trType) { return getNextNumber(trType); }

    /** Opens a new sales bill for the branch of a report page. */
    public void openNewBill(Activity activity, String groupId, String groupName) {
        Intent i = new Intent(activity, Bill_edit.class);
        i.putExtra("TR_TYPE", "1");
        i.putExtra("g_id", groupId);
        i.putExtra("g_name", groupName);
        activity.startActivity(i);
    }

    public void addBill(Activity activity, String groupId, String groupName) { openNewBill(activity, groupId, groupName); }

    // ---- name lists for filters (one _id column) ----

    public Cursor getItemIds() {
        return db.rawQuery("select name as _id from items order by name", null);
    }

    public Cursor queryIds() { return getItemIds(); }
    public Cursor queryLabels() { return getItemIds(); }

    public Cursor getIds() {
        return db.rawQuery("select name as _id from customers order by name", null);
    }

    public Cursor getAllIds() { return getIds(); }
    public Cursor getAllAccounts() { return getIds(); }

    /** Names of suppliers (group 2). */
    public Cursor getSuppliers() {
        return db.rawQuery("select name as _id from customers where g_id=2 order by name", null);
    }

    /** Names of the parties that have bills of a type, cash (true, bill_type 1) or on credit (2). */
    public Cursor getNames(boolean newItems, int trType) {
        return db.rawQuery("select distinct c.name as _id from bills b join customers c on c.id=b.cus_id where b.tr_type=? and b.bill_type=?"
                + " order by c.name", new String[]{String.valueOf(trType), newItems ? "1" : "2"});
    }

    /** Names of the parties that have bills of a type (the revenue screens' name suggestions). */
    public Cursor getBillIds(boolean cash, int trType) {
        return db.rawQuery("select distinct c.name as _id from bills b join customers c on c.id=b.cus_id where b.tr_type=?"
                + " order by c.name", new String[]{String.valueOf(trType)});
    }

    public Cursor loadBillIds(boolean cash, int trType) { return getBillIds(cash, trType); }

    // ---- supplier balances (Report2_supp_balance, supp_balance_det) ----

    /** Per supplier: f1 name, f2 in, f3 out, f4 phone, f5 in-out, f6 moves, f7 address, f8 id. */
    public Cursor getSupplierBalance(String from, String to) {
        List<String> args = new ArrayList<>();
        String dates = rbDates("t.date_", from, to, args);
        return rbQuery("select c.id as _id, c.name as f1, ifnull(sum(t.[in]),0) as f2, ifnull(sum(t.out),0) as f3, c.gsm as f4,"
                + " ifnull(sum(t.[in]-t.out),0) as f5, count(t.id) as f6, c.address as f7, c.id as f8"
                + " from customers c left join " + LEDGER + " t on t.cus_id=c.id" + dates
                + " where c.g_id=2 group by c.id order by c.name", args);
    }

    /** All supplier balances: f1 name, f2 in, f3 out, f4 in-out, f5 arrow of the balance (0 up, 1 none, 2 down), f6 moves, f7 address, f8 id. */
    public Cursor getRows() {
        return db.rawQuery("select c.id as _id, c.name as f1, ifnull(sum(t.[in]),0) as f2, ifnull(sum(t.out),0) as f3,"
                + " ifnull(sum(t.[in]-t.out),0) as f4, " + rbArrow("ifnull(sum(t.[in]-t.out),0)") + " as f5, count(t.id) as f6,"
                + " c.address as f7, c.id as f8 from customers c left join " + LEDGER + " t on t.cus_id=c.id"
                + " where c.g_id=2 group by c.id order by c.name", null);
    }

    /** Moves of one supplier: f1 date, f2 in, f3 out, f4 remarks, f5 in-out, f6 currency, f7 bill, f8 ref. */
    public Cursor getSupplierBalance(String name) {
        return db.rawQuery("select t.id as _id, t.date_ as f1, t.[in] as f2, t.out as f3, t.remarks as f4, t.[in]-t.out as f5,"
                + " cu.name as f6, t.bill_id as f7, t.p_ref_no as f8 from " + LEDGER + " t join customers c on c.id=t.cus_id"
                + " left join currency cu on cu.id=t.curr_id where c.name=? order by t.date_, t.id", new String[]{name});
    }

    public Cursor getRecords() {
        return db.rawQuery("select t.id as _id, t.date_ as f1, t.[in] as f2, t.out as f3, t.remarks as f4, t.[in]-t.out as f5,"
                + " cu.name as f6, t.bill_id as f7, c.name as f8 from " + LEDGER + " t join customers c on c.id=t.cus_id"
                + " left join currency cu on cu.id=t.curr_id where c.g_id=2 order by t.date_, t.id", null);
    }

    // ---- expenses and payments (Expenses, Report3, Report6, Report7, Report9) ----

    // money paid and received: the vouchers (bill_id < 0) and a cash bill's payment through its cash account, not a bill's posting
    private static final String RB_PAY_COLS = "select t.id as _id, t.date_ as f1, c.name as f2, t.remarks as f3, t.p_ref_no as f4,"
            + " case when t.[in]>0 then 'in' else 'out' end as f5, g.name as f6, t.[in]+t.out as f7, cu.name as f8"
            + " from " + LEDGER + " t join customers c on c.id=t.cus_id and (t.bill_id<0 or t.o_id=(select cash_id from bills where id=t.bill_id))"
            + " left join groups g on g.id=c.g_id"
            + " left join currency cu on cu.id=t.curr_id";

    /** Expense entries (accounts of group 4): f1 date, f2 account, f3 remarks, f4 ref, f5 in/out, f6 group, f7 amount, f8 currency. */
    public Cursor getExpenses() {
        return db.rawQuery(RB_PAY_COLS + " where c.g_id=4 order by t.date_ desc, t.id desc", null);
    }

    public Cursor getExpensesByDate(String from, String to) {
        List<String> args = new ArrayList<>();
        String dates = rbDates("t.date_", from, to, args);
        return rbQuery(RB_PAY_COLS + " where c.g_id=4" + dates + " order by t.date_ desc, t.id desc", args);
    }

    /** Pay types of the payments report; position + 1 is the type passed back. */
    public String[] getPayTypes() {
        return new String[]{context.getString(R.string.supp), context.getString(R.string.payee), context.getString(R.string.payer)};
    }

    // pay type 1 = suppliers (group 2), 2 = expense accounts (group 4), 3 = customers (group 1)
    private static String rbPayGroup(int payType) {
        return payType == 1 ? "2" : payType == 2 ? "4" : "1";
    }

    public Cursor getAccountNames(int payType) {
        return db.rawQuery("select name as _id from customers where g_id=? order by name", new String[]{rbPayGroup(payType)});
    }

    public Cursor getPaymentReport(int payType, String from, String to, String accountName) {
        List<String> args = new ArrayList<>();
        args.add(rbPayGroup(payType));
        String dates = rbDates("t.date_", from, to, args);
        args.add(accountName == null || accountName.isEmpty() ? "%" : accountName);
        return rbQuery(RB_PAY_COLS + " where c.g_id=?" + dates + " and c.name like ? order by t.date_, t.id", args);
    }

    public Cursor getTransactions() {
        return db.rawQuery(RB_PAY_COLS + " order by t.date_, t.id", null);
    }

    /** Balance per expense account: f1 name, f2 in, f3 out, f4 in-out, f5 arrow of the balance (0 up, 1 none, 2 down). */
    public Cursor getExpenseBalance() {
        return db.rawQuery("select c.id as _id, c.name as f1, ifnull(sum(t.[in]),0) as f2, ifnull(sum(t.out),0) as f3,"
                + " ifnull(sum(t.[in]-t.out),0) as f4, " + rbArrow("ifnull(sum(t.[in]-t.out),0)") + " as f5 from customers c left join " + LEDGER + " t on t.cus_id=c.id"
                + " where c.g_id=4 group by c.id order by c.name", null);
    }

    /** f1 sales, f2 purchases, f3 cost of sales, f4 gross profit, f5 expenses, f6 discounts, f7 net profit. */
    public Cursor getProfitLoss(String from, String to) {
        List<String> billDateArgs = new ArrayList<>();
        String billDates = rbDates("b.date_", from, to, billDateArgs);
        List<String> ledgerDateArgs = new ArrayList<>();
        String ledgerDates = rbDates("t.date_", from, to, ledgerDateArgs);
        List<String> args = new ArrayList<>();
        for (int i = 0; i < 4; i++) args.addAll(billDateArgs);
        args.addAll(ledgerDateArgs);
        // a return bill (is_back) takes its amounts off
        String back = backSign("b");
        String sales = "(select ifnull(sum(" + back + "*b.amount),0) from bills b where b.tr_type=1" + billDates + ")";
        String purch = "(select ifnull(sum(" + back + "*b.amount),0) from bills b where b.tr_type=2" + billDates + ")";
        String cost = "(select ifnull(sum(" + itemCost("bt.item_id") + "*bt.qty*bt.u_val*" + back + "),0) from bill_transactions bt join bills b on b.id=bt.bill_id where b.tr_type=1" + billDates + ")";
        String disc = "(select ifnull(sum(" + back + "*b.d_amount),0) from bills b where b.tr_type=1" + billDates + ")";
        String exp = "(select ifnull(sum(t.out-t.[in]),0) from " + LEDGER + " t join customers c on c.id=t.cus_id where c.g_id=4" + ledgerDates + ")";
        return rbQuery("select 1 as _id, s as f1, p as f2, k as f3, s-k as f4, e as f5, d as f6, s-k-d-e as f7 from (select "
                + sales + " as s, " + purch + " as p, " + cost + " as k, " + disc + " as d, " + exp + " as e)", args);
    }

    /** Moves of the cash accounts (group 3) per day: f1 date, f2 money in (debit), f3 money out (credit), f4 in-out, f5 moves, f6-f8 blank. */
    public Cursor getDailyBalance(String from, String to) {
        List<String> args = new ArrayList<>();
        String dates = rbDates("t.date_", from, to, args);
        return rbQuery("select t.date_ as _id, t.date_ as f1, sum(t.out) as f2, sum(t.[in]) as f3, sum(t.out-t.[in]) as f4,"
                + " count(*) as f5, '' as f6, '' as f7, '' as f8 from " + LEDGER + " t join customers c on c.id=t.cus_id where c.g_id=3" + dates
                + " group by t.date_ order by t.date_", args);
    }

    /** Moves of the cash accounts on one day: f1 the move's other account (a journal voucher's other line), f2 in, f3 out, f4 remarks, f5 ref, f6 currency, f7 bill. */
    public Cursor getDailyExpenseDetails(String date) {
        return db.rawQuery("select t.id as _id, coalesce(o.name, (select min(k.name) from transactions x join transactions y on y.p_id=x.p_id"
                + " and y.bill_id=-2 and y.cus_id<>x.cus_id join customers k on k.id=y.cus_id where x.id=t.id and x.bill_id=-2), c.name) as f1,"
                + " t.out as f2, t.[in] as f3, t.remarks as f4, t.p_ref_no as f5,"
                + " cu.name as f6, t.bill_id as f7, t.date_ as f8 from " + LEDGER + " t join customers c on c.id=t.cus_id left join customers o on o.id=t.o_id"
                + " left join currency cu on cu.id=t.curr_id where c.g_id=3 and t.date_=? order by t.id", new String[]{toSqlDate(date)});
    }

    /** Every move of the cash accounts: f1 account, f2 in, f3 out, f4 in-out, f5 remarks, f6 currency, f7 bill, f8 date. */
    public Cursor getReportData() {
        return db.rawQuery("select t.id as _id, c.name as f1, t.out as f2, t.[in] as f3, t.out-t.[in] as f4, t.remarks as f5,"
                + " cu.name as f6, t.bill_id as f7, t.date_ as f8 from " + LEDGER + " t join customers c on c.id=t.cus_id"
                + " left join currency cu on cu.id=t.curr_id where c.g_id=3 order by t.date_, t.id", null);
    }

    // ---- items (Report1, Report4, Report8, Frag_Report3) ----

    private static final String RB_ITEM_FROM = " from items i left join item_type ty on ty.id=i.item_type_id left join units u on u.id=i.unit_id";

    // stock moved by a bill line bt of bill b into branch br (null: all branches), by the rule of stockQty
    private static String rbIn(String br) { return "max(" + stockQty("bt", "b", br) + ",0)"; }
    private static String rbOut(String br) { return "max(-(" + stockQty("bt", "b", br) + "),0)"; }
    private static final String RB_IN = rbIn(null);
    private static final String RB_OUT = rbOut(null);

    // 0 = up arrow (positive), 1 = no arrow, 2 = down arrow (negative): the list's sort icon index
    private static String rbArrow(String expr) {
        return "case when (" + expr + ")>0 then 0 when (" + expr + ")<0 then 2 else 1 end";
    }

    /** f1 name, f2 stock, f3 weight, f4 price, f5 arrow of the stock (numbers, as the list formats f2-f4). */
    public Cursor getItems() {
        return db.rawQuery("select i.id as _id, i.name as f1, ifnull(i.qty,0) as f2, ifnull(i.weight,0) as f3, ifnull(i.price,0) as f4, "
                + rbArrow("ifnull(i.qty,0)") + " as f5 from items i order by i.name", null);
    }


    /** The opening quantity and the bills: f1 name, f2 in, f3 out, f4 balance, f5 arrow of the balance. */
    public Cursor getItemBalance() {
        String sub = " from bill_transactions bt join bills b on b.id=bt.bill_id where bt.item_id=i.id),0)";
        String bal = "ifnull(i.o_qty,0)+ifnull((select sum(" + RB_IN + "-" + RB_OUT + ")" + sub;
        return db.rawQuery("select i.id as _id, i.name as f1, ifnull(i.o_qty,0)+ifnull((select sum(" + RB_IN + ")" + sub + " as f2,"
                + " ifnull((select sum(" + RB_OUT + ")" + sub + " as f3, " + bal + " as f4, " + rbArrow(bal) + " as f5"
                + " from items i order by i.name", null);
    }

    /** f1 name, f2 type, f3 in, f4 unit, f5 out, f6 balance, f7 price, f8 weight. */
    public Cursor getItemBalanceDetails() {
        String sub = " from bill_transactions bt join bills b on b.id=bt.bill_id where bt.item_id=i.id),0)";
        return db.rawQuery("select i.id as _id, i.name as f1, ty.name as f2, ifnull(i.o_qty,0)+ifnull((select sum(" + RB_IN + ")" + sub + " as f3,"
                + " u.name as f4, ifnull((select sum(" + RB_OUT + ")" + sub + " as f5,"
                + " ifnull(i.o_qty,0)+ifnull((select sum(" + RB_IN + "-" + RB_OUT + ")" + sub + " as f6, i.price as f7, i.weight as f8"
                + RB_ITEM_FROM + " order by i.name", null);
    }

    /**
     * Bill lines of a type: f1 item, f2 item type, f3 qty, f4 date, f5 unit, f6 amount, f7 weight, f8 party.
     * status 0 = all, else the bill_type; name "%" = every party.
     */
    public Cursor getTransactions(int trType, int status, String from, String to, String name) {
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(trType));
        String where = " where b.tr_type=?";
        if (status != 0) {
            where += " and b.bill_type=?";
            args.add(String.valueOf(status));
        }
        where += rbDates("b.date_", from, to, args);
        where += " and ifnull(c.name,'') like ?";
        args.add(name == null || name.isEmpty() ? "%" : name);
        return rbQuery("select b.id as _id, i.name as f1, ty.name as f2, bt.qty as f3, b.date_ as f4, u.name as f5,"
                + " bt.qty*bt.u_val*(bt.sls_u_price+bt.cost_price) as f6, i.weight*bt.qty*bt.u_val as f7, c.name as f8"
                + " from bill_transactions bt join bills b on b.id=bt.bill_id join items i on i.id=bt.item_id"
                + " left join item_type ty on ty.id=i.item_type_id left join units u on u.id=ifnull(nullif(bt.unit_id,0),i.unit_id)"
                + " left join customers c on c.id=b.cus_id" + where + " order by b.date_, b.id", args);
    }

    public Cursor getAllItems() {
        return db.rawQuery("select b.id as _id, i.name as f1, ty.name as f2, bt.qty as f3, b.date_ as f4, u.name as f5,"
                + " bt.qty*bt.u_val*(bt.sls_u_price+bt.cost_price) as f6, i.weight*bt.qty*bt.u_val as f7, c.name as f8"
                + " from bill_transactions bt join bills b on b.id=bt.bill_id join items i on i.id=bt.item_id"
                + " left join item_type ty on ty.id=i.item_type_id left join units u on u.id=ifnull(nullif(bt.unit_id,0),i.unit_id)"
                + " left join customers c on c.id=b.cus_id order by b.date_, b.id", null);
    }

    /**
     * Item movement: f1 item, f2 type, f3 in, f4 moves, f5 unit, f6 out, f7 in-out, f8 weight.
     * repType "1" counts quantities, "2" weights (quantity times item weight); item "%" = every item.
     */
    public Cursor getItemMovement(String repType, String from, String to, String item) {
        List<String> args = new ArrayList<>();
        String dates = rbDates("b.date_", from, to, args);
        args.add(item == null || item.isEmpty() ? "%" : item);
        String w = "2".equals(repType) ? "*i.weight" : "";
        return rbQuery("select i.id as _id, i.name as f1, ty.name as f2, sum(" + RB_IN + w + ") as f3, count(bt.id) as f4, u.name as f5,"
                + " sum(" + RB_OUT + w + ") as f6, sum((" + RB_IN + "-" + RB_OUT + ")" + w + ") as f7, i.weight as f8"
                + " from items i join bill_transactions bt on bt.item_id=i.id join bills b on b.id=bt.bill_id" + dates
                + " left join item_type ty on ty.id=i.item_type_id left join units u on u.id=i.unit_id"
                + " where i.name like ? group by i.id order by i.name", args);
    }

    public Cursor getAllItemMovement() { return getItemMovement("1", "%", "%", "%"); }

    /** Items of a type and bill status: f1 item, f2 type, f3 qty, f4 unit code, f5 unit, f6 price, f7 weight, f8 barcode. */
    public Cursor queryItems(String statusId, String typeId) {
        return db.rawQuery("select i.id as _id, i.name as f1, ty.name as f2, ifnull((select sum(" + RB_IN + "-" + RB_OUT + ")"
                + " from bill_transactions bt join bills b on b.id=bt.bill_id where bt.item_id=i.id and b.bill_type like ?),0) as f3,"
                + " u.code as f4, u.name as f5, i.price as f6, i.weight as f7, i.barcode as f8" + RB_ITEM_FROM
                + " where i.item_type_id like ? order by i.name", new String[]{statusId == null ? "%" : statusId, typeId == null ? "%" : typeId});
    }

    public Cursor queryAllItems() { return queryItems("%", "%"); }

    public String getTypeName(String typeId) {
        Cursor c = db.rawQuery("select name from item_type where id=?", new String[]{typeId});
        String n = c.moveToFirst() ? c.getString(0) : "";
        c.close();
        return n;
    }

    /** Number of items of a type. */
    public int getTypeCode(String typeId) {
        Cursor c = db.rawQuery("select count(*) from items where item_type_id=?", new String[]{typeId});
        int n = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return n;
    }

    /**
     * Stock per branch and item (branch "%" = all): _id branch, f1 item, f5 in, f6 unit, f7 out, f8 balance,
     * f9 balance value, f10 unit code.
     */
    public Cursor getItemBalancesBetween(String branchName, String from, String to) {
        List<String> args = new ArrayList<>();
        String dates = rbDates("b.date_", from, to, args);
        args.add(branchName == null ? "%" : branchName);
        // the opening quantity is in the first branch before any date; transfers count in both branches
        String open = rbOpen(from) ? "(case when br.id=(select min(id) from branches) then ifnull(i.o_qty,0) else 0 end)" : "0";
        String in = "(" + open + "+ifnull(sum(" + rbIn("br.id") + "),0))", out = "ifnull(sum(" + rbOut("br.id") + "),0)";
        return rbQuery("select br.name as _id, i.name as f1, " + in + " as f5, u.name as f6,"
                + " " + out + " as f7, " + in + "-" + out + " as f8,"
                + " (" + in + "-" + out + ")*" + itemCost("i.id") + " as f9, u.code as f10"
                + " from items i join branches br left join bill_transactions bt on bt.item_id=i.id"
                + " left join bills b on b.id=bt.bill_id and br.id in (b.br_id, b.to_br_id)" + dates
                + " left join item_type ty on ty.id=i.item_type_id left join units u on u.id=i.unit_id"
                + " where br.name like ? group by br.id, i.id having count(b.id)>0 or " + open + "<>0 order by br.name, i.name", args);
    }

    public Cursor getItemBalances(String branchName) { return getItemBalancesBetween(branchName, "%", "%"); }

    // ---- revenue (Revenue_customer_Report, Revenue_item_Report, Revenue_item_Report_Det) ----

    /**
     * The item's average cost per base unit (sales lines keep no cost_price; a line's price is per base unit):
     * its opening stock and its purchase lines, less the purchase returns, weighted by quantity (qty x u_val).
     */
    private static String itemCost(String itemId) {
        return itemCost(itemId, "");
    }

    /** The same cost over the purchase bills that meet a condition on y (closeYear: " and y.date_ <= ?"). */
    private static String itemCost(String itemId, String bills) {
        String s = backSign("y");
        return "ifnull((select (ifnull(o.o_qty,0)*ifnull(o.o_cost,0)+ifnull(sum(" + s + "*x.qty*x.u_val*x.cost_price),0))"
                + "/nullif(ifnull(o.o_qty,0)+ifnull(sum(" + s + "*x.qty*x.u_val),0),0) from items o"
                + " left join (bill_transactions x join bills y on y.id=x.bill_id and y.tr_type=2" + bills + ") on x.item_id=o.id where o.id=" + itemId + "),0)";
    }

    // sales lines with their cost; revenue = sales - cost
    private static final String RB_REV_FROM = " from bill_transactions bt join bills b on b.id=bt.bill_id join branches br on br.id=b.br_id"
            + " join items i on i.id=bt.item_id left join units u on u.id=bt.unit_id left join customers c on c.id=b.cus_id";

    /** Per branch and customer: f1 branch, f2 customer, f3 qty, f4 sales, f5 revenue, f6 cost, f7 bills, f8 customer id, f10 branch id. */
    public Cursor getCustomerRevenue(String branchId, String from, String to) {
        List<String> args = new ArrayList<>();
        String dates = rbDates("b.date_", from, to, args);
        args.add(branchId == null ? "%" : branchId);
        return rbQuery("select b.br_id||'-'||ifnull(b.cus_id,0) as _id, br.name as f1, ifnull(c.name,'') as f2, sum(bt.qty*bt.u_val) as f3,"
                + " sum(bt.qty*bt.u_val*bt.sls_u_price) as f4, sum(bt.qty*bt.u_val*bt.sls_u_price-bt.qty*bt.u_val*" + itemCost("bt.item_id") + ") as f5,"
                + " sum(bt.qty*bt.u_val*" + itemCost("bt.item_id") + ") as f6, count(distinct b.id) as f7, b.cus_id as f8, b.br_id as f10"
                + RB_REV_FROM + " where b.tr_type=1" + dates + " and b.br_id like ? group by b.br_id, b.cus_id order by br.name, c.name", args);
    }


    /** Customer revenue of one type for a name ("%" = all); the paging arguments are not used. */
    public Cursor getBills(String branchId, int trType, int status, String name, String from, String to, int limit, int offset, String sort) {
        return getCustomerRevenue(branchId, from, to);
    }

    /** Per branch and item: f1 branch, f2 item, f3 qty, f4 sales, f5 revenue, f6 cost, f7 avg price, f8 unit, f10 branch id. */
    public Cursor queryRevenue(String branchId, String from, String to) {
        List<String> args = new ArrayList<>();
        String dates = rbDates("b.date_", from, to, args);
        args.add(branchId == null ? "%" : branchId);
        return rbQuery("select b.br_id||'-'||i.id as _id, br.name as f1, i.name as f2, sum(bt.qty*bt.u_val) as f3,"
                + " sum(bt.qty*bt.u_val*bt.sls_u_price) as f4, sum(bt.qty*bt.u_val*bt.sls_u_price-bt.qty*bt.u_val*" + itemCost("bt.item_id") + ") as f5,"
                + " sum(bt.qty*bt.u_val*" + itemCost("bt.item_id") + ") as f6, sum(bt.qty*bt.u_val*bt.sls_u_price)/sum(bt.qty*bt.u_val) as f7,"
                + " (select name from units where id=i.unit_id) as f8, b.br_id as f10"
                + RB_REV_FROM + " where b.tr_type=1" + dates + " and b.br_id like ? group by b.br_id, i.id order by br.name, i.name", args);
    }

    public Cursor queryAllRows() { return queryRevenue("%", "%", "%"); }

    public Cursor queryReport(String branchId, int trType, int status, String name, String from, String to, int limit, int offset, String sort) {
        return queryRevenue(branchId, from, to);
    }

    /** Sales lines of one item in one branch: f1 date, f2 qty, f3 sales price, f4 cost price, f5 revenue, f6 customer, f7 bill no, f8 unit. */
    public Cursor getItemRevenue(String branchName, String itemName, String from, String to) {
        List<String> args = new ArrayList<>();
        args.add(branchName);
        args.add(itemName);
        String dates = rbDates("b.date_", from, to, args);
        return rbQuery("select b.id as _id, b.date_ as f1, bt.qty*bt.u_val as f2, bt.sls_u_price as f3, " + itemCost("bt.item_id") + " as f4,"
                + " bt.qty*bt.u_val*bt.sls_u_price-bt.qty*bt.u_val*" + itemCost("bt.item_id") + " as f5, ifnull(c.name,'') as f6, b.bill_no as f7, u.name as f8"
                + RB_REV_FROM + " where b.tr_type=1 and br.name=? and i.name=?" + dates + " order by b.date_, b.id", args);
    }

    public Cursor getAllRecords() {
        return getItemRevenue("%", "%", "%", "%");
    }

    public Cursor queryRecords(String name, int trType, int status, String a, String from, String to, int limit, int offset, String sort) {
        List<String> args = new ArrayList<>();
        args.add(name == null || name.isEmpty() ? "%" : name);
        String dates = rbDates("b.date_", from, to, args);
        return rbQuery("select b.id as _id, b.date_ as f1, bt.qty*bt.u_val as f2, bt.sls_u_price as f3, " + itemCost("bt.item_id") + " as f4,"
                + " bt.qty*bt.u_val*bt.sls_u_price-bt.qty*bt.u_val*" + itemCost("bt.item_id") + " as f5, ifnull(c.name,'') as f6, b.bill_no as f7, u.name as f8"
                + RB_REV_FROM + " where b.tr_type=1 and ifnull(c.name,'') like ?" + dates + " order by b.date_, b.id", args);
    }

    // ---- amounts and profit reports (Frag_Report2_amount_exp, Frag_Report5_amount_qty_exp) ----

    // position p of the amounts report shows bills of tr_type p + 1
    private static String rbAmountType(String position) {
        try {
            return String.valueOf(Integer.parseInt(position) + 1);
        } catch (Exception e) {
            return "1";
        }
    }

    /** Bill totals per branch, currency and party between two dates ("%" = open), less the returns: br_name, curr_name, type_name (party), tot_amount. */
    public Cursor getAmountReportFiltered(String position, String from, String to) {
        List<String> args = new ArrayList<>();
        args.add(rbAmountType(position));
        String dates = rbDates("b.date_", from, to, args);
        return rbQuery("select min(b.id) as _id, br.name as br_name, ifnull(cu.name,'') as curr_name, ifnull(c.name,'') as type_name,"
                + " sum(" + backSign("b") + "*b.amount) as tot_amount from bills b join branches br on br.id=b.br_id left join currency cu on cu.id=b.curr_id"
                + " left join customers c on c.id=b.cus_id where b.tr_type=?" + dates
                + " group by b.br_id, b.curr_id, b.cus_id order by br.name, cu.name, c.name", args);
    }

    public Cursor getAmountReport(String position) { return getAmountReportFiltered(position, "%", "%"); }

    /** Items of one group of the amounts report between two dates: item_name, tot_qty, item_price (average). */
    public Cursor getItemDetails(String position, String branch, String party, String currency, String from, String to) {
        List<String> args = new ArrayList<>();
        args.add(rbAmountType(position));
        args.add(branch);
        args.add(party);
        args.add(currency);
        String dates = rbDates("b.date_", from, to, args);
        return rbQuery("select min(bt.id) as _id, i.name as item_name, sum(" + backSign("b") + "*bt.qty) as tot_qty, avg(bt.u_val*(bt.sls_u_price+bt.cost_price)) as item_price"
                + " from bill_transactions bt join bills b on b.id=bt.bill_id join items i on i.id=bt.item_id join branches br on br.id=b.br_id"
                + " left join currency cu on cu.id=b.curr_id left join customers c on c.id=b.cus_id"
                + " where b.tr_type=? and br.name=? and ifnull(c.name,'')=? and ifnull(cu.name,'')=?" + dates
                + " group by i.id order by i.name", args);
    }

    public String getReportFileName(String title) { return toFileName(title); }

    /**
     * Sales against cost per branch and currency: br_name, curr_name, p_amount (purchases), s_amount (sales),
     * s_qty_cost (cost of the sold qty), net_qty; f1-f8 repeat them for the list screens that read fN.
     */
    public Cursor getFilteredReportCursor(String from, String to) {
        List<String> args = new ArrayList<>();
        String dates = rbDates("b.date_", from, to, args);
        String back = backSign("b");  // a return bill takes its amounts off
        String sum = "select br.name as br_name, ifnull(cu.name,'') as curr_name, b.br_id as br_id, b.curr_id as curr_id,"
                + " ifnull(sum((case when b.tr_type=2 then bt.qty*bt.u_val*bt.cost_price else 0 end)*" + back + "),0) as p_amount,"
                + " ifnull(sum((case when b.tr_type=1 then bt.qty*bt.u_val*bt.sls_u_price else 0 end)*" + back + "),0) as s_amount,"
                + " ifnull(sum((case when b.tr_type=1 then bt.qty*bt.u_val*" + itemCost("bt.item_id") + " else 0 end)*" + back + "),0) as s_qty_cost,"
                + " ifnull(sum(" + RB_IN + "-" + RB_OUT + "),0) as net_qty"
                + " from bill_transactions bt join bills b on b.id=bt.bill_id join branches br on br.id=b.br_id"
                + " left join currency cu on cu.id=b.curr_id where 1=1" + dates + " group by b.br_id, b.curr_id";
        return rbQuery("select br_id||'-'||curr_id as _id, *, br_name as f1, s_amount as f2, s_qty_cost as f3, s_amount-s_qty_cost as f4,"
                + " curr_name as f5, p_amount as f6, net_qty as f7, br_id as f8 from (" + sum + ") order by br_name, curr_name", args);
    }

    public Cursor getReportCursor() { return getFilteredReportCursor("%", "%"); }

    /** Items of one branch and currency: item_name, net_qty_cost, cost_avg, s_qty, net_qty. */
    public Cursor getItemCursor(String branch, String currency, String from, String to) {
        List<String> args = new ArrayList<>();
        args.add(branch);
        args.add(currency);
        String dates = rbDates("b.date_", from, to, args);
        return rbQuery("select i.id as _id, i.name as item_name,"
                + " sum(" + RB_IN + "-" + RB_OUT + ")*" + itemCost("i.id") + " as net_qty_cost,"
                + " " + itemCost("i.id") + " as cost_avg, sum(case when b.tr_type=1 then " + RB_OUT + "-" + RB_IN + " else 0 end) as s_qty,"
                + " sum(" + RB_IN + "-" + RB_OUT + ") as net_qty"
                + " from bill_transactions bt join bills b on b.id=bt.bill_id join items i on i.id=bt.item_id join branches br on br.id=b.br_id"
                + " left join currency cu on cu.id=b.curr_id where br.name=? and ifnull(cu.name,'')=?" + dates
                + " group by i.id order by i.name", args);
    }

    // ---- PDF exports of the report lists ----

    public void printListToPdf(ListView list, String name, double total, String header) {
        writeListsPdf(name, name + "  " + header + ": " + formatAmount(String.valueOf(total)), null, null, list);
    }

    public void createPdf(ListView list, String name, double total, String header) { printListToPdf(list, name, total, header); }

    public void exportToPdf(ListView list, String name) { writeListsPdf(name, name, null, null, list); }

    public void fillList(ListView list, String name, boolean withDates, String from, String to, String header) {
        writeListsPdf(name, name + "  (" + header + ")", withDates ? from : null, withDates ? to : null, list);
    }

    public void loadReport(ListView list, String name, boolean withDates, String from, String to, String header) {
        fillList(list, name, withDates, from, to, header);
    }

    public String buildQuery(String title) { return toFileName(title); }

    public void populateList(ListView list, String name, boolean withDates, String from, String to, String header) {
        fillList(list, name, withDates, from, to, header);
    }

    /** Copies the open database file to a backup named fileName beside the app's report files. */
    public void exportCopy(String fileName) {
        try {
            File src = context.getDatabasePath("inv.db");
            File dst = reportFile(fileName);
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            in.close();
            out.close();
        } catch (Exception e) {
            android.util.Log.d("backup_error=", "" + e.getMessage());
        }
    }

    // ---- Action_list groups: _id, g_name, curr_name, cus_type ----

    public Cursor queryGroups() {
        return db.rawQuery("select g.id as _id, g.name as g_name, (select name from currency order by id limit 1) as curr_name,"
                + " g.id as cus_type from groups g order by g.id", null);
    }

    public Cursor queryGroupDetails() {
        return db.rawQuery("select g.id as _id, g.name as g_name, cu.name as curr_name, g.id as cus_type"
                + " from groups g join customers c on c.g_id=g.id join transactions t on t.cus_id=c.id join currency cu on cu.id=t.curr_id"
                + " group by g.id, cu.id order by g.id, cu.id", null);
    }

    /** Totals of the whole book: f1 sales, f2 purchases, f3 in, f4 out, f5 in-out, f6 bills, f7 moves. */
    public Cursor queryRows() {
        return db.rawQuery("select 1 as _id, (select ifnull(sum(amount),0) from bills where tr_type=1) as f1,"
                + " (select ifnull(sum(amount),0) from bills where tr_type=2) as f2, (select ifnull(sum([in]),0) from transactions) as f3,"
                + " (select ifnull(sum(out),0) from transactions) as f4, (select ifnull(sum([in]-out),0) from transactions) as f5,"
                + " (select count(*) from bills) as f6, (select count(*) from transactions) as f7", null);
    }

    // ---- legacy login state read by Main: the password set in settings and the logged-in customer ("0" = nobody) ----
    public static String password = "";
    public static String cusId = "0";

    /** Runs two statements as one change: both or neither. */
    public void executeBoth(String first, String second) {
        db.beginTransaction();
        try {
            execSql(first);
            execSql(second);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    // ---- report pages (ReportFragment2, ItemBalanceFragment, CustomerLedgerFragment2, CustomerStatementFragment) ----

    public void refreshData() { db(); }
    public void refresh() { db(); }

    public void setSortIcon(Context activity, TextView header, int order) { setSortIndicator(activity, header, order); }

    public Cursor getItemReport(String branchName, String itemName, String from, String to) {
        return getItemRevenue(branchName, itemName, from, to);
    }

    /** Id of the latest sales bill of a branch, 0 if it has none. */
    public int getLastBillId(String branchName) {
        Cursor c = db.rawQuery("select b.id from bills b join branches br on br.id=b.br_id where br.name=? and b.tr_type=1"
                + " order by b.date_ desc, b.id desc limit 1", new String[]{branchName});
        int id = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return id;
    }

    public int getLedgerName(String branchName) { return getLastBillId(branchName); }

    /** Opens a bill of a branch in Bill_edit: the given one, or a new sales bill when billId is 0. */
    public void openBillEditor(Activity activity, int billId, String branchName) {
        Intent i = new Intent(activity, Bill_edit.class);
        String trType = "1";
        if (billId > 0) {
            Cursor c = db.rawQuery("select tr_type from bills where id=?", new String[]{String.valueOf(billId)});
            if (c.moveToFirst()) trType = c.getString(0);
            c.close();
            i.putExtra("TR_ID", String.valueOf(billId));
        }
        i.putExtra("TR_TYPE", trType);
        Cursor b = db.rawQuery("select id from branches where name=?", new String[]{branchName});
        if (b.moveToFirst()) i.putExtra("g_id", b.getString(0));
        b.close();
        i.putExtra("g_name", branchName);
        activity.startActivity(i);
    }

    public void showAddAmount(Activity activity, String groupId, String groupName) { openAddAmount(activity, groupId, groupName); }

    /**
     * Bill lines of an item in a branch (or with a party of that name): f1 bill type, f2 date, f3 party,
     * f4 in, f5 out, f6 in-out, f7 bill no, f8 price, f9 amount, f10 unit value, f11 cost, f12 unit, f13 tr_type.
     */
    public Cursor getItemBalanceCursor(String itemName, String branchName, String from, String to) {
        List<String> args = new ArrayList<>();
        args.add(itemName == null || itemName.isEmpty() ? "%" : itemName);
        args.add(branchName == null || branchName.isEmpty() ? "%" : branchName);
        args.add(branchName == null || branchName.isEmpty() ? "%" : branchName);
        String dates = rbDates("b.date_", from, to, args);
        String in = rbIn("br.id"), out = rbOut("br.id");
        return rbQuery("select b.id as _id, b.tr_type as f1, b.date_ as f2, ifnull(c.name,'') as f3, " + in + " as f4, " + out + " as f5,"
                + " " + in + "-" + out + " as f6, ifnull(b.bill_no2,b.bill_no) as f7, bt.sls_u_price+bt.cost_price as f8, bt.qty*bt.u_val*(bt.sls_u_price+bt.cost_price) as f9,"
                + " bt.u_val as f10, bt.cost_price as f11, u.name as f12, b.tr_type as f13"
                + " from bill_transactions bt join bills b on b.id=bt.bill_id join branches br on br.id in (b.br_id, b.to_br_id)"
                + " join items i on i.id=bt.item_id left join units u on u.id=bt.unit_id left join customers c on c.id=b.cus_id"
                + " where i.name like ? and (br.name like ? or ifnull(c.name,'') like ?)" + dates + " order by b.date_, b.id", args);
    }

    /** Items a party bought or sold: f1 item, f2 qty in, f3 moves, f4 qty out, f5 net qty, f6 amount in, f7 amount out, f8 net amount, f10 unit. */
    public Cursor getCustomerRowsBetween(String customerId, String from, String to) {
        List<String> args = new ArrayList<>();
        args.add(customerId);
        String dates = rbDates("b.date_", from, to, args);
        String amtIn = "case when b.tr_type=2 then bt.qty*bt.u_val*bt.cost_price else 0 end";
        String amtOut = "case when b.tr_type=1 then bt.qty*bt.u_val*bt.sls_u_price else 0 end";
        return rbQuery("select i.id as _id, i.name as f1, sum(" + RB_IN + ") as f2, count(bt.id) as f3, sum(" + RB_OUT + ") as f4,"
                + " sum(" + RB_IN + "-" + RB_OUT + ") as f5, sum(" + amtIn + ") as f6, sum(" + amtOut + ") as f7,"
                + " sum(" + amtIn + "-(" + amtOut + ")) as f8, (select name from units where id=i.unit_id) as f10"
                + RB_REV_FROM + " where b.cus_id=?" + dates + " group by i.id order by i.name", args);
    }

    public Cursor getCustomerRows(String customerId) { return getCustomerRowsBetween(customerId, "%", "%"); }

    /**
     * The statement of an account in one currency (id or name), between the report pager's dates
     * ("%" = open): every movement of the ledger, by date, bills before vouchers, then by number: f1 document no, f3 amount (credit
     * +, debit -), f5 date, f6 balance after the row (earlier movements included), f7 remarks, f8
     * currency. trType (0 = all) keeps the bills of that type, name filters the remarks, number the
     * document no, status the bills' tran_status ("%" = any).
     */
    public Cursor getStatementCursor(int trType, int mode, String customerId, String currencyId, String name, String number, String status) {
        List<String> args = new ArrayList<>();
        args.add(currencyId == null ? "%" : currencyId);
        args.add(currencyId == null ? "%" : currencyId);
        args.add(customerId);
        args.add(currencyId == null ? "%" : currencyId);
        args.add(currencyId == null ? "%" : currencyId);
        String dates = rbDates("s.f5", info.zalmenia.inventory.activity.FragmentStatePagerSupport.fromDate,
                info.zalmenia.inventory.activity.FragmentStatePagerSupport.toDate, args);
        args.add(String.valueOf(trType));
        args.add(String.valueOf(trType));
        args.add(name);
        args.add(number);
        args.add(status);
        // the balance after the row: the account's movements in the currency up to it, in the statement's order (no window function before SQLite 3.25)
        String upTo = "u.date_ < t.date_ or u.date_ = t.date_ and ((u.bill_id < 0) < (t.bill_id < 0) or (u.bill_id < 0) = (t.bill_id < 0)"
                + " and (abs(u.id) < abs(t.id) or abs(u.id) = abs(t.id) and u.[in] <= t.[in]))";
        return rbQuery("select * from (select t.id as _id, ifnull(t.p_ref_no, '') as f1, t.[in] - t.out as f3, t.date_ as f5,"
                + " (select sum(u.[in] - u.out) from " + LEDGER + " u left join currency uc on uc.id = u.curr_id where u.cus_id = t.cus_id"
                + " and (ifnull(u.curr_id, '') like ? or ifnull(uc.name, '') like ?) and (" + upTo + ")) as f6, ifnull(t.remarks, '') as f7,"
                + " cu.name as f8, ifnull(b.tr_type, 0) as tr_type, ifnull(b.tran_status, '') as tran_status, t.date_ as k_date, t.bill_id < 0 as k_voucher, abs(t.id) as k_id, t.[in] as k_in"
                + " from " + LEDGER + " t left join currency cu on cu.id = t.curr_id left join bills b on b.id = t.bill_id"
                + " where t.cus_id = ? and (ifnull(t.curr_id, '') like ? or ifnull(cu.name, '') like ?)) s where 1=1" + dates
                + " and (? = '0' or s.tr_type = ?) and s.f7 like ? and s.f1 like ? and s.tran_status like ? order by s.k_date, s.k_voucher, s.k_id, s.k_in", args);
    }

    public void printList(ListView list, String name, String nameFilter, String numberFilter) {
        writeListsPdf(name, name, null, null, list);
    }

    public String buildLedgerQuery(String title) { return toFileName(title); }
    public String fileBaseName(String title) { return toFileName(title); }

    public void fillList(ListView list, String name, String from, String to) {
        writeListsPdf(name, name, from, to, list);
    }

    // ---- state of the prompts DatabaseHelper shows (read by their button listeners) ----

    /** A prompt is on screen; its OK button clears this before answering the waiting handler. */
    public boolean dialogShowing = false;
    public boolean waitingForDialog = false;
    public boolean busy = false;
    /** Last search text, typed again into a search view when it is re-expanded. */
    public static String searchQuery = "";
    /** Name typed in the "new item type" prompt, and whether it was saved. */
    public String itemTypeName = "";
    public boolean saved = false;
    /** Name typed in the "new group" prompt, and whether the group list must be reloaded. */
    public String groupName = "";
    public boolean groupsChanged = false;

    public static void setDialogShowing(DatabaseHelper helper, boolean showing) { helper.dialogShowing = showing; }
    public static void setSaved(DatabaseHelper helper, boolean saved) { helper.saved = saved; }
    public static void refreshGroups(DatabaseHelper helper, boolean changed) { helper.groupsChanged = changed; }

    /** Sum of the amounts (position 5) of the shown rows; separators are ignored. */
    public double sumItems(List<ReportRow3> rows) {
        double sum = 0;
        for (ReportRow3 row : rows) {
            try {
                sum += Double.parseDouble(row.getAmount().replace(",", ""));
            } catch (Exception e) {
                // a row without an amount adds nothing
            }
        }
        return sum;
    }
    public String formatText(String value) { return formatAmount(value); }

    // ---- licence server replies (BlacklistResponseListener, ImeiCheckCallback); -1 = no count read ----
    public int blacklistCount = -1;
    public int transactionList = -1;
    /** Device id and activation code sent with the IMEI check; empty until an activation is tried. */
    public static String imei = "";
    public static String imeiCode = "";
    /** The "please wait" prompt of a server check, closed when the reply arrives. */
    public android.app.AlertDialog dialog;

    public void saveBoolean(String key, boolean value) { putBoolean(key, value); }

    /** Set when a prompt changed prices, so the price screen reloads. */
    public boolean dataChanged = false;

    /** Number of prices a currency (by name) already has on a date. */
    public int countCurrencyPrices(String currencyName, String date) {
        Cursor c = db.rawQuery("select count(*) from currency_price p join currency cu on cu.id=p.curr_id where cu.name=? and p.f_date=?",
                new String[]{currencyName, date});
        int n = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return n;
    }

    // ---- name lists for the group pickers (GroupListLoader) ----

    /** When set, the group picker lists the accounts of the chosen group instead of the groups. */
    public static boolean useCategories = false;

    private List<String> rbNames(Cursor c) {
        List<String> names = new ArrayList<>();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) names.add(c.getString(0));
        c.close();
        return names;
    }

    /** Group names containing keyword ("" or null = all). */
    public List<String> getGroupNames(String keyword, String subcategory) {
        return rbNames(db.rawQuery("select name from groups where name like ? order by name",
                new String[]{"%" + (keyword == null ? "" : keyword) + "%"}));
    }

    /** Names of the accounts of a group (by group name) containing keyword. */
    public List<String> getCategoryGroupNames(String keyword, String groupName, String subcategory) {
        return rbNames(db.rawQuery("select c.name from customers c join groups g on g.id=c.g_id where g.name=? and c.name like ? order by c.name",
                new String[]{groupName, "%" + (keyword == null ? "" : keyword) + "%"}));
    }

    public List<String> getCategoryEntries(String groupName) {
        return getCategoryGroupNames("", groupName, null);
    }

    /** "name: balance" of every account of a group. */
    public List<String> getCategoryBalances(String groupName) {
        return rbNames(db.rawQuery("select c.name||': '||ifnull((select sum(t.[in]-t.out) from " + LEDGER + " t where t.cus_id=c.id),0)"
                + " from customers c join groups g on g.id=c.g_id where g.name=? order by c.name", new String[]{groupName}));
    }

    /** Receipt text layout (TextTable): characters per printed line of a 58 mm printer, and characters per width unit. */
    public static int charsPerLine = 32;
    public static int widthUnit = 1;

    // ---- new-customer prompt (CustomerSaveClickListener6): an unknown group must be confirmed first ----

    public String pendingGroupName = "";
    public boolean groupConfirmed = false;

    public static boolean isConfirmed(DatabaseHelper helper) { return helper.groupConfirmed; }

    /** Asks whether to add the typed group; "Yes" adds pendingGroupName to groups, so the next save goes through. */
    public void showConfirmDialog(String title, String message, Context ctx) {
        groupConfirmed = false;
        final String itemType = pendingItemType;
        pendingItemType = "";
        new android.app.AlertDialog.Builder(ctx).setTitle(title).setMessage(message)
                .setPositiveButton(ctx.getString(R.string.confirm_yes), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        if (itemType.length() > 0) { // AddItemClickListener7: "Yes" adds the typed item type
                            execSql("insert into item_type (name) values (?)", new Object[]{itemType});
                            itemTypeConfirmed = true;
                            return;
                        }
                        execSql("insert into groups (name) values (?)", new Object[]{pendingGroupName});
                        groupConfirmed = true;
                    }
                })
                .setNegativeButton(ctx.getString(R.string.confirm_no), null)
                .show();
    }

    public Cursor queryAccount(String name) {
        return db.rawQuery("select id as _id, name from account_tree where name=?", new String[]{name});
    }

    public Cursor queryCustomer(String name) { return queryCustomerByName(name); }

    // ---- system: backup folders, device identity, activation ----

    // Automatic backups and Drive copies go to the same folder as the manual ones (backupFolder).
    public static String backupDirectory = backupFolder;
    public static String backupPath = backupFolder;

    // The folder chosen in the settings (prefBackup_path).
    public static void setBackupFolder(String folder) {
        backupFolder = backupDirectory = backupPath = folder;
    }

    // Encrypted device id as the legacy Main screen stores it.
    public static String cipheredDeviceId = "";

    // Activation: the key is the encrypted device id; the code is what the user entered last.
    public static String activationKey = "";
    public static String activationCode = "";

    // Before inv.db is copied: its logged pages go into the file; the connection that the open screens share stays open.
    public void closeDatabase() {
        DatabaseBackup.checkpoint(context);
    }

    // Refreshes the home-screen widgets with the current data.
    public void reloadData(Context ctx) {
        AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
        int[] ids = manager.getAppWidgetIds(new ComponentName(ctx, TutWidgetProvider.class));
        if (ids == null || ids.length == 0) return;
        Intent intent = new Intent(ctx, TutWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        ctx.sendBroadcast(intent);
    }

    // Shows a toast; durations above 2 s use the long toast.
    public void showMessage(Context ctx, String message, int duration) {
        Toast.makeText(ctx, message, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    // Key that the server checks go out with: the encrypted device id; "" while no id was read.
    public String getAuthKey() {
        return getDeviceId().equals("") ? "" : AesCipher.encrypt(getDeviceId());
    }

    // Address of a request to the app's own server; the setting server_url holds its base.
    public String serverUrl(String path) {
        return getString("server_url", "https://api.example/inv/v1/") + path;
    }

    // The device id: the one read at start-up, else the one saved with the registration.
    public String getDeviceId() {
        if (deviceId != null && !deviceId.equals("")) return deviceId;
        return getString("device_id", "");
    }


    // Output file for a downloaded Drive backup in the backup folder.
    public static java.io.FileOutputStream createBackupStream(String fileName) throws java.io.IOException {
        java.io.File dir = new java.io.File(backupPath);
        dir.mkdirs();
        return new java.io.FileOutputStream(new java.io.File(dir, fileName));
    }

    // A byte count as B, KB or MB with one decimal.
    public static String formatSize(Long size) {
        if (size == null) return "";
        if (size < 1024) return size + " B";
        if (size < 1024 * 1024) return String.format(java.util.Locale.ENGLISH, "%.1f KB", size / 1024.0);
        return String.format(java.util.Locale.ENGLISH, "%.1f MB", size / (1024.0 * 1024.0));
    }

    // Settings switch "separate transaction types" (prefOthers_tr_type), set by the settings screen.
    public static Boolean trType = false;

    // 1 when this device holds an accepted activation for the given key and code, else 0.
    public int activationStatus(String key, String code) {
        String storedCode = getString("activation_code", "");
        return (!storedCode.equals("") && storedCode.equals(code) && getString("activation_key", "").equals(key)) ? 1 : 0;
    }

    // Stand-in for the vendor's activation server, which can't be reached: every code is refused.
    public boolean verifyActivation(String key, String code) {
        return false;
    }

    // Google account chosen for Drive, also used as the support login e-mail.
    public static String accountName = "0";

    // ---- thermal printing ----

    // Bills waiting for the printer screens (Bill_edit fills it); one list under each name they use.
    public static ArrayList<String> printIds = new ArrayList<String>();
    public static ArrayList<String> Request2 = printIds;
    public static ArrayList<String> printQueue = printIds;
    public static ArrayList<String> billIds = printIds;

    // Characters per printed line (58 mm paper).
    public static int paperWidth = 32;
    public static int pickMonth = paperWidth;

    // Folder of the rendered bill images print.jpg (sent) and print2.jpg (preview).
    public static String attachPath = DatabaseHelper2.appDirectory + "print";
    public String imagesFolder = attachPath;

    // Bill text for the thermal printer: header, one block per line item, totals. Offers and
    // counts (bills2) use the second set of tables; a cash account adds its name as the payer.
    public String buildBillText(String billId, String cashId, boolean secondTables) {
        String bills = secondTables ? "bills2" : "bills";
        String lines = secondTables ? "bill_transactions2" : "bill_transactions";
        StringBuilder sb = new StringBuilder();
        Cursor c = db.rawQuery("select b.tr_type, ifnull(b.bill_no2, b.id), ifnull(b.date_, ''), ifnull(c.name, ''),"
                + " ifnull(b.amount, 0), ifnull(b.d_amount, 0), ifnull(b.remarks, ''), ifnull(r.name, '')"
                + " from " + bills + " b left join customers c on c.id = b.cus_id left join branches r on r.id = b.br_id"
                + " where b.id = ?", new String[]{billId});
        if (!c.moveToFirst()) {
            c.close();
            return "";
        }
        String[] titles = context.getResources().getStringArray(R.array.print_bill_titles);
        int type = c.getInt(0);
        sb.append(centerLine(getString("prefUsername", context.getString(R.string.app_name)))).append('\n');
        if (!c.getString(7).equals("")) sb.append(centerLine(c.getString(7))).append('\n');
        sb.append(centerLine(type >= 1 && type <= titles.length ? titles[type - 1] : "")).append('\n');
        sb.append(context.getString(R.string.print_no)).append(' ').append(c.getString(1)).append('\n');
        sb.append(context.getString(R.string.print_date)).append(' ').append(c.getString(2)).append('\n');
        if (!c.getString(3).equals("")) sb.append(context.getString(R.string.print_party)).append(' ').append(c.getString(3)).append('\n');
        double discount = c.getDouble(5);
        String remarks = c.getString(6);
        c.close();
        sb.append(dashLine()).append('\n');
        double total = 0;
        Cursor l = db.rawQuery("select ifnull(i.name, ''), t.qty, t.u_val*(t.sls_u_price+t.cost_price), ifnull(u.name, '') from " + lines + " t"
                + " left join items i on i.id = t.item_id left join units u on u.id = t.unit_id where t.bill_id = ? order by t.id",
                new String[]{billId});
        while (l.moveToNext()) {
            double lineTotal = l.getDouble(1) * l.getDouble(2);
            total += lineTotal;
            sb.append(l.getString(0)).append('\n');
            sb.append(spread(printNumber(l.getDouble(1)) + " " + l.getString(3) + " x " + printNumber(l.getDouble(2)),
                    printNumber(lineTotal))).append('\n');
        }
        l.close();
        sb.append(dashLine()).append('\n');
        sb.append(spread(context.getString(R.string.print_total), printNumber(total))).append('\n');
        if (discount != 0) {
            sb.append(spread(context.getString(R.string.print_discount), printNumber(discount))).append('\n');
            sb.append(spread(context.getString(R.string.print_net), printNumber(total - discount))).append('\n');
        }
        if (cashId != null) {
            Cursor k = db.rawQuery("select name from customers where id = ?", new String[]{cashId});
            if (k.moveToFirst()) sb.append(context.getString(R.string.print_cash)).append(' ').append(k.getString(0)).append('\n');
            k.close();
        }
        if (!remarks.equals("")) sb.append(remarks).append('\n');
        return sb.toString();
    }

    public String getBillText(String billId) { return buildBillText(billId, null, false); }
    public String getCashBillText(String billId, String cashId) { return buildBillText(billId, cashId, false); }
    public String getTransactionBillText(String billId) { return buildBillText(billId, null, true); }
    public String buildBill(String billId) { return getBillText(billId); }
    public String buildBillWithCash(String billId, String cashId) { return getCashBillText(billId, cashId); }
    public String buildTrBill(String billId) { return getTransactionBillText(billId); }

    public static String printNumber(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.ENGLISH, "%.2f", value);
    }

    public static String dashLine() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paperWidth; i++) sb.append('-');
        return sb.toString();
    }

    public static String centerLine(String text) {
        int pad = Math.max(0, (paperWidth - text.length()) / 2);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pad; i++) sb.append(' ');
        return sb.append(text).toString();
    }

    // Left text and right value on one line, padded to the paper width.
    public static String spread(String left, String right) {
        StringBuilder sb = new StringBuilder(left);
        int spaces = paperWidth - left.length() - right.length();
        for (int i = 0; i < Math.max(1, spaces); i++) sb.append(' ');
        return sb.append(right).toString();
    }

    // Draws the text as the view shows it (font, size, right-to-left shaping) on white, 384 dots
    // wide, and saves it as attachPath/<fileName>.jpg for the printer and the preview.
    public void renderTextImage(String text, android.widget.TextView view, String fileName, String cashId) {
        int width = 384;
        android.text.TextPaint paint = new android.text.TextPaint(view.getPaint());
        paint.setColor(android.graphics.Color.BLACK);
        paint.setTextSize(22);
        android.text.StaticLayout layout = new android.text.StaticLayout(text, paint, width,
                android.text.Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, Math.max(1, layout.getHeight()),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.drawColor(android.graphics.Color.WHITE);
        layout.draw(canvas);
        java.io.File dir = new java.io.File(attachPath);
        dir.mkdirs();
        try {
            java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, fileName + ".jpg"));
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (java.io.IOException e) {
            android.util.Log.d("print_img_err=", "" + e.getMessage());
        }
    }

    public void renderBill(String text, android.widget.TextView view, String fileName, String cashId) {
        renderTextImage(text, view, fileName, cashId);
    }

    // Shows an image file; a missing file leaves the view empty.
    public void loadImage(android.widget.ImageView view, String path) {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        view.setImageBitmap(bitmap);
    }

    // Bytes as hex pairs, for logging what is sent to the printer.
    public String bytesToText(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X ", b));
        return sb.toString().trim();
    }

    // ---- category manager (Cat_Det_List_edit) ----

    public Cursor getPages() {
        return db.rawQuery("select name _id from pages order by name", null);
    }

    public Cursor getCategories() {
        return db.rawQuery("select id _id, name, enable from categ order by id", null);
    }

    // ---- Excel import templates ----

    public static String storageDir = DatabaseHelper2.appDirectory;

    public void copyAsset(String assetName, java.io.File target) throws java.io.IOException {
        target.getParentFile().mkdirs();
        DatabaseBackup.copyFile(context.getAssets().open(assetName), target);
    }

    // Opens a file of the storage folder (e.g. the Excel template) in an app that shows it.
    public void importFile(String fileName) {
        java.io.File file = new java.io.File(storageDir, fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(android.support.v4.content.FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file),
                "application/vnd.ms-excel");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, fileName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // ---- subscription (Google Play billing, SKU inv_yearly) ----

    public String tag = "billing";
    public String TAG = "billing";
    // The billing helper, under the names the billing listeners use (and purchaseHelper); set in the constructor.
    public IabHelper billingHelper;
    public IabHelper iabHelper;
    public IabHelper.InventoryListener inventoryListener = new InventoryQueryListener2(this);
    public boolean mSubscribed = false;
    public java.util.Date expiryDate;
    public android.app.ProgressDialog progressDialog;
    public static boolean loading = false;

    public static void setLoading(DatabaseHelper helper, boolean value) {
        loading = value;
    }

    // The yearly subscription: setup checks what is owned (BillingSetupListener, InventoryQueryListener2),
    // then Play is asked for inv_yearly and PurchaseFinishedListener verifies and registers what it gets.
    public void buySubscription(Activity activity) {
        billingHelper.startSetup(new BillingSetupListener(this));
        billingHelper.launchSubscriptionPurchaseFlow(activity, "inv_yearly", 10001, new PurchaseFinishedListener(this), getString("payload", ""));
    }

    public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // A purchase counts only when it carries the payload this app stored when it started the purchase.
    public boolean verifyDeveloperPayload(BillingAction purchase) {
        String payload = getString("payload", "");
        return !payload.equals("") && payload.equals(purchase.getDeveloperPayload());
    }

    public boolean verifyPurchase(BillingAction purchase) {
        return verifyDeveloperPayload(purchase);
    }

    public void storeToken(String token) {
        putString("token", token);
    }

    // Owned subscription shown in the settings; "" when there is none.
    public void setStatusText(String sku) {
        putString("subscription", sku);
    }

    // Not subscribed: the stored purchase token no longer counts.
    public void resetGasUi() {
        putString("token", "");
    }

    // Registers the purchase token with the app server, whose reply carries the expiry time.
    public void registerPurchase(Context ctx, final String token, final String payload, boolean showProgress) {
        if (showProgress) {
            progressDialog = android.app.ProgressDialog.show(ctx, "", ctx.getString(R.string.excel_wait));
            setLoading(this, true);
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ENGLISH).format(now.getTime());
        ApiRequest request = new PurchaseRequest(serverUrl("purchase/register"), getDeviceId(), token, payload,
                new TokenResponseListener(this, now, today),
                showProgress ? new DismissCallback(this, new android.os.Handler()) : new EmptyCallback(this));
        info.zalmenia.inventory.app.MyApplication.getInstance().addToRequestQueue(request);
    }

    // POST of the device, token and payload to the app server.
    public static class PurchaseRequest extends ApiRequest {
        public final String imei;
        public final String token;
        public final String payload;

        public PurchaseRequest(String url, String imei, String token, String payload, ResponseListener<String> listener, ErrorListener errorListener) {
            super(1, url, listener, errorListener);
            this.imei = imei;
            this.token = token;
            this.payload = payload;
        }

        @Override
        public java.util.Map<String, String> getParams() {
            java.util.Map<String, String> params = new java.util.HashMap<String, String>();
            params.put("imei", imei);
            params.put("token", token);
            params.put("payload", payload);
            return params;
        }
    }

    public boolean getPreference(String key, boolean defValue) { return getBoolean(key, defValue); }

    // Text of a report title kept as a string resource name; the key itself when there is none.
    public String getLabel(String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }

    // PDF of a report list under the given title.
    public void exportList(android.widget.ListView list, String title, String rows, String footer) {
        writeListsPdf(title, title, null, null, list);
    }

    // ---- AddItemClickListener7: an item under a typed item type, an unknown type confirmed first (showConfirmDialog) ----
    public String pendingItemType = "";
    public boolean itemTypeConfirmed = false;
    /** Set to 0 once an item was added. */
    public int refreshMode = 1;

    public Cursor queryItemType(String name) { return findItemType(name); }
    public static boolean isItemTypeConfirmed(DatabaseHelper helper) { return helper.itemTypeConfirmed; }
    public static void setItemTypeConfirmed(DatabaseHelper helper, boolean value) { helper.itemTypeConfirmed = value; }

    // AutocompleteClickListener: the adapter's entries in a list; the pick goes into the field.
    public void showPopupList(Context ctx, android.widget.ArrayAdapter adapter, AutoCompleteTextView field) {
        android.app.Dialog dialog = new android.app.Dialog(ctx);
        ListView list = new ListView(ctx);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new DropdownItemClickListener3(this, field, dialog));
        dialog.setContentView(list);
        dialog.show();
    }

}
