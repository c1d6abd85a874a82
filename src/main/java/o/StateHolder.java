/*
 * Holds one application's mutable state, keyed by an appId fixed at construction and tied to an
 * AppMeasurementService whose saved-state registry supplies the thread check. Callers work only
 * through getter and setter pairs. Each setter ORs a change test into the dirty flag, so the flag
 * only rises until clearDirty lowers it, and isDirty tells a caller whether any field changed
 * since the last clear. Token, alias and handle setters turn empty strings into null, setNames
 * stores a copy, takeExtraValue reads and clears in one step, and incrementBundleIndex wraps to
 * zero past the int range.
 */
package o;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-app state record. Every accessor first runs the service's thread check, and every
 * setter marks the record dirty when the stored value actually changes.
 */
final class StateHolder {
    /**
     * Set once in the constructor after a non-empty check and never reassigned; it also labels the
     * overflow warning in incrementBundleIndex.
     */
    private final String appId;
    private long weight;
    private long stamp;
    private long cursor;
    private Boolean choice;
    private String channel;
    private String variant;
    private String origin;
    private String handle;
    private boolean enabled;
    private boolean allowed;
    private boolean confirmed;
    /**
     * Starts false and is set false only by clearDirty; no setter writes false here, because each
     * ORs its change test into the current value.
     */
    private boolean dirty;
    private String label;
    private String token;
    private String alias;
    private long revision;
    private long serial;
    private long sequence;
    private long offset;
    private long generation;
    private long epoch;
    private long checkpoint;
    private long tally;
    private long quota;
    private long score;
    private long watermark;
    private long mark;
    private long bundleIndex;
    private String extraValue;
    /**
     * Used for the thread check in every member and for the warning logger in
     * incrementBundleIndex.
     */
    private final AppMeasurementService service;
    private String source;
    /**
     * Either null or a list that setNames copied, but getNames hands out this same list, so edits
     * made through it change the record without raising dirty.
     */
    private List<String> names;

    /**
     * Validates both arguments before storing them, then runs the thread check through the service
     * it has just stored, so the record must be built on a thread that check accepts.
     */
    StateHolder(AppMeasurementService service, String appId) {
        Validation.Checks.requireNonNull(service);
        Validation.Checks.requireNonEmpty(appId);
        this.service = service;
        this.appId = appId;
        service.getSavedStateRegistry().checkThread();
    }

    public final boolean isDirty() {
        service.getSavedStateRegistry().checkThread();
        return this.dirty;
    }

    /**
     * The only way to lower the flag; a caller that reads isDirty and then clears it treats every
     * change made in between as handled.
     */
    public final void clearDirty() {
        service.getSavedStateRegistry().checkThread();
        this.dirty = false;
    }

    public final String getAppId() {
        service.getSavedStateRegistry().checkThread();
        return this.appId;
    }

    public final String getLabel() {
        service.getSavedStateRegistry().checkThread();
        return this.label;
    }

    public final void setLabel(String value) {
        service.getSavedStateRegistry().checkThread();
        // The OR keeps an earlier change visible: with dirty true, setting the same label leaves
        // it true; with dirty false, changing "a" to "b" makes it true.
        this.dirty = this.dirty | (Equality.valuesEqual(this.label, value) ? false : true);
        this.label = value;
    }

    public final String getToken() {
        service.getSavedStateRegistry().checkThread();
        return this.token;
    }

    public final void setToken(String value) {
        service.getSavedStateRegistry().checkThread();
        // Empty strings are stored as null.
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        // The non-short-circuit OR evaluates both sides, giving the same result as the other
        // setters' form with the operands swapped.
        this.dirty = !Equality.valuesEqual(this.token, value) | this.dirty;
        this.token = value;
    }

    public final String getAlias() {
        service.getSavedStateRegistry().checkThread();
        return this.alias;
    }

    public final void setAlias(String value) {
        service.getSavedStateRegistry().checkThread();
        // As in setToken, an empty alias is stored as null, so "" and null are never told apart
        // here.
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        this.dirty = !Equality.valuesEqual(this.alias, value) | this.dirty;
        this.alias = value;
    }

    public final String getHandle() {
        service.getSavedStateRegistry().checkThread();
        return this.handle;
    }

    public final void setHandle(String value) {
        service.getSavedStateRegistry().checkThread();
        // Same empty-to-null rule as token and alias.
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        this.dirty = !Equality.valuesEqual(this.handle, value) | this.dirty;
        this.handle = value;
    }

