/*
 * Appends rows of customer values to a text file in an app directory, and can empty that file. The
 * constructor works out the path once, creates the file if needed and stores it in outputFile.
 * writeCustomerInfo turns an array into one newline-ended row and hands it to addRow, which
 * appends it. removeOrder truncates the file. decode rebuilds the directory name, the file name
 * and the cell strings from packed int arrays; its working state lives in static CipherState
 * fields, so every call holds a shared lock.
 */
package app;
import o.CipherState;
import o.AppUtils;
import o.Charsets;
import o.EventDispatcher;
import o.SurfaceEvent;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class ItemsLoaderDao {
    // Opaque branch counters, only used to pick between equivalent code paths.
    private static int branchCounter = 1;
    /**
     * Key words for decode; each call clones them, so updateKey changes only the copy and never
     * the stored key.
     */
    private static int[] cipherKey;
    private static int branchState;
    /**
     * Target of every addRow and removeOrder call; it is set in the constructor, so those calls
     * depend on construction having resolved a path.
     */
    File outputFile;

    static {
        // Runs at class load, so cipherKey is set before the constructor's decode calls.
        initKey();
        int i = branchCounter + 95;
        branchState = i % 128;
        int i2 = i % 2;
    }

    /**
     * Deferred task that, when run, sends a SurfaceEvent with code 3 and the held surface to the
     * held dispatcher; both fields must be set before run.
     */
    public static final class SurfaceRunnable implements Runnable {
        public EventDispatcher device;
        public Surface surface;

        private SurfaceRunnable() {}

        public SurfaceRunnable(EventDispatcher device, Surface surface2) {
            this.device = device;
            this.surface = surface2;
        }

        @Override
        public final void run() {
            EventDispatcher device2 = this.device;
            Surface surface2 = this.surface;
            device2.dispatch(new SurfaceEvent(3, surface2));
        }
    }

    /**
     * Package-access pair of an item list and a name list; nothing in this class fills it.
     */
    public static final class Holder {
        ArrayList<ItemRecord> items;
        List<java.lang.String> names;
    }

    /**
     * Builds the path from the decoded directory, a separator and a decoded file name, then
     * creates the file. An existing file is kept and only logged. Any exception is logged and
     * swallowed, so the object is still built.
     */
    public ItemsLoaderDao(Context context) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        AppUtils.debug(true, "ItemsLoaderDAO", "init");
        try {
            // The length arguments come out as 3 (lastIndexOf on an empty string gives -1, plus 4)
            // and 12 (the tap timeout is far below 65536, so shifting it right by 16 gives 0).
            this.outputFile = new File(new StringBuilder().append(AppUtils.getDirectory(context, decode(new int[]{226271461, -168670818}, TextUtils.lastIndexOf("", '0', 0, 0) + 4).intern()).getPath()).append(File.separator).append(decode(new int[0], 12 - (ViewConfiguration.getTapTimeout() >> 16)).intern()).toString());
            // createNewFile returns false when the file already exists, which leads to the debug
            // log rather than the error path.
            if (this.outputFile.createNewFile()) {
                return;
            }
            int i = branchState + 71;
            branchCounter = i % 128;
            int i2 = i % 2;
            AppUtils.debug(true, "ItemsLoaderDAO", "File already exists");
        } catch (Exception e) {
            AppUtils.error(true, "ItemsLoaderDAO", Intrinsics.stringPlus("File create exception ", (Object) e.getMessage()));
            return;
        }
        int i3 = branchState + 63;
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * A null array fails checkNotNullParameter. An empty array still writes a row that holds only
     * the newline.
     */
    public final void writeCustomerInfo(java.lang.String[] strArr) {
        boolean empty;
        int i2 = branchState + 9;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Intrinsics.checkNotNullParameter((Object) strArr, "customerInfo");
            int length = strArr.length;
            ((ItemsLoaderDao) null).superHashCode();
            empty = length == 0;
        } else {
            Intrinsics.checkNotNullParameter((Object) strArr, "customerInfo");
            empty = strArr.length == 0;
        }
        java.lang.String str2 = "";
        if (!empty) {
            int length = strArr.length;
            int i3 = 0;
            while (i3 < length) {
                int i4 = branchCounter + 65;
                branchState = i4 % 128;
                java.lang.String value;
                if (i4 % 2 != 0) {
                    value = strArr[i3];
                    i3 += 55;
                } else {
                    value = strArr[i3];
                    i3++;
                }
                // A null or empty value becomes a decoded placeholder cell. Any other value is
                // normalized and followed by a decoded suffix.
                boolean isEmpty = AppUtils.isEmpty(value);
                java.lang.String cell = decode(new int[0], -MotionEvent.axisFromString("")).intern();
                if (!isEmpty) {
                    Intrinsics.checkNotNull((Object) value);
                    cell = Intrinsics.stringPlus(TextUtil.normalize((CharSequence) value).toString(), (Object) decode(new int[0], -((byte) KeyEvent.getModifierMetaStateMask())).intern());
                }
                // Cells are joined with nothing added between them, so whatever decode returns is
                // the only thing that separates values.
                str2 = Intrinsics.stringPlus(str2, (Object) cell);
            }
        }
        addRow(Intrinsics.stringPlus(str2, (Object) "\n"));
    }

    /**
     * Opens the file in append mode for each row, writes the row's UTF-8 bytes and closes the
     * stream. Failures are rethrown unchecked through sneakyThrow, unlike the constructor, which
     * logs and swallows them.
     */
    final void addRow(java.lang.String str) {
        try {
            AppUtils.debug(true, "ItemsLoaderDAO", Intrinsics.stringPlus("addRow ", (Object) str));
            OutputStream fileOutputStream = new FileOutputStream(this.outputFile, true);
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(charsetName)");
            byte[] bytes = str.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            fileOutputStream.write(bytes);
            fileOutputStream.close();
            branchCounter = (branchState + 65) % 128;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Opening the file with append set to false truncates it, so every row added so far is
     * cleared. Failures are rethrown the same way as in addRow.
     */
    public final void removeOrder() {
        try {
            AppUtils.debug(true, "ItemsLoaderDAO", "removeOrder");
            OutputStream fileOutputStream = new FileOutputStream(this.outputFile, false);
            byte[] bytes = "".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            fileOutputStream.write(bytes);
            fileOutputStream.close();
            branchState = (branchCounter + 67) % 128;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Decodes packed string data with a 16-round Feistel cipher keyed by cipherKey.
    static java.lang.String decode(int[] array, int i) {
        java.lang.String result;
        // The block index and both halves are static CipherState fields, so the lock stops
        // concurrent calls from overwriting each other's state.
        synchronized (CipherState.lock) {
            int i2;
            char[] cArr = new char[4];
            // Each int yields two chars, so n ints give 2n chars, and the result keeps only the
            // first i. For example, two ints give four chars, and i = 3 keeps three of them.
            char[] cArr2 = new char[(array.length << 1)];
            int[] iArr = (int[]) cipherKey.clone();
            CipherState.index = 0;
            while (CipherState.index < array.length) {
                // Each step takes two ints as one block. The high and low 16 bits of the first int
                // rebuild the left half, and those of the second int rebuild the right half.
                cArr[0] = (char) (array[CipherState.index] >> 16);
                cArr[1] = (char) array[CipherState.index];
                cArr[2] = (char) (array[CipherState.index + 1] >> 16);
                cArr[3] = (char) array[CipherState.index + 1];
                CipherState.left = (cArr[0] << 16) + cArr[1];
                CipherState.right = (cArr[2] << 16) + cArr[3];
                // updateKey runs on the per-call copy before and after each block, so its changes
                // never reach cipherKey.
                CipherState.updateKey(iArr);
                i2 = 0;
                while (i2 < 16) {
                    // Each round XORs the left half with round key i2, passes it through round
                    // into the right half, then swaps the halves.
                    CipherState.right = CipherState.round(CipherState.left ^= iArr[i2]) ^ CipherState.right;
                    int i3 = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = i3;
                    i2++;
                }
                // Undoes the last swap, then XORs the halves with key words 16 and 17, so the key
                // is read up to index 17.
                i2 = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = i2;
                CipherState.right ^= iArr[16];
                CipherState.left = iArr[17] ^ CipherState.left;
                int leftValue = CipherState.left;
                i2 = CipherState.right;
                cArr[0] = (char) (CipherState.left >>> 16);
                cArr[1] = (char) CipherState.left;
                cArr[2] = (char) (CipherState.right >>> 16);
                cArr[3] = (char) CipherState.right;
                CipherState.updateKey(iArr);
                // A block's four chars land at twice its int index, so the block starting at int 2
                // fills chars 4 to 7.
                cArr2[CipherState.index << 1] = cArr[0];
                cArr2[(CipherState.index << 1) + 1] = cArr[1];
                cArr2[(CipherState.index << 1) + 2] = cArr[2];
                cArr2[(CipherState.index << 1) + 3] = cArr[3];
                CipherState.index += 2;
            }
            result = new java.lang.String(cArr2, 0, i);
        }
        return result;
    }

    static void initKey() {
        cipherKey = new int[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
