package o;

import java.util.Arrays;
import java.util.Map;

public abstract class setCardNo extends setBirth {

    private static final float MAX_AVG_VARIANCE = 0.48F;

    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7F;

    static final int[] GUARD_PATTERN =  { 1, 1, 1 };

    static final int[] MIDDLE_PATTERN = { 1, 1, 1, 1, 1 };

    static final int[] UPC_EAN_PATTERN = { 1, 1, 1, 1, 1, 1 };

    static final int[][] L_PATTERNS = { };

    static final int[][] G_PATTERNS = new int[20][];
    
    static {
        // The second half of the table holds the first half's patterns reversed
        System.arraycopy(L_PATTERNS, 0, G_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            G_PATTERNS[i] = reversedWidths;
        }
    }

    private final StringBuilder resultBuilder = new StringBuilder(20);

    private final setOnImage nextDecoder = new setOnImage();

    private final getOffImage countryDecoder = new getOffImage();

    protected setCardNo() {
    }

    static int[] findStartGuard(setEnableEye row) throws EScannerType {
        boolean foundStart = false;
        int[] startRange = null;
        int nextStart = 0;
        int[] counters = new int[GUARD_PATTERN.length];
        while (!foundStart) {
            Arrays.fill(counters, 0, GUARD_PATTERN.length, 0);
            startRange = findPatternCore(row, nextStart, false, GUARD_PATTERN, counters);
            int start = startRange[0];
            nextStart = startRange[1];
            
            // The guard must be preceded by a quiet zone as wide as itself
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0) {
                foundStart = row.read(quietStart, start);
            }
        }
        return startRange;
    }

    @Override
    public ETouchMode RemoteActionCompatParcelizer(int rowNumber,
                                                   setEnableEye row,
                                                   Map<EPedType,?> hints) throws ERoute, EScannerType, getPedMacMode {
        return decodeWithStart(rowNumber, row, findStartGuard(row), hints);
    }

    public ETouchMode decodeWithStart(int rowNumber, setEnableEye row, int[] startGuardRange, Map<EPedType,?> hints)
            throws ERoute, EScannerType, getPedMacMode {

        EWifiSleepPolicy resultPointCallback = hints == null ? null :
             (EWifiSleepPolicy) hints.get(EPedType.NEED_RESULT_POINT_CALLBACK);

        if (resultPointCallback != null) {
            resultPointCallback.RemoteActionCompatParcelizer(new FaceAngle(
                    (startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
        }

        StringBuilder result = resultBuilder;
        result.setLength(0);
        int endStart = decodeMiddleSection(row, startGuardRange, result);
        
        if (resultPointCallback != null) {
            resultPointCallback.RemoteActionCompatParcelizer(new FaceAngle(endStart, rowNumber));
        }
        int[] endRange = read(row, endStart);
        if (resultPointCallback != null) {
            resultPointCallback.RemoteActionCompatParcelizer(new FaceAngle(
                    (endRange[0] + endRange[1]) / 2.0f, rowNumber));
        }

        // The end guard must be followed by a quiet zone as wide as itself
        int end = endRange[1];
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.RemoteActionCompatParcelizer || !row.read(end, quietEnd)) {
            throw EScannerType.IconCompatParcelizer();
        }
        
        java.lang.String resultString = result.toString();
        
        if (resultString.length() < 8) {
            throw ERoute.IconCompatParcelizer();
        }

        if (!checksumValid(resultString)) {
            throw getPedMacMode._access$001();
        }

        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;

        getPiccRemoveMode format = getFormat();
        ETouchMode decodeResult = new ETouchMode(resultString,
                null, 
                new FaceAngle[]{ new FaceAngle(left, rowNumber),
                        new FaceAngle(right, rowNumber)},
                format);

        int extensionLength = 0;
        try {
            ETouchMode extensionResult = nextDecoder.RemoteActionCompatParcelizer(rowNumber, row, endRange[1]);
            decodeResult.RemoteActionCompatParcelizer(getPolicy.UPC_EAN_EXTENSION, extensionResult.write);
            Map<getPolicy, Object> extensionMetadata = extensionResult.access$001;
            if (extensionMetadata != null) {
                Map<getPolicy, Object> metadata = decodeResult.access$001;
                if (metadata == null) {
                    decodeResult.access$001 = extensionMetadata;
                } else {
                    metadata.putAll(extensionMetadata);
                }
            }
            FaceAngle[] extensionPoints = extensionResult.read;
            FaceAngle[] points = decodeResult.read;
            if (points == null) {
                decodeResult.read = extensionPoints;
            } else if (extensionPoints != null && extensionPoints.length > 0) {
                FaceAngle[] allPoints = new FaceAngle[points.length + extensionPoints.length];
                System.arraycopy(points, 0, allPoints, 0, points.length);
                System.arraycopy(extensionPoints, 0, allPoints, points.length, extensionPoints.length);
                decodeResult.read = allPoints;
            }
            extensionLength = extensionResult.write.length();
        } catch (EUartPort ignored) {
        }

        int[] allowedExtensions = hints == null ? null : (int[]) hints.get(EPedType.ALLOWED_EAN_EXTENSIONS);
        if (allowedExtensions != null) {
            boolean valid = false;
            for (int length : allowedExtensions) {
                if (extensionLength == length) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                throw EScannerType.IconCompatParcelizer();
            }
        }

        if (format == getPiccRemoveMode.EAN_13 || format == getPiccRemoveMode.UPC_A) {
            java.lang.String countryID = countryDecoder.RemoteActionCompatParcelizer(resultString);
            if (countryID != null) {
                decodeResult.RemoteActionCompatParcelizer(getPolicy.POSSIBLE_COUNTRY, countryID);
            }
        }

        return decodeResult;
    }

    
    boolean checksumValid(java.lang.String resultString) throws ERoute {
        return checkChecksum(resultString);
    }

    static boolean checkChecksum(CharSequence s) throws ERoute {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int check = Character.digit(s.charAt(length - 1), 10);
        return getStandardUPCEANChecksum(s.subSequence(0, length - 1)) == check;
    }

    static int getStandardUPCEANChecksum(CharSequence s) throws ERoute {
        int length = s.length();
        int sum = 0;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw ERoute.IconCompatParcelizer();
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw ERoute.IconCompatParcelizer();
            }
            sum += digit;
        }
        return (1000 - sum) % 10;
    }

    int[] read(setEnableEye row, int rowOffset) throws EScannerType {
        return findPatternCore(row, rowOffset, false, GUARD_PATTERN, new int[GUARD_PATTERN.length]);
    }

    static int[] findPattern(setEnableEye row,
                             int rowOffset,
                             boolean whiteFirst,
                             int[] pattern) throws EScannerType {
        return findPatternCore(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
    }
    
    private static int[] findPatternCore(setEnableEye row,
                                         int rowOffset,
                                         boolean whiteFirst,
                                         int[] pattern,
                                         int[] counters) throws EScannerType {

        int width = row.RemoteActionCompatParcelizer;
        rowOffset = whiteFirst ? row.read(rowOffset) : row.write(rowOffset);

        int counterPosition = 0;
        int patternStart = rowOffset;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;

        for (int x = rowOffset; x < width; x++) {
            if (((1 << (x & 0x1f) & row.access$001[x / 32]) != 0) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (IconCompatParcelizer(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{ patternStart, x };
                    }
                    // Drop the first two counters and keep looking
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw EScannerType.IconCompatParcelizer();
    }

    static int findBestPattern(setEnableEye row,
                               int[] counters,
                               int rowOffset,
                               int[][] patterns) throws EScannerType {
        IconCompatParcelizer(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE; 
        int bestMatch = -1;
        
        for (int i = 0, e = patterns.length; i < e; i++) {
            int[] pattern = patterns[i];
             float variance = IconCompatParcelizer(counters, pattern, MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        
        if (bestMatch >= 0) {
            return bestMatch;
        } else {
            throw EScannerType.IconCompatParcelizer();
        }
    }

    protected abstract int decodeMiddleSection(setEnableEye row,
                                               int[] startRange,
                                               StringBuilder resultString) throws EScannerType;

    abstract getPiccRemoveMode getFormat();
}
