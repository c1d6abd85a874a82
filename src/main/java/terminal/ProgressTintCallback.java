/*
 * Listens for device events. For event -1 whose name equals a decoded expected string, it logs a
 * key-up line containing the id and then passes the id, parsed as an int, to the loader client as
 * a HID key-up.
 */
package terminal;
import o.LogUtils;

public final class ProgressTintCallback implements DeviceEventListener {
    public ProgressTintCallback(LoaderClientTask task) {
        this.task = task;
    }

    private LoaderClientTask task;

    @Override
    public final void onEvent(int event, String name, String id, String time) {
        // Any other event code is ignored.
        if (event == -1) {
            try {
                // Empty names stop here, before any decoding.
                if (LogUtils.isEmpty(name)) return;
                String expected = LoaderClientTask.decodeString(true,
                        new int[]{}, new byte[]{});
                // A name that differs from the expected string ends handling without logging.
                if (!name.equals(expected.intern())) return;
                StringBuilder sb = new StringBuilder();
                sb.append("HID_INPUT_KEY_UP ");
                sb.append(id);
                String tag = LoaderClientTask.decodeString(false,
                        new int[]{}, new byte[]{});
                LogUtils.info(true, tag.intern(), sb.toString());
            } catch (Exception e) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Message exception: ");
                sb2.append(e.getMessage());
                String tag = LoaderClientTask.decodeString(false,
                        new int[]{}, new byte[]{});
                LogUtils.error(true, tag.intern(), sb2.toString());
                // A failure while matching or logging is logged, and the key-up is not forwarded.
                return;
            }
            // the id carries the numeric key code; non-numeric ids are ignored
            try {
                LoaderClient.onHidInputKeyUp(this.task.ctLoaderClient, Integer.parseInt(id));
            } catch (Exception ignored) {
            }
        }
    }
}
