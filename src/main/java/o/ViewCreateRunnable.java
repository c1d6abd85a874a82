/*
 * Runnable that marks a document fragment's page as loaded and then calls its onPageReady hook.
 * The static counters stateA and stateB step on each run, and the parity of stateA + 119 picks one
 * of two paths for the loaded check. On the even path the run ends if the page is already loaded.
 * Exceptions from the fragment calls are gathered into a single failure and logged as an error
 * with the exception's message. The log tag comes from decode, which rebuilds a string from the
 * static chars table under a shared lock.
 */
package o;

public final class ViewCreateRunnable implements Runnable {

    private static int stateA = 1;
    private static int stateB = 0;

    private app.DocumentFragment owner;
    private static char[] chars = new char[]{};


    public ViewCreateRunnable(app.DocumentFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        // Even parity takes the direct isPageLoaded check below.
        int entry = stateA + 119;
        stateB = entry % 128;
        int parity = entry % 2;
        Exception failure;
        // Labeled blocks route control: leaving checked goes on to mark the page loaded, and
        // leaving handled jumps to the error log at the end.
        handled: {
            checked: {
                boolean created;
                try {
                    if (parity == 0) {
                        // A page not yet loaded leaves the check block so it can be marked loaded;
                        // a loaded page ends the run.
                        if (!app.DocumentFragment.isPageLoaded(owner)) {
                            break checked;
                        }
                        return;
                    }
                    created = app.DocumentFragment.isPageLoaded(owner);
                } catch (Exception exception) {
                    failure = exception;
                    break handled;
                }
                try {
                    try {
                        int unused = 72 / 0;
                        if (created) {
                            return;
                        }
                    } catch (Exception exception) {
                        failure = exception;
                        break handled;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Reached only after a check found the page not loaded.
            int afterCheck = stateB + 35;
            stateA = afterCheck % 128;
            int checkParity = afterCheck % 2;
            try {
                // The flag is set before onPageReady runs, so it is already true while that hook
                // executes; if the hook throws, the flag stays true and the failure is logged.
                app.DocumentFragment.setPageLoaded(owner, true);

                app.DocumentFragment.onPageReady(owner);
            } catch (Exception exception) {
                failure = exception;
                break handled;
            }
            int exit = stateA + 117;
            stateB = exit % 128;
            if (exit % 2 != 0) {
                try {
                    ((ViewCreateRunnable) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        // Every path into this block assigns failure first; a null message is appended by
        // StringBuilder as the text "null".
        StringBuilder builder = new StringBuilder().append("onCreateView handler exception ").append(failure.getMessage());
        Utils.logError(true, decode(false, new int[]{}, new byte[]{}).intern(), builder.toString());
    }


    // Decodes a string from the shared character table: optional bit decoding, rotation, reversal and shift.
    private static java.lang.String decode(boolean reverse, int[] params, byte[] bits) {
        // All working indexes live in DecryptState, so the lock serializes every decoder that
        // shares it.
        synchronized (DecryptState.lock) {
            // params holds start, length, shift and rotation in that order, and start + length
            // must fit inside chars.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = chars;
            char[] result = new char[length];
            System.arraycopy(source, start, result, 0, length);
            // Bit decoding: each output is twice the input minus the previous output, plus 1 where
            // bits is 1; inputs 3 and 4 with bits 1 and 0 give 7, then 1.
            if (bits != null) {
                char[] decoded = new char[length];
                DecryptState.index = 0;
                char previous = '\0';
                while (DecryptState.index < length) {
                    if (bits[DecryptState.index] == 1) {
                        decoded[DecryptState.index] = (char) ((result[DecryptState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecryptState.index] = (char) ((result[DecryptState.index] << 1) - previous);
                    }
                    previous = decoded[DecryptState.index];
                    DecryptState.index = DecryptState.index + 1;
                }
                result = decoded;
            }
            // Rotates left by rotation places, which must not exceed length; with length 5 and
            // rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int head = length - rotation;
                System.arraycopy(copy, 0, result, head, rotation);
                System.arraycopy(copy, rotation, result, 0, head);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecryptState.index = 0;
                while (DecryptState.index < length) {
                    reversed[DecryptState.index] = result[length - DecryptState.index - 1];
                    DecryptState.index = DecryptState.index + 1;
                }
                result = reversed;
            }
            if (shift > 0) {
                DecryptState.index = 0;
                while (DecryptState.index < length) {
                    // Every character is lowered by the shift value, and the char cast wraps
                    // anything below zero.
                    result[DecryptState.index] = (char) ((result[DecryptState.index]) - (params[2]));
                    DecryptState.index = DecryptState.index + 1;
                }
            }
            return new java.lang.String(result);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
