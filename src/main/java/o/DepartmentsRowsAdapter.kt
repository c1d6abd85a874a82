/*
 * Feeds a ListView with one ToggleButton per department name and tracks the chosen name in
 * `selected`. getView reuses recycled rows through a ViewHolder kept in the view's tag, labels the
 * button and attaches the shared click listener. It checks the button only when its text equals
 * `selected`, while uncheckAll clears the rows currently attached to the list.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.ToggleButton
import com.cydeno.mcr.R

class DepartmentsRowsAdapter(
    context: Context?,
    data: ArrayList<String>,
    rootListener: View.OnClickListener,
    sel: String?
) :
    BaseAdapter() {
    private val context: Context?
    private val items: ArrayList<String>
    private val rootListener: View.OnClickListener
    /**
     * Stays empty unless a non-null sel is passed; getView checks only the row whose text equals
     * it.
     */
    var selected = ""
    /**
     * Loops over the item count, not the child count; getChildAt returns null past the attached
     * children, the cast then throws and the empty catch ends the loop quietly.
     */
    fun uncheckAll(parentView: ListView) {
        try {
            for (i in 0 until count) {
                (parentView.getChildAt(i) as ToggleButton).isChecked = false
            }
        } catch (e: Exception) {

        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(i: Int): Any {
        return items[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var rowView: View?
        var viewHolder: ViewHolder
        if (convertView == null) {
            rowView = LayoutInflater.from(context).inflate(
                R.layout.departments_row, parent,
                false
            )
            viewHolder = ViewHolder()
            // The row layout's root view must be a ToggleButton, or this cast throws.
            viewHolder.toggleButton = rowView as ToggleButton
            rowView.tag = viewHolder
        } else {
            rowView = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        val textView = viewHolder.toggleButton
        textView?.text = items[position]
        // The same text for both states keeps the label fixed when the button toggles.
        viewHolder.toggleButton?.textOn = items[position]
        viewHolder.toggleButton?.textOff = items[position]
        viewHolder.toggleButton?.setOnClickListener(rootListener)
        // Reset first, since a recycled view may still be checked from the position it showed
        // before.
        viewHolder.toggleButton?.isChecked = false
        if (selected == items[position]) {
            viewHolder.toggleButton?.isChecked = true
        }
        return rowView
    }

    class ViewHolder {
        var toggleButton: ToggleButton? = null
    }

    init {
        items = data
        this.context = context
        this.rootListener = rootListener
        if (sel != null) selected = sel
    }
}
