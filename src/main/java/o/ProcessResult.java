package o;

/** The result that a ProcessResultHandler is handed; the first commit reads none of its members. */
public class ProcessResult {
}
