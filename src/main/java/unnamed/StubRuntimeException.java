/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package unnamed;

public final class StubRuntimeException extends RuntimeException {
}
