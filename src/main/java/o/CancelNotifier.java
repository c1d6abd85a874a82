package o;

/** Notifies of cancellation (o.EntryCancelTask is one of its listeners). */
public interface CancelNotifier {
    interface CancelListener {
    }
}
