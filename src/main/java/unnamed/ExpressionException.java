/*
 * Exception for expression errors; it adds nothing to AppException2 beyond its message and
 * message-with-cause constructors.
 */
package unnamed;

public class ExpressionException extends AppException2 {

    public ExpressionException(String message) {
        super(message);
    }

    public ExpressionException(String message, Throwable cause) {
        super(message, cause);
    }

}
