/*
 * Declares a check for supported classes and a way to wrap an object as an ExtractedValue.
 */
package unnamed;

import com.google.android.gms.internal.zzffs;

public abstract class FieldSchemaFactory<T extends zzffs<T>> {
    public abstract boolean isSupported(Class<?> cls);

    public abstract ExtractedValue<T> wrapValue(Object obj);
}
