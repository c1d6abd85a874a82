/*
 * Runs card operations against a payment gateway whose host comes from AppSettings: charging a
 * card, turning a card into a token and turning a token back into a card. Each request starts as
 * an Intent built by a companion method, which hands it to getPivotX.IconCompatParcelizer; the
 * intent then arrives in write, which dispatches on its action. Every handler gets the user,
 * password, terminal and optional shop from credentials(), builds a JSON body and sends it through
 * post. Outcomes are reported through the shared notifier, and a successful charge is also
 * published to PaymentResults. Log tags and the first argument of each notifier.send are produced
 * at run time by decode.
 */
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import com.cydeno.mcr.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.math.roundToInt
import kotlin.math.sign
import org.json.JSONObject

class RalvoliaActivity : getPivotX() {
    /**
     * Replaced by a new ReceiptStrings on every handlePay call; its context supplies the receipt
     * labels.
     */
    private var receiptStrings: ReceiptStrings? = null



    /**
     * Created lazily in write before any handler runs. The handlers and post use notifier!!, so
     * they may only be reached through write.
     */
    private var notifier: Notifier? = null

     /**
      * Entry point for queued work. The log tag is built from the package name, the target SDK and
      * a resource string. An action that matches none of the three branches is ignored.
      */
     override fun write(intent: Intent) {

         val TAG = decode(packageName.codePointAt(3) - 31, applicationInfo.targetSdkVersion - 30,
             (resources.getString(2131820904).substring(7, 8).codePointAt(0) + 41324).toChar()).intern()
         Logger.debug(true, TAG, "onHandleWork")
        // Kept across calls, so only the first intent creates the Notifier.
        if (notifier == null) {
            notifier = Notifier(this)
        }

        when (intent.action) {
        ACTION_PAY-> {
                     handlePay(intent)
                }

            // A missing token extra becomes "", which is still posted to the gateway.
            RESTORE_CARD->{
                restoreCard(intent.getStringExtra(EXTRA_CARD_TOKEN) ?: "")
            }

            // Missing extras become "", so saveCard always receives three non-null strings.
            SAVE_CARD -> {
                val consumerID = intent.getStringExtra(EXTRA_CONSUMER_ID) ?: ""
                val card = intent.getStringExtra(EXTRA_CARD) ?: ""
                val validity = intent.getStringExtra(EXTRA_VALIDITY) ?:  ""
                saveCard(consumerID, card, validity)
            }
        }
    }

    /**
     * Posts the token with the credentials to services/ConvertToCC. Only a StatusCode of exactly
     * "000" leads to a notification; any other status, or a null from post, ends silently here.
     */
    private fun restoreCard(token: String) {

        val TAG = decode(resources.getString(2131821052).substring(4, 5).codePointAt(0) - 17,
            packageName.codePointAt(2) - 109, (packageName.length + 41340).toChar()).intern()
        Logger.debug(true, TAG, "restoreCard")
        // Returns early, without sending anything, when no usable credentials are configured.
        val list = credentials() ?:  return
        val headerInfo = JSONObject()
        // The index order (2 terminal, 0 user, 1 password) follows the layout returned by
        // credentials().
        headerInfo.put("terminalNumber", list[2])
        headerInfo.put("user", list[0])
        headerInfo.put("password", list[1])
        headerInfo.put("token", token)
        val tokenUri: Uri = Uri.Builder()
            .scheme("https")
            .encodedAuthority(AppSettings.getGatewayHost())
            .appendPath("services")
            .appendPath("ConvertToCC")
            .build()
        val field = tokenUri.toString()
        val entry = headerInfo.toString()
        val result = post(field, entry)
        // This is a string comparison, so "0" would not count as success here, unlike handlePay,
        // which parses the status as a number.
        if (result != null && result.getString("StatusCode") == "000") {
            val ret = result.getJSONObject("ResultData")
            val card = ret.getString("CreditCardNumber")
            val expiry = ret.getString("ExpirationDate")
            // The decoded first argument is followed by the card number and expiry date taken from
            // ResultData.
            notifier!!.send(decode(applicationInfo.targetSdkVersion - 6,
                resources.getString(R.string.E061).substring(26, 27).codePointAt(0) + 10,
                (resources.getString(R.string.E034).substring(30, 31).codePointAt(0) - 32).toChar()).intern(),
                card, expiry)

        }

    }

