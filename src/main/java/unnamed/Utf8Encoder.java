/*
 * Encodes a String to UTF-8 bytes, writing into segments from a reusable ByteSegmentBuilder;
 * getInstance keeps one encoder per thread. ASCII is copied in a tight loop, and other chars
 * become 2-, 3- or 4-byte sequences, with a surrogate pair first combined into one code point. A
 * lone or misordered surrogate raises IllegalArgumentException.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class Utf8Encoder
{
	public final static char[] HB = CharTypeTables.getHexChars();
	public final static byte[] HBB = CharTypeTables.getHexBytes();

	// Output byte buffer builder, created on first use and then reused
	public ByteSegmentBuilder _inputBuffer;
	final public char[] _quoteBuffer = new char[6];

	public Utf8Encoder() {
		_quoteBuffer[0] = '\\';
		_quoteBuffer[2] = '0';
		_quoteBuffer[3] = '0';
	}

	public static final ThreadLocal<SoftReference<Utf8Encoder>> _threadEncoder = new ThreadLocal<SoftReference<Utf8Encoder>>();

	/**
	 * A cleared reference yields null and is handled like a thread's first call, by making and
	 * storing a new encoder.
	 */
	public static Utf8Encoder getInstance() {
		// One shared instance per thread, held softly so it can be collected
		SoftReference<Utf8Encoder> ref = _threadEncoder.get();
		Utf8Encoder enc = (ref == null) ? null : ref.get();

		if (enc == null) {
			enc = new Utf8Encoder();
			_threadEncoder.set(new SoftReference<Utf8Encoder>(enc));
		}
		return enc;
	}

	public final int combineSurrogates(int c1, int c2)
	{
		if (c2 < 0xDC00 || c2 > 0xDFFF) { // not in lower surrogate range...
			throw new IllegalArgumentException("Broken surrogate pair: first char 0x"+Integer.toHexString(c1)+", second 0x"+Integer.toHexString(c2)+"; illegal combination");
		}
		// The high char is not range-checked here because the caller has already done that. For
		// example, 0xD83D and 0xDE00 give (0x3D<<10) + 0x10000 + 0x200 = 0x1F600.
		return ((c1 - 0xD800) << 10) + 0x10000 + (c2 - 0xDC00);
	}


	/**
	 * Always throws, with the message chosen by range: above 0x10FFFF, an unpartnered high
	 * surrogate in 0xD800 to 0xDBFF, any other value from 0xDC00 up reported as an unmatched
	 * second part, or a generic illegal point below 0xD800.
	 */
	public final void throwSurrogateError(int code)
	{
		if (code > 0x10FFFF) { // over max?
			throw new IllegalArgumentException("Illegal character point (0x" + Integer.toHexString(code) + ") to output; max is 0x10FFFF as per RFC 4627");
		}
		if (code >= 0xD800) {
			if (code <= 0xDBFF) { // Unmatched first part (closing without second part?)
				throw new IllegalArgumentException("Unmatched first part of surrogate pair (0x" + Integer.toHexString(code) + ")");
			}
			throw new IllegalArgumentException("Unmatched second part of surrogate pair (0x" + Integer.toHexString(code) + ")");
		}
		throw new IllegalArgumentException("Illegal character point (0x" + Integer.toHexString(code) + ") to output");
	}

	public byte[] encodeUtf8(final String text)
	{
		ByteSegmentBuilder textBuffer = _inputBuffer;
		if (textBuffer == null) {
			textBuffer = _inputBuffer = new ByteSegmentBuilder(null);
		}
		int inputPtr = 0;
		final int inputEnd = text.length();
		int outputPtr = 0;
		// Every byte write is preceded by a fullness check, because nextBuffer is asked for only
		// when the current segment is full.
		byte[] outputBuffer = textBuffer.acquireBuffer();
		int outputEnd = outputBuffer.length;

		main_loop:
			while (inputPtr < inputEnd)
			{

				{
					int c;
					// Tight loop for plain ASCII characters
					ascii_loop:
						while (true) {
							c = text.charAt(inputPtr++);
							if (c > 0x7F) {
								break ascii_loop;
							}
							if (outputPtr >= outputEnd)
							{
								outputBuffer = textBuffer.nextBuffer();
								outputEnd = outputBuffer.length;
								outputPtr = 0;
							}
							outputBuffer[outputPtr++] = (byte) c;
							if (inputPtr >= inputEnd) {
								break main_loop;
							}
						}
					// Ok, so what did we hit?

					if (outputPtr >= outputEnd)
					{
						outputBuffer = textBuffer.nextBuffer();
						outputEnd = outputBuffer.length;
						outputPtr = 0;
					}
					// One or two bytes?
					if (c < 0x800) { // 2-byte (one test here)
						// Two-byte case. For example, 0xE9 gives 0xC0|0x03 = 0xC3 here and
						// 0x80|0x29 = 0xA9 from the shared final write below.
						outputBuffer[outputPtr++] = (byte) (0xc0 | (c >> 6));
					}
					else { // 3 or 4 bytes
						// Surrogates?
						if (c < 0xD800 || c > 0xDFFF) {
							// Three-byte case for non-surrogates. For example, 0x20AC gives 0xE2
							// and 0x82 here, then 0xAC from the final write.
							outputBuffer[outputPtr++] = (byte) (0xe0 | (c >> 12));
							if (outputPtr >= outputEnd) {
								outputBuffer = textBuffer.nextBuffer();
								outputEnd = outputBuffer.length;
								outputPtr = 0;
							}
							outputBuffer[outputPtr++] = (byte) (0x80 | ((c >> 6) & 0x3f));
						}
						else { // yes, surrogate pair
							// A low surrogate that comes first, or a high one at the end of input,
							// ends encoding with an exception, and no partial bytes are returned.
							if (c > 0xDBFF) {
								throwSurrogateError(c);
							}
							// And must have another pair
							if (inputPtr >= inputEnd) {
								throwSurrogateError(c);
							}
							c = combineSurrogates(c, text.charAt(inputPtr++));
							if (c > 0x10FFFF) {
								throwSurrogateError(c);
							}

							// Four-byte case. For example, 0x1F600 gives 0xF0, 0x9F and 0x98 here,
							// then 0x80 from the shared final write.
							outputBuffer[outputPtr++] = (byte) (0xf0 | (c >> 18));
							if (outputPtr >= outputEnd) {
								outputBuffer = textBuffer.nextBuffer();
								outputEnd = outputBuffer.length;
								outputPtr = 0;
							}
							outputBuffer[outputPtr++] = (byte) (0x80 | ((c >> 12) & 0x3f));
							if (outputPtr >= outputEnd) {
								outputBuffer = textBuffer.nextBuffer();
								outputEnd = outputBuffer.length;
								outputPtr = 0;
							}
							outputBuffer[outputPtr++] = (byte) (0x80 | ((c >> 6) & 0x3f));
						}
					}

					if (outputPtr >= outputEnd) {
						outputBuffer = textBuffer.nextBuffer();
						outputEnd = outputBuffer.length;
						outputPtr = 0;
					}
					outputBuffer[outputPtr++] = (byte) (0x80 | (c & 0x3f));
				}
			}

		// outputPtr counts only the bytes used in the last segment, not the total length. An empty
		// string skips the loop and passes 0.
		return textBuffer.finishBuffer(outputPtr);
	}
}
