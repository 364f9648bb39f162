/*
 * Open-addressing set that keeps elements in one array. It probes linearly from hashCode modulo
 * the table length and wraps around to the start. Elements are compared with ==, so two equal but
 * distinct objects are both kept. add grows the table before inserting once it is two thirds full.
 * remove first halves a table longer than 8 that is under a third full, rehashing the survivors.
 * size counts the stored elements, and toArray checks it against the table.
 */
package unnamed;

public final class ObjectHashSet {
    public static final HashEntry[] EMPTY_ARRAY = new HashEntry[0];
    public int size;
    public HashEntry[] table = EMPTY_ARRAY;

    public ObjectHashSet() {
    }

    /**
     * Scans the whole array once, from the home slot to the end and then from 0 back to the home
     * slot, so a duplicate anywhere returns false before anything is written. The first empty slot
     * seen in that order gets the element; if none is free, it throws.
     */
    public static boolean addToTable(SetElement[] entries, SetElement element) {
        int startIdx = element.hashCode() % entries.length;
        int freeIdx = -1;
        for (int idx = startIdx; idx < entries.length; idx++) {
            SetElement e = entries[idx];
            if (e == element) {
                return false;
            }
            if (e == null && freeIdx < 0) {
                freeIdx = idx;
            }
        }
        for (int idx2 = 0; idx2 < startIdx; idx2++) {
            SetElement e2 = entries[idx2];
            if (e2 == element) {
                return false;
            }
            if (e2 == null && freeIdx < 0) {
                freeIdx = idx2;
            }
        }
        if (freeIdx >= 0) {
            entries[freeIdx] = element;
            return true;
        }
        throw new IllegalStateException("No empty space found");
    }

    public void add(SetElement element) {
        // A new set has a table of length 0, so the first add grows it to 4, which also avoids a
        // modulo by zero in addToTable. At length 4, the add made when 3 elements are stored (9 >=
        // 8) grows it to 4*3/2+4 = 10.
        if (this.size * 3 >= this.table.length * 2) {
            HashEntry[] newTable = new HashEntry[(((this.table.length * 3) / 2) + 4)];
            for (int i = 0; i < this.table.length; i++) {
                HashEntry existingElement = this.table[i];
                if (existingElement != null) {
                    addToTable(newTable, existingElement);
                }
            }
            this.table = newTable;
        }
        if (addToTable(this.table, element)) {
            this.size++;
        }
    }

    public boolean remove(SetElement element) {
        HashEntry[] oldTable = this.table;
        // The shrink test runs before the search: length 16 with 5 elements (15 < 16) is halved to
        // 8, and the element is dropped while copying. The table shrinks even when the element is
        // absent.
        if (this.size * 3 < this.table.length && this.table.length > 8) {
            HashEntry[] newTable = new HashEntry[(this.table.length / 2)];
            boolean removed = false;
            for (int i = 0; i < this.table.length; i++) {
                HashEntry existing = this.table[i];
                if (existing != null) {
                    if (existing == element) {
                        this.size--;
                        removed = true;
                    } else {
                        addToTable(newTable, existing);
                    }
                }
            }
            this.table = newTable;
            return removed;
        }
        // This returns early so the modulo below never divides by zero.
        if (oldTable.length == 0) {
            return false;
        }
        // Probes in the same order as addToTable without stopping at nulls, so the holes left by
        // earlier removals do not hide elements placed after them.
        int startIdx = element.hashCode() % oldTable.length;
        for (int idx = startIdx; idx < oldTable.length; idx++) {
            if (oldTable[idx] == element) {
                oldTable[idx] = null;
                this.size--;
                return true;
            }
        }
        for (int idx = 0; idx < startIdx; idx++) {
            if (oldTable[idx] == element) {
                oldTable[idx] = null;
                this.size--;
                return true;
            }
        }
        return false;
    }

    public HashEntry[] toArray() {
        if (this.size < 1) {
            return EMPTY_ARRAY;
        }
        HashEntry[] result = new HashEntry[size];
        int j = 0;
        int i = 0;
        while (i < this.table.length) {
            HashEntry element = this.table[i];
            if (element != null) {
                result[j++] = element;
            }
            i++;
        }
        // Elements are copied in table order. If the table holds fewer elements than size says, it
        // throws instead of returning an array with trailing nulls.
        if (j == size) {
            return result;
        }
        throw new IllegalStateException("size mismatch");
    }
}
