package o;

/** How a document is laid out for print: inverted documents run left to right. */
final class PrintConfig {
    boolean inverted;
}
