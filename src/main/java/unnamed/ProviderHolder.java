/*
 * Shared fixed array of two providers: a primary first, then a secondary.
 */
package unnamed;

public final class ProviderHolder {
  public static final Provider[] PROVIDERS =
      new Provider[] {
        new PrimaryProvider(Provider.parse("")),
        new SecondaryProvider(Provider.parse(""))
      };
}
