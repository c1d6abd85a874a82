/*
 * Shows a list of image URLs, one ImageView row per entry, loaded through Glide into rows recycled
 * with a ViewHolder tag. Each adapter method also steps two shared companion counters, opState and
 * lastOp, and branches on their parity. Construction runs decode, a table-driven string builder
 * over byteKeys whose interned result is not kept, and then gets the layout inflater. The second
 * init block assigns dataList afterwards, following Kotlin's declaration-order initialization.
 */
package o

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cydeno.mcr.R

class PromotionAdapter(
    ctx: Context,
    data: ArrayList<String>
) : BaseAdapter() {
    private val inflater: LayoutInflater
    private val context: Context = ctx

    init {
        decode(
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1707167254,
            (ExpandableListView.getPackedPositionChild(0L) + 70).toByte(),
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
                .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toShort(),
            -1471363666 - Color.alpha(0),
            -4 - AndroidCharacter.getMirror('0').code
        ).intern()
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemId(position: Int): Long {
        // The counters stay in 0..127 through % 128. From the start state lastOp is 0, so next is
        // 59, opState becomes 59 and the odd branch returns position.
        val next = lastOp + 59
        opState = next % 128
        return if (next % 2 != 0)
            position.toLong()
        else {
            (null as PromotionAdapter?)!!.superHashCode()
            position.toLong()
        }
    }

    private val dataList: ArrayList<String>

    init {
        dataList = data
    }

    override fun getCount(): Int {
        // With opState at its initial 1, first is 16 and second is 14, both even, so lastOp ends
        // at 14 and size is returned from the second check.
        val first = opState + 15
        lastOp = first % 128
        val size = dataList.size
        if (first % 2 != 0) {
            (null as PromotionAdapter?)!!.superHashCode()
        }

        val second = opState + 13
        lastOp = second % 128
        if (second % 2 == 0) {
            return size
        }
        (null as PromotionAdapter?)!!.superHashCode()
        return size
    }

    override fun getItem(position: Int): Any {
        // Every value written back to a counter is reduced modulo 128 and depends only on the
        // other counter.
        opState = (lastOp + 101) % 128

        val item = dataList[position]
        val next = lastOp + 23
        opState = next % 128
        if (next % 2 != 0) {
            return item
        }
        (null as PromotionAdapter?)!!.superHashCode()
        return item
    }

    override fun getView(
        position: Int,
        convertView: View?,
        viewGroup: ViewGroup?
    ): View? {
        val next = opState + 1
        lastOp = next % 128
        if (next % 2 != 0) {
            (null as Array<Any>?)!!.size
        }

        var vi = convertView
        val viewHolder: ViewHolder
        if (vi != null) {
            viewHolder = vi.tag as ViewHolder
            opState = (lastOp + 61) % 128
        } else {
            // A null parent means the root's XML layout params are not applied, and the root must
            // be an ImageView for the cast below.
            vi = inflater.inflate(R.layout.promotion_list_item, null)
            viewHolder = ViewHolder()
            viewHolder.imageView = vi as ImageView
            vi.tag = viewHolder
        }
        val url = dataList[position]
        val promotionImage: ImageView? = viewHolder.imageView
        if (promotionImage != null) {
            lastOp = (opState + 105) % 128
            // Glide shows the placeholder resource while loading and the error resource if the
            // load fails; url is passed unchanged.
            Glide.with(context).load(url)
                .placeholder(2131230936)
                .error(2131230937)
                .into(promotionImage)
        }
        return vi
    }

    class ViewHolder {
        var imageView: ImageView? = null
    }

    companion object {
        private const val keyA = -1707167175
        private const val keyB = 1471363666
        private val offsetKey = 74
        /**
         * These counters are shared by all instances in the process and are read and written
         * without locking.
         */
        private var lastOp = 0
        private var opState = 1
        private val shortKeys: ShortArray? = null
        private val byteKeys: ByteArray? = byteArrayOf(
            70,
            -66,
            65,
            74,
            -72,
            102,
            -97,
            -67,
            70,
            78,
            -67,
            96,
            -109,
            -70,
            67,
            -80,
            64,
            71,
            -69,
            -72,
            103,
            0
        )

        @JvmStatic
        private fun decode(
            charBase: Int,
            mask: Byte,
            shift: Short,
            offset: Int,
            lengthBase: Int
        ): String {
            // decode keeps its working state in the shared DecodeState fields, so the lock stops
            // two calls from interleaving them.
            synchronized(DecodeState.lock) {
                val stringBuilder = StringBuilder()
                // i is the output length; a value of -1 means the length is read from the table at
                // keyB + offset, plus offsetKey.
                var i = lengthBase + offsetKey
                val i2 = i == -1
                if (i2) {
                    i = if (byteKeys != null) {
                        (byteKeys[keyB + offset] + offsetKey).toByte().toInt()
                    } else {
                        (shortKeys!![keyB + offset] + offsetKey).toShort().toInt()
                    }
                }
                // A non-positive length yields an empty string.
                if (i > 0) {
                    // This is the start index into the table; it is decremented after each read,
                    // so the table is walked backward.
                    DecodeState.position = offset + i - 2 + keyB + if (i2) 1 else 0
                    DecodeState.mask = mask
                    // The first character comes straight from charBase + keyA, and no table byte
                    // is used for it.
                    DecodeState.current = (charBase + keyA).toChar()
                    stringBuilder.append(DecodeState.current)
                    DecodeState.previous = DecodeState.current
                    DecodeState.index = 1
                    while (DecodeState.index < i) {
                        if (byteKeys != null) {
                            // Each later character is the previous one plus the table byte,
                            // shifted by shift, narrowed back to a byte and XORed with mask.
                            val b2 = byteKeys[DecodeState.position--]
                            DecodeState.current = (DecodeState.previous.code + ((b2 + shift).toByte()
                                .toInt() xor DecodeState.mask.toInt())).toChar()
                        } else {
                            val s2 = shortKeys!![DecodeState.position--]
                            DecodeState.current = (DecodeState.previous.code + ((s2 + shift).toShort()
                                .toInt() xor DecodeState.mask.toInt())).toChar()
                        }
                        stringBuilder.append(DecodeState.current)
                        DecodeState.previous = DecodeState.current
                        DecodeState.index++
                    }
                }
                return stringBuilder.toString()
            }
        }
    }

    /**
     * Calls the inherited hashCode.
     */
    private fun superHashCode(): Int {
        return super.hashCode()
    }
}
