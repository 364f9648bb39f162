/*
 * Writes the decimal text of int and long values into caller-supplied byte or char arrays without
 * building strings, and returns the index just past the last character written. A static table
 * holds three digit characters for each number 0 to 999: writeFixedGroup copies all three
 * zero-padded, and writeTrimmedGroup drops leading zeros. writeInt splits a value into a leading
 * billions digit and up to three groups, while writeLong sizes its output with digitCount and
 * fills groups from the right end. Each method has a byte[] and a char[] twin with the same steps.
 * No bounds are checked, so the caller must leave room.
 */
package unnamed;

public final class DigitTableWriter {
  public static int millionLimit;

  /**
   * A char 0 entry marks a suppressed leading zero, so 7 is stored as 0, 0, '7' and 42 as 0, '4',
   * '2'.
   */
  public static final char[] digitTableTrimmed;
  public static final char[] digitTableFull;
  /**
   * Each entry is the ASCII byte of the same slot in digitTableFull; this is exact because digit
   * chars are below 128.
   */
  public static final byte[] digitTableBytes;

  public static int billionLimit;

  public static long tenBillionLimit;
  /**
   * Held as a long so that the group split in writeLong divides in 64-bit arithmetic.
   */
  public static long thousandDivisor;
  /**
   * These two bounds decide when a long is handed to writeInt instead.
   */
  public static long intMinLong;
  public static long intMaxLong;

  public static final String minLongText;
  public static final String[] positiveNumberStrings;
  public static final String[] negativeNumberStrings;

  /**
   * n must be 0 to 999 and is written as exactly three digits, so 5 becomes "005". Returns q + 3,
   * and the table's fourth slot is never read.
   */
  public static int writeFixedGroup(int n, byte[] out, int q) {
    int fourSlotIndex = (n << 2);

    out[q++] = DigitTableWriter.digitTableBytes[fourSlotIndex++];
    out[q++] = DigitTableWriter.digitTableBytes[fourSlotIndex++];
    out[q++] = DigitTableWriter.digitTableBytes[fourSlotIndex++];

    return q;
  }

  public static int writeFixedGroup(int n, char[] out, int q) {
    int fourSlotIndex = (n << 2);

    out[q++] = DigitTableWriter.digitTableFull[fourSlotIndex++];
    out[q++] = DigitTableWriter.digitTableFull[fourSlotIndex++];
    out[q++] = DigitTableWriter.digitTableFull[fourSlotIndex++];

    return q;
  }

  /**
   * Starts at 10 digits and multiplies T by ten per step, since (T<<1)+(T<<3) is 10T. For example,
   * 12345678901 passes 10^10 once and gets 11. This is only exact for n of at least 10^9, and
   * smaller n still get 10. The cap of 19 digits, the most a positive long has, ends the loop
   * before an overflowed T would be compared.
   */
  public static int digitCount(long n) {
    int digits = 10;
    long T = tenBillionLimit;

    while (n >= T && digits != 19) {
      digits++;
      T = (T << 1) + (T << 3);
    }

    return digits;
  }

  /**
   * The digit count fixes the end index up front, and three-digit groups are then written
   * backwards from it. Long division is used while n exceeds int range, then int division, and the
   * leftmost 1 to 3 digits go trimmed at q. For example, 12345678901 gives end = q+11, writes 901,
   * 678 and 345 from right to left, then writes "12".
   */
  public static int writeLong(long n, byte[] out, int q) {
    if (n < 0) {
      if (n > intMinLong)
        return writeInt((int) n, out, q);

      // Long.MIN_VALUE has no positive counterpart in long, so its text is copied from
      // minLongText.
      if (n == Long.MIN_VALUE) {
        int mgl = minLongText.length();

        for (int i = 0; i < mgl; i++)
          out[q++] = (byte) minLongText.charAt(i);

        return q;
      }

      out[q++] = (byte) '-';
      // Here n ends up positive and at least 2^31, so digitCount's lower bound of 10 digits holds.
      n = -n;
    } else if (n <= intMaxLong) {
      return writeInt((int) n, out, q);
    }

    int charCount = digitCount(n);
    int end = q + charCount;
    int fillPtr = end;

    while (n > DigitTableWriter.intMaxLong) {
      fillPtr -= 3;
      long r = n / DigitTableWriter.thousandDivisor;
      writeFixedGroup((int) (n - DigitTableWriter.thousandDivisor * r), out, fillPtr);
      n = r;
    }

    int tiny = (int) n;

    while (tiny >= 1000) {
      fillPtr -= 3;
      int r = tiny / 1000;
      writeFixedGroup(tiny - 1000 * r, out, fillPtr);
      tiny = r;
    }

    // The remainder is 1 to 999, and its trimmed width exactly fills the slots between q and
    // fillPtr because digitCount counted exactly.
    writeTrimmedGroup(tiny, out, q);
    return end;
  }