    /**
     * Sends one notification with null extras before the request, then exactly one more: either
     * the consumer ID and token on success, or "" and null on failure. Failure covers both a null
     * response and a status other than "000".
     */
    private fun saveCard(consumerID: String, card: String, validity: String) {

         val TAG = decode(63 - AndroidCharacter.getMirror('0').code,
             resources.getString(R.string.E167).substring(38, 39).codePointAt(0) - 32,
             (resources.getString(2131821345).substring(0, 2).length + 41354).toChar()).intern()
        Logger.debug(true, TAG, "saveCard")
        // Returns before the first notification when credentials are missing, so in that case
        // nothing is sent at all.
        val list = credentials() ?:  return
        val notif = notifier!!
        notif.send(decode(resources.getString(2131821829).substring(5, 6).codePointAt(0) - 12,
            resources.getString(2131822329).substring(5, 6).length + 65,
            (applicationInfo.targetSdkVersion + 7506).toChar()).intern(), null, null)

        val headerInfo = JSONObject()
        headerInfo.put("terminalNumber", list[2])
        headerInfo.put("user", list[0])
        headerInfo.put("password", list[1])
        // Unlike handlePay, this request never uses list[3]; the shop field always comes from
        // AppSettings.getDefaultCurrency().
        headerInfo.put("shopNumber", AppSettings.getDefaultCurrency())
        headerInfo.put("creditCard", card)
        headerInfo.put("creditCardDateMmYy", validity)
        headerInfo.put("addFourDigits", "false")
        val tokenUri: Uri = Uri.Builder()
            .scheme("https")
            .encodedAuthority(AppSettings.getGatewayHost())
            .appendPath("services")
            .appendPath("ConvertToToken")
            .build()
        val field = tokenUri.toString()
        val entry = headerInfo.toString()

        val result = post(field, entry)
        // The else branch also covers result == null, so a failed post leads to two notifications:
        // one from post and one from here.
        if (result != null && result.getString("StatusCode") == "000") {
            val token = result.getJSONObject("ResultData").getString("Token")
            notif.send(decode(applicationInfo.targetSdkVersion - 10,
                resources.getString(R.string.E133).substring(8, 9).codePointAt(0) + 54,
                (resources.getString(R.string.E109).substring(15, 16).codePointAt(0) + 32526).toChar()).intern(),
                consumerID, token)

        } else notif.send(decode(resources.getString(R.string.E122).substring(15, 16).codePointAt(0) - 12,
            applicationInfo.targetSdkVersion + 56,
            (applicationInfo.targetSdkVersion + 32528).toChar()).intern(), "", null)


    }
    /**
     * Rebuilds a PaymentParams from the intent extras and chooses one of three endpoints. It posts
     * the request, then either reports the gateway error or builds a receipt from ResultData. A
     * receipt is published with its signed total. Any exception inside the try, including a
     * non-numeric StatusCode or a missing JSON field, is reported through the catch below.
     */
    private fun handlePay(intent: Intent) {

        val separator = decode(resources.getString(R.string.E072).substring(17, 18).length,
            resources.getString(R.string.E138).substring(8, 9).codePointAt(0) - 5,
            (resources.getString(2131822088).substring(5, 6).codePointAt(0) - 32).toChar()).intern()
        // the hidden key reads the package name's 15th char, which this package name lacks: it reads as 0
        val TAG = decode((if (packageName.length > 14) packageName.codePointAt(14) else 0) - 84, packageName.codePointAt(5) - 112,
            (resources.getString(R.string.E067).substring(9, 10).length + 41355).toChar()).intern()
        Logger.debug(true, TAG, "handlePay")
        // Stops before ReceiptStrings is created and before any notification is sent.
        val list = credentials() ?: return
        val data = PaymentParams()
        try {
            receiptStrings = ReceiptStrings(this)
            // The extra-to-field mapping must match payRequest exactly: PARAM2 is total, PARAM1 is
            // operation, and so on.
            data.total = intent.getStringExtra(EXTRA_PARAM2) ?: ""
            data.operation = intent.getStringExtra(EXTRA_PARAM1) ?: ""
            data.paramX = intent.getStringExtra(EXTRA_PARAM3) ?: ""
            data.paymentsNumber = intent.getStringExtra(EXTRA_PARAM4) ?: ""
            data.firstPayment = intent.getStringExtra(EXTRA_PARAM5) ?: ""
            data.param6 = intent.getStringExtra(EXTRA_PARAM6) ?: ""
            data.param7 = intent.getStringExtra(EXTRA_PARAM7) ?: ""
            data.cardNumber = intent.getStringExtra(EXTRA_PARAM8) ?: ""
            data.alternateCard = intent.getStringExtra(EXTRA_PARAM9) ?: ""
            data.param10 = intent.getStringExtra(EXTRA_PARAM10) ?: ""
            data.expiryMonth = intent.getStringExtra(EXTRA_PARAM11) ?: ""
            data.expiryYear = intent.getStringExtra(EXTRA_PARAM12) ?: ""
            data.param13 = intent.getStringExtra(EXTRA_PARAM13) ?: ""
            data.authorizationNumber = intent.getStringExtra(EXTRA_PARAM14) ?: ""
            data.isCredit = intent.getBooleanExtra(EXTRA_PARAM15, false)

            val headerInfo = JSONObject()
            headerInfo.put("terminalNumber", list[2])
            headerInfo.put("user", list[0])
            headerInfo.put("password", list[1])
            // A 4-part credentials list carries its own shop number; with 3 parts, the shop number
            // falls back to the default-currency setting.
            if (list.size > 3)
                headerInfo.put("shopNumber", list[3])
            else
                headerInfo.put("shopNumber", AppSettings.getDefaultCurrency())

            // Falls back to alternateCard when cardNumber is empty according to Logger.isEmpty.
            headerInfo.put("creditCard",
                if (Logger.isEmpty(data.cardNumber))
                    data.alternateCard
                else
                    data.cardNumber)
            // Plain concatenation, so the parts must already be padded. For example, month "07"
            // and year "27" give "0727".
            headerInfo.put("creditCardDateMmYy", data.expiryMonth + data.expiryYear)
            headerInfo.put("token", "")

            // Amounts are sent in hundredths. If parseNumber yields 12.5 for "12.50", then 12.5 ×
            // 100 = 1250.0, which rounds to 1250.
            headerInfo.put(
                "total",
                (Logger.parseNumber(data.total).toDouble() * 100.0).roundToInt()
            )

            headerInfo.put("currency", "1")
            headerInfo.put("", data.param10)
            headerInfo.put("", data.param13)
            headerInfo.put("authorizationNumber", data.authorizationNumber)
            headerInfo.put("paramX", data.paramX)
            headerInfo.put("paymentsNumber", data.paymentsNumber)
            // A first-payment amount is sent only for installment deals that are not credit deals,
            // that is when paymentsNumber is not "1" and isCredit is false.
            if (!data.isCredit &&
                data.paymentsNumber != "1") {
                headerInfo.put(
                    "firstPayment",
                    (Logger.parseNumber(data.firstPayment).toDouble() * 100.0).roundToInt()
                )
            }

            val builder = Uri.Builder()
            builder.scheme("https")
                .encodedAuthority(AppSettings.getGatewayHost())
                .appendPath("services")

            // Endpoint choice: "1" payment goes to DebitRegularType; otherwise isCredit picks
            // DebitCreditType and its absence picks DebitPaymentsType. The comparison is against
            // the literal string, so "01" counts as more than one payment.
            if (data.paymentsNumber != "1") {
                builder.appendPath(if (!data.isCredit) "DebitPaymentsType" else "DebitCreditType")
            } else builder.appendPath("DebitRegularType")
            val url = builder.build().toString()
            val marketInfo = headerInfo.toString()
            // A null from post ends the call with no further notification here; post has already
            // notified on its HTTP and exception paths.
            val result = post(url, marketInfo) ?: return
            Logger.debug(true, TAG, "handlePay results " + result.toString(4))
            val status = result.getString("StatusCode")

            // Parsed as an integer, so "000" and "0" both succeed. A non-numeric status throws and
            // ends in the catch.
            if (status.toInt() != 0) {
                 Logger.debug(true, TAG, "Ralvolia error code: " + status)

                val errorMessage = result.getString("ErrorMessage")
                var msg = getString(R.string.creditErrorTitle)
                val notif = notifier!!
                // The message shows the creditErrorTitle string, then the gateway message and
                // status in parentheses on a new line.
                notif.send(decode(applicationInfo.targetSdkVersion - 18, android.os.Process.getGidForName("") + 16,
                    (packageName.length + 310).toChar()).intern(), "$msg\n($errorMessage - " + "$status)", null)
            } else {
                val ret = result.getJSONObject("ResultData")
                val ds = ret.getInt("DebitCode")
                val dt = ret.getInt("DebitType")
                val ct = ret.getInt("CreditType")
                val vi = ret.getString("VoucherId")

                 // Each receipt entry is a label from a resource ID, followed by ": ", the value,
                 // a space and separator.
                 val receipt = StringBuilder()
                 receipt
                    .append(receiptStrings?.let { it.context?.getString(2131821034) ?: "" }).append(": ")
                    .append(ret.getString("CreditCardNumber").takeLast(4)).append(" ").append(separator)
                    .append(receiptStrings?.let { it.context?.getString(2131822360) ?: "" }).append(": ")
                    .append(ret.getString("RalvoliaTransactionId")).append(" ").append(separator)
                    .append(receiptStrings?.let { it.context?.getString(2131821035) ?: "" }).append(": ")
                    .append(ret.getString("CardHebName")).append(" ").append(separator)
                    .append(receiptStrings?.let { it.context?.getString(2131822495) ?: "" }).append(": ")
                // DebitCode 0 and 40 share one label, 5 and 6 share another, 50 has its own, and
                // any other code prints " ? ".
                when (ds) {
                    0, 40 -> receipt.append(receiptStrings?.let { it.context?.getString(2131821163) ?: "" })
                        .append(" ").append(separator)
                    50 -> receipt.append(receiptStrings?.let { it.context?.getString(2131821160) ?: "" })
                        .append(" ").append(separator)
                    5, 6 -> receipt.append(receiptStrings?.let { it.context?.getString(2131821153) ?: "" })
                        .append(" ").append(separator)
                    else -> receipt.append(" ? ").append(separator)
                }
                // Debit types 51 and 53 negate the total below.
                var negate = false
                // DebitType 1 and 2 share one label. For 51 and 53, a different label is added and
                // negate is set, which turns the published total negative.
                when (dt) {
                    1, 2 -> receipt.append(receiptStrings?.let { it.context?.getString(2131821162) ?: "" })
                        .append(" ").append(separator)
                    51, 53 -> {
                        receipt.append(receiptStrings?.let { it.context?.getString(2131821158) ?: "" })
                            .append(" ").append(separator)
                        negate = true
                    }
                    else -> receipt.append(" ? ").append(separator)
                }
                // Only the next append depends on ct == 6; the approval-number entry below it is
                // added in every case.
                if (ct == 6)
                     receipt.append(receiptStrings?.let { it.context?.getString(2131821159) ?: "" })
                         .append(" ").append(separator)
                     receipt.append(receiptStrings?.let { it.context?.getString(2131821107) ?: "" }).append(": ")
                     .append(ret.getString("DebitApproveNumber")).append(" ").append(separator)

                // Compared as a string and then parsed, so a value such as "3" adds a payment
                // count of 3.
                val totalPayments = ret.getString("TotalPayments")
                if (totalPayments != "1") {
                    val payments = totalPayments.toInt()
                    receipt.append(receiptStrings?.let { it.context?.getString(2131822347) ?: "" }).append(": ")
                        .append(payments).append(" ").append(separator)
                    if (ct != 6) {
                        // Installment amounts come back in hundredths. For example,
                        // FirstPaymentTotal "5000" becomes 50.0 on the receipt.
                        val first = Logger.parseNumber(ret.getString("FirstPaymentTotal")).toDouble() / 100.0
                        val fixed = Logger.parseNumber(ret.getString("FixedPaymentTotal")).toDouble() / 100.0
                        receipt.append(
                            receiptStrings?.let { it.context?.getString(2131821335) ?: "" }).append(": ").append(first)
                            .append(" ").append(separator)
                            .append(receiptStrings?.let { it.context?.getString(2131821732) ?: "" }).append(": ")
                            .append(fixed).append(" ").append(separator)
                    }
                }
                // Optional field; when present it is appended without the trailing space the other
                // entries have.
                if (ret.has("Uid")) {
                    receipt.append("UID:").append(ret.getString("Uid")).append(separator)
                }
                // DebitTotal "1250" becomes 12.5, or −12.5 when DebitType was 51 or 53.
                var total = Logger.parseNumber(ret.getString("DebitTotal")).toDouble() / 100.0
                if (negate) total = -total

                receipt.append(receiptStrings?.let { it.context?.getString(2131821150) ?: "" }).append(": ")
                    .append(total).append(" ").append(separator)
                    .append(receiptStrings?.let { it.context?.getString(2131822523) ?: "" }).append(": ")
                    .append(vi).append(" ").append(separator)

                // Publishes the signed total together with the full receipt text. The success
                // notification follows, carrying ErrorMessage from the same response.
                PaymentResults.getInstance().publish(total, receipt.toString())
                val errorMessage = result.getString("ErrorMessage")
                notifier!!.send(decode(resources.getString(2131821621).substring(10, 11).length + 13,
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 28,
                    (applicationInfo.targetSdkVersion - 30).toChar()).intern(), errorMessage, null)
            }
        } catch (e: Exception) {
            // Uses the same decoded first argument as the status-error path above, with the
            // exception text in place of the gateway message.
            Logger.error(true, TAG, "Ralvolia handlePay error info: $e")
            notifier!!.send(decode(applicationInfo.targetSdkVersion - 18, android.os.Process.getGidForName("") + 16,
                (packageName.length + 310).toChar()).intern(), getString(R.string.creditErrorTitle) + "\n($e)", null)
        }


    }


