package o;

/** The print run a DocumentPrinter dialog has under way; it ends when the dialog goes. */
final class PrintSession {
}
