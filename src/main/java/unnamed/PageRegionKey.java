/*
 * Hash key for a region, made of a row, a column and its bounds, with equality and hashing kept
 * consistent.
 */
package unnamed;

import android.graphics.RectF;

/**
 * Object used to identify region bounds.
 */
public class PageRegionKey {
    public int row;
    public int column;
    public RectF bounds;
    public int pageIndex;

    public PageRegionKey(int row, int column, RectF bounds, int pageIndex) {
        this.row = row;
        this.column = column;
        this.bounds = bounds;
        this.pageIndex = pageIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PageRegionKey)) {
            return false;
        }
        PageRegionKey otherKey = (PageRegionKey)other;
        if (row != otherKey.row || column != otherKey.column) {
            return false;
        }
        // Keys match when their rows and columns match and their bounds are either both null or
        // equal. pageIndex takes no part, so the same cell on different pages compares equal.
        if (bounds != null && otherKey.bounds != null) {
            return bounds.equals(otherKey.bounds);
        }
        if (bounds == null && otherKey.bounds == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The column is shifted 16 bits and XORed with the row. For example, row 2 and column 3
        // give 196608 ^ 2 = 196610.
        int value = row ^ (column << 16);
        if (bounds != null) {
            // Bounds mix in their truncated width ORed with height, shifted left 8, and then left
            // ORed with top; equal bounds always give equal values.
            value ^= ((int)(bounds.width()) | (int)(bounds.height())) << 8;
            value ^= (int)bounds.left | (int)bounds.top;
        }
        return value;
    }
}
