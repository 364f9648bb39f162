/*
 * Static time-value-of-money formulas: each solves one of future value, period count, payment or
 * present value from the other values. A zero rate takes a separate linear branch, which keeps the
 * division by rate out of that case. The type flag marks payments made at the start of each period
 * and scales the payment term by 1 + rate.
 */
package unnamed;

public final class TimeValueMath
{
  public static double futureValue(double rate, double nper, double pmt, double pv, boolean type)
  {
    double fv;
    // Example: rate 0.1, nper 2, pmt 0, pv -100 gives -(-100 × 1.21) = 121.
    if (rate == 0.0)
    {
      fv = -1.0 * (pv + nper * pmt);
    } else
    {
      fv = ((1.0 - Math.pow(1.0 + rate, nper)) * (type ? 1.0 + rate : 1.0) * pmt / rate) - pv * Math.pow(1.0 + rate, nper);
    }

    return fv;
  }

  public static double periods(double rate, double pmt, double fv, double pv, boolean type)
  {
    double nper;
    if (rate == 0.0)
    {
      nper = -1.0 * (pv + fv) / pmt;
    } else
    {
      double ptdrate = (type ? 1.0 + rate : 1.0) * pmt / rate;
      double d = ptdrate - fv;

      // Each log is taken of whichever form of the difference the sign of d selects, both forms
      // being measured against the same ptdrate.
      double a = d < 0.0 ? Math.log(fv - ptdrate) : Math.log(d);
      double b = d < 0.0 ? Math.log(-pv - ptdrate) : Math.log(pv + ptdrate);

      nper = (a - b) / Math.log(1 + rate);
    }
    return nper;
  }

  public static double payment(double rate, double nper, double fv, double pv, boolean type)
  {
    double pmt;
    if (rate == 0.0)
    {
      pmt = -1.0 * (pv + fv) / nper;
    } else
    {
      // Example: rate 0.1, nper 1, fv 0, pv -100, type false gives (-110 × 0.1) / (1 - 1.1) = 110.
      pmt = (pv * Math.pow(1.0 + rate, nper) + fv) * rate / ((type ? 1.0 + rate : 1.0) * (1.0 - Math.pow(1 + rate, nper)));
    }
    return pmt;
  }

  public static double presentValue(double rate, double nper, double pmt, double fv, boolean type)
  {
    double pv;
    if (rate == 0.0)
    {
      pv = -1.0 * (nper * pmt + fv);
    } else
    {
      pv = (((1.0 - Math.pow(1.0 + rate, nper)) / rate * (type ? 1.0 + rate : 1.0) * pmt) - fv) / Math.pow(1.0 + rate, nper);
    }
    return pv;
  }
}
