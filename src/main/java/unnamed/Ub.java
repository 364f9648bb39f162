/*
 * Tracks nesting while a document is read: each context holds a type (0 root, 1 array, 2 object)
 * in a, an entry index in b, and its start line and column. An object context also holds the
 * current field name. Each context keeps one cached child that is reset and reused when nesting
 * goes deeper, and toString renders the context as one path step.
 */
package unnamed;

public final class Ub extends ub {
    public final Ub _parent;
    public int line, column;
    public String _currentName;
    public Ub _child = null;

    public Ub(Ub parent, int type, int line, int column) {
        a = type;
        _parent = parent;
        this.line = line;
        this.column = column;
        // An index of -1 means no entry has been seen yet, so the first moveToNext makes it 0.
        b = -1;
    }

    public static Ub createRoot() {
        return new Ub(null, 0, 1, 0);
    }

    /**
     * A context keeps only one cached child, so a child returned earlier is reset to the new type,
     * position and empty name by the next create call.
     */
    public Ub createChildArray(int line, int column) {
        Ub ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new Ub(this, 1, line, column);
            return ctxt;
        }
        ctxt.reset(1, line, column);
        return ctxt;
    }

    public Ub createChildObject(int line, int column) {
        Ub ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new Ub(this, 2, line, column);
            return ctxt;
        }
        ctxt.reset(2, line, column);
        return ctxt;
    }

    public String getCurrentName() {
        return _currentName;
    }

    public Ub getParent() {
        return _parent;
    }

    /**
     * Clearing the name keeps a reused child from carrying the previous object's field name.
     */
    public void reset(int type, int line, int column) {
        a = type;
        b = -1;
        this.line = line;
        this.column = column;
        _currentName = null;
    }

    // advances the index; true when a separator is needed before the next entry
    public boolean moveToNext() {
        // For an array, the first call makes b 0 and returns false, and the second makes b 1 and
        // returns true; the root, type 0, always returns false.
        ++b;
        return a != 0 && b > 0;
    }

    public void setCurrentName(String name) {
        _currentName = name;
    }

    public SourceLocation getStartLocation(Object ref) {
        return new SourceLocation(ref, -1L, line, column);
    }

    @Override
    public String toString() {
        // Renders / for the root, [ with a() and ] for arrays, and {"name"} or {?} for objects;
        // any other type gives an empty string.
        StringBuilder sb = new StringBuilder(64);
        switch (a) {
            case 0:
                sb.append("/");
                break;
            case 1:
                sb.append('[');
                sb.append(a());
                sb.append(']');
                break;
            case 2:
                sb.append('{');
                if (_currentName != null) {
                    sb.append('"');
                    Fb.a(sb, _currentName);
                    sb.append('"');
                } else {
                    sb.append('?');
                }
                sb.append('}');
                break;
        }
        return sb.toString();
    }
}
