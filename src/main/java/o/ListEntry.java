package o;

/** One entry of a progress update list, as Gson reads it through ProgressUpdateListToken. */
public class ListEntry {
}
