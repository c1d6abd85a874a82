/*
 * List adapter for shop items; each row shows the item's id, shop id, name and formatted price. A
 * row keeps a view holder in its tag, so a recycled row skips the findViewById lookups. The static
 * sequence and index counters are shared by all instances and rewritten on each call; their parity
 * decides the branch taken in getCount, getItem and getItemId.
 */
package o;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

final class ShopListAdapter extends BaseAdapter {
    private  LayoutInflater inflater;

    private final ArrayList items;
    private static int sequence = 0;
    private static int index = 1;

    /**
     * Key that decodeString mixes into each character.
     */
    private static long KEY = 2380683118531077884L;

    public ShopListAdapter(Context context, ArrayList arrayList) {
        decodeString(new char[]{}, KeyEvent.keyCodeFromString("")).intern();
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        // Every counter update is reduced mod 128, so both values stay between 0 and 127. For
        // example, sequence 100 gives index (100 + 59) % 128 = 31.
        index = (sequence + 59) % 128;
        // A null item list is reported as zero items.
        if ((this.items == null ? '?' : '\t') == '?') {
            index = (sequence + 55) % 128;
            return 0;
        }
        int size = this.items.size();
        sequence = (index + 47) % 128;
        return sequence % 2 == 0 ? size : ((Object[]) null).length;
    }

    @Override
    public final Object getItem(int i) {
        index = (sequence + 121) % 128;
        char c = index % 2 == 0 ? '.' : 'L';
        Object obj = this.items.get(i);
        if (c == '.') {
            ((ShopListAdapter) null).baseHashCode();
        }
        return obj;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    @Override
    public final long getItemId(int i) {
        sequence = (index + 21) % 128;
        char c = sequence % 2 == 0 ? '#' : 15;
        long componentCount = (long) i;
        if (c != '#') {
            ((ShopListAdapter) null).baseHashCode();
        }
        return componentCount;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        index = (sequence + 111) % 128;
        if (view == null) {
            // The row is inflated without a parent, so layout params on the layout's root are not
            // applied.
            view = this.inflater.inflate(2131492986, null);
            viewHolder = new ViewHolder();
            viewHolder.idView = (TextView) view.findViewById(2131297327);
            viewHolder.shopIdView = (TextView) view.findViewById(2131296933);
            viewHolder.nameView = (TextView) view.findViewById(2131297116);
            viewHolder.priceView = (TextView) view.findViewById(2131297243);
            // The holder is stored in the tag so the recycled-view branch can read it back without
            // looking up the views again.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            index = (sequence + 119) % 128;
        }
        // Each list entry must be a ShopItem; any other type fails this cast.
        ShopItem eventbookedInfo = (ShopItem) this.items.get(i);
        viewHolder.idView.setText(eventbookedInfo.mId);
        viewHolder.shopIdView.setText(eventbookedInfo.mShopId);
        viewHolder.nameView.setText(eventbookedInfo.mName);
        // The price is boxed to Double to match AppUtils.formatAmount.
        viewHolder.priceView.setText(AppUtils.formatAmount(Double.valueOf(eventbookedInfo.mPrice)));
        return view;
    }

    /**
     * Runs under StringDecoder.LOCK because it works through StringDecoder's shared static
     * position and offset. From index 4 on, each char is XORed with one of the first four chars
     * (position mod 4) and with offset times KEY, where offset is position minus 4. The returned
     * string leaves out those first four chars.
     */
    private static java.lang.String decodeString(char[] encoded, int seed) {
        java.lang.String result;
        synchronized (StringDecoder.LOCK) {
            char[] chars = StringDecoder.prepare(KEY, encoded, seed);
            StringDecoder.position = 4;
            while (StringDecoder.position < chars.length) {
                char current = chars[StringDecoder.position];
                char keyChar = chars[StringDecoder.position % 4];
                StringDecoder.offset = StringDecoder.position + -4;
                chars[StringDecoder.position] = (char) ((int) (current ^ keyChar ^ (((long) StringDecoder.offset) * KEY)));
                StringDecoder.position++;
            }
            result = new java.lang.String(chars, 4, chars.length - 4);
        }
        return result;
    }

    /**
     * Holds the four TextViews of one row so a recycled view does not look them up again.
     */
    static final class ViewHolder {
        TextView idView = null;
        TextView nameView = null;
        TextView priceView = null;
        TextView shopIdView = null;
    }
}
