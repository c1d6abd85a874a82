package o;

import java.util.ArrayList;
import java.util.List;

/** A query's filter: its fields, values and operators in the order the builder calls gave them. */
public final class QueryFilterTokens {
    final List<String> tokens = new ArrayList<>();

    QueryFilterTokens copy() {
        QueryFilterTokens copy = new QueryFilterTokens();
        copy.tokens.addAll(tokens);
        return copy;
    }
}
