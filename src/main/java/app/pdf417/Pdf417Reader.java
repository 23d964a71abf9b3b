/*
 * Finds PDF417 symbols in a bitmap with the ZXing Detector and decodes each detected point set
 * with PDF417ScanningDecoder into a Result that carries metadata. The first Result is returned.
 * The two static helpers supply the horizontal distances from which the minimum and maximum
 * codeword widths given to the decoder are estimated. reset has nothing to clear.
 */
package app.pdf417;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;
import com.google.zxing.pdf417.detector.Detector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Map;

public final class Pdf417Reader implements Reader {
    /**
     * Returns the horizontal distance truncated to int, or 0 when either point is missing so that
     * the point never raises the maximum width. Example: x values 10.7 and 3.2 give 7.
     */
    private static int distanceOrZero(ResultPoint first, ResultPoint second) {
        if (first == null || second == null) {
            return 0;
        }
        return (int) Math.abs(first.getX() - second.getX());
    }

    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap bitmap) throws NotFoundException, FormatException, ChecksumException {
        return decode(bitmap, null);
    }

    @Override
    public Result decode(BinaryBitmap bitmap, Map<DecodeHintType, ?> map) throws NotFoundException, FormatException, ChecksumException {
        ArrayList barcodeResult = new ArrayList();
        // The false argument asks the detector for a single symbol rather than every symbol in the
        // image.
        PDF417DetectorResult detectionResult = Detector.detect(bitmap, map, false);
        for (ResultPoint[] points : detectionResult.getPoints()) {
            // Points 4 to 7 are passed to the decoder as the symbol's corners. The minimum width
            // is the smallest of four distances and the maximum the largest, with the 6–2 and 7–3
            // distances scaled by 17/18, so 36 becomes 34. A missing point yields MAX_VALUE in the
            // minimum and 0 in the maximum, which keeps that pair out of both results.
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectionResult.getBits(), points[4], points[5], points[6], points[7], Math.min(Math.min(distanceOrMax(points[0], points[4]), (distanceOrMax(points[6], points[2]) * 17) / 18), Math.min(distanceOrMax(points[1], points[5]), (distanceOrMax(points[7], points[3]) * 17) / 18)), Math.max(Math.max(distanceOrZero(points[0], points[4]), (distanceOrZero(points[6], points[2]) * 17) / 18), Math.max(distanceOrZero(points[1], points[5]), (distanceOrZero(points[7], points[3]) * 17) / 18)));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            PDF417ResultMetadata info = (PDF417ResultMetadata) decoderResult.getOther();
            if (info != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, info);
            }
            barcodeResult.add(result);
        }
        // Only the first decoded Result is returned, and an empty list ends in NotFoundException.
        Result[] results = (Result[]) barcodeResult.toArray(new Result[barcodeResult.size()]);
        if (results == null || results.length == 0 || results[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results[0];
    }

    /**
     * Counterpart of distanceOrZero for the minimum: a missing point gives Integer.MAX_VALUE, so
     * it never wins Math.min.
     */
    private static int distanceOrMax(ResultPoint first, ResultPoint second) {
        if (first == null || second == null) {
            return Integer.MAX_VALUE;
        }
        // Absolute difference of x values, truncated toward zero.
        return (int) Math.abs(first.getX() - second.getX());
    }
}
