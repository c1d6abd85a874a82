/*
 * Contract for filtering string pairs against a set of enabled features, plus reporting which
 * features are enabled.
 */
package o;

import android.util.Pair;

import java.util.EnumSet;
import java.util.List;

public interface PairFilter {
    List<Pair<java.lang.String, java.lang.String>> filter(EnumSet<Feature> enabledFeatures,
                                                          List<Pair<java.lang.String, java.lang.String>> urlPairs);

    EnumSet<Feature> enabledFeatures();
}
