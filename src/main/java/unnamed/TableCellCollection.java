/*
 * List view over a CellTable.CellCollection: delegate returns the collection itself, and get(i)
 * asks the backing table for its i-th cell.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.Table;

public class TableCellCollection extends ImmutableListView {
        public final CellTable.CellCollection cells;

        public TableCellCollection(CellTable.CellCollection cells) {
            super();
            this.cells = cells;
        }

        @Override
        public ImmutableCollection delegate() {
            return cells;
        }

        @Override
        public Table.Cell get(final int i) {
            return cells.table.getCell(i);
        }
    }
