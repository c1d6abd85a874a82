/*
 * Receives the items chosen in an ItemPicker for one shortcut type and label. When the list is
 * non-null and the host activity exists, it logs the count, calls access$1800 with the type, and
 * posts a ShortcutListRefresher to the UI thread to merge the selection. Otherwise it only calls
 * access$900 with FALSE.
 */
package o;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import java.util.ArrayList;

final class ShortcutSelectionCallback implements ItemPicker.SelectionCallback {
    /**
     * Subtracted from every char in decrypt; seed and state are only stepped by
     * onSelectionComplete.
     */
    private static int counter = 28;
    private static int seed;
    private static int state = 1;
    final ShortcutListScreen shortcuts;
    final java.lang.String label;
    final int type;

    ShortcutSelectionCallback(ShortcutListScreen this$0, int type, java.lang.String label) {
        this.shortcuts = this$0;
        this.type = type;
        this.label = label;
    }

    @Override
    public final void onSelectionComplete(ArrayList<ShortcutListScreen.SaleItem> arrayList) {
        int step = state + 63;
        seed = step % 128;
        int parity = step % 2;
        // A null selection falls through to the access$900 call at the end.
        if ((arrayList != null ? 0 : 1) != 1) {
            int nextStep = state + 17;
            seed = nextStep % 128;
            int nextParity = nextStep % 2;
            if (this.shortcuts.getHostActivity() != null) {
                StringBuilder message = new StringBuilder().append("OnSelectionComplete ").append(arrayList.size());
                // Both platform calls return 0 for these arguments, so rotation is 22 and length
                // is 55.
                int rotation = 22 - ExpandableListView.getPackedPositionGroup(0L);
                int length = KeyEvent.normalizeMetaState(0) + 55;
                char[] encoded = {};
                // getMinVolume returns 0.0, so the sign term is 0 and the offset passed is 127.
                float minVolume = AudioTrack.getMinVolume();
                AppLog.log(true,
                        decrypt(true, rotation, length, encoded,
                        127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), message.toString());
                ShortcutListScreen.access$1800(this.shortcuts, this.type);
                this.shortcuts.getHostActivity()
                        .runOnUiThread(new ShortcutListRefresher(this, arrayList));
                // Returning here skips access$900 on this path.
                return;
            }
        }
        ShortcutListScreen.access$900(this.shortcuts, Boolean.FALSE);
    }

    // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
    private static java.lang.String decrypt(boolean reverse, int rotation, int length, char[] chars, int offset) {
        java.lang.String result;
        // Serialized on CipherState.lock because index, current and shift are shared static
        // fields.
        synchronized (CipherState.lock) {
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = chars[CipherState.index];
                // Each char gains offset and loses counter; with offset 127 and counter 28, a char
                // of value 10 becomes 109.
                decoded[CipherState.index] = (char) (CipherState.current + offset);
                decoded[CipherState.index] -= counter;
                CipherState.index++;
            }
            // A left rotation by shift places: for length 5 and shift 2, abcde becomes cdeab.
            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, decoded, 0, length - CipherState.shift);
            }
            // Reversal runs after the rotation, so the order of these steps changes the output.
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = decoded[length - CipherState.index - 1];
                    CipherState.index++;
                }
                decoded = reversed;
            }
            result = new java.lang.String(decoded);
        }
        return result;
    }
}
