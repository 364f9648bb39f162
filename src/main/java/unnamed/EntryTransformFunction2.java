/*
 * Wraps a Guava Maps.EntryTransformer as a Function over map entries: each entry is split into key
 * and value and the transformer's result is returned.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.util.Map;

public final class EntryTransformFunction2 implements Function {
  public final Maps.EntryTransformer transformer;

  public EntryTransformFunction2(Maps.EntryTransformer transformer) {
    this.transformer = transformer;
  }

  public Object apply(Map.Entry entry) {
    return transformer.transformEntry(entry.getKey(), entry.getValue());
  }

  @Override
  public Object apply(Object input) {
    // A non-Map.Entry input fails this cast with ClassCastException.
    return apply((Map.Entry) input);
  }
}
