package unnamed;

/**
 * Reads environment variables through {@link System#getenv(String)}.
 */
public class EnvironmentReader {
  public static final EnvironmentReader INSTANCE = new EnvironmentReader();

  /**
   * Returns null when the variable is undefined. Shared through INSTANCE.
   */
  public String readEnv(String variable) {
    return System.getenv(variable);
  }
}
