package unnamed;

import com.google.android.gms.internal.zzffu;

/**
 * Resolves the {@link ExtractedValue} held by {@link zzffu.zzd} objects.
 */
public final class ZzdResolver extends FieldSchemaFactory<Object> {

  @Override
  public final ExtractedValue<Object> extract(Object object) {
    // Callers must pass a zzffu.zzd, as checked by isSupported. Any other object makes this cast
    // throw.
    return ((zzffu.zzd) object).zzpgz;
  }

  @Override
  public final boolean isSupported(Class<?> cls) {
    return zzffu.zzd.class.isAssignableFrom(cls);
  }
}
