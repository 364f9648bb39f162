/*
 * Immutable value holder. Its constructor runs key and name through zzbq.zzgm and value through
 * zzbq.checkNotNull before any field is set, while origin and timestamp are stored unchecked.
 */
package unnamed;

import com.google.android.gms.common.internal.zzbq;

public final class TypedValueRecord {
  public final String key;
  public final String origin;
  public final String name;
  public final long timestamp;
  public final Object value;

  public TypedValueRecord(String key, String origin, String name, long timestamp, Object value) {
    zzbq.zzgm(key);
    zzbq.zzgm(name);
    zzbq.checkNotNull(value);

    this.key = key;
    this.origin = origin;
    this.name = name;
    this.timestamp = timestamp;
    this.value = value;
  }
}
