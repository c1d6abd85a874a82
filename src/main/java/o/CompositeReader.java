/*
 * Tries a list of barcode readers in turn and returns the first result. setHints builds that list
 * from the POSSIBLE_FORMATS and TRY_HARDER hints and stores the hints, which decodeInternal passes
 * to each reader it tries. Both decode overloads call setHints first, so the list is rebuilt on
 * every decode. reset forwards to each reader in the current list.
 */
package o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class CompositeReader implements CodeReader {
    public CodeReader[] readers;
    private static final CodeReader[] EMPTY_READERS = new CodeReader[0];
    private Map<DecodeHint,?> hints;

    @Override
    public final DecodeResult decode(BitMatrixHolder matrixHolder) throws IOException, NoMatchException {
        setHints(null);
        return decodeInternal(matrixHolder);
    }

    @Override
    public final DecodeResult decode(BitMatrixHolder matrixHolder, Map<DecodeHint,?> map) throws IOException, NoMatchException {
        setHints(map);
        return decodeInternal(matrixHolder);
    }

    public final void setHints(Map<DecodeHint,?> hints) {
        boolean tryHarder;
        this.hints = hints;
        // TRY_HARDER counts as soon as its key is present, whatever value it maps to.
        tryHarder = (hints != null) && hints.containsKey(DecodeHint.TRY_HARDER);
        Collection formats = hints == null ? null : (Collection) hints.get(DecodeHint.POSSIBLE_FORMATS);
        Collection<CodeReader> readers = new ArrayList<>();
        if (formats != null) {
            // Any one linear format is enough to add the single LinearCodeReader, which handles
            // every linear format it is given.
            boolean addOneDReader = formats.contains(CodeFormat.UPC_A) || formats.contains(CodeFormat.UPC_E) || formats.contains(CodeFormat.EAN_13) || formats.contains(CodeFormat.EAN_8) || formats.contains(CodeFormat.CODABAR) || formats.contains(CodeFormat.CODE_39) || formats.contains(CodeFormat.CODE_93) || formats.contains(CodeFormat.CODE_128) || formats.contains(CodeFormat.ITF) || formats.contains(CodeFormat.RSS_14) || formats.contains(CodeFormat.RSS_EXPANDED);
            // Put 1D readers upfront in "normal" mode
            if (addOneDReader && !tryHarder) {
                // Example: formats {QR_CODE, EAN_13} give [LinearCodeReader, QrCodeReader] without
                // TRY_HARDER and [QrCodeReader, LinearCodeReader] with it.
                readers.add(new LinearCodeReader(hints));
            }
            if (formats.contains(CodeFormat.QR_CODE)) {
                readers.add(new QrCodeReader());
            }
            if (formats.contains(CodeFormat.DATA_MATRIX)) {
                readers.add(new DataMatrixReader());
            }
            if (formats.contains(CodeFormat.AZTEC)) {
                readers.add(new AztecReader());
            }
            if (formats.contains(CodeFormat.PDF_417)) {
                readers.add(new Pdf417Reader());
            }
            if (formats.contains(CodeFormat.MAXICODE)) {
                readers.add(new MaxiCodeReader());
            }
            // At end in "try harder" mode
            if (addOneDReader && tryHarder) {
                readers.add(new LinearCodeReader(hints));
            }
        }
        // Reached with no hints, no format list, or a list naming none of the formats checked
        // above. All readers are then used, with the linear one first or last by the same
        // TRY_HARDER rule.
        if (readers.isEmpty()) {
            if (!tryHarder) {
                readers.add(new LinearCodeReader(hints));
            }

            readers.add(new QrCodeReader());
            readers.add(new DataMatrixReader());
            readers.add(new AztecReader());
            readers.add(new Pdf417Reader());
            readers.add(new MaxiCodeReader());

            if (tryHarder) {
                readers.add(new LinearCodeReader(hints));
            }
        }
        this.readers = readers.toArray(EMPTY_READERS);
    }

    @Override
    public final void reset() {
        if (readers != null) {
            for (CodeReader reader : readers) {
                reader.reset();
            }
        }
    }

    public final DecodeResult decodeInternal(BitMatrixHolder matrixHolder) throws IOException, NoMatchException {
        // readers is null until setHints has run, and then this throws NoMatchException at once.
        if (readers != null) {
            for (CodeReader reader : readers) {
                try {
                    // A ScanException from one reader, NoMatchException included, moves on to the
                    // next reader; an IOException is not caught and ends the loop.
                    return reader.decode(matrixHolder, hints);
                } catch (ScanException acceptQrResult) {
                    // continue
                }
            }
        }
        throw NoMatchException.getInstance();
    }
}