    // The supplier entry holds user, password, terminal and optionally shop; 6 or 7 parts carry them from index 3.
    private fun credentials(): List<String>? {

        // The log tag is built from package-name characters and a resource string.
        Logger.debug(true, decode(packageName.codePointAt(4) - 102,
            resources.getString(R.string.E180).substring(26, 27).codePointAt(0) - 32,
            (packageName.codePointAt(12) + 41310).toChar()).intern(), "getCreditCardSupplierUserInfo")
        // A missing setting yields null, which makes every caller return before any network call.
        val list = AppSettings.getSupplierCredentials() ?: return null
        // Splits on runs of whitespace. For example, "u p t" gives [u, p, t], and "a b c u p t s"
        // gives [u, p, t, s] through the 7-part branch.
        val split = Regex("\\s+").split(list)
        // Part counts of 0–2 or 8 and above return null. In a 5-part list, index 4 is never read
        // by any caller.
        return when (split.size) {
            3, 4, 5 -> split
            6 -> listOf(split[3], split[4], split[5])
            7 -> listOf(split[3], split[4], split[5], split[6])
            else -> null
        }
    }

    /**
     * Sends entry as a UTF-8 POST body to url and returns the parsed JSON response. It returns
     * null on an empty entry, on any status outside 200–299, and on any exception; all but the
     * empty case also notify with the RalvoliaErrorTitle string.
     */
    private fun post(url: String, entry: String): JSONObject? {


        val TAG = decode(packageName.length - 1, resources.getString(2131821306).substring(16, 17).length - 1,
            (packageName.codePointAt(13) + 41247).toChar()).intern()
        Logger.debug(true, TAG, "doPost $url")
        // Returns before any connection is opened and without notifying.
        if (Logger.isEmpty(entry)) return null
        val connection: HttpsURLConnection
        val reader: BufferedReader

        val builder = StringBuilder()
        try {
            // The cast throws for a non-https URL, and that exception is caught by the catch
            // below, which notifies and returns null.
            connection = URL(url).openConnection() as HttpsURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.useCaches = false
            // The connect timeout is 10 s and the read timeout is 60 s; when either expires, the
            // exception goes to one of the catch blocks.
            connection.connectTimeout = 10000
            connection.readTimeout = 60000
            // Closing the writer before reading responseCode ends the request body, so the server
            // response can be read.
            val writer = OutputStreamWriter(connection.outputStream, "utf-8")
            writer.write(entry)
            writer.close()
            val code = connection.responseCode
            // The notification is wrapped in its own try, so a failure there is only logged and
            // the connection is still closed.
            if (code !in 200..299) {
                try {
                    Logger.error(true, TAG, "Ralvolia post error code: $code")
                    val msg = getString(R.string.RalvoliaErrorTitle)
                    val notif = notifier!!
                    notif.send(decode(applicationInfo.targetSdkVersion - 18, applicationInfo.targetSdkVersion - 15,
                        (packageName.codePointAt(9) + 229).toChar()).intern(), "$msg ($code)", null)
                } catch (e: Exception) {
                    Logger.error(true, TAG, "Ralvolia post exception : " + e.message)

                }
                connection.disconnect()
                return null
            }
            // Created inside the first try, so the reading block below only runs after a
            // successful status.
            reader = BufferedReader(InputStreamReader(connection.inputStream))
        } catch (e: Exception) {
            Logger.error(true, TAG, "Ralvolia post error info: " + e.message)
            notifier!!.send(decode(applicationInfo.targetSdkVersion - 18, applicationInfo.targetSdkVersion - 15,
                (packageName.codePointAt(9) + 229).toChar()).intern(), getString(R.string.RalvoliaErrorTitle) + " ($e)", null)
            return null
        }
        try {
            var line: String? = null
            // Lines are appended without separators; the JSON parser below does not need the line
            // breaks.
            while (reader.readLine().also { line = it } != null) {
                builder.append(line)
            }
            reader.close()
            Logger.debug(true, TAG, "Ralvolia post result " + connection.responseMessage)
            // A response that is not a JSON object throws here and ends in the catch, which leads
            // to the null return.
            val ret = JSONObject(builder.toString())
            connection.disconnect()
            return ret
        } catch (e: Exception) {
            Logger.error(true, TAG, "Ralvolia post error info: " + e.message)
            notifier!!.send(decode(applicationInfo.targetSdkVersion - 18, applicationInfo.targetSdkVersion - 15,
                (packageName.codePointAt(9) + 229).toChar()).intern(), getString(R.string.RalvoliaErrorTitle) + " ($e)", null)
        }
        return null
    }