  /**
   * Same steps as the byte[] version, except that minLongText is copied with getChars.
   */
  public static int writeLong(long n, char[] out, int q) {
    if (n < 0) {
      if (n > intMinLong)
        return writeInt((int) n, out, q);

      if (n == Long.MIN_VALUE) {
        int mgl = DigitTableWriter.minLongText.length();
        DigitTableWriter.minLongText.getChars(0, mgl, out, q);
        return q + mgl;
      }

      out[q++] = '-';
      n = -n;
    } else if (n <= intMaxLong) {
      return writeInt((int) n, out, q);
    }

    int charCount = digitCount(n);
    int end = q + charCount;
    int fillPtr = end;

    while (n > DigitTableWriter.intMaxLong) {
      fillPtr -= 3;
      long r = n / DigitTableWriter.thousandDivisor;
      writeFixedGroup((int) (n - DigitTableWriter.thousandDivisor * r), out, fillPtr);
      n = r;
    }

    int tiny = (int) n;

    while (tiny >= 1000) {
      fillPtr -= 3;
      int r = tiny / 1000;
      writeFixedGroup(tiny - 1000 * r, out, fillPtr);
      tiny = r;
    }

    writeTrimmedGroup(tiny, out, q);
    return end;
  }

  public static int writeInt(int n, byte[] out, int q) {
    if (n < 0) {
      // Integer.MIN_VALUE cannot be negated as an int, so it goes to writeLong, which takes its
      // long path and does not call back here.
      if (n == Integer.MIN_VALUE)
        return writeLong(n, out, q);

      out[q++] = (byte) '-';
      n = -n;
    }

    // Below a million the output is one digit, one trimmed group, or trimmed thousands followed by
    // a fixed group; for example, 45006 gives "45" then "006".
    if (n < DigitTableWriter.millionLimit) {
      if (n < 1000) {
        if (n < 10) {
          out[q++] = (byte) ('0' + n);
          return q;
        }

        q = writeTrimmedGroup(n, out, q);
        return q;
      }

      int r = n / 1000;
      q = writeTrimmedGroup(r, out, q);
      q = writeFixedGroup(n - 1000 * r, out, q);
      return q;
    }

    // The leading billions digit is found by subtraction instead of division, and it can only be 1
    // or 2 in int range. The millions group is then zero-padded, so 2000000005 writes '2', "000",
    // "000", "005".
    boolean hasExcessBillions = n >= billionLimit;

    if (hasExcessBillions) {
      n -= billionLimit;

      if (n >= billionLimit) {
        n -= billionLimit;
        out[q++] = (byte) '2';
      } else {
        out[q++] = (byte) '1';
      }
    }

    int r = n / 1000;
    int s = r / 1000;

    if (hasExcessBillions)
      q = writeFixedGroup(s, out, q);
    else
      q = writeTrimmedGroup(s, out, q);

    q = writeFixedGroup(r - 1000 * s, out, q);
    q = writeFixedGroup(n - 1000 * r, out, q);
    return q;
  }

