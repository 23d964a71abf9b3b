package app.barcode.detector;

import com.google.zxing.r_2;

public final class PatternInfo {

    private final r_2[] points;
    private final int rowNumber;
    private final int[] counters;

    public PatternInfo(int rowNumber, int[] counters, int startRow, int endRow, int y) {
        this.rowNumber = rowNumber;
        this.counters = counters;
        points = new r_2[]{new r_2(startRow, y), new r_2(endRow, y)};
    }

    public r_2[] getPoints() {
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
