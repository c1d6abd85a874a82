/*
 * Holds small Runnables that capture their arguments when built and make one call on run(), next
 * to unrelated static helpers. ListDispatcher hands its list to the controller's sink.
 * LockReleaser, SetupTask and CallbackTask each call one ToolbarHost method. FilterTask offers a
 * capture result to registered callbacks and drops those that return true. The helpers map a
 * Status to an ApiException, build a wake lock tag from the process id, look up a MessageDigest
 * and index a table of attribute ids.
 */
package o;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.lang.String;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Both fields are public and read only when run executes, so reassigning them earlier changes what
 * is dispatched.
 */
public final class ListDispatcher implements Runnable {
    public CaptureController dispatcher;
    public List items;
    public ListDispatcher(CaptureController dispatcher, List list) {
        this.dispatcher = dispatcher;
        this.items = list;
    }
    @Override
    public final void run() {
        CaptureController controller = this.dispatcher;
        List list = this.items;
        controller.sink.dispatch(list);
    }

    /**
     * Each ATTR_n field is set to n in the static block, so ATTRS[ATTR_n] selects the entry at
     * position n.
     */
    public static final class AttributeIds {

        // attribute ids; the ATTR_ constants are indexes into this array
        public static final int[] ATTRS;

        static {
            int a3 = 3;
            ATTR_3 = a3;
            int a0 = 0;
            ATTR_0 = a0;
            int a2 = 2;
            ATTR_2 = a2;
            int a1 = 1;
            ATTR_1 = a1;
            int a4 = 4;
            ATTR_4 = a4;
            int a8 = 8;
            ATTR_8 = a8;
            int a6 = 6;
            ATTR_6 = a6;
            int a5 = 5;
            ATTR_5 = a5;
            int a10 = 10;
            ATTR_10 = a10;
            int a11 = 11;
            ATTR_11 = a11;
            int a9 = 9;
            ATTR_9 = a9;
            int a12 = 12;
            ATTR_12 = a12;
            int a7 = 7;
            ATTR_7 = a7;
            // Exactly thirteen entries, matching indexes 0 to 12; reordering them changes which id
            // every constant selects.
            int[] arr = new int[]{
                    16843071, 16843072, 2130968709, 2130968710,
                    2130968711, 2130968713, 2130968714, 2130968715,
                    2130968826, 2130968827, 2130968829, 2130968830,
                    2130968832
            };
            ATTRS = arr;
        }

        public static final int ATTR_3;

        public static final int ATTR_4;

        public static final int ATTR_8;

        public static final int ATTR_6;

        public static final int ATTR_5;

        public static final int ATTR_10;

        public static final int ATTR_11;

        public static final int ATTR_9;

        public static final int ATTR_12;

        public static final int ATTR_7;

        public static final int ATTR_0;

        public static final int ATTR_2;

        public static final int ATTR_1;
    }

    public ListDispatcher() {}

    /**
     * When the status has a resolution the result is a ResolvableApiException; otherwise it is
     * a plain ApiException.
     */
    public static com.google.android.gms.common.api.ApiException wrap(Status status) { return status.getResolution() != null ? new com.google.android.gms.common.api.ResolvableApiException(status) : new com.google.android.gms.common.api.ApiException(status); }

    /**
     * Clears its ToolbarHost when run, and holds the static tag builder with the byte table and
     * seed it uses to produce reflected names.
     */
    @Deprecated
    public static final class LockReleaser implements Runnable {
        public ToolbarHost target;

        private static byte[] key;

        /**
         * buildTag masks this with 0xe to get the start position it passes to applyTheme.
         */
        public static final int SEED;

