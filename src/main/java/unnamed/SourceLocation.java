/*
 * An immutable, serializable position in an input source: a source reference plus byte offset,
 * character offset, line and column. equals compares all five values, and hashCode mixes all five.
 * toString prints only the source, line and column. A value of -1 marks a number that is not
 * known.
 */
package unnamed;

import java.io.Serializable;

public class SourceLocation implements Serializable {
    public final long byteOffset;
    public final int columnNr;
    public final long charOffset;
    public final int lineNr;
    public final Object sourceRef;
    /**
     * A shared placeholder for an unknown position, with source "N/A" and -1 for every number.
     */
    public final static SourceLocation UNKNOWN_LOCATION = new SourceLocation("N/A", -1L, -1L, -1, -1);

    /**
     * For callers that have no byte offset; it is set to -1.
     */
    public SourceLocation(Object srcRef, long charOffset, int lineNr, int colNr) {
        this(srcRef, -1L, charOffset, lineNr, colNr);
    }

    public SourceLocation(Object srcRef, long byteOffset, long charOffset, int lineNr, int colNr) {
        this.sourceRef = srcRef;
        this.byteOffset = byteOffset;
        this.charOffset = charOffset;
        this.lineNr = lineNr;
        this.columnNr = colNr;
    }

    public long getByteOffset() {
        return this.byteOffset;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof SourceLocation)) {
            return false;
        }
        SourceLocation location = (SourceLocation) other;
        // Two null sources count as equal; otherwise the source's own equals decides.
        if (this.sourceRef == null) {
            if (location.sourceRef != null) {
                return false;
            }
        } else if (!this.sourceRef.equals(location.sourceRef)) {
            return false;
        }
        return (this.lineNr == location.lineNr) && (this.columnNr == location.columnNr) && (this.charOffset == location.charOffset) && (this.getByteOffset() == location.getByteOffset());
    }

    @Override
    public int hashCode() {
        // A null source contributes 1. The long offsets are cast to int, so they may share a hash
        // while equals still tells them apart.
        return (((this.sourceRef == null ? 1 : this.sourceRef.hashCode()) ^ this.lineNr) + this.columnNr ^ (int) this.charOffset) + (int) this.byteOffset;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(80).append("[Source: ");
        if (this.sourceRef == null) {
            builder.append("UNKNOWN");
        } else {
            builder.append(this.sourceRef.toString());
        }

        builder.append("; line: ");
        builder.append(this.lineNr);
        builder.append(", column: ");
        builder.append(this.columnNr);
        builder.append(']');
        return builder.toString();
    }
}
