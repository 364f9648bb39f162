/*
 * Two read-only accessors that implementers fill with the group's code and display name.
 */
package unnamed;

// A group row of an expandable price list: its code and name select the children to load.
public interface ExpandableGroup {
    String getCode();

    String getName();
}
