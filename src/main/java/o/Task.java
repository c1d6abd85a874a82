package o;

/** A unit of work (marker type of BaseTask). */
public interface Task {
}
