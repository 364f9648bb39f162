/*
 * Guava Ticker whose readings come from CommonUtil.nanoTime.
 */
package unnamed;

import com.google.common.base.Ticker;

public final class NanoTicker extends Ticker {
    @Override
    public long read() {
        return CommonUtil.nanoTime();
    }
}
