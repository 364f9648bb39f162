/*
 * Contract exposing a count and an index, plus a process step that takes a DialogResult and may
 * throw one.
 */
package unnamed;

public interface Countable {
    public int count();

    public int index();

    void process(DialogResult result) throws DialogResult;
}
