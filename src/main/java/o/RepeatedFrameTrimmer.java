/*
 * Shortens stack traces by collapsing back-to-back repeated runs of frames, such as those from
 * deep recursion. trim walks the frames once and records each frame's latest index in a map. When
 * a frame recurs and the run since its earlier index repeats right away, isRepeatingSequence
 * confirms the match, and the run is copied again or skipped depending on the repeat limit, which
 * defaults to one.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class RepeatedFrameTrimmer implements StackTraceFilter {

    private final int maxRepeats;

    public RepeatedFrameTrimmer() {
        this(1);
    }

    /**
     * A constructor that takes the maximum number of repeats of a duplicated stack trace section to
     * be preserved.
     *
     * @param maxRepeats The maximum number of repeats of the stack trace sections
     */
    public RepeatedFrameTrimmer(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    /** Collapses repeated sequences of frames, keeping at most {@code maxRepeats} copies of each. */
    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        int i = this.maxRepeats;
        Map hashMap = new HashMap();
        StackTraceElement[] stackTraceElementArr = new StackTraceElement[stackTrace.length];
        int i2 = 0;
        int i3 = 1;
        int i4 = 0;
        // For [A,B,A,B,A,B,C] with limit 1, A and B are copied. The run at index 2 matches indices
        // 0-1 and is skipped, as is the run at 4. C is then copied, giving [A,B,C].
        while (i4 < stackTrace.length) {
            StackTraceElement stackTraceElement = stackTrace[i4];
            Integer num = (Integer) hashMap.get(stackTraceElement);
            hashMap.put(stackTraceElement, Integer.valueOf(i4));
            if (num == null || !isRepeatingSequence(stackTrace, num.intValue(), i4)) {
                // i3 counts the copies of the current run, and a fresh frame starts a new count.
                i3 = 1;
                stackTraceElementArr[i2] = stackTrace[i4];
                i2++;
            } else {
                int iIntValue = i4 - num.intValue();
                if (i3 < i) {
                    System.arraycopy(stackTrace, i4, stackTraceElementArr, i2, iIntValue);
                    i2 += iIntValue;
                    i3++;
                }
                // Jumps over the whole matched run; the loop's own increment supplies the last
                // step.
                i4 += iIntValue - 1;
            }
            i4++;
        }
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[i2];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, i2);
        // The original array comes back when nothing was removed, including for an empty trace.
        return i2 < stackTrace.length ? stackTraceElementArr2 : stackTrace;
    }

    /**
     * Returns true only when the frames from startA up to startB are followed at once by an
     * identical run of the same length. A run that would reach past the end never matches.
     */
    private static boolean isRepeatingSequence(StackTraceElement[] allElements, int startA, int startB) {
        int length = startB - startA;
        if (startB + length > allElements.length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!allElements[startA + i].equals(allElements[startB + i])) {
                return false;
            }
        }
        return true;
    }
}
