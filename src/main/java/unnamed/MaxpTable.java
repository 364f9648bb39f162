package unnamed;

/**
 * The 'maxp' table
 */
public class MaxpTable 
   extends FontTable
{
   /**
    * The version number
    */
   public int version;
   
   /**
    * The number of glyphs
    */
   public int numGlyphs;
   
   /**
    * The maximum number of points in a non-compound glyph
    */
   public int maxPoints;
   
   /**
    * The maximum number of contours in a non-compound glyph
    */
   public int maxContours;
   
   /**
    * The maximum number of points in a compound glyph
    */
   public int maxCompPoints;
   
   /**
    * The maximum number of contours in a compound glyph
    */
   public int maxCompContours;
   
   /**
    * The maximum number of zones
    */
   public int maxZones;
   
   /**
    * The maximum number of points in the twilight zone
    */
   public int maxTwilightPoints;
   
   /**
    * The number of storage areas
    */
   public int maxStorage;
   
   /**
    * The maximum number of function definition records
    */
   public int maxFuncDefs;
   
   /**
    * The maximum number of instruction definition records
    */
   public int maxInstDefs;
   
   /**
    * The maximum number of stack elements
    */
   public int maxStackElements;
   
   /**
    * The maximum number of bytes of instructions
    */
   public int maxSizeInst;
   
   /**
    * The maximum number of component elements in any glyph
    */
   public int maxCompElements;
   
   /**
    * The maximum recursion depth for composite glyphs
    */
   public int maxCompDepth;
   
   /**
    * Default constructor.
    */
   public MaxpTable() 
   {
      // the 'maxp' tag
      super(1835104368);
      // 0x10000 is version 1.0 in 16.16 fixed point. Every count starts at zero except maxZones.
      setVersion(0x10000);
      setNumGlyphs(0);
      setMaxPoints(0);
      setMaxContours(0);
      setMaxCompPoints(0);
      setMaxCompContours(0);
      // Two zones means the glyph zone plus the twilight zone. A value of 1 would leave no
      // twilight zone.
      setMaxZones(2);
      setMaxTwilightPoints(0);
      setMaxStorage(0);
      setMaxFuncDefs(0);
      setMaxInstDefs(0);
      setMaxStackElements(0);
      setMaxSizeInst(0);
      setMaxCompElements(0);
      setMaxCompDepth(0);
   }
   
   /**
    * Returns the buffer representation of this table.
    *
    * @return the contents of this table as a buffer of bytes
    */
   @Override
   public ByteStore toBuffer()
   {
      // Sized from getDataSize, so the buffer always holds 32 bytes whatever the field values are.
      ByteStore data = ByteStore.allocate(getDataSize());
      
      data.putShort((short)(getVersion() >> 16));
      data.putShort((short)getVersion());
      
      // Each cast keeps only the low 16 bits, so 70000 is written as 4464 and 65535 as the short
      // -1. The field order here must stay in step with fromBuffer.
      data.putShort((short)getNumGlyphs());
      data.putShort((short)getMaxPoints());
      data.putShort((short)getMaxContours());
      data.putShort((short)getMaxCompPoints());
      data.putShort((short)getMaxCompContours());
      data.putShort((short)getMaxZones());
      data.putShort((short)getMaxTwilightPoints());
      data.putShort((short)getMaxStorage());
      data.putShort((short)getMaxFuncDefs());
      data.putShort((short)getMaxInstDefs());
      data.putShort((short)getMaxStackElements());
      data.putShort((short)getMaxSizeInst());
      data.putShort((short)getMaxCompElements());
      data.putShort((short)getMaxCompDepth());
      
      // Resets the position so the caller reads from the first byte rather than from the end of
      // what was just written.
      data.rewind();
      
      return data;
   }
   
   /**
    * Initializes the font table from a byte store.
    *
    * @param data a byte store containing the table
    */
   @Override
   public void fromBuffer(ByteStore data)
   {
      // Any size other than 32 is rejected before a setter runs, so a failed call leaves the table
      // unchanged.
      if (data.bytesWritten() != 32)
      {
         throw new IllegalArgumentException("Bad size for Maxp table");
      }
      
      setVersion((data.getShort() << 16) | (data.getShort() & 0xFFFF));
      
      // getShort yields a signed value, so a count of 40000 arrives as -25536 and is stored that
      // way. The getters undo the sign. The reads follow the same order that toBuffer writes.
      setNumGlyphs(data.getShort());
      setMaxPoints(data.getShort());
      setMaxContours(data.getShort());
      setMaxCompPoints(data.getShort());
      setMaxCompContours(data.getShort());
      setMaxZones(data.getShort());
      setMaxTwilightPoints(data.getShort());
      setMaxStorage(data.getShort());
      setMaxFuncDefs(data.getShort());
      setMaxInstDefs(data.getShort());
      setMaxStackElements(data.getShort());
      setMaxSizeInst(data.getShort());
      setMaxCompElements(data.getShort());
      setMaxCompDepth(data.getShort());
   }
   
   /**
    * Returns the version number.
    *
    * @return the version number
    */
   public int getVersion()
   {
      // Returned without masking, unlike the 16-bit counts below.
      return version;
   }
   
   /**
    * Returns the number of glyphs.
    *
    * @return the number of glyphs
    */
   public int getNumGlyphs()
   {
      // Masking reads the stored int as unsigned 16 bits: -25536 comes back as 40000, and 70000 as
      // 4464. Every count getter below does the same.
      return numGlyphs & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of points in a non-composite glyph.
    *
    * @return the max number of points
    */
   public int getMaxPoints()
   {
      return maxPoints & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of contours in a non-composite glyph.
    *
    * @return the max number of contours
    */
   public int getMaxContours()
   {
      return maxContours & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of points in a composite glyph.
    *
    * @return the max number of points
    */
   public int getMaxCompPoints()
   {
      return maxCompPoints & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of contours in a composite glyph.
    *
    * @return the max number of contours
    */
   public int getMaxCompContours()
   {
      return maxCompContours & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of zones.
    *
    * @return the max number of zones
    */
   public int getMaxZones()
   {
      return maxZones & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of points in the twilight zone.
    *
    * @return the max number of twilight points
    */
   public int getMaxTwilightPoints()
   {
      return maxTwilightPoints & 0xFFFF;
   }
   
   /**
    * Returns the number of storage areas.
    *
    * @return the number of storage areas
    */
   public int getMaxStorage()
   {
      return maxStorage & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of function definition records.
    *
    * @return the max number of function definition records
    */
   public int getMaxFuncDefs()
   {
      return maxFuncDefs & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of instruction definition records.
    *
    * @return the max number of instruction definition records
    */
   public int getMaxInstDefs()
   {
      return maxInstDefs & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of stack elements.
    *
    * @return the max number of stack elements
    */
   public int getMaxStackElements()
   {
      return maxStackElements & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of bytes of instructions.
    *
    * @return the max number of bytes of instructions
    */
   public int getMaxSizeInst()
   {
      return maxSizeInst & 0xFFFF;
   }
   
   /**
    * Returns the maximum number of component elements in any glyph.
    *
    * @return the max number of component elements
    */
   public int getMaxCompElements()
   {
      return maxCompElements & 0xFFFF;
   }
   
   /**
    * Returns the maximum recursion depth of composite glyphs.
    *
    * @return the max recursion depth
    */
   public int getMaxCompDepth()
   {
      return maxCompDepth & 0xFFFF;
   }
   
   /**
    * Sets the version number.
    *
    * @param version the version number
    */
   public void setVersion(int version)
   {
      this.version = version;
   }
   
   /**
    * Sets the number of glyphs.
    *
    * @param numGlyphs the number of glyphs
    */
   public void setNumGlyphs(int numGlyphs)
   {
      // Setters store the int as given. A value outside 0..65535 is narrowed only by the getters
      // and when written out.
      this.numGlyphs = numGlyphs;
   }
   
   /**
    * Sets the maximum number of points in a non-composite glyph.
    *
    * @param maxPoints the max number of points
    */
   public void setMaxPoints(int maxPoints)
   {
      this.maxPoints = maxPoints;
   }
   
   /**
    * Sets the maximum number of contours in a non-composite glyph.
    *
    * @param maxContours the max number of contours
    */
   public void setMaxContours(int maxContours)
   {
      this.maxContours = maxContours;
   }
   
   /**
    * Sets the maximum number of points in a composite glyph.
    *
    * @param maxCompPoints the max number of points
    */
   public void setMaxCompPoints(int maxCompPoints)
   {
      this.maxCompPoints = maxCompPoints;
   }
   
   /**
    * Sets the maximum number of contours in a composite glyph.
    *
    * @param maxCompContours the max number of contours
    */
   public void setMaxCompContours(int maxCompContours)
   {
      this.maxCompContours = maxCompContours;
   }
   
   /**
    * Sets the maximum number of zones.
    *
    * @param maxZones the max number of zones
    */
   public void setMaxZones(int maxZones)
   {
      this.maxZones = maxZones;
   }
   
   /**
    * Sets the maximum number of points in the twilight zone.
    *
    * @param maxTwilightPoints the max number of twilight points
    */
   public void setMaxTwilightPoints(int maxTwilightPoints)
   {
      this.maxTwilightPoints = maxTwilightPoints;
   }
   
   /**
    * Sets the number of storage areas.
    *
    * @param maxStorage the number of storage areas
    */
   public void setMaxStorage(int maxStorage)
   {
      this.maxStorage = maxStorage;
   }
   
   /**
    * Sets the maximum number of function definition records.
    *
    * @param maxFuncDefs the max number of function definition records
    */
   public void setMaxFuncDefs(int maxFuncDefs)
   {
      this.maxFuncDefs = maxFuncDefs;
   }
   
   /**
    * Sets the maximum number of instruction definition records.
    *
    * @param maxInstDefs the max number of instruction definition records
    */
   public void setMaxInstDefs(int maxInstDefs)
   {
      this.maxInstDefs = maxInstDefs;
   }
   
   /**
    * Sets the maximum number of stack elements.
    *
    * @param maxStackElements the max number of stack elements
    */
   public void setMaxStackElements(int maxStackElements)
   {
      this.maxStackElements = maxStackElements;
   }
   
   /**
    * Sets the maximum number of bytes of instructions.
    *
    * @param maxSizeInst the max number of bytes of instructions
    */
   public void setMaxSizeInst(int maxSizeInst)
   {
      this.maxSizeInst = maxSizeInst;
   }
   
   /**
    * Sets the maximum number of component elements in any glyph.
    *
    * @param maxCompElements the max number of component elements
    */
   public void setMaxCompElements(int maxCompElements)
   {
      this.maxCompElements = maxCompElements;
   }
   
   /**
    * Sets the maximum recursion depth of composite glyphs.
    *
    * @param maxCompDepth the max recursion depth
    */
   public void setMaxCompDepth(int maxCompDepth)
   {
      this.maxCompDepth = maxCompDepth;
   }
   
   /**
    * Returns the size in bytes of the table's data.
    *
    * @return the size of the data
    */
   public int getDataSize()
   {
      // 0x20 is 32 bytes, the same size fromBuffer insists on. The fourteen shorts take 28 of
      // them.
      return 0x20;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public String toString() 
   {
      StringBuffer strBuff = new StringBuffer();
      // Version prints in hex, so the default shows as 10000. The counts print through the
      // unsigned getters.
      strBuff.append("    Version          : " + Integer.toHexString(getVersion()) + "\n");
      strBuff.append("    NumGlyphs        : " + getNumGlyphs() + "\n");
      strBuff.append("    MaxPoints        : " + getMaxPoints() + "\n");
      strBuff.append("    MaxContours      : " + getMaxContours() + "\n");
      strBuff.append("    MaxCompPoints    : " + getMaxCompPoints() + "\n");
      strBuff.append("    MaxCompContours  : " + getMaxCompContours() + "\n");
      strBuff.append("    MaxZones         : " + getMaxZones() + "\n");
      strBuff.append("    MaxTwilightPoints: " + getMaxTwilightPoints() + "\n");
      strBuff.append("    MaxStorage       : " + getMaxStorage() + "\n");
      strBuff.append("    MaxFuncDefs      : " + getMaxFuncDefs() + "\n");
      strBuff.append("    MaxInstDefs      : " + getMaxInstDefs() + "\n");
      strBuff.append("    MaxStackElements : " + getMaxStackElements() + "\n");
      strBuff.append("    MaxSizeInst      : " + getMaxSizeInst() + "\n");
      strBuff.append("    MaxCompElements  : " + getMaxCompElements() + "\n");
      strBuff.append("    MaxCompDepth     : " + getMaxCompDepth() + "\n");
      return strBuff.toString();
   }
}
