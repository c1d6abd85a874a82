/*
 * Holds immutable audience-result values, each made through a fluent builder. Timestamp and
 * TimestampList hold match times by filter index, Results gathers bit words and those records, and
 * Entry pairs an audience id with its earlier and current Results. Each private constructor copies
 * its builder's fields, so the builder must be fully set before build; setter calls made after
 * build do not change the built value. Builders start their lists as empty, so an unset list reads
 * as empty rather than null.
 */
package app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The audience results a measurement upload carries, as plain values with builders (app.ResultAccumulator). */
final class MeasurementProto {
    /**
     * This class only holds the nested types and is never instantiated.
     */
    private MeasurementProto() {
    }

    /** The latest time (seconds) an audience filter at an index matched. */
    static final class Timestamp {
        final int index;
        final long timestamp;

        private Timestamp(Builder builder) {
            this.index = builder.index;
            this.timestamp = builder.timestamp;
        }

        static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Unset fields stay 0, so a Timestamp built without setIndex refers to filter index 0 with
         * time 0.
         */
        static final class Builder {
            private int index;
            private long timestamp;

            Builder setIndex(int index) {
                this.index = index;
                return this;
            }

            Builder setTimestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            Timestamp build() {
                return new Timestamp(this);
            }
        }
    }

    /** The times (seconds) a sequence filter at an index matched. */
    static final class TimestampList {
        final int index;
        final List<Long> timestamps;

        private TimestampList(Builder builder) {
            this.index = builder.index;
            // Copies the builder's list and wraps the copy read-only, so later changes to the list
            // given to setTimestamps do not reach the built value. A null list throws here, when
            // the copy is made.
            this.timestamps = Collections.unmodifiableList(new ArrayList<>(builder.timestamps));
        }

        static Builder newBuilder() {
            return new Builder();
        }

        static final class Builder {
            private int index;
            private List<Long> timestamps = Collections.emptyList();

            Builder setIndex(int index) {
                this.index = index;
                return this;
            }

            Builder setTimestamps(List<Long> timestamps) {
                this.timestamps = timestamps;
                return this;
            }

            TimestampList build() {
                return new TimestampList(this);
            }
        }
    }

    /** An audience's results: filter bits, value bits, and the timestamps by filter index. */
    static final class Results {
        final List<Long> flagBits;
        final List<Long> valueBits;
        final List<Timestamp> timestamps;
        final List<TimestampList> timestampLists;

        private Results(Builder builder) {
            // These lists are kept as given, not copied. A caller that changes one of them after
            // build therefore changes this Results too.
            this.flagBits = builder.flagBits;
            this.valueBits = builder.valueBits;
            this.timestamps = builder.timestamps;
            this.timestampLists = builder.timestampLists;
        }

        static Builder newBuilder() {
            return new Builder();
        }

        static final class Builder {
            private List<Long> flagBits = Collections.emptyList();
            private List<Long> valueBits = Collections.emptyList();
            private List<Timestamp> timestamps = Collections.emptyList();
            private List<TimestampList> timestampLists = Collections.emptyList();

            Builder setFlagBits(List<Long> flagBits) {
                this.flagBits = flagBits;
                return this;
            }

            Builder setValueBits(List<Long> valueBits) {
                this.valueBits = valueBits;
                return this;
            }

            Builder setTimestamps(List<Timestamp> timestamps) {
                // Only this setter turns null into an empty list. The other list setters keep a
                // null as it is, and the null then passes into the built Results.
                this.timestamps = timestamps == null ? Collections.<Timestamp>emptyList() : timestamps;
                return this;
            }

            Builder setTimestampLists(List<TimestampList> timestampLists) {
                this.timestampLists = timestampLists;
                return this;
            }

            Results build() {
                return new Results(this);
            }
        }
    }

    /** One audience's entry: its id, whether it is new, its earlier and its current results. */
    static final class Entry {
        final int id;
        final boolean fresh;
        /**
         * previousResults stays null when it is never set, because Entry.Builder gives it no empty
         * default.
         */
        final Results previousResults;
        final Results currentResults;

        private Entry(Builder builder) {
            this.id = builder.id;
            this.fresh = builder.fresh;
            this.previousResults = builder.previousResults;
            this.currentResults = builder.currentResults;
        }

        static Builder newBuilder() {
            return new Builder();
        }

        static final class Builder {
            private int id;
            private boolean fresh;
            private Results previousResults;
            private Results currentResults;

            Builder setId(int id) {
                this.id = id;
                return this;
            }

            Builder setFresh(boolean fresh) {
                this.fresh = fresh;
                return this;
            }

            Builder setPreviousResults(Results results) {
                this.previousResults = results;
                return this;
            }

            /**
             * Builds the given builder at once, so changes made to that builder later are not in
             * the entry. setPreviousResults, by contrast, takes a finished Results.
             */
            Builder setCurrentResults(Results.Builder results) {
                this.currentResults = results.build();
                return this;
            }

            Entry build() {
                return new Entry(this);
            }
        }
    }
}
