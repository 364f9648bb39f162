/*
 * A non-persistent task request that, when loaded, delivers the Bundle stored under "data", or
 * Bundle.EMPTY when that key is absent.
 */
package unnamed;

import android.os.Bundle;

public final class BundleResult extends TaskRequest<Bundle> {
    public BundleResult(int i, int i2, Bundle bundle) {
        super(i, 1, bundle);
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final void loadFromBundle(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("data");
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        deliverResult(bundle2);
    }
}
