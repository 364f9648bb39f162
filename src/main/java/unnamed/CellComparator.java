package unnamed;

import com.google.common.collect.Table;

import java.util.Comparator;

/**
 * Orders table cells by row key, and by column key only when the rows compare equal. Either
 * comparator may be null, and a null one treats all keys on its side as equal.
 */
public final class CellComparator implements Comparator<Table.Cell<Object, Object, Object>> {
    public final Comparator columnComparator;
    public final Comparator rowComparator;

    public CellComparator(Comparator rowComparator2, Comparator columnComparator2) {
        this.rowComparator = rowComparator2;
        this.columnComparator = columnComparator2;
    }

    @Override
    public int compare(Table.Cell<Object, Object, Object> cell, Table.Cell<Object, Object, Object> cell2) {
        // Example: with rowComparator null, rowCompare is 0, so the result depends on the column
        // keys alone.
        int rowCompare = this.rowComparator == null ? 0 : this.rowComparator.compare(cell.getRowKey(), cell2.getRowKey());
        if (rowCompare != 0) {
            return rowCompare;
        }
        return this.columnComparator == null ? 0 : this.columnComparator.compare(cell.getColumnKey(), cell2.getColumnKey());
    }
}
