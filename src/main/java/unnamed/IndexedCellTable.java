/*
 * Builds an immutable table from a list of cells, keeping nested maps by row and by column. For
 * each cell it also records the position of its row in rowMap and of its column inside that row.
 * getCell and getValue use these two int arrays to rebuild the i-th cell in input order without
 * storing the cells. Outer maps follow the order of rowSpace and columnSpace, and inner maps
 * follow cell order.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;

import java.util.LinkedHashMap;
import java.util.Map;

@GwtCompatible
public final class IndexedCellTable<R, C, V>
  extends CellTable<R, C, V>
{
  public final ImmutableMap<C, Map<R, V>> columnMap;
  public final int[] columnIndices;
  public final int[] rowIndices;
  public final ImmutableMap<R, Map<C, V>> rowMap;

  /**
   * Every cell's keys must be in rowSpace and columnSpace; otherwise the index unboxing or
   * columns.get yields null and throws NullPointerException.
   */
  public IndexedCellTable(ImmutableList<Table.Cell<R, C, V>> cellList, ImmutableSet<R> rowSpace, ImmutableSet<C> columnSpace)
  {
    Map<R, Integer> rowIndex = Maps.newHashMap();
    Map<R, Map<C, V>> rows = Maps.newLinkedHashMap();
    for (R row : rowSpace)
    {
      // rows.size() before the put is this row's position, so the third row in rowSpace gets 2.
      rowIndex.put(row, rows.size());
      rows.put(row, new LinkedHashMap<C, V>());
    }
    Map<C, Map<R, V>> columns = Maps.newLinkedHashMap();
    for (C column : columnSpace)
      columns.put(column, new LinkedHashMap<R, V>());
    int[] rowIndices = new int[cellList.size()];
    int[] columnIndices = new int[cellList.size()];
    for (int i = 0; i < cellList.size(); i++)
    {
      Table.Cell<R, C, V> cell = cellList.get(i);
      R rowKey = cell.getRowKey();
      C columnKey = cell.getColumnKey();
      V value = cell.getValue();
      rowIndices[i] = rowIndex.get(rowKey);
      Map<C, V> thisRow = rows.get(rowKey);
      // The row's size before the put is the column's position in that row. For cells (r1,a),
      // (r2,b), (r1,c) this gives rowIndices [0,1,0] and columnIndices [0,0,1].
      columnIndices[i] = thisRow.size();
      V oldValue = thisRow.put(columnKey, value);
      // A repeated row and column pair is rejected, and the message shows both values.
      if (oldValue != null) {
        throw new IllegalArgumentException("Duplicate value for row=" + rowKey + ", column=" + columnKey + ": " + value + ", " + oldValue);
      }
      columns.get(columnKey).put(rowKey, value);
    }
    this.rowIndices = rowIndices;
    this.columnIndices = columnIndices;
    ImmutableMap.Builder<R, Map<C, V>> rowBuilder = ImmutableMap.builder();
    for (Map.Entry<R, Map<C, V>> row : rows.entrySet())
    {
      // ImmutableMap.copyOf keeps insertion order, so the recorded positions still index into
      // rowMap and each row's entries.
      rowBuilder.put(row.getKey(), ImmutableMap.copyOf(row.getValue()));
    }
    this.rowMap = rowBuilder.build();
    ImmutableMap.Builder<C, Map<R, V>> columnBuilder = ImmutableMap.builder();
    for (Map.Entry<C, Map<R, V>> column : columns.entrySet())
    {
      columnBuilder.put(column.getKey(), ImmutableMap.copyOf(column.getValue()));
    }
    this.columnMap = columnBuilder.build();
  }

  @Override
  public Table.Cell<R, C, V> getCell(int index)
  {
    // rowIndices picks the row entry by position, and columnIndices picks the cell entry within
    // that row.
    Map.Entry<R, Map<C, V>> rowEntry = this.rowMap.entrySet().asList().get(this.rowIndices[index]);
    ImmutableMap<C, V> row = (ImmutableMap<C, V>)rowEntry.getValue();
    Map.Entry<C, V> cellEntry = row.entrySet().asList().get(this.columnIndices[index]);
    return ImmutableTable.cellOf(rowEntry.getKey(), cellEntry.getKey(), cellEntry.getValue());
  }

  @Override
  public V getValue(int index)
  {
    ImmutableMap<C, V> row = (ImmutableMap<C, V>)this.rowMap.values().asList().get(this.rowIndices[index]);
    return row.values().asList().get(this.columnIndices[index]);
  }

  @Override
  public ImmutableMap<C, Map<R, V>> columnMap()
  {
    return this.columnMap;
  }

  @Override
  public ImmutableMap<R, Map<C, V>> rowMap()
  {
    return this.rowMap;
  }

  @Override
  public int size()
  {
    // There is one index entry per input cell, so this equals cellList.size().
    return this.rowIndices.length;
  }
}
