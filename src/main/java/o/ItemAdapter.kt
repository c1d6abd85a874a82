/*
 * Binds the rows of the current order to a list: count and items come by position from the order
 * held by OrderManager, and getView inflates a row once, caches its child views in a ViewHolder
 * kept as the view's tag, and refills them on every call. The init block builds the base location
 * for item images, either remote storage or a local directory, and the compact flag switches
 * number formatting. A companion helper decodes character arrays under a shared lock, and
 * ModeRunnable passes its ActionHost to ActionHost.performAction when run.
 */
package o

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.ActionHost
import com.bumptech.glide.Glide

class ItemAdapter(ctx: Context) : BaseAdapter() {

    private val context = ctx
    /**
     * Prefix joined to an item's image path after that path's first character is dropped; it is
     * set only in init.
     */
    private val imageBaseUrl: String?
    private val inflater: LayoutInflater = ctx.getSystemService("layout_inflater") as LayoutInflater
    /**
     * Read on each getView call, so rows already on screen keep their old formatting until they
     * are bound again.
     */
    @JvmField
    var compact = false
    /**
     * This and saleText are fetched once at construction, so the adapter keeps reading the order
     * that was current then.
     */
    private val orderList = OrderManager.getCurrentOrder()
    private val perUnitsLabel: CharSequence
    private val perWeightLabel: CharSequence
    private val saleText = OrderManager.getCurrentOrder().saleText

    init {
        // R.string.perUnitsLabel
        perUnitsLabel = ctx.getText(2131821758)
        // R.string.perWeightLabel
        perWeightLabel = ctx.getText(2131821759)
        imageBaseUrl = if (AppConfig.getContainerId() != 0) {
            StringBuilder()
                .append("https://storage.example/app-")
                .append(AppConfig.getContainerId())
                .append("-images/")
                .toString()
        } else {
            val file = Utils.getImageDir()
            val filePath = file.path
            StringBuilder()
                .append("file://")
                .append(filePath)
                .append('/')
                .toString()
        }

    }

    override fun getItem(position: Int): Any = orderList.getItemByPosition(position)

