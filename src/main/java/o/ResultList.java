package o;

import java.util.ArrayList;

/** The rows a table query found. */
public class ResultList<T> extends ArrayList<T> {
}
