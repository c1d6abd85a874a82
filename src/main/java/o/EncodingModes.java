/*
 * Picks the encodation mode to switch to at a message position. lookAhead runs a cost race in
 * lookAheadIntern. When that race would keep an X12 or EDIFACT run going, lookAhead also checks
 * that the next characters really fit the mode, and falls back to ASCII if they don't. The race
 * keeps one fractional codeword cost per mode, indexed by the six constants. It decides early once
 * four or more characters are read and a mode leads clearly, or at the message end by the smallest
 * rounded cost. Calls share no state: the helpers only fill the arrays they are handed.
 */
package o;

import java.util.Arrays;

/**
 * Which Data Matrix encodation suits the message from a position on: each mode's cost in codewords
 * is counted character by character, and the cheapest wins (ISO/IEC 16022, annex P).
 */
final class EncodingModes {
    /**
     * Mode numbers double as indexes into the cost arrays, so their order from 0 to 5 must stay
     * fixed.
     */
    static final int ASCII = 0;
    static final int C40 = 1;
    static final int TEXT = 2;
    static final int X12 = 3;
    static final int EDIFACT = 4;
    static final int BASE256 = 5;

    private EncodingModes() {
    }

    static int lookAhead(CharSequence msg, int startpos, int currentMode) {
        int newMode = lookAheadIntern(msg, startpos, currentMode);
        // Staying in X12 needs the next three characters (fewer at the end) all X12-native, as its
        // 2/3 cost packs three characters into two codewords; any other character forces ASCII.
        if (currentMode == X12 && newMode == X12) {
            int endpos = Math.min(startpos + 3, msg.length());
            for (int i = startpos; i < endpos; i++) {
                if (!isNativeX12(msg.charAt(i))) {
                    return ASCII;
                }
            }
        } else if (currentMode == EDIFACT && newMode == EDIFACT) {
            // EDIFACT likewise needs its next four characters native, four filling three codewords
            // as its 3/4 cost shows.
            int endpos = Math.min(startpos + 4, msg.length());
            for (int i = startpos; i < endpos; i++) {
                if (!isNativeEdifact(msg.charAt(i))) {
                    return ASCII;
                }
            }
        }
        return newMode;
    }

