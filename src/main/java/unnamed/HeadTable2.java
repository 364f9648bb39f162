/*
 * Holds a fixed 36-byte font table: a 32-bit version followed by sixteen 16-bit values, with a
 * getter and setter for each stored field. read checks the buffer length, then decodes the fields
 * in a fixed order and skips four shorts that are not stored. write encodes the same order into a
 * new buffer, puts zeros in those four slots and rewinds it. toString prints one labelled line per
 * field.
 */
package unnamed;

public class HeadTable2 extends FontTable {
    public short advanceWidthMax;
    public short ascent;
    public short caretOffset;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public short descent;
    public short lineGap;
    public short maxExtent;
    public short metricDataFormat;
    public short minLsb;
    public short minRsb;
    /**
     * Stored as a signed short; its getter returns the value as unsigned.
     */
    public short numOfLongHorMetrics;
    public int version;

    public HeadTable2() {
        // The number passed to FontTable is fixed for this table type. version starts at 65536,
        // whose high 16 bits are 1 and low 16 bits are 0.
        super(1751474532);
        setVersion(65536);
    }

    public int getTableSize() {
        // 4 bytes of version plus 16 shorts of 2 bytes each make 36. read rejects any other
        // length, and write allocates exactly this size.
        return 36;
    }

    public void setAdvanceWidthMax(short advanceWidthMax) {
        this.advanceWidthMax = advanceWidthMax;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setAscent(short ascent) {
        this.ascent = ascent;
    }

    public short getAdvanceWidthMax() {
        return this.advanceWidthMax;
    }

    public void setCaretOffset(short caretOffset) {
        this.caretOffset = caretOffset;
    }

    public short getAscent() {
        return this.ascent;
    }

    public void setCaretSlopeRise(short caretSlopeRise) {
        this.caretSlopeRise = caretSlopeRise;
    }

    public short getCaretOffset() {
        return this.caretOffset;
    }

    public void setCaretSlopeRun(short caretSlopeRun) {
        this.caretSlopeRun = caretSlopeRun;
    }

    public short getCaretSlopeRise() {
        return this.caretSlopeRise;
    }

    public void setDescent(short descent) {
        this.descent = descent;
    }

    public short getCaretSlopeRun() {
        return this.caretSlopeRun;
    }

    public void setLineGap(short lineGap) {
        this.lineGap = lineGap;
    }

    public short getDescent() {
        return this.descent;
    }

    public void setMetricDataFormat(short metricDataFormat) {
        this.metricDataFormat = metricDataFormat;
    }

    public void setMinLsb(short minLsb) {
        this.minLsb = minLsb;
    }

    public short getLineGap() {
        return this.lineGap;
    }

    public void setMinRsb(short minRsb) {
        this.minRsb = minRsb;
    }

    public short getMetricDataFormat() {
        return this.metricDataFormat;
    }

    public void setNumOfLongHorMetrics(short numOfLongHorMetrics) {
        this.numOfLongHorMetrics = numOfLongHorMetrics;
    }

    public short getMinLsb() {
        return this.minLsb;
    }

    public void setMaxExtent(short maxExtent) {
        this.maxExtent = maxExtent;
    }

    public short getMinRsb() {
        return this.minRsb;
    }

    public int getNumOfLongHorMetrics() {
        // The cast to char yields the unsigned 16-bit value, so a stored -1 comes back as 65535
        // and 32767 stays 32767.
        return ((char) this.numOfLongHorMetrics) & 65535;
    }

    public int getVersion() {
        return this.version;
    }

    public short getMaxExtent() {
        return this.maxExtent;
    }

    @Override
    public void read(ByteStore data) {
        // The length is checked before any setter runs, so a table of the wrong size leaves every
        // field unchanged.
        if (data.bytesWritten() != getTableSize()) {
            throw new IllegalArgumentException("Bad Head table size");
        }
        // The first short fills the high half. The second is masked to 16 bits so its sign bit
        // does not spread, so 1 and 0 give 65536, and 1 and -1 give 0x1FFFF.
        setVersion((data.getShort() << 16) | (data.getShort() & 65535));
        setAscent(data.getShort());
        setDescent(data.getShort());
        setLineGap(data.getShort());
        setAdvanceWidthMax(data.getShort());
        setMinLsb(data.getShort());
        setMinRsb(data.getShort());
        setMaxExtent(data.getShort());
        setCaretSlopeRise(data.getShort());
        setCaretSlopeRun(data.getShort());
        setCaretOffset(data.getShort());
        // Four shorts between caretOffset and metricDataFormat are read and discarded so the
        // following fields line up; write fills these slots with zeros.
        data.getShort();
        data.getShort();
        data.getShort();
        data.getShort();
        setMetricDataFormat(data.getShort());
        setNumOfLongHorMetrics(data.getShort());
    }

    @Override
    public ByteStore write() {
        ByteStore buf = ByteStore.allocate(getTableSize());
        // The version is split into its high and low 16 bits, the reverse of read.
        buf.putShort((short) (getVersion() >> 16));
        buf.putShort((short) getVersion());
        buf.putShort(getAscent());
        buf.putShort(getDescent());
        buf.putShort(getLineGap());
        buf.putShort(getAdvanceWidthMax());
        buf.putShort(getMinLsb());
        buf.putShort(getMinRsb());
        buf.putShort(getMaxExtent());
        buf.putShort(getCaretSlopeRise());
        buf.putShort(getCaretSlopeRun());
        buf.putShort(getCaretOffset());
        buf.putShort((short) 0);
        buf.putShort((short) 0);
        buf.putShort((short) 0);
        buf.putShort((short) 0);
        buf.putShort(getMetricDataFormat());
        // The unsigned count is narrowed back to a short, so 65535 is written as the same two
        // bytes that read a -1.
        buf.putShort((short) getNumOfLongHorMetrics());
        buf.rewind();
        return buf;
    }

    @Override
    public String toString() {
        StringBuffer s = new StringBuffer();
        // The version prints in hex, so 65536 shows as 10000. Shorts are widened to int and print
        // as signed decimals, while the count prints unsigned.
        s.append("    Version             : " + Integer.toHexString(getVersion()) + "\n");
        s.append("    Ascent              : " + ((int) getAscent()) + "\n");
        s.append("    Descent             : " + ((int) getDescent()) + "\n");
        s.append("    LineGap             : " + ((int) getLineGap()) + "\n");
        s.append("    AdvanceWidthMax     : " + ((int) getAdvanceWidthMax()) + "\n");
        s.append("    MinLSB              : " + ((int) getMinLsb()) + "\n");
        s.append("    MinRSB              : " + ((int) getMinRsb()) + "\n");
        s.append("    MaxExtent           : " + ((int) getMaxExtent()) + "\n");
        s.append("    CaretSlopeRise      : " + ((int) getCaretSlopeRise()) + "\n");
        s.append("    CaretSlopeRun       : " + ((int) getCaretSlopeRun()) + "\n");
        s.append("    CaretOffset         : " + ((int) getCaretOffset()) + "\n");
        s.append("    MetricDataFormat    : " + ((int) getMetricDataFormat()) + "\n");
        s.append("    NumOfLongHorMetrics : " + getNumOfLongHorMetrics() + "\n");
        return s.toString();
    }
}
