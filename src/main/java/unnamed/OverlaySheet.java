/*
 * Wraps an EvaluationSheet so that chosen cells can be replaced by OverlayCell copies, while reads
 * of every other cell fall through to the wrapped sheet. getOrCreateCell makes an overlay the
 * first time a cell is asked for and reuses it after that, getCell serves overlays before the
 * wrapped sheet, and writeToSheet copies each overlay into a POI Sheet in row-then-column order.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.formula.EvaluationCell;
import org.apache.poi.ss.formula.EvaluationSheet;
import org.apache.poi.ss.formula.EvaluationWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellReference;

public final class OverlaySheet implements EvaluationSheet {

	public final EvaluationSheet sheet;
	/**
	 * Holds at most one overlay per row and column pair, each created from a cell that exists in
	 * the wrapped sheet.
	 */
	public final Map<CellKey, OverlayCell> overlayCells;

	public OverlaySheet(EvaluationSheet sheet) {
		this.sheet = sheet;
		this.overlayCells = new HashMap<CellKey, OverlayCell>();
	}
	
	public int sheetIndexIn(EvaluationWorkbook workbook) {
		return workbook.getSheetIndex(this.sheet);
	}
	
	public OverlayCell getOrCreateCell(int rowIndex, int columnIndex) {
		CellKey key = new CellKey(rowIndex, columnIndex);
		OverlayCell cell = overlayCells.get(key);
		if (cell == null) {
			EvaluationCell masterCell = this.sheet.getCell(rowIndex, columnIndex);
			// An overlay needs an existing master cell; a missing one fails with its A1-style
			// reference, so row 0, column 1 is reported as B1.
			if (masterCell == null) {
				CellReference ref = new CellReference(rowIndex, columnIndex);
				throw new UnsupportedOperationException("Underlying cell '" + ref.formatAsString() + "' is missing in master sheet.");
			}
			cell = new OverlayCell(this, masterCell);
			this.overlayCells.put(key, cell);
		}
		
		return cell;
	}

	public void writeToSheet(Sheet targetSheet) {
		CellKey[] keys = new CellKey[this.overlayCells.size()];
		this.overlayCells.keySet().toArray(keys);
		// Sorting uses CellKey.compareTo, so cells are written row by row, left to right within a
		// row.
		Arrays.sort(keys);
		
		for (int i = 0; i < keys.length; i++) {
			CellKey key = keys[i];
			Row targetRow = targetSheet.getRow(key.getRow());
			// Rows and cells missing from the target are created, so the target sheet may start
			// empty.
			if (targetRow == null) {
				targetRow = targetSheet.createRow(key.getRow());
			}
			
			Cell targetCell = targetRow.getCell(key.getColumn());
			if (targetCell == null) {
				targetCell = targetRow.createCell(key.getColumn());
			}

			OverlayCell overlayCell = this.overlayCells.get(key);
			overlayCell.writeTo(targetCell);
		}
		
	}
	
	@Override
	public EvaluationCell getCell(int rowIndex, int columnIndex) {
		CellKey key = new CellKey(rowIndex, columnIndex);
		OverlayCell cell = this.overlayCells.get(key);
		if (cell == null) {
			return this.sheet.getCell(rowIndex, columnIndex);
		}
		else {
			return cell;
		}
	}
	
	private static final class CellKey implements Comparable<CellKey> {
		public final int row;
		public final int column;
		public CellKey(int row, int column) {
			this.row = row;
			this.column = column;
		}
		public int getColumn() {
			return column;
		}
		public int compareTo(CellKey other) {
			// Rows are compared first; the column only breaks ties within the same row.
			int rowDifference = this.row - other.row;
			if (rowDifference != 0) {
				return rowDifference;
			}
			
			return this.column - other.column;
		}
		public int getRow() {
			return row;
		}
		@Override
		public boolean equals(Object obj) {
			CellKey target = (CellKey) obj;
			return (this.row == target.row) && (this.column == target.column);
		}
		@Override
		public int hashCode() {
			// XOR of row and column: equal keys always hash alike, and swapped pairs such as (2,5)
			// and (5,2) also share a hash.
			return this.row ^ this.column;
		}
	}

}
