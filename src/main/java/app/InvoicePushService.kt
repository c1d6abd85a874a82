/*
 * Turns a queued invoice request into up to two authenticated JSON posts. The invoice goes first,
 * to the AINVOICES path. Then, if receipt rows were given and the server accepted the invoice, a
 * receipt goes to the TINVOICES path and carries the transaction value from the invoice response.
 * start() packs the invoice text, receipt text, document number and count into an intent and
 * queues it. onHandleIntent combines those extras with the current session, whose fields supply
 * customer, branch, credentials and the host path. Both posts go through doPost, and a non-empty
 * InterfaceErrors text in a response stops the flow and shows an error through the shared
 * notifier.
 */
package app

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection
import o.AppPrefs
import o.IsoFingerPrintInterface
import o.Utils
import o.Session

/**
 * Posts invoices and their receipts as JSON forms to the configured server.
 */
class InvoicePushService : QueuedIntentService() {

    /**
     * Log tag passed to every Utils logging call in this class.
     */
    private val tag = "PriorityLightrun"
    /**
     * Row filter for both invoice and receipt lines: a row is processed only when its first comma
     * field matches this pattern in full, since matches() is used rather than find().
     */
    private val blankPattern = Pattern.compile("")
    /**
     * Every PAYDATE sent to the server is written in this year-month-day form, whichever parser
     * read the source date.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * Runs each queued intent. Only ACTION_PUSH_INVOICE does work; any other action falls through
     * to the empty else branch. All parsing and posting sits in one try, so a short row, a missing
     * JSON key or a failed cast ends the handling with an error notice.
     */
    override fun onHandleIntent(intent: Intent) {

        Utils.info(true, tag, "onHandleIntent")

        // The notifier lives in the companion, so it is created once with the first service
        // instance and reused by later intents.
        if (notifier == null) notifier = Notifier(this)

        val action = intent.action
        // An intent without an action is dropped silently.
        if (Utils.isEmpty(action)) return
        when (action) {
            ACTION_PUSH_INVOICE -> {
                Utils.info(true, tag, "pushInvoice")
                val invoice = intent.getStringExtra(DATA_INVOICE)
                val receipts = intent.getStringExtra(DATA_RECEIPTS)
                val count = intent.getIntExtra(COUNT_INVOICE, 0)
                val docNumber = intent.getStringExtra(DOC_NUMBER)
                // The deposit is read from preferences before any posting and is sent unchanged as
                // LIG_DEPOSIT on the receipt, defaulting to "0" when never stored.
                val deposit  = AppPrefs.get(this).getString("lastPOSCheckoutDeposit", "0")
                val session = Session.currentSession()
                // No session or no invoice text means nothing can be posted; this returns without
                // a notice.
                if (Utils.isEmpty(session) || Utils.isEmpty(invoice)) return
                try {
                    val sessionFields = Regex("").split(session, 0)
                    // Fields 4 to 8 are read below, so a session with fewer than nine fields is
                    // ignored.
                    if (sessionFields.size < 9) return
                    val custName = sessionFields[6]
                    val branchName = sessionFields[7]
                    val urlArray = Regex("/").split(sessionFields[8], 0)
                    val invoiceLines = Regex("").split(invoice!!, 0)
                    // A null receiptLines is the signal, checked after the invoice post, to stop
                    // before building a receipt.
                    val receiptLines = if (Utils.isEmpty(receipts)) null else Regex("").split(receipts!!, 0)

                    // Construct invoice
                    val invoiceItemsSubForm = HashMap<String, ItemTotal>()
                    // Rows are merged by part name (field 7), summing quantity (field 9) and line
                    // total (field 12). A row with fewer than 13 fields throws and lands in the
                    // catch.
                    for (line in invoiceLines) {
                        val values = Regex(",").split(line, 0)
                        if (!blankPattern.matcher(values[0]).matches()) continue
                        val itemSubform = invoiceItemsSubForm[values[7]] ?: ItemTotal(values[7])
                        var quantity: Double = Utils.parseDouble(values[9])
                        var total: Double = Utils.parseDouble(values[12])

                        // Gives negative lines a negative quantity so the unit price stays
                        // positive. Example: quantity 2 with total -30 becomes quantity -2, so
                        // VPRICE is -30 / -2 = 15.
                        if (total < 0 && quantity > 0) {
                            quantity = -1 * quantity
                        }
                        itemSubform.quantity += quantity
                        itemSubform.total += total

                        // Stores the accumulator back under its part name; on the first row for a
                        // part this adds the entry, and on later rows it replaces the entry with
                        // the same object.
                        invoiceItemsSubForm[values[7]] = itemSubform
                    }

                    val aInvoiceItemsSubForm = JSONArray()
                    val aInvoiceItemSubForm = JSONObject()
                    aInvoiceItemSubForm.put("CUSTNAME", custName)
                    aInvoiceItemSubForm.put("BRANCHNAME", branchName)
                    aInvoiceItemSubForm.put("DETAILS", docNumber)

                    for ((_, itemTotal) in invoiceItemsSubForm) {
                        // Parts whose rows cancel out, such as a sale of 1 and a return of 1, sum
                        // to zero quantity. They are left out, which also keeps the price division
                        // below from dividing by zero.
                        if (itemTotal.quantity != 0.0) { // Ignore zero quantity items
                            val line = JSONObject()
                            line.put("PARTNAME", itemTotal.partName)
                            line.put("TQUANT", itemTotal.quantity)
                            // The unit price is derived from the summed total rather than taken
                            // from any single row.
                            line.put("VPRICE", Utils.round(itemTotal.total / itemTotal.quantity))
                            aInvoiceItemsSubForm.put(line)
                        }
                    }
                    aInvoiceItemSubForm.put("AINVOICEITEMS_SUBFORM", aInvoiceItemsSubForm)

                    // Construct Invoicescont
                    val aInvoicescontSubForm = JSONArray()
                    val aInvoicescontLine = JSONObject()
                    // The count extra defaults to 0 when start() was not the sender.
                    aInvoicescontLine.put("IVCOUNT", count)
                    aInvoicescontLine.put("VATTYPE", 'L')
                    aInvoicescontLine.put("MIT_FINALIZE", 'Y')
                    aInvoicescontSubForm.put(aInvoicescontLine)
                    aInvoiceItemSubForm.put("AINVOICESCONT_SUBFORM", aInvoicescontSubForm)

                    // Make post
                    val jsonPayload = aInvoiceItemSubForm.toString(2)
                    val priorityUrlBuilder = Uri.Builder()
                    var pon0 = 0
                    priorityUrlBuilder.scheme("https")
                        .authority(urlArray[pon0++])
                    while (pon0 < urlArray.size) {
                        priorityUrlBuilder.appendPath(urlArray[pon0++])
                    }
                    priorityUrlBuilder.appendPath("AINVOICES")
                    var priorityUrl = priorityUrlBuilder.build().toString()
                    // Session fields 4 and 5 are joined as user:password, and doPost sends them as
                    // HTTP Basic authorization.
                    val basicCredentials = sessionFields[4] + ":" + sessionFields[5]
                    var result = doPost(priorityUrl, basicCredentials, jsonPayload)
                    // The title for receipt-stage errors is produced by decode once, before the
                    // invoice result is checked, and is reused at both receipt failure points.
                    val receiptNotice = decode(null, null, byteArrayOf(),
                        resources.getString(2131822409).substring(5, 6).length + 126).intern()
                    // doPost returns an empty string when the connection or request writing fails,
                    // or when the response cannot be read; in that case no receipt is attempted.
                    if (Utils.isEmpty(result)) {
                        notifier!!.showError(decode(null, null, byteArrayOf(), packageName.codePointAt(7) + 22).intern(),
                            "Invoice post Error", null)
                        return
                    }
                    // A non-2xx reply from doPost also arrives here with its error body. It is
                    // parsed the same way, so an InterfaceErrors text in it is reported, and a
                    // body that is not JSON throws into the catch.
                    var resultObject = JSONObject(result)
                    // The response may wrap its fields in a FORM object; unwrapping it first lets
                    // the error check and the later MIT_RC_FNCTRANS lookup work for both shapes.
                    if (resultObject.has("FORM"))
                        resultObject = resultObject.getJSONObject("FORM")
                    if (resultObject.has("InterfaceErrors")) {
                        val interfaceErrors = resultObject.get("InterfaceErrors") as JSONObject
                        val text = interfaceErrors.getString("text")
                        // Only a non-empty error text counts as a rejection; an InterfaceErrors
                        // object with empty text lets the flow continue to the receipt.
                        if (!Utils.isEmpty(text)) {
                            Utils.error(true, tag, "Doc error $text")
                            notifier!!.showError(decode(null, null, byteArrayOf(),
                                (android.os.Process.myPid() shr 22) + 127).intern(), text, null)
                            return
                        }
                    }

                    // Do invoice receipts
                    if (Utils.isEmpty(result) || receiptLines == null) return
                    Utils.info(true, tag, "pushInvoice result: $result")

                    // Each receipt row goes to exactly one of three places: cash rows add to
                    // qPrice, card-number rows go to TPAYMENT_SUBFORM, and account rows go to
                    // TPAYMENT2_SUBFORM.
                    val pay2Subform = JSONArray()
                    val tPaymentSubform = JSONArray()
                    var qPrice = 0.0   ///< Paid in cash

                    for (line in receiptLines) {
                        val values = Regex(",").split(line, 0)
                        if (!blankPattern.matcher(values[0]).matches()) continue
                        // With both account fields (9 and 10) empty, the row is a card payment if
                        // field 8 holds a card number, and cash otherwise.
                        if (Utils.isEmpty(values[9]) && Utils.isEmpty(values[10])) {
                            if (!Utils.isEmpty(values[8])) {
                                val line = JSONObject()
                                // Card rows take their date from field 6. A date the parser
                                // returns as null just omits PAYDATE; it does not reject the row.
                                val date = Utils.dateParser().parse(values[6])
                                if (date != null)
                                    line.put("PAYDATE", dateFormat.format(date))
                                line.put("QPRICE", Utils.parseDouble(values[7]))
                                line.put("CARDNUM", values[8])
                                line.put("BANKCODE", "")
                                line.put("BRANCH", "")
                                line.put("PAYACCOUNT", "")
                                tPaymentSubform.put(line)
                            } else {
                                qPrice += Utils.parseDouble(values[7])
                            }
                        } else {
                            val line = JSONObject()
                            var paymentCode: String
                            var account: String
                            // Field 9 takes priority: if it is set, the row is sent with code "21"
                            // and that account, even when field 10 is also filled.
                            if (!Utils.isEmpty(values[9])) {
                                paymentCode = "21"
                                account = values[9]
                            } else {
                                paymentCode = "20"
                                account = values[10]
                            }
                            line.put("PAYMENTCODE", paymentCode)
                            var cardNumber = ""
                            // Long account values are split into the account and a card number.
                            // For a 50-character value, PAYACCOUNT keeps characters 0 to 28 and
                            // CARDNUM gets characters 29 to 43, while the rest is dropped. For 30
                            // to 44 characters, only the account is trimmed and CARDNUM stays
                            // empty.
                            if (account.length > 29) {
                                if (account.length > 44) cardNumber = account.substring(29, 44)
                                account = account.substring(0, 29)
                            }
                            line.put("PAYACCOUNT", account)
                            line.put("QPRICE", Utils.parseDouble(values[7]))
                            line.put("CARDNUM", cardNumber)
                            // Account rows take their date from field 2 and use a different parser
                            // from card rows.
                            val date = Utils.activityDateParser().parse(values[2])
                            if (date != null)
                                line.put("PAYDATE", dateFormat.format(date))
                            pay2Subform.put(line)
                        }
                    }

                    // FNCTRANS_SUBFORM logic
                    val tFncItems = JSONObject()
                    // Ties the receipt to the invoice just created by copying MIT_RC_FNCTRANS from
                    // the invoice response. If the key is missing, get() throws and the receipt is
                    // never posted.
                    tFncItems.put("FNCTRANS", resultObject.get("MIT_RC_FNCTRANS"))
                    tFncItems.put("KLINE", resultObject.get(""))
                    tFncItems.put("PAYFLAG", 'Y')
                    val tFncItemSubForm = JSONArray()
                    tFncItemSubForm.put(tFncItems)

                    // Construct receipt
                    val aReceipt = JSONObject()
                    aReceipt.put("ACCNAME", custName)
                    aReceipt.put("CASHNAME", branchName)
                    // The sum of all cash rows goes out as one cash amount, and it is 0.0 when no
                    // row was cash.
                    aReceipt.put("CASHPAYMENT", qPrice)
                    aReceipt.put("CASHEXCEPTFLAG", 'Y')
                    aReceipt.put("DETAILS", docNumber)
                    aReceipt.put("BRANCHNAME", branchName)
                    aReceipt.put("LIG_DEPOSIT", deposit)
                    aReceipt.put("TFNCITEMS2_SUBFORM", tFncItemSubForm)

                    // Invoicescont
                    val tReceiptcontSubform = JSONArray()
                    val tReceiptContLine = JSONObject()
                    tReceiptContLine.put("MIT_FINALIZE", 'Y')
                    tReceiptcontSubform.put(tReceiptContLine)


                    // Payment subforms are attached only when they hold at least one line, so an
                    // empty array is never sent.
                    if (tPaymentSubform.length() > 0) aReceipt.put("TPAYMENT_SUBFORM", tPaymentSubform)
                    if (pay2Subform.length() > 0) aReceipt.put("TPAYMENT2_SUBFORM", pay2Subform)
                    aReceipt.put("TINVOICESCONT_SUBFORM", tReceiptcontSubform)

                    // Make post
                    val jsonReceiptPayload = aReceipt.toString(2)
                    val priorityReceiptUrlBuilder = Uri.Builder()
                    // The host and path are rebuilt from the same segments; resetting the index
                    // restarts at the host segment.
                    pon0 = 0
                    priorityReceiptUrlBuilder.scheme("https")
                        .authority(urlArray[pon0++])
                    while (pon0 < urlArray.size) {
                        priorityReceiptUrlBuilder.appendPath(urlArray[pon0++])
                    }
                    priorityReceiptUrlBuilder.appendPath("TINVOICES")
                    priorityUrl = priorityReceiptUrlBuilder.build().toString()

                    // Posted with the same credentials as the invoice. If this step fails, the
                    // invoice stays posted and the only sign of it is the notice below.
                    result = doPost(priorityUrl, basicCredentials, jsonReceiptPayload)
                    if (Utils.isEmpty(result)) {
                        Utils.error(true, tag, "Invoice post error - empty")
                        notifier!!.showError(receiptNotice, "Error post receipt", null)
                        return
                    }
                    resultObject = JSONObject(result)
                    if (resultObject.has("FORM"))
                        resultObject = resultObject.getJSONObject("FORM")
                    if (resultObject.has("InterfaceErrors")) {
                        val interfaceErrors = resultObject.get("InterfaceErrors") as JSONObject
                        val text = interfaceErrors.getString("text")
                        if (!Utils.isEmpty(text)) {
                            Utils.error(true, tag, "Receipt Doc error $text")
                            notifier!!.showError(receiptNotice, text, null)
                            return
                        }
                    }

                } catch (e: Exception) {
                    Utils.error(true, tag, "pushInvoice exception ${e.message}")
                    notifier!!.showError(decode(null, null, byteArrayOf(), packageName.codePointAt(7) + 22).intern(),
                        "pushInvoice exception ${e.message}", null)
                }
            }
            else -> {}
        }
    }


