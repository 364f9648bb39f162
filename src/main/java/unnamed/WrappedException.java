package unnamed;

/**
 * This class is used to wrap exceptions.
 */
public class WrappedException extends AppException
{

    /**
     * Creates a new {@link WrappedException} with the specified {@code Throwable}.
     *
     * @param throwable The {@code Throwable} to wrap
     */
    public WrappedException(final Throwable throwable)
    {
        // Hands any Throwable to AppException, so callers can catch a single type.
        super(throwable);
    }
}
