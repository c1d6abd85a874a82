/*
 * Decodes one barcode row with UPC/EAN readers chosen from the POSSIBLE_FORMATS hint. The start
 * guard is found once per row and handed to each reader in turn; the first reader that does not
 * throw ScanException supplies the result. An EAN-13 result whose text starts with '0' is turned
 * into UPC-A when hints are absent or allow UPC_A. reset reaches every reader.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatUpcEanReader extends OneDReader {

    /**
     * This empty array only sets the element type for toArray.
     */
    private static final UpcEanReader[] EMPTY = new UpcEanReader[0];
    private final UpcEanReader[] readers;

    public MultiFormatUpcEanReader(Map<DecodeHint, ?> map) {
        // The hint value is cast without a check to a collection of formats. A null map counts as
        // no hints.
        Collection<CodeFormat> collection = map == null ? null :
                (Collection<CodeFormat>) map.get(DecodeHint.POSSIBLE_FORMATS);
        Collection<UpcEanReader> arrayList = new ArrayList<>();
        if (collection != null) {
            // At most one of Ean13Reader and ZeroPrefixAdapter is added. EAN_13 wins when both EAN_13 and
            // UPC_A are requested.
            if (collection.contains(CodeFormat.EAN_13)) {
                arrayList.add(new Ean13Reader());
            } else if (collection.contains(CodeFormat.UPC_A)) {
                arrayList.add(new ZeroPrefixAdapter());
            }
            if (collection.contains(CodeFormat.EAN_8)) {
                arrayList.add(new Ean8Reader());
            }
            if (collection.contains(CodeFormat.UPC_E)) {
                arrayList.add(new IccPara());
            }
        }
        // With no hints, or none of the four formats listed, the readers Ean13Reader, Ean8Reader and
        // IccPara are used.
        if (arrayList.isEmpty()) {
            arrayList.add(new Ean13Reader());
            arrayList.add(new Ean8Reader());
            arrayList.add(new IccPara());
        }
        // The list is never empty here, so decodeRow always has at least one reader to try.
        readers = arrayList.toArray(EMPTY);
    }

    @Override
    public final DecodeResult decodeRow(int rowNumber, scanner.BitArray row, Map<DecodeHint, ?> map) throws NoMatchException {
        // This call sits outside the try, so anything it throws leaves decodeRow without trying
        // any reader.
        int[] startGuard = UpcEanReader.findStartGuard(row);
        for (UpcEanReader reader : readers) {
            try {
                DecodeResult result = reader.decodeRowWithGuard(rowNumber, row, startGuard, map);

                boolean z = result.format == CodeFormat.EAN_13 &&
                        result.text.charAt(0) == '0';
                Collection<CodeFormat> collection =
                        map == null ? null : (Collection<CodeFormat>) map.get(DecodeHint.POSSIBLE_FORMATS);
                // With no hints, EAN_13 text "0123456789012" becomes UPC_A "123456789012". If the
                // hints list EAN_13 but not UPC_A, it stays EAN-13.
                boolean z2 = collection == null || collection.contains(CodeFormat.UPC_A);
                if (!z || !z2) {
                    return result;
                }

                // an EAN-13 code with a leading zero is reported as UPC-A
                DecodeResult result2 = new DecodeResult(result.text.substring(1),
                        result.rawBytes, result.resultPoints, CodeFormat.UPC_A);
                // The original metadata is carried over. If the new result already has a map, the
                // original entries are merged into it and win on equal keys.
                Map<ResultMetadataKey, Object> map2 = result.metadata;
                if (map2 != null) {
                    Map<ResultMetadataKey, Object> map3 = result2.metadata;
                    if (map3 == null) {
                        result2.metadata = map2;
                    } else {
                        map3.putAll(map2);
                    }
                }
                return result2;
            } catch (ScanException e) {
                // try the next reader
            }
        }
        // Reached only after every reader has thrown ScanException.
        throw NoMatchException.getInstance();
    }

    @Override
    public final void reset() {
        for (UpcEanReader reader : readers) {
            reader.reset();
        }
    }
}
