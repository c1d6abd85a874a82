/*
 * Receives queued work intents and, by their action, charges or refunds a card, saves a card as a
 * token, or gets back the card data behind a token, each through one JSON POST to a gateway host
 * read from SessionPrefs. The companion's startPayment sets the volatile payInProgress flag and
 * queues the pay intent, and handlePay clears it again once the request is settled. Each handler
 * reads space-separated credentials from SessionPrefs.creditCardSupplier(), builds a request body,
 * calls post and reports the outcome through the BroadcastSender created in onHandleWork. Log tags
 * and message names are decoded at runtime by decrypt or decryptCompanion, which share static
 * StringCipher state under one lock.
 */
package o

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.cydeno.mcr.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

/**
 * Background worker that charges, saves and restores cards through the Z-Credit gateway.
 */
class PaymentActivity : WorkIntentService() {

    /**
     * Created on the first onHandleWork call and reused after that; restoreCard, saveCard,
     * handlePay and post all dereference it with !!, so they must only run after onHandleWork has
     * set it.
     */
    private var notifier: BroadcastSender? = null
    /**
     * Replaced with a new ContextHolder on each handlePay run; it is only read to fetch the
     * "total" label for the success message.
     */
    private var paymentHelper: ContextHolder? = null

    /**
     * The log tag comes from decrypt; its second argument is worked out at runtime and only sets
     * how many decoded characters are kept, and eight words give at most 16.
     */
    override fun onHandleWork(intent: Intent) {
        Logger.log(true,
            decrypt(intArrayOf(2070648173, 876244593, 1078146263, 326087119, 1043196411, 1438122445, 417111829, -1706316274),
                15 - Process.getElapsedCpuTime().compareTo(0L)).intern(), "onHandleWork")

        if (notifier == null)
            notifier = BroadcastSender(this)

        // An intent with no action does nothing, and neither does an action that matches none of
        // the three constants.
        val action = intent.action ?: return

        when (action) {
            ACTION_PAY -> handlePay(intent)
            // A missing extra turns into an empty string here, so saveCard still runs and sends
            // empty values in the request body.
            ACTION_SAVE_CARD ->
                saveCard(intent.getStringExtra(EXTRA_CONSUMER_ID) ?: "",
                    intent.getStringExtra(EXTRA_CARD_NUMBER) ?: "",
                    intent.getStringExtra(EXTRA_CARD_VALIDITY) ?: "")
            ACTION_RESTORE_CARD -> restoreCard(intent.getStringExtra(EXTRA_CARD_TOKEN) ?: "")
        }
    }

    /**
     * Posts the token to the Token/GetTokenData endpoint and, only when StatusCode is "000",
     * broadcasts the card number and expiry from ResultData; any other status, or a null from
     * post, broadcasts nothing from this method.
     */
    private fun restoreCard(cardToken: String) {
        Logger.log(true,
            decrypt(intArrayOf(2070648173, 876244593, 1078146263, 326087119, 1043196411, 1438122445, 417111829, -1706316274),
                resources.getString(R.string.E123).substring(15, 16).codePointAt(0) - 18).intern(), "restoreCard")
        // Nothing is sent when the credential string is empty or has fewer than three fields.
        val cc = SessionPrefs.creditCardSupplier()
        if (Logger.isEmptyText(cc)) return

        // Splits on runs of whitespace and drops trailing empty strings, so "user pass 1234 "
        // gives [user, pass, 1234]; leading whitespace would keep an empty first element and shift
        // every field by one.
        val parts = cc.split("\\s+".toRegex())
            .dropLastWhile { it.isEmpty() }
        if (parts.size < 3) return


        // The field order here is user, password, terminal, which differs from handlePay, where
        // the first field is the terminal and the second the password.
        val u = JSONObject().apply {
            put("terminalNumber", parts[2])
            put("user", parts[0])
            put("password", parts[1])
            put("token", cardToken)
        }

        val uri = Uri.Builder()
            .scheme("https")
            .encodedAuthority(SessionPrefs.zcreditHost())
            .appendPath("ZCreditWS")
            .appendPath("api")
            .appendPath("Token")
            .appendPath("GetTokenData")
            .build()

        // result from Payload object with "ResultData" field
        post(uri.toString(), u.toString())?.apply {

            // The status is compared as the exact string "000", so "0" or "00" count as failure.
            if (getString("StatusCode") == "000") {
                val resultData = getJSONObject("ResultData")
                val creditCardNumber = resultData.getString("CreditCardNumber")
                val creditCardDateMmYy = resultData.getString("ExpirationDate")
                notifier!!.sendMessage(
                    decrypt(intArrayOf(903464974, 204687586, -1315001692, 677103771, 1548667602, -1872162522,
                        1697584295, 2006554002, -1732692633, -1299193308, -771583084, -2060979805),
                        resources.getString(2131822123).substring(41, 42).codePointAt(0) - 8).intern(),
                    creditCardNumber, creditCardDateMmYy)
            }
        }
    }

