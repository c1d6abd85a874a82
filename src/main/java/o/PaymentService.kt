/*
 * Runs card charges in the background. start packs a PaymentRequest into intent extras and queues
 * it, and handleWork starts a thread for the pay action. handlePay then rebuilds the request,
 * turns it into transaction and additional-data JSON, and posts it through getCommand and doPost.
 * The login header comes from credentials split once in the constructor. Results and errors go out
 * through the BroadcastSender that handleWork creates, and a successful receipt is also formatted
 * into a text summary and published to PaymentResults. handleWork must run on an instance before
 * handlePay or doPost, because both dereference notifier with !!.
 */
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject

/**
 * Intents queued through WorkIntentService.enqueue in start arrive at handleWork.
 */
class PaymentService : WorkIntentService {
    /**
     * Computed once per instance through decode; the debug-level Logger.log calls use it, while
     * error logging uses logTag.
     */
    private val tag = decode(null, null, ByteArray(0), 127 - ExpandableListView.getPackedPositionGroup(0L)).intern()
    /**
     * handleWork is the only place this is set, lazily on first use; later calls reuse the same
     * sender.
     */
    private var notifier: BroadcastSender? = null
    private val logTag: String = "IPAY credit"
    /**
     * Replaced at the start of every handlePay; contextString returns null while it is still
     * unset.
     */
    private var contextHolder: ContextHolder? = null
    /**
     * Tokens of the supplier setting; getHeader reads index 0 as username, 1 as password and 2 as
     * terminal id.
     */
    private val creds: List<String>

    constructor() : super() {
        // Splitting on \s+ treats a run of spaces or tabs as one separator, so "u  p\t7" gives
        // ["u", "p", "7"].
        val c = SessionPrefs.creditCardSupplier()
        creds = c.split(
            Regex(
                "\\s+"
            )
        )
    }

    /**
     * Only a JSONException is caught here, which yields null. With fewer than three tokens,
     * creds.get throws instead, and that exception travels up to handlePay's catch.
     */
    private fun getHeader(): JSONObject? {
        Logger.log(true, tag, "getHeader")
        try {
            val header = JSONObject()
            header.put("terminalId", creds.get(2))
            header.put("username", creds.get(0))
            header.put("password", creds.get(1))

            return header
        } catch (exception: JSONException) {
            Logger.log(true, tag, "getHeader exception " + exception.message)
        }

        return null
    }

    /**
     * Intents with no action or with any action other than ACTION_PAY are ignored. A pay intent
     * returns at once, because the payment runs on its own thread.
     */
    override fun handleWork(intent: Intent) {
        Logger.log(true, tag, "onHandleIntent")

        if (notifier === null) {
            notifier = BroadcastSender(this)
        }

        val action = intent.getAction()
        if (Logger.isEmpty(action)) return
        if (action == ACTION_PAY) {
            Logger.log(true, tag, "handlePay")
            // Each pay intent gets a separate thread, so two payments can overlap and share
            // notifier and contextHolder.
            Thread(Runnable { handlePay(intent) }).start()
        }
    }


