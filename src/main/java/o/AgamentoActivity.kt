/*
 * Runs card payments and device configuration through a JSON-RPC 2.0 service reached by HTTP POST.
 * A caller uses PaymentHelper.write or one of the startSpiHandler overloads to build a request,
 * store it with a return intent in companion fields, and start this activity in a new task.
 * onCreate picks up that stored request and posts it from a background thread with retries, while
 * it launches another app's main activity by explicit component. Outcomes go out through a
 * BroadcastSender as message triples, and then the activity finishes and starts the stored return
 * intent. request, backIntent and retries are shared companion state, so a second call made before
 * onCreate runs overwrites the first request.
 */
package o

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class AgamentoActivity : BaseActivity() {

    /**
     * Inputs for one doTransaction request, read field by field in PaymentHelper.write; payments
     * defaults to 1, which selects the single-payment branch for a non-credit sale.
     */
    class PaymentData {
        @JvmField var vuid: String = ""
        @JvmField var ecrId: String = ""
        @JvmField var payments: Int = 1
        @JvmField var credit: Boolean = false
        @JvmField var refund: Boolean = false
        @JvmField var amount: Int = 0
        @JvmField var hasPosEntry: Boolean = false
    }

    object PaymentHelper {
        /**
         * Builds a doTransaction envelope from paymentData, stores it with backIntent in the
         * companion, and starts the activity that posts it; nothing is sent from here.
         */
        fun write(ctx: Context, paymentData: PaymentData, backIntent: Intent) {
            Logger.read()
            // The sender is created once, from the first caller's context, and reused by every
            // later request and response.
            if (handler == null) {
                handler = BroadcastSender(ctx)
            }

            // Must be set before the activity starts, because onCreate returns without posting
            // when backIntent is null.
            AgamentoActivity.backIntent = backIntent;
            request = JSONObject()

            val args = JSONArray()
            val params = JSONObject()
            try {
                request?.put("jsonrpc", "2.0")
                request?.put("method", "doTransaction")

                params.put("amount", paymentData.amount)
                params.put("vuid", paymentData.vuid)

                // A refund sends tranType 53 and anything else sends 1; no other values are
                // produced.
                if (paymentData.refund)
                    params.put("tranType", 53)
                else
                    params.put("tranType", 1)

                params.put("tranCode", 1)
                params.put("currency", "376")

                if (paymentData.hasPosEntry)
                    params.put("posEntryMode", 50)

                // Example: credit with payments 3 gives creditTerms 6 and creditPayments 3;
                // non-credit with payments 4 gives creditTerms 8, payments 3 and
                // firstPaymentAmount 0; non-credit with payments 1 or less gives creditTerms 1
                // only.
                if (paymentData.credit) {
                    params.put("creditTerms", 6)
                    params.put("creditPayments", paymentData.payments)
                }
                else {
                    if (paymentData.payments > 1) {
                        params.put("creditTerms", 8)
                        params.put("payments", paymentData.payments - 1)
                        params.put("firstPaymentAmount", 0)
                    }
                    else {
                        params.put("creditTerms", 1)
                    }
                }

                params.put("ecrID", paymentData.ecrId)
                params.put("additionalInfo", paymentData.vuid)

                request?.put("id", "1")

                // params is a two-element array: the string first, then the parameter object.
                args.put("ashrait")
                args.put(params)

                request?.put("params", args)

                var intent = Intent(ctx, AgamentoActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK is required when ctx is not an Activity, such as an
                // application or service context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ctx.startActivity(intent)
            }
            catch(ex: Exception) {
                "handlerGetSPIPayment exception " + ex.message
                Logger.read()
            }
        }
    }

    companion object {
        private var handler: BroadcastSender? = null
        /**
         * Starts at 3, but onCreate sets it to 6 before each post, so that value is the one the
         * retry loop uses.
         */
        private var retries = 3
        /**
         * The envelope waiting to be posted. Both start paths replace it, and the posting thread
         * clears it only if it is still the object that thread sent.
         */
        private var request: JSONObject? = null
        /**
         * Started by the posting thread after the activity finishes, on both success and final
         * failure.
         */
        private var backIntent: Intent? = null
        /**
         * Character table that decode copies its slice from; nothing else here reads it.
         */
        private val encoded: CharArray = charArrayOf('l', 'Û', 'á', 'æ', 'ï', 'ÿ', 'ÿ', 'ç', 'æ', 'ö', 'þ', 'ă', 'Ą', 'Ć', 'ā', 'ð', 'í', 'î', 'ã', 'Û', 'Ù', 'à')

        @JvmStatic
        fun startSpiHandler(ctx: Context, paymentData: PaymentData, intent: Intent) {
            // Delegates to PaymentHelper.write, so a payment and a configuration request share the
            // same handler, request and backIntent fields.
            PaymentHelper.write(ctx, paymentData, intent)
        }

        /**
         * Builds a setConfig request with fixed device settings and id "DeviceConfig". onCreate
         * matches that id and pauses instead of reading payment fields from the reply.
         */
        @JvmStatic
        fun startSpiHandler(ctx: Context, backIntent: Intent) {
            Logger.read()
            if (handler == null) {
                handler = BroadcastSender(ctx)
            }

            AgamentoActivity.backIntent = backIntent;

            val args = JSONArray()
            val params = JSONObject()
            try {
                params.put("ashraitServer", "RALVOLIA")
                params.put("posType", "TC_APP")
                params.put("manualInterface", false)
                params.put("amountDialog", false)
                params.put("fullPANonReceipt", false)
                params.put("balanceAtLoyalty", false)
                params.put("code3", "HANDLE_ON_PINPAD")
                params.put("autoPeriodic", true)
                params.put("slaveMode", false)
                params.put("startOnBoot", false)
                params.put("usePrinter", false)
                params.put("wakeOnTransaction", true)
                // Only transaction types 1 and 2 are listed as allowed.
                params.put("transactionTypesAllowed", JSONArray().put(1).put(2))
                params.put("configVersion", "MCR_Default")
                params.put("reset", true)
                params.put("silent", true)

                args.put("device")
                args.put(params)

                request = JSONObject()
                request?.put("jsonrpc", "2.0")
                request?.put("method", "setConfig")
                request?.put("params", args)
                request?.put("id", "DeviceConfig")

                val intentCompanion = Intent(ctx, AgamentoActivity::class.java)
                intentCompanion.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ctx.startActivity(intentCompanion)
            }
            catch(ex: Exception) {
                "startSPIHandler exception " + ex.message
                Logger.read()
            }
        }

        // Rebuilds a string from a slice of the encoded table
        private fun decode(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            // Every loop below uses the shared field CounterState.counter as its index, and the
            // whole body runs under CounterState.lock.
            synchronized(CounterState.lock) {
                // params holds start, length, subtrahend and rotation in that order. start + len
                // must fit in encoded, shift must not exceed len, and bits must be at least len
                // long, or arraycopy or indexing throws.
                val start = params[0]
                val len = params[1]
                val rot = params[2]
                val shift = params[3]
                var chars = CharArray(len)
                System.arraycopy(encoded, start, chars, 0, len)
                // Each output char is twice the input code plus the bit, minus the previous
                // output. For example, input code 100, bit 1 and previous 65 give 136. Each result
                // feeds the next step, so one wrong char changes everything after it.
                if (bits != null) {
                    val buffer = CharArray(len)
                    var previous: Char = '\u0000'
                    CounterState.counter = 0
                    while (CounterState.counter < len) {
                        buffer[CounterState.counter] =
                            if (bits[CounterState.counter].toInt() == 1)
                                ((chars[CounterState.counter].code shl 1) + 1 - previous.code).toChar()
                            else
                                ((chars[CounterState.counter].code shl 1) - previous.code).toChar()
                        previous = buffer[CounterState.counter]
                        CounterState.counter++
                    }
                    chars = buffer
                }
                // Rotates left by shift. Example: len 5, shift 2 turns "abcde" into "cdeab": the
                // first two chars move to the end and the remaining three move to the front.
                if (shift > 0) {
                    val buffer = CharArray(len)
                    System.arraycopy(chars, 0, buffer, 0, len)
                    System.arraycopy(buffer, 0, chars, len - shift, shift)
                    System.arraycopy(buffer, shift, chars, 0, len - shift)
                }
                // Reversal runs after rotation, so the example above becomes "baedc".
                if (reverse) {
                    val buffer = CharArray(len)
                    CounterState.counter = 0
                    while (CounterState.counter < len) {
                        buffer[CounterState.counter] = chars[len - CounterState.counter - 1]
                        CounterState.counter++
                    }
                    chars = buffer
                }
                // Subtracts params[2] from every char code; toChar keeps only the low 16 bits of
                // the result.
                if (rot > 0) {
                    CounterState.counter = 0
                    while (CounterState.counter < len) {
                        chars[CounterState.counter] =
                            (chars[CounterState.counter].code - params[2]).toChar()
                        CounterState.counter++
                    }
                }
                return String(chars)
            }
        }
    }

    /**
     * Posts the stored request once per fresh creation. The post runs on a worker thread so the
     * main thread is not blocked during the long network waits.
     */
    public override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        val activity = this

        Logger.read()
        try {
            // Returns quietly if no request or return intent was stored, so the activity stays
            // open and nothing is sent.
            if (request == null) return

            if (backIntent == null) return

            // A recreated activity leaves posting to the thread started by the first instance.
            if (savedState != null) return

            // Reset on every onCreate that posts. An exception uses up one attempt, and after the
            // last one ERR_09 is reported; a non-empty body sets this to -1 to leave the loop.
            retries = 6
            // Captures the request that this thread posts, so a request stored later by another
            // call is not cleared by mistake.
            val pending = request

            Thread {
                while (retries > 0) {
                    var conn: HttpURLConnection? = null
                    try {
                        val oConn: HttpURLConnection = URL(SessionPrefs.agamentoUrl()).openConnection() as HttpURLConnection
                        conn = oConn
                        oConn.setRequestProperty("Content-Type", "application/json")
                        oConn.useCaches = false
                        // 300000 ms is a five-minute connect limit, and 3000000 ms lets a read
                        // wait up to fifty minutes.
                        oConn.connectTimeout = 300000

                        oConn.readTimeout = 3000000
                        oConn.doInput = true
                        oConn.doOutput = true
                        oConn.requestMethod = "POST"

                        // The whole JSON envelope is written as UTF-8 and flushed before
                        // responseCode is read.
                        val wr = BufferedWriter(OutputStreamWriter(BufferedOutputStream(oConn.outputStream), "UTF-8"))
                        wr.write(pending.toString())
                        wr.flush()

                        val serverResponseMessage = StringBuilder()

                        // A 200 reply is read from inputStream; any other status is read from
                        // errorStream.
                        val responseOk = oConn.responseCode == HttpURLConnection.HTTP_OK
                        val oInputStream = if (responseOk) BufferedReader(InputStreamReader(oConn.inputStream))
                        else BufferedReader(InputStreamReader(oConn.errorStream))

                        var sResponse = oInputStream.readLine()

                        // Lines are joined with no separator, so line breaks in the body are
                        // dropped.
                        while (sResponse != null) {
                            serverResponseMessage.append(sResponse)
                            sResponse = oInputStream.readLine()
                        }

                        sResponse = serverResponseMessage.toString()

                        if (!responseOk) {
                            // An error body is passed on to the handler as it is
                            if (sResponse.isNotEmpty()) {
                                "run: " + sResponse
                                Logger.read()
                                handler!!.sendMessage("EMV_CREDIT_ERROR", "ERR_USER_MSG", sResponse)
                            }
                        }
                        else if (sResponse.isNotEmpty()) {
                            // This parse is outside the inner try. A non-empty body that is not
                            // JSON goes to the outer catch and uses up an attempt.
                            val jsonResponse = JSONObject(sResponse)

                            "OK: " + jsonResponse
                            Logger.read()
                            Logger.read()

                            // Each return@run ends the handling early but still reaches the
                            // close-and-return step below.
                            try {
                                run {
                                    // A reply without a result object is reported as ERR_00.
                                    if (!jsonResponse.has("result")) {
                                        handler!!.sendMessage("ERR_00", null, null)

                                        return@run
                                    }

                                    val resultJson = jsonResponse.getJSONObject("result")
                                    // statusCode is read before the id check, so a configuration
                                    // reply without statusCode also ends in ERR_09.
                                    val statusCode = resultJson.getInt("statusCode")

                                    if (jsonResponse.has("id")) {
                                        val requestId = jsonResponse.getString("id")

                                        // A configuration reply is never checked for status. The
                                        // thread waits 10 seconds and then finishes like any other
                                        // non-empty reply.
                                        if (requestId == "DeviceConfig") {
                                            Logger.read()
                                            Thread.sleep(10000)

                                            return@run
                                        }
                                    }

                                    // Example: statusMessage "Declined" with statusCode 5 sends
                                    // "Declined (5)" as the user message.
                                    if (statusCode != 0) {
                                        val error = "" + resultJson.getString("statusMessage") + " (" + statusCode + ")"
                                        handler!!.sendMessage("EMV_CREDIT_ERROR", "ERR_USER_MSG", error)

                                        return@run
                                    }

                                    // getString throws when any required field is missing
                                    // (cardNumber, mutag, creditTerms, posEntryMode, tranType or
                                    // amount), and the catch below turns that into ERR_09.
                                    val payment = JSONObject()
                                    payment.put("clientCardNumber", resultJson.getString("cardNumber"))

                                    // Optional parts are appended in a fixed order. Example: only
                                    // uid "U1" and rrn "R2" give "U1 rrn:R2"; without uid the text
                                    // starts with a space.
                                    val voucher = StringBuilder()
                                    if (resultJson.has("uid"))
                                        voucher.append(resultJson.getString("uid"))
                                    if (resultJson.has("rrn"))
                                        voucher.append(" rrn:").append(resultJson.getString("rrn"))
                                    if (resultJson.has("issuerAuthNum"))
                                        voucher.append(" auth:").append(resultJson.getString("issuerAuthNum"))
                                    if (resultJson.has("authCodeManpik"))
                                        voucher.append(" code:").append(resultJson.getString("authCodeManpik"))
                                    if (resultJson.has("sysTraceNumber"))
                                        voucher.append(" trace:").append(resultJson.getString("sysTraceNumber"))

                                    payment.put("voucherNumber", voucher.toString())
                                    payment.put("cardName", resultJson.getString("mutag"))
                                    payment.put("creditTerms", resultJson.getString("creditTerms"))
                                    payment.put("panEntryMode", resultJson.getString("posEntryMode"))

                                    // The count comes from payments, then creditPayments, and
                                    // falls back to "1" when neither is present.
                                    if (resultJson.has("payments"))
                                        payment.put("noPayments", resultJson.getString("payments"))
                                    else if (resultJson.has("creditPayments"))
                                        payment.put("noPayments", resultJson.getString("creditPayments"))
                                    else
                                        payment.put("noPayments", "1")

                                    if (resultJson.has("firstPaymentAmount"))
                                        payment.put("firstPayment", resultJson.getString("firstPaymentAmount"))
                                    else
                                        payment.put("firstPayment", "0.0")

                                    if (resultJson.has("otherPaymentAmount"))
                                        payment.put("notFirstPayment", resultJson.getString("otherPaymentAmount"))
                                    else
                                        payment.put("notFirstPayment", "0.0")

                                    payment.put("tranType", resultJson.getString("tranType"))
                                    payment.put("transAmount", resultJson.getString("amount"))

                                    // The message type is built by decode and interned. The
                                    // payment JSON goes as the second argument and an empty string
                                    // as the third.
                                    handler!!.sendMessage(decode(true,
                                        intArrayOf(0, 22, 149, 4), byteArrayOf(0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1)
                                    ).intern(), payment.toString(), "")
                                }
                            }
                            catch (ex: Exception) {
                                // Any exception while handling a parsed reply sends ERR_09. The
                                // body was non-empty, so the loop still ends and returns to the
                                // caller.
                                handler!!.sendMessage("ERR_09", null, null)
                            }
                        }

                        oInputStream.close()
                        oConn.disconnect()

                        // Every non-empty body ends the loop: success, error status, a non-OK HTTP
                        // reply, and the ERR_00 and ERR_09 cases alike.
                        if (serverResponseMessage.toString().isNotEmpty()) {
                            Logger.read()
                            // A response was received: stop retrying and go back to the caller
                            retries = -1
                            if (request === pending) request = null
                            activity.finish()
                            activity.startActivity(backIntent)
                        }
                        else {
                            Logger.read()
                            // An empty body, with or without an OK status, is counted as a failed
                            // attempt by the catch below.
                            throw Exception("Empty response body")
                        }
                    }
                    catch (ex: Exception) {
                        "PostData exception: " + ex.message
                        Logger.read()

                        // With retries at 6, the first five failures each wait 4 seconds and
                        // retry; the sixth leaves retries at 0, sends ERR_09 and ends the loop.
                        if (--retries > 0) {
                            Thread.sleep(4000)

                            continue
                        }

                        handler!!.sendMessage("ERR_09", null, null)

                        if (request === pending) request = null
                        activity.finish()
                        activity.startActivity(backIntent)
                    }
                    finally {
                        conn?.disconnect()
                    }
                }
            }.start()

            // Started right after the thread, so the other app opens while the post is in
            // progress. The action string and explicit component must match that app's manifest.
            val runIntent = Intent("intent.demo.action")
            runIntent.setComponent(ComponentName("il.co.elvevia.agamento", "il.co.elvevia.agamento.views.main.MainActivity"))
            runIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(runIntent)
        }
        catch (ex: Exception) {
            // Failures here are logged only, for example ActivityNotFoundException when no
            // activity matches the component; the posting thread may already be running.
            Logger.log(true, "AgamentoActivity", "onCreate exception " + ex.message)
        }
    }

    /**
     * These lifecycle and context overrides only call the superclass.
     */
    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getResources(): Resources {
        return super.getResources()
    }
}
