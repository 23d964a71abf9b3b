/*
 * Computes a combinatorial index for a sequence of element widths. For each position it counts the
 * sequences that share the earlier widths but use a smaller width there, using binomial
 * coefficients from patternCombinations. It then removes the sequences in which some element would
 * exceed curLimit. The two static methods share no state.
 */
package app.barcode.detector;

public final class Combinations {

    /**
     * 统计给定宽度序列之前可能出现的组合数
     */
    public static int countCombinations(int[] ints, int curLimit, boolean hasTruePositive) {
        int sum = 0;
        for (int anInt : ints) {
            sum += anInt;
        }
        int len = ints.length;
        int count = 0;
        int mask = 0;
        for (int i = 0; i < len - 1; i++) {
            mask |= 1 << i;
            int cur = 1;
            // cur tries every width smaller than the actual one. sub starts as the number of ways
            // to spread rest modules over the remaining elements, each at least one wide: C(rest -
            // 1, remaining - 2).
            while (cur < ints[i]) {
                int rest = sum - cur;
                int remaining = len - i;
                int sub = patternCombinations(rest - 1, remaining - 2);
                if (hasTruePositive && mask == 0 && rest - (remaining - 1) >= remaining - 1) {
                    sub -= patternCombinations(rest - remaining, remaining - 2);
                }
                if (remaining - 1 > 1) {
                    int sum2 = 0;
                    for (int left = rest - (remaining - 2); left > curLimit; left--) {
                        sum2 += patternCombinations(rest - left - 1, remaining - 3);
                    }
                    sub -= (len - 1 - i) * sum2;
                } else if (rest > curLimit) {
                    sub--;
                }
                count += sub;
                cur++;
                mask &= ~(1 << i);
            }
            // When ints[i] >= 1 the loop leaves cur equal to ints[i], so sum becomes the modules
            // left for the later positions.
            sum -= cur;
        }
        return count;
    }

    /**
     * 计算组合数 C(n, k)
     */
    private static int patternCombinations(int n, int k) {
        // Multiplies n down to the larger of k and n - k, dividing by 1, 2, … up to the smaller
        // one as it goes to keep intermediates small. The XOR swap puts the larger value in k.
        // Example C(5, 2): k = 3, dif = 2, res = 5/1 = 5, then 20/2 = 10. All arithmetic is int,
        // so large arguments overflow.
        int dif = n - k;
        if (dif > k) {
            dif ^= k;
            k ^= dif;
            dif ^= k;
        }
        int res = 1;
        int denom = 1;
        while (n > k) {
            res *= n;
            if (denom <= dif) {
                res /= denom;
                denom++;
            }
            n--;
        }
        while (denom <= dif) {
            res /= denom;
            denom++;
        }
        return res;
    }
}