    public final String getSource() {
        service.getSavedStateRegistry().checkThread();
        return this.source;
    }

    public final void setSource(String value) {
        service.getSavedStateRegistry().checkThread();
        // Unlike token, alias and handle, source keeps "" distinct from null, so a change from
        // null to "" raises dirty.
        this.dirty = this.dirty | (Equality.valuesEqual(this.source, value) ? false : true);
        this.source = value;
    }

    public final String getOrigin() {
        service.getSavedStateRegistry().checkThread();
        return this.origin;
    }

    public final void setOrigin(String value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (Equality.valuesEqual(this.origin, value) ? false : true);
        this.origin = value;
    }

    public final long getRevision() {
        service.getSavedStateRegistry().checkThread();
        return this.revision;
    }

    public final void setRevision(long value) {
        service.getSavedStateRegistry().checkThread();
        // Primitive longs compare with !=, so 5 to 5 leaves dirty alone while 5 to 6 raises it.
        this.dirty = this.dirty | (this.revision != value);
        this.revision = value;
    }

    public final long getSerial() {
        service.getSavedStateRegistry().checkThread();
        return this.serial;
    }

    public final void setSerial(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (this.serial != value);
        this.serial = value;
    }

    public final String getChannel() {
        service.getSavedStateRegistry().checkThread();
        return this.channel;
    }

    public final void setChannel(String value) {
        service.getSavedStateRegistry().checkThread();
        // Channel, like source, origin and variant, stores empty strings as given.
        this.dirty = this.dirty | (Equality.valuesEqual(this.channel, value) ? false : true);
        this.channel = value;
    }

    public final long getSequence() {
        service.getSavedStateRegistry().checkThread();
        return this.sequence;
    }

    public final void setSequence(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (this.sequence != value);
        this.sequence = value;
    }

    public final String getVariant() {
        service.getSavedStateRegistry().checkThread();
        return this.variant;
    }

    public final void setVariant(String value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (Equality.valuesEqual(this.variant, value) ? false : true);
        this.variant = value;
    }

    public final long getGeneration() {
        service.getSavedStateRegistry().checkThread();
        return this.generation;
    }

    public final void setGeneration(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (this.generation != value);
        this.generation = value;
    }

    public final long getEpoch() {
        service.getSavedStateRegistry().checkThread();
        return this.epoch;
    }

    public final void setEpoch(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (this.epoch != value);
        this.epoch = value;
    }

    public final long getOffset() {
        service.getSavedStateRegistry().checkThread();
        return this.offset;
    }

    public final void setOffset(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (this.offset != value);
        this.offset = value;
    }

    public final boolean isEnabled() {
        service.getSavedStateRegistry().checkThread();
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        service.getSavedStateRegistry().checkThread();
        // A boolean field raises dirty only when it flips.
        this.dirty = this.dirty | (this.enabled != value);
        this.enabled = value;
    }

    public final void setBundleIndex(long value) {
        // The range check runs before the thread check, so a negative value such as -1 is rejected
        // even when the thread is wrong.
        Validation.Checks.requireTrue(value >= 0L);
        service.getSavedStateRegistry().checkThread();
        // Copies the flag first and then ORs in the change test, so the result matches the other
        // setters.
        boolean wasDirty = this.dirty;
        this.dirty = this.bundleIndex != value | wasDirty;
        this.bundleIndex = value;
    }

    public final long getBundleIndex() {
        service.getSavedStateRegistry().checkThread();
        return this.bundleIndex;
    }

    public final long getQuota() {
        service.getSavedStateRegistry().checkThread();
        return this.quota;
    }

    public final void setQuota(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (this.quota != value);
        this.quota = value;
    }

    public final long getTally() {
        service.getSavedStateRegistry().checkThread();
        return this.tally;
    }

    public final void setTally(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (this.tally != value);
        this.tally = value;
    }

    public final void incrementBundleIndex() {
        service.getSavedStateRegistry().checkThread();
        // Adding one to the stored long cannot pass the int limit unless the index already sits at
        // 2147483647, the top of the int range.
        long next = this.bundleIndex + 1;
        // Wrap back to zero once the index no longer fits in an int.
        if (next > 2147483647L) {
            service.getViewModelStore().warnLogger().log("Bundle index overflow. appId", LogArgument.of(this.appId));
            // For example, an index of 2147483647 gives next 2147483648, which passes the limit,
            // so a warning naming the appId is logged and the index becomes 0.
            next = 0;
        }
        // Set without a comparison because next always differs from the old index, whether it is
        // old plus one or 0 after wrapping from 2147483647.
        this.dirty = true;
        this.bundleIndex = next;
    }

