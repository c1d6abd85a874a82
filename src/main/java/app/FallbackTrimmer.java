package app;

/** Keeps the first and the last frames of a deep stack trace, dropping the middle. */
final class FallbackTrimmer implements StackTraceTrimmer {
    private final int maxDepth;

    FallbackTrimmer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stack) {
        if (stack.length <= maxDepth) {
            return stack;
        }
        int back = maxDepth / 2;
        int front = maxDepth - back;
        StackTraceElement[] trimmed = new StackTraceElement[maxDepth];
        System.arraycopy(stack, 0, trimmed, 0, front);
        System.arraycopy(stack, stack.length - back, trimmed, front, back);
        return trimmed;
    }
}
