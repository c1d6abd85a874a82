/*
 * Supplies list rows from a list of ConsumerAccount records, inflating the row layout only when no
 * recycled view is given and caching its text fields in a ViewHolder stored as the view's tag.
 * Every row shows id, name and consumer ID. The showDetails flag fixed at construction switches
 * the two trailing fields between address and city or phone and shipping. When the flag is set, it
 * also reveals the club and birthday fields. The club text comes from getClubLabel, which maps the
 * low four bits of the club code to a string resource.
 */
package o;

import com.cydeno.mcr.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

final class EventAdapter extends BaseAdapter {

    // Key used to decode obfuscated string literals
    private static long cipherKey = -7880611139777075399L;

    /**
     * Holds the child views of one inflated row, so findViewById runs only when a row view is
     * first created, not on every bind.
     */
    static final class ViewHolder {
        LinearLayout root;
        TextView id;
        TextView name;
        TextView consumerId;
        TextView contact;
        TextView extra;
        TextView club;
        TextView birthday;
    }

    /**
     * Raw list whose elements are cast to ConsumerAccount in getView, so any other element type
     * fails there with ClassCastException.
     */
    private final ArrayList events;
    private LayoutInflater inflater;
    /**
     * Unboxed at the branch in getView, so a null value throws NullPointerException on the first
     * bind.
     */
    private final Boolean showDetails;
    private Context context;

    public EventAdapter(Context context, ArrayList events, Boolean showDetails) {
        decode(new char[]{}, TextUtils.indexOf("", '0', 0) + 10790).intern();
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.events = events;
        this.showDetails = showDetails;
    }
    
    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the records
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_events, null);

            viewHolder = new ViewHolder();
            // The cast requires the row layout's root to be a LinearLayout; setWeightSum in the
            // details branch relies on it.
            viewHolder.root = (LinearLayout) convertView;

            viewHolder.id = (TextView) convertView.findViewById(R.id.row_events_evID);
            viewHolder.name = (TextView) convertView.findViewById(R.id.row_events_attrName);
            viewHolder.consumerId = (TextView) convertView.findViewById(R.id.row_events_consumerID);
            viewHolder.contact = (TextView) convertView.findViewById(R.id.row_events_contact);
            viewHolder.extra = (TextView) convertView.findViewById(R.id.row_events_extra);

            viewHolder.club = (TextView) convertView.findViewById(R.id.row_events_club);
            viewHolder.birthday = (TextView) convertView.findViewById(R.id.row_events_birthday);

            // The tag stored here is what the else branch reads back when this view is recycled.
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ConsumerAccount event = (ConsumerAccount) events.get(position);

        viewHolder.id.setText(event.mId);
        viewHolder.name.setText(event.mName);
        viewHolder.consumerId.setText(event.mConsumerID);

        // In summary mode the contact and extra slots carry address and city instead of phone and
        // shipping.
        if (!showDetails) {
            viewHolder.contact.setText(event.mAddress);
            viewHolder.extra.setText(event.mCity);
        }
        else {

            // Sets the row's total weight to 6, so children share space by their layout weights
            // out of 6.
            viewHolder.root.setWeightSum(6);
       
            viewHolder.contact.setText(event.mPhone);
            viewHolder.extra.setText(event.mShipping);

            viewHolder.club.setVisibility(View.VISIBLE);
            viewHolder.birthday.setVisibility(View.VISIBLE);

            // The decoded string reaches getClubLabel only as the log argument; the label itself
            // depends on event.mClub alone.
            viewHolder.club.setText(getClubLabel(decode(new char[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10789).intern(), event.mClub, context));
            viewHolder.birthday.setText(event.mBirthday);

        }

        return convertView;
    }

    /**
     * A null context returns "?" before any lookup. Otherwise, only the low four bits of option
     * choose the resource: option 35 (0x23) & 15 = 3 gives the petrol label. Codes 1, 13 and 15
     * reach default and keep "?". The docType argument is only logged.
     */
    private static java.lang.String getClubLabel(java.lang.String docType, int option, android.content.Context context) {
        Logger.log(true, docType, "getDocType");
        if (context == null) {
            return "?";
        }

        java.lang.String club = "?";
        int clubId = (option & 15);
        switch (clubId) {
            case 0:
                club = context.getString(R.string.doc_typecode_no_club);
                break;
            case 2:
                club = context.getString(R.string.doc_typecode_loyalty_jubil);
                break;
            case 3:
                club = context.getString(R.string.doc_typecode_loyalty_petrol);
                break;
            case 4:
                club = context.getString(R.string.doc_typecode_loyalty_team);
                break;
            case 5:
                club = context.getString(R.string.doc_typecode_loyalty_jewel);
                break;
            case 6:
                club = context.getString(R.string.doc_typecode_loyalty_jomo);
                break;
            case 7:
                club = context.getString(R.string.doc_typecode_loyalty_cbc);
                break;
            case 8:
                club = context.getString(R.string.doc_typecode_loyalty_business);
                break;
            case 10:
                club = context.getString(R.string.doc_typecode_loyalty_fr);
                break;
            case 11:
                club = context.getString(R.string.doc_typecode_loyalty_cc);
                break;
            case 12:
                club = context.getString(R.string.doc_typecode_loyalty_pos);
                break;
            case 14:
                club = context.getString(R.string.doc_typecode_loyalty_credit);
                break;
            case 9:
                club = context.getString(R.string.doc_typecode_customized);
                // Code 9 adds a suffix chosen from higher bits, with bit 8 tested first. Option
                // 0x509 has bits 8 and 10 set and low nibble 9, so it gets the micro suffix. Bit
                // 10 counts only when bit 8 is clear; with neither bit set, the jubil suffix is
                // used.
                if (((option >> 8) & 1) != 0){
                    club = club + " " + context.getString(R.string.doc_typecode_loyalty_micro);
                }else if(((option >> 10) & 1) != 0){
                    club = club + " " + context.getString(R.string.doc_typecode_loyalty);
                }else{
                    club = club + " " + context.getString(R.string.doc_typecode_loyalty_jubil);
                }
                break;
            default:
                // unknown codes keep "?"
        }

        return club;
    }

    // Decodes an obfuscated string literal
    private static java.lang.String decode(char[] chars, int step) {
        java.lang.String s;
        // The loop counter and step live in shared StringCipherState fields, so the lock keeps
        // concurrent callers from overwriting each other's index mid-loop.
        synchronized (StringCipherState.lock) {
            StringCipherState.step = step;
            char[] out = new char[chars.length];
            StringCipherState.index = 0;
            while (StringCipherState.index < chars.length) {
                // Each output char is the input char XOR (index * step) XOR cipherKey, with the
                // multiplication done first and the result cut to 16 bits by the char cast.
                out[StringCipherState.index] = (char) (int) (chars[StringCipherState.index]
                        ^ StringCipherState.index * StringCipherState.step
                        ^ cipherKey);
                StringCipherState.index++;
            }
            s = new java.lang.String(out);
        }
        return s;
    }
}
