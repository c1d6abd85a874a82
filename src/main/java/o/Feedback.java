package o;

/** The feedback (colour, beep) a scanner gives with a command (o.CommandHandler). */
public interface Feedback<T> {
}
