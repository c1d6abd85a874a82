/*
 * Keeps a score per key: update stores a value derived from an event and get reads it back, both
 * synchronized on the instance.
 */
package o;

import java.util.HashMap;
import java.util.Map;

final class ScoreTable {
    final Map<java.lang.String, Double> scores = new HashMap<>();

    ScoreTable() {
    }

    final double get(java.lang.String key) {
        synchronized (this) {
            Double d = (Double) this.scores.get(key);
            // Unknown keys read as 0.0 rather than null.
            if (d == null) {
                return 0.0d;
            }
            double doubleValue = d.doubleValue();
            return doubleValue;
        }
    }

    final double update(java.lang.String key, Event event) {
        synchronized (this) {
            // A CountedEvent scores (count + 1) / total, so count 3 of total 8 gives 0.5; any
            // other event scores 1.0. Adding 1.0d first makes the division floating-point, and the
            // new score replaces any earlier one.
            double d = event instanceof CountedEvent ? (((CountedEvent) event).count + 1.0d) / ((CountedEvent) event).total : 1.0d;
            this.scores.put(key, Double.valueOf(d));
            return d;
        }
    }
}
