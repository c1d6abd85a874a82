/*
 * Shows a full-screen dialog holding a text document named by term. The request is logged, and the
 * stream is opened through a static method resolved reflectively. The first line goes into a title
 * view and the remaining lines into a content view, with one button. I/O failures are logged
 * instead of showing the dialog, and other throwables are rethrown through sneakyThrow. Log tags
 * and the message prefix are produced at run time by decodeChars and decodeBytes from the static
 * key tables.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class TermDocumentDialog {
    private static int counterA;
    /**
     * keyBytes is the step table for decodeBytes; keyChars and keySeed feed decodeChars.
     */
    private static byte[] keyBytes;
    private static char[] keyChars;
    private static long keySeed;
    public static final int MARKER;
    private static int counterB;

    /**
     * Must run before any decodeChars call; the static initializer calls it first.
     */
    static void initKeys() {
        keySeed = -6110561756119417520L;
        keyChars = new char[]{'T', '\u3d35', '\u7ad2', '\ub79d', '\uf533', '\u32c5', '\u6f94', '\uad59', '\ueaec'};
    }

    static {
        counterB = 1;
        initKeys();
        // keyBytes must be set before any decodeBytes call, including the one in the constructor.
        keyBytes = new byte[]{66, 78, -115, -81, 7, -5, 15, -20, 23, 19, 1, 12, -77, 76, 9, 9, -1, -37, -20};
        MARKER = 41;
        int next = counterA + 99;
        counterB = next % 128;
        int parity = next % 2;
    }

    public TermDocumentDialog(Activity context, java.lang.String term) {
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = 10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int deadChar = KeyEvent.getDeadChar(0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            decodeChars(length, deadChar, (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern();
            StringBuilder sb = new StringBuilder();
            // All three decodeBytes seeds are keyBytes[10] minus 1, and the term is appended after
            // the decoded prefix.
            byte b = (byte) (keyBytes[10] - 1);
            sb.append(decodeBytes(b, b, b));
            sb.append(term);
            AppLog.info(false, decodeChars(Color.blue(0) + 9, AndroidCharacter.getMirror('0') - 48,
                    (char) (-16777216 - Color.rgb(0, 0, 0))).intern(), sb.toString());
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            // The view is inflated without a parent and becomes the dialog's whole content.
            View dialogView = inflater.inflate(2131493099, null);
            AssetManager assetManager = context.getAssets();
            try {
                InputStream stream;
                try {
                    // The resolved class's static "access$001" is called with the AssetManager and
                    // the term and must return an InputStream, or the cast throws
                    // ClassCastException.
                    char classKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 42209);
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    stream = (InputStream) ((Class) ClassLoaderHelper.resolveClass(classKey,
                            (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) - 1,
                            ImageFormat.getBitsPerPixel(0) + 15))
                            .getMethod("access$001", AssetManager.class, java.lang.String.class)
                            .invoke(null, assetManager, term);
                } catch (Throwable t) {
                    // Rethrow the exception raised inside the reflectively invoked method
                    Throwable cause = t.getCause();
                    // Reflection wraps exceptions in InvocationTargetException, so unwrapping the
                    // cause lets an IOException reach the handler below.
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                StringBuilder contentBuilder = new StringBuilder();
                // Try-with-resources closes the reader and stream even when reading fails; the
                // text is read as UTF-8.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
                    TextView titleTextView = (TextView) dialogView.findViewById(2131297539);
                    // The first line, or null for an empty stream, becomes the title.
                    titleTextView.setText(reader.readLine());
                    while (true) {
                        java.lang.String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        int next = counterA + 25;
                        counterB = next % 128;
                        int parity = next % 2;
                        // readLine strips line terminators, so each line is re-terminated with
                        // "\n" and the content ends with a newline.
                        contentBuilder.append(line);
                        contentBuilder.append("\n");
                    }
                }
                TextView contentTextView = (TextView) dialogView.findViewById(2131297538);
                contentTextView.setText(contentBuilder);
                // The dialog uses a full-screen no-title theme with one positive button whose
                // label comes from a string resource.
                new AlertDialog.Builder(context, android.R.style.Theme_NoTitleBar_Fullscreen).setView(dialogView).setPositiveButton(context.getResources().getString(2131821069), new DialogDismissListener()).show();
                int next = counterB + 59;
                counterA = next % 128;
                int parity = next % 2;
            } catch (IOException e) {
                // A failure while opening or reading skips the dialog even if the title was
                // already set.
                StringBuilder msg = new StringBuilder();
                msg.append("Can't open term document, ");
                msg.append(e.getMessage());
                int tagLength = TextUtils.getOffsetBefore("", 0) + 9;
                int tagOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                long threadTime = SystemClock.currentThreadTimeMillis();
                AppLog.error(false, decodeChars(tagLength, tagOffset,
                        (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1))).intern(), msg.toString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the byte key table
    private static java.lang.String decodeBytes(short lengthSeed, short offsetSeed, short valueSeed) {
        int value = valueSeed * 4 + 111;
        byte[] table = keyBytes;
        int keyIndex = 4 - offsetSeed * 3;
        int length = 16 - lengthSeed * 3;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        int step;
        if (table == null) {
            int next = counterB + 97;
            counterA = next % 128;
            int parity = next % 2;
            step = value;
            value = last;
            position = 0;
        } else {
            out[0] = (byte) value;
            position = 1;
            // A length of 1 returns just the first byte without touching the table.
            if (last == 0) {
                return new java.lang.String(out, 0);
            }
            step = table[keyIndex];
        }
        while (true) {
            value = value + step - 6;
            keyIndex++;
            int next = counterB + 11;
            counterA = next % 128;
            int parity = next % 2;
            out[position] = (byte) value;
            if (position == last) {
                break;
            }
            position++;
            step = table[keyIndex];
        }
        return new java.lang.String(out, 0);
    }

    // Decodes a string from the char key table
    private static java.lang.String decodeChars(int length, int offset, char key) {
        java.lang.String result;
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.position = 0;
            while (DecoderState.position < length) {
                chars[DecoderState.position] = (char) (int) (keyChars[DecoderState.position + offset]
                        ^ DecoderState.position * keySeed ^ key);
                DecoderState.position++;
            }
            result = new java.lang.String(chars);
        }
        return result;
    }

    /**
     * Erasure makes the cast unchecked, so any Throwable propagates from the constructor without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