    /**
     * Stores a card as a token through Transaction/CommitFullTransaction and broadcasts either the
     * consumer id with the token or an empty id with no token.
     */
    private fun saveCard(id: String, cardNumber: String, cardValidity: String) {
        Logger.log(true,
            decrypt(intArrayOf(2070648173, 876244593, 1078146263, 326087119, 1043196411, 1438122445, 417111829, -1706316274),
                resources.getString(R.string.E167).substring(38, 39).length + 13).intern(), "saveCard")
        val cc = SessionPrefs.creditCardSupplier()
        if (Logger.isEmptyText(cc)) return

        val parts = cc.split("\\s+".toRegex())
            .dropLastWhile { it.isEmpty() }

        if (parts.size < 3) return


        // This message goes out before the request and carries no payload, so receivers get it
        // even if the save fails later.
        notifier!!.sendMessage(
            decrypt(intArrayOf(903464974, 204687586, -233256518, -1640746709, 1217702705, -1647557691, 612392470,
                523580616, 1767892664, -918012139), packageName.length + 4).intern(), null, null)

        // addFourDigits is sent as the string "false", not as a JSON boolean.
        val u = JSONObject().apply {
            put("terminalNumber", parts[2])
            put("user", parts[0])
            put("password", parts[1])
            put("shopNumber", SessionPrefs.getShopNumber())
            put("creditCard", cardNumber)
            put("creditCardDateMmYy", cardValidity)
            put("addFourDigits", "false")
        }

        val uri = Uri.Builder()
            .scheme("https")
            .encodedAuthority(SessionPrefs.zcreditHost())
            .appendPath("ZCreditWS")
            .appendPath("api")
            .appendPath("Transaction")
            .appendPath("CommitFullTransaction")
            .build()

        // result from Payload object with "ResultData" field
        val result = post(uri.toString(), u.toString())
        // Both a null from post and a non-"000" status fall through to the failure broadcast
        // below; a "000" reply without ResultData or Token throws JSONException out of this
        // method.
        if (result != null && result.getString("StatusCode") == "000") {
            val resultData = result.getJSONObject("ResultData")
            val token = resultData.getString("Token")
            notifier!!.sendMessage(
                decrypt(intArrayOf(903464974, 204687586, -233256518, -1640746709, 1217702705, -1647557691,
                    -1732692633, -1299193308, -771583084, -2060979805),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20).intern(), id, token)
            return
        }
        // The failure broadcast sends an empty string in place of the id and null in place of the
        // token, so receivers can tell it apart from the success broadcast by those arguments.
        notifier!!.sendMessage(
            decrypt(intArrayOf(903464974, 204687586, -233256518, -1640746709, 1217702705, -1647557691,
                -1732692633, -1299193308, -771583084, -2060979805),
                resources.getString(2131821796).substring(15, 16).codePointAt(0) - 12).intern(), "", null)
    }

