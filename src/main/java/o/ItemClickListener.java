/*
 * Handles taps on a ListPickerFragment's list. It logs the tapped position and passes the item at
 * that position to the fragment's selection callback when one is set. Then it dismisses the
 * fragment. Static counters are advanced on each pass, and decrypt turns char arrays into log tags
 * under a shared lock.
 */
package o;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

final class ItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    // Control-flow counters: counter always stays odd and sequence even
    private static int counter = 1;
    private static int sequence;
    private static long xorKey = -3525707992944483510L;
    /**
     * The fragment whose items, selection and dismiss are used on each click.
     */
    private ListPickerFragment outer;

    ItemClickListener(ListPickerFragment listpickerfragment)
    {
        outer = listpickerfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        StringBuilder stringbuilder = (new StringBuilder("onItemClick ")).append(i);
        DialogUtils.log(true, decrypt(new char[] {}, (ViewConfiguration.getEdgeSlop() >> 16) + 23899).intern(), stringbuilder.toString());
        if (outer.selection != null)
        {
            int j = counter + 19;
            sequence = j % 128;
            int k = j % 2;
            // i indexes the same items list that onCreateView gave the adapter, so position and
            // item line up.
            outer.selection.onSelected(outer.items.get(i));
        }
        // The dialog is dismissed whether or not a selection callback exists.
        outer.dismiss();
        int j = sequence + 73;
        counter = j % 128;
        if (j % 2 != 0)
            return;
        ((ItemClickListener)null).baseHashCode();
    }

    // Decodes an obfuscated string by XOR with the index times the seed and a fixed key
    private static java.lang.String decrypt(char ac[], int i)
    {
        // The key and index live in shared static fields of XorCipherState, so the lock keeps
        // concurrent calls from overwriting each other's state.
        synchronized (XorCipherState.lock)
        {
            XorCipherState.key = i;
            char ac1[] = new char[ac.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < ac.length)
            {
                // Each char is XORed with its index times the key and with xorKey, and the cast
                // keeps only the low 16 bits of the result.
                ac1[XorCipherState.index] = (char)(ac[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ xorKey);
                XorCipherState.index++;
            }
            return new java.lang.String(ac1);
        }
    }

    /**
     * Returns the identity-based hash from the superclass.
     */
    private int baseHashCode()
    {
        return super.hashCode();
    }

}
