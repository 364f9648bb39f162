package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.TreeBasedTable;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Yields the rows of an iterator but skips any row that the comparator finds equal to the row just
 * returned, so on sorted input each distinct row appears once. The last row returned is kept in
 * previousRow and cleared when the input runs out.
 */
public class DistinctRowIterator extends AbstractIterator {
    public final Comparator rowComparator;
    public final Iterator rowIterator;
    public Object previousRow;
    public final TreeBasedTable table;

    public DistinctRowIterator(TreeBasedTable x0, Iterator rowIterator2, Comparator rowComparator2) {
        this.table = x0;
        this.rowIterator = rowIterator2;
        this.rowComparator = rowComparator2;
    }

    @Override
    public Object computeNext() {
        while (this.rowIterator.hasNext()) {
            Object nextRow = this.rowIterator.next();
            // No comparison is made for the first row because previousRow starts as null. Example:
            // rows a, a, b give a, then b.
            boolean duplicate = this.previousRow != null && this.rowComparator.compare(nextRow, this.previousRow) == 0;
            if (!duplicate) {
                this.previousRow = nextRow;
                return this.previousRow;
            }
        }
        this.previousRow = null;
        return endOfData();
    }
}
