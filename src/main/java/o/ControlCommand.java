package o;

/** A control command sent to a scanner device (o.CommandHandler). */
public interface ControlCommand {
}
