/*
 * Turns the error-corrected data codewords of a QR symbol into text and a ZXing DecoderResult.
 * parse reads a 4-bit mode indicator, handles that segment, and repeats until a terminator or
 * until fewer than 4 bits remain. Each mode has its own decoder, and all of them append to one
 * shared StringBuilder. Some segments set state for the ones after them: ECI picks the charset for
 * later byte segments, FNC1 changes how later alphanumeric segments treat '%', and structured
 * append records the sequence and parity bytes. Any malformed bit count or value ends decoding
 * with InvalidFormatException.
 */
package o;

import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.StringUtils;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the text of a QR symbol's corrected data codewords (ZXing's DecodedBitStreamParser): mode
 * by mode (numeric, alphanumeric, byte, kanji, hanzi), with ECI character sets, FNC1 and structured
 * append, until the terminator or the end of the data.
 */
final class BitStreamParser {
    /**
     * The 45 alphanumeric symbols, where the value is the index; the first ten are digits, so
     * numeric decoding reuses this table.
     */
    private static final char[] ALPHANUMERIC_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();
    /**
     * The only hanzi subset value that is decoded into text.
     */
    private static final int GB2312_SUBSET = 1;

    private BitStreamParser() {
    }

    static DecoderResult parse(byte[] bytes, Version version, ErrorCorrectionLevel ecLevel, Map<DecodeHint, ?> hints)
            throws InvalidFormatException {
        BitSource bits = new BitSource(bytes);
        StringBuilder result = new StringBuilder(50);
        List<byte[]> byteSegments = new ArrayList<>(1);
        // Both stay -1 when the data has no structured append header.
        int symbolSequence = -1;
        int parityData = -1;
        Charset eciCharset = null;
        // Once set, FNC1 stays in effect for every later segment.
        boolean fc1InEffect = false;
        Mode mode;
        try {
            do {
                // Fewer than 4 bits left is treated as the end of the data, the same as an
                // explicit terminator.
                mode = bits.available() < 4 ? Mode.TERMINATOR : Mode.forBits(bits.readBits(4));
                switch (mode) {
                    case TERMINATOR:
                        break;
                    case FNC1_FIRST_POSITION:
                    case FNC1_SECOND_POSITION:
                        fc1InEffect = true;
                        break;
                    case STRUCTURED_APPEND:
                        // The sequence and parity fields need 8 bits each.
                        if (bits.available() < 16) {
                            throw InvalidFormatException.getInstance();
                        }
                        symbolSequence = bits.readBits(8);
                        parityData = bits.readBits(8);
                        break;
                    case ECI:
                        CharacterSetECI eci;
                        try {
                            // ZXing's own FormatException is rewrapped so callers only see
                            // InvalidFormatException.
                            eci = CharacterSetECI.getCharacterSetECIByValue(parseECIValue(bits));
                        } catch (com.google.zxing.FormatException e) {
                            throw InvalidFormatException.getInstance(e);
                        }
                        // An ECI value with no known character set is rejected.
                        if (eci == null) {
                            throw InvalidFormatException.getInstance();
                        }
                        eciCharset = eci.getCharset();
                        break;
                    case HANZI:
                        int subset = bits.readBits(4);
                        int countHanzi = bits.readBits(mode.getCharacterCountBits(version));
                        // The count is read either way, but only the GB2312 subset produces text.
                        if (subset == GB2312_SUBSET) {
                            decodeDoubleByte(bits, result, countHanzi, 0x060, 0x00A00, 0x0A1A1, 0x0A6A1, StringUtils.GB2312_CHARSET);
                        }
                        break;
                    default:
                        // The width of the count field depends on the mode and the symbol version.
                        int count = bits.readBits(mode.getCharacterCountBits(version));
                        switch (mode) {
                            case NUMERIC:
                                decodeNumeric(bits, result, count);
                                break;
                            case ALPHANUMERIC:
                                decodeAlphanumeric(bits, result, count, fc1InEffect);
                                break;
                            case BYTE:
                                decodeByte(bits, result, count, eciCharset, byteSegments);
                                break;
                            case KANJI:
                                decodeDoubleByte(bits, result, count, 0x0C0, 0x01F00, 0x08140, 0x0C140, StringUtils.SHIFT_JIS_CHARSET);
                                break;
                            default:
                                throw InvalidFormatException.getInstance();
                        }
                        break;
                }
            } while (mode != Mode.TERMINATOR);
        } catch (IllegalArgumentException e) {
            // a mode or a bit count the data cannot hold
            throw InvalidFormatException.getInstance();
        }
        // An empty segment list is passed as null, as is a missing error correction level.
        return new DecoderResult(bytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments,
                ecLevel == null ? null : ecLevel.toString(), symbolSequence, parityData);
    }

    /** Kanji (Shift_JIS) and hanzi (GB2312): 13 bits a character, folded back into two bytes. */
    private static void decodeDoubleByte(BitSource bits, StringBuilder result, int count, int divisor, int split,
                                         int lowOffset, int highOffset, Charset charset) throws InvalidFormatException {
        // Each double-byte character takes exactly 13 bits, so the whole run is checked before
        // anything is read.
        if (count * 13 > bits.available()) {
            throw InvalidFormatException.getInstance();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            int twoBytes = bits.readBits(13);
            // The quotient becomes the high byte and the remainder the low byte. For example, with
            // divisor 0x0C0 (192), the value 200 gives 0x0108, which is below split 0x01F00, so
            // lowOffset 0x08140 is added and the result is 0x08248.
            int assembled = ((twoBytes / divisor) << 8) | (twoBytes % divisor);
            assembled += assembled < split ? lowOffset : highOffset;
            buffer[offset] = (byte) ((assembled >> 8) & 0xFF);
            buffer[offset + 1] = (byte) (assembled & 0xFF);
            offset += 2;
            count--;
        }
        result.append(new java.lang.String(buffer, charset));
    }

