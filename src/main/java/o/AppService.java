package o;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

/** The app's background service, whose checks (the clock against the time zone) log as "service". */
public class AppService extends Service {
    private NewUserListener newUserListener;

    /** Where the answers of the service's new-user requests go (made on first use). */
    public static NewUserListener getNewUserListener(AppService service) {
        if (service.newUserListener == null) {
            service.newUserListener = new NewUserListener(service);
        }
        return service.newUserListener;
    }

    /** The app's settings (default SharedPreferences), or null before the app has a context. */
    public static SharedPreferences getPreferences() {
        Context context = ContextHolder.getContext();
        return context == null ? null : PreferenceStore.getPreferences(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
