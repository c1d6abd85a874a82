package o;

import java.util.ArrayList;

/** The listeners of a component, in the order they were added. */
final class ListenerList<T> extends ArrayList<T> {
}
