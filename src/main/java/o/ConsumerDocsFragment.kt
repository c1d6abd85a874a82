/*
 * Shows, in a dialog, the invoice-table documents stored for one consumer of the current retailer,
 * and lets the user turn that list into a report. The caller sets consumerRowId, or it is restored
 * from saved state in onCreateView. onViewCreated then queries the invoices, fills items and the
 * title, and looks up the consumer's email. onStart sizes the window and closes the dialog when
 * the list is empty. Tapping a row opens an invoice dialog for its id, while the print button runs
 * the two-step choice in exportReport that ends in printInfo building a three-column table for a
 * report dialog.
 */
package o

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cydeno.mcr.R
import java.text.ParseException

class ConsumerDocsFragment : DialogFragment() {

    /**
     * Holds the built title, and printInfo reuses its text as the report title.
     */
    private var titleView: TextView? = null
    /**
     * Backing list shared by reference with the adapter; refilled in onViewCreated and read by
     * onStart and printInfo.
     */
    private val items = ArrayList<DocItem>()
    /**
     * Must be set before the view is created; kept across recreation under the "consumerROWID"
     * key. When it is null or empty, no query runs and onStart dismisses the dialog.
     */
    var consumerRowId: String? = null
    private var consumerId: String? = null
    /**
     * Taken from the first row whose name is non-empty; a null name becomes "", so the next row
     * tries again and may also replace consumerId.
     */
    private var consumerName = ""
    /**
     * Read after the invoice rows and handed to the mail dialog in printInfo; stays null until a
     * lookup runs.
     */
    private var customerEmail: String? = null
    private val tokens = ArrayList<String>()
    /**
     * Padded text appended to every amount in the report rows.
     */
    private var itemSuffix: String? = null
    private var adapter: DocsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppUtil.d(true, TAG, "onCreateView")
        itemSuffix = " ${getString(2131820774)} "
        AppState.update()
        val view: View = inflater.inflate(R.layout.consumer_purchase_history_info_fragment, container, false)
        val printBtn = view.findViewById<View>(R.id.dpPrintBtn) as Button
        // exportReport lives in the companion object, so the fragment is passed to it explicitly.
        printBtn.setOnClickListener { exportReport(this) }
        // The same LayoutParams object is later assigned to the close button, so both buttons get
        // weight 2.
        val params = printBtn.layoutParams as LinearLayout.LayoutParams
        params.weight = 2.0f
        printBtn.layoutParams = params
        (view.findViewById<View>(R.id.dpEmailBtn) as Button).visibility = View.GONE
        (view.findViewById<View>(R.id.dpSMSBtn) as Button).visibility = View.GONE
        (view.findViewById<View>(R.id.dpShareBtn) as Button).visibility = View.GONE
        view.findViewById<View>(R.id.dpClose)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.dpClose)!!.layoutParams = params
        // Row clicks hand back an id string, and openDocument shows the invoice dialog for it.
        adapter = DocsAdapter(activity, items) { rowId -> openDocument(rowId) }
        view.findViewById<ListView>(R.id.dpDocsListView)!!.adapter = adapter
        titleView = view.findViewById(R.id.plsHistInfoDateTxtView)
        (view.findViewById<View>(R.id.alwaysExpanded) as LinearLayout).visibility = View.GONE
        // Runs before onViewCreated, which needs the restored id for its query.
        if (savedInstanceState != null) {
            consumerRowId = savedInstanceState.getString("consumerROWID")
        }
        return view
    }

    private fun openDocument(rowId: String) {
        AppUtil.d(true, TAG, "openDocument: $rowId")
        // Without an attached activity there is no fragment manager, so nothing is shown.
        val activity = activity ?: return
        val fm = AppUtil.fragmentManager(activity)
        try {
            // The dialog class is loaded by name, and any failure to load, create or show it is
            // only logged.
            val dlg = Class.forName("o.setFilterTouchesWhenObscured").newInstance() as setFilterTouchesWhenObscured
            dlg.invoiceId = rowId
            dlg.show(fm, "InvoiceInfoListDialogFragment")
        } catch (e: Exception) {
            AppUtil.e(true, TAG, "openDocument exception ${e.message}")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // An empty id is not saved, so a recreated fragment without one stays empty.
        if (!AppUtil.isEmpty(consumerRowId)) {
            outState.putString("consumerROWID", consumerRowId)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtil.d(true, TAG, "onViewCreated")
        AppUtil.d(true, TAG, "openPrevDocsInfo")
        val select = arrayOf(
            "Invoices.id",
            "Invoices.number",
            "Invoices.date",
            "Invoices.type",
            "Invoices.price",
            "Invoices.tax",
            "Invoices.discount",
            "Invoices.consumer_name",
            "Invoices.consumer_id",
            "Invoices.consumer_row_id",
            "Invoices.consumer_phone",
            "Invoices.consumer_shipping",
            "Invoices.consumer_code",
            "Invoices.reference_doc",
            "Invoices.received_cash",
            "Invoices.received_check",
            "Invoices.received_credit",
            "Invoices.received_other"
        )
        tokens.clear()
        if (!AppUtil.isEmpty(consumerRowId)) {
            val args = arrayOf(Session.retailerId().toString(), consumerRowId!!)
            // Limits rows to the current retailer and this consumer, newest date first.
            val cursor = requireActivity().contentResolver.query(
                DbContract.Invoices.CONTENT_URI,
                select,
                "Invoices.retailerid =? AND Invoices.consumer_row_id =? ",
                args,
                "date DESC"
            )
            // Cleared before refilling, so running this again does not duplicate rows.
            items.clear()
            try {
                // A null cursor and an empty result show the same toast; items stays empty, so
                // onStart later dismisses.
                if (cursor == null) {
                    AppUtil.toast(activity, 2131821664, 0)
                } else {
                    AppUtil.d(true, TAG, "openPrevDocsInfo count ${cursor.count}")
                    if (!cursor.moveToFirst()) {
                        AppUtil.toast(activity, 2131821664, 0)
                    } else {
                        do {
                            // A row that fails to read is logged and skipped, and the loop goes on
                            // with the next row.
                            try {
                                val type = cursor.getInt(cursor.getColumnIndex("type"))
                                if (AppUtil.isEmpty(consumerName)) {
                                    consumerName = cursor.getString(cursor.getColumnIndex("consumer_name")) ?: ""
                                    consumerId = cursor.getString(cursor.getColumnIndex("consumer_id"))
                                    cursor.getString(cursor.getColumnIndex("consumer_phone"))
                                    cursor.getString(cursor.getColumnIndex("consumer_shipping"))
                                    cursor.getString(cursor.getColumnIndex("consumer_code"))
                                }
                                val item = DocItem()
                                item.mId = cursor.getString(cursor.getColumnIndex("id"))
                                item.type = type
                                item.invoiceNum = cursor.getString(cursor.getColumnIndex("number"))
                                val dateVal: String = cursor.getString(cursor.getColumnIndex("date")) ?: ""
                                item.itemName = typeLabel(type, dateVal)
                                // The low four bits pick the base document type; higher bits are
                                // flags that typeLabel turns into suffixes.
                                val baseType = type and 0x000F
                                // For base type 4 the amount is the total received, e.g. cash 50 +
                                // credit 20 + check 0 + other 5 = 75. Flags such as 0x404 still
                                // count as base 4. Every other type uses price minus discount,
                                // e.g. 100 − 15 = 85.
                                if (baseType == 4) {
                                    val received = cursor.getDouble(cursor.getColumnIndex("received_cash")) +
                                            cursor.getDouble(cursor.getColumnIndex("received_credit")) +
                                            cursor.getDouble(cursor.getColumnIndex("received_check")) +
                                            cursor.getDouble(cursor.getColumnIndex("received_other"))
                                    item.amount = received
                                } else {
                                    val price = cursor.getDouble(cursor.getColumnIndex("price"))
                                    val discount = cursor.getDouble(cursor.getColumnIndex("discount"))
                                    item.amount = price - discount
                                }
                                items.add(item)
                            } catch (e: Exception) {
                                AppUtil.e(true, TAG, "Consumers docs list exception ${e.message}")
                            }
                        } while (cursor.moveToNext())
                    }
                    // The cursor is closed only on this normal path; the email lookup runs only
                    // when the query returned a cursor.
                    cursor.close()
                    customerEmail = findCustomerEmail(consumerRowId)
                }
            } catch (e: Exception) {
                AppUtil.e(true, TAG, "open invoices search query exception ${e.message}")
            }
            // With name "A" and an empty consumerId, the title is the allDocumentTitle text, then
            // " A"; with id "7" it ends in " A, 7".
            val base = getString(R.string.allDocumentTitle)
            val sb = StringBuilder()
            if (AppUtil.isEmpty(consumerId)) {
                sb.append(base).append(' ').append(consumerName)
            } else {
                sb.append(base).append(' ').append(consumerName).append(", ").append(consumerId)
            }
            titleView?.text = sb.toString()
            // The adapter shares items, so this refresh shows the refilled list.
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Returns "" for an empty id, a null cursor, no matching consumer or a null email column; an
     * exception after the query is logged and also gives "".
     */
    private fun findCustomerEmail(consumerRowId: String?): String {
        AppUtil.d(true, TAG, "getCustomerMail")
        if (AppUtil.isEmpty(consumerRowId)) {
            return ""
        }
        val cols = arrayOf("id", "email")
        val args = arrayOf(Session.retailerId().toString(), consumerRowId!!)
        // Matches the consumer by its row id within the current retailer.
        val cursor = requireActivity().contentResolver.query(
            DbContract.Consumers.CONTENT_URI,
            cols,
            "retailerid =? AND id =? ",
            args,
            null
        )
        var email = ""
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    email = cursor.getString(cursor.getColumnIndex("email")) ?: ""
                }
                cursor.close()
            } catch (e: Exception) {
                AppUtil.e(true, TAG, "phone search exception ${e.message}")
            }
        }
        return email
    }

    override fun onStart() {
        super.onStart()
        AppUtil.d(true, TAG, "onStart")
        var params: WindowManager.LayoutParams?
        try {
            // A missing dialog or window returns early, which also skips the empty-list check
            // below.
            val d = getDialog() ?: return
            val win = d.window ?: return
            params = win.attributes
            if (params != null) {
                // The size comes from dimension resources; the dialog is pinned top-centre and
                // pushed down by dialog_top_margin.
                params.width = resources.getDimensionPixelSize(R.dimen.dialog_width)
                params.height = resources.getDimensionPixelSize(R.dimen.dialog_height)
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                params.y = resources.getDimensionPixelSize(R.dimen.dialog_top_margin)
            }
            // The window takes whatever attributes AppUtil.windowParams returns for these params.
            getDialog()?.window?.attributes = AppUtil.windowParams(params)
            // onStart runs after onViewCreated, so an empty list here means the query found
            // nothing or no id was set.
            if (items.size == 0) {
                AppUtil.toast(activity, 2131821659, 0)
                dismiss()
            }
        } catch (e: Exception) {
            AppUtil.e(true, TAG, "onStart exception ${e.message}")
        }
    }

    /**
     * Builds a row label from three parts: the base type name, suffixes for flag bits, and the
     * formatted date. E.g. flags 0x504 give the type-4 name, the 0x400 suffix, the 0x100 suffix,
     * then the date.
     */
    private fun typeLabel(typeFlags: Int, inDate: String): String {
        // When document types are hidden, every row gets the same summary label, but flag suffixes
        // and the date are still added.
        var displayString = if (!Session.showDocumentTypes()) {
            getString(R.string.summeryInfo)
        } else {
            // Base types 1, 13 and 15 have no case and show "?".
            when (typeFlags and 0x000F) {
                0 -> getString(2131821446)
                2 -> getString(2131821727)
                3 -> getString(2131821423)
                4 -> getString(2131822079)
                5 -> getString(2131822092)
                6 -> getString(2131821419)
                7 -> getString(2131821194)
                8 -> getString(2131822074)
                9 -> getString(2131821357)
                10 -> getString(2131822262)
                11 -> getString(2131820987)
                12 -> getString(2131822526)
                14 -> getString(2131821723)
                else -> "?"
            }
        }

        // In delivery confirmation mode type 9 gets its own suffix instead of the 0x400/0x200 ones
        if (Session.isDeliveryConformationMode() && (typeFlags and 0x000F) == 9) {
            // In this mode base type 9 takes one of two suffixes depending on 0x400, and 0x200 is
            // ignored. These suffixes use one space, the others two.
            displayString += if ((typeFlags and 0x400) != 0) {
                " " + getString(2131821192)
            } else {
                " " + getString(2131821726)
            }
        } else if ((typeFlags and 0x400) != 0) {
            // Outside that case 0x400 wins over 0x200, so with both bits set only the 0x400 suffix
            // appears.
            displayString += "  " + getString(2131821351)
        } else if ((typeFlags and 0x200) != 0) {
            displayString += "  " + getString(2131821742)
        }
        // 0x100, 0x800 and 0x1000 each add their suffix on their own, in this order.
        if ((typeFlags and 0x100) != 0) {
            displayString += "  " + getString(2131822093)
        }
        if ((typeFlags and 0x800) != 0) {
            val baseType = typeFlags and 0x000F
            // The 0x800 text differs for base types 9 and 12.
            displayString += if (baseType == 9 || baseType == 12) {
                "  " + getString(2131821028)
            } else {
                "  " + getString(2131821027)
            }
        }
        if ((typeFlags and 0x1000) != 0) {
            displayString += "  " + getString(2131820843)
        }
        if (AppUtil.isEmpty(inDate)) {
            return displayString
        }
        // A date that fails to parse is logged, and the label is returned without it, as it is for
        // a null parse result.
        return try {
            val dt = AppUtil.dateParser().parse(inDate)
            if (dt == null) {
                displayString
            } else {
                displayString + " " + AppUtil.dateFormat().format(dt)
            }
        } catch (pe: ParseException) {
            AppUtil.e(true, TAG, "get date parse exception ${pe.message}")
            displayString
        }
    }

    /**
     * isSend picks mode 2 over 1 for setContent. Only when isSend is false is a listener attached;
     * once the file is ready, it opens a mail dialog to customerEmail with that file.
     */
    private fun printInfo(isSend: Boolean) {
        AppUtil.d(true, TAG, "dpPrintInfo")
        try {
            // With no rows, only a toast is shown.
            if (items.size == 0) {
                AppUtil.toast(activity, 2131821668, 0)
                return
            }
            val fm = AppUtil.fragmentManager(activity)
            val pdf = Class.forName("o.setIndeterminateDrawable").newInstance() as setIndeterminateDrawable
            val headers = arrayOf(
                getString(2131821427),
                getString(2131821456),
                getString(2131822336)
            )
            val rows = ArrayList<Array<String>>()
            for (item in items) {
                // Each row holds the invoice number, label and amount plus suffix, in the same
                // order as the three headers.
                rows.add(arrayOf(item.invoiceNum, item.itemName, AppUtil.formatAmount(item.amount) + itemSuffix))
            }
            val title = titleView!!.text.toString()
            pdf.setContent(title, headers, rows, null, 3, null, if (isSend) 2 else 1, null)
            if (!isSend) {
                // Failures inside the callback, including loading the mail dialog class, are only
                // logged.
                pdf.listener = setIndeterminateDrawable.Listener { filePath ->
                    try {
                        AppUtil.d(true, TAG, "onDocumentReady path ${filePath.path}")
                        val subject = getString(2131822242) + " - " + title
                        val body = getString(R.string.reportBodyAttachedText)
                        val mail = Class.forName("o.setIndeterminateTintMode").newInstance() as setIndeterminateTintMode
                        mail.setMailContent(customerEmail, subject, body, filePath)
                        mail.show(fm, "DialogFragment")
                    } catch (e: Exception) {
                        AppUtil.e(true, TAG, "onDocumentReady exception ${e.message}")
                    }
                }
            }
            // Shown after the listener is set, so the callback is in place before the dialog runs.
            pdf.show(fm, "Consumer open documents list")
        } catch (e: Exception) {
            AppUtil.e(true, TAG, "printInfo exception ${e.message}")
        }
    }

    companion object {
        /**
         * Makes decrypt calls run one at a time.
         */
        private val lock = Any()
        /**
         * Source characters for decrypt; TAG reads a slice of them.
         */
        private val encoded = charArrayOf(
            '1','i','n','M','Q','r','n','j','f','b','f','j','K','M','h','j','P','H','i','n','q','l','i','q','Q','8','Y','n','p','t','q','i','k','a','a','k','m',']','Y','i','k','_','Z','n','s','\\','V','e','f','m','k','V','\\','i','d','j','i','i','q'
        )
        /**
         * Uses the slice from index 0 with length 59 and the bit table, with no shift, rotation or
         * reversal.
         */
        private val TAG = decrypt(false, intArrayOf(0, 59, 0, 0), byteArrayOf(
            1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1,
            0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 1, 0, 1, 0,
            0, 1, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0
        ))

        // Decodes a string from the encoded character table: bit expansion, rotation, reversal and shift
        private fun decrypt(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            synchronized(lock) {
                // params is laid out as offset, length, shift, rotation. offset + length must fit
                // inside encoded, or arraycopy throws.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encoded, offset, chars, 0, length)
                // Each output code is twice the input code, plus its bit, minus the previous
                // output code, so every char depends on the one before. E.g. codes 50 and 60 with
                // bits 1 and 0 give 101, then 120 − 101 = 19.
                if (bits != null) {
                    val decoded = CharArray(length)
                    var previous = 0
                    var k = 0
                    while (k < length) {
                        decoded[k] = if (bits[k].toInt() == 1) {
                            (((chars[k].code shl 1) + 1) - previous).toChar()
                        } else {
                            ((chars[k].code shl 1) - previous).toChar()
                        }
                        previous = decoded[k].code
                        k += 1
                    }
                    chars = decoded
                }
                // Moves the first rotation chars to the end, e.g. "abcde" with rotation 2 becomes
                // "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length - rotation)
                }
                // Reversal is applied after rotation, and the shift comes last.
                if (reverse) {
                    val reversed = CharArray(length)
                    var k = 0
                    while (k < length) {
                        reversed[k] = chars[length - k - 1]
                        k += 1
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    var k = 0
                    while (k < length) {
                        // Subtracts the shift from every code; a code below zero wraps when
                        // converted back to a char.
                        chars[k] = (chars[k].code - params[2]).toChar()
                        k += 1
                    }
                }
                return String(chars)
            }
        }

        @JvmStatic
        private fun exportReport(fragment: ConsumerDocsFragment) {
            AppUtil.d(true, TAG, "exportReport")
            PrintChoiceDialog { which ->
                if (which != 1) {
                    AppUtil.d(true, TAG, "cancel clicked")
                } else {
                    AppUtil.d(true, TAG, "do print selected")
                    AppUtil.d(true, TAG, "askPrintOrSend")
                    PrintChoiceDialog { which2 ->
                        fragment.printInfo(which2 != 0)
                    }.show(
                        fragment.activity,
                        fragment.getString(2131822051),
                        fragment.getString(2131822052),
                        fragment.getString(2131821248),
                        fragment.getString(2131822050),
                        null,
                        0,
                        1,
                        -1,
                        false
                    )
                }
            }.show(
                fragment.activity,
                fragment.getString(2131821105),
                fragment.getString(2131821104),
                fragment.getString(2131821308),
                fragment.getString(2131821103),
                null,
                0,
                1,
                -1,
                false
            )
        }
    }

}
