/*
 * Background loader that reads currency group rows from the database helper into a list of
 * CurrencyRow objects built from the _id, g_name and curr_name columns.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.AsyncTaskLoader;

import info.zalmenia.inventory.R;

import java.util.ArrayList;

public class CurrencyLoader extends AsyncTaskLoader<ArrayList<CurrencyRow>> {

    public int mode = 0;
    public int[] icons = {R.drawable.up, 1, R.drawable.down};
    public double total = 0;
    public DatabaseHelper helper;

    /**
     * mode selects which query loadInBackground runs.
     */
    public CurrencyLoader(Context context, DatabaseHelper helper, int mode) {
        super(context);
        this.helper = helper;
        this.mode = mode;
    }

    @Override
    public ArrayList<CurrencyRow> loadInBackground() {

        ArrayList<CurrencyRow> items = new ArrayList<>();

        Cursor cursor = null;
        // A cursor is obtained only when mode is 1, and the rest of the method reads from it, so
        // callers are expected to pass mode 1.
        if (mode == 1)
            cursor = this.helper.getCurrencyGroups();

        items.clear();
        cursor.moveToFirst();
        // Walks from the first row until past the last; an empty result leaves the list empty.
        while (!cursor.isAfterLast()) {

            CurrencyRow currencyRow = new CurrencyRow(
                    cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("g_name")),
                    cursor.getString(cursor.getColumnIndex("curr_name"))
            );

            items.add(currencyRow);
            cursor.moveToNext();
        }

        cursor.close();

        return items;
    }
}
