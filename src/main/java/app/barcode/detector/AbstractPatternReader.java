/*
 * Helpers for a one-dimensional barcode reader built on ZXing's OneDReader. They nudge
 * four-element run-length counters using per-element rounding errors, check a four-run pattern's
 * proportions, and pick the first candidate pattern that matches the counters. Subclasses reuse
 * the fixed-size scratch arrays through the final getters, so the arrays are not allocated again
 * for every row.
 */
package app.barcode.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class AbstractPatternReader extends OneDReader {

    protected AbstractPatternReader() {
    }

    /**
     * Lowers the counter whose error is smallest, keeping the earliest index on ties; errors must
     * have at least counters.length entries. Example: errors {0.1, -0.3, 0.2, -0.3} lowers
     * counters[1].
     */
    protected static void decrementMinimum(int[] counters, float[] errors) {
        float min = errors[0];
        int pos = 0;
        for (int i = 1; i < counters.length; i++) {
            if (errors[i] < min) {
                min = errors[i];
                pos = i;
            }
        }
        counters[pos] = counters[pos] - 1;
    }

    /**
     * Mirror of decrementMinimum: raises the counter with the largest error, and the earliest
     * index wins on ties.
     */
    protected static void incrementMaximum(int[] counters, float[] errors) {
        float max = errors[0];
        int pos = 0;
        for (int i = 1; i < counters.length; i++) {
            if (errors[i] > max) {
                max = errors[i];
                pos = i;
            }
        }
        counters[pos] = counters[pos] + 1;
    }

    /**
     * @return true if the share of the first two counters is in range and the largest
     * counter is less than 10 times the smallest
     */
    protected static boolean isPatternValid(int[] counters) {
        // The first two runs must make up roughly 0.79 to 0.89 of the four-run total. Example:
        // {10, 9, 2, 2} gives 19/23 ≈ 0.826 and passes, while {5, 5, 5, 5} gives 0.5 and fails. If
        // all four are zero, 0/0 is NaN, both comparisons are false, and the method returns false.
        float a1 = counters[0] + counters[1];
        float a2 = counters[2] + counters[3];
        float average1 = a1 / (a1 + a2);
        if (average1 >= 0.7916666666666666f && average1 <= 0.8928571428571429f) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int i : counters) {
                if (i > max)
                    max = i;
                if (i < min)
                    min = i;
            }
            // Example: min 2 and max 10 pass because 10 < 20. Min 1 and max 10 fail because 10 <
            // 10 is false.
            return max < min * 10;
        }
        return false;
    }

    protected static int findBestMatch(int[] counters, int[][] poss) throws NotFoundException {
        for (int i = 0; i < poss.length; i++) {
            int[] pos = poss[i];
            // Each element may deviate by at most 0.45 and the total variance must stay below 0.2.
            // The first candidate in array order that passes wins, so the order of poss sets
            // priority; if none passes, NotFoundException is thrown.
            float error = OneDReader.patternMatchVariance(counters, pos, 0.45f);
            if (error < 0.2f)
                return i;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    protected final int[] getCounters() {
        return counters;
    }

    protected final int[] getBuffer() {
        return buffer;
    }

    protected final float[] getWeights() {
        return weights;
    }

    protected final float[] getThresholds() {
        return thresholds;
    }

    protected final int[] getLeftCounts() {
        return leftCounts;
    }

    protected final int[] getRightCounts() {
        return rightCounts;
    }

    /**
     * Scratch arrays belong to the instance and keep their contents between calls, because the
     * getters hand out the same arrays each time.
     */
    private final int[] counters = new int[4];
    private final int[] buffer = new int[8];
    private final float[] weights = new float[4];
    private final float[] thresholds = new float[4];
    /**
     * Each side gets buffer.length / 2 = 4 slots. buffer must stay declared above these two
     * fields, or the initializer becomes an illegal forward reference.
     */
    private final int[] leftCounts = new int[buffer.length / 2];
    private final int[] rightCounts = new int[buffer.length / 2];
}
