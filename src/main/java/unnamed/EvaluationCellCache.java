/*
 * Keeps HashEntry values keyed by each cell's getIdentityKey() rather than by the EvaluationCell
 * object, so get, put and remove for a cell all use that key. forEachCell hands every stored entry
 * to a Visitor, and clear empties the whole cache.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.poi.ss.formula.EvaluationCell;

public final class EvaluationCellCache
{
    public final Map<Object, HashEntry> _cache = new HashMap();

    public HashEntry get(EvaluationCell cell)
    {
        return (HashEntry) _cache.get(cell.getIdentityKey());
    }

    public void clear()
    {
        _cache.clear();
    }

    public void forEachCell(Visitor v)
    {
        // Walks the live values view; a visitor that puts or removes entries during the walk can
        // cause a ConcurrentModificationException.
        Iterator<HashEntry> values = _cache.values().iterator();
        while (values.hasNext())
        {
            HashEntry val = (HashEntry) values.next();
            v.visit(val);
        }
    }

    public void put(EvaluationCell cell, HashEntry ce)
    {
        _cache.put(cell.getIdentityKey(), ce);
    }

    /**
     * Returns the removed entry, or null when the cell had none.
     */
    public HashEntry remove(EvaluationCell cell)
    {
        return (HashEntry) _cache.remove(cell.getIdentityKey());
    }

    static interface Visitor
    {
        public void visit(HashEntry entry);
    }
}
