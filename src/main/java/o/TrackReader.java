package o;

import android.content.Context;
import android.os.Bundle;

/** StatusReporter under the name the terminal drivers use: a swiped track is reported as key and value. */
public class TrackReader extends StatusReporter {
    public TrackReader(Context context) {
        super(context);
    }

    public void read(String key, String track, Bundle extras) {
        report(key, track, extras);
    }
}
