package o;

/** Another name of the app's logging facade (AppUtils), under the method name the report host calls. */
public final class DeviceLog extends AppUtils {
    private DeviceLog() {
    }

    public static void samsung(boolean output, String tag, String msg) {
        log(output, tag, msg);
    }
}
