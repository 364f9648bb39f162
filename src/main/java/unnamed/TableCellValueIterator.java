/*
 * Iterator over table cells that yields only each cell's value, dropping its row and column keys,
 * by mapping every cell through transform.
 */
package unnamed;

import com.google.common.collect.Table;

import java.util.Iterator;

public class TableCellValueIterator extends MappingIterator<Table.Cell<String, String, String>, String> {
    public TableCellValueIterator(TableView tableView, Iterator<Table.Cell<String, String, String>> cells) {
        super(cells);
        this.table = tableView;
    }

    @Override
    public String transform(Table.Cell<String, String, String> cell) {
        return cell.getValue();
    }

    public final TableView table;
}
