/*
 * A paged data source that fills a list from the database helper according to queryType: 1 loads
 * payments, 2 loads documents, and 3 or 4 load items. Each query is filtered by keyword and a date
 * range, and items are also filtered by account. The initial load fetches rows and retries while
 * the result is empty. Later pages arrive through loadAfter, keyed by a running position, and
 * loadBefore adds nothing. Each query method walks a cursor and maps its columns into ListItem
 * rows, with amounts formatted by the helper.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PagedQueryDataSource extends PagedDataSource<Integer, ListItem> {
    /**
     * Selects the query: 1 for payments, 2 for documents, 3 or 4 for items; any other value loads
     * no rows.
     */
    public int queryType = 0;
    public String keyword;
    public String dateFrom;
    public String dateTo;
    /**
     * When true, the initial load passes -1 in place of the start position, and loadAfter supplies
     * no further pages.
     */
    public boolean reverse =false;
    public DatabaseHelper dao;
    public SQLiteDatabase database;
    public String account;

    public PagedQueryDataSource(Context context, int queryType, String keyword,String dateFrom,boolean reverse,String dateTo,String account) {
        dao = new DatabaseHelper(database,context);
        this.queryType = queryType;
        this.keyword = keyword;
        this.dateFrom = dateFrom;
        this.reverse=reverse;
        this.dateTo=dateTo;
        this.account = account;
    }

    @Override
    public void loadInitial(@NonNull final InitialParams<Integer> params, @NonNull final InitialCallback<Integer, ListItem> callback) {
        List<ListItem> entities = new ArrayList<ListItem>();
        int cnter=0;
        if ( queryType == 1){
            // The initial call puts the start position in the first int argument and 0 in the
            // second, whereas loadAfter passes the page size first and the key second.
            entities = queryPayments(( reverse?-1:params.startPosition), 0,keyword, dateFrom,dateTo);
        }else if ( queryType == 2){
            entities = queryDocuments(( reverse?-1:params.startPosition), 0,keyword, dateFrom,dateTo);
        }else if ( queryType == 3 || queryType == 4) {
            entities = queryItems(( reverse?-1:params.startPosition), 0,keyword, dateFrom,dateTo,account);
        }

        // Retry a few times while the query still returns no rows.
        while (entities.size()==0){
            // For payments and documents, the retry swaps the arguments, putting 0 first and the
            // start position second; for items it repeats the initial call unchanged.
            if (queryType== 1){
                entities = queryPayments( 0,params.startPosition,keyword,dateFrom,dateTo);
            }else if (queryType== 2){
                entities = queryDocuments( 0,params.startPosition,keyword,dateFrom,dateTo);
            }else if (queryType== 3 || queryType== 4) {
                entities = queryItems(( reverse?-1:params.startPosition), 0,keyword, dateFrom,dateTo,account);
            }
            // The counter stops the loop after the sixth retry query, with 500 ms pauses after the
            // first five, so a result that stays empty holds the caller for about 2.5 s; an
            // interrupt only cuts a pause short.
            cnter++;
            if (cnter==6){
                break;
            }
            try {
                Thread.sleep(500);
            }catch (InterruptedException err){}
        }
        // No previous key is passed, and the last argument, entities.size(), is the key that
        // loadAfter then advances, so a first load of 20 rows leads to key 20.
        callback.onResult(entities, null, entities.size());
    }

    @Override
    public void loadBefore(@NonNull RangeParams<Integer> params, @NonNull RangeCallback<Integer, ListItem> callback) {
    }

    @Override
    public void loadAfter(@NonNull final RangeParams<Integer> params, @NonNull final RangeCallback<Integer, ListItem> callback) {
        List<ListItem> entities;
        // Reverse mode matches none of the branches, so the callback is not called and no page is
        // appended.
        if (queryType== 1 && !reverse) {
            entities = queryPayments(params.loadSize, params.key,keyword,dateFrom,dateTo);
            Log.d("params_=","" + params.key + ":" + params.loadSize + ":" + entities.size());
            // The next key advances by the rows actually returned, so key 20 with a page of 15
            // rows gives 35.
            callback.onResult(entities, params.key + entities.size());
        }else if (queryType== 2 && !reverse) {
            entities = queryDocuments(params.loadSize, params.key,keyword,dateFrom,dateTo);
            Log.d("params_=","" + params.key + ":" + params.loadSize + ":" + entities.size());
            callback.onResult(entities, params.key + entities.size());
        }else if ((queryType== 3 || queryType== 4) && !reverse) {
            entities = queryItems(params.loadSize, params.key,keyword,dateFrom,dateTo,account);
            Log.d("params_=", "" + params.key + ":" + params.loadSize + ":" + entities.size());
            callback.onResult(entities, params.key + entities.size());
        }
    }

    /**
     * Maps each payment row to a ListItem made of the id, reference, date, formatted absolute
     * amount, remarks and currency name, followed by three empty strings. Any exception is printed
     * and produces null instead of a partial list.
     */
    public List<ListItem> queryPayments(int offset, int length , String query,String dateFrom,String dateTo) {
        try {
            List<ListItem> list = new ArrayList<>();
            Cursor cursor = dao.queryPayments(dateFrom,dateTo,offset,length,query);
            list.clear();
            // On an empty cursor, moveToFirst leaves it past the end, so the loop body never runs
            // and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Math.abs drops the sign, so a stored -250.0 is formatted exactly like 250.0.
                list.add(new ListItem(
                        cursor.getInt( cursor.getColumnIndex("_id") ),
                        cursor.getString(cursor.getColumnIndex("p_ref_no")),
                        cursor.getString(cursor.getColumnIndex("p_date")),
                        dao.formatAmount(""+Math.abs(cursor.getDouble(cursor.getColumnIndex("p_amount")))),
                        cursor.getString(cursor.getColumnIndex("p_remarks")),
                        cursor.getString(cursor.getColumnIndex("curr_name")),
                        "", "","")
                );
                cursor.moveToNext();
            }
            cursor.close();
            return list;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps each item row to a ListItem from the columns f1 to f13 in the order given below. f3 is
     * the only column read as a double and run through formatAmount, and unlike payments its sign
     * is kept. Any exception is logged and produces null.
     */
    public List<ListItem> queryItems(int offset, int length, String query,String dateFrom,String dateTo,String account) {
        try {
            List<ListItem> list = new ArrayList<>();
            // An account of "0" is replaced by "%" before the call, and queryType minus 2 turns
            // types 3 and 4 into 1 and 2 for the helper.
            Cursor cursor = dao.queryItems((account.equals("0")?"%":account),queryType-2, 2,query,dateFrom,"%",offset,length,dateTo);

            list.clear();
            // The row count is logged before iteration, which helps when a page comes back empty.
            Log.d("Cursor_cnt=",""+String.valueOf(cursor.getCount()));

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(new ListItem(
                    cursor.getInt(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("f10")),
                    cursor.getString(cursor.getColumnIndex("f1")),
                    cursor.getString(cursor.getColumnIndex("f5")),
                    cursor.getString(cursor.getColumnIndex("f7")),
                    dao.formatAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f3")))),
                    cursor.getString(cursor.getColumnIndex("f9")),
                    cursor.getString(cursor.getColumnIndex("f2")),
                    cursor.getString(cursor.getColumnIndex("f8")),
                    cursor.getString(cursor.getColumnIndex("f4")),
                    cursor.getString(cursor.getColumnIndex("f6")),
                    cursor.getString(cursor.getColumnIndex("f11")),
                    cursor.getString(cursor.getColumnIndex("f12")),
                    cursor.getString(cursor.getColumnIndex("f13"))
                    )
                );

                cursor.moveToNext();
            }

            cursor.close();
            return list;
        }catch (Exception e) {
            Log.d("fetch_error", "" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps each document row to a ListItem carrying the formatted absolute amount twice: once
     * followed by a space and the currency name, and once alone. It also passes doc_type and
     * cash_name joined with a hyphen, as well as each separately. Any exception is printed and
     * produces null.
     */
    public List<ListItem> queryDocuments(int offset, int length , String query,String dateFrom,String dateTo) {
        try {
            List<ListItem> list = new ArrayList<>();
            Cursor cursor = dao.queryDocuments(dateFrom,dateTo,offset,length,query);
            list.clear();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // For an amount of -1200.0 with currency C, the fourth argument is
                // formatAmount("1200.0") + " C", while the ninth is formatAmount("1200.0") alone.
                list.add(new ListItem(
                        cursor.getInt( cursor.getColumnIndex("_id") ),
                        cursor.getString(cursor.getColumnIndex("p_ref_no")),
                        cursor.getString(cursor.getColumnIndex("p_date")),
                        dao.formatAmount(""+ Math.abs(cursor.getDouble(cursor.getColumnIndex("p_amount"))))+" "+ cursor.getString(cursor.getColumnIndex("curr_name")),
                        cursor.getString(cursor.getColumnIndex("p_remarks")),
                        cursor.getString(cursor.getColumnIndex("doc_type"))+"-"+cursor.getString(cursor.getColumnIndex("cash_name")),
                        cursor.getString(cursor.getColumnIndex("curr_name")),
                        cursor.getString(cursor.getColumnIndex("doc_type")),
                        dao.formatAmount(""+ Math.abs(cursor.getDouble(cursor.getColumnIndex("p_amount")))),
                        cursor.getString(cursor.getColumnIndex("cash_name")),
                        "")
                );
                cursor.moveToNext();
            }
            cursor.close();
            return list;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
