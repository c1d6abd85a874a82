package app;

/** Shortens a stack trace that is too deep to report whole (Crashlytics' trimming strategy shape). */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stack);
}