    /**
     * Sends payload as UTF-8 JSON with Basic authorization and 30-second connect and read
     * timeouts. It returns the body with line breaks removed: the normal body for 2xx codes and
     * the error body otherwise. It returns an empty string if the request cannot be made or the
     * body cannot be read, so callers must check for empty before parsing.
     */
    private fun doPost(url: String, basicCredentials: String, payload: String) : String {
        Utils.info(true, tag, "doPost")
        var result = ""
        val urlConnection: HttpsURLConnection
        val responseCode: Int
        try {
            val url0 = URL(url)
            val encoded = Base64.encodeToString(basicCredentials.toByteArray(), Base64.NO_WRAP)
            urlConnection = url0.openConnection() as HttpsURLConnection
            urlConnection.requestMethod = "POST"
            urlConnection.doOutput = true
            urlConnection.addRequestProperty("Authorization", "Basic $encoded")
            urlConnection.setRequestProperty("User-Agent", "java")
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            urlConnection.useCaches = false
            urlConnection.connectTimeout = 30 * 1000
            urlConnection.readTimeout = 30 * 1000

            val writer = OutputStreamWriter(urlConnection.outputStream, "utf-8")
            writer.write(payload)
            writer.close()

            // Reading the response code is what sends the request and waits for the reply; a
            // failure here also returns the empty result.
            responseCode = urlConnection.responseCode
        } catch (e: Exception) {
            Utils.error(true, tag, "Post error info: $e")
            return result
        }
        try {
            if (responseCode in 200..299) {
                val reader = BufferedReader(InputStreamReader(urlConnection.inputStream))
                val sb = StringBuilder()
                var output: String?
                while (reader.readLine().also { output = it } != null) {
                    sb.append(output)
                }
                result = sb.toString()
            } else {
                Utils.error(true, tag, "Got error code: $responseCode")
                // getErrorStream can be null when the server sent no body, in which case reading
                // fails and the catch below leaves the result empty.
                val reader = BufferedReader(InputStreamReader(urlConnection.errorStream))
                val sb = StringBuilder()
                var output: String?
                while (reader.readLine().also { output = it } != null) {
                    sb.append(output)
                }
                Utils.error(true, tag, "Got error info: $sb")
                result = sb.toString()
            }
        } catch (e: Exception) {
            // A failed read leaves the result empty; the connection is still closed below
        }
        // Runs after both outcomes so the connection is always disconnected once a response code
        // was obtained.
        try {
            Utils.info(true, tag, "Got post ${urlConnection.responseMessage} with result: $result")
            urlConnection.disconnect()
        } catch (e: Exception) {
            Utils.error(true, tag, "Post error info: $e")
        }


        return result

    }

