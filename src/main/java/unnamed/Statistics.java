/*
 * Static helpers for descriptive statistics; the kth and median helpers sort the caller's array in
 * place.
 */
package unnamed;

import java.util.Arrays;

public final class Statistics {

	public static double meanAbsoluteDeviation(double[] data) {
		double sum = 0;
		double sum1 = 0;
		double mean =(double) 0;
		for (double values : data) {
			sum1 += values;
		}
		// An empty array divides zero by zero and returns NaN; null throws.
		mean =sum1/data.length; //mean calculation
		for (double values : data) {
			sum = sum + Math.abs(values - mean);
		}
		return sum / (double) data.length;
	}

	public static double kthLargest(double[] x, int k) {
		// k is one-based; e.g. k=1 on {3,1,2} sorts to {1,2,3} and returns 3.
		if (x == null || x.length <= (k - 1) || (k - 1) < 0) {
			return Double.NaN;
		}
		Arrays.sort(x);
		return x[x.length - (k - 1) - 1];
	}

	// Sum of squared deviations from the mean
	public static double variance(double x[]) {
		if (x == null || x.length < 1) {
			return Double.NaN;
		}
		double sum = 0;
		int n = x.length;
		double mean;
		for (double value : x) {
			sum += value;
		}
		mean = sum / (double) n;
		double sd = 0;
		for (int i=0; i<n; i++) {
			sd = sd + ((x[i]-mean)*(x[i]-mean));  
		}
		// A single value gives zero either way, since its only deviation is zero.
		if(n==1)  return 0;
		return sd;
	}

	public static double kthSmallest(double[] x, int k) {
		if (x == null || x.length <= (k - 1) || (k - 1) < 0) {
			return Double.NaN;
		}
		Arrays.sort(x);
		return x[(k - 1)];
	}

	//Медиана
	public static double median(double[] x) {
		if (x == null || x.length < 1) {
			return Double.NaN;
		}
		double med;
		int a;
		int n = x.length;
		Arrays.sort(x);
		// An even length averages the two middle values, e.g. {1,2,3,4} gives 2.5.
		if(n%2 == 0) {
			a = n/2;
			med = (x[a] + x[a-1])/2.0;	
		} else {
			a = n/2;
			med = x[a];
		}	
		return med;
	}

	public static double stdDev(double[] x) {
		if (x == null || x.length <= 1) {
			return Double.NaN;
		}
		// Example: {2,4} has a squared-deviation sum of 2, divided by 1, giving the square root of
		// 2.
		return Math.sqrt(variance(x) / (x.length - 1));
	}
}
