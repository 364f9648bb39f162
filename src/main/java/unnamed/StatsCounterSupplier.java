/*
 * Supplies a new SimpleStatsCounter on every get, so each caller gets its own cache statistics
 * counter.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.cache.AbstractCache;

public final class StatsCounterSupplier implements Supplier<AbstractCache.StatsCounter> {

  @Override
  public AbstractCache.StatsCounter get() {
    return new AbstractCache.SimpleStatsCounter();
  }
}