    /**
     * The id is only the position, so ids shift whenever items are added or removed from the
     * order.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = orderList.getItemCount()

    /**
     * Any exception while binding is logged and turns into a null return rather than being thrown.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val viewHolder: ViewHolder
        var convertView: View? = convertView
        try {
            val itemInfo = orderList.getItemByPosition(position)
            // New rows inflate without attaching to the parent and look up each child once;
            // recycled rows reuse the tagged holder, so every field below must be set on each call
            // or values from an earlier item would remain.
            if (convertView == null) {
                convertView = inflater.inflate(2131492988, parent, false)
                viewHolder = ViewHolder().apply {
                    imageView = convertView!!.findViewById(2131296278) as ImageView?
                    titleView = convertView!!.findViewById(2131297440) as TextView?
                    subtitleView = convertView!!.findViewById(2131296858) as TextView?
                    priceView = convertView!!.findViewById(2131296279) as TextView?
                    saleView = convertView!!.findViewById(2131297262) as TextView?
                    weightView = convertView!!.findViewById(2131297243) as TextView?
                    countView = convertView!!.findViewById(2131296931) as TextView?
                    perUnitView = convertView!!.findViewById(2131297604) as TextView?
                    quantityView = convertView!!.findViewById(2131296920) as TextView?
                    unitLabelView = convertView!!.findViewById(2131297650) as TextView?
                    weightLabelView = convertView!!.findViewById(2131296936) as TextView?
                    checkBox = convertView!!.findViewById(2131296386) as CheckBox?
                }
                convertView?.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }

            // Sale rows get a fixed icon; other rows load their image when a base location is known
            val ci = itemInfo.shopID
            // Rows whose shopID begins with the order's saleText get a fixed sale icon instead of
            // an item image.
            if (StringUtils.startsWith(ci, saleText, false)) {
                viewHolder.imageView?.setImageResource(2131231002)
            } else {
                if (Utils.isEmpty(itemInfo.itemInfo)) {
                    viewHolder.imageView?.setImageResource(2131230935)
                } else {
                    // Only a path matching the decoded prefix, with a base known, is loaded; for
                    // example path xabc.png with base ending app-7-images/ loads
                    // app-7-images/abc.png.
                    val ii = itemInfo.itemInfo
                    if (StringUtils.startsWith(ii, decrypt(charArrayOf(), TextUtils.indexOf("", '0') + 17892).intern(), false) && imageBaseUrl != null) {
                        val imageView = viewHolder.imageView
                        // Glide shows the placeholder while loading and the error image if loading
                        // fails.
                        imageView?.let {
                            Glide.with(context)
                                .load(imageBaseUrl + ii.substring(1))
                                .placeholder(2131230936)
                                .error(2131230937)
                                .into(it)
                        }
                    } else {
                        viewHolder.imageView?.setImageResource(2131230935)
                    }
                }
            }

            // The price shows the item's saleText when sale is empty.
            if (Utils.isEmpty(itemInfo.sale)) {
                viewHolder.priceView?.text = itemInfo.saleText
            } else {
                viewHolder.priceView?.text = itemInfo.sale
            }

            viewHolder.quantityView?.text = itemInfo.flags.toString()

            // Bit 2 of flags picks the label: flags 3 (binary 11) gives perWeightLabel, flags 1
            // gives perUnitsLabel.
            if ((itemInfo.flags and 2) != 0) {
                viewHolder.unitLabelView?.text = perWeightLabel
            } else {
                viewHolder.unitLabelView?.text = perUnitsLabel
            }

            viewHolder.titleView?.text = itemInfo.shopID
            // Only visibility follows itemInfo here; no text is set on the subtitle view.
            if (!Utils.isEmpty(itemInfo.itemInfo)) {
                viewHolder.subtitleView?.visibility = View.VISIBLE
            } else {
                viewHolder.subtitleView?.visibility = View.GONE
            }

            viewHolder.countView?.text = Utils.formatValue(itemInfo.count)
            // Compact mode uses formatCompactValue for three fields; otherwise saleAmount uses
            // formatAmount and the rest formatValue, while count is formatted the same in both
            // modes.
            if (compact) {
                viewHolder.weightView?.text = Utils.formatCompactValue(itemInfo.weight)
                viewHolder.saleView?.text = Utils.formatCompactValue(itemInfo.saleAmount)
                viewHolder.perUnitView?.text = Utils.formatCompactValue(itemInfo.perUnit)
            } else {
                viewHolder.weightView?.text = Utils.formatValue(itemInfo.weight)
                viewHolder.saleView?.text = Utils.formatAmount(itemInfo.saleAmount)
                viewHolder.perUnitView?.text = Utils.formatValue(itemInfo.perUnit)
            }

            viewHolder.weightLabelView?.text = itemInfo.itemInfo
            viewHolder.checkBox?.isChecked = itemInfo.selected

            // The checkbox and activated state both follow selected, so a recycled row never keeps
            // another item's selection.
            convertView!!.isActivated = itemInfo.selected
            return convertView
        } catch (e: Exception) {
            Utils.log(true, decrypt(charArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 15329).intern(), "getView exception ${e.message}")
            return null
        }

    }

    /**
     * Fields are nullable because each lookup may find no view, and every use above goes through a
     * null-safe call.
     */
    class ViewHolder {
        internal var priceView: TextView? = null
        internal var quantityView: TextView? = null
        internal var subtitleView: TextView? = null
        internal var titleView: TextView? = null
        internal var imageView: ImageView? = null
        internal var perUnitView: TextView? = null
        internal var countView: TextView? = null
        internal var saleView: TextView? = null
        internal var weightLabelView: TextView? = null
        internal var weightView: TextView? = null
        internal var unitLabelView: TextView? = null
        internal var checkBox: CheckBox? = null
    }

    companion object {

        /**
         * Second mask applied to each character after the index-based one; toInt().toChar() keeps
         * only the low 16 bits of the result.
         */
        private val xorKey: Long = -2436637212347359889L

        // Decodes an obfuscated string using the shared cipher state and the given key.
        @JvmStatic
        private fun decrypt(chars: CharArray, key: Int): String {
            // key and index live in shared StringCipher state, so the lock stops concurrent calls
            // from overwriting each other's loop counter; output character i is chars[i] xor (i
            // times key) xor xorKey.
            return synchronized(StringCipher.lock) {
                StringCipher.key = key
                val decoded = CharArray(chars.size)
                StringCipher.index = 0
                while (StringCipher.index < chars.size) {
                    decoded[StringCipher.index] = ((chars[StringCipher.index].code xor StringCipher.index * StringCipher.key).toLong() xor xorKey).toInt().toChar()
                    StringCipher.index++
                }
                String(decoded)
            }
        }
    }

    /**
     * The private constructor leaves mode null; the public one stores the given host, which run
     * later forwards unchanged to performAction.
     */
    class ModeRunnable : Runnable {
        @JvmField
        var mode: ActionHost? = null

        private constructor()

        constructor(mode: ActionHost?) {
            this.mode = mode
        }

        override fun run() {
            ActionHost.performAction(mode)
        }
    }


}
