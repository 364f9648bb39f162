/*
 * Presents an immutable list of immutable sets as a list of lists. Its size matches the wrapped
 * list, and get(i) casts the i-th element to ImmutableSet and returns its asList view.
 * isPartialView returns true.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.List;

public final class PartialListView<E> extends ImmutableList<List<E>> {
    public final ImmutableList sets;

    public PartialListView(ImmutableList immutableList) {
        this.sets = immutableList;
    }

    @Override
    public List<E> get(int i) {
        return ((ImmutableSet) this.sets.get(i)).asList();
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public int size() {
        return this.sets.size();
    }
}