        static {
            key = new byte[]{118, 58, -46, 99, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
            int i = 0xBF;
            SEED = i;
        }

        public LockReleaser(ToolbarHost toolbar) { target = toolbar; }

        @Override
        public final void run() {
            ToolbarHost toolbar = this.target;
            toolbar.clear();
        }

        public LockReleaser() {}

        /**
         * Puts the process id in the high 32 bits and, in the low 32 bits, an int from a reflected
         * static call on the lock, then prints the long in decimal. A non-empty str is appended;
         * for example pid 1234 and value 5 give 5299989643269.
         */
        public static String buildTag(PowerManager.WakeLock lock, String str) {
            try {
                String str2;
                long pid = (long) android.os.Process.myPid();

                int i2;
                try {
                    // applyTheme builds both the class name and the method name from the byte
                    // table. The method takes one Object and is invoked statically with the lock.
                    Class clazz = Class.forName(applyTheme((short) (SEED & 0xe), (byte) (key[5] - 1), (byte) (key[5] - 1)));
                    byte i = (byte) -key[5];
                    String tag = applyTheme(i, (byte) (i + 1), key[5]);
                    Class[] classArr = new Class[1];
                    classArr[0] = Object.class;
                    Method method = clazz.getMethod(tag, classArr);
                    Object[] objArr = new Object[1];
                    objArr[0] = lock;
                    Object retVal = method.invoke((Object)null, objArr);
                    Integer value = (Integer)retVal;
                    i2 = value.intValue();
                } catch (Throwable e) {
                    Throwable th = e.getCause();
                    if (th == null) {
                        throw e;
                    }
                    throw th;
                }

                long j = ((long) i2 | ((long) pid << 32L));
                StringBuilder sb = new StringBuilder(String.valueOf(j));
                // A null str and an empty str both add no suffix, leaving just the number.
                if (TextUtils.isEmpty(str)) {
                    str2 = "";
                } else {
                    str2 = str;
                }
                return  !(str2.length() != 0) ? new String(sb.toString()) : sb.append(str2).toString();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Emits count*4+16 single-byte characters. The first is 106 minus base; each next one is
         * the previous value minus a table byte plus 2, reading from index start+5. new
         * String(out, 0) sets every high byte to zero.
         */
        private static String applyTheme(short start, int count, int base) {
            byte[] table = key;
            int value = 106 - base;
            // length-1 bytes are read, so start+length+3 must be a valid index; with the 34-byte
            // table, count 0 (length 16) allows start up to 14.
            int length = count * 4 + 16;
            int index = start + 4;
            byte[] out = new byte[length];
            int pos;
            if (table == null) {
                pos = 0;
                value = value - length + 2;
            } else {
                pos = 0;
            }
            while (true) {
                int next = pos + 1;
                out[pos] = (byte) value;
                index++;
                if (next == length) {
                    return new String(out, 0);
                }
                byte step = table[index];
                pos = next;
                value = value - step + 2;
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
        }

    /**
     * Applies a captured ToolbarUpdate to its ToolbarHost when run; the static digestFor helper
     * sits alongside it.
     */
    public static final class SetupTask implements Runnable {
        public ToolbarHost target;
        public ToolbarUpdate argument;
        public SetupTask(ToolbarHost host, ToolbarUpdate update) {
            this.target = host;
            this.argument = update;
        }

        @Override
        public final void run() {
            ToolbarHost toolbar = this.target;
            ToolbarUpdate argument = this.argument;
            toolbar.apply(argument);
        }

        public SetupTask() {}

        /**
         * Makes at most two lookups. If both throw NoSuchAlgorithmException the result is null, so
         * callers must handle a null digest.
         */
        public static MessageDigest digestFor(String str) {
            for (int i = 0; i < 2; i++) {
                try {
                    MessageDigest digest = MessageDigest.getInstance(str);
                    if (digest != null) {
                        return digest;
                    }
                } catch (NoSuchAlgorithmException e) {
                    // try once more, then give up
                }
            }
            return null;
        }

        }

    public static final class CallbackTask implements Runnable {
        public ToolbarHost target;
        public ToolbarListener listener;
        public CallbackTask(ToolbarHost toolbar, ToolbarListener listener) {
            this.target = toolbar;
            this.listener = listener;
        }

        @Override
        public final void run() {
            ToolbarHost toolbar = this.target;
            ToolbarListener listener = this.listener;
            toolbar.notifyListener(listener);
        }

        public CallbackTask() {}
    }

    /**
     * Offers one capture result to the owner's callbacks and unregisters each one that returns
     * true, keeping the rest for later results.
     */
    public static final class FilterTask implements Runnable {
        public CaptureController.ResultCallbacks dispatcher;
        public TotalCaptureResult result;

        static {
            String[] prefixes = {"android.", "com.android.", "dalvik.", "java.", "javax."};
        }

        public FilterTask(CaptureController.ResultCallbacks owner, TotalCaptureResult totalCaptureResult) {
            this.dispatcher = owner;
            this.result = totalCaptureResult;
        }

        @Override
        public final void run() {
            CaptureController.ResultCallbacks owner = this.dispatcher;
            TotalCaptureResult result = this.result;
            // Matches are collected and removed after the loop, because removing from a fail-fast
            // java.util collection while iterating it throws ConcurrentModificationException.
            HashSet hashSet = new HashSet();
            Iterator i = owner.callbacks.iterator();
            while (i.hasNext()) {
                CaptureController.ResultCallback item = (CaptureController.ResultCallback)i.next();
                // A true return marks the callback for removal, so later results no longer reach
                // it.
                if (item.onCaptureResult(result)) {
                    hashSet.add(item);
                }
            }

            if (!hashSet.isEmpty()) {
                owner.callbacks.removeAll(hashSet);
            }
        }

        public FilterTask() {}

        /**
         * Returns false on every path. A null argument makes a check throw; that exception is
         * caught, logged under the CrashUtils tag, and also yields false.
         */
        public static boolean addToDropBox(Context context, Throwable e) {
            try {
                Objects.requireNonNull(context, "null reference");
                Objects.requireNonNull(e, "null reference");
                return false;
            } catch (Exception e1) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e1);
                return false;
            }
        }
    }
}
