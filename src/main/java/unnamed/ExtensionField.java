/*
 * Holds one extension field in one of two forms: raw tag-and-bytes fields collected one by one, or
 * a decoded value produced by the first getExtension call, after which the raw list is dropped.
 * Serializing, sizing, equality and hashing all branch on whether value is set. They use either
 * the descriptor's encoding of the value, element by element when its zzpnd flag is set, or the
 * stored tag and bytes. copy clones arrays and message values so the copy does not share them.
 */
package unnamed;

import com.google.android.gms.internal.zzfjk;
import com.google.android.gms.internal.zzfjl;
import com.google.android.gms.internal.zzfjn;
import com.google.android.gms.internal.zzfjs;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExtensionField implements Cloneable {
  public zzfjn<?, ?> descriptor;
  public Object value;

  /**
   * Set to null once getExtension decodes it, so addUnknownField needs to be called before any
   * decoding.
   */
  public List<RawField> unknownFields = new ArrayList<>();

  public ExtensionField() {
  }

  /**
   * The first call decodes the raw fields with the given descriptor and caches both. Later calls
   * return the cached value and need an equal descriptor, otherwise they throw
   * IllegalStateException.
   */
  public final <T> T getExtension(zzfjn<?, T> extension)
  {
    if (this.value != null) {
      if (!this.descriptor.equals(extension)) {
        throw new IllegalStateException("Tried to getExtension with a different Extension.");
      }
    }
    else {
      this.descriptor = extension;
      this.value = extension.zzbq(this.unknownFields);
      this.unknownFields = null;
    }
    return (T)this.value;
  }

  public final void addUnknownField(RawField field)
  {
    this.unknownFields.add(field);
  }

  public final void writeTo(zzfjk output)
    throws zzfjl
  {
    if (this.value != null)
    {
      zzfjn<?, ?> extension = this.descriptor;
      // When the flag is set, the value is an array and each non-null element is written on its
      // own; null elements are skipped.
      if (extension.zzpnd)
      {
        int length = Array.getLength(this.value);
        int i = 0;
        while (i < length)
        {
          Object element = Array.get(this.value, i);
          if (element != null)
            extension.zza(element, output);
          i += 1;
        }
        return;
      }
      extension.zza(this.value, output);
    }
    else {
      // Not decoded yet: each raw field is re-emitted as its tag followed by its bytes, in the
      // order they were added.
      for (RawField field : this.unknownFields) {
        output.zzmi(field.tag);
        output.zzbh(field.bytes);
      }
    }
  }

  public final byte[] toByteArray()
    throws zzfjl
  {
    // The buffer is sized by computeSerializedSize, which follows the same branches as writeTo;
    // the two must stay in step for the output to fit exactly.
    byte[] bytes = new byte[computeSerializedSize()];
    zzfjk output = zzfjk.zzbf(bytes);
    writeTo(output);
    return bytes;
  }

  public final ExtensionField copy() {
    ExtensionField copy = new ExtensionField();
    try {
      copy.descriptor = this.descriptor;
      // A decoded original has null unknownFields and the copy matches that. Otherwise the copy
      // gets its own list holding the same RawField objects.
      if (this.unknownFields == null) {
        copy.unknownFields = null;
      } else {
        copy.unknownFields.addAll(this.unknownFields);
      }
      // byte[][] and zzfjs[] values are cloned element by element, so changing an inner array or
      // message in the copy leaves the original untouched.
      if (this.value != null) {
        if ((this.value instanceof zzfjs)) {
          copy.value = (zzfjs)((zzfjs)this.value).clone();
        } else if ((this.value instanceof byte[])) {
          copy.value = ((byte[])this.value).clone();
        } else if ((this.value instanceof byte[][])) {
          byte[][] source = (byte[][])this.value;
          byte[][] target = new byte[source.length][];
          copy.value = target;
          int i = 0;
          while (i < source.length) {
            target[i] = ((byte[])source[i].clone());
            i += 1;
          }
        } else if ((this.value instanceof boolean[])) {
          copy.value = ((boolean[])this.value).clone();
        } else if ((this.value instanceof int[])) {
          copy.value = ((int[])this.value).clone();
        } else if ((this.value instanceof long[])) {
          copy.value = ((long[])this.value).clone();
        } else if ((this.value instanceof float[])) {
          copy.value = ((float[])this.value).clone();
        } else if ((this.value instanceof double[])) {
          copy.value = ((double[])this.value).clone();
        } else if ((this.value instanceof zzfjs[])) {
          zzfjs[] source = (zzfjs[])this.value;
          zzfjs[] target = new zzfjs[source.length];
          copy.value = target;
          int i = 0;
          while (i < source.length) {
            target[i] = ((zzfjs)source[i].clone());
            i += 1;
          }
        }
      }
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      // clone on zzfjs is declared to throw CloneNotSupportedException; that case is treated as
      // impossible here.
      throw new AssertionError(e);
    }
  }

  public final int computeSerializedSize()
  {
    int size = 0;
    if (this.value != null) {
      zzfjn<?, ?> extension = this.descriptor;
      if (extension.zzpnd)
      {
        int length = Array.getLength(this.value);
        int i = 0;
        while (i < length) {
          if (Array.get(this.value, i) != null) {
            size = size + extension.zzcs(Array.get(this.value, i));
          }
          i += 1;
        }
        return size;
      }
      return extension.zzcs(this.value);
    }

    for (RawField field : this.unknownFields) {
      // Each raw field costs the encoded length zzlp gives for its tag plus its byte count.
      size = size + zzfjk.zzlp(field.tag) + field.bytes.length;
    }
    return size;
  }

  @Override
  public final Object clone()
  {
    return copy();
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ExtensionField)) {
      return false;
    }
    ExtensionField field = (ExtensionField)other;
    // When both fields are decoded they must share the same descriptor instance. Array types are
    // then compared by content with the matching Arrays overload, and other types with equals.
    if ((this.value != null) && (field.value != null))
    {
      if (this.descriptor != field.descriptor) {
        return false;
      }
      if (!this.descriptor.zznfk.isArray()) {
        return this.value.equals(field.value);
      }
      if ((this.value instanceof byte[])) {
        return Arrays.equals((byte[])this.value, (byte[])field.value);
      }
      if ((this.value instanceof int[])) {
        return Arrays.equals((int[])this.value, (int[])field.value);
      }
      if ((this.value instanceof long[])) {
        return Arrays.equals((long[])this.value, (long[])field.value);
      }
      if ((this.value instanceof float[])) {
        return Arrays.equals((float[])this.value, (float[])field.value);
      }
      if ((this.value instanceof double[])) {
        return Arrays.equals((double[])this.value, (double[])field.value);
      }
      if ((this.value instanceof boolean[])) {
        return Arrays.equals((boolean[])this.value, (boolean[])field.value);
      }
      return Arrays.deepEquals((Object[])this.value, (Object[])field.value);
    }
    if ((this.unknownFields != null) && (field.unknownFields != null)) {
      return this.unknownFields.equals(field.unknownFields);
    }
    // Any other mix, such as one decoded and one raw field, falls back to comparing the serialized
    // bytes.
    try {
      return Arrays.equals(toByteArray(), field.toByteArray());
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public final int hashCode()
  {
    try
    {
      // Hashes the serialized form, whichever state the field is in; 527 is 17 * 31.
      int i = Arrays.hashCode(toByteArray());
      return i + 527;
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