    /**
     * Wraps a ByteWriter created from s, with the given listener attached at construction. Both
     * write methods turn an IOException into a false return instead of throwing.
     */
    open class Encoder(s: String, listener: ByteWriter.Listener?) {

        @JvmField
        var sink : ByteWriter = ByteWriter(s)

        init {
            sink.setListener(listener)
        }

        fun writeBytes(b: ByteArray) : Boolean {
            try {
                sink.write(b)
            } catch (e: IOException) {
                return false
            }
            return true
        }

        /**
         * Converts arg to bytes and writes them to the sink. A charset name the platform does not
         * support raises UnsupportedEncodingException, which is an IOException, so the method
         * returns false.
         */
        fun writeString(arg: String, charset: String) : Boolean {
            return try {
                val bytes: ByteArray
                // In this branch the output has exactly one byte per character, which a multi-byte
                // charset encoding would not guarantee.
                if (charset.equals("", ignoreCase = true)) {
                    // Characters found in the table use its byte, others their first encoded byte
                    bytes = ByteArray(arg.length)
                    for (i in 0 until arg.length) {
                        val key = arg[i].toString()
                        if (IsoFingerPrintInterface.CHAR_TO_BYTE.containsKey(key)) {
                            bytes[i] = IsoFingerPrintInterface.CHAR_TO_BYTE[key] as Byte
                        } else {
                            bytes[i] = key.toByteArray()[0]
                        }
                    }
                } else {
                    bytes = (arg as java.lang.String).getBytes(charset)
                }
                sink.write(bytes)
                true
            } catch (e: IOException) {
                false
            }
        }
    }

