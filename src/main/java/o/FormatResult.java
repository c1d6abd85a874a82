package o;

/** The result that a ResultHandler receives. */
public interface FormatResult {
}
