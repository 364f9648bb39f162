package unnamed;

import com.google.common.collect.MultimapBuilder;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Multimap builder stage whose key map is a new TreeMap on the given comparator, so keys come out
 * sorted by that comparator.
 */
public final class SortedKeyMultimapBuilder extends MultimapBuilder.MultimapBuilderWithKeys {
    public final Comparator comparator;

    @Override
    public Map createMap() {
        // Each call returns a fresh map, so multimaps built from this stage share no key storage.
        return new TreeMap(this.comparator);
    }

    public SortedKeyMultimapBuilder(Comparator comparator2) {
        this.comparator = comparator2;
    }
}
