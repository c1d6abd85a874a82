/*
 * Caps stack traces at 1024 elements by trying each supplied trimmer in turn. When none gets the
 * stack short enough, it falls back to a fixed-depth trimmer.
 */
package app;

public final class StackTraceLimiter implements StackTraceTrimmer {

    private final int maxDepth = 1024;
    private final StackTraceTrimmer[] trimmers;
    private final FallbackTrimmer fallback;

    public StackTraceLimiter(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallback = new FallbackTrimmer(maxDepth);
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stack) {
        // Short stacks return unchanged without consulting any trimmer.
        if (stack.length <= maxDepth) {
            return stack;
        }

        StackTraceElement[] current = stack;
        for (StackTraceTrimmer trimmer : trimmers) {
            if (current.length <= maxDepth) {
                break;
            }
            // Each trimmer starts again from the untrimmed stack
            current = trimmer.trim(stack);
        }

        // With 1500 frames and trimmers giving 1200 then 900, the loop stops at 900 and no
        // fallback runs; an empty trimmer list comes straight here.
        if (current.length > maxDepth) {
            current = fallback.trim(current);
        }

        return current;
    }
}