    private static int lookAheadIntern(CharSequence msg, int startpos, int currentMode) {
        // Past the end nothing is read, so the current mode is kept.
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] counts;
        // From ASCII every other mode pays one codeword to enter, Base 256 a quarter more. From
        // another mode ASCII pays one, the rest two (plus the quarter), and the current mode
        // starts at zero.
        if (currentMode == ASCII) {
            counts = new float[] {0, 1, 1, 1, 1, 1.25f};
        } else {
            counts = new float[] {1, 2, 2, 2, 2, 2.25f};
            counts[currentMode] = 0;
        }
        int processed = 0;
        byte[] mins = new byte[6];
        int[] ints = new int[6];
        while (true) {
            // At the end ASCII wins any tie it is part of. A single minimum names its mode, and
            // several tied non-ASCII modes fall to C40.
            if (startpos + processed == msg.length()) {
                int min = findMinimums(counts, ints, mins);
                if (ints[ASCII] == min) {
                    return ASCII;
                }
                if (minimumCount(mins) == 1) {
                    if (mins[BASE256] > 0) {
                        return BASE256;
                    }
                    if (mins[EDIFACT] > 0) {
                        return EDIFACT;
                    }
                    if (mins[TEXT] > 0) {
                        return TEXT;
                    }
                    if (mins[X12] > 0) {
                        return X12;
                    }
                }
                return C40;
            }
            char c = msg.charAt(startpos + processed);
            processed++;
            boolean extended = c >= 128 && c <= 255;
            if (c >= '0' && c <= '9') {
                // Two digits share one ASCII codeword, so each adds half: '1','2' give 0.5 then
                // 1.0.
                counts[ASCII] += 0.5f;
            } else {
                // Any other character first rounds a pending half digit up, then adds 1, or 2 for
                // 128-255. For example, 0.5 followed by 'A' gives ceil(0.5) + 1 = 2.
                counts[ASCII] = (float) Math.ceil(counts[ASCII]) + (extended ? 2 : 1);
            }
            // Native characters cost 2/3 in the three-per-two-codeword modes; others cost 4/3, or
            // 8/3 when extended.
            counts[C40] += isNativeC40(c) ? 2.0f / 3.0f : extended ? 8.0f / 3.0f : 4.0f / 3.0f;
            counts[TEXT] += isNativeText(c) ? 2.0f / 3.0f : extended ? 8.0f / 3.0f : 4.0f / 3.0f;
            counts[X12] += isNativeX12(c) ? 2.0f / 3.0f : extended ? 13.0f / 3.0f : 10.0f / 3.0f;
            counts[EDIFACT] += isNativeEdifact(c) ? 3.0f / 4.0f : extended ? 17.0f / 4.0f : 13.0f / 4.0f;
            // Base 256 costs one codeword per character, whatever it is.
            counts[BASE256] += 1;
            // An early choice needs rounded costs as follows. ASCII must be strictly lowest. Base
            // 256 must be below ASCII or more than one under the rest. EDIFACT, TEXT and X12 must
            // each be more than one under all others. Otherwise reading goes on.
            if (processed >= 4) {
                findMinimums(counts, ints, mins);
                if (ints[ASCII] < min(ints[BASE256], ints[C40], ints[TEXT], ints[X12], ints[EDIFACT])) {
                    return ASCII;
                }
                if (ints[BASE256] < ints[ASCII] || ints[BASE256] + 1 < min(ints[C40], ints[TEXT], ints[X12], ints[EDIFACT])) {
                    return BASE256;
                }
                if (ints[EDIFACT] + 1 < min(ints[BASE256], ints[C40], ints[TEXT], ints[X12], ints[ASCII])) {
                    return EDIFACT;
                }
                if (ints[TEXT] + 1 < min(ints[BASE256], ints[C40], ints[EDIFACT], ints[X12], ints[ASCII])) {
                    return TEXT;
                }
                if (ints[X12] + 1 < min(ints[BASE256], ints[C40], ints[EDIFACT], ints[TEXT], ints[ASCII])) {
                    return X12;
                }
                // C40 is compared without X12. On a C40–X12 tie, X12 wins only if CR, '*' or '>'
                // turns up ahead before a non-X12 character.
                if (ints[C40] + 1 < min(ints[ASCII], ints[BASE256], ints[EDIFACT], ints[TEXT])) {
                    if (ints[C40] < ints[X12]) {
                        return C40;
                    }
                    if (ints[C40] == ints[X12]) {
                        for (int p = startpos + processed + 1; p < msg.length(); p++) {
                            char tc = msg.charAt(p);
                            if (tc == '\r' || tc == '*' || tc == '>') {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                        }
                        return C40;
                    }
                }
            }
        }
    }

    /**
     * The fixed first argument means at least one value is always compared.
     */
    private static int min(int first, int... rest) {
        int min = first;
        for (int value : rest) {
            min = Math.min(min, value);
        }
        return min;
    }

    /** Rounds each count up into ints; marks in mins the modes of the smallest; answers it. */
    private static int findMinimums(float[] counts, int[] ints, byte[] mins) {
        Arrays.fill(mins, (byte) 0);
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            ints[i] = (int) Math.ceil(counts[i]);
            if (ints[i] < min) {
                min = ints[i];
                // A smaller value clears earlier marks, so mins ends with 1 for exactly the tied
                // modes: ints {3,2,2,4,4,3} marks modes 1 and 2 and returns 2.
                Arrays.fill(mins, (byte) 0);
            }
            if (ints[i] == min) {
                mins[i]++;
            }
        }
        return min;
    }

    /**
     * The number of modes that share the minimum.
     */
    private static int minimumCount(byte[] mins) {
        int count = 0;
        for (byte m : mins) {
            count += m;
        }
        return count;
    }

    private static boolean isNativeC40(char c) {
        return c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    private static boolean isNativeText(char c) {
        return c == ' ' || c >= '0' && c <= '9' || c >= 'a' && c <= 'z';
    }

    static boolean isNativeX12(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    private static boolean isNativeEdifact(char c) {
        // EDIFACT covers the contiguous range from space to '^'.
        return c >= ' ' && c <= '^';
    }
}