    /**
     * Maps the sixteen PARAM extras to a CommitFullTransaction body, posts it and publishes the
     * signed total and receipt on approval; each path that ends by return or by a caught Exception
     * clears payInProgress, so startPayment can queue the next payment.
     */
    private fun handlePay(intent: Intent) {
        Logger.log(true,
            decrypt(intArrayOf(2070648173, 876244593, 1078146263, 326087119, 1043196411, 1438122445, 417111829, -1706316274),
                14 - KeyEvent.normalizeMetaState(0)).intern(), "handlePay")
        // Fewer than two credential fields ends the run before any request, with the flag cleared
        // so later payments are not blocked.
        val cc = SessionPrefs.creditCardSupplier()
        if (Logger.isEmptyText(cc)) {
            payInProgress = false
            return
        }
        val parts = cc.split("\\s+".toRegex())
            .dropLastWhile { it.isEmpty() }
        if (parts.size < 2) {
            payInProgress = false
            return
        }

        // Any Exception thrown while building the body, posting or reading the reply is kept here
        // and reported once after the try block, as a "General Error" broadcast.
        var error: Exception? = null
        try {

            val data = PaymentData()
            // Set before the reply is read, so the label lookup below always has a holder, though
            // its context may still be null.
            paymentHelper = ContextHolder(this)

            // Extras map to fields in the same PARAM1..PARAM16 order that startPayment writes
            // them; adding a field means changing both places. A missing extra becomes an empty
            // string rather than the PaymentData default.
            data.transactionType = intent.getStringExtra(EXTRA_PARAM_1) ?: ""
            data.amount = intent.getStringExtra(EXTRA_PARAM_2) ?: ""
            data.extraData = intent.getStringExtra(EXTRA_PARAM_3) ?: ""
            data.numberOfPayments = intent.getStringExtra(EXTRA_PARAM_4) ?: ""
            data.firstPaymentSum = intent.getStringExtra(EXTRA_PARAM_5) ?: ""
            data.otherPaymentsSum = intent.getStringExtra(EXTRA_PARAM_6) ?: ""
            data.extraField7 = intent.getStringExtra(EXTRA_PARAM_7) ?: ""
            data.extraField8 = intent.getStringExtra(EXTRA_PARAM_8) ?: ""
            data.cardNumber = intent.getStringExtra(EXTRA_PARAM_9) ?: ""
            data.cvv = intent.getStringExtra(EXTRA_PARAM_10) ?: ""
            data.cardValidityMonth = intent.getStringExtra(EXTRA_PARAM_11) ?: ""
            data.cardValidityYear = intent.getStringExtra(EXTRA_PARAM_12) ?: ""
            data.holderId = intent.getStringExtra(EXTRA_PARAM_13) ?: ""
            data.authorizationNumber = intent.getStringExtra(EXTRA_PARAM_14) ?: ""
            // A missing boolean extra reads as false, so the deal defaults to a plain charge and
            // the customer counts as present.
            data.creditDeal = intent.getBooleanExtra(EXTRA_PARAM_15, false)
            data.customerNotPresent = intent.getBooleanExtra(EXTRA_PARAM_16, false)


            val u = JSONObject().apply {
                // parts[0] is the terminal number and parts[1] the password here, unlike
                // restoreCard and saveCard.
                put("TerminalNumber", parts[0])
                put("Password", parts[1])

                // A third credential field becomes Track2 with the PINPAD prefix, for example
                // "abc" gives "PINPADabc"; with only two fields Track2 is empty.
                if (parts.size > 2)
                    put("Track2", "PINPAD" + parts[2])
                else
                    put("Track2", "")


                if (Logger.isEmptyText(data.cardNumber))
                    put("CardNumber", "")
                else
                    put("CardNumber", data.cardNumber)

                // CVV Info
                if (!Logger.isEmptyText(data.cvv)) {
                    put("CVV", data.cvv)
                }

                // expiry date info, format MMYY
                if (!Logger.isEmptyText(data.cardValidityMonth) || !Logger.isEmptyText(data.cardValidityYear)) {
                    // The two parts are joined as given, so month "07" and year "26" give "0726";
                    // if only one is set, only that part is sent.
                    put("ExpDate_MMYY", "${data.cardValidityMonth}${data.cardValidityYear}")
                }


                put("TransactionSum", data.amount)
                put("NumberOfPayments", data.numberOfPayments)
                // Any count other than the exact string "1" takes the instalment branch, including
                // an empty count from a missing extra.
                if (data.numberOfPayments != "1") {
                    // With numberOfPayments "3" and creditDeal false the body gets CreditType "8"
                    // plus the caller's first and other sums; with creditDeal true it gets "6" and
                    // both sums forced to "0".
                    if (data.creditDeal) {
                        put("CreditType", "6")
                        put("FirstPaymentSum", "0")
                        put("OtherPaymentsSum", "0")
                    } else {
                        put("CreditType", "8")
                        put("FirstPaymentSum", data.firstPaymentSum)
                        put("OtherPaymentsSum", data.otherPaymentsSum)
                    }
                } else {
                    // A single payment always sends CreditType "1" with zero instalment sums,
                    // whatever sums the caller gave.
                    put("CreditType", "1")
                    put("FirstPaymentSum", "0")
                    put("OtherPaymentsSum", "0")
                }

                // check is a charge or refund
                if (data.transactionType == "Refund") {
                    // The match is exact and case-sensitive: only "Refund" sends type "53", and
                    // every other value, the "CHARGE" default included, sends "01".
                    put("TransactionType", "53")
                } else {
                    put("TransactionType", "01")
                }

                put("CurrencyType", "1")
                put("J", "0")
                // The flag is inverted here: customerNotPresent true sends IsCustomerPresent
                // false.
                put("IsCustomerPresent", !data.customerNotPresent)

                // other optional fields to fill.

                if (!Logger.isEmptyText(data.holderId)) {
                    put("HolderID", data.holderId)
                }

                // Sent on every request, as an empty string when the caller gave no authorization
                // number.
                put("authorizationNumber", data.authorizationNumber)

                // extra data
                put("ExtraData", data.extraData)

            }

            // api call
            val uri = Uri.Builder()
                .scheme("https")
                .encodedAuthority(SessionPrefs.zcreditHost())
                .appendPath("ZCreditWS")
                .appendPath("api")
                .appendPath("Transaction")
                .appendPath("CommitFullTransaction")
                .build()

            // result from Payload object with "ClientReciept" field
            val rc = post(uri.toString(), u.toString()) ?: run {
                // post has already broadcast its own error by this point, so only the flag is
                // cleared here.
                payInProgress = false
                return
            }

            Logger.log(true,
                decrypt(intArrayOf(2070648173, 876244593, 1078146263, 326087119, 1043196411, 1438122445, 417111829, -1706316274),
                    packageName.length - 2).intern(), "handlePay results ${rc.toString(4)}")
            // Integer.parseInt throws NumberFormatException on a non-numeric code, and that lands
            // in the catch below as a general error; "00" parses to 0 and counts as approved.
            val rcCode = rc.getString("ReturnCode")
            if (Integer.parseInt(rcCode) == 0) {
                // approved
                val receipt = rc.getString("ClientReciept")
                    .replace("\\r\\n",
                        decrypt(intArrayOf(-245632079, -931678131),
                            resources.getString(R.string.E073).substring(4, 5).codePointAt(0) - 31).intern())
                    .replace("\\s+".toRegex(), " ")

                // IntOt_JSON holds a JSON document as a string, so it is parsed a second time to
                // reach its output object.
                val oot = JSONObject(rc.getString("IntOt_JSON"))
                    .getJSONObject("output")
                // The amount is signed by the transaction type the gateway returns, not by the one
                // sent: tranType "53" with amount "1250" gives -1250, and the division below turns
                // that into -12.5.
                val amount =
                    if (oot.getString("tranType") == "53")
                        -Logger.parseDouble(oot.getString("amount"))
                    else
                        Logger.parseDouble(oot.getString("amount"))
                // The gateway amount is in hundredths, so dividing by 100.0 gives the published
                // and displayed total.
                val total = amount / 100.0
                PaymentResults.getInstance().publish(total, receipt)

                // show notification with total charged
                val label = paymentHelper?.let { it.context?.getString(R.string.total) ?: "" }
                notifier!!.sendMessage(
                    decrypt(intArrayOf(903464974, 204687586, -863142954, 284221159, 2113602209, 1137313552,
                        767752558, -1289370731), Color.alpha(0) + 14).intern(), "$label : $total", null)

                // Cleared only after publish and the broadcast have run; an exception in either
                // skips this line and is handled by the catch path, which clears the flag too.
                payInProgress = false
            } else {
                Logger.log(true,
                    decrypt(intArrayOf(2070648173, 876244593, 1078146263, 326087119, 1043196411, 1438122445, 417111829, -1706316274),
                        13 - Process.getGidForName("")).intern(), "Z-Credit error code: $rcCode")
                // The user message joins the localized title with the gateway text and code, for
                // example "title\n(Declined - 33)".
                val zMessage = rc.getString("ReturnMessage")
                val msg = getString(R.string.creditErrorTitle) + "\n($zMessage - $rcCode)"
                notifier!!.sendMessage(
                    decrypt(intArrayOf(903464974, 204687586, 1934796409, 1030581351, 225982542, -1666489411),
                        applicationInfo.targetSdkVersion - 18).intern(), msg, null)
                payInProgress = false
            }

        } catch (e: Exception) {
            // Only Exception is caught, so an Error thrown in the try block would leave
            // payInProgress set.
            error = e
        }

        // Runs only after the catch, so a declined or approved reply never reaches this block.
        if (error != null) {
            Logger.logError(true,
                decrypt(intArrayOf(2070648173, 876244593, 1078146263, 326087119, 1043196411, 1438122445, 417111829, -1706316274),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 14).intern(), "Z-Credit handlePay error info: $error")
            notifier!!.sendMessage(
                decrypt(intArrayOf(903464974, 204687586, 1934796409, 1030581351, 225982542, -1666489411),
                    packageName.codePointAt(4) - 105).intern(), "General Error", null)
            payInProgress = false
        }

    }


