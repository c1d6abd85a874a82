package app;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the asset packs' states from a session bundle: the names under "pack_names", each pack's
 * status under "status:" + name. Packs named in extraPacks but absent from the bundle are left out.
 */
final class PackStatesParser {
    private final Map<String, PackState> states;

    private PackStatesParser(Map<String, PackState> states) {
        this.states = states;
    }

    static PackStatesParser parse(Bundle bundle, String packageName, List<String> extraPacks, ParserOptions options) {
        Map<String, PackState> states = new LinkedHashMap<>();
        List<String> names = bundle.getStringArrayList("pack_names");
        if (names == null) {
            names = new ArrayList<>();
        }
        for (String name : names) {
            states.put(name, new PackState(name, bundle.getInt("status:" + name)));
        }
        return new PackStatesParser(states);
    }

    Map<String, PackState> packStates() {
        return states;
    }
}
