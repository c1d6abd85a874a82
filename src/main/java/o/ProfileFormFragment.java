/*
 * Edits a profile form. read inflates the layout, binds the edit fields and buttons, registers a
 * CallResultReceiver with LocalBroadcastManager and builds the remote image base, and
 * addOnContextAvailableListener then sizes the window and fills the fields from RetailerProfile.
 * The submit button sends only changed fields, plus preference values, in a Bundle through
 * onGenericMotionEvent.enqueue and then clears the form. The photo button launches CameraActivity
 * either at once or through a delayed LaunchRunnable. write, the CallResultListener method,
 * updates photoPath, imageBaseUrl and uploadSucceeded from incoming results, while pendingSubmit
 * blocks a second photo launch until the current one is issued.
 */
package o;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

public class ProfileFormFragment extends setOnLongPressUpdateInterval
        implements CallResultListener {
    /**
     * Editable fields bound in read. submit compares their text with RetailerProfile values, and
     * clearAndExit empties them.
     */
    private EditText nameField;
    private EditText addressField;
    private EditText phoneField;
    private EditText mailField;
    private EditText alternateNameField;
    private EditText bannerField;
    /**
     * Non-null while registered with LocalBroadcastManager. read, exitSession and
     * onNightModeChanged keep the field and the registration in step.
     */
    private CallResultReceiver receiver;
    private CheckBox checkBox;
    private TextView titleView;
    private ImageButton photoButton;
    /**
     * Decides how capturePhoto launches the camera: it becomes TRUE after a write result with
     * action 2 and FALSE after action 3. The constructor sets FALSE, giving the unboxing in
     * capturePhoto a value.
     */
    private Boolean uploadSucceeded;
    private java.lang.String imageBaseUrl;
    /**
     * Photo reference: a bare file name for remote photos, or a decoded prefix plus a name for
     * local ones. An empty value means no photo, and clearAndExit resets it to empty.
     */
    private java.lang.String photoPath;
    /**
     * TRUE from a photo-button tap until the camera intent is started. It is package-private, so
     * the static helpers and capturePhoto set it directly or through setPendingSubmit.
     */
    Boolean pendingSubmit;
    /**
     * Built lazily in read from the context and kept afterwards, so it is not recreated while
     * already set.
     */
    private ContextHelper helper;

    public ProfileFormFragment() {
        // The decoded string is interned and then discarded; only the decode itself runs.
        decodeString(-1299985387 - TextUtils.indexOf("", "", 0), (byte) (AndroidCharacter.getMirror('0') - 48), (short) ((ViewConfiguration.getPressedStateDuration() >> 16) + 125), View.resolveSize(0, 0) - 1750780357, -94 - MotionEvent.axisFromString("")).intern();
        receiver = null;
        helper = null;
        // Both flags start FALSE, so the photo button's guard and capturePhoto unbox defined
        // values.
        uploadSucceeded = pendingSubmit = Boolean.FALSE;
    }

    @Override
    public View read(LayoutInflater caller, ViewGroup root, Bundle parameter) {
        int tick = opState + 71;
        opCounter = tick % 128;
        // With no inflater, no view is built and the fields stay unbound.
        // addOnContextAvailableListener, clearAndExit and submit all rely on the bindings made in
        // this branch.
        if (caller != null) {
            AppUtils.d(true, decodeString(View.combineMeasuredStates(0, 0) - 1299985387, (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16), (short) (125 - TextUtils.getCapsMode("", 0, 0)), Color.argb(0, 0, 0, 0) - 1750780357, (ViewConfiguration.getScrollDefaultDelay() >> 16) - 93).intern(), "onCreateView");
            // attachToRoot is false, so the caller attaches the returned view and root only
            // supplies layout parameters.
            View view = caller.inflate(2131493125, root, false);
            nameField = view.findViewById(2131297297);
            titleView = view.findViewById(2131297308);
            addressField = view.findViewById(2131296392);
            phoneField = view.findViewById(2131297221);
            mailField = view.findViewById(2131297048);
            alternateNameField = view.findViewById(2131296781);
            bannerField = view.findViewById(2131296436);
            checkBox = view.findViewById(2131296824);
            photoButton = view.findViewById(2131297295);
            // The submit button routes to submit, which reads every field through the fragment
            // reference.
            view.findViewById(2131297488).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    submit(ProfileFormFragment.this);
                }
            });
            view.findViewById(2131296889).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onClearClicked(ProfileFormFragment.this);
                }
            });
            photoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // A tap while pendingSubmit is TRUE does nothing, so repeated taps before the
                    // launch cannot start the camera twice.
                    if (!isPendingSubmit(ProfileFormFragment.this)) {
                        setPendingSubmit(ProfileFormFragment.this, Boolean.TRUE);
                        ProfileFormFragment title = ProfileFormFragment.this;
                        capturePhoto(title, getPhotoButton(title));
                    }
                }
            });
            // Registers only when no receiver exists. exitSession and onNightModeChanged set it
            // back to null, so a later read registers a new one.
            if (receiver == null) {
                IntentFilter filter = new IntentFilter(decodeChars(null, null, new byte[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 127).intern());
                // With DEFAULT in the filter, broadcasts carrying that category still match,
                // because every category on an intent must appear in the filter.
                filter.addCategory("android.intent.category.DEFAULT");
                receiver = new CallResultReceiver(this);
                // LocalBroadcastManager.getInstance keeps one manager per application, so the
                // later unregister calls reach this same registration.
                LocalBroadcastManager.getInstance(getLastCustomNonConfigurationInstance()).registerReceiver(receiver, filter);
            }

            if (helper == null) {
                helper = new ContextHelper(getLastCustomNonConfigurationInstance());
            }

            // Remote base folder named after a stored profile value; onResume appends the photo's
            // file name to it.
            imageBaseUrl = "https://storage.example/mcr-" + RetailerProfile.onRetainNonConfigurationInstance() + "-images/";
            return view;
        } else {
            tick = opCounter + 33;
            opState = tick % 128;
            // The null branch only passes a decoded string to AppUtils.d, and the caller gets null
            // with no field set.
            AppUtils.d(true, decodeString(-1299985387 - Gravity.getAbsoluteGravity(0, 0), (byte) Color.blue(0), (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 125), KeyEvent.getDeadChar(0, 0) - 1750780357, View.MeasureSpec.getMode(0) - 93).intern(), "onCreateView null");
            return null;
        }
    }

    @Override
    public void addOnContextAvailableListener() {
        super.addOnContextAvailableListener();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        AppUtils.d(true, decodeString(-1299985387 - KeyEvent.keyCodeFromString(""), (byte) ExpandableListView.getPackedPositionType(0L), (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 125), -1750780358 - (byte) KeyEvent.getModifierMetaStateMask(), -92 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1))).intern(), "onStart");
        // Window sizing applies only when IconCompatParcelizer() has a window. Gravity 49 is TOP |
        // CENTER_HORIZONTAL, which places the window at the top, centred and pushed down by y.
        if (IconCompatParcelizer().getWindow() != null) {
            WindowManager.LayoutParams params = IconCompatParcelizer().getWindow().getAttributes();
            // Width, height and the vertical offset come from dimension resources, converted to
            // pixels by getDimensionPixelSize.
            params.width = performMenuItemShortcut().getDimensionPixelSize(2131165774);
            params.height = performMenuItemShortcut().getDimensionPixelSize(2131165772);
            params.gravity = 49;
            params.y = performMenuItemShortcut().getDimensionPixelSize(2131165773);
            IconCompatParcelizer().getWindow().setAttributes(AppUtils.adjustLayoutParams(params));
            RemoteActionCompatParcelizer(params.height, params.y);
            int tick = opCounter + 71;
            opState = tick % 128;
        }

        // Each start reloads every field and the checkbox from RetailerProfile, replacing text
        // typed before the fragment was stopped.
        nameField.setText(RetailerProfile.startActivityForResult());
        titleView.setText(RetailerProfile.onRetainCustomNonConfigurationInstance());
        addressField.setText(RetailerProfile.onRequestPermissionsResult());
        phoneField.setText(RetailerProfile.reportFullyDrawn());
        mailField.setText(RetailerProfile.setContentView());
        alternateNameField.setText(RetailerProfile.onSaveInstanceState());
        checkBox.setChecked(RetailerProfile.getMenuInflater());
        bannerField.setText(RetailerProfile.IconCompatParcelizer());
        // photoPath is taken from the stored profile only when it is empty, so a photo set by
        // write in this instance survives the next start. If it is still empty, the default image
        // is shown.
        if (AppUtils.isEmpty(photoPath)) {
            photoPath = RetailerProfile.onCreate();
        }

        if (AppUtils.isEmpty(photoPath)) {
            int tick = opCounter + 111;
            opState = tick % 128;
            photoButton.setImageResource(2131230896);
            if (tick % 2 == 0) {
                ((ProfileFormFragment) null).superHashCode();
            }
        }

    }

    /**
     * Resets the form and then ends the session through exitSession. It is reached from submit
     * after enqueueing and from the clear button.
     */
    private void clearAndExit() {
        int tick = opCounter + 73;
        opState = tick % 128;
        AppUtils.d(true, decodeString(-1299985387 - (KeyEvent.getMaxKeyCode() >> 16), (byte) (ViewConfiguration.getTapTimeout() >> 16), (short) (173 - AndroidCharacter.getMirror('0')), ExpandableListView.getPackedPositionType(0L) - 1750780357, TextUtils.lastIndexOf("", '0', 0, 0) - 92).intern(), "ClearAndExit");
        // Empties the edit fields and the title but leaves the checkbox as it is.
        nameField.setText("");
        titleView.setText("");
        addressField.setText("");
        phoneField.setText("");
        mailField.setText("");
        alternateNameField.setText("");
        bannerField.setText("");
        imageBaseUrl = "";
        photoPath = "";
        photoButton.setImageResource(2131230896);
        // After this call the receiver is unregistered and forgotten, so no further broadcasts
        // reach it until read registers again.
        exitSession();
        tick = opCounter + 39;
        opState = tick % 128;
    }

    @Override
    public void onResume() {
        int tick = opState + 15;
        opCounter = tick % 128;
        super.onResume();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        AppUtils.d(true, decodeString((degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)) - 1299985387, (byte) (android.os.Process.myTid() >> 22), (short) (Color.green(0) + 125), -1750780357 - (ViewConfiguration.getPressedStateDuration() >> 16), -93 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), "onResume");
        // Reloads the photo only with a non-empty photoPath and a context. File.getName keeps the
        // last path segment, so a photoPath of dir/p.jpg loads imageBaseUrl + p.jpg.
        if (!AppUtils.isEmpty(photoPath) && getLastCustomNonConfigurationInstance() != null) {
            com.bumptech.glide.Glide.with(getLastCustomNonConfigurationInstance()).load(imageBaseUrl + new File(photoPath).getName()).placeholder(2131230936).error(2131230937).into(photoButton);
        }
        tick = opState + 91;
        opCounter = tick % 128;
    }

    /**
     * Unregisters the receiver where possible, forgets it and calls setExpandedFormat. It is
     * called only from clearAndExit.
     */
    private void exitSession() {
        int tick = opCounter + 23;
        opState = tick % 128;
        AppUtils.d(true, decodeString(TextUtils.getTrimmedLength("") - 1299985387, (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), (short) (ExpandableListView.getPackedPositionGroup(0L) + 125), (ViewConfiguration.getWindowTouchSlop() >> 8) - 1750780357, TextUtils.getOffsetBefore("", 0) - 93).intern(), "exit");
        // Unregisters only when both a receiver and a context exist, but the receiver is nulled
        // either way so that read can register again.
        if (receiver != null && getLastCustomNonConfigurationInstance() != null) {
            LocalBroadcastManager.getInstance(getLastCustomNonConfigurationInstance()).unregisterReceiver(receiver);
            tick = opCounter + 21;
            opState = tick % 128;
        }

        receiver = null;
        setExpandedFormat();
    }

    /**
     * Teardown hook that stops this fragment receiving broadcasts. It performs the same
     * unregistration as exitSession but without setExpandedFormat.
     */
    @Override
    public void onNightModeChanged() {
        int tick = opCounter + 121;
        opState = tick % 128;
        super.onNightModeChanged();
        float maxVolume = AudioTrack.getMaxVolume();
        AppUtils.d(true, decodeString(View.MeasureSpec.getMode(0) - 1299985387, (byte) (1 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))), (short) (125 - Color.alpha(0)), -1750780357 - Color.argb(0, 0, 0, 0), KeyEvent.normalizeMetaState(0) - 93).intern(), "onDestroy");
        if (receiver != null) {
            tick = opCounter + 77;
            opState = tick % 128;
            if (getLastCustomNonConfigurationInstance() != null) {
                LocalBroadcastManager.getInstance(getLastCustomNonConfigurationInstance()).unregisterReceiver(receiver);
            }
        }

        receiver = null;
    }

    @Override
    public final void write(int id, java.lang.String description, java.lang.String parameter1, java.lang.String parameter2) {
        AppUtils.d(true, decodeString(TextUtils.lastIndexOf("", '0', 0, 0) - 1299985386, (byte) (-1 - TextUtils.indexOf("", '0')), (short) (125 - ExpandableListView.getPackedPositionType(0L)), -1750780357 - (ViewConfiguration.getFadingEdgeLength() >> 16), -94 - TextUtils.indexOf("", '0')).intern(), "notifyCall " + parameter1);
        // Only id -1 is handled. Other ids and a null description return without reaching
        // super.write.
        if (id == -1) {
            int tick = opState + 47;
            opCounter = tick % 128;
            if (description != null) {
                try {
                    int action = -1;
                    // A switch on the description's hashCode, with an equals check per case, picks
                    // action 0 to 3. An unmatched description leaves action at -1, so only
                    // super.write runs.
                    switch (description.hashCode()) {
                        case -1768371024: {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (description.equals(decodeString(android.os.Process.getGidForName("") - 1299985402, (byte) (KeyEvent.getMaxKeyCode() >> 16), (short) (TextUtils.indexOf("", "", 0, 0) + 61), -1750780262 - TextUtils.indexOf("", '0', 0, 0), (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 94).intern())) {
                                tick = opCounter + 67;
                                opState = tick % 128;
                                tick = opState + 63;
                                opCounter = tick % 128;
                                action = 1;
                            }
                            break;
                        }
                        case -1610615605:
                            if (description.equals(decodeChars(null, null, new byte[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127).intern())) {
                                tick = opState + 11;
                                opCounter = tick % 128;
                                action = 0;
                            }
                            break;
                        case -1329921487: {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (description.equals(decodeString(View.combineMeasuredStates(0, 0) - 1299985411, (byte) (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), (short) (56 - View.combineMeasuredStates(0, 0)), (android.os.Process.myPid() >> 22) - 1750780274, -94 - TextUtils.lastIndexOf("", '0')).intern())) {
                                action = 3;
                            }
                            break;
                        }
                        case 373102321: {
                            int first = -1299985411 - (ViewConfiguration.getTouchSlop() >> 8);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (description.equals(decodeString(first, (byte) (1 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1))), (short) (-52 - TextUtils.indexOf("", "")), Gravity.getAbsoluteGravity(0, 0) - 1750780286, (android.os.Process.myPid() >> 22) - 93).intern())) {
                                action = 2;
                            }
                            break;
                        }
                        default:
                            break;
                    }

                    if (action == 0) {
                        if (!AppUtils.isEmpty(parameter1)) {
                            this.photoPath = decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1299985456, (byte) TextUtils.getOffsetAfter("", 0), (short) (Color.blue(0) + 48), -1750780242 - TextUtils.indexOf("", "", 0, 0), -93 - ExpandableListView.getPackedPositionGroup(0L)).intern() + parameter1;
                            File storageDir = AppUtils.getImageDirectory();
                            this.imageBaseUrl = "file://" + storageDir.getPath() + "/";
                            com.bumptech.glide.Glide.with(getLastCustomNonConfigurationInstance()).load(this.imageBaseUrl + parameter1).placeholder(2131230936).error(2131230937).into(this.photoButton);
                        }
                    } else if (action == 1) {
                        if (!AppUtils.isEmpty(parameter1)) {
                            // Action 1 is a remote photo. parameter1 is stored as it is and loaded
                            // from the remote folder base.
                            this.photoPath = parameter1;
                            this.imageBaseUrl = "https://storage.example/mcr-" + RetailerProfile.onRetainNonConfigurationInstance() + "-images/";
                            com.bumptech.glide.Glide.with(getLastCustomNonConfigurationInstance()).load(this.imageBaseUrl + this.photoPath).placeholder(2131230936).error(2131230937).into(this.photoButton);
                            tick = opState + 7;
                            opCounter = tick % 128;
                        }
                    } else if (action == 2) {
                        // Action 2 marks the upload as done, so the next capture is delayed
                        // through LaunchRunnable.
                        uploadSucceeded = Boolean.TRUE;
                    } else if (action == 3) {
                        tick = opState + 93;
                        opCounter = tick % 128;
                        // Action 3 clears the flag, so the next capture starts the camera at once.
                        uploadSucceeded = Boolean.FALSE;
                        tick = opState + 43;
                        opCounter = tick % 128;
                    }

                    // super.write runs after the local update; if an earlier step throws, the
                    // catch skips it.
                    super.write(id, description, parameter1, parameter2);
                } catch (Exception e) {
                    // Any exception in the handling is passed with its message to
                    // AppUtils.logError instead of reaching the caller.
                    float length = PointF.length(0.0F, 0.0F);
                    float maxVolume = AudioTrack.getMaxVolume();
                    AppUtils.logError(true, decodeString(-1299985387 - Color.green(0), (byte) (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)), (short) (125 - TextUtils.indexOf("", "", 0, 0)), (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) - 1750780358, -94 - ExpandableListView.getPackedPositionChild(0L)).intern(), "Message exception: " + e.getMessage());
                }
            }
        }

    }

    // Decodes a string from the static byte or short key tables.
    private static java.lang.String decodeString(int start, byte key, short delta, int index, int count) {
        try {
        synchronized (setmOperatorAlphaShort.addContentView) {
            StringBuilder result = new StringBuilder();
            // Uses the same steps as LaunchRunnable's copy, but over this class's tables with
            // lengthBias 92. A count of -93 gives -93 + 92 = -1, so the length is read from the
            // table at stringBase + index.
            int length = count + lengthBias;
            boolean useShort = length == -1;
            if (useShort) {
                if (byteKeys != null) {
                    length = (byte) (byteKeys[stringBase + index] + lengthBias);
                } else {
                    length = (short) (shortKeys[stringBase + index] + lengthBias);
                }
            }

            if (length > 0) {
                // Start of the backward walk. With a count-derived length of 4, entries stringBase
                // + index + 2 down to stringBase + index are read, after the first character.
                setmOperatorAlphaShort.IconCompatParcelizer = index + length - 2 + stringBase + (useShort ? 1 : 0);
                setmOperatorAlphaShort.write = key;
                setmOperatorAlphaShort.read = (char) (start + charBase);
                result.append(setmOperatorAlphaShort.read);
                setmOperatorAlphaShort.RemoteActionCompatParcelizer = setmOperatorAlphaShort.read;
                setmOperatorAlphaShort.access$001 = 1;
                while (setmOperatorAlphaShort.access$001 < length) {
                    if (byteKeys != null) {
                        // Each character is the previous one plus (entry + delta, narrowed to a
                        // byte) XOR key; an out-of-range position ends in the catch below.
                        setmOperatorAlphaShort.read = (char) (setmOperatorAlphaShort.RemoteActionCompatParcelizer + ((byte) (byteKeys[setmOperatorAlphaShort.IconCompatParcelizer--] + delta) ^ setmOperatorAlphaShort.write));
                    } else {
                        setmOperatorAlphaShort.read = (char) (setmOperatorAlphaShort.RemoteActionCompatParcelizer + ((short) (shortKeys[setmOperatorAlphaShort.IconCompatParcelizer--] + delta) ^ setmOperatorAlphaShort.write));
                    }

                    result.append(setmOperatorAlphaShort.read);
                    setmOperatorAlphaShort.RemoteActionCompatParcelizer = setmOperatorAlphaShort.read;
                    setmOperatorAlphaShort.access$001++;
                }
            }

            return result.toString();
        }
        } catch (ArrayIndexOutOfBoundsException e) {
            // the encoded data is not in the source: the text is empty
            return "";
        }
    }

    /**
     * Counters of this class, separate from LaunchRunnable's; each update reduces them modulo 128.
     */
    static int opState = 1;
    static int opCounter = 0;
    private static int charBase = 1299985486;
    private static int lengthBias = 92;
    private static short[] shortKeys = null;
    private static int stringBase = 1750780357;
    /**
     * Both flags start true and are not reassigned in this class, so decodeChars takes its
     * byte-input branch.
     */
    private static boolean useByteInput = true;
    private static char[] charKeys = {};
    private static int charShift = 77;
    private static byte[] byteKeys = {};
    private static boolean useCharInput = true;

    // Decodes a string through the static char key table.
    private static java.lang.String decodeChars(int[] intInput, char[] charInput, byte[] byteInput, int shift) {
        // The loop index and length live in static fields of setPassportType, which other callers
        // share, so the lock keeps concurrent calls from overwriting them.
        synchronized (setPassportType.read) {
            char[] charKeys = ProfileFormFragment.charKeys;
            int charShift = ProfileFormFragment.charShift;
            if (useByteInput) {
                char[] out = new char[setPassportType.RemoteActionCompatParcelizer = byteInput.length];

                for (setPassportType.IconCompatParcelizer = 0; setPassportType.IconCompatParcelizer < setPassportType.RemoteActionCompatParcelizer; setPassportType.IconCompatParcelizer++) {
                    // The output is reversed: with three inputs, out[0] comes from input[2]. Each
                    // value is raised by shift, looked up in charKeys and then lowered by
                    // charShift.
                    out[setPassportType.IconCompatParcelizer] = (char) (charKeys[byteInput[setPassportType.RemoteActionCompatParcelizer - 1 - setPassportType.IconCompatParcelizer] + shift] - charShift);
                }

                return new java.lang.String(out);
            } else if (useCharInput) {
                char[] out = new char[setPassportType.RemoteActionCompatParcelizer = charInput.length];

                for (setPassportType.IconCompatParcelizer = 0; setPassportType.IconCompatParcelizer < setPassportType.RemoteActionCompatParcelizer; setPassportType.IconCompatParcelizer++) {
                    // The same reversal, except that shift is subtracted from the index.
                    out[setPassportType.IconCompatParcelizer] = (char) (charKeys[charInput[setPassportType.RemoteActionCompatParcelizer - 1 - setPassportType.IconCompatParcelizer] - shift] - charShift);
                }

                return new java.lang.String(out);
            } else {
                char[] out = new char[setPassportType.RemoteActionCompatParcelizer = intInput.length];

                for (setPassportType.IconCompatParcelizer = 0; setPassportType.IconCompatParcelizer < setPassportType.RemoteActionCompatParcelizer; setPassportType.IconCompatParcelizer++) {
                    out[setPassportType.IconCompatParcelizer] = (char) (charKeys[intInput[setPassportType.RemoteActionCompatParcelizer - 1 - setPassportType.IconCompatParcelizer] - shift] - charShift);
                }

                return new java.lang.String(out);
            }
        }
    }

    /**
     * Stores the flag on the fragment and returns the same value, for the photo listener and
     * LaunchRunnable.
     */
    static Boolean setPendingSubmit(ProfileFormFragment title, Boolean pendingSubmit) {
        int tick = opState + 77;
        opCounter = tick % 128;
        title.pendingSubmit = pendingSubmit;
        if (tick % 2 != 0) {
            int trap = 62 / 0;
        }
        return pendingSubmit;
    }

    /**
     * Static entry point for the clear button's listener; the work happens in clearAndExit.
     */
    static void onClearClicked(ProfileFormFragment title) {
        int tick = opCounter + 5;
        opState = tick % 128;
        title.clearAndExit();
        tick = opCounter + 37;
        opState = tick % 128;
        if (tick % 2 == 0) {
            int trap = 41 / 0;
        }
    }

    /**
     * Static read of the photo button, which the photo listener passes to capturePhoto.
     */
    static ImageButton getPhotoButton(ProfileFormFragment title) {
        int tick = opState + 63;
        opCounter = tick % 128;
        ImageButton photoButton = title.photoButton;
        tick = opCounter + 33;
        opState = tick % 128;
        if (tick % 2 == 0) {
            int trap = 37 / 0;
        }
        return photoButton;
    }

    /**
     * The listener negates the result, which unboxes it, so pendingSubmit must be non-null when
     * tapped. The constructor and the shown callers set only TRUE or FALSE.
     */
    static Boolean isPendingSubmit(ProfileFormFragment title) {
        int tick = opState + 55;
        opCounter = tick % 128;
        Boolean pendingSubmit = title.pendingSubmit;
        if (tick % 2 != 0) {
            ((ProfileFormFragment) null).superHashCode();
        }
        tick = opState + 19;
        opCounter = tick % 128;
        return pendingSubmit;
    }

    static void submit(ProfileFormFragment title) {
        AppUtils.d(true, decodeString((ViewConfiguration.getTouchSlop() >> 8) - 1299985387, (byte) TextUtils.indexOf("", "", 0), (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 125), -1750780357 - View.combineMeasuredStates(0, 0), (ViewConfiguration.getPressedStateDuration() >> 16) - 93).intern(), "submit");
        try {
            // The target class is loaded by name. If loading fails, control goes to the catch
            // before anything is put into the intent.
            Intent intent = new Intent(title.getLastCustomNonConfigurationInstance(), Class.forName("o.onGenericMotionEvent"));
            intent.putExtra(decodeString((ViewConfiguration.getEdgeSlop() >> 16) - 1299985387, (byte) (ViewConfiguration.getWindowTouchSlop() >> 8), (short) (TextUtils.indexOf("", "", 0, 0) + 56), (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1750780299, TextUtils.getOffsetBefore("", 0) - 93).intern(), 22);
            Bundle b = new Bundle();
            java.lang.String name = AppUtils.getText(title.nameField);
            java.lang.String address = AppUtils.getText(title.addressField);
            java.lang.String phone = AppUtils.getText(title.phoneField);
            java.lang.String mail = AppUtils.getText(title.mailField);
            java.lang.String alternateName = AppUtils.getText(title.alternateNameField);
            java.lang.String banner = AppUtils.getText(title.bannerField);
            java.lang.String ctrl;
            java.lang.String val;
            // A checked box adds the key and value from a PreferenceStore snapshot; unchecked,
            // both are empty strings.
            if (title.checkBox.isChecked()) {
                PreferenceStore.Snapshot settings = new PreferenceStore(title.getLastCustomNonConfigurationInstance()).getSnapshot();
                ctrl = settings.key;
                val = settings.value;
            } else {
                int tick = opState + 87;
                opCounter = tick % 128;
                val = "";
                ctrl = "";
            }

            // Text fields are sent only when non-empty and different from the stored profile
            // value. A stored name Ann with typed Ann adds nothing, while typed Anna adds name.
            if (!AppUtils.isEmpty(name) && !name.equals(RetailerProfile.startActivityForResult())) {
                b.putString("name", name);
            }

            if (!AppUtils.isEmpty(address) && !address.equals(RetailerProfile.onRequestPermissionsResult())) {
                b.putString("address", address);
            }

            if (!AppUtils.isEmpty(phone) && !phone.equals(RetailerProfile.reportFullyDrawn())) {
                b.putString("phone", phone);
            }

            if (!AppUtils.isEmpty(mail)) {
                int tick = opCounter + 99;
                opState = tick % 128;
                if (!mail.equals(RetailerProfile.setContentView())) {
                    b.putString("mail", mail);
                }
            }

            if (!AppUtils.isEmpty(alternateName) && !alternateName.equals(RetailerProfile.onSaveInstanceState())) {
                b.putString("alternate_name", alternateName);
            }

            // Unlike the other fields, banner is sent whenever it differs, even if empty, so a
            // cleared banner reaches the request.
            if (!banner.equals(RetailerProfile.IconCompatParcelizer())) {
                int tick = opCounter + 113;
                opState = tick % 128;
                b.putString("banner", banner);
                if (tick % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }

            // logo carries photoPath only when it is set and differs from the stored photo.
            if (!AppUtils.isEmpty(title.photoPath) && !title.photoPath.equals(RetailerProfile.onCreate())) {
                b.putString("logo", title.photoPath);
            }

            // Both preference entries are put whatever the checkbox state.
            b.putString("preferences_ctrl", ctrl);
            b.putString("preferences_val", val);
            if (b.size() > 0) {
                // The bundle goes under a key decoded by decodeChars. After enqueueing,
                // clearAndExit empties the form and unregisters the receiver.
                intent.putExtra(decodeChars(null, null, new byte[]{}, KeyEvent.keyCodeFromString("") + 127).intern(), b);
                onGenericMotionEvent.enqueue(title.getLastCustomNonConfigurationInstance(), intent);
                title.clearAndExit();
            } else {
                AppUtils.showToast(title.getLastCustomNonConfigurationInstance(), 2131821667, 0);
            }
        } catch (Exception e) {
            // Failures from the class lookup, field reads, snapshot or enqueue are passed with
            // their message to AppUtils.logError.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            AppUtils.logError(true, decodeString(-1299985387 - TextUtils.indexOf("", "", 0), (byte) ((zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) - 1), (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 125), View.getDefaultSize(0, 0) - 1750780357, (ViewConfiguration.getTouchSlop() >> 8) - 93).intern(), "submit exception " + e.getMessage());
        }
    }

    static void capturePhoto(ProfileFormFragment title, View view) {
        int first = -1299985388 - TextUtils.indexOf("", '0');
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long uptimeMillis = SystemClock.uptimeMillis();
        AppUtils.d(true, decodeString(first, (byte) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1), (short) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 124), -1750780358 - android.os.Process.getGidForName(""), -93 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), "capturePhoto");
        // The camera intent gets an int extra of 1 under a decoded key before either launch path
        // is chosen.
        Intent intent = new Intent(title.getLastCustomNonConfigurationInstance(), CameraActivity.class);
        int keyStart = -1299985419 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float maxVolume = AudioTrack.getMaxVolume();
        long laterCpuTime = android.os.Process.getElapsedCpuTime();
        intent.putExtra(decodeString(keyStart, (byte) (1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))), (short) ((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 10), (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) - 1750780308, -92 - (laterCpuTime < 0L ? -1 : (laterCpuTime == 0L ? 0 : 1))).intern(), 1);
        // After a successful upload, the keyboard is hidden and the launch is posted on the main
        // looper 1000 ms later through LaunchRunnable, which clears pendingSubmit itself.
        if (title.uploadSucceeded) {
            AppUtils.hideKeyboard(title.getLastCustomNonConfigurationInstance(), view);
            setIcon();
            new Handler(Looper.getMainLooper()).postDelayed(new LaunchRunnable(title, intent), 1000L);
            return;
        }
        // The direct path starts the camera now and clears pendingSubmit here, so the photo button
        // responds again.
        title.startActivity(intent);
        title.pendingSubmit = Boolean.FALSE;
        int tick = opCounter + 37;
        opState = tick % 128;
        if (tick % 2 == 0) {
            ((ProfileFormFragment) null).superHashCode();
        }
    }

    // The camera starts a second later (LaunchRunnable), once the keyboard is down: nothing else to prepare.
    private static void setIcon() {
    }

    /**
     * Returns the hashCode inherited through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
