/*
 * A ComparisonChain step that turns each comparison into one of three chains. Every compare
 * overload reduces its arguments to an int with the matching standard comparison and passes it to
 * fromSign. A negative sign gives LESS, a positive one GREATER, and zero gives ACTIVE, so the next
 * comparison in a chain still runs. result() returns 0, matching the all-equal state.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Comparator;

public final class ComparisonChainImpl extends ComparisonChain {
        public ComparisonChainImpl() {
            super();
        }

        public ComparisonChain fromSign(int signum) {
            // Only the sign counts: comparison results of -5 and -1 both give LESS.
            return signum < 0 ? LESS : (signum > 0 ? GREATER : ACTIVE);
        }

        @Override
        public ComparisonChain compare(double left, double right) {
            // Double.compare puts NaN above every other value and -0.0 below 0.0, unlike the <
            // operator.
            return fromSign(Double.compare(left, right));
        }

        @Override
        public ComparisonChain compare(float left, float right) {
            return fromSign(Float.compare(left, right));
        }

        @Override
        public ComparisonChain compare(int left, int right) {
            return fromSign(Ints.compare(left, right));
        }

        @Override
        public ComparisonChain compare(long left, long right) {
            return fromSign(Longs.compare(left, right));
        }

        @Override
        public ComparisonChain compare(Comparable left, Comparable right) {
            // compareTo is called on left, so a null left throws NullPointerException.
            return fromSign(left.compareTo(right));
        }

        @Override
        public <T> ComparisonChain compare(T left, T right, Comparator<T> comparator) {
            return fromSign(comparator.compare(left, right));
        }

        @Override
        public ComparisonChain compareFalseFirst(boolean left, boolean right) {
            return fromSign(Booleans.compare(left, right));
        }

        @Override
        public ComparisonChain compareTrueFirst(boolean left, boolean right) {
            // The arguments are swapped so true sorts first: (true, false) becomes
            // Booleans.compare(false, true), which is negative, giving LESS.
            return fromSign(Booleans.compare(right, left));
        }

        @Override
        public int result() {
            // Zero means no difference has been recorded by this chain.
            return 0;
        }
    }