    /**
     * Reads the extras in the same order start wrote them, builds the request JSON, posts it, and
     * then either broadcasts a decline or formats and publishes the receipt. Every exception in
     * these steps ends in the catch below, which sends a notice.
     */
    private fun handlePay(intent: Intent) {
        // Appended after every summary line.
        val separator = decode(null, null, ByteArray(0), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127).intern()
        try {
            val data = PaymentRequest()
            // Gives contextString a context for resolving the label resources used in the summary.
            contextHolder = ContextHolder(this)

            // A missing extra becomes an empty string, which overrides PaymentRequest defaults
            // such as "1" for numberOfPayments or "CHARGE".
            data.customerEmail = intent.getStringExtra(EXTRA_PARAM1) ?: ""
            data.transactionType = intent.getStringExtra(EXTRA_PARAM2) ?: ""
            data.customerPhoneNumber = intent.getStringExtra(EXTRA_PARAM3) ?: ""
            data.amount = intent.getStringExtra(EXTRA_PARAM4) ?: ""
            data.comments = intent.getStringExtra(EXTRA_PARAM5) ?: ""
            data.numberOfPayments = intent.getStringExtra(EXTRA_PARAM6) ?: ""
            data.firstPaymentAmount = intent.getStringExtra(EXTRA_PARAM7) ?: ""
            data.paymentAmount = intent.getStringExtra(EXTRA_PARAM8) ?: ""
            data.ownerName = intent.getStringExtra(EXTRA_PARAM9) ?: ""
            data.clientInputPan = intent.getStringExtra(EXTRA_PARAM10) ?: ""
            data.phoneNumber = intent.getStringExtra(EXTRA_PARAM11) ?: ""
            data.reference = intent.getStringExtra(EXTRA_PARAM12) ?: ""
            data.expirationDate = intent.getStringExtra(EXTRA_PARAM13) ?: ""
            data.cardNumber = intent.getStringExtra(EXTRA_PARAM14) ?: ""
            data.cardHolderId = intent.getStringExtra(EXTRA_PARAM15) ?: ""
            data.approvalNumber = intent.getStringExtra(EXTRA_PARAM16) ?: ""

            val transData = JSONObject()

            // When clientInputPan is empty, the phone number is sent in its place, and the same
            // test below switches the code to PHONE_TRANSACTION.
            if (Logger.isEmpty(data.clientInputPan)) {
                transData.put("clientInputPan", data.phoneNumber)
            } else {
                transData.put("clientInputPan", data.clientInputPan)
            }
            transData.put("cardExpirationDate", data.expirationDate)
            transData.put("transactionType", data.transactionType)
            if (Logger.isEmpty(data.clientInputPan))
                transData.put("transactionCode", "PHONE_TRANSACTION")
            else
                transData.put("transactionCode", "REGULAR_TRANSACTION")
            transData.put("amount", data.amount)
            transData.put("cashbackAmount", "0.0")
            transData.put("numberOfPayments", data.numberOfPayments)
            transData.put("firstPaymentAmount", data.firstPaymentAmount)
            transData.put("paymentAmount", data.paymentAmount)
            transData.put("indexPayment", "NONE")
            transData.put("currency", "")
            // Credit terms depend on the first payment amount, not on numberOfPayments. If
            // Checks.isZero reports the parsed value as zero, the terms are REGULAR_CREDIT;
            // otherwise they are PAYMENTS.
            if (Checks.isZero(Logger.toAmount(data.firstPaymentAmount)))
                transData.put("creditTerms", "REGULAR_CREDIT")
            else
                transData.put("creditTerms", "PAYMENTS")
            transData.put("", "REGULAR")

            transData.put("cardHolderId", data.cardHolderId)
            transData.put("", data.reference)
            transData.put("requestType", "QUERY_EXECUTION_IN_ACCORDANCE_WITH_THE_TERMINAL")
            // An empty approvalNumber selects the first auth code value, and any non-empty one
            // selects APPROVED_BY_PHONE.
            if (Logger.isEmpty(data.approvalNumber))
                transData.put("authCodeManpik", "APPROVED_BY_MANPIK")
            else
                transData.put("authCodeManpik", "APPROVED_BY_PHONE")
            transData.put("approvalNumber", data.approvalNumber)
            transData.put("approvedTransactionNumber", "")

            // Only phone, email and comments come from the request; the name, location and context
            // fields are always sent empty.
            val addData = JSONObject()
            addData.put("cardHolderName", "")
            addData.put("customerFirstName", "")
            addData.put("customerLastName", "")
            addData.put("customerPhoneNumber", data.customerPhoneNumber)
            addData.put("customerEmail", data.customerEmail)
            addData.put("creditCardCompanyAdditionalData", "")
            addData.put("latitude", "")
            addData.put("longitude", "")
            addData.put("comments", data.comments)
            addData.put("context", "")

            val command = getCommand(transData, addData)
            // A null result ends the payment here without a notice from this method. doPost sends
            // its own notice for HTTP and connection failures.
            val response = doPost(command.toString()) ?: return

            Logger.log(true, tag, "doTransaction results " + response.toString(4))
            // getString throws if either key is missing, which sends control to the catch. Any
            // statusResult other than the string "0" counts as a failure, and its description is
            // broadcast.
            val sres = response.getString("statusResult")
            val sdes = response.getString("statusResultDes")
            if (sres != "0") {
                notifier!!.sendMessage(
                    decode(null, null, ByteArray(0), 127).intern(),
                    sdes,
                    null
                )
                return
            }

            // Receipt entries are objects whose text sits under "value", while transaction entries
            // are plain strings.
            val rData = response.getJSONObject("receipt")
            val resData = response.getJSONObject("transaction")

            Logger.log(true, tag, "transaction results " + resData.toString(4))
            // Each summary line is built as label, ": ", value, a space and separator. The labels
            // are string resources fetched through contextString.
            val msg = StringBuilder()

            val transDateTime = rData.getJSONObject("transDateTime")
            val transDate = transDateTime.getString("value")
            msg.append(transDate).append(" ").append(separator)

            msg.append(contextString(2131821034))
            msg.append(": ")
            val clientCardNumber = rData.getJSONObject("clientCardNumber")
            msg.append(clientCardNumber.getString("value")).append(" ").append(separator)

            msg.append(contextString(2131822360))
            msg.append(": ")
            val voucherNumber = rData.getJSONObject("voucherNumber")
            msg.append(voucherNumber.getString("value")).append(" ").append(separator)

            msg.append(contextString(2131821035))
            msg.append(": ")
            val cardName = rData.getJSONObject("cardName")
            msg.append(cardName.getString("value")).append(" ").append(separator)

            msg.append(contextString(2131822495))
            msg.append(": ")
            val tranType = rData.getJSONObject("tranType")
            msg.append(tranType.getString("value")).append(" ").append(separator)

            // panEntryMode is appended without a label.
            val panEntryMode = rData.getJSONObject("panEntryMode")
            msg.append(panEntryMode.getString("value")).append(" ").append(separator)

            msg.append(contextString(2131821107))
            msg.append(": ")
            val authNo = rData.getJSONObject("authNo")
            msg.append(authNo.getString("value")).append(" ").append(separator)

            val numberOfPayments = resData.getString("numberOfPayments")
            // Payment lines appear only when numberOfPayments is not "0", and the printed count is
            // one more than the returned value, so "2" prints 3. toInt throws on a non-numeric
            // value, which lands in the catch.
            if (numberOfPayments != "0") {
                val payments = numberOfPayments.toInt()
                val payment: Int = payments + 1
                msg.append(contextString(2131822347)).append(": ")
                    .append(payment).append(" ").append(separator)

                val firstPayment = resData.getString("firstPaymentAmount")
                msg.append(contextString(2131821335))
                    .append(": ").append(firstPayment).append(" ").append(separator)

                val pmntAmount = resData.getString("paymentAmount")
                msg.append(contextString(2131821732)).append(": ")
                    .append(pmntAmount).append(" ").append(separator)
            }

            msg.append(contextString(2131821150)).append(": ")
            val transAmount = rData.getJSONObject("transAmount")
            msg.append(transAmount.getString("value")).append(" ").append(separator)

            // The published amount is the transaction's amount, which is separate from the
            // receipt's transAmount shown in the text.
            val amount = resData.getString("amount")

            // PaymentResults gets the amount and the summary before the success notice is
            // broadcast with sdes.
            PaymentResults.getInstance()
                .publish(Logger.toAmount(amount), msg.toString())
            notifier!!.sendMessage(
                decode(null, null, ByteArray(0), View.resolveSize(0, 0) + 127).intern(),
                sdes,
                null
            )
        } catch (exception: Exception) {
            // Reached by JSON, parsing, network or missing-field failures in any step above; the
            // notice carries the exception's toString.
            Logger.error(
                true,
                logTag,
                "IPAY " + "handlePay" + " error info: " + exception
            )
            notifier!!.sendMessage(
                decode(null, null, ByteArray(0), 127).intern(),
                exception.toString(),
                null
            )
        }
    }