    /**
     * Sends the body as UTF-8 JSON and returns the parsed reply for any 2xx status; on any other
     * status or exception it logs, broadcasts an error itself and returns null, so callers only
     * handle the null.
     */
    private fun post(baseUrl: String, u: String): JSONObject? {
        val tag = decrypt(intArrayOf(2070648173, 876244593, 1078146263, 326087119, 1043196411, 1438122445, 417111829, -1706316274),
            13 - TextUtils.indexOf("", '0', 0, 0)).intern()
        Logger.log(true, tag, "doPost")
        // An empty body returns null before any connection is opened and without any broadcast.
        if (Logger.isEmptyText(u)) return null
        var error: Exception? = null
        var conn: HttpsURLConnection? = null

        try {
            // conn is assigned only after the cast succeeds, so the catch below disconnects only a
            // connection it actually got.
            val obj = URL(baseUrl).openConnection()
            // A URL that does not open an HTTPS connection throws ClassCastException here and
            // takes the exception path; the callers always build https URLs.
            val httpsConn = obj as HttpsURLConnection
            conn = httpsConn
            httpsConn.run {
                setRequestMethod("POST")
                setDoOutput(true)
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                useCaches = false
                connectTimeout = 30_000
                // 3.5 minutes to read data from the input stream
                readTimeout = 210_000
            }


            // Closing the writer also closes the output stream, which must happen before
            // responseCode is read below so the whole body has been sent.
            OutputStreamWriter(httpsConn.outputStream, "utf-8").apply {
                write(u)
                close()
            }

            // Reading responseCode waits for the server's status line, so it can block for as long
            // as the read timeout.
            val responseCode = httpsConn.responseCode
            // The range is inclusive at both ends, so 200 and 299 count as success and a 3xx
            // status is treated as an error.
            if (responseCode in 200..299) {
                val responseMessage = StringBuilder()
                // readLine strips line breaks, so a reply spread over several lines is joined with
                // nothing between them, which JSON syntax tolerates outside string values.
                BufferedReader(InputStreamReader(httpsConn.inputStream)).use { reader ->
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        responseMessage.append(line)
                    }
                }

                Logger.log(true, tag, "Z-Credit post result ${httpsConn.responseMessage}")
                // A 2xx reply that is not a JSON object throws JSONException here and goes to the
                // exception path, so it is reported as an error like any network failure.
                val result = JSONObject(responseMessage.toString())
                httpsConn.disconnect()
                return result
            }


            // The broadcast is wrapped on its own so that a failure while reporting, such as a
            // null notifier, is only logged and post still returns null.
            try {
                Logger.logError(true, tag, "Z-Credit post error code: $responseCode")
                val msg = getString(R.string.creditErrorTitle) + " ($responseCode)"
                notifier!!.sendMessage(
                    decrypt(intArrayOf(903464974, 204687586, 1934796409, 1030581351, 225982542, -1666489411),
                        resources.getString(2131821476).substring(0, 2).codePointAt(0) - 30).intern(), msg, null)
            } catch (e2: Exception) {
                Logger.logError(true, tag, "Z-Credit post exception : ${e2.message}")
            }
            // After this disconnect control falls through with error still null, so the block
            // below is skipped and the method returns null.
            httpsConn.disconnect()

        } catch (e: Exception) {
            error = e
            // conn is still null if openConnection or the cast failed, and then there is nothing
            // to disconnect.
            conn?.disconnect()
        }

