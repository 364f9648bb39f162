/*
 * Byte sink over an EncodingStreams.CharOutput: write buffers each byte's bits in an int and emits
 * characters as the bits accumulate, close writes what remains plus optional padding and then
 * closes the sink, and flush only forwards.
 */
package unnamed;

import com.google.common.io.BaseEncoding;

import java.io.IOException;

// Packs written bytes into characters of the encoding's alphabet.
public class EncodingWriter implements EncodingStreams.ByteOutput {
    public final BaseEncoding.c encoding;
    public final EncodingStreams.CharOutput sink;
    public int bitBuffer;
    public int bitCount;
    public int charCount;

    public EncodingWriter(BaseEncoding.c encoding, EncodingStreams.CharOutput sink) {
      this.encoding = encoding;
      this.sink = sink;
      this.bitBuffer = 0;
      this.bitCount = 0;
      this.charCount = 0;
    }

    @Override
    public void write(byte b) {
      bitBuffer <<= 8;
      bitBuffer |= b & 0xFF;
      bitCount += 8;
      // Each character takes the top d pending bits; with d = 5, one byte emits one character and
      // leaves 3 bits, and the next byte makes 11, emitting two and leaving 1.
      while (bitCount >= BaseEncoding.c.a(encoding).d) {
        int charIndex = (bitBuffer >> (bitCount - BaseEncoding.c.a(encoding).d))
            & BaseEncoding.c.a(encoding).c;
        sink.write(BaseEncoding.c.a(encoding).a(charIndex));
        ++charCount;
        bitCount -= BaseEncoding.c.a(encoding).d;
      }
    }

    @Override
    public void close() {
      if (bitCount > 0) {
        // Remaining bits are shifted left and zero-filled to make a last d-bit group; padding runs
        // only in this branch, so output that ended on a group boundary gets none.
        int charIndex = (bitBuffer << (BaseEncoding.c.a(encoding).d - bitCount))
            & BaseEncoding.c.a(encoding).c;
        sink.write(BaseEncoding.c.a(encoding).a(charIndex));
        ++charCount;
        if (BaseEncoding.c.b(encoding) != null) {
          while (charCount % BaseEncoding.c.a(encoding).e != 0) {
            sink.write(BaseEncoding.c.b(encoding));
            ++charCount;
          }
        }
      }
      sink.close();
    }
	@Override
	public void flush() throws IOException
	{
				
		sink.flush(); 
		
	}


    }