    public final long getMark() {
        service.getSavedStateRegistry().checkThread();
        return this.mark;
    }

    public final void setMark(long value) {
        service.getSavedStateRegistry().checkThread();
        // Same rule as the other long setters with the operands swapped; a write of the current
        // mark leaves dirty as it was.
        this.dirty = (this.mark != value) | this.dirty;
        this.mark = value;
    }

    public final long getStamp() {
        service.getSavedStateRegistry().checkThread();
        return this.stamp;
    }

    public final void setStamp(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = (this.stamp != value) | this.dirty;
        this.stamp = value;
    }

    public final long getCheckpoint() {
        service.getSavedStateRegistry().checkThread();
        return this.checkpoint;
    }

    public final void setCheckpoint(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = (this.checkpoint != value) | this.dirty;
        this.checkpoint = value;
    }

    public final long getWatermark() {
        service.getSavedStateRegistry().checkThread();
        return this.watermark;
    }

    public final void setWatermark(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = (this.watermark != value) | this.dirty;
        this.watermark = value;
    }

    public final long getCursor() {
        service.getSavedStateRegistry().checkThread();
        return this.cursor;
    }

    public final void setCursor(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = (this.cursor != value) | this.dirty;
        this.cursor = value;
    }

    public final long getWeight() {
        service.getSavedStateRegistry().checkThread();
        return this.weight;
    }

    public final void setWeight(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = (this.weight != value) | this.dirty;
        this.weight = value;
    }

    public final String getExtraValue() {
        service.getSavedStateRegistry().checkThread();
        return this.extraValue;
    }

    /** Returns the current extra value and clears it. */
    public final String takeExtraValue() {
        // Reads before clearing so the old value can still be returned after the field goes null.
        service.getSavedStateRegistry().checkThread();
        String current = this.extraValue;
        // Going through setExtraValue means dirty rises only when the value was non-null; taking
        // an already-null value changes nothing.
        setExtraValue(null);
        return current;
    }

    public final void setExtraValue(String value) {
        service.getSavedStateRegistry().checkThread();
        // No empty-to-null rule here, so "" is stored and returned as given.
        this.dirty = this.dirty | (Equality.valuesEqual(this.extraValue, value) ? false : true);
        this.extraValue = value;
    }

    public final long getScore() {
        service.getSavedStateRegistry().checkThread();
        return this.score;
    }

    public final void setScore(long value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (this.score != value);
        this.score = value;
    }

    public final boolean isAllowed() {
        service.getSavedStateRegistry().checkThread();
        return this.allowed;
    }

    public final void setAllowed(boolean value) {
        service.getSavedStateRegistry().checkThread();
        // Same flip test as setEnabled and setConfirmed.
        this.dirty = this.dirty | (this.allowed != value);
        this.allowed = value;
    }

    public final boolean isConfirmed() {
        service.getSavedStateRegistry().checkThread();
        return this.confirmed;
    }

    public final void setConfirmed(boolean value) {
        service.getSavedStateRegistry().checkThread();
        this.dirty = this.dirty | (this.confirmed != value);
        this.confirmed = value;
    }

    public final Boolean getChoice() {
        service.getSavedStateRegistry().checkThread();
        return this.choice;
    }

    public final void setChoice(Boolean value) {
        service.getSavedStateRegistry().checkThread();
        // The field is a nullable Boolean with three states, null, TRUE and FALSE, and
        // Equality.booleansEqual decides whether a move among them counts as a change.
        this.dirty = this.dirty | (Equality.booleansEqual(this.choice, value) ? false : true);
        this.choice = value;
    }

    public final List<String> getNames() {
        service.getSavedStateRegistry().checkThread();
        return this.names;
    }

    public final void setNames(List<String> list) {
        service.getSavedStateRegistry().checkThread();
        // Store a defensive copy only when the contents differ.
        if (!Equality.listsEqual(this.names, list)) {
            // Dirty rises only on a real content change; an equal list leaves both the stored list
            // and the flag as they were.
            this.dirty = true;
            // Copying means later edits to the caller's list do not reach the record, and a null
            // argument clears the names to null.
            this.names = list == null ? null : new ArrayList<>(list);
        }
    }
}
