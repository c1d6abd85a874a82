package o;

import app.CanceledListener;
import app.FailureListener;

/** Told of a task's end whichever way it goes: success, failure or cancel (GMS Tasks' listener set). */
public interface ResultCallbacks<TResult> extends OnSuccessListener<TResult>, FailureListener, CanceledListener {
}
