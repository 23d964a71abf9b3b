/*
 * Holds one detected row: its row number, its run-length counters (stored without copying), and
 * two points at x = startRow and x = endRow on line y. Equality and hash use rowNumber alone, so
 * hash sets keep one entry per row.
 */
package app.barcode.detector;

import com.google.zxing.ResultPoint;

public final class PatternInfo {

    private final ResultPoint[] points;
    private final int rowNumber;
    private final int[] counters;

    public PatternInfo(int rowNumber, int[] counters, int startRow, int endRow, int y) {
        this.rowNumber = rowNumber;
        this.counters = counters;
        points = new ResultPoint[]{new ResultPoint(startRow, y), new ResultPoint(endRow, y)};
    }

    public ResultPoint[] getPoints() {
        return points;
    }

    public int[] getCounters() {
        return counters;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PatternInfo))
            return false;
        PatternInfo that = (PatternInfo) o;
        return this.rowNumber == that.rowNumber;
    }

    @Override
    public int hashCode() {
        return rowNumber;
    }
}
