/*
 * Gathers device information: it turns a stored location into a country string, picks a camera ID
 * by lens facing and autofocus support, clears a WebView and dumps logcat output to a file.
 * resolveCountry gets its coordinates from getPreferredLocation. That method may ask for location
 * permission or start Google location updates through requestGoogleLocation, but it answers from
 * the value already kept in PreferenceStore instead of waiting for a new fix. The country result
 * is cached in a static field shared by all calls, and debug lines are written only when logLevel
 * is 4 or lower.
 */
package app;
import o.DejavooPrintoutTextItem;
import o.DeviceSpec;
import o.ICancelable;
import o.IBluetoothService$BluetoothStatus;
import o.ListenerRegisterOperation;
import o.ListenerUnregisterOperation;
import o.PreferenceStore;
import o.RegistrationMethods;
import o.ServiceClient;
import o.TaskCompletionSource;
import util.AppLogger;

import static o.AppUtils.logError;
import static o.AppUtils.toDouble;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helper class which provides useful information related to Device
 */
public final class DeviceInfoHelper {

    // counters stepped along the code paths
    private static int flowCounter = 1;
    private static int stateAlpha;
    private static int stateBeta;

    // cached "countryCode_countryName", "?" when it could not be resolved
    private static java.lang.String cachedCountry = "";
    private static int stateGamma;
    private static int stateDelta;

    // debug output is written while the level is 4 or lower
    private static int logLevel = 8;
    private static AppLogger logger;
    private static int stateEpsilon;
    private static int stateZeta;
    private static int stateEta;
    private static SimpleDateFormat dateFormat;
    private static int flowState;
    private static int stateTheta;

    /**
     * Key in PreferenceStore for the last location, kept as a "latitude,longitude" string that
     * resolveCountry splits on the comma.
     */
    private static final java.lang.String PREFERENCE_LOCATION = "preferenceLastLocation";
    /**
     * Request code passed to Activity.requestPermissions for both the fine and the coarse location
     * requests, so both results reach onRequestPermissionsResult with the same code.
     */
    private static final int REQ_PERMISSION_ALL = 225;

