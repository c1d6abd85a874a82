package o;

/** The clock the token checks read (Clock under another name). */
public interface TimeSource extends Clock {
}
