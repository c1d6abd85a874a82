package o;

/** The version that o.HardwareScanException carries beside the device's failure. */
public class VersionInfo {
    /** x^12 + x^11 + x^10 + x^9 + x^8 + x^5 + x^2 + 1, the QR version BCH(18,6) generator. */
    private static final int VERSION_GENERATOR = 0x1F25;
    private static final VersionInfo[] VERSIONS = new VersionInfo[40];

    /** The QR version number, 1 to 40 (ZXing's Version), as o.GridParser reads it; 0 when not a QR version. */
    public int number;

    /** The QR version of that number (1 to 40). */
    public static synchronized VersionInfo forNumber(int number) {
        if (number < 1 || number > 40) {
            throw new IllegalArgumentException();
        }
        VersionInfo version = VERSIONS[number - 1];
        if (version == null) {
            version = new VersionInfo();
            version.number = number;
            VERSIONS[number - 1] = version;
        }
        return version;
    }

    /** The version of an 18-bit version block (versions 7 to 40), or null when none is within 3 bits of it. */
    public static VersionInfo read(int versionBits) {
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int number = 7; number <= 40; number++) {
            int remainder = number << 12;
            for (int bit = 17; bit >= 12; bit--) {
                if (((remainder >> bit) & 1) != 0) {
                    remainder ^= VERSION_GENERATOR << (bit - 12);
                }
            }
            int target = (number << 12) | remainder;
            if (target == versionBits) {
                return forNumber(number);
            }
            int difference = Integer.bitCount(versionBits ^ target);
            if (difference < bestDifference) {
                bestVersion = number;
                bestDifference = difference;
            }
        }
        return bestDifference <= 3 ? forNumber(bestVersion) : null;
    }
}
