/*
 * Value wrapper whose equality and hash depend only on the wrapped Uri, compared through
 * zzbg.equal.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.internal.zzbg;

import java.util.Arrays;

public final class UriKey {
    public final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UriKey)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return zzbg.equal(((UriKey) obj).uri, this.uri);
    }

    @Override
    public final int hashCode() {
        // A null uri hashes to 31, since Arrays.hashCode gives 31 * 1 + 0 for one null element.
        return Arrays.hashCode(new Object[]{this.uri});
    }
}