        // other error
        if (error != null) {
            // Reached only through the outer catch, so an HTTP error status never produces this
            // second broadcast.
            Logger.logError(true, tag, "Z-Credit post error info: ${error.message}")
            try {
                Logger.logError(true, tag, "Z-Credit post no feedback")
                notifier!!.sendMessage(
                    decrypt(intArrayOf(903464974, 204687586, 1934796409, 1030581351, 225982542, -1666489411),
                        applicationInfo.targetSdkVersion - 18).intern(), getString(R.string.creditErrorTitle), null)
            } catch (e2: Exception) {
                Logger.logError(true, tag, "Z-Credit post exception : ${e2.message}")
            }
        }

        // Reached after either an HTTP error or an exception; success returns from inside the try
        // block.
        return null
    }

    /**
     * Holds the values startPayment copies into the pay intent; handlePay builds its own instance
     * from the extras.
     */
    class PaymentData {
        var creditDeal: Boolean = false
        var customerNotPresent: Boolean = false
        /**
         * These defaults only apply when a caller leaves a field unset before startPayment; an
         * empty string from a missing extra replaces them on the handlePay side.
         */
        var amount: String = "0"
        var extraData: String = ""
        var numberOfPayments: String = "1"
        var firstPaymentSum: String = "0"
        var otherPaymentsSum: String = "0"
        internal var extraField7: String = ""
        internal var extraField8: String = ""
        var cardNumber: String = ""
        var cvv: String = ""
        var cardValidityMonth: String = ""
        var cardValidityYear: String = ""
        var holderId: String = ""
        internal var authorizationNumber: String = ""
        var transactionType: String = "CHARGE"
    }

    companion object {

        /**
         * Read and written from the caller's thread in startPayment and cleared on the worker
         * thread in handlePay, so it is marked volatile to make each write seen by the other
         * thread.
         */
        @Volatile
        private var payInProgress = false

        // key placeholder
        private val STRING_KEY = IntArray(18)

        // key placeholder
        private val COMPANION_STRING_KEY = IntArray(18)

        /**
         * Queues a payment for the given data, unless a payment is already running.
         */
        @JvmStatic
        fun startPayment(context: Context, data: PaymentData) {
            // While a payment is running a new request is dropped after a log line and a message
            // shown by resource id; nothing is queued for later.
            if (payInProgress) {
                Logger.log(true,
                    decryptCompanion(intArrayOf(-942383513, 1453741468, -1754510835, -2015411316, -1742071145,
                        -182046566, 651299666, -2061472417), TextUtils.getTrimmedLength("") + 14).intern(),
                    "transactionActive busy - ignore")
                Logger.showMessage(context, 2131820791, 0)
                return
            }
            // Set before the work is queued, so a second call that comes before handlePay starts
            // is also turned away.
            payInProgress = true
            // Every PaymentData field is written as an extra, so handlePay's missing-extra
            // defaults only matter for intents built somewhere else.
            Intent(context, PaymentActivity::class.java).apply {
                action = ACTION_PAY
                putExtra(EXTRA_PARAM_1, data.transactionType)
                putExtra(EXTRA_PARAM_2, data.amount)
                putExtra(EXTRA_PARAM_3, data.extraData)
                putExtra(EXTRA_PARAM_4, data.numberOfPayments)
                putExtra(EXTRA_PARAM_5, data.firstPaymentSum)
                putExtra(EXTRA_PARAM_6, data.otherPaymentsSum)
                putExtra(EXTRA_PARAM_7, data.extraField7)
                putExtra(EXTRA_PARAM_8, data.extraField8)
                putExtra(EXTRA_PARAM_9, data.cardNumber)
                putExtra(EXTRA_PARAM_10, data.cvv)
                putExtra(EXTRA_PARAM_11, data.cardValidityMonth)
                putExtra(EXTRA_PARAM_12, data.cardValidityYear)
                putExtra(EXTRA_PARAM_13, data.holderId)
                putExtra(EXTRA_PARAM_14, data.authorizationNumber)
                putExtra(EXTRA_PARAM_15, data.creditDeal)
                putExtra(EXTRA_PARAM_16, data.customerNotPresent)
            }.also {
                // The fixed id 775 is passed with every pay intent to
                // WorkIntentService.enqueueWork.
                WorkIntentService.enqueueWork(context, PaymentActivity::class.java, 775, it)
            }
        }

        private const val ACTION_PAY = "com.cydeno.mcr.cloud.extra.action_pay"
        private const val ACTION_SAVE_CARD = "com.cydeno.mcr.cloud.action.save-card"
        private const val ACTION_RESTORE_CARD = "com.cydeno.mcr.cloud.action.restore-card"

        // consumer id
        private const val EXTRA_CONSUMER_ID = "com.cydeno.mcr.cloud.extra.consumer_id"
        private const val EXTRA_CARD_NUMBER = "com.cydeno.mcr.cloud.extra.card_number"
        private const val EXTRA_CARD_VALIDITY = "com.cydeno.mcr.cloud.extra.card_validity"
        // token
        private const val EXTRA_CARD_TOKEN = "com.cydeno.mcr.cloud.extra.card_token"

        // Params for ACTION_PAY
        private const val EXTRA_PARAM_1 = "com.cydeno.mcr.cloud.extra.PARAM1"
        /**
         * PARAM1 to PARAM16 are positional; startPayment and handlePay must agree on which
         * PaymentData field each number carries.
         */
        private const val EXTRA_PARAM_2 = "com.cydeno.mcr.cloud.extra.PARAM2"
        private const val EXTRA_PARAM_3 = "com.cydeno.mcr.cloud.extra.PARAM3"
        private const val EXTRA_PARAM_4 = "com.cydeno.mcr.cloud.extra.PARAM4"
        private const val EXTRA_PARAM_5 = "com.cydeno.mcr.cloud.extra.PARAM5"
        private const val EXTRA_PARAM_6 = "com.cydeno.mcr.cloud.extra.PARAM6"
        private const val EXTRA_PARAM_7 = "com.cydeno.mcr.cloud.extra.PARAM7"
        private const val EXTRA_PARAM_8 = "com.cydeno.mcr.cloud.extra.PARAM8"
        private const val EXTRA_PARAM_9 = "com.cydeno.mcr.cloud.extra.PARAM9"
        private const val EXTRA_PARAM_10 = "com.cydeno.mcr.cloud.extra.PARAM10"
        private const val EXTRA_PARAM_11 = "com.cydeno.mcr.cloud.extra.PARAM11"
        private const val EXTRA_PARAM_12 = "com.cydeno.mcr.cloud.extra.PARAM12"
        private const val EXTRA_PARAM_13 = "com.cydeno.mcr.cloud.extra.PARAM13"
        private const val EXTRA_PARAM_14 = "com.cydeno.mcr.cloud.extra.PARAM14"
        private const val EXTRA_PARAM_15 = "com.cydeno.mcr.cloud.extra.PARAM15"
        private const val EXTRA_PARAM_16 = "com.cydeno.mcr.cloud.extra.PARAM16"

        /**
         * Decodes a string stored as pairs of 32-bit words through a 16-round Feistel network
         * keyed with [STRING_KEY]; [length] characters of the result are kept.
         */
        private fun decrypt(data: IntArray, length: Int): String {
            // index, left and right live in StringCipher as shared state, so decrypt and
            // decryptCompanion lock on the same object to keep one decode from mixing with
            // another.
            synchronized(StringCipher.lock) {
                val block = CharArray(4)
                // Each 32-bit word yields two characters, so eight words give a 16-character
                // buffer; data must have an even size or the pair read at index + 1 runs past the
                // end.
                val out = CharArray(data.size shl 1)
                // The clone is what shuffleKey receives, so STRING_KEY itself is never handed to
                // it and each call starts from the same key. Words 0 to 15 key the rounds and
                // words 16 and 17 are applied after them.
                val key = STRING_KEY.clone()
                // Reset on each call because the index is shared and a previous decode leaves it
                // at the end of its data.
                StringCipher.index = 0
                while (StringCipher.index < data.size) {
                    // toChar keeps only the low 16 bits, so the sign brought in by shr does not
                    // reach the character.
                    block[0] = (data[StringCipher.index] shr 16).toChar()
                    block[1] = data[StringCipher.index].toChar()
                    block[2] = (data[StringCipher.index + 1] shr 16).toChar()
                    block[3] = data[StringCipher.index + 1].toChar()
                    // Rebuilds the word from its two halves, for example 0x00010002 splits into
                    // chars 0x0001 and 0x0002 and comes back as (1 shl 16) + 2.
                    StringCipher.left = (block[0].code shl 16) + block[1].code
                    StringCipher.right = (block[2].code shl 16) + block[3].code
                    StringCipher.shuffleKey(key)
                    // Each round mixes the left half with one key word, puts it through feistel
                    // into the right half, then swaps the halves.
                    for (round in 0 until 16) {
                        StringCipher.left = StringCipher.left xor key[round]
                        StringCipher.right = StringCipher.feistel(StringCipher.left) xor StringCipher.right
                        val swap = StringCipher.left
                        StringCipher.left = StringCipher.right
                        StringCipher.right = swap
                    }
                    // Undoes the swap made by the last round before the final key words are
                    // applied.
                    val swap = StringCipher.left
                    StringCipher.left = StringCipher.right
                    StringCipher.right = swap
                    // After the swap, swap equals the new right half, so this line mixes that half
                    // with key word 16.
                    StringCipher.right = swap xor key[16]
                    StringCipher.left = StringCipher.left xor key[17]
                    // ushr gives the high 16 bits of each half without sign fill; toChar takes the
                    // low 16.
                    block[0] = (StringCipher.left ushr 16).toChar()
                    block[1] = StringCipher.left.toChar()
                    block[2] = (StringCipher.right ushr 16).toChar()
                    block[3] = StringCipher.right.toChar()
                    StringCipher.shuffleKey(key)
                    // Output chars go at twice the input index, so input words i and i+1 fill
                    // chars 2i to 2i+3.
                    out[StringCipher.index shl 1] = block[0]
                    out[(StringCipher.index shl 1) + 1] = block[1]
                    out[(StringCipher.index shl 1) + 2] = block[2]
                    out[(StringCipher.index shl 1) + 3] = block[3]
                    // The loop steps two words at a time, one 64-bit block per pass.
                    StringCipher.index += 2
                }
                // the hidden text is not in the source: the text ends where the data ends
                return String(out, 0, length.coerceIn(0, out.size))
            }
        }

        /**
         * Same decoding as [decrypt], keyed with [COMPANION_STRING_KEY].
         */
        private fun decryptCompanion(data: IntArray, length: Int): String {
            // Shares StringCipher.lock with decrypt, so the two never run their decoding at the
            // same time.
            synchronized(StringCipher.lock) {
                val block = CharArray(4)
                val out = CharArray(data.size shl 1)
                // Cloned for the same reason as in decrypt, from the companion key rather than
                // STRING_KEY.
                val key = COMPANION_STRING_KEY.clone()
                StringCipher.index = 0
                while (StringCipher.index < data.size) {
                    block[0] = (data[StringCipher.index] shr 16).toChar()
                    block[1] = data[StringCipher.index].toChar()
                    block[2] = (data[StringCipher.index + 1] shr 16).toChar()
                    block[3] = data[StringCipher.index + 1].toChar()
                    StringCipher.left = (block[0].code shl 16) + block[1].code
                    StringCipher.right = (block[2].code shl 16) + block[3].code
                    StringCipher.shuffleKey(key)
                    for (round in 0 until 16) {
                        StringCipher.left = StringCipher.left xor key[round]
                        StringCipher.right = StringCipher.feistel(StringCipher.left) xor StringCipher.right
                        val swap = StringCipher.left
                        StringCipher.left = StringCipher.right
                        StringCipher.right = swap
                    }
                    val swap = StringCipher.left
                    StringCipher.left = StringCipher.right
                    StringCipher.right = swap
                    StringCipher.right = swap xor key[16]
                    StringCipher.left = StringCipher.left xor key[17]
                    block[0] = (StringCipher.left ushr 16).toChar()
                    block[1] = StringCipher.left.toChar()
                    block[2] = (StringCipher.right ushr 16).toChar()
                    block[3] = StringCipher.right.toChar()
                    StringCipher.shuffleKey(key)
                    out[StringCipher.index shl 1] = block[0]
                    out[(StringCipher.index shl 1) + 1] = block[1]
                    out[(StringCipher.index shl 1) + 2] = block[2]
                    out[(StringCipher.index shl 1) + 3] = block[3]
                    StringCipher.index += 2
                }
                // the hidden text is not in the source: the text ends where the data ends
                return String(out, 0, length.coerceIn(0, out.size))
            }
        }
    }
}
