package o;

import android.content.Intent;

/** What a screen's in-app receiver (o.ActionReceiver) hands its broadcasts to. */
public interface ReceiverCallback {
    void onReceive(Intent intent);
}
