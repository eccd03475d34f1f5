package iitb.ugm;

/**
 * Arithmetic on values kept as logarithms.
 */
public class LogMath {
	/**
	 * The log of zero.
	 */
	public static final double LOG0 = Double.NEGATIVE_INFINITY;

	/**
	 * Returns log(e^a + e^b), factoring out the larger side so that neither exponent overflows.
	 */
	public static double logSumExp(double a, double b) {
		if (a == LOG0)
			return b;
		if (b == LOG0)
			return a;
		double max = Math.max(a, b);
		return max + Math.log(Math.exp(a - max) + Math.exp(b - max));
	}
}
