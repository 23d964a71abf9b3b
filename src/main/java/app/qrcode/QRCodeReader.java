/*
 * Decodes a QR code from a binarized image by one of two paths, then packs the outcome into a
 * ZXing Result. With the PURE_BARCODE hint, it treats the image as one axis-aligned symbol plus
 * margin. It measures the module size from the top-left finder pattern and samples one pixel per
 * module into a new grid. Otherwise the library Detector locates and samples the symbol. Either
 * grid goes to the single Decoder the reader owns. Text, raw bytes, points, byte segments,
 * error-correction level and structured-append data are then copied into the Result.
 */
package app.qrcode;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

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

import com.google.zxing.qrcode.detector.Detector;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import java.util.List;
import java.util.Map;

public class QRCodeReader implements Reader {
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    private final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the key's presence matters, so a PURE_BARCODE entry mapped to any value, even
        // false, selects the direct-sampling path.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = image.getBlackMatrix();
            // These are the first and last black pixels of the matrix. They are null when the
            // image has no black pixel at all.
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Walk diagonally from the top-left corner across the finder pattern to measure the module size
            int height = bits.getHeight();
            int width = bits.getWidth();
            int x = leftTopBlack[0];
            int y = leftTopBlack[1];
            boolean inBlack = true;
            int transitions = 0;
            for (; x < width && y < height; x++, y++) {
                // The finder pattern runs black, white, black, white, black in a 1:1:3:1:1 ratio.
                // Its fifth colour change is the step off its outer edge, so x minus the start
                // then spans seven modules.
                if (inBlack != bits.get(x, y)) {
                    if (++transitions == 5) {
                        break;
                    }
                    inBlack ^= true;
                }
            }
            // Reaching an image edge before the fifth change means no complete finder pattern lay
            // on the diagonal.
            if (x == width || y == height) {
                throw NotFoundException.getNotFoundInstance();
            }
            // For example, 28 pixels across the pattern gives 28 / 7 = 4.0 pixels per module.
            float moduleSize = (x - leftTopBlack[0]) / 7.0F;

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            // This rejects a single pixel, or black pixels confined to one row or one column.
            if (left >= right || top >= bottom) {
                throw NotFoundException.getNotFoundInstance();
            }

            int diagonal = bottom - top;
            // For example, a black area 116 wide and 115 tall gets right reset to left + 115. This
            // throws if that column lies outside the image.
            if (diagonal != right - left) {
                // Treat the code as square, trusting its vertical extent
                right = left + diagonal;
                if (right >= bits.getWidth()) {
                    throw NotFoundException.getNotFoundInstance();
                }
            }

            // The plus one makes the span inclusive. For example, left 10, right 125 and a module
            // size of 4 give round(116 / 4) = 29 modules.
            int dimensionX = Math.round((right - left + 1) / moduleSize);
            int dimensionY = Math.round((diagonal + 1) / moduleSize);
            if (dimensionX <= 0 || dimensionY <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            // The sampled grid must be square; a mismatch means the module size or the bounds were
            // misread.
            if (dimensionY != dimensionX) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Sample from the middle of each module, pulling back if that runs past the edge
            int nudge = (int) (moduleSize / 2.0F);
            top += nudge;
            left += nudge;
            // This is how far the last column's sample point lands past the right bound.
            // Continuing the example, (int)(28 * 4) + 12 - 125 = -1, so no shift. A shift larger
            // than half a module would sample the wrong module, so it throws.
            int tooFarRight = (int) ((dimensionX - 1) * moduleSize) + left - right;
            if (tooFarRight > 0) {
                if (tooFarRight > nudge) {
                    throw NotFoundException.getNotFoundInstance();
                }
                left -= tooFarRight;
            }
            int tooFarDown = (int) ((dimensionY - 1) * moduleSize) + top - bottom;
            if (tooFarDown > 0) {
                if (tooFarDown > nudge) {
                    throw NotFoundException.getNotFoundInstance();
                }
                top -= tooFarDown;
            }

            BitMatrix matrix = new BitMatrix(dimensionX, dimensionY);

            for (int sampleY = 0; sampleY < dimensionY; ++sampleY) {
                // Each row's offset is truncated separately, so rounding does not accumulate
                // across rows.
                int startY = (int) (sampleY * moduleSize) + top;

                for (int m = 0; m < dimensionX; ++m) {
                    if (bits.get((int) (m * moduleSize) + left, startY)) {
                        matrix.set(m, sampleY);
                    }
                }
            }

            // The Decoder receives the grid exactly as sampled. This path does no perspective
            // correction.
            decoderResult = this.decoder.decode(matrix, hints);
            // No corner points were located on this path, so the Result reports an empty array
            // rather than null.
            points = NO_POINTS;
        } else {
            // The Detector finds the finder patterns and samples the symbol even when it is
            // rotated or skewed. Its points give the located pattern positions.
            Detector detect = new Detector(image.getBlackMatrix());

            DetectorResult detectorResult = detect.detect(hints);
            decoderResult = this.decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        }

        // This metadata is present when decoding succeeded only on the mirrored symbol. The
        // correction rearranges the reported points to match. With the empty array from the pure
        // path there is nothing to rearrange.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData)decoderResult.getOther()).applyMirroredCorrection(points);
        }

        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        // The sequence number and parity are attached only when the symbol is one part of a
        // multi-symbol message.
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }

        return result;
    }

    /**
     * Does nothing. The reader's only instance field is the decoder built with it.
     */
    @Override
    public void reset() {
    }

}
