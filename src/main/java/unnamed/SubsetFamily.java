/*
 * Indexed list of sets in which get(i) builds a Sets.SubSet from the power set's input set and
 * index i.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class SubsetFamily extends AbstractIndexRange {

    public final Sets.PowerSet source;
    public SubsetFamily(Sets.PowerSet powerSet, int i) {
        super(i);
        source  = powerSet;
    }

    @Override
    public Set get(int i) {
        return new Sets.SubSet(source.inputSet, i);
    }
}
