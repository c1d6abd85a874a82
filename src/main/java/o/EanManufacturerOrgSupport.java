package o;

import java.util.ArrayList;
import java.util.List;

/**
 * The country a UPC/EAN product code's three-digit prefix was given to (ZXing's
 * EANManufacturerOrgSupport): ranges of prefixes, each with its country. The first commit ships no
 * ranges, so no country is found.
 */
final class EanManufacturerOrgSupport {
    private final List<int[]> ranges = new ArrayList<>();
    private final List<java.lang.String> countryIdentifiers = new ArrayList<>();

    /** The country of the code's prefix, or null when no range holds it. */
    java.lang.String RemoteActionCompatParcelizer(java.lang.String productCode) {
        int prefix = Integer.parseInt(productCode.substring(0, 3));
        for (int i = 0; i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            int start = range[0];
            if (prefix < start) {
                return null;
            }
            int end = range.length == 1 ? start : range[1];
            if (prefix <= end) {
                return countryIdentifiers.get(i);
            }
        }
        return null;
    }
}
