/*
 * Decodes a two-digit barcode extension from one row of bits, starting just after the given
 * extension range. It reads two digits with BarcodeDigitReader, using a reused counter array to
 * advance the offset. A parity value built from the matched pattern numbers must equal the
 * two-digit number modulo 4, or NoMatchException is thrown. On success it returns the digits with
 * ISSUE_NUMBER metadata and two result points.
 */
package o;

import java.util.EnumMap;
import java.util.Map;

import scanner.BitArray;

final class TwoDigitExtensionDecoder {

    private final int[] counts;
    private final StringBuilder builder;

    TwoDigitExtensionDecoder() {
        counts = new int[4];
        builder = new StringBuilder();
    }

    final DecodeResult decode(int rowNumber, BitArray row, int extensionRange[]) throws NoMatchException {
        StringBuilder text = builder;
        // The builder and counters are instance fields reset at the start of each call, so a
        // single instance cannot decode on two threads at once.
        text.setLength(0);
        int counters[] = counts;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int offset = extensionRange[1];
        int digit = 0;
        int parity = 0;
        do {
            if(digit >= 2 || offset >= end)
                break;
            int match = BarcodeDigitReader.decodeDigit(row, counters, offset, BarcodeDigitReader.digitPatterns);
            text.append((char)((match % 10) + 48));
            for(int j = 0; j < counters.length; j++)
                offset += counters[j];

            // patterns from 10 up carry one parity bit per digit
            if(match >= 10)
                parity |= 1 << 1 - digit;
            if(digit != 1)
                offset = row.nextClearBit(row.nextSetBit(offset));
            digit++;
        } while(true);
        if(text.length() != 2)
            throw NoMatchException.getInstance();
        if(Integer.parseInt(text.toString()) % 4 != parity)
            throw NoMatchException.getInstance();
        java.lang.String digits = text.toString();
        Map<ResultMetadataKey, Object> map;
        if(digits.length() != 2) {
            map = null;
        } else {
            map = new EnumMap<>(ResultMetadataKey.class);
            map.put(ResultMetadataKey.ISSUE_NUMBER, Integer.valueOf(digits));
        }
        float centerX = (float)(extensionRange[0] + extensionRange[1]) / 2.0F;
        float y = rowNumber;
        FaceAngle points[] = new FaceAngle[2];
        points[0] = new FaceAngle(centerX, y);
        // The second point is the offset just past the last digit, taken on the same row.
        points[1] = new FaceAngle(offset, y);
        DecodeResult result = new DecodeResult(digits, null, points, CodeFormat.UPC_EAN_EXTENSION);
        if(map != null && map != null) {
            Map<ResultMetadataKey,Object> existing = result.metadata;
            if(existing == null)
                result.metadata = map;
            else
                existing.putAll(map);
        }
        return result;
    }
}
