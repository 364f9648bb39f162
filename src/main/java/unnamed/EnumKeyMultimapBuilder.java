/*
 * Multimap builder whose key map is an EnumMap over keyType, so keys must be constants of that
 * enum class and iterate in declaration order.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

import java.util.EnumMap;
import java.util.Map;

public final class EnumKeyMultimapBuilder extends
            MultimapBuilder.MultimapBuilderWithKeys {
        public final Class keyType;

        public EnumKeyMultimapBuilder(Class keyType) {
            super();
            this.keyType = keyType;
        }

        @Override
        public Map createMap() {
            return new EnumMap<>(keyType);
        }
    }
