package app;

/** How app.PackStatesParser reads a bundle: DEFAULT takes every pack the bundle names. */
enum ParserOptions {
    DEFAULT
}
