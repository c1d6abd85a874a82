/*
 * Dialog that lists SelectableItem entries and reports the tapped one through its Selection
 * callback. onCreateView inflates the layout and wires a close button to dismiss. It binds the
 * items to a SelectableItemAdapter and installs an ItemClickListener, and it shows extra header
 * views when showDetails is true. onStart sizes and places the dialog window. onCreateView sets
 * the host activity's dialog-shown flag, and onDestroyView clears it. Callers set items, selection
 * and showDetails before the view is created, because onCreateView reads them directly.
 */
package o;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListPickerFragment extends BaseDialog
{
    public interface Selection
    {

        public abstract void onSelected(SelectableItem selectableitem);
    }

    /**
     * The four key chars used by decrypt, set in the static block.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    // Control-flow counters: counter always stays odd and sequence even
    static int counter = 1;
    static int sequence;
    /**
     * Shared with the adapter and the click listener, which indexes it by the tapped position.
     */
    ArrayList<SelectableItem> items;
    /**
     * May be null; the click listener then skips the callback and only dismisses.
     */
    ListPickerFragment.Selection selection;
    /**
     * Set to false by the constructor; it must not be set to null, since onCreateView unboxes it.
     */
    Boolean showDetails;

    public ListPickerFragment()
    {
        decrypt(new char[] {}, 52 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        showDetails = Boolean.valueOf(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        int i = counter + 91;
        sequence = i % 128;
        // Breaking out of this block skips inflation and goes to the null-view path at the end.
        inflate:
        {
            if (i % 2 != 0)
            {
                int j = 29 / 0;
                if (layoutinflater == null)
                    break inflate;
            }
            else if (layoutinflater == null)
            {
                break inflate;
            }
            DialogUtils.log(true, decrypt(new char[] {}, 52 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), "onCreateView");
            // attachToRoot is false because the dialog fragment attaches the returned view itself.
            View view = layoutinflater.inflate(0x7f0c0037, viewgroup, false);
            // Captured so the anonymous click listener below can dismiss this fragment.
            ListPickerFragment listpickerfragment = this;
            view.findViewById(0x7f0900e0).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view2)
                {
                    listpickerfragment.dismiss();
                }

            });
            // The adapter gets the same items list and showDetails flag, so it can render the
            // detail columns to match the header.
            SelectableItemAdapter adapter = new SelectableItemAdapter(getHostActivity(), items, showDetails);
            ListView listview = (ListView)view.findViewById(0x7f090307);
            listview.setAdapter(adapter);
            // The listener receives this fragment so it can read items and selection and dismiss
            // on a tap.
            listview.setOnItemClickListener(new ItemClickListener(listpickerfragment));
            if (showDetails.booleanValue())
            {
                int j = sequence + 35;
                counter = j % 128;
                int k = j % 2;
                ((LinearLayout)view.findViewById(0x7f09052a)).setWeightSum(6F);
                ((TextView)view.findViewById(0x7f090154)).setText(0x7f110445);
                ((TextView)view.findViewById(0x7f090087)).setText(0x7f110434);
                ((TextView)view.findViewById(0x7f09012f)).setText(0x7f1104a1);
                // 0 is View.VISIBLE, so these two views appear only in detail mode.
                view.findViewById(0x7f0901dc).setVisibility(0);
                view.findViewById(0x7f09053c).setVisibility(0);
            }
            // Marks a dialog as shown on the host activity; onDestroyView resets this to false.
            DialogUtils.setDialogShown(getHostActivity(), Boolean.valueOf(true));
            return view;
        }
        DialogUtils.log(true, decrypt(new char[] {}, (ViewConfiguration.getScrollBarSize() >> 8) + 52).intern(), "onCreateView null");
        // Returning null leaves the fragment without a view.
        return null;
    }

    @Override
    public void onStart()
    {
        // Both branches call super.onStart first and differ only in the tag argument passed to
        // decrypt.
        int i = counter + 75;
        sequence = i % 128;
        setup:
        {
            if (i % 2 != 0)
            {
                super.onStart();
                DialogUtils.log(true, decrypt(new char[] {}, KeyEvent.keyCodeFromString("") * 126).intern(), "onStart");
                // Without a window there is nothing to size, so layout setup is skipped.
                if (getDialog().getWindow() == null)
                    break setup;
            }
            else
            {
                super.onStart();
                DialogUtils.log(true, decrypt(new char[] {}, 52 - KeyEvent.keyCodeFromString("")).intern(), "onStart");
                if (getDialog().getWindow() == null)
                    break setup;
            }
            // Width, height and vertical offset come from dimension resources, so they scale with
            // screen density.
            WindowManager.LayoutParams layoutparams = getDialog().getWindow().getAttributes();
            layoutparams.width = getResources().getDimensionPixelSize(0x7f0701ea);
            layoutparams.height = getResources().getDimensionPixelSize(0x7f0701e8);
            layoutparams.gravity = 49;
            layoutparams.y = getResources().getDimensionPixelSize(0x7f0701e9);
            // The changed params go through DialogUtils.adjustLayoutParams and must be set back on
            // the window to take effect.
            getDialog().getWindow().setAttributes(DialogUtils.adjustLayoutParams(layoutparams));
        }
        int j = counter + 49;
        sequence = j % 128;
        if (j % 2 == 0)
            return;
        ((ListPickerFragment)null).baseHashCode();
    }

    @Override
    public void onDestroyView()
    {
        // The catch rethrows the same exception, so failures from super.onDestroyView propagate
        // unchanged.
        try
        {
            int i = sequence + 67;
            counter = i % 128;
            int j = i % 2;
            super.onDestroyView();
            // Cleared after the view is torn down, pairing with the true set in onCreateView.
            DialogUtils.setDialogShown(getHostActivity(), Boolean.valueOf(false));
            j = sequence + 115;
            counter = j % 128;
            int k = j % 2;
            return;
        }
        catch (Exception exception)
        {
            throw exception;
        }
    }

    // Decodes an obfuscated string: 16 TEA-style rounds per char pair, cut to the given length
    private static java.lang.String decrypt(char ac[], int i)
    {
        // The index is a shared static field of OperatorInfo, so the lock keeps concurrent calls
        // from interleaving.
        synchronized (OperatorInfo.lock)
        {
            char ac1[] = new char[ac.length];
            OperatorInfo.index = 0;
            char ac2[] = new char[2];
            // Chars are processed in pairs, so the input length must be even or the second read
            // goes past the end.
            while (OperatorInfo.index < ac.length)
            {
                ac2[0] = ac[OperatorInfo.index];
                ac2[1] = ac[OperatorInfo.index + 1];
                // The round value starts at a fixed constant and drops by a fixed step each round,
                // running the rounds in reverse order.
                int l = 0xe370;
                for (int k = 0; k < 16; k++)
                {
                    // The compound assignment narrows the int result back to a char, so all
                    // arithmetic wraps at 16 bits.
                    ac2[1] -= (ac2[0] + l) ^ ((ac2[0] << 4) + keyB) ^ ((ac2[0] >>> 5) + keyD);
                    ac2[0] -= (ac2[1] + l) ^ ((ac2[1] << 4) + keyC) ^ ((ac2[1] >>> 5) + keyA);
                    l -= 0x9e37;
                }
                ac1[OperatorInfo.index] = ac2[0];
                ac1[OperatorInfo.index + 1] = ac2[1];
                OperatorInfo.index += 2;
            }
            // Only the first i chars are kept, so i must not exceed the input length or the String
            // constructor throws.
            return new java.lang.String(ac1, 0, i);
        }
    }

    private int baseHashCode()
    {
        return super.hashCode();
    }

    /**
     * Runs once when the class loads, before any decrypt call can read the keys.
     */
    static 
    {
        keyA = '\u38ea';
        keyB = '\u86c5';
        keyC = '\u98f9';
        keyD = '\uded6';
    }
}
