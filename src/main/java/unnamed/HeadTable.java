/*
 * Models a font 'head' table as plain fields and converts it to and from a fixed 54-byte record
 * through ByteStore. The constructor fills defaults, serialize writes every field in a fixed order
 * into a buffer sized by getTableLength, and parse reads the fields back in that same order after
 * checking the byte count. getTableLength is the size rule both depend on, so a field added to
 * serialize must be added to parse and to the length sum as well. toString prints the fields for
 * inspection.
 */
package unnamed;

import java.util.Date;

public class HeadTable extends FontTable
{

    /**
     * Held as one int but written as two 16-bit halves; the default 65536 is 0x00010000, so high
     * half 1 and low half 0.
     */
    public int version;
    public int fontRevision;
    public int checksumAdjustment;
    public int magicNumber;
    public short flags;
    public short unitsPerEm;
    /**
     * Set from System.currentTimeMillis and printed as a java.util.Date, so the code treats it as
     * milliseconds since 1970; the same holds for modified.
     */
    public long created;
    public long modified;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public short macStyle;
    public short lowestRecPPEM;
    public short fontDirectionHint;
    public short indexToLocFormat;
    public short glyphDataFormat;

    public HeadTable()
    {
        // 'head' table tag
        super(1751474532);
        // Defaults: version and revision 65536, checksum 0, unitsPerEm 64, both timestamps the
        // current time, and bounds running from 0 to 0x7fff (32767, the largest short) on each
        // axis.
        setVersion(65536);
        setFontRevision(65536);
        setChecksumAdjustment(0);
        setMagicNumber(0x5f0f3cf5);
        setFlags((short) 0);
        setUnitsPerEm((short) 64);
        setCreated(System.currentTimeMillis());
        setModified(System.currentTimeMillis());
        setXMin((short) 0);
        setYMin((short) 0);
        setXMax((short) 0x7fff);
        setYMax((short) 0x7fff);
        setMacStyle((short) 0);
        setLowestRecPPEM((short) 0);
        setFontDirectionHint((short) 0);
        setIndexToLocFormat((short) 0);
        setGlyphDataFormat((short) 0);
    }

    @Override
    public ByteStore serialize()
    {
        // The buffer is sized by getTableLength, so the writes below must add up to exactly 54
        // bytes.
        ByteStore bs = ByteStore.allocate(getTableLength());

        // Each int goes out high half first: >>> 16 brings the top 16 bits down and the short cast
        // keeps the low 16, so 0x00010000 writes 1 then 0.
        bs.putShort((short) (getVersion() >>> 16));
        bs.putShort((short) getVersion());
        bs.putShort((short) (getFontRevision() >>> 16));
        bs.putShort((short) getFontRevision());
        bs.putShort((short) (getChecksumAdjustment() >>> 16));
        bs.putShort((short) getChecksumAdjustment());
        bs.putShort((short) (getMagicNumber() >>> 16));
        bs.putShort((short) getMagicNumber());
        bs.putShort(getFlags());
        bs.putShort(getUnitsPerEm());
        // The two timestamps take 8 bytes each and are written whole.
        bs.putLong(getCreated());
        bs.putLong(getModified());
        // Bounds are written as xMin, yMin, xMax, yMax, and parse reads them in that same order.
        // Change both methods together.
        bs.putShort(getXMin());
        bs.putShort(getYMin());
        bs.putShort(getXMax());
        bs.putShort(getYMax());
        bs.putShort(getMacStyle());
        bs.putShort(getLowestRecPPEM());
        bs.putShort(getFontDirectionHint());
        bs.putShort(getIndexToLocFormat());
        bs.putShort(getGlyphDataFormat());

        bs.rewind();
        return bs;
    }

    @Override
    public void parse(ByteStore bs)
    {
        // Input must hold exactly getTableLength bytes (54); any other count throws before a
        // single field changes.
        if (bs.bytesWritten() != getTableLength())
            throw new IllegalArgumentException("Bad Head table size");

        // Each int is rebuilt from two shorts, masking the low half with 0xffff so its sign does
        // not spread upward: halves 1 and (short) 0x8000 give 0x00018000, not 0xffff8000.
        setVersion((bs.getShort() << 16) | (bs.getShort() & 0xffff));
        setFontRevision((bs.getShort() << 16) | (bs.getShort() & 0xffff));
        setChecksumAdjustment((bs.getShort() << 16) | (bs.getShort() & 0xffff));
        setMagicNumber((bs.getShort() << 16) | (bs.getShort() & 0xffff));

        setFlags(bs.getShort());
        setUnitsPerEm(bs.getShort());
        setCreated(bs.getLong());
        setModified(bs.getLong());
        setXMin(bs.getShort());
        setYMin(bs.getShort());
        setXMax(bs.getShort());
        setYMax(bs.getShort());
        setMacStyle(bs.getShort());
        setLowestRecPPEM(bs.getShort());
        setFontDirectionHint(bs.getShort());
        setIndexToLocFormat(bs.getShort());
        setGlyphDataFormat(bs.getShort());
    }

