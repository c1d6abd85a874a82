/*
 * A dialog fragment that collects a site address and phone number, plus an optional consumer code
 * and preference choice, and submits them either to an attached SiteSaver or by starting an Intent
 * aimed at class o.onGenericMotionEvent. The public fields must be set before the view is built,
 * because view creation copies them into the inputs and decides what is shown. A
 * CallResultReceiver registered on LocalBroadcastManager feeds call results into write(), which
 * resets the form on "SUCCESS" or shows a toast. resetForm is shared by cancel, submit and
 * successful results, and it unregisters the receiver and clears the inputs.
 */
package o;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AddSiteFragment extends BaseDialogFragment implements CallResultListener {

    // XOR mask used when decoding string literals.
    private static long decodeMask = -3531101946972426993L;

    /**
     * Kept across recreation through the "siteIndex" saved-state key, and sent as "siteid" only
     * when AppUtils.isEmpty reports it non-empty.
     */
    public java.lang.String siteId = "";
    public java.lang.String phone = "";
    public java.lang.String name = "";
    /**
     * Only its emptiness is used: a non-empty value starts the preference checkbox checked.
     */
    public java.lang.String preference = "";
    public java.lang.String consumerCode = "";
    /**
     * Controls the consumer code group's visibility, which window height is chosen, and whether
     * preference and consumer code extras are sent; consumerCodeInput is assigned only when this
     * is true.
     */
    public Boolean showConsumerCode = false;
    /**
     * Null means no registration is held; view creation registers only while it is null, and both
     * unregister paths set it back to null.
     */
    private CallResultReceiver receiver = null;
    private ContextHelper colorHolder = null;
    private LinearLayout formLayout;
    private ProgressBar progressBar;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText consumerCodeInput;
    private CheckBox preferenceCheckBox;

    /**
     * When non-null, doCreateSite calls it instead of starting the Intent, and view creation
     * passes true to AppUtils.write, which _access$100_2 later sets back to false.
     */
    SiteSaver siteSaver = null;

    public interface SiteSaver {
        void save(java.lang.String name, java.lang.String phone);
    }

    public AddSiteFragment() {
        read(new char[]{}, 46680 - MotionEvent.axisFromString("")).intern();
    }

    // Creates the view of the dialog (logged as "onCreateView").
    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an inflater no view can be built, so null is returned after logging.
        if (inflater == null) {
            AppUtils.log(true, read(new char[]{}, AndroidCharacter.getMirror('0') + 46633).intern(), "onCreateView null");
            return null;
        }
        AppUtils.log(true, read(new char[]{}, 46681 - (android.os.Process.myTid() >> 22)).intern(), "onCreateView");

        // Inflate the layout for this fragment.
        View rootView = inflater.inflate(2131493047, container, false);

        // A restored siteId replaces any value set on the field before recreation.
        if (savedInstanceState != null) {
            siteId = savedInstanceState.getString("siteIndex");
        }
        formLayout = (LinearLayout) rootView.findViewById(2131297037);
        rootView.findViewById(2131296474).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCreateSite();
            }
        });
        rootView.findViewById(2131296469).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
        // consumerCodeInput stays unassigned on the hidden branch, so only code guarded by
        // showConsumerCode may read it.
        if (!showConsumerCode) {
            rootView.findViewById(2131296398).setVisibility(View.GONE);
        } else {
            rootView.findViewById(2131296398).setVisibility(View.VISIBLE);
            consumerCodeInput = (EditText) rootView.findViewById(2131296677);
            if (!AppUtils.isEmpty(consumerCode)) {
                consumerCodeInput.setText(consumerCode);
            }
        }
        nameInput = (EditText) rootView.findViewById(2131297299);
        if (!AppUtils.isEmpty(name)) {
            nameInput.setText(name);
        }
        phoneInput = (EditText) rootView.findViewById(2131297310);
        if (!AppUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
        }
        progressBar = (ProgressBar) rootView.findViewById(2131297254);
        preferenceCheckBox = (CheckBox) rootView.findViewById(2131297449);
        // The checkbox reflects only whether preference is non-empty, not its content.
        preferenceCheckBox.setChecked(!AppUtils.isEmpty(preference));
        // The null check prevents a second registration when the view is recreated while the
        // receiver is still held.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter(read(new char[]{}, 11579 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
            filter.addCategory("android.intent.category.DEFAULT");

            receiver = new CallResultReceiver(this);
            // LocalBroadcastManager.getInstance needs a Context, supplied here by
            // getLastCustomNonConfigurationInstance().
            LocalBroadcastManager.getInstance(getLastCustomNonConfigurationInstance()).registerReceiver(receiver, filter);
        }
        if (colorHolder == null) {
            colorHolder = new ContextHelper(getLastCustomNonConfigurationInstance());
        }
        if (siteSaver != null) {
            AppUtils.write(getLastCustomNonConfigurationInstance(), true);
        }
        return rootView;
    }

    // Saves the selected site index into the instance state.
    @Override
    public void RemoteActionCompatParcelizer(Bundle outState) {
        // The key must match the one read back during view creation, or siteId is lost on
        // recreation.
        outState.putString("siteIndex", siteId);
        super.RemoteActionCompatParcelizer(outState);
    }

    // Positions and sizes the dialog window (logged as "onStart").
    @Override
    public void addOnContextAvailableListener() {
        super.addOnContextAvailableListener();
        AppUtils.log(true, read(new char[]{}, 46681 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), "onStart");

        // The window is fetched again on each use; with no window there is nothing to size, so the
        // method stops.
        if (IconCompatParcelizer().getWindow() == null) return;
        WindowManager.LayoutParams params = IconCompatParcelizer().getWindow().getAttributes();
        params.width = performMenuItemShortcut().getDimensionPixelSize(2131165671);
        // The height comes from a different dimension resource depending on whether the consumer
        // code group is shown.
        if (!showConsumerCode) {
            params.height = performMenuItemShortcut().getDimensionPixelSize(2131165670);
        } else {
            params.height = performMenuItemShortcut().getDimensionPixelSize(2131165669);
        }
        // The dialog is anchored top-centre and pushed down by the y offset from a dimension
        // resource.
        params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        params.y = performMenuItemShortcut().getDimensionPixelSize(2131165429);
        IconCompatParcelizer().getWindow().setAttributes(AppUtils.adjustLayoutParams(params));
        // Receives the height and offset that were set on params above.
        RemoteActionCompatParcelizer(params.height, params.y);
    }

    private void onCancel() {
        resetForm();
    }

    /**
     * After the first call receiver is null, so later calls skip unregistering; only the name and
     * phone fields are cleared, not the consumer code input.
     */
    private void resetForm() {
        AppUtils.log(true, read(new char[]{}, -16730535 - Color.rgb(0, 0, 0)).intern(), "ClearAndExit");
        if (receiver != null) {
            if (getLastCustomNonConfigurationInstance() != null) {
                LocalBroadcastManager.getInstance(getLastCustomNonConfigurationInstance()).unregisterReceiver(receiver);
            }
        }
        receiver = null;
        nameInput.setText("");
        phoneInput.setText("");
        setExpandedFormat();
    }

    // Clears the flag that was set when a SiteSaver is attached.
    @Override
    public void _access$100_2() {
        super._access$100_2();
        AppUtils.write(getLastCustomNonConfigurationInstance(), false);
    }

    // Unregisters the result receiver (logged as "onDestroy").
    @Override
    public void onNightModeChanged() {
        // Unregistering here mirrors resetForm, so the receiver is released even if the dialog
        // goes away without cancel or submit.
        super.onNightModeChanged();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        AppUtils.log(true, read(new char[]{}, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 46680).intern(), "onDestroy");
        if (receiver != null) {
            if (getLastCustomNonConfigurationInstance() != null) {
                LocalBroadcastManager.getInstance(getLastCustomNonConfigurationInstance()).unregisterReceiver(receiver);
            }
        }
        receiver = null;
    }

    @Override
    public final void write(int returnCode, java.lang.String orderId, java.lang.String errorCode, java.lang.String errorReason) {
        AppUtils.log(true, read(new char[]{}, TextUtils.getOffsetAfter("", 0) + 46681).intern(), "notifyCall " + errorCode);
        if (returnCode == -1) {
            if (orderId == null) {
                return;
            }
            try {
                if (orderId.equalsIgnoreCase(read(new char[]{}, KeyEvent.keyCodeFromString("") + 17497).intern())) {
                    if (errorCode.equals("SUCCESS")) {
                        resetForm();
                    } else {
                        AppUtils.showToast(getLastCustomNonConfigurationInstance(), 2131821645, 0);
                    }
                }
                if (orderId.equalsIgnoreCase(read(new char[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 62603).intern())) {
                    if (errorCode.equals("SUCCESS")) {
                        resetForm();
                    } else {
                        AppUtils.showToast(getLastCustomNonConfigurationInstance(), 2131822507, 0);
                    }
                }
                // Runs after either branch, whether the result was a success or not.
                super.write(returnCode, orderId, errorCode, errorReason);
            } catch (Exception e) {
                float length = PointF.length(0.0F, 0.0F);
                AppUtils.logError(true, read(new char[]{}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 46681).intern(), "Message exception: " + e.getMessage());
            }
        }
    }

    /**
     * Builds and submits the request, then resets the form.
     */
    private void doCreateSite() {
        try {
            AppUtils.log(true, read(new char[]{}, 46681 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), "doCreateSite");
            java.lang.String address = nameInput.getText().toString();
            java.lang.String phoneNumber = phoneInput.getText().toString();
            // An address shorter than four characters, such as "abc", shows a toast and returns
            // with the form still visible; "abcd" passes.
            if (address.length() < 4) {
                AppUtils.showToast(getLastCustomNonConfigurationInstance(), 2131822248, 0);
                return;
            }
            // The form is hidden and progress shown before either submit path runs.
            formLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            if (siteSaver == null) {
                // Class.forName resolves the target at runtime and can throw the checked
                // ClassNotFoundException, which the catch below rethrows unchanged.
                Intent i = new Intent(getLastCustomNonConfigurationInstance(), Class.forName("o.onGenericMotionEvent"));
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                i.putExtra(read(new char[]{}, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21786).intern(), 25);
                Bundle bundle = new Bundle();
                if (!AppUtils.isEmpty(siteId)) {
                    bundle.putString("siteid", siteId);
                }
                bundle.putString("site_address", address);
                bundle.putString("site_phone", phoneNumber);
                // With the checkbox unchecked the preference keys are still sent, as empty
                // strings, so the receiver always finds both keys.
                if (showConsumerCode) {
                    if (preferenceCheckBox.isChecked()) {
                        PreferenceStore.Snapshot preference = new PreferenceStore(getLastCustomNonConfigurationInstance()).getSnapshot();
                        bundle.putString("preferences_ctrl", preference.key);
                        bundle.putString("preferences_val", preference.value);
                    } else {
                        bundle.putString("preferences_ctrl", "");
                        bundle.putString("preferences_val", "");
                    }
                    bundle.putString("default_consumer_code", consumerCodeInput.getText().toString());
                }
                // All site fields travel as one nested Bundle under a single extra.
                i.putExtra(read(new char[]{}, 49711 - AndroidCharacter.getMirror('0')).intern(), bundle);
                onGenericMotionEvent.start(getLastCustomNonConfigurationInstance(), i);
            } else {
                siteSaver.save(address, phoneNumber);
            }

            resetForm();
        } catch (Throwable t) {
            // Declared to return RuntimeException so this line compiles as a throw, although
            // rethrow never returns.
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string literal.
    private static java.lang.String read(char[] cs, int key) {
        java.lang.String s;
        synchronized (DecoderState.lock) {
            DecoderState.key = key;
            char[] decoded = new char[cs.length];
            DecoderState.index = 0;
            while (DecoderState.index < cs.length) {
                decoded[DecoderState.index] = (char) (int) (cs[DecoderState.index]
                        ^ DecoderState.index * DecoderState.key ^ decodeMask);
                DecoderState.index++;
            }
            s = new java.lang.String(decoded);
        }
        return s;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at the call site, so any
        // Throwable, checked or not, escapes without a throws clause.
        throw (T) thrown;
    }
}
