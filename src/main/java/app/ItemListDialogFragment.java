package app;
import o.BaseDialogFragment;
import o.BaseActivity;
import o.XorDecoderState;
import o.OCRResult;
import o.AppUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import java.util.ArrayList;

public class ItemListDialogFragment extends BaseDialogFragment {
    private static int branchCounter = 0;
    private static long xorKey = 2140522466513839575L;
    private static int branchSeed = 1;
    ArrayList<ListItem> items;
    Listener listener;

    public interface Listener {
        void onSelect(ListItem item);
    }

    static Listener getListener(ItemListDialogFragment fragment) {
        int i = branchSeed + 121;
        branchCounter = i % 128;
        int i1 = i % 2;
        Listener listener = fragment.listener;
        int i2 = branchSeed + 93;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 19 / 0;
        }
        return listener;
    }

    static ArrayList getItems(ItemListDialogFragment fragment) {
        int i = branchCounter + 125;
        branchSeed = i % 128;
        ArrayList<ListItem> items = fragment.items;
        if (i % 2 == 0) {
            int i1 = 26 / 0;
        }
        return items;
    }

    public ItemListDialogFragment() {
        xorDecode(new char[]{}, 26680 - TextUtils.lastIndexOf("", '0')).intern();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = branchCounter + 71;
        branchSeed = i % 128;
        int i2 = i % 2;
        int zero = 0;
        if (!(inflater != null)) {
            char[] charArray = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            AppUtils.log(true,
                    xorDecode(charArray,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 26681).intern(),
                    "onCreateView null");
            int i5 = branchCounter + 1;
            branchSeed = i5 % 128;
            if ((i5 % 2 != 0 ? 1 : zero) != 0) {
                return null;
            }
            int length = ((Object[]) null).length;
            return null;
        }
        AppUtils.log(true,
                xorDecode(new char[]{}, 26680 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                "onCreateView");
        View view = inflater.inflate(2131492991, container, false);
        ItemListDialogFragment fragment = this;
        view.findViewById(2131296480).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                fragment.dismiss();
            }
        });
        ItemListAdapter adapter = new ItemListAdapter(getHostActivity(), this.items);
        ListView listView = (ListView) view.findViewById(2131297031);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private static int clickSeed = 1;
            private static int clickCounter;
            private static char[] table = {};
            private static char tableWidth = '\u0005';

            // Decodes a string stored as character pairs looked up in a square table.
            private static java.lang.String decodeTable(byte offset, char[] chars, int length) {
                java.lang.String result;
                synchronized (OCRResult.lock) {
                    char[] lookup = table;
                    char width = tableWidth;
                    char[] decoded = new char[length];
                    if (length % 2 != 0) {
                        length--;
                        decoded[length] = (char) (chars[length] - offset);
                    }
                    if (length > 1) {
                        OCRResult.index = 0;
                        while (OCRResult.index < length) {
                            OCRResult.firstChar = chars[OCRResult.index];
                            OCRResult.secondChar = chars[OCRResult.index + 1];
                            if (OCRResult.firstChar == OCRResult.secondChar) {
                                decoded[OCRResult.index] = (char) (OCRResult.firstChar - offset);
                                decoded[OCRResult.index + 1] = (char) (OCRResult.secondChar - offset);
                            } else {
                                OCRResult.firstRow = OCRResult.firstChar / width;
                                OCRResult.firstColumn = OCRResult.firstChar % width;
                                OCRResult.secondRow = OCRResult.secondChar / width;
                                OCRResult.secondColumn = OCRResult.secondChar % width;
                                if (OCRResult.firstColumn == OCRResult.secondColumn) {
                                    OCRResult.firstRow = (OCRResult.firstRow + width - 1) % width;
                                    OCRResult.secondRow = (OCRResult.secondRow + width - 1) % width;
                                    int first = OCRResult.firstRow * width + OCRResult.firstColumn;
                                    int second = OCRResult.secondRow * width + OCRResult.secondColumn;
                                    decoded[OCRResult.index] = lookup[first];
                                    decoded[OCRResult.index + 1] = lookup[second];
                                } else if (OCRResult.firstRow == OCRResult.secondRow) {
                                    OCRResult.firstColumn = (OCRResult.firstColumn + width - 1) % width;
                                    OCRResult.secondColumn = (OCRResult.secondColumn + width - 1) % width;
                                    int first = OCRResult.firstRow * width + OCRResult.firstColumn;
                                    int second = OCRResult.secondRow * width + OCRResult.secondColumn;
                                    decoded[OCRResult.index] = lookup[first];
                                    decoded[OCRResult.index + 1] = lookup[second];
                                } else {
                                    int first = OCRResult.firstRow * width + OCRResult.secondColumn;
                                    int second = OCRResult.secondRow * width + OCRResult.firstColumn;
                                    decoded[OCRResult.index] = lookup[first];
                                    decoded[OCRResult.index + 1] = lookup[second];
                                }
                            }
                            OCRResult.index += 2;
                        }
                    }
                    result = new java.lang.String(decoded);
                }
                return result;
            }

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View clicked, int position, long id) {
                try {
                    StringBuilder builder = new StringBuilder().append("onItemClick").append(position);
                    byte b = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 81);
                    char[] encoded = new char[52];
                    int one = 1;
                    encoded[0] = '\u0001';
                    encoded[1] = '\u0002';
                    encoded[2] = '\u0003';
                    encoded[3] = '\u0004';
                    encoded[4] = '\0';
                    encoded[5] = '\t';
                    encoded[6] = '\u0007';
                    encoded[7] = '\b';
                    encoded[8] = '\u0003';
                    encoded[9] = '\u0005';
                    encoded[10] = '\u0007';
                    encoded[11] = '\b';
                    encoded[12] = '\u0004';
                    encoded[13] = '\u0003';
                    encoded[14] = '\u0004';
                    encoded[15] = '\u0005';
                    encoded[16] = '\u0004';
                    encoded[17] = '\u0001';
                    encoded[18] = '\0';
                    encoded[19] = '\u000b';
                    encoded[20] = '\f';
                    encoded[21] = '\r';
                    encoded[22] = '\u000b';
                    encoded[23] = '\f';
                    encoded[24] = '\b';
                    encoded[25] = '\u0012';
                    encoded[26] = '\0';
                    encoded[27] = '\u000b';
                    encoded[28] = '\u0013';
                    encoded[29] = '\t';
                    encoded[30] = '\u0007';
                    encoded[31] = '\u0011';
                    encoded[32] = '\u000e';
                    encoded[33] = '\u0013';
                    encoded[34] = '\u0011';
                    encoded[35] = '\u0005';
                    encoded[36] = '\n';
                    encoded[37] = '\f';
                    encoded[38] = '\u0011';
                    encoded[39] = '\u0006';
                    encoded[40] = '\t';
                    encoded[41] = '\u0007';
                    encoded[42] = '\u0002';
                    encoded[43] = '\u0010';
                    encoded[44] = '\u0013';
                    encoded[45] = '\b';
                    encoded[46] = '\u0007';
                    encoded[47] = '\u0012';
                    encoded[48] = '\u0007';
                    encoded[49] = '\u0011';
                    encoded[50] = '\u000b';
                    encoded[51] = '\f';
                    AppUtils.log(true,
                            decodeTable(b, encoded, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 52)
                            .intern(), builder.toString());
                    if ((ItemListDialogFragment.getListener(fragment) != null ? 0 : one) != 0) {
                        return;
                    }
                    if ((ItemListDialogFragment.getItems(fragment) != null ? 57 : 48) == 48) {
                        return;
                    }
                    int i = clickCounter + 27;
                    clickSeed = i % 128;
                    if (i % 2 != 0) {
                        if ((ItemListDialogFragment.getItems(fragment).get(position) != null ? 46 : 58) == 46) {
                            ItemListDialogFragment.getListener(fragment)
                                    .onSelect((ListItem) ItemListDialogFragment.getItems(fragment).get(position));
                        }
                    } else {
                        Object obj = ItemListDialogFragment.getItems(fragment).get(position);
                        int i1 = 43 / 0;
                        if (obj != null) {
                            ItemListDialogFragment.getListener(fragment)
                                    .onSelect((ListItem) ItemListDialogFragment.getItems(fragment).get(position));
                        }
                    }
                    fragment.dismiss();
                } catch (Exception e) {
                    return;
                }
                int i2 = clickSeed + 45;
                clickCounter = i2 % 128;
                int i3 = i2 % 2;
            }
        });
        AppUtils.setDialogShown(getHostActivity(), Boolean.TRUE);
        int i6 = branchSeed + 97;
        branchCounter = i6 % 128;
        if ((i6 % 2 != 0 ? 35 : 95) != 35) {
            return view;
        }
        ((ItemListDialogFragment) null).superHashCode();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.log(true,
                xorDecode(new char[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 26681).intern(), "onStart");
        if ((getDialog().getWindow() != null ? 30 : 85) == 30) {
            int i = branchSeed + 123;
            branchCounter = i % 128;
            int i2 = i % 2;
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.width = getResources().getDimensionPixelSize(2131165674);
            attributes.height = getResources().getDimensionPixelSize(2131165672);
            attributes.gravity = 49;
            attributes.y = getResources().getDimensionPixelSize(2131165673);
            getDialog().getWindow().setAttributes(AppUtils.adjustLayoutParams(attributes));
            int i3 = branchSeed + 49;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    @Override
    public void onStop() {
        BaseActivity activity;
        int i = branchSeed + 71;
        branchCounter = i % 128;
        if (!(i % 2 != 0)) {
            super.onStop();
            activity = getHostActivity();
            AppUtils.setDialogShown(activity, Boolean.FALSE);
        } else {
            super.onStop();
            activity = getHostActivity();
            AppUtils.setDialogShown(activity, Boolean.FALSE);
            int length = ((Object[]) null).length;
        }
    }

    // Decodes a string XOR-encoded with its position, the given key and xorKey.
    private static java.lang.String xorDecode(char[] chars, int key) {
        java.lang.String result;
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] decoded = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length) {
                decoded[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index]
                        ^ XorDecoderState.index * XorDecoderState.key ^ xorKey);
                XorDecoderState.index++;
            }
            result = new java.lang.String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
