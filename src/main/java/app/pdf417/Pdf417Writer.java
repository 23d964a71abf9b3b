/*
 * Encodes text into a PDF417 BitMatrix sized to a requested width and height. encode feeds
 * optional hints into the ZXing PDF417 encoder, builds the symbol, and picks an orientation and an
 * integer scale. It then passes the row array to buildMatrix, calling rotateMatrix first when the
 * requested shape and the symbol disagree in orientation. Any format other than PDF_417 throws
 * IllegalArgumentException.
 */
package app.pdf417;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;

public final class Pdf417Writer implements Writer {
    /**
     * Copies a row array into a BitMatrix with a margin on every side, writing row 0 at the bottom
     * and moving up, and setting a cell only when its byte is exactly 1. Example: 10 rows with
     * margin 30 give height 70, with row 0 at y 39 and row 9 at y 30.
     */
    private static BitMatrix buildMatrix(byte[][] rows, int margin) {
        BitMatrix bitMatrix = new BitMatrix(rows[0].length + (margin * 2), rows.length + (margin * 2));
        bitMatrix.clear();
        int y = (bitMatrix.getHeight() - margin) - 1;
        int row = 0;
        while (row < rows.length) {
            for (int column = 0; column < rows[0].length; column++) {
                if (rows[row][column] == 1) {
                    bitMatrix.set(column + margin, y);
                }
            }
            row++;
            y--;
        }
        return bitMatrix;
    }

    /**
     * Turns an R×C array into a C×R array, sending cell (r, c) to (c, R−1−r); for a 2×3 input,
     * cell (0, 0) lands at (0, 1).
     */
    private static byte[][] rotateMatrix(byte[][] matrix) {
        int length = matrix[0].length;
        byte[][] rotated = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{length, matrix.length});
        for (int row = 0; row < matrix.length; row++) {
            int targetColumn = (matrix.length - row) - 1;
            for (int column = 0; column < matrix[0].length; column++) {
                rotated[column][targetColumn] = matrix[row][column];
            }
        }
        return rotated;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> map) throws WriterException {
        int margin;
        if (format == BarcodeFormat.PDF_417) {
            PDF417 encoder = new PDF417();
            // Error correction level 2 and a margin of 30 apply when the matching hint is absent
            // or no hint map is given.
            int errorCorrection = 2;
            // Hint values are read through toString, so both strings and boxed values work. The
            // exception is the dimensions hint, which must be a non-null Dimensions object.
            if (map != null) {
                EncodeHintType compactHint = EncodeHintType.PDF417_COMPACT;
                if (map.containsKey(compactHint)) {
                    encoder.setCompact(Boolean.valueOf(map.get(compactHint).toString()));
                }
                EncodeHintType compactionHint = EncodeHintType.PDF417_COMPACTION;
                if (map.containsKey(compactionHint)) {
                    encoder.setCompaction(Compaction.valueOf(map.get(compactionHint).toString()));
                }
                EncodeHintType dimensionsHint = EncodeHintType.PDF417_DIMENSIONS;
                if (map.containsKey(dimensionsHint)) {
                    Dimensions dimensions = Objects.requireNonNull((Dimensions) map.get(dimensionsHint));
                    encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
                }
                EncodeHintType marginHint = EncodeHintType.MARGIN;
                margin = map.containsKey(marginHint) ? Integer.parseInt(map.get(marginHint).toString()) : 30;
                EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
                if (map.containsKey(errorCorrectionHint)) {
                    errorCorrection = Integer.parseInt(map.get(errorCorrectionHint).toString());
                }
                EncodeHintType charsetHint = EncodeHintType.CHARACTER_SET;
                if (map.containsKey(charsetHint)) {
                    encoder.setEncoding(Charset.forName(map.get(charsetHint).toString()));
                }
            } else {
                margin = 30;
            }
            encoder.generateBarcodeLogic(contents, errorCorrection);
            // Scaling by 1 horizontally and 4 vertically gives each module row four pixel rows.
            // This copy only decides the orientation and the scale.
            byte[][] matrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
            boolean rotated = false;
            // Rotate when exactly one of these holds: the target is taller than it is wide, or the
            // symbol array is taller than it is wide.
            if ((height > width) ^ (matrix[0].length < matrix.length)) {
                matrix = rotateMatrix(matrix);
                rotated = true;
            }
            int length = matrix[0].length;
            int length2 = matrix.length;
            // The scale is the smaller of the two per-axis integer fits. Example: width 400,
            // height 100 and a 200×40 array give fits of 2 and 2, so the symbol is rebuilt at 2 by
            // 8.
            int scale = width / length;
            int verticalScale = height / length2;
            if (scale >= verticalScale) {
                scale = verticalScale;
            }
            // At a fit of 1 or less, the 1×4 array is used at its own size.
            if (scale <= 1) {
                return buildMatrix(matrix, margin);
            }
            byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
            if (rotated) {
                return buildMatrix(rotateMatrix(scaledMatrix), margin);
            }
            return buildMatrix(scaledMatrix, margin);
        }
        throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }
}
