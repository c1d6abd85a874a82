package o;

import java.util.ArrayList;
import java.util.List;

/** A query's filter: its fields, values and operators in the order the builder calls gave them. */
public final class fusePGM {
    final List<String> tokens = new ArrayList<>();

    fusePGM copy() {
        fusePGM copy = new fusePGM();
        copy.tokens.addAll(tokens);
        return copy;
    }
}
