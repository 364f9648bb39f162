/*
 * A map entry that stores only its key and reads and writes its value through the outer map
 * reached via the parent holder. getValue therefore reflects the map's current content, and
 * setValue returns whatever put returns.
 */
package unnamed;

public class MapEntry extends AbstractEntry {
    public final MapHolder parent;
    public final Object key;

    public MapEntry(MapHolder holder, Object key) {
        this.parent = holder;
        this.key = key;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.parent.view.outer.get(this.key);
    }

    @Override
    public Object setValue(Object value) {
        return this.parent.view.outer.put(this.key, value);
    }
}
