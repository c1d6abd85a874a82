package o;

import android.util.SparseArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

public final class EventBus {
    private static SparseArray<PublishSubject<Object>> subjects = new SparseArray<PublishSubject<Object>>();

    static {
        new HashMap<>();
    }

    // Creates the subject for an event id on first use, then emits the message on it.
    public static void post(int eventId, Object message) {
        // One subject per id is kept for the life of the process, since ids are never removed.
        PublishSubject<Object> sub = subjects.get(eventId);
        if (sub== null) {
            sub = PublishSubject.create();
            sub.subscribeOn(AndroidSchedulers.mainThread());
            subjects.put(eventId, sub);
        }

        // PublishSubject delivers only to current subscribers, so a message posted before anyone
        // subscribes to this id is dropped.
        sub.onNext(message);
    }
}