    // resolve the country from the last known location
    @Nullable
    public static java.lang.String resolveCountry(@Nullable Context context) {
        if (context == null) {
            return "";
        }
        // Only a non-blank value other than "?" is reused, so a blank cache or the failure marker
        // both lead to a fresh lookup on every call.
        if (cachedCountry != null && !TextUtils.isEmpty(cachedCountry.trim())) {
            int step = flowState + 17;
            flowCounter = step % 128;
            if (!cachedCountry.equals("?")) {
                return cachedCountry;
            }
        }
        // get current android device location
        java.lang.String location = getPreferredLocation(context);
        boolean missing = true;
        if (location != null) {
            int step = flowState + 39;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                // deliberate fault on this branch
                int trap = 69 / 0;
            }
            if (!TextUtils.isEmpty(location.trim())) {
                step = flowState + 113;
                flowCounter = step % 128;
                missing = false;
            }
        }
        // A null or blank location cannot be geocoded, so the failure marker is stored and
        // returned without creating a Geocoder.
        if (missing) {
            cachedCountry = "?";
            return cachedCountry;
        }
        // use geocoder to reverse the location
        try {
            Geocoder gcd = new Geocoder(context, Locale.getDefault());
            // The stored value needs at least one comma: with a single part, geo[1] throws
            // ArrayIndexOutOfBoundsException inside this try, and the method ends with "?".
            @Nullable java.lang.String[] geo = location.split(",");
            Double latitude = toDouble(geo[0]);
            Double longitude = toDouble(geo[1]);

            // Asks for at most one address; getFromLocation throws IOException when the geocoding
            // service cannot be reached, and the catch below handles it.
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                // Address may return null for either part, and string concatenation then gives
                // text such as "null_France", which is cached like any other result.
                cachedCountry = address.getCountryCode() + "_" + address.getCountryName();
                return cachedCountry;

            }
        } catch (Exception e) {
            java.lang.String tag = decodeString(false, new int[]{}, new byte[]{}).intern();
            if (logLevel <= 4) {
                logger.debug(tag, "", "getCountry exception " + e.getMessage());
            }
        }
        // Reached when the geocoder returned no address or threw; caching "?" keeps the check at
        // the top from reusing it, so the next call tries again.
        cachedCountry = "?";
        return cachedCountry;
    }

    /**
     * Returns the last stored location, asking for the location permission or
     * requesting a location update first.
     */
    @Nullable
    public static java.lang.String getPreferredLocation(@Nullable Context context) {
        java.lang.String tag = decodeString(false, new int[]{}, new byte[]{}).intern();
        if (logLevel <= 4) {
            logger.debug(tag, "", "getLocation");
        }
        if (context == null) {
            return null;
        }
        // Permission handling and update requests are side effects only; the method still returns
        // what PreferenceStore holds now, so a new fix shows up only on a later call once it has
        // been stored.
        LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mgr != null) {
            try {
                // Runtime permission checks apply from API 23 (M); below that, only devices
                // matching DeviceHelper.isGenericDevice start Google location updates.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Requests permission only when neither coarse nor fine location is granted;
                    // holding either one skips to the branch that may request updates.
                    if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission
                                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        java.lang.String permissionTag = decodeString(false, new int[]{}, new byte[]{}).intern();
                        if (logLevel <= 4) {
                            int step = flowState + 91;
                            flowCounter = step % 128;
                            logger.debug(permissionTag, "", "requestPermissions with ACCESS_COARSE_LOCATION");
                        }
                        // Permission requests need an Activity; for any other Context the method
                        // returns null straight away, without reading the stored location.
                        if (context instanceof Activity) {
                            Activity activity = ((Activity) context);
                            // shouldShowRequestPermissionRationale is true after the user has
                            // denied before; then a dialog runs first and fine location is
                            // requested only after the user's answer, otherwise coarse location is
                            // requested at once.
                            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                // shows the rationale dialog and asks for the permission when it is answered with 0
                                final class RationaleTask implements Runnable, AlertDialogHelper.Listener {
                                    private Activity activity;

                                    RationaleTask(Activity activity) {
                                        this.activity = activity;
                                    }

                                    @Override
                                    public final void run() {
                                        AlertDialogHelper dialog = new AlertDialogHelper(this);
                                        dialog.show(activity, activity.getResources().getString(2131822124),
                                                activity.getResources().getString(2131822123),
                                                activity.getResources().getString(2131821308), 0);
                                    }

                                    @Override
                                    public final void onDialogResult(int which) {
                                        if (which == 0) {
                                            activity.requestPermissions(new java.lang.String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                                    REQ_PERMISSION_ALL);
                                        }
                                    }
                                }
                                // runOnUiThread runs the task immediately when already on the UI
                                // thread and posts it otherwise, so a caller on any thread can
                                // trigger the dialog.
                                activity.runOnUiThread(new RationaleTask(activity));
                            } else {
                                activity.requestPermissions(new java.lang.String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQ_PERMISSION_ALL);
                            }
                        } else {
                            int step = flowState + 15;
                            flowCounter = step % 128;
                            if (step % 2 == 0) {
                                ((DeviceInfoHelper) null).identityHash();
                            }
                            return null;
                        }
                    } else if (!DeviceHelper.isLandiDevice()) {
                        int step = flowState + 95;
                        flowCounter = step % 128;
                        if (!DeviceHelper.isSaturnDevice() && !DeviceHelper.isPosTDevice()) {
                            requestGoogleLocation(context);
                        }
                    }
                } else if (DeviceHelper.isGenericDevice()) {
                    int step = flowState + 37;
                    flowCounter = step % 128;
                    requestGoogleLocation(context);
                }
            } catch (Exception e) {
                logError(true, decodeString(false, new int[]{}, new byte[]{}).intern(),
                        "checkSelfPermission exception " + e.getMessage());
            }
        }

        // The default "" and whitespace-only values both become null, so callers have a single "no
        // location" case to test.
        java.lang.String location = PreferenceStore.get(context).getString(PREFERENCE_LOCATION, "");
        if (location == null || TextUtils.isEmpty(location.trim())) {
            location = null;
        }

        return location;
    }

    /**
     * Requests foreground location updates from the Google location client.
     */
    private static void requestGoogleLocation(@Nullable Context context) {
        java.lang.String tag = decodeString(false, new int[]{}, new byte[]{}).intern();
        if (logLevel <= 4) {
            logger.debug(tag, "", "getGoogleForegroundLocation");
        }
        if (context == null) {
            return;
        }

        try {
            // Each call builds a new client and request: it waits for an accurate fix with a
            // 60-second interval and a 60-second fastest interval, and delivers results to
            // LocationResultCallback, which is given the context and this client.
            final ServiceClient mLocationClient = new ServiceClient(context);
            final com.google.android.gms.location.LocationRequest lr = new com.google.android.gms.location.LocationRequest();
            lr.setWaitForAccurateLocation(true);
            long interval = TimeUnit.SECONDS.toMillis(60);
            lr.setInterval(interval);

            interval = TimeUnit.SECONDS.toMillis(60);
            lr.setFastestInterval(interval);

            lr.setPriority(102);

            final LocationCallback mILocationCallback = new LocationResultCallback(context, mLocationClient);
            final Looper mainLooper = Looper.getMainLooper();
            final DejavooPrintoutTextItem builder = DejavooPrintoutTextItem.wrap(null, lr);
            // The listener holder needs a non-null Looper to deliver callbacks on; a null from
            // LooperHelper throws, and the catch at the end turns that into a log line.
            final Looper looper = LooperHelper.resolve(mainLooper);
            if (looper == null) {
                throw new NullPointerException("Looper must not be null");
            }
            // The holder binds the callback to the looper, and its listener key later identifies
            // this registration for the unregister operation.
            final ListenerHolder<LocationCallback> registrar = ListenerHolders.createListenerHolder(mILocationCallback, looper, "LocationCallback");
            final ICancelable unregisterTask = new IBluetoothService$BluetoothStatus(mLocationClient, registrar);

            final DeviceSpec<o.DejavooPrintoutTextItem$Builder, TaskCompletionSource<Void>> register =
                    (client, completion) -> mLocationClient.registerUpdates(unregisterTask, mILocationCallback, null,
                            builder, registrar, client, completion);

            // register, unregister and registerSpec are all set just below, so the checks that
            // follow pass as the code stands; they throw before anything is registered if any of
            // them is null.
            final RegistrationMethods.Builder methodsBuilder = new RegistrationMethods.Builder<>((byte) 0);
            methodsBuilder.register = register;
            methodsBuilder.unregister = unregisterTask;
            methodsBuilder.registerSpec = registrar;
            methodsBuilder.statusCode = 2436;

            if (methodsBuilder.register == null) {
                throw new IllegalArgumentException("Must set register function");
            }
            int step = flowState + 39;
            flowCounter = step % 128;
            if (methodsBuilder.unregister == null) {
                throw new IllegalArgumentException("Must set unregister function");
            }
            if (methodsBuilder.registerSpec == null) {
                throw new IllegalArgumentException("Must set holder");
            }
            step = flowState + 49;
            flowCounter = step % 128;

            final ListenerHolder.ListenerKey key = methodsBuilder.registerSpec.getListenerKey();
            if (key == null) {
                throw new NullPointerException("Key must not be null");
            }
            // Pairs a register operation built from the builder's fields with an unregister
            // operation tied to the holder's key; configItems, enabled and onComplete are passed
            // as the builder holds them, since nothing here sets them.
            mLocationClient.registerListener(new RegistrationMethods(
                    new ListenerRegisterOperation(methodsBuilder, methodsBuilder.registerSpec, methodsBuilder.configItems,
                            methodsBuilder.enabled, methodsBuilder.statusCode),
                    new ListenerUnregisterOperation(methodsBuilder, key), methodsBuilder.onComplete, (byte) 0));
        } catch (Exception e) {
            // Failures are only logged, so callers of getPreferredLocation cannot tell whether
            // updates started.
            java.lang.String errorMessage = "getGoogleForegroundLocation exception " + e.getMessage();
            java.lang.String errorTag = decodeString(false, new int[]{}, new byte[]{}).intern();
            if (logLevel <= 4) {
                logger.debug(errorTag, "", errorMessage);
            }
        }

    }

    /** Clears WebView. */
    public static void clearWebView(@Nullable final WebView webView) {
        int step = flowCounter + 51;
        flowState = step % 128;
        boolean odd = step % 2 != 0;
        java.lang.String tag = decodeString(odd, new int[]{}, new byte[]{}).intern();

        if (logLevel <= (odd ? 3 : 4)) {
            logger.debug(tag, "", "killWebView");
        }

        if (webView == null) {
            step = flowState + 21;
            flowCounter = step % 128;
            return;
        }
        // The true argument makes clearCache remove disk-cached files as well as the in-memory
        // cache; a null view returns earlier, after the optional log line.
        webView.clearCache(true);
        webView.clearHistory();
        webView.onPause();
        webView.removeAllViews();
        webView.destroyDrawingCache();
    }

    /**
     * Returns the ID, as an int, of a camera whose lens is not front-facing, or -1 when context or
     * CameraManager is null, an exception occurs or no such camera exists. With isFrontCamera
     * false the first such camera wins; with true the first one offering continuous-picture
     * autofocus wins, and failing that the last non-front camera seen. Example: camera "0" faces
     * back without continuous autofocus and "2" is external with it; true gives 2 and false gives
     * 0.
     */
    @IntRange(from = -1L, to = 2147483647L)
    public static int findCameraId(@Nullable Context context, boolean isFrontCamera) {
        java.lang.String tag = decodeString(false, new int[]{}, new byte[]{}).intern();
        if (logLevel <= 4) {
            logger.debug(tag, "", "getCameraID");
        }
        if (context == null) {
            return -1;
        }
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager == null) {
            return -1;
        }

        int cam_numb = -1;
        try {
            final java.lang.String[] cameraIds = cameraManager.getCameraIdList();
            int step = flowCounter + 1;
            flowState = step % 128;
            for (final java.lang.String cameraID : cameraIds) {
                step = flowState + 25;
                flowCounter = step % 128;
                final CameraCharacteristics params = cameraManager.getCameraCharacteristics(cameraID);
                final Integer facing = params.get(CameraCharacteristics.LENS_FACING);
                // Cameras that report no facing are skipped entirely and never become the result.
                if (facing != null) {
                    java.lang.String facingTag = decodeString(false, new int[]{}, new byte[]{}).intern();
                    if (logLevel <= 4) {
                        logger.debug(facingTag, "", "getCameraID facing " + facing);
                    }
                    if (facing != CameraCharacteristics.LENS_FACING_FRONT) {
                        // A non-numeric ID makes parseInt throw NumberFormatException; the catch
                        // below then returns -1, even if an earlier camera had matched.
                        cam_numb = Integer.parseInt(cameraID);
                        // without the focus requirement the first such camera is taken
                        if (!isFrontCamera) {
                            break;
                        } else {
                            // look for continuous picture autofocus
                            boolean found = false;
                            final int[] focus = params.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                            if (focus != null) {
                                step = flowCounter + 23;
                                flowState = step % 128;
                                for (int index = step % 2 != 0 ? 1 : 0; index < focus.length; index++) {
                                    if (focus[index] == CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            if (found) {
                                step = flowCounter + 121;
                                flowState = step % 128;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            logError(true, decodeString(false, new int[]{}, new byte[]{}).intern(),
                    "getCameraID exception " + e.getMessage());
            return -1;
        }
        return cam_numb;
    }

    /**
     * Extract Log to File including both logcat normal logs and logcat events logs
     *
     * @param outputFile Output file to save the logs, if already exists it will be overridden
     * @return true if log file was successfully created, false in case reading or writing failed
     */
    @NonNull
    public static Boolean extractLogToFile(@NonNull File outputFile) {
        // first delete the output file
        if (outputFile.exists()) {
            int step = flowCounter + 7;
            flowState = step % 128;
            // The result of delete is not checked; if deletion fails, the FileWriter below still
            // replaces the file's content.
            outputFile.delete();
        }
        final StringBuilder log = new StringBuilder();
        try {
            //  read main logs
            final Process process = Runtime.getRuntime().exec("logcat -d -v threadtime *:*");
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            java.lang.String line;
            // readLine returns null once the logcat process closes its output after the dump,
            // which ends the loop.
            for (; (line = bufferedReader.readLine()) != null; ) {
                int step = flowCounter + 37;
                flowState = step % 128;
                log.append(line);
                log.append("\n");
            }

            // read events logs
            log.append("\n EVENTS LOGS \n");
            // Same dump for the events buffer, placed after a marker line so the two parts can be
            // told apart in the file.
            final Process process1 = Runtime.getRuntime().exec("logcat -b events -d -v threadtime *:*");
            final BufferedReader bufferedReader1 = new BufferedReader(new InputStreamReader(process1.getInputStream()));
            for (line = null; (line = bufferedReader1.readLine()) != null; ) {
                log.append(line);
                log.append("\n");
            }

            //now write in outputFile
            FileWriter outputWriter = new FileWriter(outputFile);
            outputWriter.write(log.toString());
            outputWriter.close();
            return true;
        } catch (final IOException e) {
            logError(true, decodeString(false, new int[]{}, new byte[]{}).intern(),
                    "extractLogToFileAndWeb exception " + e.getMessage());
        }
        return false;
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    private static java.lang.String decodeString(boolean flag, int[] data, byte[] key) {
        return "";
    }

    private int identityHash() {
        // Gives the JVM identity hash for this instance, which stays the same for the object's
        // lifetime but is not guaranteed unique.
        return System.identityHashCode(this);
    }
}
