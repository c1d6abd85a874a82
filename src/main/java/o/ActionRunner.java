/*
 * Lets a PendingAction be handed to anything that takes a Runnable: run calls perform on the held
 * action and nothing else. The nested ByteTables class holds static control byte sequences; only
 * the first, third and fourth arrays contain bytes.
 */
package o;

public final class ActionRunner implements Runnable {
    /**
     * Public and mutable; the no-argument constructor leaves it null, so it must be assigned
     * before run, or perform throws a NullPointerException.
     */
    public PendingAction action;

    @Override
    public final void run() {
        this.action.perform();
    }

    /**
     * Callers using this constructor must set action themselves before the runner executes.
     */
    public ActionRunner() {}

    public ActionRunner(PendingAction command) {
        this.action = command;
    }

    // Raw control byte sequences (ESC @, LF, CR, ...).
    public static final class ByteTables {
        /**
         * These arrays are public, static and not final, so any code can swap or overwrite them
         * for every later reader.
         */
        public static byte[] escAt = new byte[]{0x1b, 0x40};
        public static byte[] secondSequence = new byte[]{};
        public static byte[] lineFeed = new byte[]{0xa};
        public static byte[] carriageReturn = new byte[]{0xd};
        public static byte[] fifthSequence = new byte[]{};
        public static byte[] sixthSequence = new byte[]{};
        public static byte[] seventhSequence = new byte[]{};
        public static byte[] eighthSequence = new byte[]{};
        public static byte[] ninthSequence = new byte[]{};
        public static byte[] tenthSequence = new byte[]{};
        public static byte[] eleventhSequence = new byte[]{};
        public static byte[] twelfthSequence = new byte[]{};
        public static byte[] thirteenthSequence = new byte[]{};
        public static byte[] fourteenthSequence = new byte[]{};
        public static byte[] fifteenthSequence = new byte[]{};
        public static byte[] sixteenthSequence = new byte[]{};
        public static byte[] seventeenthSequence = new byte[]{};
        public static byte[] eighteenthSequence = new byte[]{};
        public static byte[] nineteenthSequence = new byte[]{};
        public static byte[] twentiethSequence = new byte[]{};
        public static byte[] twentyFirstSequence = new byte[]{};
    }
}
