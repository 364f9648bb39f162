/*
 * Loads report rows off the UI thread for Android's loader framework. A constructor sets the keys,
 * the date range and loadMode, and loadInBackground then runs one DatabaseHelper query for that
 * mode and copies each cursor row into a ReportRow3 list. Modes 1, 2, 3, 4, 9, 10, 11 and 12 each
 * read their own query and column layout, and any other mode returns an empty list. The static
 * totalAmount is zeroed by each mode branch once its query succeeds, but only mode 10 adds to it,
 * so it holds the last load's figure for every instance.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

import java.util.ArrayList;
import java.util.List;

public class DataLoader2 extends AsyncTaskLoader<List<ReportRow3>> {

    /**
     * Source of every query, of the settings read and written in mode 1, and of formatAmount for
     * amount columns.
     */
    public DatabaseHelper database;
    /**
     * Static, so it is shared by all loaders: each branch resets it to 0, and only mode 10 sums
     * column f13 into it.
     */
    public static double totalAmount;

    /**
     * Range bounds passed to the queries of modes 1, 4, 10, 11 and 12; constructors that take no
     * range leave the "%" default in place, and modes 2 and 3 pass their own "%" literals instead.
     */
    public String filterFrom = "%";
    public String filterTo = "%";

    /**
     * Chooses the branch in loadInBackground; the default 0 matches no branch and yields an empty
     * list.
     */
    public int loadMode = 0;
    public int[] drawableIds = {R.drawable.up, 1, R.drawable.down};
    /**
     * Read only by mode 10: value 8 selects querySpecialTransactions, any other value selects
     * queryTransactions, and in both cases it is passed on as the type argument.
     */
    public int typeId = 0;
    /**
     * Key for modes 1, 2, 3, 9 and 10; mode 10 replaces the value "0" with "%" before querying.
     */
    public String primaryKey;
    public String secondaryKey;
    public String tertiaryKey;
    /**
     * detailPrimary and detailSecondary are read only by mode 4's queryStockDetails call.
     */
    public String detailPrimary;
    public String detailSecondary;

    /**
     * Only constructor that sets typeId, which mode 10 needs; secondaryKey and tertiaryKey stay
     * null.
     */
    public DataLoader2(Context context, String primaryKey, int typeId, DatabaseHelper database, String filterFrom, String filterTo, int loadMode) {
        super(context);
        this.primaryKey = primaryKey;
        this.database = database;
        this.loadMode = loadMode;
        this.typeId = typeId;

        this.filterFrom = filterFrom;
        this.filterTo = filterTo;

        Log.d("Data_Loader:=", "Data_Loader:" + primaryKey + ":" + typeId);
    }

    /**
     * Leaves the range at "%" and typeId at 0; modes 2 and 3 read only primaryKey and
     * secondaryKey, so those fields are enough for them.
     */
    public DataLoader2(Context context, String primaryKey, String secondaryKey, DatabaseHelper database, int loadMode) {
        super(context);
        this.primaryKey = primaryKey;
        this.database = database;
        this.loadMode = loadMode;
        this.secondaryKey = secondaryKey;
        Log.d("Data_Loader:=", "Data_Loader:" + primaryKey + ":" + secondaryKey);
    }

    /**
     * Only constructor that sets detailPrimary and detailSecondary; primaryKey stays null, so of
     * the modes only mode 4 gets its inputs from here.
     */
    public DataLoader2(Context context, String detailPrimary, String detailSecondary, DatabaseHelper database, int loadMode, String filterFrom, String filterTo) {
        super(context);
        this.detailPrimary = detailPrimary;
        this.detailSecondary = detailSecondary;
        this.filterFrom = filterFrom;
        this.filterTo = filterTo;
        this.database = database;
        this.loadMode = loadMode;
        this.secondaryKey = secondaryKey;
        Log.d("Data_Loader_Det:=", detailSecondary + ":" + detailPrimary + ":" + filterFrom + ":" + filterTo);
    }

    /**
     * Same fields as the second constructor plus a range; modes 2 and 3 ignore that range and pass
     * "%" instead.
     */
    public DataLoader2(Context context, String primaryKey, String secondaryKey, DatabaseHelper database, String filterFrom, String filterTo, int loadMode) {
        super(context);
        this.primaryKey = primaryKey;
        this.database = database;
        this.loadMode = loadMode;
        this.secondaryKey = secondaryKey;
        this.filterFrom = filterFrom;
        this.filterTo = filterTo;
        Log.d("Data_Loader:=", "Data_Loader:" + primaryKey + ":" + secondaryKey);
    }

    /**
     * Only constructor that sets tertiaryKey, which mode 9 passes to queryEntries together with
     * primaryKey; the range stays "%".
     */
    public DataLoader2(Context context, String primaryKey, String secondaryKey, String tertiaryKey, DatabaseHelper database, int loadMode) {
        super(context);
        this.primaryKey = primaryKey;
        this.database = database;
        this.loadMode = loadMode;
        this.secondaryKey = secondaryKey;
        this.tertiaryKey = tertiaryKey;
        Log.d("Data_Loader:=", "Data_Loader:" + primaryKey + ":" + secondaryKey + ":" + tertiaryKey);
    }

    /**
     * Builds a new list on each call. Most branches call moveToFirst and then loop until
     * isAfterLast, while modes 11 and 12 call moveToNext starting from before the first row;
     * either way each row is visited once and an empty cursor adds nothing.
     */
    @Override
    public List<ReportRow3> loadInBackground() {
        Cursor cursor;
        List<ReportRow3> tmp_data = new ArrayList<>();

        if (loadMode == 1) {
            // Rebuild the items cost data once, then remember that it was done
            if(!database.getBooleanSetting("recreate_items_cost_calc",false)){
                database.recalculateItemsCost();
                database.putBooleanSetting("recreate_items_cost_calc",true);
            }

            cursor = database.queryItemsCost(primaryKey,filterFrom,filterTo);
            Log.d("Data_Loader:=", "before_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            cursor.moveToFirst();

            Log.d("Data_Loader:=", "after_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            totalAmount = 0;
            tmp_data.clear();
            Log.d("Data_Loader:=", "before_loop:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            CursorColumnCache column_index = new CursorColumnCache();

            while (!cursor.isAfterLast()) {

                // Amount columns are read as doubles and passed through formatAmount in the order
                // f2, f4, f5, f3, f6, f7, f8, so f3 lands in the sixth slot; an empty string and
                // f10 as text fill the last two of the eleven arguments.
                tmp_data.add(new ReportRow3(cursor.getString(column_index.getColumnIndex(cursor, "_id")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f1")),
                        database.formatAmount(String.valueOf(cursor.getDouble(column_index.getColumnIndex(cursor, "f2")))),
                        database.formatAmount(String.valueOf(cursor.getDouble(column_index.getColumnIndex(cursor, "f4")))),
                        database.formatAmount(String.valueOf(cursor.getDouble(column_index.getColumnIndex(cursor, "f5")))),
                        database.formatAmount(String.valueOf(cursor.getDouble(column_index.getColumnIndex(cursor, "f3")))),
                        database.formatAmount(String.valueOf(cursor.getDouble(column_index.getColumnIndex(cursor, "f6")))),
                        database.formatAmount(String.valueOf(cursor.getDouble(column_index.getColumnIndex(cursor, "f7")))),
                        database.formatAmount(String.valueOf(cursor.getDouble(column_index.getColumnIndex(cursor, "f8")))),"",cursor.getString(column_index.getColumnIndex(cursor, "f10"))));

                cursor.moveToNext();
            }
            column_index.clearCache();
            cursor.close();
        } else if (loadMode == 9) {

            // Mode 9 reads six text columns and pads the nine-argument ReportRow3 form with three
            // empty strings; it keeps no total.
            cursor = database.queryEntries(primaryKey,tertiaryKey);
            Log.d("Data_Loader:=", "before_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            cursor.moveToFirst();

            Log.d("Data_Loader:=", "after_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            totalAmount = 0;
            tmp_data.clear();
            Log.d("Data_Loader:=", "before_loop:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            CursorColumnCache column_index = new CursorColumnCache();

            while (!cursor.isAfterLast()) {

                tmp_data.add(new ReportRow3(cursor.getString(column_index.getColumnIndex(cursor, "_id")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f1")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f2")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f3")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f4")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f5")),"","",""));

                cursor.moveToNext();
            }
            column_index.clearCache();
            cursor.close();
        }
        else if (loadMode == 4) {
            // Only mode 4 catches exceptions: a failed query or column read is printed, and the
            // rows added before the failure are still returned, so the load does not fail.
            try {
                Cursor cursor1 = database.queryStockDetails(detailPrimary,detailSecondary,filterFrom,filterTo);
                cursor1.moveToFirst();
                totalAmount = 0;
                tmp_data.clear();
                CursorColumnCache column_index = new CursorColumnCache();
                while (!cursor1.isAfterLast()) {

                    // Fourteen values: f4 to f6 and f8 to f11 are doubles turned into text with ""
                    // + and not formatted, so 2.5 becomes "2.5" and 3 becomes "3.0".
                    tmp_data.add(new ReportRow3(cursor1.getString(column_index.getColumnIndex(cursor1, "_id")),
                            cursor1.getString(column_index.getColumnIndex(cursor1, "f1")),
                            cursor1.getString(column_index.getColumnIndex(cursor1, "f2")),
                            cursor1.getString(column_index.getColumnIndex(cursor1, "f3")),
                            "" + cursor1.getDouble(column_index.getColumnIndex(cursor1, "f4")),
                            "" + cursor1.getDouble(column_index.getColumnIndex(cursor1, "f5")),
                            "" + cursor1.getDouble(column_index.getColumnIndex(cursor1, "f6")),
                            cursor1.getString(column_index.getColumnIndex(cursor1, "f7")),
                            "" + cursor1.getDouble(column_index.getColumnIndex(cursor1, "f8")),
                            "" + cursor1.getDouble(column_index.getColumnIndex(cursor1, "f9")),
                            "" + cursor1.getDouble(column_index.getColumnIndex(cursor1, "f10")),
                            "" + cursor1.getDouble(column_index.getColumnIndex(cursor1, "f11")), cursor1.getString(column_index.getColumnIndex(cursor1, "f12")),
                            cursor1.getString(column_index.getColumnIndex(cursor1, "f13"))));
                    cursor1.moveToNext();
                }
                cursor1.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (loadMode == 2 || loadMode == 3) {
            // loadMode - 1 maps mode 2 to 1 and mode 3 to 2 for the first query argument; the
            // three "%" arguments take the place of filterFrom and filterTo.
            cursor = database.queryStockMovements((loadMode - 1), 2, primaryKey, secondaryKey, "%", "%", "%");
            Log.d("Data_Loader:=", "before_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            cursor.moveToFirst();
            Log.d("Data_Loader:=", "after_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            totalAmount = 0;
            tmp_data.clear();
            Log.d("Data_Loader:=", "before_loop:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            CursorColumnCache column_index = new CursorColumnCache();
            while (!cursor.isAfterLast()) {
                // f3 is formatted into two slots and f5 fills both the third and seventh, so nine
                // values come from seven distinct columns.
                tmp_data.add(new ReportRow3(cursor.getString(column_index.getColumnIndex(cursor, "_id")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f1")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f5")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f7")),
                        database.formatAmount(cursor.getString(column_index.getColumnIndex(cursor, "f3"))),
                        database.formatAmount(cursor.getString(column_index.getColumnIndex(cursor, "f3"))),
                        cursor.getString(column_index.getColumnIndex(cursor, "f5")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f6")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f8"))));
                cursor.moveToNext();
            }
            column_index.clearCache();
            cursor.close();
        } else if (loadMode == 10) {
            if (typeId == 8) {
                // A primaryKey of "0" is sent as "%" to either query; the remaining numeric and
                // empty-string arguments are the same for both calls.
                cursor = database.querySpecialTransactions((primaryKey.equals("0") ? "%" : primaryKey), typeId, 2, filterFrom, filterTo, "%", -1, -1, "");
            } else {
                cursor = database.queryTransactions((primaryKey.equals("0") ? "%" : primaryKey), typeId, 2, filterFrom, filterTo, "%", -1, -1, "");
            }
            Log.d("Data_Loader:=", "before_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            cursor.moveToFirst();

            Log.d("Data_Loader:=", "after_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            totalAmount = 0;
            tmp_data.clear();
            Log.d("Data_Loader:=", "before_loop:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            CursorColumnCache column_index = new CursorColumnCache();

            while (!cursor.isAfterLast()) {
                // Added before the row is built; rows with f13 of 100.0 and 50.5 leave totalAmount
                // at 150.5, and the row also carries f13 as text in its last slot.
                totalAmount += cursor.getDouble(column_index.getColumnIndex(cursor, "f13"));
                tmp_data.add(new ReportRow3(cursor.getString(column_index.getColumnIndex(cursor, "_id")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f10")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f1")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f5")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f7")),
                        "" + cursor.getDouble(column_index.getColumnIndex(cursor, "f3")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f9")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f2")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f8")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f4")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f6")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f11")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f12")),
                        cursor.getString(column_index.getColumnIndex(cursor, "f13"))));
                cursor.moveToNext();
            }
            column_index.clearCache();
            cursor.close();
        } else if (loadMode == 11) {
            // Modes 11 and 12 ignore the keys; primaryKey appears here only in the log lines.
            cursor = database.queryCashPayments(filterFrom, filterTo, -1, -1, "");
            Log.d("Data_Loader:=", "before_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            Log.d("Data_Loader:=", "after_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            totalAmount = 0;
            tmp_data.clear();
            Log.d("Data_Loader:=", "before_loop:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            CursorColumnCache column_index = new CursorColumnCache();
            // No moveToFirst is called, so the first moveToNext lands on row one, and the loop
            // ends when moveToNext returns false past the last row.
            while (cursor.moveToNext()) {

                // Slot six joins doc_type and cash_name with "-", so A and B give "A-B"; p_amount
                // is added twice as unformatted double text.
                tmp_data.add(new ReportRow3(cursor.getString(column_index.getColumnIndex(cursor, "_id")),
                        cursor.getString(column_index.getColumnIndex(cursor, "p_ref_no")),
                        cursor.getString(column_index.getColumnIndex(cursor, "p_date")),
                        "" + cursor.getDouble(column_index.getColumnIndex(cursor, "p_amount")),
                        cursor.getString(column_index.getColumnIndex(cursor, "p_remarks")),
                        cursor.getString(column_index.getColumnIndex(cursor, "doc_type")) + "-" + cursor.getString(column_index.getColumnIndex(cursor, "cash_name")),
                        cursor.getString(column_index.getColumnIndex(cursor, "curr_name")),
                        cursor.getString(column_index.getColumnIndex(cursor, "doc_type")),
                        "" + cursor.getDouble(column_index.getColumnIndex(cursor, "p_amount")),
                        cursor.getString(column_index.getColumnIndex(cursor, "cash_name")),
                        cursor.getString(column_index.getColumnIndex(cursor, "curr_name"))));

            }
            column_index.clearCache();
            cursor.close();
        } else if (loadMode == 12) {
            cursor = database.queryPaymentAmounts(filterFrom, filterTo, -1, -1, "");
            Log.d("Data_Loader:=", "before_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            Log.d("Data_Loader:=", "after_db:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            totalAmount = 0;
            tmp_data.clear();
            Log.d("Data_Loader:=", "before_loop:" + primaryKey + ":" + FragmentStatePagerSupport_Main.timestamp());
            CursorColumnCache column_index = new CursorColumnCache();
            while (cursor.moveToNext()) {
                // Math.abs drops the sign before formatting, so -250.0 and 250.0 show the same
                // amount; the last three slots are empty.
                tmp_data.add(new ReportRow3(cursor.getString(column_index.getColumnIndex(cursor, "_id")),
                        cursor.getString(column_index.getColumnIndex(cursor, "p_ref_no")),
                        cursor.getString(column_index.getColumnIndex(cursor, "p_date")),
                        database.formatAmount(String.valueOf(Math.abs(cursor.getDouble(column_index.getColumnIndex(cursor, "p_amount"))))),
                        cursor.getString(column_index.getColumnIndex(cursor, "p_remarks")),
                        cursor.getString(column_index.getColumnIndex(cursor, "curr_name")),
                        "",
                        "",
                        ""));

            }
            column_index.clearCache();
            cursor.close();

        }

        // Logs the row count for whichever branch ran, including 0 for an unmatched mode.
        Log.d("Data_Loader:=", "after_loop:" + tmp_data.size() + ":" + FragmentStatePagerSupport_Main.timestamp());

        return tmp_data;
    }
}
