package o;

import java.util.HashMap;
import java.util.Map;

/** The install error codes' names (IconCompatParcelizer) and their anchors in the reference (read); none known. */
final class _5 {
    static final Map<Integer, java.lang.String> IconCompatParcelizer = new HashMap<>();
    static final Map<Integer, java.lang.String> read = new HashMap<>();
}
