/*
 * Empty class with no fields or methods; only its type is defined.
 */
package unnamed;

public class StatusSwitchMap {
}
