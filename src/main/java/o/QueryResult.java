package o;

/** The rows a table query found, under the name the store tasks cast them to. */
public class QueryResult<T> extends ResultList<T> {
}
