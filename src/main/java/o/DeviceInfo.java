/*
 * Gathers facts about the Android device and formats them as a multi-line text report.
 * getDeviceInfo appends one labelled entry per fact, mostly by asking getDeviceValue for a
 * DeviceDataType; getDeviceValue hands each type to a private helper that reads memory, storage,
 * network interfaces, the top command, connectivity or display metrics. Each helper catches its
 * own failures and returns a neutral value ("", 0, null, false or "-1"), so one bad source rarely
 * ends the report. The nested Bluetooth class normalizes an address string. The nested Hardware
 * class decodes a public static hwType bitfield that must be set before its checks are called.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfo {
    /** Bluetooth addresses as the adapter takes them. */
    public static final class Bluetooth {
        /** The address in the form AA:BB:CC:DD:EE:FF (upper case; twelve bare hex digits get their colons). */
        public static String resolveAddress(String address) {
            // Trims and upper-cases the input first, so "a1b2c3d4e5f6 " and "A1B2C3D4E5F6" are
            // handled the same way.
            String value = address.trim().toUpperCase(java.util.Locale.ROOT);
            // Only twelve bare hex digits get colons; a value that already has separators fails
            // the match and is returned upper-cased but otherwise unchanged.
            if (value.matches("[0-9A-F]{12}")) {
                // The lookahead puts a colon after every pair except the last one: "A1B2C3D4E5F6"
                // becomes "A1:B2:C3:D4:E5:F6".
                value = value.replaceAll("(..)(?!$)", "$1:");
            }
            return value;
        }
    }

    /** The terminal's hardware as the setting preferenceDeviceHwType describes it; bits 16-23 give its customer display (0 none, 1 built in, 2 wide). */
    public static final class Hardware {
        /**
         * Shared by every caller and 0 until assigned, which makes both display checks false.
         */
        public static long hwType;

        public static boolean hasBuiltInDisplay() {
            // The shift binds tighter than the mask, so bits 16-23 are isolated. For example,
            // hwType 0x20000 gives 2, so this is true; any nonzero code counts as built in,
            // including the wide code.
            return (hwType >> 16 & 0xffL) != 0;
        }

        public static boolean hasWideDisplay() {
            // True only when the display byte is exactly 2, so a wide display also satisfies
            // hasBuiltInDisplay.
            return (hwType >> 16 & 0xffL) == 2;
        }
    }

    /**
     * The system properties and Build constants are copied once per instance, so each DeviceInfo
     * reports the values it saw when it was constructed.
     */
    private String osName = System.getProperty("os.name");
    private String osVersion = System.getProperty("os.version");
    private String release = Build.VERSION.RELEASE;
    private String device = Build.DEVICE;
    private String model = Build.MODEL;
    private String product = Build.PRODUCT;
    private String brand = Build.BRAND;
    private String display = Build.DISPLAY;
    private String unknown = "unknown";
    private String hardware = Build.HARDWARE;
    private String fingerprint = Build.FINGERPRINT;
    private String id = Build.ID;
    private String manufacturer = Build.MANUFACTURER;
    private String user = Build.USER;
    private String host = Build.HOST;

    /**
     * Get device info.
     *
     * @param ctx the context
     * @return the string
     */
    public final String getDeviceInfo(Context ctx) {
        Utils.logDebug(true, "DeviceInfo", "getDeviceInfo");
        // Each entry is "Label:value" followed by " \n ", which means every line after the first
        // starts with a space.
        StringBuilder value = new StringBuilder();
        // getDeviceValue catches its own errors. This try therefore mainly guards the other calls,
        // such as the preferences and Utils lookups.
        try {
            value.append("Device Information \n ");
            value.append("Device Build:").append(fingerprint).append(" \n ");
            value.append("OS name:").append(osName).append(" \n ");
            value.append("OS version:").append(osVersion).append(" \n ");
            value.append("Release:").append(release).append(" \n ");
            value.append("Device:").append(device).append(" \n ");
            value.append("Model:").append(model).append(" \n ");
            value.append("Product:").append(product).append(" \n ");
            value.append("Brand:").append(brand).append(" \n ");
            value.append("Display:").append(display).append(" \n ");
            value.append("Unknown:").append(unknown).append(" \n ");
            value.append("Hardware:").append(hardware).append(" \n ");
            value.append("ID:").append(id).append(" \n ");
            value.append("Manufacturer:").append(manufacturer).append(" \n ");
            value.append("User:").append(user).append(" \n ");
            value.append("Host:").append(host).append(" \n ");
            value.append("Device language:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_LANGUAGE)).append(" \n ");
            value.append("Device time zone:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_TIME_ZONE)).append(" \n ");
            value.append("Device country code:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_LOCAL_COUNTRY_CODE)).append(" \n ");
            value.append("Device current year:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_CURRENT_YEAR)).append(" \n ");
            value.append("Device current time and date:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_CURRENT_DATE_TIME)).append(" \n ");
            value.append("Device time without GMT:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_CURRENT_DATE_TIME_ZERO_GMT)).append(" \n ");
            value.append("Device hardware model:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_HARDWARE_MODEL)).append(" \n ");
            value.append("Device number of processors:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_NUMBER_OF_PROCESSORS)).append(" \n ");
            value.append("Device local:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_LOCALE)).append(" \n ");
            value.append("Device ip v4:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_IP_ADDRESS_IPV4)).append(" \n ");
            value.append("Device ip v6:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_IP_ADDRESS_IPV6)).append(" \n ");
            value.append("Device MAC address:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_MAC_ADDRESS)).append(" \n ");
            value.append("Device total memory:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_TOTAL_MEMORY)).append(" \n ");
            value.append("Device free memory:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_FREE_MEMORY)).append(" \n ");
            // Used memory is total minus available, taken from two separate memory queries, so it
            // can differ slightly from the sum of the two lines above.
            value.append("Device used memory:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_USED_MEMORY)).append(" \n ");

            // The storage sizes are fetched directly rather than through getDeviceValue, and each
            // one reads 0 on failure.
            value.append("Device free external storage Mb:").append(freeExternalStorageMb()).append(" \n ");
            value.append("Device free data storage Mb:").append(freeDataStorageMb()).append(" \n ");

            SharedPreferences settings = PreferencesHelper.getPreferences(ctx);
            // An empty value is written when no location has been stored under that key.
            value.append("Device GeoLocation:").append(settings.getString("preferenceLastLocation", "")).append(" \n ");

            value.append("Device version:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_VERSION)).append(" \n ");

            value.append("Device size (inch):").append(getDeviceValue(ctx, DeviceDataType.DEVICE_IN_INCH)).append(" \n ");

            value.append("Device network type:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_NETWORK_TYPE)).append(" \n ");

            value.append("Device type:").append(getDeviceValue(ctx, DeviceDataType.DEVICE_TYPE)).append(" \n ");

            value.append("Device ID:").append(Utils.getDeviceId(ctx)).append(" \n ");

            // This entry appears only on 64-bit devices; nothing is written for 32-bit.
            if (ArchitectureUtils.is64Bit()) {
                value.append("Device is 64 bit").append(" \n ");
            }

            // The double separator closes the report.
            value.append("SQLite version:").append(getDeviceValue(ctx, DeviceDataType.SQLITE_VERSION)).append(" \n  \n ");
        } catch (Exception e) {
            Utils.logError(true, "DeviceInfo", "getDeviceInfo exception " + e.getMessage());
            // The report keeps everything appended before the failure, then adds the exception
            // message.
            value.append(" \n ").append(e.getMessage());
        }

        Utils.logDebug(true, "DeviceInfo", "getDeviceInfo done");

        return value.toString();
    }

    /**
     * Maps one DeviceDataType to its text. Types without a case, and any exception thrown inside a
     * case, yield "".
     */
    private String getDeviceValue(Context ctx, DeviceDataType dataType) {
        try {
            switch (dataType) {
                case DEVICE_LANGUAGE:
                    return Locale.getDefault().getDisplayLanguage();
                case DEVICE_TIME_ZONE:
                    return TimeZone.getDefault().getID();
                case DEVICE_LOCAL_COUNTRY_CODE:
                    return ctx.getResources().getConfiguration().locale.getCountry();
                case DEVICE_CURRENT_YEAR:
                    // The calendar year is written as plain decimal text, such as "2024" style
                    // four digits.
                    return new StringBuilder().append(Calendar.getInstance().get(Calendar.YEAR)).toString();
                case DEVICE_CURRENT_DATE_TIME:
                    DateFormat dateFormatter = DateFormat.getDateTimeInstance();
                    return dateFormatter.format(new Date());
                case DEVICE_CURRENT_DATE_TIME_ZERO_GMT:
                    DateFormat dateFormatter2 = DateFormat.getDateTimeInstance();
                    // Fixing the formatter's zone to GMT+0 gives UTC wall-clock time, while the
                    // date style still follows the default locale.
                    dateFormatter2.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    return dateFormatter2.format(new Date());
                case DEVICE_NUMBER_OF_PROCESSORS:
                    return new StringBuilder().append(Runtime.getRuntime().availableProcessors()).toString();
                case DEVICE_LOCALE:
                    // Returns the three-letter ISO country code. A locale with no such code
                    // throws, and the outer catch turns that into "".
                    return Locale.getDefault().getISO3Country();
                case DEVICE_IP_ADDRESS_IPV4:
                    return getIpAddress(true);
                case DEVICE_IP_ADDRESS_IPV6:
                    return getIpAddress(false);
                case DEVICE_MAC_ADDRESS:
                    // Tries wlan0 first, then eth0. If neither yields an address, a fixed literal
                    // is used so the entry is never blank.
                    String mac = getMacAddress("wlan0");
                    if (Utils.isEmpty(mac)) {
                        mac = getMacAddress("eth0");
                    }
                    if (Utils.isEmpty(mac)) {
                        mac = "DU:MM:YA:DD:RE:SS";
                    }
                    return mac;
                case DEVICE_TOTAL_MEMORY:
                    return String.valueOf(totalMemoryMb(ctx));
                case DEVICE_FREE_MEMORY:
                    return String.valueOf(availableMemoryMb(ctx));
                case DEVICE_USED_MEMORY:
                    return String.valueOf(totalMemoryMb(ctx) - availableMemoryMb(ctx));
                case DEVICE_TOTAL_CPU_USAGE:
                    // The four parsed numbers come from the first top line, in the order User,
                    // System, IOW, IRQ. For "User 5%, System 3%, IOW 0%, IRQ 0%" the sum is 8.
                    // Fewer than four numbers throws an index error, which returns "".
                    int[] cpuStatsTotal = getCpuStats();
                    if (cpuStatsTotal != null) {
                        return String.valueOf(cpuStatsTotal[0] + cpuStatsTotal[1] + cpuStatsTotal[2] + cpuStatsTotal[3]);
                    } else {
                        return "";
                    }
                case DEVICE_TOTAL_CPU_USAGE_SYSTEM:
                    int[] cpuStatsSystem = getCpuStats();
                    if (cpuStatsSystem != null) {
                        // Index 1 is the number that followed the System label.
                        return String.valueOf(cpuStatsSystem[1]);
                    } else {
                        return "";
                    }
                case DEVICE_TOTAL_CPU_USAGE_USER:
                    int[] cpuStatsUser = getCpuStats();
                    if (cpuStatsUser != null) {
                        // Index 0 is the number that followed the User label.
                        return String.valueOf(cpuStatsUser[0]);
                    } else {
                        return "";
                    }
                case DEVICE_VERSION:
                    return String.valueOf(Build.VERSION.SDK_INT);
                case DEVICE_IN_INCH:
                    return getScreenSizeInch(ctx);
                case DEVICE_TOTAL_CPU_IDLE:
                    int[] cpuStatsUserIdle = getCpuStats();
                    if (cpuStatsUserIdle != null) {
                        // Returns the third parsed number, the one that followed the IOW label in
                        // the top line.
                        return String.valueOf(cpuStatsUserIdle[2]);
                    } else {
                        return "";
                    }
                case DEVICE_NETWORK_TYPE:
                case DEVICE_NETWORK:
                    return getNetworkType(ctx);
                case DEVICE_TYPE:
                    String deviceSIMType;
                    // Reads a boolean resource by its numeric id; true selects the "Dual " prefix.
                    final boolean DualSIMMode = ctx.getResources().getBoolean(2131034115);
                    if (DualSIMMode) {
                        deviceSIMType = "Dual ";
                    } else {
                        deviceSIMType = "Single ";
                    }
                    // The masked size is compared against LARGE, so both large and xlarge layouts
                    // pass.
                    int screenSize = (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
                    boolean isLargeScreenDevice = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                    // "Tablet" requires both a large layout and a diagonal of at least 6.5 inches;
                    // every other combination yields "Mobile", for example "Single Mobile".
                    if (isLargeScreenDevice) {
                        if (isTablet(ctx)) {
                            return new StringBuilder().append(deviceSIMType).append("Tablet").toString();
                        } else {
                            return new StringBuilder().append(deviceSIMType).append("Mobile").toString();
                        }
                    } else {
                        return new StringBuilder().append(deviceSIMType).append("Mobile").toString();
                    }
                case SQLITE_VERSION:
                    String sqliteVersion = "";
                    try {
                        // The ":memory:" name opens a temporary in-memory database, so the version
                        // query touches no file.
                        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(":memory:", null);
                        Cursor cursor = database.rawQuery("select sqlite_version() AS sqlite_version", null);
                        String result = "";
                        if (cursor != null) {
                            // Only the first row's first column is read.
                            while (cursor.moveToNext()) {
                                result = cursor.getString(0);
                                break;
                            }
                            cursor.close();
                        }
                        database.close();
                        sqliteVersion = result;
                    } catch (Exception e) {
                        sqliteVersion = "";
                    }
                    return sqliteVersion;
                default:
                    return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Total memory mb long.
     *
     * @param context the context
     * @return the long
     */
    private static long totalMemoryMb(Context context) {
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            // Dividing by 1048576 (2^20) turns bytes into mebibytes with truncation: 3221225472
            // bytes gives 3072. Any failure reports 0.
            long totalMemory = mi.totalMem / 1048576L;
            return totalMemory;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Available memory mb long.
     *
     * @param context the context
     * @return the long
     */
    private static long availableMemoryMb(Context context) {
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            // Uses the same truncating conversion as totalMemoryMb; 0 on failure.
            long availableMemory = mi.availMem / 1048576L;
            return availableMemory;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Free external storage mb long.
     *
     * @return the long
     */
    private static long freeExternalStorageMb() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Free bytes are the block size times the available blocks. For example, 4096 × 262144
            // = 1073741824 bytes, which becomes 1024 after the division.
            long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            long megAvailable = bytesAvailable / 1048576;
            return megAvailable;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Free data storage mb long.
     *
     * @return the long
     */
    private static long freeDataStorageMb() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // Uses the same block arithmetic as freeExternalStorageMb, but for the data partition.
            long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            long megAvailable = bytesAvailable / 1048576;
            return megAvailable;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Get Mac address.
     */
    private static String getMacAddress(String interfaceName) {
        // Returns "" when no interface has that name (matched case-insensitively), when it has no
        // hardware address, or on any error. That empty result is what triggers the caller's
        // fallback.
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] mac = networkInterface.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // Each byte is printed as two upper-case hex digits followed by a colon.
                        // The bytes 0x00, 0x1A, 0xFF become "00:1A:FF:", and the trailing colon is
                        // removed below.
                        buf.append(String.format("%02X:", aMac));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }

        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Get Ip Address of one family, IPv4 when ipv4 is true, else IPv6.
     */
    private static String getIpAddress(boolean ipv4) {
        try {
            // This returns the first non-loopback address of that family in enumeration order.
            // Upper-casing affects only IPv6 hex digits.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    // Only loopback addresses are skipped, so a link-local address can be the one
                    // returned.
                    if (!addr.isLoopbackAddress() && (addr instanceof Inet4Address) == ipv4) {
                        String ip = addr.getHostAddress();
                        return ip.toUpperCase();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Returned when no address of the requested family exists or enumeration fails.
        return "";
    }

    /**
     * Gets cpu usage statistics.
     */
    private static int[] getCpuStats() {
        try {
            // Strips commas, the four labels and percent signs. "User 5%, System 3%, IOW 0%, IRQ
            // 0%" becomes "  5  3  0  0" with runs of spaces left over. A null line from
            // readTopOutput throws here and ends in null.
            String output = readTopOutput().replaceAll(",", "").replaceAll("User", "").replaceAll("System", "").replaceAll("IOW", "").replaceAll("IRQ", "").replaceAll("%", "");
            // Ten passes of halving double spaces collapse runs of spaces so that splitting on a
            // single space yields one number per token.
            for (int i = 0; i < 10; i++) {
                output = output.replaceAll("  ", " ");
            }
            output = output.trim();
            String[] array = output.split(" ");
            int[] cpuStats = new int[array.length];
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i].trim();
                // Any token that is not an integer throws NumberFormatException; the method then
                // logs and returns null.
                cpuStats[i] = Integer.parseInt(array[i]);
            }
            return cpuStats;
        } catch (Exception e) {
            Utils.logError(true, "DeviceInfo", "error in getting cpu  s " + e.getMessage());
            return null;
        }
    }

    /**
     * Read top output string.
     */
    private static String readTopOutput() {
        String line = null;
        Process process = null;
        BufferedReader localBufferedReader = null;
        try {
            // Runs top for a single iteration; only the first non-empty line of its output is
            // kept.
            process = Runtime.getRuntime().exec("top -n 1");
            localBufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Skips blank leading lines. line stays null if the output ends first or the read
            // fails.
            while ((line == null) || (line.contentEquals(""))) {
                line = localBufferedReader.readLine();
                // end of output reached without a non-empty line
                if (line == null) {
                    break;
                }
            }

        } catch (IOException ioe) {
            Utils.logError(true, "DeviceInfo", "error in getting first line of top " + ioe.getMessage());
        } finally {
            // The reader is closed and the process destroyed on every path, so top does not
            // outlive the call.
            try {
                localBufferedReader.close();
                process.destroy();
            } catch (IOException e) {
                Utils.logError(true, "DeviceInfo", "error in closing and destroying top process " + e.getMessage());
            }
        }
        return line;
    }

    // getting device network type
    private static String getNetworkType(Context ctx) {
        // Returns "" without a connectivity service, "noNetwork" when nothing is active or the
        // active type is neither mobile nor Wi-Fi, and "?" on an exception.
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        try {
            NetworkInfo active = manager.getActiveNetworkInfo();

            if (active != null) {
                int nType = active.getType();
                if (nType == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager teleMan = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                    // Only EDGE, GPRS, HSDPA and HSPAP get specific labels; any other subtype,
                    // such as LTE, falls through to plain "Mobile Data".
                    int type = teleMan.getNetworkType();
                    if (type == TelephonyManager.NETWORK_TYPE_EDGE) {
                        Utils.logError(true, "DeviceInfo", "Type : EDGE 2g");
                        return "Mobile Data EDGE 2G";
                    }
                    if (type == TelephonyManager.NETWORK_TYPE_GPRS) {
                        Utils.logError(true, "DeviceInfo", "Type : GPRS");
                        return "Mobile Data GPRS";
                    }
                    if (type == TelephonyManager.NETWORK_TYPE_HSDPA) {
                        Utils.logError(true, "DeviceInfo", "Type: 3g");
                        return "Mobile Data 3G";
                    }
                    if (type == TelephonyManager.NETWORK_TYPE_HSPAP) {
                        Utils.logError(true, "DeviceInfo", "Type: 4g");
                        return "Mobile Data 4G";
                    }
                    return "Mobile Data";
                } else {
                    if (nType == ConnectivityManager.TYPE_WIFI) {
                        return "Wifi";
                    }
                }
            }
            return "noNetwork";
        } catch (Exception e) {
            return "?";
        }
    }

    private static boolean isTablet(Context ctx) {
        try {
            // xdpi and ydpi are the physical densities per axis, so pixels divided by density
            // gives inches on each side.
            DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            float heightInches = height / displayMetrics.ydpi;
            float widthInches = width / displayMetrics.xdpi;

            // The diagonal follows Pythagoras. For 1080×2340 px at 400 dpi: 2.7 and 5.85 inches,
            // giving sqrt(7.29 + 34.2225) ≈ 6.44, which is below 6.5, so the result is false.
            double diagonalInches = Math.sqrt(heightInches * heightInches + widthInches * widthInches);
            if (diagonalInches >= 6.5) {
                // 6.5inch device or bigger
                return true;
            } else {
                // smaller device
                return false;
            }
        } catch (Exception e) {
        }
        // Reached only when reading the metrics fails, in which case the device counts as not a
        // tablet.
        return false;
    }

    private static String getScreenSizeInch(Context ctx) {
        try {
            DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            float heightInches = height / displayMetrics.ydpi;
            float widthInches = width / displayMetrics.xdpi;

            // Uses the same diagonal formula as isTablet, returned unrounded as a double string
            // such as "6.443...".
            double diagonalInches = Math.sqrt(heightInches * heightInches + widthInches * widthInches);

            return String.valueOf(diagonalInches);
        } catch (Exception e) {
        }
        // "-1" marks a failure to read the display metrics.
        return "-1";
    }
}
