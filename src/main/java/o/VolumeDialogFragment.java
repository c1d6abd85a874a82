/*
 * Shows a fixed-position dialog with ten step buttons and a cancel button for volume changes.
 * onCreateView inflates the layout only while a host activity exists and routes the buttons tagged
 * "1" to "10" to onClick. onClick maps the tag to a step size from 200 down to 0.1 and passes it
 * to volumeListener if one is set. onStart sizes and places the dialog window from dimension
 * resources and hands the height and y offset to updatePosition, and onPause dismisses the dialog.
 * The log tag used throughout is built per instance by decode.
 */
package o;

import android.app.Dialog;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class VolumeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    // region: Static Members


    /**
     * Character lookup table used to decode the obfuscated log tag.
     */
    private static char[] charTable = {'\u00cf', '\u00db', '\u00d9', '\u009a', '\u00e1', '\u00dc',
            '\u00d8', '\u00d5', '\u00cd', '\u00de', '\u00d7', '\u00d1', '\u00e5', '\u00d0', '\u00bd', '\u00af',
            '\u00df', '\u00d4', '\u00b0', '\u00d3', '\u00b2', '\u00da', '\u00e0'};

    /**
     * Flags selecting which input array the decoder reads.
     */
    private static boolean useCharTable = true;
    /**
     * useByteTable is tested first, so while it is true decode reads only byteData and ignores the
     * other two arrays.
     */
    private static boolean useByteTable = true;

    /**
     * Offset subtracted from each decoded character.
     */
    private static int charOffset = 108;

    /**
     * Log tag for every AppUtils.log call in this fragment, built once per instance in the
     * constructor.
     */
    final private java.lang.String tag ;

    // endregion



    // region: Constructors


    public VolumeDialogFragment() {
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of AudioTrack.getMaxVolume() (+1, 0 or -1) is added to 126 to form the shift
        // that decode applies to each index.
        tag = decode(null,null,new byte[]{-105, -106, -116, -125, -108, -119, -118, -107, -108, -126, -121, -119, -120, -109, -110, -111, -119, -112, -117, -127, -120, -123, -113, -124, -114, -119, -122, -115, -116, -117, -124, -118, -127, -125, -124, -120, -121, -119, -127, -120, -121, -122, -123, -124, -125, -126, -127},126 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
    }


    // endregion



    // region: Interfaces

    public interface VolumeListener {
        /**
         * Receives the step size chosen in onClick, not an absolute level; the button tagged "3",
         * for example, passes 50.0.
         */
        void onVolumeChanged(double percentage);
    }

    // endregion



    // region: Variables


    VolumeListener volumeListener;


    // endregion



    // region: Override functions


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");

        boolean isAttached;

        AppUtils.log(true,tag,"onCreateView");

        // Without a host activity no view is inflated and null is returned.
        isAttached = getHostActivity() != null;


        if (!isAttached) {
            return null;
        } else {
            // The layout must contain views tagged "1" through "10" and a view with id 2131296774;
            // if any is missing, findViewWithTag or findViewById returns null and the following
            // call throws NullPointerException.
            View view = inflater.inflate(2131493082, container, false);

            view.findViewWithTag("1").setOnClickListener(this);
            view.findViewWithTag("2").setOnClickListener(this);
            view.findViewWithTag("3").setOnClickListener(this);
            view.findViewWithTag("4").setOnClickListener(this);
            view.findViewWithTag("5").setOnClickListener(this);
            view.findViewWithTag("6").setOnClickListener(this);
            view.findViewWithTag("7").setOnClickListener(this);
            view.findViewWithTag("8").setOnClickListener(this);
            view.findViewWithTag("9").setOnClickListener(this);
            view.findViewWithTag("10").setOnClickListener(this);

            // Cancel goes to a separate listener instead of onClick, so it never reports a volume
            // step.
            view.findViewById(2131296774).setOnClickListener(new VolumeDialogCancelListener(this));
            return view;
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        AppUtils.log(true,tag,"onStart");

        // Stays null unless the dialog's window exists; each write below is guarded by this.
        WindowManager.LayoutParams windowLayoutParams = null;

        Window window;
        Dialog currentDialog = getDialogInstance();

        if (currentDialog != null) {
            window = currentDialog.getWindow();
        } else {
            window = null;
        }

        // Positioning runs only when the dialog has a window; otherwise onStart does nothing
        // further.
        if (window != null) {
            currentDialog = getDialogInstance();

            Window currentWindow;

            if (currentDialog != null ) {
                Window currentWindow1;
                if ((currentWindow1 = currentDialog.getWindow()) != null) {
                    windowLayoutParams = currentWindow1.getAttributes();
                }
            }

            if (windowLayoutParams != null) {
                // Width, height, x and y all come from dimension resources already converted to
                // pixels.
                windowLayoutParams.width = requireResources().getDimensionPixelSize(2131165696);
            }

            if (windowLayoutParams != null) {
                windowLayoutParams.height = requireResources().getDimensionPixelSize(2131165691);
            }

            if (windowLayoutParams != null) {
                // Gravity.TOP | Gravity.START
                windowLayoutParams.gravity = 8388659;
            }


            Boolean isWindowLayoutParamsNotNull =  windowLayoutParams != null;

            // The expression is 0 exactly when the params are non-null, so x is set under the same
            // condition as the other fields.
            if ((isWindowLayoutParamsNotNull ? 0 : 1) == 0) {
                windowLayoutParams.x = requireResources().getDimensionPixelSize(2131165715);
            }

            if (windowLayoutParams != null) {
                windowLayoutParams.y = requireResources().getDimensionPixelSize(2131165716);
            }
            currentDialog = getDialogInstance();
            if (currentDialog!= null) {
                currentWindow = currentDialog.getWindow();
            }else{
                currentWindow = null;
            }
            if (currentWindow != null){
                // The params go through AppUtils.adjustLayoutParams before they are applied to the
                // window, which is fetched from the dialog again.
                currentWindow.setAttributes(AppUtils.adjustLayoutParams(windowLayoutParams));
            }
            // Boxed so that a missing params object yields null for checkNotNull.
            Integer height = windowLayoutParams == null ? null : windowLayoutParams.height;
            Checks.checkNotNull(height);


            Integer y = windowLayoutParams == null ? null : windowLayoutParams.y;
            Checks.checkNotNull(y);

            // updatePosition receives the pixel height and y offset that were just read from
            // resources.
            updatePosition(height, y);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        AppUtils.log(true,tag,"onPause");
        dismissDialog();
    }


    @Override
    public void onClick(View v) {
        AppUtils.log(true,tag,"onClick");
        // This local shadows the log-tag field; a null view, or a tag outside "1" to "10", leaves
        // volume at 0.0, which is still sent to the listener.
        Object tag = v == null ? null : v.getTag();
        double volume = 0.0d;
        // Only one branch runs, so volume equals a single step, from "1" giving 200 down to "10"
        // giving 0.1.
        if (Checks.areEqual(tag, "1")) {
            volume += (double) 200;
        } else if (Checks.areEqual(tag, "2")) {
            volume += (double) 100;
        } else if (Checks.areEqual(tag, "3")) {
            volume += (double) 50;
        } else if (Checks.areEqual(tag, "4")) {
            volume += (double) 20;
        } else if (Checks.areEqual(tag, "5")) {
            volume += (double) 10;
        } else if (Checks.areEqual(tag, "6")) {
            volume += (double) 5;
        } else if (Checks.areEqual(tag, "7")) {
            volume += (double) 2;
        } else if (Checks.areEqual(tag, "8")) {
            volume += (double) 1;
        } else if (Checks.areEqual(tag, "9")) {
            volume += 0.5d;
        } else if (Checks.areEqual(tag, "10")) {
            volume += 0.1d;
        }
        // Without a listener a click is only logged.
        if (volumeListener != null) {
            volumeListener.onVolumeChanged(volume);
        }
    }


    // endregion



    // region: Helper Functions


    /**
     * Dismisses the given dialog.
     */
    public static void onCancelClicked(VolumeDialogFragment volumeDialogFragment) {
        // Static, so a separate listener holding the fragment can close it.
        Checks.checkNotNullParameter(volumeDialogFragment, "this$0");
        volumeDialogFragment.dismissDialog();
    }


    /**
     * Decodes an obfuscated string by reading the input array backwards and mapping each value
     * through the character table.
     */
    private static java.lang.String decode(int[] tableData, char[] charData, byte[] byteData, int multiplier) {

        // The loop index and length live in shared static DecodeState fields, so the lock keeps
        // concurrent decodes from overwriting each other's counters.
        synchronized (DecodeState.lock) {

            char[] table = charTable;
            int offset = charOffset;

            // Check which decoding approach to use
            if (useByteTable) {

                // Output position i reads input position length-1-i, so a 3-element array yields
                // output 0 from input 2; the value plus multiplier indexes charTable, and
                // charOffset is subtracted to form the character.
                DecodeState.length = byteData.length;
                DecodeState.index = 0;

                char[] tmp = new char[DecodeState.length];

                while (DecodeState.index < DecodeState.length) {

                    int index = byteData[DecodeState.length - 1 - DecodeState.index];

                    // The shifted index must fall inside charTable, or an
                    // ArrayIndexOutOfBoundsException is thrown.
                    tmp[DecodeState.index] = (char) (table[index + multiplier] - offset);
                    DecodeState.index++;
                }

                java.lang.String decodedString = new java.lang.String(tmp);

                return decodedString;
            }

            // Reached only when useByteTable is false; this branch and the last one subtract
            // multiplier instead of adding it.
            if (useCharTable) {

                DecodeState.length = charData.length;
                DecodeState.index = 0;

                char[] tmp = new char[DecodeState.length];

                while (DecodeState.index < DecodeState.length) {

                    int index = charData[DecodeState.length - 1 - DecodeState.index];

                    tmp[DecodeState.index] = (char) (table[index - multiplier] - offset);
                    DecodeState.index++;
                }

                java.lang.String decodedString = new java.lang.String(tmp);

                return decodedString;

            }

            // The final fallback reads tableData when both flags are false; a null array here
            // would throw NullPointerException.
            DecodeState.length = tableData.length;
            DecodeState.index = 0;

            char[] tmp = new char[DecodeState.length];

            while (DecodeState.index < DecodeState.length) {

                int index = tableData[DecodeState.length - 1 - DecodeState.index];

                tmp[DecodeState.index] = (char) (table[index - multiplier] - offset);
                DecodeState.index++;
            }

            java.lang.String decodedString = new java.lang.String(tmp);

            return decodedString;
        }
    }



    // endregion
}
