package unnamed;

import java.math.BigInteger;

/**
 * An IEEE 754 double-precision number represented in binary terms.
 */
public final class BinaryFloat {
  public static final BigInteger MANTISSA_MASK =
      BigInteger.valueOf(0xFFFFFFFFFFFFFL);
  public static final BigInteger HIDDEN_BIT =
      BigInteger.valueOf(0x10000000000000L);

  public static BinaryFloat create(long longBits, int exponent) {
    return new BinaryFloat(significandBits(longBits), exponent);
  }

  /** 
   * Converts an IEEE 754 double precision number to binary representation. 
   */
  public BinaryFloat(long longBits) {
    // The sign bit lands above the 11 exponent bits, which is why the exponent is masked with
    // 0x7FF below.
    int exponent = (int) (longBits >> 52);
    BigInteger significand;
    int binaryExponent;
    if ((exponent & 0x7FF) == 0) {
      /* The value has no hidden bit, and so requires conversion. */
      significand = BigInteger.valueOf(longBits).and(MANTISSA_MASK);
      // Shifting until the top set bit reaches bit 63 gives a full 64-bit significand, and the
      // exponent is lowered by the same shift.
      int bitLength = 64 - significand.bitLength();
      significand = significand.shiftLeft(bitLength);
      binaryExponent = (exponent & 0x7FF) - 1022 - (bitLength - 11); 
    } else {
      significand = significandBits(longBits); 
      binaryExponent = (exponent & 0x7FF) - 1023;
    }

    this.significand = significand;
    this.exponent = binaryExponent; 
  }

  /** 
   * Represents a binary float at maximum precision. 
   */
  public BinaryFloat(BigInteger significand, int exponent) {
    // Maximum precision means the top bit is set; any significand of another length is rejected.
    if (significand.bitLength() != 64) {
      throw new IllegalArgumentException("bad bit length");
    }
    this.significand = significand;
    this.exponent = exponent;
  }

  /**
   * 52 mantissa bits plus the hidden bit make 53, and the shift by 11 makes 64. For 1.0 (bits
   * 0x3FF0000000000000) this gives 1 shifted left by 63, with exponent 0x3FF - 1023 = 0.
   */
  public static BigInteger significandBits(long longBits) {
    return BigInteger.valueOf(longBits).and(MANTISSA_MASK)
        .or(HIDDEN_BIT).shiftLeft(11);
  }

  public int getExponent() {
    return exponent;
  }

  public ExpandedFloat toExpandedFloat() {
    return ExpandedFloat.fromSignificand(significand, exponent);
  }

  /**
   * A 64-bit significand.
   */
  public final BigInteger significand;
  public final int exponent; 
}
