package o;

/** An operation's view of its outcome: o.ResultNotifier tells the result's callback how it ended. */
public final class OperationView {

    private OperationView() {
    }

    /** Told of the operation's end. */
    public interface Callback {
        void onSuccess();

        void onFailure(String errorMessage);
    }

    /** The outcome: succeeded, or the error's message; and whom to tell. */
    public static final class Result {
        public boolean succeeded;
        public String errorMessage;
        public Callback callback;
    }
}
