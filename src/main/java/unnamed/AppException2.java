/*
 * Base checked exception that carries a message and, optionally, the cause behind it.
 */
package unnamed;

public abstract class AppException2 extends Exception {

    public AppException2(String error) {
        super(error);
    }

    public AppException2(String error, Throwable t) {
        super(error, t);
    }
}
