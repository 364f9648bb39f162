/*
 * Holds text in one of three forms: a slice of a caller's array (inputBuffer, inputStart,
 * inputLen), a list of pushed segments plus a partly filled currentSegment, or a cached String or
 * char array. inputStart >= 0 marks the slice form; append and getCurrentSegment copy the slice
 * into an owned segment before writing. append and the reset methods clear the cached resultString
 * and resultArray, which contentsAsString and getCurrentAsArray refill lazily. Buffers come from
 * the optional BufferAllocator, and releaseBuffers hands the current segment back to it.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class TextBuffer {
    /**
     * Pushed segments, in order, before currentSegment; created on the first push.
     */
    public ArrayList<char[]> segments;
    public final BufferAllocator allocator;
    public char[] currentSegment;
    public int currentSize;
    public String resultString;
    /**
     * True once a segment has been pushed; resets call clearSegments only then, which also keeps
     * clearSegments away from a null segments list.
     */
    public boolean hasSegments = false;
    /**
     * When inputStart >= 0 the content is inputBuffer from inputStart for inputLen chars, read in
     * place from the caller's array.
     */
    public char[] inputBuffer;
    public int inputLen;
    public int inputStart;
    /**
     * Total length of all pushed segments; in segment form size() is segmentSize + currentSize.
     */
    public int segmentSize;
    public char[] resultArray;
    /**
     * Zero-length result shared by every empty contentsAsArray call.
     */
    public static final char[] EMPTY = new char[0];


    public TextBuffer(BufferAllocator allocator) {
        this.allocator = allocator;
    }


    /**
     * Makes value the whole content; pushed segments are dropped but currentSegment is kept for
     * reuse.
     */
    public void resetWithString(String value) {
        inputBuffer = null;
        inputStart = -1;
        inputLen = 0;
        resultString = value;
        resultArray = null;
        if (hasSegments) {
            clearSegments();
        }
        currentSize = 0;
    }

    /**
     * Fills the rest of currentSegment first, then pushes it and starts new segments until all len
     * chars fit. Example: a 1000-char segment holding 900 chars, given 300 chars, takes 100, is
     * pushed, and a segment of min(262144, 1000 + max(500, 200)) = 1500 takes the last 200.
     * Outside the slice form currentSegment must already exist, as after resetWithCopy,
     * getCurrentSegment or emptyAndGetCurrentSegment.
     */
    public void append(char[] array, int i, int len) {
        int currentLength;
        if (this.inputStart >= 0) {
            // The slice is copied into an owned segment with room for len more chars.
            expandSharedSegment(len);
        }
        // The caches no longer match once chars are added.
        this.resultArray = null;
        this.resultString = null;
        char[] curr = this.currentSegment;
        int max = curr.length - this.currentSize;
        if (max >= len) {
            System.arraycopy(array, i, curr, this.currentSize, len);
            this.currentSize += len;
            return;
        }
        if (max > 0) {
            System.arraycopy(array, i, curr, this.currentSize, max);
            i += max;
            len -= max;
        }
        do {
            // The new segment is at least len long unless capped at 262144, so a larger input
            // takes several rounds.
            expandCurrentSegment(len);
            currentLength = Math.min(this.currentSegment.length, len);
            System.arraycopy(array, i, this.currentSegment, 0, currentLength);
            this.currentSize += currentLength;
            i += currentLength;
            len -= currentLength;
        } while (len > 0);
    }

    /**
     * Builds a fresh array from a cached String, the slice, or the pushed segments followed by
     * currentSegment; empty content returns EMPTY.
     */
    public final char[] contentsAsArray() {
        String str = this.resultString;
        if (str != null) {
            return str.toCharArray();
        } else {
            char[] ch;
            int i = this.inputStart;
            if (i >= 0) {
                int len = this.inputLen;
                if (len < 1) {
                    return EMPTY;
                }
                ch = allocCharArray(len);
                System.arraycopy(this.inputBuffer, i, ch, 0, this.inputLen);
            } else {
                int size = size();
                if (size < 1) {
                    return EMPTY;
                }
                ch = allocCharArray(size);
                int i2 = 0;
                ArrayList<char[]> list = this.segments;
                if (list != null) {
                    int end = list.size();
                    for (int i3 = 0; i3 < end; i3++) {
                        char[] segment = this.segments.get(i3);
                        int length = segment.length;
                        // Each pushed segment is copied at its full length, which matches how
                        // segmentSize counts it.
                        System.arraycopy(segment, 0, ch, i2, length);
                        i2 += length;
                    }
                }
                System.arraycopy(this.currentSegment, 0, ch, i2, this.currentSize);
            }
            return ch;
        }
    }

    public final char[] allocCharArray(int len) {
        return new char[len];
    }

    /**
     * Forgets pushed segments and zeroes both sizes but keeps currentSegment; segments must be
     * non-null, which the hasSegments checks in callers ensure.
     */
    public final void clearSegments() {
        this.hasSegments = false;
        this.segments.clear();
        this.currentSize = 0;
        this.segmentSize = 0;
    }


    /**
     * Pushes currentSegment as full and starts an empty one of length + max(length / 2, i), capped
     * at 262144.
     */
    public final void expandCurrentSegment(int i) {
        if (this.segments == null) {
            this.segments = new ArrayList<>();
        }
        char[] segment = this.currentSegment;
        this.hasSegments = true;
        this.segments.add(segment);
        this.segmentSize += segment.length;
        int length = segment.length;
        int i2 = length >> 1;
        if (i2 < i) {
            i2 = i;
        }
        char[] ch = allocCharArray(Math.min(262144, length + i2));
        this.currentSize = 0;
        this.currentSegment = ch;
    }

    /**
     * Replaces the content with a copy of len chars of text from start, reusing currentSegment
     * when present and otherwise allocating one through allocCharBuffer(len).
     */
    public void resetWithCopy(char[] text, int start, int len) {
        inputBuffer = null;
        inputStart = -1;
        inputLen = 0;
        resultString = null;
        resultArray = null;
        if (!hasSegments) {
            if (currentSegment == null) {
                currentSegment = allocCharBuffer(len);
            }
        } else {
            clearSegments();
        }
        // Sizes are zeroed on both paths before append.
        segmentSize = 0;
        currentSize = 0;
        append(text, start, len);
    }

    /**
     * Without an allocator the array has at least 1000 chars, so a request for 0 still yields a
     * usable buffer.
     */
    public final char[] allocCharBuffer(int i) {
        BufferAllocator bufferAllocator = this.allocator;
        if (bufferAllocator != null) {
            return bufferAllocator.allocCharBuffer(BufferAllocator.BufferType.TEXT_BUFFER, i);
        }
        return new char[Math.max(i, 1000)];
    }

    /**
     * Parses from the cached array, the slice, or currentSegment alone when nothing was pushed;
     * otherwise it joins everything through getCurrentAsArray first. Text that is not a decimal
     * number makes the BigDecimal constructor throw NumberFormatException.
     */
    public BigDecimal contentsAsDecimal() {
        char[] cArr = this.resultArray;
        if (cArr != null) {
            return new BigDecimal(cArr);
        }
        int i = this.inputStart;
        if (i >= 0) {
            return new BigDecimal(this.inputBuffer, i, this.inputLen);
        }
        return this.segmentSize == 0 ? new BigDecimal(this.currentSegment, 0, this.currentSize) : new BigDecimal(getCurrentAsArray());
    }

    /**
     * Sets how many chars of currentSegment are in use, for callers that wrote into the array from
     * getCurrentSegment; the caches are left as they are.
     */
    public void setCurrentLength(int i) {
        currentSize = i;
    }

    public double contentsAsDouble() {
        // Goes through contentsAsString, so resultString is cached as a side effect.
        return NumericParser.parseDouble(contentsAsString());
    }


    /**
     * Leaves the slice form by copying its inputLen chars to the start of currentSegment,
     * allocating a new one when it is missing or shorter than inputLen + i so i more chars fit.
     * Example: a 5-char slice with i = 1 needs 6. The slice fields are saved to locals and reset
     * before the copy.
     */
    public final void expandSharedSegment(int i) {
        int i2 = this.inputLen;
        this.inputLen = 0;
        char[] cArr = this.inputBuffer;
        this.inputBuffer = null;
        int i3 = this.inputStart;
        this.inputStart = -1;
        int i4 = i + i2;
        char[] cArr2 = this.currentSegment;
        if (cArr2 == null || i4 > cArr2.length) {
            this.currentSegment = allocCharBuffer(i4);
        }
        if (i2 > 0) {
            System.arraycopy(cArr, i3, this.currentSegment, 0, i2);
        }
        this.segmentSize = 0;
        this.currentSize = i2;
    }

    /**
     * Returns the cached String, or builds it once from the cached array, the slice, or the pushed
     * segments then currentSegment, and stores it in resultString; empty content gives "".
     */
    public String contentsAsString() {
        String result;
        if (resultString == null) {
            if (resultArray!= null) {
                result = new String(resultArray);
                this.resultString = result;
            }
            else {
                int start = inputStart;
                result = "";
                if (start >= 0) {
                    int len = inputLen;
                    if (len < 1) {
                        resultString = "";
                        return "";
                    }
                    result = new String(inputBuffer, start, len);
                    this.resultString = result;
                }
                else {
                    int segSize = segmentSize;
                    int i = currentSize;
                    StringBuilder sb;
                    // With nothing pushed, currentSegment alone holds the content, so no
                    // StringBuilder is needed.
                    if (segSize != 0) {
                        // The builder is sized to the exact total length.
                        sb = new StringBuilder(segSize + i);
                        ArrayList<char[]> segments = this.segments;
                        if (segments != null) {
                            int end = segments.size();
                            for (int j = 0; j < end; j++) {
                                char[] seg = this.segments.get(j);
                                sb.append(seg, 0, seg.length);
                            }
                        }
                        sb.append(currentSegment, 0, currentSize);
                        result = sb.toString();
                        this.resultString = result;
                    }
                    else {
                        if (i != 0) {
                            result = new String(currentSegment, 0, i);
                        }
                        resultString = result;
                    }
                }
            }
        }
        return resultString;
    }

    /**
     * Clears all content and returns currentSegment to be filled from index 0, allocating one if
     * absent; chars written there count only after setCurrentLength.
     */
    public char[] emptyAndGetCurrentSegment() {
        inputStart = -1;
        currentSize = 0;
        inputLen = 0;
        inputBuffer = null;
        resultString = null;
        resultArray = null;
        if (hasSegments) {
            clearSegments();
        }
        char[] curr = currentSegment;
        if (curr == null) {
            curr = allocCharBuffer(0);
            currentSegment = curr;
        }
        return curr;
    }

    /**
     * Grows by half, up to 262144, and keeps the old chars. At 262144 or more it grows by one char so
     * the call still grows. For example, 1000 becomes 1500.
     */
    public char[] resizeCurrentSegment() {
        char[] curr = this.currentSegment;
        int length = curr.length;
        if (length >= 262144) {
            this.currentSegment = allocCharArray(length + 1);
        } else {
            this.currentSegment = allocCharArray(Math.min(262144, length + (length >> 1)));
        }
        // The whole old array is copied, not just currentSize chars, so currentSize stays valid.
        System.arraycopy(curr, 0, this.currentSegment, 0, length);
        return this.currentSegment;
    }


    /**
     * Pushes currentSegment and counts its full length in segmentSize even if only part was
     * filled, so it should be called only on a full segment. Returns a new empty segment half
     * again as long, capped at 262144; a 2000-char segment gives 3000.
     */
    public char[] finishCurrentSegment() {
        if (this.segments == null) {
            this.segments = new ArrayList<>();
        }
        this.hasSegments = true;
        this.segments.add(this.currentSegment);
        char[] cArr = this.currentSegment;
        this.segmentSize += cArr.length;
        int length = cArr.length;
        char[] allocCharArray = allocCharArray(Math.min(length + (length >> 1), 262144));
        this.currentSize = 0;
        this.currentSegment = allocCharArray;
        return allocCharArray;
    }

    /**
     * Returns an array with room to write at currentSize, by leaving the slice form, allocating a
     * first segment, or pushing a full one.
     */
    public char[] getCurrentSegment() {
        if (inputStart >= 0) {
            expandSharedSegment(1);
        } else {
            char[] curr = currentSegment;
            if (curr == null) {
                currentSegment = allocCharBuffer(0);
            } else if (currentSize >= curr.length) {
                expandCurrentSegment(1);
            }
        }
        return this.currentSegment;
    }

    public int getCurrentSegmentSize() {
        return currentSize;
    }

    /**
     * Returns an array holding the content, read from getTextOffset for size() chars. In the slice
     * form this is the caller's own array; a cached String becomes resultArray; with nothing
     * pushed, currentSegment is returned as is and can be longer than size().
     */
    public char[] getTextBuffer() {
        if (inputStart >= 0) {
            return inputBuffer;
        }
        char[] arr = resultArray;
        if (arr != null) {
            return arr;
        }
        String str = this.resultString;
        if (str != null) {
            char[] ch = str.toCharArray();
            this.resultArray = ch;
            return ch;
        }
        if (!hasSegments) {
            return currentSegment;
        }
        return getCurrentAsArray();
    }

    /**
     * Start of the content in getTextBuffer: inputStart in the slice form, else 0.
     */
    public int getTextOffset() {
        int i = inputStart;
        if (i < 0) {
            return 0;
        }
        return i;
    }

    /**
     * Empties the content; with an allocator it also returns currentSegment to it and nulls the
     * field, so a later write allocates again.
     */
    public void releaseBuffers() {
        if (allocator == null) {
            resetWithEmpty();
        } else if (currentSegment != null) {
            resetWithEmpty();
            char[] ch = currentSegment;
            currentSegment = null;
            allocator.releaseCharBuffer(BufferAllocator.BufferType.TEXT_BUFFER, ch);
        }
    }

    /**
     * Clears content and caches but keeps currentSegment for reuse.
     */
    public void resetWithEmpty() {
        inputStart = -1;
        currentSize = 0;
        inputLen = 0;
        inputBuffer = null;
        resultString = null;
        resultArray = null;
        if (hasSegments) {
            clearSegments();
        }
    }

    /**
     * Checks the forms in the same order as getTextBuffer: slice, cached array, cached String,
     * then segment totals.
     */
    public int size() {
        if (inputStart >= 0) {
            return inputLen;
        }
        char[] cArr = this.resultArray;
        if (cArr != null) {
            return cArr.length;
        }
        String str = this.resultString;
        if (str != null) {
            return str.length();
        }
        return this.segmentSize + this.currentSize;
    }

    /**
     * Builds the full array once and caches it in resultArray until the next append or reset.
     */
    public char[] getCurrentAsArray() {
        char[] ch = resultArray;
        if (ch == null) {
            ch = contentsAsArray();
            resultArray = ch;
        }
        return ch;
    }

    /**
     * Keeps a reference to buf without copying; changes the caller makes to that range show
     * through until append or getCurrentSegment copies it.
     */
    public void resetWithShared(char[] buf, int start, int len) {
        this.resultString = null;
        this.resultArray = null;
        this.inputBuffer = buf;
        this.inputStart = start;
        this.inputLen = len;
        if (this.hasSegments) {
            clearSegments();
        }
    }

    @Override
    public String toString() {
        // Caches resultString just as contentsAsString does.
        return contentsAsString();
    }
}
