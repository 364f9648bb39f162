/*
 * Immutable record of an id, a name, two counters, a position, an offset, optional bounds and an
 * optional flag. The constructor passes both strings to zzbq.zzgm and uses zzbq.checkArgument to
 * require that totalCount, currentCount and offset are non-negative; position is not checked. next
 * and the with methods each return a new instance with some fields changed, and each copy goes
 * through the same checks.
 */
package unnamed;

import com.google.android.gms.common.internal.zzbq;

public final class UploadState {
        public final String id;
        public final String name;
        public final long totalCount;
        public final long currentCount;
        public final long position;
        public final long offset;
        public final Long lowerBound;
        public final Long upperBound;
        public final Boolean enabled;

        public UploadState(String str, String str2, long j, long j2, long j3, long j4, Long l, Long l2, Boolean bool) {
            zzbq.zzgm(str);
            zzbq.zzgm(str2);
            // z starts true and is cleared only for a negative currentCount, so checkArgument(z)
            // tests j2 >= 0.
            boolean z = true;
            zzbq.checkArgument(j >= 0);
            if (j2 < 0) {
                z = false;
            }
            zzbq.checkArgument(z);
            zzbq.checkArgument(j4 >= 0);
            this.id = str;
            this.name = str2;
            this.totalCount = j;
            this.currentCount = j2;
            this.position = j3;
            this.offset = j4;
            this.lowerBound = l;
            this.upperBound = l2;
            this.enabled = bool;
        }

        public final UploadState next () {
            // Both counters go up by one, so 4 and 2 become 5 and 3.
            return new UploadState(this.id, this.name, this.totalCount + 1, this.currentCount + 1, this.position, this.offset, this.lowerBound, this.upperBound, this.enabled);
        }

        public final UploadState withPosition (long j){
            return new UploadState(this.id, this.name, this.totalCount, this.currentCount, j, this.offset, this.lowerBound, this.upperBound, this.enabled);
        }

        public final UploadState withBounds (Long l, Long l2, Boolean bool){
            // A false flag is stored as null, so enabled ends up either true or null.
            if (bool != null) {
                if (!bool.booleanValue()) {
                    bool = null;
                }
            }
            return new UploadState(this.id, this.name, this.totalCount, this.currentCount, this.position, this.offset, l, l2, bool);
        }

        public final UploadState withOffset (long j){
            return new UploadState(this.id, this.name, this.totalCount, this.currentCount, this.position, j, this.lowerBound, this.upperBound, this.enabled);
        }
    }
