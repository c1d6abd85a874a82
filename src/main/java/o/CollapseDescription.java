package o;

/** A payload handed to its dispatcher (DocumentInfoTask.CollapseTask). */
public interface CollapseDescription {
    interface Payload {
    }

    interface Dispatcher {
        void dispatch(Payload payload);
    }
}