    /**
     * Per-part running totals filled by the invoice loop; quantity and total start at zero and are
     * only ever added to.
     */
    inner class ItemTotal(partName: String) {
        var partName:String = partName
        var quantity = 0.0
        var total = 0.0
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    /**
     * The action and extra keys link start() to onHandleIntent, and JOB_ID is the single job id
     * under which all work for this service is queued.
     */
    companion object {
        private const val ACTION_PUSH_INVOICE = "com.cydeno.mcr.cloud.priority_lightrun.ACTION_PUSH_INVOICE"
        private const val DATA_INVOICE = "com.cydeno.mcr.cloud.priority_lightrun.DATA_INVOICE"
        private const val DATA_RECEIPTS = "com.cydeno.mcr.cloud.priority_lightrun.DATA_RECEIPTS"
        private const val COUNT_INVOICE = "com.cydeno.mcr.cloud.priority_lightrun.COUNT_INVOICE"
        private const val DOC_NUMBER = "com.cydeno.mcr.cloud.priority_lightrun.DOC_NUMBER"
        private const val JOB_ID = 975


        /**
         * These flags choose which decode branch runs; reverseBytes is checked first, so while it
         * is true the byte array branch always wins.
         */
        private var reverseBytes = true
        private var reverseChars = true
        private var decodeOffset = 60
        private var decodeTable = charArrayOf()

        private val decodeLock = Any()
        /**
         * Shared by every service instance; it is set only in onHandleIntent, so the error paths
         * there can rely on it being present.
         */
        private var notifier: Notifier? = null


        /**
         * Builds a string by reading the selected input array from last element to first. Each
         * element, shifted by offset, indexes decodeTable, and decodeOffset is subtracted from the
         * table entry. The lock makes the table and flags read together, as one consistent set.
         */
        private fun decode(iss: IntArray?, cs: CharArray?, bs: ByteArray?, offset: Int) : String {
            synchronized(decodeLock) {
                val table = decodeTable
                val os = decodeOffset
                when {
                    reverseBytes -> {
                        val c = CharArray(bs!!.size)
                        for (i in c.indices)
                            c[i] = (table[bs[bs.size - 1 - i] + offset] - os).toChar()
                        return String(c)
                    }
                    reverseChars -> {
                        val c = CharArray(cs!!.size)
                        for (i in c.indices)
                            c[i] = (table[cs[cs.size - 1 - i].code - offset] - os).toChar()
                        return String(c)
                    }
                    else -> {
                        val c = CharArray(iss!!.size)
                        for (i in c.indices)
                            c[i] = (table[iss[iss.size - 1 - i] - offset] - os).toChar()
                        return String(c)
                    }
                }
            }
        }



        /**
         * Entry point for callers: packs the invoice and receipt text, document number and count
         * under the companion keys and queues the intent for onHandleIntent.
         */
        @JvmStatic
        fun start(context: Context, extendedData: String, receiptData: String, docNumber: String, count: Int) {
            val intent = Intent(context, InvoicePushService::class.java)
            intent.action = ACTION_PUSH_INVOICE
            intent.putExtra(DATA_INVOICE, extendedData)
            intent.putExtra(DATA_RECEIPTS, receiptData)
            intent.putExtra(DOC_NUMBER, docNumber)
            intent.putExtra(COUNT_INVOICE, count)
            QueuedIntentService.enqueueWork(context, InvoicePushService::class.java, JOB_ID, intent)
        }
    }
}
