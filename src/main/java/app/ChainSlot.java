/*
 * A solver variable that keeps the rows (listeners) that refer to it, and compares with other
 * slots by position. addListener ignores duplicates and doubles the array when it is full, while
 * removeListener shifts later entries down to keep their order. update stores a new weight, marks
 * the slot dirty and notifies every listener through applySlot. dispatch notifies them through
 * apply without touching the weight. Both then forget all listeners. reset clears the slot back to
 * UNKNOWN with no listeners.
 */
package app;

import java.util.Arrays;

public final class ChainSlot implements Comparable {
    static int nextId = 1;
    public int mode;
    public boolean dirty;
    public boolean locked;
    public int state;
    public float weight;
    public int position;
    float[] values;
    float[] transformed;
    int index;
    private java.lang.String name;
    private Listener[] listeners;

    ChainSlot.VariableType type;
    private int listenerCount;

    /** The solver that a change runs in. */
    public interface Trigger {
    }

    /** A row of the solver that holds this variable and is told when it changes. */
    public interface Listener {
        void apply(Trigger trigger, Listener source, boolean removeZeros);

        void applySlot(Trigger trigger, ChainSlot slot, boolean removeZeros);
    }

    public enum VariableType {
        UNRESTRICTED,
        CONSTANT,
        SLACK,
        ERROR,
        UNKNOWN
    }

    /**
     * Starts with no position or index (-1), zero weight, two nine-entry float arrays and room for
     * 16 listeners.
     */
    public ChainSlot(ChainSlot.VariableType type) {
        this.position = -1;
        this.index = -1;
        this.state = 0;
        this.weight = 0F;
        this.dirty = false;
        this.values = new float[9];
        this.transformed = new float[9];
        this.listeners = new Listener[16];
        this.listenerCount = 0;
        this.mode = 0;

        this.type = type;
    }

    @Override
    public final int compareTo(Object o) {
        ChainSlot other = (ChainSlot) o;
        // Ascending by position, e.g. position 3 against 7 gives -4, so 3 sorts first.
        return this.position - other.position;
    }

    public final void addListener(Listener listener) {
        // The identity check keeps one listener from being registered twice.
        for (int index = 0; index < this.listenerCount; index++) {
            if (this.listeners[index] == listener) return;
        }
        // A full array doubles before the append, e.g. 16 entries grow to 32.
        if (this.listenerCount >= this.listeners.length) {
            this.listeners = Arrays.copyOf(this.listeners, this.listeners.length << 1);
        }
        this.listeners[this.listenerCount] = listener;
        this.listenerCount++;
    }

    public final void removeListener(Listener listener) {
        final int size = this.listenerCount;
        for (int index = 0; index < size; index++) {
            if (this.listeners[index] == listener) {
                // Closes the gap so the remaining listeners keep their registration order.
                while (index < size - 1) {
                    this.listeners[index] = this.listeners[index + 1];
                    index++;
                }
                this.listenerCount--;
                return;
            }
        }
    }

    public final void dispatch(Trigger trigger, Listener listener) {
        // The count is read once, so a listener added during the loop is not called but is still
        // dropped by the reset below.
        final int count = this.listenerCount;
        for (int i = 0; i < count; i++) {
            this.listeners[i].apply(trigger, listener, false);
        }

        // Registrations are consumed, so a listener must call addListener again to hear of the
        // next change.
        this.listenerCount = 0;
    }

    public final void update(Trigger trigger, float value) {
        this.weight = value;
        this.dirty = true;

        final int count = this.listenerCount;
        // The index is cleared before the listeners see the slot.
        this.index = -1;
        for (int i = 0; i < count; i++) {
            this.listeners[i].applySlot(trigger, this, false);
        }

        this.listenerCount = 0;
    }

    public final void reset() {
        this.name = null;
        this.type = ChainSlot.VariableType.UNKNOWN;
        this.state = 0;
        this.position = -1;
        this.index = -1;
        this.weight = 0F;
        this.dirty = false;

        // Only occupied entries are nulled, and the array keeps any grown length.
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners[i] = null;
        }

        this.listenerCount = 0;
        this.mode = 0;
        this.locked = false;
        Arrays.fill(this.transformed, 0F);
    }

    @Override
    public final java.lang.String toString() {
        // Falls back to the position when no name is set, e.g. "-1" for a reset slot.
        return this.name != null ? this.name + "" : this.position + "";
    }
}