    /**
     * Returns null when no holder is set, an empty string when the holder's context is null, and
     * otherwise the resource text.
     */
    private fun contextString(resID: Int): String? {
        return if (contextHolder === null) null else if (contextHolder!!.context === null) "" else contextHolder!!.context!!
            .getString(resID)
    }

    /**
     * Wraps the header, transaction data and additional data under three top-level keys. Android's
     * JSONObject.put with a null value removes the mapping, so a null header leaves loginDetails
     * out.
     */
    private fun getCommand(transData: JSONObject, addData: JSONObject): JSONObject? {
        Logger.log(true, tag, "getCommand")
        try {
            val command = JSONObject()
            command.put("loginDetails", getHeader())
            command.put("transactionData", transData)
            command.put("additionalData", addData)
            return command
        } catch (exception: JSONException) {
            Logger.log(
                true,
                logTag,
                "getCommand exception " + exception.message
            )
        }

        return null
    }

    /**
     * Posts the command as UTF-8 JSON over HTTPS to the auth path on the host from SessionPrefs,
     * with the API key header. It returns the parsed body on a 2xx reply. It returns null on empty
     * input, on any other status, or on an exception, broadcasting a notice in the last two cases.
     */
    private fun doPost(command: String?): JSONObject? {
        Logger.log(true, tag, "doPost")
        if (Logger.isEmpty(command)) return null
        try {
            val build = Uri.Builder()
            build.scheme("https").encodedAuthority(SessionPrefs.credixHost())
                .appendPath("api").appendPath("transactions").appendPath("").appendPath("auth")
            val connection = URL(build.build().toString()).openConnection() as HttpsURLConnection
            connection.setRequestMethod("POST")
            connection.setDoOutput(true)
            connection.setDoInput(true)
            connection.setRequestProperty("X-CREDIX-API-KEY", CredixKeyHolder.getKey())
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setUseCaches(false)
            // The connect timeout is 10 seconds; the read timeout of 60 seconds bounds the wait
            // for the server's answer.
            connection.setConnectTimeout(10000)
            connection.setReadTimeout(60000)
            connection.connect()
            val wr = OutputStreamWriter(connection.getOutputStream(), "utf-8")
            wr.write(command)
            // The writer must be closed before getResponseCode, which completes the request and
            // blocks until the status arrives.
            wr.close()
            val response = connection.getResponseCode()
            // Only 200 through 299 count as success, so 201 passes while 302 or 400 take the error
            // path.
            if (response >= 200 && response < 300) {
                val rd = BufferedReader(InputStreamReader(connection.getInputStream()))
                val sb = StringBuilder()
                while (true) {
                    // Lines are joined with their line breaks dropped before the text is parsed as
                    // JSON.
                    val line = rd.readLine() ?: break
                    sb.append(line)
                }
                rd.close()

                Logger.log(
                    true,
                    tag,
                    "IPAY post result " + connection.getResponseMessage()
                )
                // A body that is not valid JSON throws here, before disconnect, and the outer
                // catch broadcasts the exception.
                val obj = JSONObject(sb.toString())
                connection.disconnect()
                return obj
            } else {
                try {
                    Logger.error(
                        true,
                        logTag,
                        "IPAY error code: " + response
                    )
                    var error = ""
                    var msg = ""
                    var estr: JSONObject? = null
                    // getErrorStream can return null when the server sends no error body. The
                    // reader then fails, and the inner catch broadcasts the exception text
                    // instead.
                    val reader = BufferedReader(InputStreamReader(connection.getErrorStream()))

                    val builder = StringBuilder()
                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                    reader.close()
                    error = builder.toString()
                    Logger.error(
                        true,
                        logTag,
                        "IPAY error msg: " + error
                    )
                    estr = JSONObject(builder.toString())
                    // With an emvErrorResponse, the text becomes message, then statusResult in
                    // parentheses, a newline, and statusResultDes, for example
                    // "Declined(05)\nRefused". Without one, it is just message.
                    if (estr.has("emvErrorResponse")) {
                        val err = estr.getJSONObject("emvErrorResponse")
                        msg = estr.getString("message") + "(" + err.getString("statusResult") + ")\n" + err.getString(
                            "statusResultDes"
                        )
                    } else
                        msg = estr.getString("message")
                    notifier!!.sendMessage(
                        decode(
                            null,
                            null,
                            ByteArray(0),
                            111 + packageName.length
                        ).intern(), msg, null
                    )
                } catch (exception: Exception) {
                    Logger.error(
                        true,
                        logTag,
                        "IPAY post exception : " + exception.message
                    )
                    notifier!!.sendMessage(
                        decode(null, null, ByteArray(0), 111 + packageName.length).intern(),
                        exception.toString(),
                        null
                    )
                }
                // Both error paths reach this point; the null return makes handlePay stop without
                // a second notice.
                connection.disconnect()
                return null
            }
        } catch (exception: Exception) {
            // Catches connect, write and read failures, along with parse errors on the success
            // path.
            Logger.error(
                true,
                logTag,
                "IPAY post error info: " + exception.message
            )
            notifier!!.sendMessage(
                decode(null, null, ByteArray(0), 111 + packageName.length).intern(),
                exception.toString(),
                null
            )
        }
        return null
    }

