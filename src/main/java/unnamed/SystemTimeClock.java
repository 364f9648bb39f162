/*
 * Clock that returns System.currentTimeMillis, the current wall-clock time in milliseconds since
 * the epoch.
 */
package unnamed;

import com.google.api.client.util.Clock;

public final class SystemTimeClock implements Clock {
    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