    public int getVersion()
    {
        return version;
    }


    public void setVersion(int version)
    {
        this.version = version;
    }

    public int getFontRevision()
    {
        return fontRevision;
    }


    public void setFontRevision(int fontRevision)
    {
        this.fontRevision = fontRevision;
    }

    public int getChecksumAdjustment()
    {
        return checksumAdjustment;
    }

    public void setChecksumAdjustment(int checksumAdjustment)
    {
        this.checksumAdjustment = checksumAdjustment;
    }

    public int getMagicNumber()
    {
        return magicNumber;
    }

    public void setMagicNumber(int magicNumber)
    {
        this.magicNumber = magicNumber;
    }

    public short getFlags()
    {
        return flags;
    }

    public void setFlags(short flags)
    {
        this.flags = flags;
    }

    public short getUnitsPerEm()
    {
        return unitsPerEm;
    }

    public void setUnitsPerEm(short unitsPerEm)
    {
        this.unitsPerEm = unitsPerEm;
    }

    public long getCreated()
    {
        return created;
    }

    public void setCreated(long created)
    {
        this.created = created;
    }

    public long getModified()
    {
        return modified;
    }

    public void setModified(long modified)
    {
        this.modified = modified;
    }

    public short getXMin()
    {
        return xMin;
    }

    public void setXMin(short xMin)
    {
        this.xMin = xMin;
    }

    public short getYMin()
    {
        return yMin;
    }

    public void setYMin(short yMin)
    {
        this.yMin = yMin;
    }

    public short getXMax()
    {
        return xMax;
    }

    public void setXMax(short xMax)
    {
        this.xMax = xMax;
    }

    public short getYMax()
    {
        return yMax;
    }

    public void setYMax(short yMax)
    {
        this.yMax = yMax;
    }

    public short getMacStyle()
    {
        return macStyle;
    }

    public void setMacStyle(short macStyle)
    {
        this.macStyle = macStyle;
    }

    public short getLowestRecPPEM()
    {
        return lowestRecPPEM;
    }

    public void setLowestRecPPEM(short lowestRecPPEM)
    {
        this.lowestRecPPEM = lowestRecPPEM;
    }

    public short getFontDirectionHint()
    {
        return fontDirectionHint;
    }

    public void setFontDirectionHint(short fontDirectionHint)
    {
        this.fontDirectionHint = fontDirectionHint;
    }

    public short getIndexToLocFormat()
    {
        return indexToLocFormat;
    }

    public void setIndexToLocFormat(short indexToLocFormat)
    {
        this.indexToLocFormat = indexToLocFormat;
    }

    public short getGlyphDataFormat()
    {
        return glyphDataFormat;
    }

    public void setGlyphDataFormat(short glyphDataFormat)
    {
        this.glyphDataFormat = glyphDataFormat;
    }

    /**
     * Field sizes in serialize order: four 4-byte ints, two shorts, two 8-byte longs and nine
     * shorts, so 16 + 4 + 16 + 18 = 54.
     */
    public int getTableLength()
    {
        return 4 + 4 + 4 + 4 + 2 + 2 + 8 + 8 + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 2;
    }
    
    /**
     * Ints print in hex, flags and macStyle in binary, timestamps as Dates and the rest in
     * decimal; a negative short widens to int first and so prints as 32 binary digits. XMax is
     * listed before YMin here, unlike the write order.
     */
    public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("    Version          : "+ Integer.toHexString(getVersion())+"\n");
		sb.append("    Revision         : "+ Integer.toHexString(getFontRevision())+"\n");
		sb.append("    ChecksumAdj      : "+ Integer.toHexString(getChecksumAdjustment())+"\n");
		sb.append("    MagicNumber      : "+ Integer.toHexString(getMagicNumber())+"\n");
		sb.append("    Flags            : "+ Integer.toBinaryString(getFlags())+"\n");
		sb.append("    UnitsPerEm       : "+ getUnitsPerEm()+"\n");
		sb.append("    Created          : "+ new Date(getCreated())+"\n");
		sb.append("    Modified         : "+ new Date(getModified())+"\n");
		sb.append("    XMin             : "+ getXMin()+"\n");
		sb.append("    XMax             : "+ getXMax()+"\n");
		sb.append("    YMin             : "+ getYMin()+"\n");
		sb.append("    YMax             : "+ getYMax()+"\n");
	    sb.append("    MacStyle         : "+ Integer.toBinaryString(getMacStyle())+"\n");
	    sb.append("    LowestPPem       : "+ getLowestRecPPEM()+"\n");
		sb.append("    FontDirectionHint: "+ getFontDirectionHint()+"\n");
		sb.append("    IndexToLocFormat : "+ getIndexToLocFormat()+"\n");
		sb.append("    GlyphDataFormat  : "+ getGlyphDataFormat()+"\n");
	    
		return sb.toString();  	
    }
    
}