    private static void decodeByte(BitSource bits, StringBuilder result, int count, Charset eciCharset,
                                   List<byte[]> byteSegments) throws InvalidFormatException {
        if (8 * count > bits.available()) {
            throw InvalidFormatException.getInstance();
        }
        byte[] readBytes = new byte[count];
        for (int i = 0; i < count; i++) {
            readBytes[i] = (byte) bits.readBits(8);
        }
        // Without an ECI the charset is guessed from the bytes. The raw bytes are kept in
        // byteSegments as well as decoded.
        Charset charset = eciCharset != null ? eciCharset : StringUtils.guessCharset(readBytes, null);
        result.append(new java.lang.String(readBytes, charset));
        byteSegments.add(readBytes);
    }

    /**
     * An 11-bit pair can reach 2047, and 2047 / 45 = 45 is one past the last index, so this check
     * rejects it.
     */
    private static char toAlphaNumericChar(int value) throws InvalidFormatException {
        if (value >= ALPHANUMERIC_CHARS.length) {
            throw InvalidFormatException.getInstance();
        }
        return ALPHANUMERIC_CHARS[value];
    }

    private static void decodeAlphanumeric(BitSource bits, StringBuilder result, int count, boolean fc1InEffect)
            throws InvalidFormatException {
        // The segment's start is recorded so that the FNC1 rewrite touches only this segment's
        // text.
        int start = result.length();
        while (count > 1) {
            if (bits.available() < 11) {
                throw InvalidFormatException.getInstance();
            }
            // Two symbols are packed as first*45 + second. For example, 779 gives 779/45 = 17
            // ('H') and 779%45 = 14 ('E').
            int nextTwoCharsBits = bits.readBits(11);
            result.append(toAlphaNumericChar(nextTwoCharsBits / 45));
            result.append(toAlphaNumericChar(nextTwoCharsBits % 45));
            count -= 2;
        }
        // An odd count leaves one symbol in 6 bits.
        if (count == 1) {
            if (bits.available() < 6) {
                throw InvalidFormatException.getInstance();
            }
            result.append(toAlphaNumericChar(bits.readBits(6)));
        }
        if (fc1InEffect) {
            // With FNC1, "%%" is a literal '%' and a single '%' separates fields (GS, 0x1D).
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        // After the duplicate is removed, the loop steps past the remaining '%'.
                        // So "A%%B%C" becomes "A%B" + GS + "C".
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    private static void decodeNumeric(BitSource bits, StringBuilder result, int count) throws InvalidFormatException {
        while (count >= 3) {
            if (bits.available() < 10) {
                throw InvalidFormatException.getInstance();
            }
            int threeDigitsBits = bits.readBits(10);
            // 10 bits can hold up to 1023, but three digits only up to 999. For example, 123 gives
            // "1", "2" and "3".
            if (threeDigitsBits >= 1000) {
                throw InvalidFormatException.getInstance();
            }
            result.append(toAlphaNumericChar(threeDigitsBits / 100));
            result.append(toAlphaNumericChar((threeDigitsBits / 10) % 10));
            result.append(toAlphaNumericChar(threeDigitsBits % 10));
            count -= 3;
        }
        // A remainder of two digits uses 7 bits (at most 99), and one digit uses 4 bits (at most
        // 9).
        if (count == 2) {
            if (bits.available() < 7) {
                throw InvalidFormatException.getInstance();
            }
            int twoDigitsBits = bits.readBits(7);
            if (twoDigitsBits >= 100) {
                throw InvalidFormatException.getInstance();
            }
            result.append(toAlphaNumericChar(twoDigitsBits / 10));
            result.append(toAlphaNumericChar(twoDigitsBits % 10));
        } else if (count == 1) {
            if (bits.available() < 4) {
                throw InvalidFormatException.getInstance();
            }
            int digitBits = bits.readBits(4);
            if (digitBits >= 10) {
                throw InvalidFormatException.getInstance();
            }
            result.append(toAlphaNumericChar(digitBits));
        }
    }

    /** An ECI designator: one, two or three bytes by its leading bits. */
    private static int parseECIValue(BitSource bits) throws InvalidFormatException {
        int firstByte = bits.readBits(8);
        // A leading bit of 0 means a one-byte value of 0 to 127. For example, 0x05 gives 5.
        if ((firstByte & 0x80) == 0) {
            return firstByte & 0x7F;
        }
        // Leading bits 10 mean two bytes carrying 14 value bits. For example, 0x81 followed by
        // 0x02 gives 0x102.
        if ((firstByte & 0xC0) == 0x80) {
            return ((firstByte & 0x3F) << 8) | bits.readBits(8);
        }
        // Leading bits 110 mean three bytes carrying 21 value bits.
        if ((firstByte & 0xE0) == 0xC0) {
            return ((firstByte & 0x1F) << 16) | bits.readBits(16);
        }
        // Any other prefix, starting with 111, is not a valid designator.
        throw InvalidFormatException.getInstance();
    }
}
