package o;

/** Notifies of completion (o.EntryCancelTask tells the registry's callback). */
public interface CompletionNotifier {
    interface Callback {
        void onComplete();
    }
}
