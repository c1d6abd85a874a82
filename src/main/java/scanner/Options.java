package scanner;

/** The options an action is dispatched with (scanner.Controller; no members are called). */
public final class Options {
}
