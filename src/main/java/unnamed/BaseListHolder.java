/*
 * Declares a subclass of DialogResult that adds no members of its own.
 */
package unnamed;

public class BaseListHolder extends DialogResult {
}
