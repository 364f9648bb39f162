/*
 * Splits the interleaved raw codewords of a Data Matrix symbol into its separate blocks, each made
 * of data codewords followed by error-correction codewords. getDataBlocks sizes one block for each
 * count in the Version's ECB entries. It then deals the raw bytes round-robin: first the data
 * positions every block shares, then the last data position, then the error-correction positions.
 * Version 24 is handled apart: only its first 8 blocks take that last data codeword.
 */
package unnamed;

import com.google.zxing.datamatrix.decoder.Version;

public final class DataBlock {
   /**
    * Number of leading entries in codewords that are data; the rest are error-correction
    * codewords.
    */
   public final int numDataCodewords;
   public final byte[] codewords;

   public DataBlock(int numDataCodewords, byte[] codewords) {
      this.numDataCodewords = numDataCodewords;
      this.codewords = codewords;
   }

   public static DataBlock[] getDataBlocks(byte[] rawCodewords, Version version) {
      Version.ECBlocks ecBlocks = version.getECBlocks();
      Version.ECB[] ecBlockArray = ecBlocks.getECBlocks();
      int totalBlocks = 0;

      for(Version.ECB ecBlock : ecBlockArray) {
         totalBlocks += ecBlock.getCount();
      }

      DataBlock[] result = new DataBlock[totalBlocks];
      int numResultBlocks = 0;

      for(Version.ECB ecBlock : ecBlockArray) {
         // Each block holds its ECB's data count plus the error-correction count that all blocks
         // share.
         for(int blockIndex = 0; blockIndex < ecBlock.getCount(); ++numResultBlocks) {
            int numDataCodewords = ecBlock.getDataCodewords();
            int numBlockCodewords = ecBlocks.getECCodewords() + numDataCodewords;
            result[numResultBlocks] = new DataBlock(numDataCodewords, new byte[numBlockCodewords]);
            ++blockIndex;
         }
      }

      // Taken from block 0; for example, 5 data plus 7 EC codewords gives 5 here and 4 shared
      // positions for the first pass.
      int longerBlocksNumDataCodewords = result[0].codewords.length - ecBlocks.getECCodewords();
      int shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1;
      int rawCodewordsOffset = 0;

      // Column-wise dealing: with 2 blocks, raw bytes 0, 1, 2 and 3 go to block0[0], block1[0],
      // block0[1] and block1[1].
      for(int codeIndex = 0; codeIndex < shorterBlocksNumDataCodewords; ++codeIndex) {
         for(int pos = 0; pos < numResultBlocks; ++rawCodewordsOffset) {
            result[pos].codewords[codeIndex] = rawCodewords[rawCodewordsOffset];
            ++pos;
         }
      }

      // In version 24 only blocks 0 to 7 get a codeword at the last data index; in all other
      // versions every block does.
      boolean specialVersion = version.getVersionNumber() == 24;
      int shortBlockCount = specialVersion?8:numResultBlocks;

      for(int pos = 0; pos < shortBlockCount; ++rawCodewordsOffset) {
         result[pos].codewords[shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset];
         ++pos;
      }

      int max = result[0].codewords.length;

      for(int dataIndex = longerBlocksNumDataCodewords; dataIndex < max; ++dataIndex) {
         for(int pos = 0; pos < numResultBlocks; ++rawCodewordsOffset) {
            // Version 24 deals EC bytes starting at block 8 and wraps around; blocks 8 and up
            // store them one index earlier because they hold one data codeword fewer.
            int i = specialVersion?(pos + 8) % numResultBlocks:pos;
            int codeIndex = specialVersion && i > 7?dataIndex - 1:dataIndex;
            result[i].codewords[codeIndex] = rawCodewords[rawCodewordsOffset];
            ++pos;
         }
      }

      // Every raw byte must be used exactly once; any other count means the input does not fit
      // this version.
      if(rawCodewordsOffset != rawCodewords.length) {
         throw new IllegalArgumentException();
      } else {
         return result;
      }
   }

   public byte[] getCodewords() {
      return this.codewords;
   }

   public int getNumDataCodewords() {
      return this.numDataCodewords;
   }
}
