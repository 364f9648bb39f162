/*
 * Used as an ElementTransform for a single ConstrainedMapEntry; the check reads the entry's
 * current key on each call.
 */
package unnamed;

// Checks each value against the entry's key constraint and passes it through.
public class KeyCheckingTransformer implements ElementTransform {
        public final ConstrainedMapEntry entry;

        public KeyCheckingTransformer(ConstrainedMapEntry entry) {
            this.entry = entry;
        }

        @Override
        public Object transform(Object value) {
            ConstrainedMapEntry entry = this.entry;
            // If checkKeyValue throws, the exception propagates and the value is not returned.
            entry.constraint.checkKeyValue(entry.getKey(), value);
            return value;
        }
    }