  public static int writeInt(int n, char[] out, int q) {
    if (n < 0) {
      if (n == Integer.MIN_VALUE)
        return writeLong(n, out, q);

      out[q++] = '-';
      n = -n;
    }

    if (n < DigitTableWriter.millionLimit) {
      if (n < 1000) {
        if (n < 10) {
          out[q++] = (char) ('0' + n);
          return q;
        }

        q = writeTrimmedGroup(n, out, q);
        return q;
      }

      int r = n / 1000;
      q = writeTrimmedGroup(r, out, q);
      q = writeFixedGroup(n - 1000 * r, out, q);
      return q;
    }

    boolean hasExcessBillions = n >= billionLimit;

    if (hasExcessBillions) {
      n -= billionLimit;

      if (n >= billionLimit) {
        n -= billionLimit;
        out[q++] = '2';
      } else {
        out[q++] = '1';
      }
    }

    int r = n / 1000;
    int s = r / 1000;

    if (hasExcessBillions)
      q = writeFixedGroup(s, out, q);
    else
      q = writeTrimmedGroup(s, out, q);

    q = writeFixedGroup(r - 1000 * s, out, q);
    q = writeFixedGroup(n - 1000 * r, out, q);
    return q;
  }

  /**
   * n must be 0 to 999. Table entries holding char 0 are skipped, but the last digit is always
   * written, so 0 yields "0". Returns q advanced by 1 to 3.
   */
  public static int writeTrimmedGroup(int n, byte[] out, int q) {
    int lim = (n << 2);
    int i = lim;
    char c = DigitTableWriter.digitTableTrimmed[i++];

    if (c != 0)
      out[q++] = (byte) c;

    c = DigitTableWriter.digitTableTrimmed[i++];

    if (c != 0)
      out[q++] = (byte) c;

    out[q++] = (byte) DigitTableWriter.digitTableTrimmed[i++];
    return q;
  }

  public static int writeTrimmedGroup(int n, char[] out, int q) {
    int lim = (n << 2);
    int i = lim;
    char c = DigitTableWriter.digitTableTrimmed[i++];

    if (c != 0)
      out[q++] = c;

    c = DigitTableWriter.digitTableTrimmed[i++];

    if (c != 0)
      out[q++] = c;

    out[q++] = DigitTableWriter.digitTableTrimmed[i++];
    return q;
  }

  static {
    DigitTableWriter.millionLimit = 1000000;
    digitTableTrimmed = new char[4000];
    digitTableFull = new char[4000];
    digitTableBytes = new byte[4000];
    DigitTableWriter.billionLimit = 1000000000;
    DigitTableWriter.tenBillionLimit = 10000000000L;
    DigitTableWriter.thousandDivisor = 1000L;
    DigitTableWriter.intMinLong = (long) Integer.MIN_VALUE;
    DigitTableWriter.intMaxLong = (long) Integer.MAX_VALUE;
    minLongText = String.valueOf(Long.MIN_VALUE);

    // Each number 0..999 takes four slots: three digits and one unused slot
    {
      int ti = 0;
      int fi = 0;

      for (int hundreds = 0; hundreds < 10; ++hundreds) {
        // The trimmed table blanks the hundreds digit when it is zero, and blanks the tens digit
        // only when hundreds is also zero; the ones digit is never blanked.
        char tcHundreds = (hundreds > 0) ? (char) (hundreds + '0') : 0;
        char fcHundreds = (char) (hundreds + '0');

        for (int tens = 0; tens < 10; ++tens) {
          char tcTens = (hundreds > 0 || tens > 0) ? (char) (tens + '0') : 0;
          char fcTens = (char) (tens + '0');

          for (int ones = 0; ones < 10; ++ones) {
            char tcOnes = (char) (ones + '0');
            char fcOnes = tcOnes;

            DigitTableWriter.digitTableTrimmed[ti++] = tcHundreds;
            DigitTableWriter.digitTableTrimmed[ti++] = tcTens;
            DigitTableWriter.digitTableTrimmed[ti++] = tcOnes;
            ti++;

            DigitTableWriter.digitTableFull[fi++] = fcHundreds;
            DigitTableWriter.digitTableFull[fi++] = fcTens;
            DigitTableWriter.digitTableFull[fi++] = fcOnes;
            fi++;
          }
        }
      }

      for (int i = 0; i < DigitTableWriter.digitTableFull.length; i++)
        DigitTableWriter.digitTableBytes[i] = (byte) DigitTableWriter.digitTableFull[i];
    }

    positiveNumberStrings = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };
    negativeNumberStrings = new String[]
    { "-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10" };
  }
}
