/*
 * Shows a list of InvoiceItem entries as rows of the item_cancelled_item layout, each row listing
 * id, shop id, a display name, quantity, unit price and total price. getCount, getItem and getView
 * all read the same list passed to the constructor, and getItemId simply returns the position.
 * getView reuses recycled rows through a ViewHolder kept in the row's tag and colours rows in turn
 * by position. The static counters are shared by every instance and rewritten on each call, but no
 * returned value depends on them.
 */
package o;

import app.InvoiceItem;
import com.cydeno.mcr.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

final class CancelledAdapter extends BaseAdapter {
    /**
     * Both colours are resolved once in the constructor; getView gives even positions colorOdd and
     * odd positions colorEven.
     */
    private final int colorOdd, colorEven;
    private final ArrayList items;
    /**
     * Built as " " + "" + " ", so it is two spaces, appended after the formatted price and total.
     */
    private final java.lang.String separator;
    private LayoutInflater inflater;
    private static long seed = 6716922477321251982L;
    // Counters updated on every call; oddCounter always stays odd, evenCounter always even
    private static int oddCounter = 1;
    private static int evenCounter;

    static final class ViewHolder {
        TextView id, shopId, alternate, quantity, price, total;
    }

    /**
     * The list is kept by reference, so getCount and getView always reflect its current contents.
     */
    public CancelledAdapter(Context context, ArrayList items) {
        decodeText(new char[]{}, Drawable.resolveOpacity(0, 0)).intern();
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.separator = new StringBuilder().append(" ").append("").append(" ").toString();
        this.items = items;
        this.colorEven = Utils.resolveColor(context, R.color.bg_dark_even);
        this.colorOdd = Utils.resolveColor(context, R.color.bg_dark_odd);
    }

    @Override
    public final int getCount() {
        int i = oddCounter + 101;
        evenCounter = i % 128;
        int size = this.items.size();
        int j = oddCounter + 39;
        evenCounter = j % 128;
        return size;
    }

    @Override
    public final Object getItem(int position) {
        int i = evenCounter + 31;
        oddCounter = i % 128;
        Object item = this.items.get(position);
        int j = evenCounter + 105;
        oddCounter = j % 128;
        return item;
    }

    @Override
    public final long getItemId(int position) {
        int i = evenCounter + 35;
        oddCounter = i % 128;
        long id = position;
        int j = oddCounter + 99;
        evenCounter = j % 128;
        // Never taken while oddCounter stays odd
        if (j % 2 != 0) {
            ((CancelledAdapter) null).superHashCode();
            return id;
        }
        return id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int i = oddCounter + 105;
        evenCounter = i % 128;
        View view;
        ViewHolder holder;
        // A fresh row is inflated with no parent and its six TextViews are looked up once and
        // stored in the tag; a recycled row must be one this adapter built, or the tag cast yields
        // no usable holder.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.item_cancelled_item, null);
            holder = new ViewHolder();
            holder.id = (TextView) view.findViewById(R.id.cancelled_id);
            holder.shopId = (TextView) view.findViewById(R.id.cancelled_shopId);
            holder.alternate = (TextView) view.findViewById(R.id.cancelled_name);
            holder.quantity = (TextView) view.findViewById(R.id.cancelled_quantity);
            holder.price = (TextView) view.findViewById(R.id.cancelled_price);
            holder.total = (TextView) view.findViewById(R.id.cancelled_price_total);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        InvoiceItem cancelled = (InvoiceItem) this.items.get(position);
        holder.id.setText(cancelled.mId);
        holder.shopId.setText(cancelled.mShopID);
        // A blank alternate name falls back to the plain name, so the name field is never left
        // with a blank alternate.
        if (Utils.isBlank(cancelled.mAlternateName)) {
            holder.alternate.setText(cancelled.mName);
            int j = evenCounter + 41;
            oddCounter = j % 128;
        } else {
            holder.alternate.setText(cancelled.mAlternateName);
        }
        // Quantity, price and total are boxed to Double before Utils.formatNumber formats them.
        holder.quantity.setText(Utils.formatNumber(Double.valueOf(cancelled.mQuantity)));
        java.lang.String str = new StringBuilder().append(Utils.formatNumber(Double.valueOf(cancelled.mPrice))).append(this.separator).toString();
        holder.price.setText(str);
        java.lang.String str2 = new StringBuilder().append(Utils.formatNumber(Double.valueOf(cancelled.mTotalPrice))).append(this.separator).toString();
        holder.total.setText(str2);
        // Position 0 gives z2 true and colorOdd, position 1 gives z2 false and colorEven, position
        // 2 colorOdd again.
        boolean z2 = (position & 1) == 0;
        if (!z2) {
            int k = oddCounter + 41;
            evenCounter = k % 128;
            view.setBackgroundColor(this.colorEven);
        } else {
            view.setBackgroundColor(this.colorOdd);
        }
        return view;
    }

    // Decodes an obfuscated string
    private static java.lang.String decodeText(char[] data, int absFlags) {
        java.lang.String str;
        // StringCrypto.position and offset are shared static fields, so the whole loop runs under
        // StringCrypto.LOCK; the first four chars only feed the XOR and are left out of the
        // result.
        synchronized (StringCrypto.LOCK) {
            char[] chars = StringCrypto.prepare(seed, data, absFlags);
            StringCrypto.position = 4;
            while (StringCrypto.position < chars.length) {
                StringCrypto.offset = StringCrypto.position - 4;
                chars[StringCrypto.position] = (char) (int) (chars[StringCrypto.position] ^ chars[StringCrypto.position % 4]
                        ^ StringCrypto.offset * seed);
                StringCrypto.position++;
            }
            str = new java.lang.String(chars, 4, chars.length - 4);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
