/*
 * Wraps a non-null string as an encoded value whose UTF-8 bytes are computed on first request and
 * then cached. Equality, hash and text all come from the string alone.
 */
package unnamed;

import java.io.Serializable;

public class SerializedString
        implements EncodedValue, Serializable
{
    public byte[] b;
    public final String a;

    public SerializedString(String a) {
        if (a == null) {
            throw new IllegalStateException("Null String illegal for SerializedString");
        }
        this.a = a;
    }

    // Encodes the value once and caches the bytes
    @Override
    public final byte[] a() {
        // A null cache means the string is not yet encoded; later calls return the stored array
        // without encoding again.
        byte[] bytes = this.b;
        if (bytes == null) bytes = this.b = Utf8Encoder.getInstance().encodeUtf8(this.a);
        return bytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a SerializedString.
        if ((o == null) || (o.getClass() != SerializedString.class)) return false;
        SerializedString other = (SerializedString)o;
        return this.a.equals(other.a);
    }

    @Override
    public final String getValue() {
        return this.a; }

    @Override
    public final int hashCode() {
        return this.a.hashCode(); }

    @Override
    public final String toString() {
        return this.a; }
}
