package unnamed;

// The name the report screens use for ColumnIndexHelper (per-cursor cache of column indexes).
public class CursorColumnCache extends ColumnIndexHelper {
}
