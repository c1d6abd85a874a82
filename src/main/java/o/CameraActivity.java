/*
 * Lets the user get a picture from the camera, the device gallery or a remote listing, preview and
 * rotate it, and hand the saved image back through a broadcast. onCreate reads the source and
 * cloud extras, wires the buttons and opens either the gallery or a source chooser, which leads to
 * dispatchTakePictureIntent, requestForImage or selectPictureFromCloud. Camera and gallery results
 * return through onActivityResult and are scaled into imageView. Remote listings arrive through
 * notifyCall on the local receiver held between onStart and onStop, and they open a selection
 * dialog. currentPhotoPath, capturedImageUri and pickerType are shared across these steps and are
 * carried through onSaveInstanceState and onRestoreInstanceState, so a capture survives
 * recreation.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraActivity extends BaseActivity implements CallNotificationListener,
        requireViewById.OnFragmentInteractionListener, DismissibleDialog.OnDismissListener {
    // Key mixed into the XOR string decoder
    private static long xorKey = -3285360395826337422L;
    // Counters driving the opaque branch conditions
    private static int opCount;
    private static int opIndex = 1;
    // State of the table-based string decoder
    private static char[] decodeTable = {};
    /**
     * decodeBytes uses the byte path while decodeFromBytes is true. It falls to the char path only
     * when that flag is false and this one is true, and to the int path when both are false.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from each table entry the decoder picks, after the lookup.
     */
    private static int decodeOffset = 143;
    /**
     * Read once in onCreate from an intent extra that defaults to false. When true,
     * selectImageSource skips the chooser and opens the camera directly, so this must be set
     * before selectImageSource runs.
     */
    private Boolean cloudEnabled;
    /**
     * Whichever of the two layout image views onCreate made visible. Every preview, rotation and
     * save goes through this one reference.
     */
    private ImageView imageView;
    /**
     * Intent extra read in onCreate, default 0. A value of 0 binds the first image view and any
     * other value the second, and scaleImage uses the same value to pick the preview size.
     */
    private int source;
    /**
     * createImageFile first sets this to a file: path, and the caller then replaces it with the
     * content URI's last path segment. The selection listener sends it out, and it is saved across
     * recreation.
     */
    private java.lang.String currentPhotoPath = null;
    /**
     * The camera app writes into this URI for request 100, and onActivityResult reads it back. It
     * is saved in onSaveInstanceState because the activity can be recreated while the camera app
     * is in front.
     */
    private Uri capturedImageUri = null;
    /**
     * Read from the launching extras on a fresh start, restored after recreation, and sent back as
     * a string alongside the saved path.
     */
    private int pickerType = 0;
    /**
     * Non-null only between onStart and onStop. The null check in onStart keeps the same activity
     * from registering twice.
     */
    private CallBroadcastReceiver receiver = null;
    /**
     * Created in onCreate and kept for the activity's life. Both selection paths, the image
     * listener and onFragmentInteraction, send their result through it.
     */
    private BroadcastSender helper = null;
    /**
     * Guards notifyCall against opening a second selection dialog. It is set before the dialog is
     * shown and cleared on dismissal or on failure.
     */
    private Boolean cloudDialogShowing = Boolean.FALSE;

    /**
     * The static bridges that follow let the anonymous listener classes reach private members, and
     * each one also advances the branch counters. Every counter update is reduced modulo 128, so
     * the counters stay in 0..127 and only their parity chooses a branch.
     */
    static void selectImageSource(CameraActivity activity) {
        int i = opIndex + 33;
        opCount = i % 128;
        int i2 = i % 2 != 0 ? 1 : 0;
        activity.selectImageSource();
        if (i2 != 0) {
            ((CameraActivity) null).superHashCode();
        }
    }

    /**
     * Hands back activity.imageView on both counter branches. The click listener calls this for
     * every operation on the preview.
     */
    static ImageView getImageView(CameraActivity activity) {
        int i = opCount + 103;
        opIndex = i % 128;
        int i1 = i % 2;
        ImageView imageView = activity.imageView;
        int i2 = opCount + 69;
        opIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            int i3 = 92 / 0;
            return imageView;
        }
        return imageView;
    }

    /**
     * Reads pickerType so the click listener can append it to its broadcast.
     */
    static int getPickerType(CameraActivity activity) {
        int i = opCount + 79;
        opIndex = i % 128;
        int type;
        if ((i % 2 == 0 ? 2 : 27) != 2) {
            type = activity.pickerType;
        } else {
            type = activity.pickerType;
            int length = ((Object[]) null).length;
        }
        return type;
    }

    /**
     * Opens the gallery picker on behalf of the chooser dialog's option 1.
     */
    static void requestForImageFrom(CameraActivity activity) {
        int i = opCount + 121;
        opIndex = i % 128;
        int i1 = i % 2;
        activity.requestForImage();
        int i2 = opCount + 79;
        opIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Opens the camera on behalf of the chooser dialog's option 0.
     */
    static void dispatchTakePictureFrom(CameraActivity activity) {
        int i = opIndex + 7;
        opCount = i % 128;
        int i1 = i % 2;
        activity.dispatchTakePictureIntent();
        int i2 = opIndex + 17;
        opCount = i2 % 128;
        if ((i2 % 2 != 0 ? 43 : 16) == 16) {
            return;
        }
        ((CameraActivity) null).superHashCode();
    }

    /**
     * Passes on updateImageFile's result, which is TRUE only when the bitmap was written to a new
     * JPEG without an exception.
     */
    static Boolean updateImageFrom(CameraActivity activity, Bitmap bitmap) {
        int i = opCount + 1;
        opIndex = i % 128;
        int i1 = i % 2;
        Boolean updated = activity.updateImageFile(bitmap);
        int i2 = opCount + 109;
        opIndex = i2 % 128;
        int i3 = i2 % 2;
        return updated;
    }

    /**
     * Returns the sender the click listener uses for its broadcast.
     */
    static BroadcastSender getHelper(CameraActivity activity) {
        int i = opCount + 15;
        opIndex = i % 128;
        BroadcastSender notifier;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            notifier = activity.helper;
            int length = ((Object[]) null).length;
        } else {
            notifier = activity.helper;
        }
        return notifier;
    }

    /**
     * The wrapped context becomes the activity's base context, so later resource and configuration
     * lookups go through it. It has to be supplied here because a ContextWrapper's base cannot be
     * replaced once attached.
     */
    @Override
    public void attachBaseContext(Context context) {
        int i = opIndex + 47;
        opCount = i % 128;
        int i1 = i % 2;
        AppUtils.log(true, "CameraActivity", "attachBaseContext");
        super.attachBaseContext(ContextUtils.wrapContext(context));
        int i2 = opIndex + 85;
        opCount = i2 % 128;
        if ((i2 % 2 != 0 ? 28 : 6) != 28) {
            return;
        }
        ((CameraActivity) null).superHashCode();
    }

    /**
     * Sets up the layout, reads the launch extras, binds imageView and the buttons, sizes the
     * window, and on a fresh start launches a picker.
     */
    @Override
    public void onCreate(Bundle bundle) {
        int i = opIndex + 13;
        opCount = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            super.onCreate(bundle);
            AppUtils.log(false, "CameraActivity", "onCreate");
            setContentView(2131492902);
        } else {
            super.onCreate(bundle);
            AppUtils.log(true, "CameraActivity", "onCreate");
            setContentView(2131492902);
        }
        // Creates the sender used later by the image listener and onFragmentInteraction.
        if (helper == null) {
            helper = new BroadcastSender(this);
        }
        // the hidden key reads the package name's 15th char, which this package name lacks: it reads as 0
        source = getIntent()
                .getIntExtra(decodeString(new char[]{}, (getPackageName().length() > 14 ? getPackageName().codePointAt(14) : 0) + 57202).intern(), 0);
        // Both extras come from the launching intent with defaults 0 and false. An intent without
        // them therefore binds the first image view and leads to the chooser dialog.
        this.cloudEnabled = getIntent()
                .getBooleanExtra(decodeString(new char[]{}, getPackageName().codePointAt(8) + 45950).intern(),
                false);
        // A source of 0 shows the first image view and removes the second (0 is VISIBLE, 8 is
        // GONE). Any other value swaps them, and imageView is bound to the visible one.
        if (source == 0) {
            (imageView = (ImageView) findViewById(2131296899)).setVisibility(0);
            findViewById(2131296900).setVisibility(8);
        } else {
            (imageView = (ImageView) findViewById(2131296900)).setVisibility(0);
            findViewById(2131296899).setVisibility(8);
        }
        // This listener saves what imageView currently renders, not the file the picture came
        // from, so rotations applied on screen become part of the saved JPEG.
        findViewById(2131297419).setOnClickListener(new View.OnClickListener() {
            private static int clickOpCount;
            private static int clickOpIndex = 1;
            private static char[] clickDecodeTable = {};
            private static boolean clickDecodeFromChars = true;
            private static boolean clickDecodeFromBytes = true;
            private static int clickDecodeOffset = 253;
            // Captures the enclosing activity so the static bridges can be called on it.
            private CameraActivity activity;

            {
                activity = CameraActivity.this;
            }

            @Override
            public final void onClick(View view) {
                int i = 1;
                AppUtils.log(true, "CameraActivity", "selectImage");
                // The drawing cache must be enabled before buildDrawingCache. measure with specs
                // of size 0 and mode 0 (UNSPECIFIED), then layout at the measured size, gives the
                // cache the view's own dimensions.
                CameraActivity.getImageView(activity).setDrawingCacheEnabled(true);
                CameraActivity.getImageView(activity)
                        .measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                CameraActivity.getImageView(activity)
                        .layout(0, 0, CameraActivity.getImageView(activity).getMeasuredWidth(),
                        CameraActivity.getImageView(activity).getMeasuredHeight());
                CameraActivity.getImageView(activity).buildDrawingCache(true);
                CameraActivity current = activity;
                // updateImageFrom writes the cached bitmap to a new JPEG and replaces
                // currentPhotoPath. The broadcast goes out only when that write succeeded and the
                // path is non-null.
                if ((CameraActivity.updateImageFrom(current,
                        CameraActivity.getImageView(current).getDrawingCache()).booleanValue() ? 0 : 1) == 0) {
                    int i1 = clickOpCount + 119;
                    clickOpIndex = i1 % 128;
                    int i2 = i1 % 2;
                    if ((CameraActivity.getCurrentPhotoPath(activity) == null ? 0 : i) != 0) {
                        int i3 = clickOpIndex + 31;
                        clickOpCount = i3 % 128;
                        int i4 = i3 % 2;
                        BroadcastSender notifier = CameraActivity.getHelper(activity);
                        java.lang.String path = CameraActivity.getCurrentPhotoPath(activity);
                        int type = CameraActivity.getPickerType(activity);
                        // Sends the path and pickerType, converted to a string, under a decoded
                        // action.
                        notifier.sendMessage(decodeClickBytes(null, null,
                                new byte[]{}, 127 - (android.os.Process.myTid() >> 22)).intern(), path,
                                java.lang.String.valueOf(type));
                    }
                }
                // Disabling the cache releases the cached bitmap. The activity then finishes
                // whether or not the save or the broadcast happened.
                CameraActivity.getImageView(activity).setDrawingCacheEnabled(false);
                activity.finish();
                int i5 = clickOpIndex + 9;
                clickOpCount = i5 % 128;
                int i6 = i5 % 2;
            }

            // Decodes a string constant through the lookup table
            private static java.lang.String decodeClickBytes(int[] ints, char[] chars, byte[] bytes, int shift) {
                java.lang.String s;
                synchronized (TableDecodeState.lock) {
                    // The listener has its own table and offset, separate from the activity's
                    // decoder, but it shares TableDecodeState and its lock with it.
                    char[] table = clickDecodeTable;
                    int offset = clickDecodeOffset;
                    // Input is read back to front: output position i takes element length-1-i,
                    // adds shift, looks the sum up in the table and subtracts the offset. With
                    // three input bytes, for example, out[0] comes from bytes[2] and out[2] from
                    // bytes[0].
                    if (clickDecodeFromBytes) {
                        char[] out = new char[TableDecodeState.length = bytes.length];
                        TableDecodeState.index = 0;
                        while (TableDecodeState.index < TableDecodeState.length) {
                            out[TableDecodeState.index] = (char) (table[bytes[TableDecodeState.length
                                    - 1 - TableDecodeState.index] + shift] - offset);
                            TableDecodeState.index++;
                        }
                        return new java.lang.String(out);
                    }
                    // The char and int paths subtract shift from the element instead of adding it.
                    if (clickDecodeFromChars) {
                        char[] out = new char[TableDecodeState.length = chars.length];
                        TableDecodeState.index = 0;
                        while (TableDecodeState.index < TableDecodeState.length) {
                            out[TableDecodeState.index] = (char) (table[chars[TableDecodeState.length
                                    - 1 - TableDecodeState.index] - shift] - offset);
                            TableDecodeState.index++;
                        }
                        return new java.lang.String(out);
                    }
                    char[] out = new char[TableDecodeState.length = ints.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        out[TableDecodeState.index] = (char) (table[ints[TableDecodeState.length
                                - 1 - TableDecodeState.index] - shift] - offset);
                        TableDecodeState.index++;
                    }
                    s = new java.lang.String(out);
                }
                return s;
            }
        });
        // Captured for the remaining listeners, which call back into this instance through the
        // static bridges.
        CameraActivity activity = this;
        findViewById(2131297294).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.selectImageSource(activity);
            }
        });
        findViewById(2131296773).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppUtils.log(true, "CameraActivity", "exit");
                activity.finish();
            }
        });
        // -90 turns the preview a quarter turn counterclockwise and 90 turns it clockwise. Both
        // directions go through rotateImage.
        findViewById(2131296896).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.rotateImage(activity, -90);
            }
        });
        findViewById(2131296897).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.rotateImage(activity, 90);
            }
        });
        // Sizes the window from two dimension resources and switches it to immersive full screen.
        // 0x100, 0x200 and 0x400 are the layout stable, hide-navigation and fullscreen layout
        // flags, 2 and 4 hide the navigation and status bars, 0x1000 is immersive sticky and 1 is
        // low profile, and all are ORed into the current flags.
        try {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = getResources().getDimensionPixelSize(2131165289);
            attributes.height = getResources().getDimensionPixelSize(2131165288);
            getWindow().setAttributes(AppUtils.adjustWindowAttributes(attributes));
            int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            getWindow().getDecorView()
                    .setSystemUiVisibility(systemUiVisibility | 0x100 | 0x200 | 0x400 | 2 | 4 | 0x1000 | 1);
        } catch (Exception e) {}
        // Only a fresh start, with no saved state, launches a picker. On recreation
        // onRestoreInstanceState restores the path, URI and pickerType, and no new chooser opens
        // over the restored preview.
        if (bundle == null) {
            int i1 = opCount + 85;
            opIndex = i1 % 128;
            Bundle extras;
            if (i1 % 2 == 0) {
                extras = getIntent().getExtras();
                int length = ((Object[]) null).length;
                // No extras at all means there is no request type, so the chooser is shown.
                if (extras == null) {
                    selectImageSource();
                    int i2 = opCount + 97;
                    opIndex = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            } else {
                extras = getIntent().getExtras();
                if ((extras != null ? 1 : 0) != 1) {
                    selectImageSource();
                    int i2 = opCount + 97;
                    opIndex = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            }
            // A request type of 104 opens the gallery directly. Any other value, including a
            // missing key read as 0, opens the chooser.
            int requestType = extras.getInt(decodeString(new char[]{},
                    getResources().getString(com.cydeno.mcr.R.string.E161).substring(4, 5).length() + 65478).intern());
            byte[] bs = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // pickerType comes from the same extras and defaults to 0 when absent.
            pickerType = extras.getInt(decodeBytes(null, null, bs,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128).intern());
            if (requestType == 104) {
                int i3 = opIndex + 87;
                opCount = i3 % 128;
                if (i3 % 2 != 0) {
                    requestForImage();
                    ((CameraActivity) null).superHashCode();
                    return;
                }
                requestForImage();
                return;
            }
            selectImageSource();
            return;
        }
        int i1 = opCount + 97;
        opIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Registers the local receiver that feeds notifyCall and asks for any missing runtime
     * permissions.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppUtils.log(true, "CameraActivity", "onStart");
        CallBroadcastReceiver current = receiver;
        java.lang.String[] permissions = null;
        int i = 0;
        // Registers only when no receiver exists. onStop unregisters it and clears the field, so
        // each start/stop cycle has exactly one registration.
        if (current == null) {
            // The filter pairs a decoded action with the DEFAULT category. LocalBroadcastManager
            // delivers only broadcasts sent inside this process.
            IntentFilter filter = new IntentFilter(decodeBytes(null, null,
                    new byte[]{}, Color.green(0) + 127).intern());
            filter.addCategory("android.intent.category.DEFAULT");
            receiver = new CallBroadcastReceiver(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        }
        // Runtime permissions exist from API 23. The missing ones are gathered into one array so
        // the user sees a single request: camera granted and storage denied gives just
        // WRITE_EXTERNAL_STORAGE, and both denied gives both.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.CAMERA") != 0) {
                int i1 = opCount + 71;
                opIndex = i1 % 128;
                int i2 = i1 % 2;
                AppUtils.log(true, "CameraActivity", "requestPermissions with PERMISSION_REQUEST_CAMERA");
                permissions = new java.lang.String[]{"android.permission.CAMERA"};
            }
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                int i1 = opIndex + 13;
                opCount = i1 % 128;
                if ((i1 % 2 != 0 ? 10 : 53) != 53) {
                    AppUtils.log(false, "CameraActivity",
                            "requestPermissions with PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE");
                    // Keeps a camera entry gathered above by building the two-element array
                    // instead of overwriting it.
                    if ((permissions != null ? 1 : i) != 1) {
                        permissions = new java.lang.String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                    } else {
                        permissions = new java.lang.String[]{"android.permission.CAMERA",
                                "android.permission.WRITE_EXTERNAL_STORAGE"};
                    }
                } else {
                    AppUtils.log(true, "CameraActivity",
                            "requestPermissions with PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE");
                    if ((permissions == null ? 1 : i) == 1) {
                        permissions = new java.lang.String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                    } else {
                        permissions = new java.lang.String[]{"android.permission.CAMERA",
                                "android.permission.WRITE_EXTERNAL_STORAGE"};
                    }
                }
            }
            // 232 is the request code onRequestPermissionsResult checks. Nothing is requested when
            // every permission is already granted.
            if ((permissions != null ? 44 : 84) == 44) {
                requestPermissions(permissions, 232);
            }
        }
    }

    /**
     * Removes the receiver registered in onStart.
     */
    @Override
    public void onStop() {
        int i = opIndex + 63;
        opCount = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        // Both branches unregister only if a receiver is registered, then clear the field so the
        // next onStart registers a fresh one.
        if ((i1 != 0 ? 0 : 1) != 1) {
            super.onStop();
            AppUtils.log(true, "CameraActivity", "onStop");
            if ((receiver != null ? 1 : i2) != 1) {
                return;
            }
        } else {
            super.onStop();
            AppUtils.log(true, "CameraActivity", "onStop");
            if (receiver == null) {
                return;
            }
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        receiver = null;
        int i3 = opCount + 109;
        opIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Only logs after the framework teardown. The receiver was already removed in onStop.
     */
    @Override
    public void onDestroy() {
        int i = opCount + 5;
        opIndex = i % 128;
        if (i % 2 == 0) {}
        super.onDestroy();
        AppUtils.log(true, "CameraActivity", "onDestroy");
        int i1 = opIndex + 121;
        opCount = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Sends the user to a source: the chooser dialog or, when cloudEnabled is set, the camera
     * directly. Several failure paths call back here so the user can pick another source.
     */
    private void selectImageSource() {
        AppUtils.log(true, "CameraActivity", "selectImageSource");
        // cloudEnabled is assigned in onCreate, so this must not run before it. When it is false
        // the three-option dialog is shown, and when it is true the camera opens at once.
        if ((cloudEnabled.booleanValue() ? 45 : 12) != 45) {
            CameraActivity activity = this;
            new ChoiceDialog(new ChoiceDialog.OnChoiceListener() {
                @Override
                public final void onChoice(int choice) {
                    // The choice ids match the last three numeric show arguments: 0 opens the
                    // camera, 1 the gallery and 2 the remote listing. Any other id does nothing.
                    if (choice != 0) {
                        if (choice == 1) {
                            CameraActivity.requestForImageFrom(activity);
                            return;
                        }
                        if (choice == 2) {
                            CameraActivity.selectPictureFromCloud(activity);
                            return;
                        }
                    } else {
                        CameraActivity.dispatchTakePictureFrom(activity);
                    }
                }
            }).show(this, getString(2131820961), getString(2131820906), getString(2131820754),
                    getString(2131820756), getString(2131820755), 0, 1, 2, Boolean.FALSE);
            int i = opIndex + 41;
            opCount = i % 128;
            int i1 = i % 2;
            return;
        }
        int i = opCount + 35;
        opIndex = i % 128;
        int i1 = i % 2;
        dispatchTakePictureIntent();
    }

    /**
     * Starts the gallery picker. If no app can handle it, it falls back to the chooser.
     */
    private void requestForImage() {
        AppUtils.log(true, "CameraActivity", "requestForImage");
        Throwable error;
        failed: {
            Intent intent;
            resolved: {
                try {
                    intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    intent.addFlags(1);
                    intent.setFlags(2);
                    // When no app resolves the pick, a toast is shown and the chooser reopens so
                    // the user can try another source.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        break resolved;
                    }
                    AppUtils.showToast(this, 2131821653, 0);
                    selectImageSource();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int i = opCount + 67;
                opIndex = i % 128;
                if ((i % 2 == 0 ? 25 : 43) != 25) {
                    return;
                }
                int i1 = 9 / 0;
                return;
            }
            int i = opCount + 51;
            opIndex = i % 128;
            int i1 = i % 2;
            try {
                if ((i1 == 0 ? 1 : 0) != 0) {
                    // onActivityResult handles request code 101 as the gallery result.
                    startActivityForResult(intent, 114);
                } else {
                    startActivityForResult(intent, 101);
                }
            } catch (Exception e) {
                error = e;
                break failed;
            }
            int i2 = opCount + 59;
            opIndex = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 90 / 0;
                return;
            }
            return;
        }
        // Any exception while building or starting the intent is only logged.
        AppUtils.log(true, "CameraActivity",
                new StringBuilder().append("request image exception ").append(error.getMessage()).toString());
    }

    /**
     * Stores the capture state so onActivityResult can still find the photo after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        AppUtils.log(true, "CameraActivity", "onSaveInstanceState");
        java.lang.String path = this.currentPhotoPath;
        // The path and URI are stored as strings only when set, which is why
        // onRestoreInstanceState checks containsKey before reading them.
        if ((path != null ? 1 : 0) != 0) {
            int i = opCount + 35;
            opIndex = i % 128;
            int i1 = i % 2 == 0 ? 1 : 0;
            bundle.putString("mCurrentPhotoPath", path);
            if (i1 == 1) {
                int length = ((Object[]) null).length;
            }
            int i2 = opIndex + 21;
            opCount = i2 % 128;
            int i3 = i2 % 2;
        }
        Uri uri = this.capturedImageUri;
        if (uri != null) {
            int i = opIndex + 33;
            opCount = i % 128;
            if (i % 2 != 0) {
                bundle.putString("mCapturedImageURI", uri.toString());
                int i1 = 76 / 0;
            } else {
                bundle.putString("mCapturedImageURI", uri.toString());
            }
        }
        // pickerType is stored on every save, under a decoded key.
        bundle.putInt(decodeBytes(null, null,
                new byte[]{}, getResources().getString(2131822415).substring(5, 6).length() + 126)
                .intern(), pickerType);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Launches the camera app with a new file as its output. It returns early on missing
     * permission, no camera, no camera app or file creation failure.
     */
    private void dispatchTakePictureIntent() {
        AppUtils.log(true, "CameraActivity", "dispatchTakePictureIntent");
        done: {
            Throwable error;
            failed: {
                noCamera: {
                    Intent intent;
                    File file;
                    try {
                        // On API 23 and later both the camera and the storage permission must be
                        // granted. If either is missing, a toast is shown and nothing is launched;
                        // the request itself is made in onStart.
                        if ((Build.VERSION.SDK_INT >= 23 ? 1 : 0) == 1
                                && ((checkSelfPermission("android.permission.CAMERA") == 0 ? 70 : 36) == 36
                                || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0)) {
                            AppUtils.showToast(this, 2131821019, 0);
                            return;
                        }
                        // A negative result from AppUtils.checkCamera counts as no camera, which
                        // leads to a toast and back to the chooser.
                        if ((AppUtils.checkCamera(this, false) < 0 ? 0 : 1) == 0) {
                            break noCamera;
                        }
                        intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // No app for IMAGE_CAPTURE also falls back to the chooser.
                        if ((intent.resolveActivity(getPackageManager()) != null ? 0 : 1) != 0) {
                            AppUtils.showToast(this, 2131821649, 0);
                            selectImageSource();
                            return;
                        }
                        // If file creation fails, a toast is shown and the error logged, and the
                        // method leaves without launching the camera.
                        file = null;
                        try {
                            file = createImageFile();
                        } catch (IOException e) {
                            AppUtils.showToast(this, 2131821019, 0);
                            AppUtils.logError(true, "CameraActivity",
                                    new StringBuilder().append("dispatchTakePictureIntent exception")
                                    .append(e.toString()).toString());
                        }
                        if (file == null) {
                            break done;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    int i = opIndex + 43;
                    opCount = i % 128;
                    int i1 = i % 2;
                    try {
                        // The file is exposed through a FileProvider content URI under the given
                        // authority. The output extra below makes the camera app write the full
                        // image there.
                        Uri uri = FileUris.getUriForFile(this, "com.example.camera.fileProvider", file);
                        // Replaces the file: path set by createImageFile with the URI's last
                        // segment.
                        currentPhotoPath = uri.getLastPathSegment();
                        capturedImageUri = uri;
                        intent.setFlags(2);
                        intent.setFlags(1);
                        intent.putExtra("output", uri);
                        intent.putExtra("return-data", false);
                        // onActivityResult decodes request 100 from capturedImageUri, which is set
                        // just above.
                        startActivityForResult(intent, 100);
                        return;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                // Reached from the no-camera case: a toast, then back to the chooser.
                int i = opCount + 11;
                opIndex = i % 128;
                int i1 = i % 2;
                try {
                    AppUtils.showToast(this, 2131821649, 0);
                    selectImageSource();
                    return;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Any other exception on the way is logged and nothing is launched.
            AppUtils.logError(true, "CameraActivity",
                    new StringBuilder().append("get picture exception ").append(error.getMessage()).toString());
        }
        int i = opIndex + 113;
        opCount = i % 128;
        int i1 = i % 2;
    }

    /**
     * Reads back the capture state written in onSaveInstanceState.
     */
    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        AppUtils.log(true, "CameraActivity", "onRestoreInstanceState");
        // Each value is restored only if present. This mirrors onSaveInstanceState, which skips a
        // null path or URI.
        if (bundle.containsKey("mCurrentPhotoPath")) {
            int i = opIndex + 77;
            opCount = i % 128;
            int i1 = i % 2 != 0 ? 77 : 42;
            currentPhotoPath = bundle.getString("mCurrentPhotoPath");
            if (i1 == 77) {
                int i2 = 81 / 0;
            }
        }
        if ((bundle.containsKey("mCapturedImageURI") ? 22 : 71) != 71) {
            int i = opCount + 69;
            opIndex = i % 128;
            int i1 = i % 2;
            // The URI was saved in its string form and is parsed back.
            capturedImageUri = Uri.parse(bundle.getString("mCapturedImageURI"));
        }
        if ((bundle.containsKey(decodeBytes(null, null,
                new byte[]{},
                getResources().getString(com.cydeno.mcr.R.string.E133).substring(8, 9).length() + 126).intern()) ? 34
                : 12) == 34) {
            pickerType = bundle.getInt(decodeBytes(null, null,
                    new byte[]{},
                    getResources().getString(com.cydeno.mcr.R.string.E106).substring(15, 16).codePointAt(0) + 95)
                    .intern());
        }
        // The fields are restored before the base class restores the view state.
        super.onRestoreInstanceState(bundle);
    }

    /**
     * Makes a new empty JPEG file and points currentPhotoPath at it.
     */
    private File createImageFile() throws IOException {
        AppUtils.log(true, "CameraActivity", "createImageFile");
        java.lang.String timeStamp = new SimpleDateFormat("", Locale.ENGLISH).format(new Date());
        // The prefix is JPEG_, the timestamp and an underscore. File.createTempFile appends a
        // generated part and .jpg, so repeated calls give distinct files.
        java.lang.String prefix = new StringBuilder().append("JPEG_").append(timeStamp).append("_").toString();
        File directory = AppUtils.getImageDirectory();
        // The mkdirs result is ignored, since it is also false when the directory already exists.
        // An unusable directory instead makes createTempFile throw IOException.
        directory.mkdirs();
        File file = File.createTempFile(prefix, ".jpg", directory);
        // Both callers overwrite this with the FileProvider URI segment right after.
        currentPhotoPath = new StringBuilder().append("file:").append(file.getAbsolutePath())
                .toString();
        int i = opCount + 75;
        opIndex = i % 128;
        int i1 = i % 2;
        return file;
    }

    /**
     * Writes a bitmap into a new JPEG file and records the file as the current photo.
     */
    private Boolean updateImageFile(Bitmap bitmap) {
        AppUtils.log(true, "CameraActivity", "updateImageFile");
        Boolean result = Boolean.FALSE;
        File file = null;
        // A null bitmap, such as an empty drawing cache, returns FALSE without creating a file.
        if ((bitmap == null ? 92 : 69) != 69) {
            int i = opCount + 63;
            opIndex = i % 128;
            if (i % 2 == 0) {
                ((CameraActivity) null).superHashCode();
                return result;
            }
            return result;
        }
        created: {
            try {
                // On IOException a toast is shown and file stays null, so the method returns
                // FALSE.
                file = createImageFile();
            } catch (IOException e) {
                AppUtils.showToast(this, 2131821019, 0);
                break created;
            }
            int i = opIndex + 29;
            opCount = i % 128;
            int i1 = i % 2;
        }
        if (file != null) {
            try {
                Uri uri = FileUris.getUriForFile(this, "com.example.camera.fileProvider", file);
                currentPhotoPath = uri.getLastPathSegment();
                capturedImageUri = uri;
                // Quality 90 on the 0..100 JPEG scale. The result becomes TRUE only when both
                // compress and close finish without an exception.
                OutputStream stream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.close();
                result = Boolean.TRUE;
            } catch (Exception e) {
                AppUtils.logError(true, "CameraActivity",
                        new StringBuilder().append("updateImageFile exception ").append(e.toString()).toString());
            }
        }
        return result;
    }

    /**
     * Resizes a decoded picture to a fixed preview size chosen by source.
     */
    private Bitmap scaleImage(Bitmap bitmap) {
        int i = 1;
        AppUtils.log(true, "CameraActivity", "scaleImage");
        // A null input gives a null result. Case 102 of onActivityResult can pass null here.
        if ((bitmap == null ? 56 : 42) != 42) {
            int i1 = opCount + 119;
            opIndex = i1 % 128;
            if ((i1 % 2 == 0 ? 0 : 1) != 1) {
                int i4 = 84 / 0;
            }
            int i2 = opIndex + 23;
            opCount = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }
        int source = this.source;
        // Source 1 gives 800x400. For other sources the counter parity decides whether 2 or 4 gets
        // 1024x600, and the rest get 600x400. Source 0, for example, matches neither, so it is
        // scaled to 600x400 on both branches.
        if (source != 1) {
            int i1 = opCount + 67;
            opIndex = i1 % 128;
            if ((i1 % 2 == 0 ? 19 : 89) != 89 ? source != 4 : source != 2) {
                int i3 = opCount + 51;
                opIndex = i3 % 128;
                int i5 = i3 % 2;
                // createScaledBitmap ignores the aspect ratio, so the picture is stretched to the
                // fixed size, with filtering on.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 600, 400, true);
                int i6 = opCount + 41;
                opIndex = i6 % 128;
                if ((i6 % 2 == 0 ? 0 : i) != 0) {
                    return scaled;
                }
                int length = ((Object[]) null).length;
                return scaled;
            }
            return Bitmap.createScaledBitmap(bitmap, 1024, 600, true);
        }
        return Bitmap.createScaledBitmap(bitmap, 800, 400, true);
    }

    /**
     * Loads the full picture at a content URI, logging any error and returning null if nothing
     * could be decoded.
     */
    private static Bitmap decodeBitmapFromUri(Context context, Uri uri) {
        AppUtils.log(true, "CameraActivity", "decodeBitmapFromUri");
        // The first pass uses inJustDecodeBounds, which reads only the image header into options
        // without allocating pixels. decodeStream returns null in that mode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = null;
        boundsDone: {
            Throwable error;
            boundsFailed: {
                InputStream stream;
                int i;
                try {
                    stream = context.getContentResolver().openInputStream(uri);
                    BitmapFactory.decodeStream(stream, null, options);
                    i = 0;
                    // A null stream skips the close.
                    if ((stream != null ? 1 : 0) == 0) {
                        break boundsDone;
                    }
                } catch (Exception e) {
                    error = e;
                    break boundsFailed;
                }
                int i2 = opCount + 5;
                opIndex = i2 % 128;
                int i1 = i2 % 2 == 0 ? 1 : i;
                try {
                    if (i1 == 0) {
                        stream.close();
                        break boundsDone;
                    }
                    stream.close();
                } catch (Exception e) {
                    error = e;
                    break boundsFailed;
                }
                try {
                    ((CameraActivity) null).superHashCode();
                    break boundsDone;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Errors in the first pass are logged, and the full decode is still tried.
            AppUtils.logError(true, "CameraActivity",
                    new StringBuilder().append("Decode Bitmap exception ").append(error.getMessage()).toString());
        }
        Throwable error;
        decodeFailed: {
            InputStream stream;
            try {
                // The second pass opens a fresh stream, because the first was consumed and closed,
                // and decodes the full-size pixels.
                stream = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(stream);
                // With no stream to close, the bitmap is returned at once.
                if (stream == null) {
                    return bitmap;
                }
            } catch (Exception e) {
                error = e;
                break decodeFailed;
            }
            int i = opIndex + 123;
            opCount = i % 128;
            int i1 = i % 2;
            try {
                stream.close();
                return bitmap;
            } catch (Exception e) {
                error = e;
            }
        }
        // Returns whatever was decoded. That is null when the failure came before the assignment,
        // and the decoded bitmap when only the close failed.
        AppUtils.logError(true, "CameraActivity",
                new StringBuilder().append("Decode Bitmap (1) exception ").append(error.getMessage()).toString());
        return bitmap;
    }

    /**
     * Puts camera and gallery results into the preview and records the gallery URI as the current
     * photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AppUtils.log(true, "CameraActivity",
                new StringBuilder().append("onActivityResult:  ").append(requestCode).toString());
        // Any result other than RESULT_OK (-1) is ignored, and such results do not reach the base
        // class either.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 100:
                {
                    // Camera capture: the app wrote into capturedImageUri, so the picture is
                    // decoded from there. A null decode leaves the preview unchanged.
                    Bitmap bitmap = decodeBitmapFromUri(this, capturedImageUri);
                    if (bitmap == null) {
                        return;
                    }
                    imageView.setImageBitmap(scaleImage(bitmap));
                    return;
                }
            case 101:
                {
                    // Gallery pick: the chosen URI arrives in the result intent. It becomes
                    // capturedImageUri, and its last segment becomes currentPhotoPath, only after
                    // the bitmap has loaded.
                    if (intent == null) {
                        return;
                    }
                    Uri data = intent.getData();
                    if (data == null) {
                        return;
                    }
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                        imageView.setImageBitmap(scaleImage(bitmap));
                        currentPhotoPath = data.getLastPathSegment();
                        capturedImageUri = data;
                        return;
                    } catch (Exception e) {
                        AppUtils.logError(true, "CameraActivity",
                                new StringBuilder().append("request image :  ").append(e.getMessage()).toString());
                        return;
                    }
                }
            case 102:
                {
                    // Decodes capturedImageUri like case 100 but without the null check, relying
                    // on scaleImage to pass null through.
                    Bitmap bitmap = decodeBitmapFromUri(this, capturedImageUri);
                    imageView.setImageBitmap(scaleImage(bitmap));
                    int i2 = opCount + 23;
                    opIndex = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            default:
                {
                    // Other request codes go to the base class.
                    super.onActivityResult(requestCode, resultCode, intent);
                    int i2 = opCount + 79;
                    opIndex = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
        }
    }

    /**
     * Logs a decoded message after the default back handling and finishes.
     */
    @Override
    public void onBackPressed() {
        int i = opCount + 77;
        opIndex = i % 128;
        int i1 = i % 2;
        super.onBackPressed();
        AppUtils.log(true, "CameraActivity",
                decodeString(new char[]{}, getApplicationInfo().targetSdkVersion + 60179)
                .intern());
        finish();
        int i2 = opCount + 23;
        opIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 42 : 22) != 42) {
            return;
        }
        int i3 = 60 / 0;
    }

    /**
     * Only logs. No grant result is acted on here, and dispatchTakePictureIntent re-checks both
     * permissions each time it runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, java.lang.String[] permissions, int[] grantResults) {
        int i1 = opIndex + 27;
        opCount = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            AppUtils.log(true, "CameraActivity", "onRequestPermissionsResult");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if ((requestCode == 21697 ? 97 : 85) == 85) {
                return;
            }
        } else {
            AppUtils.log(true, "CameraActivity", "onRequestPermissionsResult");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only request 232, the one onStart sends, reaches the extra log line.
            if (requestCode != 232) {
                return;
            }
        }
        AppUtils.log(true, "CameraActivity", "onRequestPermissionsResult PERMISSION_REQUEST_RESPOND");
        int i2 = opIndex + 109;
        opCount = i2 % 128;
        int i4 = i2 % 2;
    }

    /**
     * Handles a broadcast delivered through the local receiver. A matching listing restores the
     * normal views and opens a selection dialog of names.
     */
    @Override
    public final void notifyCall(int status, java.lang.String type, java.lang.String payload, java.lang.String extra) {
        int i1 = opIndex + 103;
        opCount = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        if (i2 != 0) {
            AppUtils.log(false, "CameraActivity", "notifyCall");
            // Only status -1 is handled. Any other status returns at once.
            if (status != -1) {
                return;
            }
        } else {
            AppUtils.log(true, "CameraActivity", "notifyCall");
            if (status != -1) {
                return;
            }
        }
        // A null type is ignored. Otherwise the type must equal a decoded name, ignoring case.
        if (type != null) {
            int i4 = opIndex + 101;
            opCount = i4 % 128;
            int i5 = i4 % 2;
            Throwable error;
            failed: {
                try {
                    if (i5 != 0) {
                        if (!type.equalsIgnoreCase(decodeString(new char[]{}, getPackageName().length() + 51495).intern())) {
                            return;
                        }
                    } else if (!type.equalsIgnoreCase(decodeString(new char[]{}, getPackageName().length() + 51495).intern())) {
                        return;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int i6 = opCount + 61;
                opIndex = i6 % 128;
                int i7 = i6 % 2;
                shown: {
                    java.lang.String[] imageNames;
                    try {
                        // Undoes selectPictureFromCloud's visibility change: the view it showed is
                        // removed again and the three it hid are shown.
                        findViewById(2131297670).setVisibility(8);
                        findViewById(2131297235).setVisibility(0);
                        findViewById(2131297419).setVisibility(0);
                        findViewById(2131297294).setVisibility(0);
                        // A null payload restores the views but opens no dialog.
                        if (payload == null) {
                            return;
                        }
                        // The payload is split on a decoded separator, and the pieces become the
                        // names listed in the dialog.
                        imageNames = payload.split(decodeString(new char[]{}, Color.alpha(0) + 39761).intern());
                        AppUtils.log(true, "CameraActivity", "showCloudImagesDialog");
                        // While a dialog is already showing, nothing more happens.
                        if (cloudDialogShowing) {
                            break shown;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    int i8 = opCount + 83;
                    opIndex = i8 % 128;
                    int i9 = i8 % 2;
                    Throwable dialogError;
                    dialogFailed: {
                        FragmentHost fragments;
                        haveFragments: {
                            noFragments: {
                                if ((i9 == 0 ? 55 : i3) == 0) {
                                    // The flag is set before the dialog exists, so a second
                                    // notification arriving in between is ignored. It is cleared
                                    // again if no FragmentHost is found.
                                    cloudDialogShowing = Boolean.TRUE;
                                    try {
                                        fragments = AppUtils.getFragmentHost(this);
                                        if ((fragments == null ? 23 : 90) != 23) {
                                            break haveFragments;
                                        }
                                        break noFragments;
                                    } catch (Exception e) {
                                        dialogError = e;
                                        break dialogFailed;
                                    }
                                }
                                cloudDialogShowing = Boolean.TRUE;
                                try {
                                    fragments = AppUtils.getFragmentHost(this);
                                } catch (Exception e) {
                                    dialogError = e;
                                    break dialogFailed;
                                }
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                                if (fragments != null) {
                                    break haveFragments;
                                }
                            }
                            // No FragmentHost is available, so the flag is cleared and no dialog
                            // is shown.
                            cloudDialogShowing = Boolean.FALSE;
                            int i10 = opCount + 17;
                            opIndex = i10 % 128;
                            if ((i10 % 2 == 0 ? 62 : 21) != 21) {
                                int length = ((Object[]) null).length;
                                return;
                            }
                            return;
                        }
                        try {
                            // The dialog class is instantiated by name and given the names, with
                            // this activity as both interaction and dismissal listener, before it
                            // is shown under a fixed tag.
                            requireViewById dialog = (requireViewById) Class.forName("o.requireViewById").newInstance();
                            dialog.imageNames = imageNames;
                            dialog.interactionListener = this;
                            dialog.dismissListener = this;
                            dialog.show(fragments, "SelectImageDialogFragment");
                            return;
                        } catch (Exception e) {
                            dialogError = e;
                        }
                    }
                    try {
                        // A failure while creating or showing the dialog clears the flag, so the
                        // next notification can try again.
                        AppUtils.logError(true, "CameraActivity",
                                new StringBuilder().append("showCloudImagesDialog exception ").append(dialogError.getMessage())
                                .toString());
                        cloudDialogShowing = Boolean.FALSE;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                return;
            }
            // Errors before the dialog stage are only logged.
            AppUtils.logError(true, "CameraActivity",
                    new StringBuilder().append("Message exception: ").append(error.getMessage()).toString());
        }
    }

    /**
     * Receives the name picked in the selection dialog.
     */
    @Override
    public final void onFragmentInteraction(java.lang.String s) {
        int i = opIndex + 85;
        opCount = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        selected: {
            // An empty selection, as judged by AppUtils.isEmpty, reopens the source chooser. A
            // non-empty one is sent and the activity finishes.
            if ((i1 != 0 ? 0 : 1) != 0) {
                AppUtils.log(true, "CameraActivity", "onFragmentInteraction");
                if ((!AppUtils.isEmpty(s) ? 84 : i2) == 84) {
                    break selected;
                }
            } else {
                AppUtils.log(true, "CameraActivity", "onFragmentInteraction");
                if ((!AppUtils.isEmpty(s) ? 1 : 0) == 1) {
                    break selected;
                }
            }
            selectImageSource();
            int i3 = opIndex + 7;
            opCount = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 52 / 0;
                return;
            }
            return;
        }
        // Sends the selected name through helper under a decoded action. The third argument is
        // null, unlike the image listener, which sends pickerType there.
        helper.sendMessage(decodeString(new char[]{}, getResources().getString(2131820773).substring(6, 8).length() + 569).intern(), s,
                null);
        finish();
        int i3 = opIndex + 107;
        opCount = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Clearing the flag lets the next notifyCall show a dialog again.
     */
    @Override
    public final void onDialogDismissed() {
        int i = opIndex + 105;
        opCount = i % 128;
        int i1 = i % 2;
        cloudDialogShowing = Boolean.FALSE;
        int i2 = opCount + 17;
        opIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Lets the click listener check and read the current photo path.
     */
    static java.lang.String getCurrentPhotoPath(CameraActivity activity) {
        int i = opCount + 107;
        opIndex = i % 128;
        java.lang.String path;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            path = activity.currentPhotoPath;
            ((CameraActivity) null).superHashCode();
        } else {
            path = activity.currentPhotoPath;
        }
        return path;
    }

    /**
     * Replaces the preview with a copy rotated by the given degrees. Each call turns what is shown
     * now, so two 90 calls give 180.
     */
    static void rotateImage(CameraActivity activity, int degrees) {
        int i1 = 1;
        AppUtils.log(true, "CameraActivity", "rotateImageLeft");
        try {
            Matrix matrix = new Matrix();
            // The drawable must be a BitmapDrawable. A null or other drawable raises an exception
            // that is caught and logged, leaving the preview unchanged.
            Bitmap bitmap = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
            matrix.postRotate(degrees);
            // createBitmap applies the matrix over the whole bitmap with filtering. A quarter turn
            // swaps width and height, so 600x400 becomes 400x600.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            activity.imageView.setImageBitmap(rotated);
        } catch (Exception e) {
            AppUtils.logError(true, "CameraActivity",
                    new StringBuilder().append("Exception rotateImageLeft : ").append(e.getMessage()).toString());
            return;
        }
        int i2 = opIndex + 63;
        opCount = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : i1) != 0) {
            ((CameraActivity) null).superHashCode();
        }
    }

    /**
     * Opens the screen that fetches the remote listing. notifyCall later handles what it sends
     * back.
     */
    static void selectPictureFromCloud(CameraActivity activity) {
        try {
            int i = opIndex + 119;
            opCount = i % 128;
            int i1 = i % 2;
            AppUtils.log(true, "CameraActivity", "selectPictureFromCloud");
            // When Session.isAvailable is false, a single-button dialog with no listener is shown
            // and nothing else happens.
            boolean available = Session.isAvailable();
            int i2 = 0;
            if (!available) {
                new ChoiceDialog(null)
                        .show(activity, activity.getResources().getString(2131820962),
                        activity.getResources().getString(2131820909), activity.getResources().getString(2131820924),
                        null, null, 2, -1, -1, Boolean.FALSE);
                int i3 = opCount + 123;
                opIndex = i3 % 128;
                if ((i3 % 2 != 0 ? 1 : i2) != 1) {
                    int length = ((Object[]) null).length;
                    return;
                }
                return;
            }
            // Visibility 0 shows a view, 8 removes it from layout and 4 hides it but keeps its
            // space. notifyCall reverses this change.
            activity.findViewById(2131297670).setVisibility(0);
            activity.findViewById(2131297235).setVisibility(8);
            activity.findViewById(2131297419).setVisibility(4);
            activity.findViewById(2131297294).setVisibility(4);
            // The target activity is looked up by class name, so a missing class throws
            // ClassNotFoundException into the catch below.
            Intent intent = new Intent(activity, Class.forName("o.onGenericMotionEvent"));
            intent.putExtra(decodeString(new char[]{},
                    activity.getPackageName().length() + 8691).intern(), 13);
            intent.putExtra(decodeBytes(null, null,
                    new byte[]{}, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), 1);
            // Started through a static helper on the target class, with two int extras under
            // decoded keys.
            onGenericMotionEvent.start(activity, intent);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as ClassNotFoundException leave this method
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string constant by XOR with the index and key
    private static java.lang.String decodeString(char[] chars, int key) {
        java.lang.String s;
        // The lock protects XorDecodeState's shared key and index. Each output char is input[i]
        // XOR (i times key) XOR xorKey, truncated to 16 bits; at i = 0 the middle term is 0, so
        // only xorKey affects the first char.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] out = new char[chars.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < chars.length) {
                out[XorDecodeState.index] = (char) (int) (chars[XorDecodeState.index]
                        ^ XorDecodeState.index * XorDecodeState.key ^ xorKey);
                XorDecodeState.index++;
            }
            s = new java.lang.String(out);
        }
        return s;
    }

    // Decodes a string constant through the lookup table
    private static java.lang.String decodeBytes(int[] ints, char[] chars, byte[] bytes, int shift) {
        java.lang.String s;
        // Same algorithm as the listener's decoder but with the activity's own table and offset.
        // Both share TableDecodeState, whose static index and length would be overwritten by a
        // concurrent decode without this lock.
        synchronized (TableDecodeState.lock) {
            char[] table = CameraActivity.decodeTable;
            int offset = CameraActivity.decodeOffset;
            if (decodeFromBytes) {
                char[] out = new char[TableDecodeState.length = bytes.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    out[TableDecodeState.index] = (char) (table[bytes[TableDecodeState.length
                            - 1 - TableDecodeState.index] + shift] - offset);
                    TableDecodeState.index++;
                }
                return new java.lang.String(out);
            }
            // The char path reads the input back to front too, but subtracts shift instead of
            // adding it.
            if (decodeFromChars) {
                char[] out = new char[TableDecodeState.length = chars.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    out[TableDecodeState.index] = (char) (table[chars[TableDecodeState.length
                            - 1 - TableDecodeState.index] - shift] - offset);
                    TableDecodeState.index++;
                }
                return new java.lang.String(out);
            }
            char[] out = new char[TableDecodeState.length = ints.length];
            TableDecodeState.index = 0;
            while (TableDecodeState.index < TableDecodeState.length) {
                out[TableDecodeState.index] = (char) (table[ints[TableDecodeState.length
                        - 1 - TableDecodeState.index] - shift] - offset);
                TableDecodeState.index++;
            }
            s = new java.lang.String(out);
        }
        return s;
    }

    /**
     * Returns super's application context on both counter branches. The override only adds the
     * counter update.
     */
    @Override
    public Context getApplicationContext() {
        int i = opCount + 21;
        opIndex = i % 128;
        Context applicationContext;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            applicationContext = super.getApplicationContext();
            int length = ((Object[]) null).length;
        } else {
            applicationContext = super.getApplicationContext();
        }
        return applicationContext;
    }

    /**
     * Returns super's base context unchanged after updating the counters.
     */
    @Override
    public Context getBaseContext() {
        int i = opCount + 85;
        opIndex = i % 128;
        int i1 = i % 2;
        Context baseContext = super.getBaseContext();
        int i2 = opIndex + 13;
        opCount = i2 % 128;
        int i4 = i2 % 2 != 0 ? 25 : 63;
        if (i4 != 63) {
            int i5 = 92 / 0;
            return baseContext;
        }
        return baseContext;
    }

    /**
     * Returns super's resources on both branches, so the dimension and string lookups above
     * resolve through the wrapped base context.
     */
    @Override
    public Resources getResources() {
        int i = opCount + 7;
        opIndex = i % 128;
        Resources resources;
        if ((i % 2 == 0 ? 54 : 68) != 68) {
            resources = super.getResources();
            ((CameraActivity) null).superHashCode();
        } else {
            resources = super.getResources();
        }
        return resources;
    }

    /**
     * Defers to the base class, with a counter update.
     */
    @Override
    public void onPause() {
        int i = opIndex + 75;
        opCount = i % 128;
        int i2 = i % 2;
        super.onPause();
        int i3 = opIndex + 25;
        opCount = i3 % 128;
        if ((i3 % 2 != 0 ? 54 : 20) != 54) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Defers to the base class, with a counter update.
     */
    @Override
    public void onResume() {
        int i1 = opCount + 101;
        opIndex = i1 % 128;
        int i = i1 % 2 == 0 ? 83 : 84;
        super.onResume();
        if (i != 84) {
            int length = ((Object[]) null).length;
        }
        int i2 = opCount + 9;
        opIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no checked-exception rule applies and the
        // original throwable is thrown unchanged. The RuntimeException return type is never
        // produced; it lets callers write throw sneakyThrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }

    // Called on a null receiver to raise a NullPointerException
    private int superHashCode() {
        // Object's identity hash, reached through super.
        return super.hashCode();
    }
}
