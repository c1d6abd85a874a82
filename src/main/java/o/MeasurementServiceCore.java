package o;

import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import app.ParcelableRecord;

/** The measurement service's core: the events it was handed, and the bundles it makes of them. */
final class MeasurementServiceCore {
    final List<EventData> events = new ArrayList<>();
    private final RequestHandler requestHandler = new RequestHandler();

    /** The core's records change on a worker thread only. */
    void checkReady() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    RequestHandler getRequestHandler() {
        return requestHandler;
    }

    /** Keeps the app's event. */
    void deliver(EventData event, ParcelableRecord app) {
        synchronized (events) {
            events.add(event);
        }
    }

    /** Makes the bytes of an event bundle for an app. */
    static final class RequestHandler {
        byte[] execute(EventData event, java.lang.String appId) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeString(appId);
                event.writeToParcel(parcel, 0);
                return parcel.marshall();
            } finally {
                parcel.recycle();
            }
        }
    }
}