    /**
     * Carries a payment request between the caller, payRequest and handlePay. Only some fields
     * reach the gateway body.
     */
    class PaymentParams {
        var param7 : String = ""
        /**
         * The default of "1" selects the DebitRegularType endpoint and leaves out the
         * first-payment amount.
         */
        var paymentsNumber : String = "1"
        internal var param6 : String = "0"
        var firstPayment : String = "0"
        var total : String = "0"
        var cardNumber : String = ""
        var alternateCard : String = ""
        internal var operation : String = "CHARGE"
        var expiryYear : String = ""
        var expiryMonth : String = ""
        var param13 : String = ""
        var param10 : String = ""
        var paramX : String = ""
        var isCredit : Boolean = false

        internal var authorizationNumber : String = ""
    }

    /**
     * Intent action and extra names are shared by the request builders and write; renaming one
     * side breaks that link.
     */
    companion object {

        private const val ACTION_PAY = "com.cydeno.mcr.cloud.extra.action_pay"
        private const val RESTORE_CARD = "com.cydeno.mcr.cloud.action.restore-card"
        private const val SAVE_CARD = "com.cydeno.mcr.cloud.action.save-card"
        private const val EXTRA_CARD_TOKEN = "com.cydeno.mcr.cloud.extra.card_token"
        private const val EXTRA_CONSUMER_ID = "com.cydeno.mcr.cloud.extra.consumer_id"
        private const val EXTRA_CARD = "com.cydeno.mcr.cloud.extra.card_number"
        private const val EXTRA_VALIDITY = "com.cydeno.mcr.cloud.extra.card_validity"
        private const val EXTRA_PARAM1 = "com.cydeno.mcr.cloud.extra.PARAM1"
        private const val EXTRA_PARAM2 = "com.cydeno.mcr.cloud.extra.PARAM2"
        private const val EXTRA_PARAM3 = "com.cydeno.mcr.cloud.extra.PARAM3"
        private const val EXTRA_PARAM4 = "com.cydeno.mcr.cloud.extra.PARAM4"
        private const val EXTRA_PARAM5 = "com.cydeno.mcr.cloud.extra.PARAM5"
        private const val EXTRA_PARAM6 = "com.cydeno.mcr.cloud.extra.PARAM6"
        private const val EXTRA_PARAM7 = "com.cydeno.mcr.cloud.extra.PARAM7"
        private const val EXTRA_PARAM8 = "com.cydeno.mcr.cloud.extra.PARAM8"
        private const val EXTRA_PARAM9 = "com.cydeno.mcr.cloud.extra.PARAM9"
        private const val EXTRA_PARAM10 = "com.cydeno.mcr.cloud.extra.PARAM10"
        private const val EXTRA_PARAM11 = "com.cydeno.mcr.cloud.extra.PARAM11"
        private const val EXTRA_PARAM12 = "com.cydeno.mcr.cloud.extra.PARAM12"
        private const val EXTRA_PARAM13 = "com.cydeno.mcr.cloud.extra.PARAM13"
        private const val EXTRA_PARAM14 = "com.cydeno.mcr.cloud.extra.PARAM14"
        private const val EXTRA_PARAM15 = "com.cydeno.mcr.cloud.extra.PARAM15"

        /**
         * The four key chars used by every round of decodeKey.
         */
        private const val KEY0 : Char = '\ud5e0'
        private const val KEY1 : Char = '\u24b2'
        private const val KEY2 : Char = '\ucbcc'
        private const val KEY3 : Char = '\ua97b'

        /**
         * Multiplied by the output position in decode, so the xor mask differs for each character.
         */
        private const val XOR_KEY = 1890345464705160338L
        private val xorData : CharArray = charArrayOf()

        @JvmStatic
        fun saveCardRequest(context: Context, consumerID: String, card: String, validity: String) {
            val TAG = decodeKey(CharArray(0), SystemClock.uptimeMillis().sign + 14).intern()
            Logger.debug(true, TAG, "createToken")
            // Each request builder targets this class explicitly and hands the intent over with
            // job ID 765.
            val intent = Intent(context, RalvoliaActivity::class.java)
            intent.action = SAVE_CARD
            intent.putExtra(EXTRA_CONSUMER_ID, consumerID)
            intent.putExtra(EXTRA_CARD, card)
            intent.putExtra(EXTRA_VALIDITY, validity)
            getPivotX.IconCompatParcelizer(context, RalvoliaActivity::class.java, 765, intent)
        }

        @JvmStatic
        fun restoreCardRequest(context: Context?, token: String) {
            val TAG = decodeKey(CharArray(0), TextUtils.lastIndexOf("", '0', 0) + 16).intern()
            Logger.debug(true, TAG, "getCardFromToken")
            // Returns after logging when context is null, so no request is queued.
            if (context == null) return
            val intent = Intent(context, RalvoliaActivity::class.java)
            intent.action = RESTORE_CARD
            intent.putExtra(EXTRA_CARD_TOKEN, token)
            getPivotX.IconCompatParcelizer(context, RalvoliaActivity::class.java, 765, intent)
        }

        @JvmStatic
        fun payRequest(context: Context, data: PaymentParams) {
            // Every PaymentParams field, including those handlePay does not send, travels as a
            // string extra, except isCredit, which travels as a boolean.
            val intent = Intent(context, RalvoliaActivity::class.java)
            intent.action = ACTION_PAY
            intent.putExtra(EXTRA_PARAM1, data.operation)
            intent.putExtra(EXTRA_PARAM2, data.total)
            intent.putExtra(EXTRA_PARAM3, data.paramX)
            intent.putExtra(EXTRA_PARAM4, data.paymentsNumber)
            intent.putExtra(EXTRA_PARAM5, data.firstPayment)
            intent.putExtra(EXTRA_PARAM6, data.param6)
            intent.putExtra(EXTRA_PARAM7, data.param7)
            intent.putExtra(EXTRA_PARAM8, data.cardNumber)
            intent.putExtra(EXTRA_PARAM9, data.alternateCard)
            intent.putExtra(EXTRA_PARAM10, data.param10)
            intent.putExtra(EXTRA_PARAM11, data.expiryMonth)
            intent.putExtra(EXTRA_PARAM12, data.expiryYear)
            intent.putExtra(EXTRA_PARAM13, data.param13)
            intent.putExtra(EXTRA_PARAM14, data.authorizationNumber)
            intent.putExtra(EXTRA_PARAM15, data.isCredit)
            getPivotX.IconCompatParcelizer(context, RalvoliaActivity::class.java, 765, intent)
        }

        // Deciphers pairs of chars with 16 rounds of a TEA-like cipher and keeps the first [length] chars.
        private fun decodeKey(cs: CharArray, length: Int): String {
            // Synchronized because the loop index is kept in the shared BlockDecodeState, not in a
            // local variable.
            synchronized(BlockDecodeState.lock) {
                val out = CharArray(cs.size)
                BlockDecodeState.index = 0
                val block = CharArray(2)
                while (BlockDecodeState.index < cs.size) {
                    block[0] = cs[BlockDecodeState.index]
                    // Reads index + 1, so cs must have an even length; an odd length throws on its
                    // last char.
                    block[1] = cs[BlockDecodeState.index + 1]
                    // The sum starts at 58224 and drops by 40503 each round. Each round undoes the
                    // two halves in reverse order, first block[1] and then block[0].
                    var sum = 58224
                    for (round in 0 until 16) {
                        // Arithmetic runs on Int, and toChar keeps only the low 16 bits of each
                        // result.
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + KEY0.code) xor
                                ((block[0].code ushr 5) + KEY1.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + KEY2.code) xor
                                ((block[1].code ushr 5) + KEY3.code))).toChar()
                        sum -= 40503
                    }
                    out[BlockDecodeState.index] = block[0]
                    out[BlockDecodeState.index + 1] = block[1]
                    BlockDecodeState.index += 2
                }
                // For example, 4 deciphered chars with length 15 give all 4 chars, while length 2
                // keeps only the first 2.
                return String(out, 0, minOf(length, out.size)) // the data is not in the source: the text ends where it ends
            }
        }

        // Decodes [length] chars of [xorData] starting at [offset] with a position-dependent xor.
        private fun decode(length: Int, offset: Int, key: Char): String {
            // Synchronized because the output position lives in the shared XorDecodeState.
            synchronized(XorDecodeState.lock) {
                // a length below 0 (a key char this package name lacks) is an empty text
                val out = CharArray(maxOf(length, 0))
                XorDecodeState.index = 0
                // Loops on length itself, so a negative length skips the loop and returns an empty
                // string. For example, length 3 and offset 5 read table positions 5, 6 and 7.
                while (XorDecodeState.index < length) {
                    // a character missing from the table is read as 0 (the table is not in the first commit)
                    out[XorDecodeState.index] = (xorData.getOrElse(XorDecodeState.index + offset) { '\u0000' }.code.toLong() xor
                            (XorDecodeState.index * XOR_KEY) xor key.code.toLong()).toInt().toChar()
                    // Only the low 16 bits of the xor survive the toInt().toChar() conversion; at
                    // position 0 the position mask is zero, so the char is the table char xor key.
                    XorDecodeState.index++
                }
                return String(out)
            }
        }
    }
}
