/*
 * Runs a full-screen activity that hides the system bars, places an OverlayFragment over the
 * content view and dismisses that overlay when a touch starts while it is active. Most overrides
 * first log themselves through CallLogger under a name rebuilt by getString from the static
 * tables, then defer to BaseActivity. Most methods step the static counter and state fields modulo
 * 128 and use their parity to pick a branch. getString does all its work under DecoderState.lock
 * because it keeps its working values in DecoderState's static fields.
 */
package app;
import o.BaseActivity;
import o.DecoderState;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class FullScreenActivity extends BaseActivity {
    /**
     * counter and state are each reduced modulo 128 after every step, so both stay between 0 and
     * 127; most methods read one and write the other.
     */
    private static int counter = 1;
    private static int state;
    /**
     * decodeBias is added to the requested length and to any length read from the table, keyOffset
     * shifts every table index, and baseOffset is added to charBase to form the first character.
     */
    private static int decodeBias = 23;
    private static int keyOffset = -47497755;
    private static int baseOffset = 466459518;
    /**
     * getString reads this data backwards; shortTable is consulted only while byteTable is null.
     */
    private static byte[] byteTable = {5, 11, -13, 13, -11, 17, 34, -50, 14, 2, -11, 9, -13, 13, -1, 1, -13,
            34, -2, 15, -10, 0};
    private static short[] shortTable;
    /**
     * Set in onCreate and read by onTouchEvent through its activeState, so it must exist before
     * touches arrive.
     */
    private OverlayFragment overlay;

    public FullScreenActivity() {
        // Each argument is built from a platform call that is shifted, compared or offset, so the
        // rebuilt text depends on runtime values such as the thread id and view configuration.
        int charBase = -466459441 - (android.os.Process.myTid() >> 22);
        byte key = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The decoded string is only interned.
        getString(charBase, key, (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47497755, TextUtils.indexOf("", '0')).intern();
    }

    @Override
    public void attachBaseContext(Context context) {
        int next = counter + 55;
        state = next % 128;
        int parity = next % 2;
        // Logs entry under a name that getString rebuilds from platform values; later overrides
        // also draw on this app's resources and package name.
        CallLogger.log(true,
                getString(Gravity.getAbsoluteGravity(0, 0) - 466459441, (byte) View.resolveSizeAndState(0, 0, 0),
                (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 47497755 - View.resolveSizeAndState(0, 0, 0),
                -1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), "attachBaseContext");
        // The incoming context is wrapped by ThemeContextWrapper before reaching the superclass,
        // so getBaseContext returns the wrapper.
        super.attachBaseContext(o.ThemeContextWrapper.wrap(context));
        int after = state + 103;
        counter = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            return;
        }
        try {
            ((FullScreenActivity) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CallLogger.log(true,
                getString(getApplicationInfo().targetSdkVersion - 466459471, (byte) Color.green(0),
                (short) (getPackageName().codePointAt(2) - 109),
                getResources().getString(2131821321).substring(6, 7).codePointAt(0) + 47497723,
                getResources().getString(com.cydeno.mcr.R.string.E159).substring(4, 5).codePointAt(0) - 33).intern(),
                "onCreate");
        // The full-screen flags go onto the decor view before the overlay fragment is added to the
        // content container.
        setFullSize();
        this.overlay = new OverlayFragment();
        ScreenManager supportFragmentManager = getSupportFragmentManager();
        // Adds the overlay into android.R.id.content through a ScreenBackStackRecord on the
        // support fragment manager; read gets the container id, the fragment, null and 1, then
        // write is called on the same record.
        new o.ScreenBackStackRecord(supportFragmentManager).read(android.R.id.content, this.overlay, null, 1).write();
        // The handler is given this activity so that system UI visibility changes on the content
        // view reach it.
        findViewById(android.R.id.content).setOnSystemUiVisibilityChangeListener(new SystemUiChangeHandler(this));
        int next = counter + 71;
        state = next % 128;
        if ((next % 2 != 0 ? 82 : 34) != 82) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onResume() {
        int next = state + 73;
        counter = next % 128;
        int parity = next % 2;
        super.onResume();
        CallLogger.log(true,
                getString(getResources().getString(com.cydeno.mcr.R.string.E176).substring(32, 33).length()
                - 466459442, (byte) (getPackageName().codePointAt(7) - 105),
                (short) (getApplicationInfo().targetSdkVersion - 30), getPackageName().codePointAt(5) + 47497643,
                getPackageName().codePointAt(9) - 98).intern(), "onResume");
        // Builds a configuration context from what ContextConfigs.configurationFor returns for
        // this activity and its current configuration.
        createConfigurationContext(ContextConfigs.configurationFor(this, getResources().getConfiguration()));
        int after = state + 81;
        counter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int next = state + 75;
        counter = next % 128;
        int parity = next % 2;
        CallLogger.log(true,
                getString(getPackageName().length() - 466459457,
                (byte) (getResources().getString(2131822318).substring(5, 6).length() - 1), (short) Color.red(0),
                getResources().getString(2131820905).substring(16, 17).length() + 47497754,
                getApplicationInfo().targetSdkVersion - 31).intern(), "onTouchEvent");
        // Action 0 is MotionEvent.ACTION_DOWN; every other action goes straight to the superclass.
        if ((event.getAction() == 0 ? 10 : 12) == 10) {
            int down = counter + 25;
            state = down % 128;
            int downParity = down % 2;
            int activeState = this.overlay.activeState;
            OverlayFragment overlay = this.overlay;
            // A nonzero activeState makes the down event call dismissOverlay with a null screen
            // and 0, then return false without calling super.onTouchEvent.
            if ((activeState != 0 ? 0 : 1) != 1) {
                int dismiss = state + 9;
                counter = dismiss % 128;
                int dismissParity = dismiss % 2;
                overlay.dismissOverlay((androidx.preference.PreferenceScreen) null, 0);
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    final void setFullSize() {
        int next = state + 73;
        counter = next % 128;
        int parity = next % 2;
        CallLogger.log(true,
                getString(getPackageName().codePointAt(10) - 466459549,
                (byte) (getResources().getString(com.cydeno.mcr.R.string.E153).substring(8, 9).length() - 1),
                (short) KeyEvent.keyCodeFromString(""), getApplicationInfo().targetSdkVersion + 47497725,
                getPackageName().codePointAt(5) - 113).intern(), "setFullSize");
        // Reading the current flags first keeps bits set elsewhere; the OR adds layout stable,
        // layout hide navigation, layout fullscreen, hide navigation, fullscreen, immersive sticky
        // and low profile.
        int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        // Immersive sticky full screen with hidden status and navigation bars.
        getWindow().getDecorView()
                .setSystemUiVisibility(systemUiVisibility | 0x100 | 0x200 | 0x400 | 2 | 4 | 0x1000 | 1);
        int after = state + 107;
        counter = after % 128;
        if ((after % 2 == 0 ? 42 : 55) != 55) {
            try {
                int trap = 65 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rebuilds an obfuscated string from the byte table, or the short table when there is none.
    static java.lang.String getString(int charBase, byte key, short delta, int start, int length) {
        java.lang.String result;
        // The lock is needed because each step reads and writes DecoderState's shared static
        // fields, so concurrent calls would mix their index and previous character.
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // count starts as the requested length plus decodeBias, so a length of -23 gives an
            // empty string and -24 gives -1, which switches to reading the length from the table.
            int count = length + decodeBias;
            int noOffset = 0;
            int lengthFromTable;
            if (count == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            // When the table supplies the length, an index outside the active table makes count 0;
            // otherwise the entry at keyOffset plus start, plus decodeBias and cast back to byte
            // or short, becomes the length.
            if (lengthFromTable != 0 && (keyOffset + start < 0 || keyOffset + start >= (byteTable != null ? byteTable.length : shortTable.length))) {
                count = 0;
            } else if (lengthFromTable != 0) {
                if (byteTable != null) {
                    count = (byte) (byteTable[keyOffset + start] + decodeBias);
                } else {
                    count = (short) (shortTable[keyOffset + start] + decodeBias);
                }
            }
            // A count of zero or less skips decoding and returns an empty string.
            if (count > 0) {
                // Reading walks downward: count minus 1 entries, from keyOffset plus start plus
                // count minus 2 down to keyOffset plus start, all shifted up by one when the first
                // entry held the length.
                DecoderState.index = start + count - 2 + keyOffset
                        + (lengthFromTable != 0 ? 1 : noOffset);
                DecoderState.key = key;
                // The first character comes from charBase alone, not from the table.
                DecoderState.current = (char) (charBase + baseOffset);
                builder.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.position = 1;
                while (DecoderState.position < count) {
                    // the texts that give the start are not known here: the text ends where the table does
                    if (DecoderState.index < 0 || DecoderState.index >= (byteTable != null ? byteTable.length : shortTable.length)) {
                        break;
                    }
                    if (byteTable != null) {
                        byte value = byteTable[DecoderState.index--];
                        // Each later character is the previous one plus the table value, offset by
                        // delta and truncated, then XORed with key; previous 65 with value plus
                        // delta 3 and key 0 gives 68.
                        DecoderState.current = (char) (DecoderState.previous
                                + ((byte) (value + delta) ^ DecoderState.key));
                    } else {
                        short value = shortTable[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous
                                + ((short) (value + delta) ^ DecoderState.key));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.position++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public Context getApplicationContext() {
        // Returns the superclass application context; the counters are stepped around the call.
        int next = state + 35;
        counter = next % 128;
        int marker = next % 2 != 0 ? 27 : 35;
        Context applicationContext = super.getApplicationContext();
        if (marker != 27) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return applicationContext;
    }

    @Override
    public Context getBaseContext() {
        // Both branches fetch the same super.getBaseContext result; the outer catch passes any
        // throwable through rethrow, so the method needs no throws clause.
        try {
            int next = FullScreenActivity.counter + 29;
            state = next % 128;
            Context baseContext;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                baseContext = super.getBaseContext();
                try {
                    ((FullScreenActivity) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                baseContext = super.getBaseContext();
            }
            int current;
            Exception e;
            try {
                current = FullScreenActivity.counter;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int after = current + 69;
            int afterState = after % 128;
            try {
                state = afterState;
                if ((after % 2 != 0 ? 1 : 0) != 1) {
                    return baseContext;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                int trap = 73 / 0;
                return baseContext;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public Resources getResources() {
        int next = state + 61;
        counter = next % 128;
        int parity = next % 2;
        // Returns the superclass resources unchanged; because the logging in onCreate, onResume,
        // onTouchEvent and setFullSize calls getResources, each such call also steps counter and
        // state.
        Resources resources = super.getResources();
        int after = counter + 37;
        state = after % 128;
        if ((after % 2 != 0 ? 4 : 54) != 54) {
            try {
                int length = ((Object[]) null).length;
                return resources;
            } catch (Throwable e) {
                throw e;
            }
        }
        return resources;
    }

    @Override
    public void onPause() {
        // Pauses through the superclass, stepping counter and state before and after the call.
        int next = counter + 101;
        state = next % 128;
        int marker = next % 2 != 0 ? 78 : 74;
        super.onPause();
        if (marker != 74) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = counter + 19;
        state = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 9 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked and the original throwable leaves unchanged;
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        // Gives a private, non-overridable way to call the inherited hashCode.
        return super.hashCode();
    }
}
