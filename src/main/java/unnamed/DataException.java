package unnamed;

/**
 * Checked exception, so callers must catch or declare it.
 */
public class DataException extends Exception {

    /**
     * Constructs an instance of <code>DataException</code> with the specified detail message.
     * @param msg the detail message.
     */
    public DataException(String msg) {
        super(msg);
    }
}