    companion object {
        /**
         * Shared settings read by decode under DecodeState.lock. Because decodeFromBytes is true,
         * decode takes the byte-array branch whatever decodeFromChars holds.
         */
        private var decodeTable: CharArray = CharArray(0x0)
        private var decodeOffset: Int = 49
        private var decodeFromChars: Boolean = true
        private var decodeFromBytes: Boolean = true

        const val ACTION_PAY = "com.cydeno.mcr.cloud.action.ACTION_PAY"
        const val EXTRA_PARAM1 = "com.cydeno.mcr.cloud.extra.PARAM1"
        const val EXTRA_PARAM2 = "com.cydeno.mcr.cloud.extra.PARAM2"
        const val EXTRA_PARAM3 = "com.cydeno.mcr.cloud.extra.PARAM3"
        const val EXTRA_PARAM4 = "com.cydeno.mcr.cloud.extra.PARAM4"
        const val EXTRA_PARAM5 = "com.cydeno.mcr.cloud.extra.PARAM5"
        const val EXTRA_PARAM6 = "com.cydeno.mcr.cloud.extra.PARAM6"
        const val EXTRA_PARAM7 = "com.cydeno.mcr.cloud.extra.PARAM7"
        const val EXTRA_PARAM8 = "com.cydeno.mcr.cloud.extra.PARAM8"
        const val EXTRA_PARAM9 = "com.cydeno.mcr.cloud.extra.PARAM9"
        const val EXTRA_PARAM10 = "com.cydeno.mcr.cloud.extra.PARAM10"
        const val EXTRA_PARAM11 = "com.cydeno.mcr.cloud.extra.PARAM11"
        const val EXTRA_PARAM12 = "com.cydeno.mcr.cloud.extra.PARAM12"
        const val EXTRA_PARAM13 = "com.cydeno.mcr.cloud.extra.PARAM13"
        const val EXTRA_PARAM14 = "com.cydeno.mcr.cloud.extra.PARAM14"
        const val EXTRA_PARAM15 = "com.cydeno.mcr.cloud.extra.PARAM15"
        const val EXTRA_PARAM16 = "com.cydeno.mcr.cloud.extra.PARAM16"

        /**
         * Writes all sixteen fields under EXTRA_PARAM1 through EXTRA_PARAM16, for example PARAM2
         * for transactionType. handlePay reads them back by the same keys, so both sides must
         * change together.
         */
        @JvmStatic
        fun start(context: Context, data: PaymentRequest) {
            val intent = Intent(context, PaymentService::class.java)
            intent.setAction(PaymentService.ACTION_PAY)
            intent.putExtra(PaymentService.EXTRA_PARAM1, data.customerEmail)
            intent.putExtra(PaymentService.EXTRA_PARAM2, data.transactionType)
            intent.putExtra(PaymentService.EXTRA_PARAM3, data.customerPhoneNumber)
            intent.putExtra(PaymentService.EXTRA_PARAM4, data.amount)
            intent.putExtra(PaymentService.EXTRA_PARAM5, data.comments)
            intent.putExtra(PaymentService.EXTRA_PARAM6, data.numberOfPayments)
            intent.putExtra(PaymentService.EXTRA_PARAM7, data.firstPaymentAmount)
            intent.putExtra(PaymentService.EXTRA_PARAM8, data.paymentAmount)
            intent.putExtra(PaymentService.EXTRA_PARAM9, data.ownerName)
            intent.putExtra(PaymentService.EXTRA_PARAM10, data.clientInputPan)
            intent.putExtra(PaymentService.EXTRA_PARAM11, data.phoneNumber)
            intent.putExtra(PaymentService.EXTRA_PARAM12, data.reference)
            intent.putExtra(PaymentService.EXTRA_PARAM13, data.expirationDate)
            intent.putExtra(PaymentService.EXTRA_PARAM14, data.cardNumber)
            intent.putExtra(PaymentService.EXTRA_PARAM15, data.cardHolderId)
            intent.putExtra(PaymentService.EXTRA_PARAM16, data.approvalNumber)
            WorkIntentService.enqueue(
                context,
                PaymentService::class.java,
                828,
                intent
            )
        }

        // Builds a string from the lookup table, reading the given array from its end.
        private fun decode(
            intArray: IntArray?,
            charArray: CharArray?,
            byteArray: ByteArray?,
            int: Int
        ): String {
            // The lock is needed because the loop index and length are shared DecodeState fields,
            // not locals. The flags are copied into locals first. Each output char is a table
            // entry minus decodeOffset; the entry index is the element plus int for bytes, or the
            // element minus int for chars and ints. The active branch's array is dereferenced with
            // !!, so passing null for it throws.
            synchronized(DecodeState.lock) {
                val decodeTable = decodeTable
                val decodeOffset = decodeOffset
                val decodeFromChars = decodeFromChars
                val decodeFromBytes = decodeFromBytes
                if (decodeFromBytes) {
                    DecodeState.length = byteArray!!.size
                    DecodeState.index = 0

                    val decoded = CharArray(DecodeState.length)
                    // Output position i takes element length-1-i, so for three elements, positions
                    // 0, 1 and 2 read elements 2, 1 and 0.
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] =
                            (decodeTable[byteArray[DecodeState.length - 1 - DecodeState.index] + int].code - decodeOffset).toChar()
                        DecodeState.index++
                    }

                    return String(decoded)
                } else if (decodeFromChars) {
                    DecodeState.length = charArray!!.size
                    DecodeState.index = 0

                    val decoded = CharArray(DecodeState.length)
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] =
                            (decodeTable[charArray[DecodeState.length - 1 - DecodeState.index].code - int].code - decodeOffset).toChar()
                        DecodeState.index++
                    }

                    return String(decoded)
                }

                DecodeState.length = intArray!!.size
                DecodeState.index = 0

                val decoded = CharArray(DecodeState.length)
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] =
                        (decodeTable[intArray[DecodeState.length - 1 - DecodeState.index] - int].code - decodeOffset).toChar()
                    DecodeState.index++
                }

                return String(decoded)
            }
        }

        /**
         * Sets the same values as the field initializers, so the byte-array branch is active from
         * class load.
         */
        init {
            decodeTable = charArrayOf()
            decodeFromChars = true
            decodeFromBytes = true
            decodeOffset = 49
        }
    }
}
