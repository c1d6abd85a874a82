package app;

/** The dispatcher of the split-install sessions' states. */
public final class SessionStateDispatcher extends StateDispatcher {
}
