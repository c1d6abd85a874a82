/*
 * Works out which family of payment or handheld terminal the app runs on, with one static test per
 * family. Each test first checks its cached verdict (0 not yet decided, 1 yes, -1 no). Next it
 * reads the stored hardware type under preferenceDeviceHwType, using the Context from
 * ContextHolder and the preferences from PreferenceStore. Only then does it fall back to strings
 * from android.os.Build. Every path that decides also stores the verdict in its static cache, so
 * later calls in the same process never re-read preferences or Build. isIdtOrAnypos, isPadpos and
 * isSelfpos first require isHardwareSupported.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public final class LocationPermissionRequest {
    /**
     * counter and pairedCounter are rewritten along the tests' paths. Each assignment takes a
     * value below 128 plus a small constant, modulo 128, so both stay in 0..127.
     */
    private static int counter = 1;
    private static int pairedCounter;

    private static SimpleDateFormat createDateFormat;
    private static SimpleDateFormat contentDateFormat;
    private static SimpleDateFormat resultDateFormat;

    private static Pattern devicePattern;
    private static Pattern backPressedPattern;

    /**
     * Verdict caches for isPaydroid, isEda51 and isTc2xDevice: 0 means undecided, 1 yes, -1 no.
     * Once a test sets one to 1 or -1 it is never reset.
     */
    private static int cachedPaydroid = 0;
    private static int cachedEda51 = 0;
    private static int cachedTc = 0;

    /**
     * Of this group, backPressedCache holds the isIdtOrAnypos verdict, availableContextCache
     * isPadpos, modelCache isWizarpos and displayCache isSelfpos, with the same 0/1/-1 meaning.
     */
    private static int activityResultCache = 0;
    private static int backPressedCache = 0;
    private static int availableContextCache = 0;
    private static int modelCache = 0;
    private static int displayCache = 0;
    private static int saveStateCache = 0;
    private static int savedStateCache = 0;

    /** Whether the terminal is hardware the app supports (app.SystemUtils: an AnyPOS device not vetoed by its stored type). */
    private static boolean isHardwareSupported() {
        return app.SystemUtils.isDeviceSupported();
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    /**
     * 是否为paydroid设备
     *
     * @return boolean
     */
    public static boolean isPaydroid() {
        int step = pairedCounter + 41;
        counter = step % 128;

        // 设备类型设置标签
        if (cachedPaydroid == 1) {
            return true;
        } else if (cachedPaydroid == -1) {
            return false;
        }

        // 获取上下文
        Context context = ContextHolder.getContext();
        SharedPreferences preferences;

        // With no Context the preference check is skipped and the Build fallback alone decides.
        // That verdict is cached even if a Context becomes available later.
        if (context != null) {
            pairedCounter = (counter + 123) % 128;
            preferences = PreferenceStore.getPreferences(context);
            // A missing preference reads as 0, which matches no family code, so Build decides. The
            // family code is the low seven bits: 4 here, 5 TC2x, 6 EDA51, 7 Wizarpos. For example,
            // a stored 0x0204 gives 0x0204 & 0x7F = 4.
            long hwType = preferences.getLong("preferenceDeviceHwType", 0);

            // 获取硬件类型
            if ((hwType & 0x7F) == 4) {
                cachedPaydroid = 1;
                counter = (pairedCounter + 99) % 128;
                return true;
            }
        }

        // 获取设备型号
        String device = Build.DISPLAY;
        // blank stays true for a null DISPLAY or one that is only whitespace; either case caches
        // -1.
        boolean blank = true;
        if (device != null) {
            step = pairedCounter + 61;
            counter = step % 128;
            boolean empty = TextUtils.isEmpty(device.trim());
            if (!empty) {
                step = pairedCounter + 113;
                counter = step % 128;
                blank = false;
            }
        }
        if (blank) {
            pairedCounter = (counter + 3) % 128;
            cachedPaydroid = -1;
            return false;
        }

        // 设备指端
        device = device.toLowerCase();
        if (device.contains("paydroid") &&
                (device.contains("aquarius") || device.contains("a910"))) {
            cachedPaydroid = 1;
            return true;
        }

        cachedPaydroid = -1;
        step = counter + 97;
        pairedCounter = step % 128;
        return false;
    }

    /**
     * 是否为TC2x设备
     *
     * @return boolean
     */
    public static boolean isTc2xDevice() {
        int step = counter + 83;
        pairedCounter = step % 128;

        // 获取TC2x缓存
        if (step % 2 != 0) {
            if (cachedTc == 1) {
                return true;
            }
        } else if (cachedTc == 1) {
            return true;
        }
        if (cachedTc == -1) {
            return false;
        }

        // 获取上下文
        Context context = ContextHolder.getContext();
        boolean result = false;

        // 判断上下文对象
        if (context != null) {
            step = counter + 31;
            pairedCounter = step % 128;
            SharedPreferences preferences = PreferenceStore.getPreferences(context);
            long hwType = preferences.getLong("preferenceDeviceHwType", 0);

            // 是否是tc2x设备
            if (step % 2 != 0) {
                result = (hwType ^ 0x7F) == 5;
            } else {
                result = (hwType & 0x7F) == 5;
            }
            if (result) {
                cachedTc = 1;
                return true;
            }
        }

        // 获取设备型号
        String device = Build.DEVICE;
        boolean blank = true;
        if (device != null && !TextUtils.isEmpty(device.trim())) {
            step = counter + 105;
            pairedCounter = step % 128;
            blank = false;
        }
        if (blank) {
            pairedCounter = (counter + 57) % 128;
            cachedTc = -1;
            return false;
        }

        // 设备指端
        device = device.toLowerCase();
        // Any of tc75x, tc25 or tc26 in the lower-cased device name counts as TC2x. For example,
        // "tc26ax" passes the tc26 check, while "tc51" fails all three and caches -1.
        if (!device.contains("tc75x") && !device.contains("tc25")) {
            counter = (pairedCounter + 3) % 128;
            if (!device.contains("tc26")) {
                cachedTc = -1;
                return false;
            }
        }

        // 假定为TC2X设备
        cachedTc = 1;
        return true;
    }

    /**
     * 是否为EDA51设备
     *
     * @return boolean
     */
    public static boolean isEda51() {
        pairedCounter = (counter + 11) % 128;
        if (cachedEda51 == 1) {
            counter = (pairedCounter + 73) % 128;
            return true;
        } else if (cachedEda51 == -1) {
            counter = (pairedCounter + 49) % 128;
            return false;
        }

        // 获取上下文
        Context context = ContextHolder.getContext();
        boolean result = false;
        SharedPreferences preferences;

        // 判断上下文实例对象
        if (context != null) {
            pairedCounter = (counter + 75) % 128;
            preferences = PreferenceStore.getPreferences(context);
            long hwType = preferences.getLong("preferenceDeviceHwType", 0);
            // Family code 6 in the low seven bits marks EDA51; any other value, including the
            // default 0, falls through to Build.DEVICE.
            result = (hwType & 0x7F) == 6;
            if (result) {
                cachedEda51 = 1;
                return true;
            }
        }

        // 获取设备型号
        String device = Build.DEVICE;
        // A null or whitespace-only Build.DEVICE caches -1. The assignment inside the return both
        // stores -1 and yields false.
        if (device == null || TextUtils.isEmpty(device.trim())) {
            counter = (pairedCounter + 23) % 128;
            return (cachedEda51 = -1) == 1;
        }
        pairedCounter = (counter + 83) % 128;

        // 设备指端
        device = device.toLowerCase();
        // Case-insensitive substring match, so "EDA51K" becomes "eda51k" and qualifies.
        if (device.contains("eda51")) {
            counter = (pairedCounter + 7) % 128;
            return (cachedEda51 = 1) == 1;
        }

        counter = (pairedCounter + 89) % 128;
        return (cachedEda51 = -1) == 1;
    }

    /**
     * 是否为wizarpos设备
     *
     * @return boolean
     */
    public static boolean isWizarpos() {
        counter = (pairedCounter + 7) % 128;

        // 检测缓存
        if (modelCache == 1) {
            counter = (pairedCounter + 77) % 128;
            return true;
        } else if (modelCache == -1) {
            return false;
        }

        // 获取上下文
        Context context = ContextHolder.getContext();

        // 获取硬件类型
        if (context != null) {
            SharedPreferences preferences = PreferenceStore.getPreferences(context);
            long hwType = preferences.getLong("preferenceDeviceHwType", 0);
            // Family code 7 in the low seven bits marks Wizarpos.
            if ((hwType & 0x7F) == 7) {
                pairedCounter = (counter + 43) % 128;
                return (modelCache = 1) == 1;
            }
        }

        // 获取设备型号
        String model = Build.MODEL;
        boolean blank = true;
        if (model != null) {
            int step = pairedCounter + 117;
            counter = step % 128;
            blank = TextUtils.isEmpty(model.trim());
        }
        if (blank) {
            counter = (pairedCounter + 69) % 128;
            modelCache = -1;
            return false;
        }

        // 检测设备型号是否包含WIZARPOS
        if (!model.contains("WIZARPOS")) {
            modelCache = -1;
            return false;
        }

        pairedCounter = (counter + 29) % 128;
        return (modelCache = 1) == 1;
    }

    /**
     * 是否为IDT与Anypos设备
     *
     * @return boolean
     */
    public static boolean isIdtOrAnypos() {
        pairedCounter = (counter + 59) % 128;

        // 检测缓存
        if (backPressedCache == 1) {
            pairedCounter = (counter + 63) % 128;
            return true;
        } else if (backPressedCache == -1) {
            counter = (pairedCounter + 75) % 128;
            int step = pairedCounter + 33;
            counter = step % 128;
            return false;
        }

        // 设备不受支持时直接判定为否
        if (!isHardwareSupported()) {
            pairedCounter = (counter + 37) % 128;
            backPressedCache = -1;
            return false;
        }

        // 获取上下文
        Context context = ContextHolder.getContext();

        // 硬件类型
        if (context != null) {
            SharedPreferences preferences = PreferenceStore.getPreferences(context);
            // Bits 8 to 15 of the stored value hold a device type separate from the low-bit family
            // code. For example, 0x0204 >> 8 = 2, and 2 & 0xFF = 2, which counts as IDT or AnyPOS.
            long deviceType = (preferences.getLong("preferenceDeviceHwType", 0) >> 8) & 0xFF;
            if (deviceType == 1 || deviceType == 2) {
                backPressedCache = 1;
                return true;
            }
        }

        // 获取设备类型
        String device = Build.DISPLAY;
        // The DISPLAY checks run in order. idt800 is tested first because it contains "80", which
        // the next branch rejects. Otherwise anypos is required, and any 80 or 600 rejects it. For
        // example, "anypos300" gives true, "anypos600" false at the 600 check, and "anypos800"
        // false at the 80 check.
        if (device.toLowerCase().contains("idt800")) {
            backPressedCache = 1;
            return true;
        } else if (!device.toLowerCase().contains("anypos") || device.toLowerCase().contains("80")) {
            backPressedCache = -1;
            return false;
        }

        pairedCounter = (counter + 33) % 128;
        if (device.toLowerCase().contains("600")) {
            backPressedCache = -1;
            return false;
        }

        backPressedCache = 1;
        return true;
    }

    /**
     * 是否为Padpos设备
     *
     * @return boolean
     */
    public static boolean isPadpos() {
        if (availableContextCache == 1) {
            return true;
        }
        // Zero means undecided and runs the checks; a cached -1 skips straight to the final return
        // false.
        if (availableContextCache != -1) {
            // Unsupported hardware caches -1 before Build.DISPLAY is read.
            if (!isHardwareSupported()) {
                availableContextCache = -1;
                return false;
            }

            // 获取设备类型
            String display = Build.DISPLAY;
            if (!display.contains("padpos")) {
                pairedCounter = (counter + 31) % 128;
                // availableContextCache设置为1
                availableContextCache = 1;
                pairedCounter = (counter + 119) % 128;
                return true;
            }

            availableContextCache = -1;
        }

        return false;
    }

    /**
     * 是否是自助设备
     *
     * @return boolean
     */
    public static boolean isSelfpos() {
        // 缓存判定
        if (displayCache == 1) {
            counter = (pairedCounter + 31) % 128;
            int step = pairedCounter + 99;
            counter = step % 128;
            return true;
        } else if (displayCache == -1) {
            return false;
        }

        // 设备是否受支持
        if (!isHardwareSupported()) {
            displayCache = -1;
            return false;
        }

        // 获取上下文
        Context context = ContextHolder.getContext();

        // Bits 8 to 15 with value 7, 10 or 11 each mean self-service. For example, a stored 0x0A00
        // gives (0x0A00 >> 8) & 0xFF = 10. Any other value, including the default 0, falls through
        // to Build.DISPLAY.
        if (context != null) {
            SharedPreferences preferences;
            preferences = PreferenceStore.getPreferences(context);
            long deviceType = preferences.getLong("preferenceDeviceHwType", 0);
            deviceType = (deviceType >> 8) & 0xFF;

            if (deviceType == 7) {
                displayCache = 1;
                return true;
            }

            int step = counter + 37;
            pairedCounter = step % 128;

            if (deviceType == 10) {
                displayCache = 1;
                return true;
            }

            if (deviceType == 11) {
                displayCache = 1;
                return true;
            }
        }

        // 获取设备类型
        String display = Build.DISPLAY;
        if (display != null) {
            counter = (pairedCounter + 21) % 128;
        }
        // A null or whitespace-only DISPLAY caches -1.
        if (display == null || TextUtils.isEmpty(display.trim())) {
            displayCache = -1;
            return false;
        }

        // Only selfpos60 or selfpos70 match, case-insensitively. "SelfPOS70" qualifies, while
        // "selfpos50" caches -1.
        if (display.toLowerCase().contains("selfpos60")
                || display.toLowerCase().contains("selfpos70")) {
            displayCache = 1;
            return true;
        }

        displayCache = -1;
        return false;
    }
}
