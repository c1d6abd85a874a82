/*
 * Gathers per-index results from a stream of events and writes them into a MeasurementProto.Entry.
 * It keeps two bit sets, a map of the latest timestamp per index, and a list of sequence
 * timestamps per index. The first constructor starts empty and marks the entry fresh; the second
 * seeds the state from earlier results and marks it not fresh. merge is called once per event and
 * changes the shared fields, and build reads them, so merges made after a build show up only in
 * the next build.
 */
package app;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import o.CompactMap;

final class ResultAccumulator {
    /**
     * Maps each index to the largest latest-timestamp seen, in seconds, as written by merge.
     */
    private Map<Integer, Long> timestamps;
    /**
     * Maps each index to its sequence timestamps. The second constructor seeds each key with a
     * one-element list.
     */
    private Map<Integer, List<Long>> timestampLists;
    /**
     * Only the first constructor sets this to true; build copies it into the entry.
     */
    private boolean fresh;
    BitSet flags;
    private BitSet valueBits;
    /**
     * Earlier results that build writes as previous results. The first constructor leaves this
     * null, so nothing is written.
     */
    private MeasurementProto.Results defaults;
    private final MeasurementService service;
    private java.lang.String name;

    ResultAccumulator(MeasurementService oldCampaignReportingCommonFields, java.lang.String name) {
        this.service = oldCampaignReportingCommonFields;
        this.name = name;
        this.fresh = true;
        this.flags = new BitSet();
        this.valueBits = new BitSet();
        this.timestamps = new CompactMap<>();
        this.timestampLists = new CompactMap<>();
    }

    /**
     * flags, valueBits and timestamps are stored by reference, so later merges change the caller's
     * objects. build handles a null timestamps map.
     */
    ResultAccumulator(MeasurementService oldCampaignReportingCommonFields, java.lang.String name, MeasurementProto.Results defaults, BitSet flags, BitSet valueBits, Map<Integer, Long> timestamps, Map<Integer, Long> sequenceTimestamps) {
        this.service = oldCampaignReportingCommonFields;
        this.name = name;
        this.flags = flags;
        this.valueBits = valueBits;
        this.timestamps = timestamps;
        this.timestampLists = new CompactMap<>();
        if (sequenceTimestamps != null) {
            for (Integer key : sequenceTimestamps.keySet()) {
                List<Long> list = new ArrayList<>();
                list.add(sequenceTimestamps.get(key));
                this.timestampLists.put(key, list);
            }
        }
        this.fresh = false;
        this.defaults = defaults;
    }

    final void merge(EventResult eventCommon) {
        List<Long> timestampList;
        int index = eventCommon.getIndex();
        // BitSet.set with a boolean writes both true and false, so the last event that carries a
        // value decides the bit. A null value leaves the bit unchanged, and the flag works the
        // same way.
        if (eventCommon.value != null) {
            this.valueBits.set(index, eventCommon.value.booleanValue());
        }
        if (eventCommon.flag != null) {
            this.flags.set(index, eventCommon.flag.booleanValue());
        }
        if (eventCommon.latestTimestamp != null) {
            Long previous = this.timestamps.get(Integer.valueOf(index));
            // Milliseconds become seconds by integer division, so 1999 becomes 1. Only a strictly
            // larger value replaces the stored one, so earlier or equal times never overwrite it.
            long seconds = eventCommon.latestTimestamp.longValue() / 1000;
            if (previous == null || seconds > previous.longValue()) {
                this.timestamps.put(Integer.valueOf(index), Long.valueOf(seconds));
            }
        }
        if (eventCommon.sequenceTimestamp != null) {
            timestampList = this.timestampLists.get(Integer.valueOf(index));
            if (timestampList == null) {
                timestampList = new ArrayList<>();
                this.timestampLists.put(Integer.valueOf(index), timestampList);
            }
            // A resetting event empties the list before its own time is added.
            if (eventCommon.resetsSequence()) {
                timestampList.clear();
            }
            // This second clearing path runs only when RolloutFlag is enabled, the
            // dedupeTimestamps setting for this name is on, and the event clearsSequence.
            boolean clear = RolloutFlag.isEnabled() && this.service.getConfig().isEnabled(this.name, ConfigFlags.dedupeTimestamps) && eventCommon.clearsSequence();
            if (clear) {
                timestampList.clear();
            }
            boolean dedupe = RolloutFlag.isEnabled() && this.service.getConfig().isEnabled(this.name, ConfigFlags.dedupeTimestamps);
            // With dedupe on, a second already in the list is skipped. For example, 2000 ms and
            // 2999 ms both give 2, and only the first is kept. Both returns simply end merge.
            if (dedupe) {
                Long seconds = Long.valueOf(eventCommon.sequenceTimestamp.longValue() / 1000);
                if (!timestampList.contains(seconds)) {
                    timestampList.add(seconds);
                    return;
                }
                return;
            }
            // Without dedupe, the same second can appear in the list several times.
            timestampList.add(Long.valueOf(eventCommon.sequenceTimestamp.longValue() / 1000));
        }
    }

    /**
     * Builds an entry with id i from the current state. The bit sets go through
     * MeasurementUtils.toLongList, and previous results are added only when defaults is set.
     */
    final MeasurementProto.Entry build(int i) {
        ArrayList timestampProtos;
        List timestampListProtos;
        MeasurementProto.Entry.Builder builder = MeasurementProto.Entry.newBuilder();
        builder.setId(i);
        builder.setFresh(this.fresh);
        if (this.defaults != null) {
            builder.setPreviousResults(this.defaults);
        }
        MeasurementProto.Results.Builder resultsBuilder = MeasurementProto.Results.newBuilder().setFlagBits(MeasurementUtils.toLongList(this.flags)).setValueBits(MeasurementUtils.toLongList(this.valueBits));
        Map<Integer, Long> timestampMap = this.timestamps;
        if (timestampMap == null) {
            timestampProtos = null;
        } else {
            // Adds one Timestamp per key, in the map's iteration order.
            timestampProtos = new ArrayList(this.timestamps.size());
            for (Integer key : this.timestamps.keySet()) {
                int index = key.intValue();
                timestampProtos.add((MeasurementProto.Timestamp) MeasurementProto.Timestamp.newBuilder().setIndex(index).setTimestamp(this.timestamps.get(Integer.valueOf(index)).longValue()).build());
            }
        }
        resultsBuilder.setTimestamps(timestampProtos);
        if (this.timestampLists == null) {
            timestampListProtos = Collections.emptyList();
        } else {
            List protos = new ArrayList(this.timestampLists.size());
            for (Integer key : this.timestampLists.keySet()) {
                int index = key.intValue();
                MeasurementProto.TimestampList.Builder listBuilder = MeasurementProto.TimestampList.newBuilder().setIndex(index);
                List<Long> list = this.timestampLists.get(Integer.valueOf(index));
                if (list != null) {
                    // The sort works in place, so the stored list stays sorted after build and
                    // later merges append after the sorted values. A key mapped to null yields a
                    // TimestampList that carries only its index.
                    Collections.sort(list);
                    listBuilder.setTimestamps(list);
                }
                protos.add((MeasurementProto.TimestampList) listBuilder.build());
            }
            timestampListProtos = protos;
        }
        resultsBuilder.setTimestampLists(timestampListProtos);
        builder.setCurrentResults(resultsBuilder);
        return (MeasurementProto.Entry) builder.build();
    }
}
