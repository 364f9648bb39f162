/*
 * Caches cursor column indexes by column name so that repeated lookups skip Cursor.getColumnIndex.
 */
package unnamed;

import android.database.Cursor;
import android.support.v4.util.ArrayMap;

public class ColumnIndexHelper {
    public ArrayMap<String, Integer> columnIndexCache = new ArrayMap<>();

    public int getColumnIndex(Cursor cursor, String columnName) {
        // The cache key is the name alone and not the cursor. A missing column's -1 is also
        // cached. Call clearCache before reading from a cursor with a different column layout.
        if (!columnIndexCache.containsKey(columnName)) {
            columnIndexCache.put(columnName, cursor.getColumnIndex(columnName));
        }
        return columnIndexCache.get(columnName);
    }

    public int getIndex(Cursor cursor, String columnName) {
        return getColumnIndex(cursor, columnName);
    }

    public void clearCache() {
        columnIndexCache.clear();
    }
}
