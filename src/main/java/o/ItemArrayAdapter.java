/*
 * Spinner adapter that shows each value in a custom row layout. Whenever a new ListView hosts its
 * drop-down, the adapter puts that list in fullscreen with hidden navigation and forwards its
 * focus changes to the public listener. Closed-state rows reuse views through ViewHolder tags,
 * while drop-down rows come from ArrayAdapter itself.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welrador.dejapay.R;

import java.util.Arrays;
import java.util.List;

public final class ItemArrayAdapter<T> extends ArrayAdapter<T> {
    private final LayoutInflater inflater;
    /**
     * Fixed-size list over the constructor's array, read directly by getView.
     */
    private final List<T> items;
    private ViewGroup dropDownList;
    public FocusListener listener;

    public interface FocusListener{
        void onFocusChanged(Boolean focus);
    }

    static final class ViewHolder {
        TextView textView;
    }

    public ItemArrayAdapter(Context context, T[] values) {
        super(context, android.R.layout.simple_spinner_item, values);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = Arrays.asList(values);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // This a new view we inflate the new layout
            convertView = inflater.inflate(2131493014, null);
            // Now we can fill the layout with the right values
            holder = new ViewHolder();
            // The holder is stored as the view's tag so a recycled convertView skips findViewById.
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each value must be a String, or this cast throws.
        holder.textView.setText((String) items.get(position));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // The hook runs once per distinct ListView parent, so repeated drop-down calls from the
        // same list do not register listeners again.
        if((parent != dropDownList)&&(parent != null)&&(ListView.class.isAssignableFrom(parent.getClass()))) {
            dropDownList = parent;

            if(dropDownList != null) {
                dropDownList.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);

                final ItemArrayAdapter self = this;
                dropDownList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(final View v, final boolean hasFocus) {
                        // The listener is read when focus changes, so it may be assigned after the
                        // drop-down opens.
                        if(self.listener != null)
                            self.listener.onFocusChanged(hasFocus);
                    }
                });
            }
        }

        return super.getDropDownView(position,convertView,parent);
    }

}
