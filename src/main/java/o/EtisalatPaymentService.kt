/*
 * Sends a basket payment to a remote HTTPS endpoint from a background work queue, then polls a
 * second endpoint until the server reports whether it was paid. startPayment builds a JSON request
 * from the live order and enqueues an intent. onHandleWork passes that intent to handlePay, which
 * posts the request, retries with a fresh basket id on status 6, and on status 0 hands the
 * returned code to checkPaymentStatus. Outcomes are reported through a BroadcastSender created on
 * the first handled intent, and a confirmed payment is added to the live order. HTTP traffic goes
 * through doPost, which returns a parsed JSON object or null.
 */
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import java.util.Date

import javax.net.ssl.HttpsURLConnection

import org.json.JSONArray
import org.json.JSONObject

class EtisalatPaymentService : WorkIntentService() {

    /**
     * Set in onHandleWork before any handler runs; handlePay, checkPaymentStatus and doPost
     * dereference it with !!, so they depend on being reached through that path.
     */
    private var notifier : BroadcastSender? = null

    public override fun onHandleWork(intent: Intent) {
        AppUtils.log(true,"Etisalat Service","onHandleWork")
        // Built once per service instance and reused for later intents.
        if(notifier == null) notifier = BroadcastSender(this)

        // Only ACTION_ETISALAT_PAY is handled; an intent with any other action is dropped without
        // a message.
        when (intent.action) {
            ACTION_ETISALAT_PAY -> {
                handlePay(intent)
            }
        }
    }

    private fun handlePay(intent: Intent) {
        AppUtils.log(true,"Etisalat Service","handlePay")
        // Holds the JSON body built by startPayment; a missing extra becomes an empty string, so
        // the check two lines down ends the call with no request and no broadcast.
        val param = intent.getStringExtra(EXTRA_PARAM1) ?: ""
        // Defaults to 0.0 when absent and is used only in the success broadcast.
        val amount = intent.getDoubleExtra(EXTRA_PARAM2,0.0)
        if (AppUtils.isEmpty(param)) return

        //Basket details
        try {
            // The host is read from SessionPrefs on every call, and the last path segment is
            // AppIds.routeId().
            val url = Uri.Builder().scheme("https").encodedAuthority(SessionPrefs.etisalatHost())
                .appendPath("")
                .appendPath("GitexApplication")
                .appendPath("transaction")
                .appendPath("paymentasync")
                .appendPath(AppIds.routeId())
                .build().toString()

            // autoErrors is true, so doPost broadcasts a non-2xx status itself; doc is then null
            // and this method sends nothing further.
            var doc = doPost(url,param,"application/json",true)

            if(doc != null) {

                AppUtils.log(true,"Etisalat Service","handlePay results ${doc.toString(4)}")
                // Starts at -1, so a response without "status" skips the success path and is
                // reported as an error with an empty description and (-1).
                var error = -1
                var errorStr = ""
                var docCode = ""
                if(doc!!.has("status")) {
                    error = doc!!.getInt("status")
                    if(error == 0) {
                        if(doc!!.has(""))
                            docCode = doc!!.getString("")
                    }
                    else {
                        // The current epoch milliseconds are appended to the existing basketid
                        // (for example "42" becomes "42" followed by the millisecond count), the
                        // intent extra is overwritten and the whole pay step runs again.
                        if(error == 6) { //retry with a new basket id
                            //generate new id
                            try {
                                var paramObj = JSONObject(param)
                                paramObj.put("basketid",paramObj.getString("basketid")+ Date().time)
                                intent.putExtra(
                                    EXTRA_PARAM1,
                                    paramObj!!.toString()
                                )
                                handlePay(intent)
                                // Returning here keeps this call from also reporting; the nested
                                // handlePay call sends the outcome.
                                return
                            }
                            catch (ex : Exception) {
                                // If the stored param cannot be parsed or has no basketid, control
                                // falls through and the server description is reported instead.
                                AppUtils.log(true,"Etisalat Service","handlePay retry exception: ${ex.message}")
                            }

                        }

                        // getString throws when "description" is missing; the outer catch then
                        // reports "(Wrong input)".
                        errorStr = doc!!.getString("description")
                    }
                }
                if(error == 0) {
                    if(!AppUtils.isEmpty(docCode)) {
                        // Comma-joined payload, for example record "R1", code "X9" and amount 12.5
                        // give "R1,X9,12.5".
                        val extra = "${AppIds.recordId()},$docCode,$amount"
                        notifier?.sendMessage(
                            decodeText(false,
                                resources.getString(2131822165).substring(0, 2).codePointAt(1) - 14,
                                packageName.length + 3,
                                charArrayOf(),
                                resources.getString(com.cydeno.mcr.R.string.E114).substring(15, 16).length + 189).intern(),
                            extra, null)
                    }
                    // Runs even when docCode is empty; checkPaymentStatus reports the missing code
                    // itself.
                    checkPaymentStatus(docCode)
                }
                else {
                    // Message reads "<title> : <description>(<status>)", for example "<title> :
                    // Declined(3)".
                    val title = getString(com.cydeno.mcr.R.string.creditErrorTitle)
                    notifier!!.sendMessage(
                        decodeText(true,
                            1 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            resources.getString(com.cydeno.mcr.R.string.E147).substring(8, 9).codePointAt(0) - 20,
                            charArrayOf(),
                            resources.getString(2131822426).substring(17, 18).length + 199).intern(),
                        "$title : $errorStr($error)", null)
                }
            }
        }
        catch (ex : Exception) {
            // Any exception from building the URL, posting, or reading JSON fields ends up here.
            AppUtils.log(true,"Etisalat Service","handlePay exception: ${ex.message}")
            val title = getString(com.cydeno.mcr.R.string.creditErrorTitle)
            notifier!!.sendMessage(
                decodeText(true,
                    View.getDefaultSize(0, 0) + 1,
                    applicationInfo.targetSdkVersion - 18,
                    charArrayOf(),
                    packageName.length + 184).intern(),
                "$title (Wrong input)", null)
        }
    }

    private fun checkPaymentStatus(docCode : String) {
        AppUtils.log(true,"Etisalat Service","checkPaymentStatus $docCode")
        // With no code there is nothing to poll, so one error broadcast is sent and no request is
        // made.
        if(AppUtils.isEmpty(docCode)) {
            val title = getString(com.cydeno.mcr.R.string.creditErrorTitle)
            notifier!!.sendMessage(
                decodeText(true,
                    resources.getString(2131822241).substring(6, 7).codePointAt(0) - 31,
                    resources.getString(com.cydeno.mcr.R.string.E165).substring(19, 20).codePointAt(0) - 35,
                    charArrayOf(),
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 200).intern(),
                "$title (Missing doc code)", null)
            return
        }

        var isPaid = false
        val raw = Uri.Builder().scheme("https").encodedAuthority(SessionPrefs.etisalatHost())
            .appendPath("")
            .appendPath("GitexApplication")
            .appendPath("transaction")
            .appendPath("ispaid")
            .appendPath(AppIds.routeId())
        val url = raw.build().toString()

        // Up to MAX_RETRIES (20) polls with a 1.5 s pause after each unpaid attempt, so about 30 s
        // of sleeping at most, plus the time the requests themselves take.
        var isPaidRetries = MAX_RETRIES
        var doc : JSONObject? = null
        // A null response or one without "status" only uses up an attempt; a non-zero status or an
        // unrecognised description leaves the loop early with isPaid still false.
        while(!isPaid && isPaidRetries > 0) {
            doc = doPost(url,docCode,"text/plain",false)

            if(doc != null) {
                if(doc!!.has("status")) {
                    val error = doc!!.getInt("status")
                    if(error == 0) {
                        if(doc!!.has("description")) {
                            // On the final attempt isPaidRetries is 1, so a PENDING answer then is
                            // treated as paid; on earlier attempts PENDING just keeps polling.
                            if(doc!!.getString("description") == "PAID") isPaid = true
                            else if(doc!!.getString("description") == "PENDING") {
                                //Last try (count==1 but we are still in). If still pending, will assume paid
                                if(isPaidRetries == 1) isPaid = true
                            }
                            else break
                        }
                    }
                    else break //Error
                }
            }
            // No pause once paid, so the loop ends at once.
            if(!isPaid) Thread.sleep(1500)
            // A break skips this decrement; the count matters only while the loop keeps going.
            isPaidRetries--
        }

        // doc is the last response received, which is the one that set isPaid.
        if(isPaid) {
            val strData = StringBuilder()
            // Builds a one-line summary: "#" plus a field, then optional " Customer :" names, then
            // " Amount:" and " Status:" parts, each added only when the response has that key.
            strData.append("#${doc?.getString("")}")
            if(doc?.has("account") == true) {
                val account = doc?.getJSONObject("account")
                strData.append(" Customer :")
                strData.append(account?.getString("firstname"))
                strData.append(" ")
                strData.append(account?.getString("lastname"))
                strData.append("")
                strData.append(account?.getString(""))
            }

            var amount = 0.0

            // "totalamount" wins over "amount"; with neither, 0.0 is recorded and no amount text
            // is added.
            if(doc != null && doc.has("totalamount")) {
                amount = doc.getDouble("totalamount")
                strData.append(" Amount:")
                strData.append(AppUtils.formatAmount(amount))
            }
            else if(doc != null && doc.has("amount")) {
                amount = doc.getDouble("amount")
                strData.append(" Amount:")
                strData.append(AppUtils.formatAmount(amount))
            }
            if(doc != null && doc.has("description")) {
                strData.append(" Status:")
                strData.append(doc.getString("description"))
            }

            val data = strData.toString()
            // The payment is recorded on the live order before the success broadcast goes out.
            Basket.getLiveOrder().addPayment(amount, data)

            notifier!!.sendMessage(
                decodeText(false,
                    TextUtils.getOffsetBefore("", 0) + 12,
                    resources.getString(com.cydeno.mcr.R.string.E019).substring(5, 6).codePointAt(0) - 18,
                    charArrayOf(),
                    201 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                doc?.toString(3), null)
        }
        else {
            // Reached when attempts ran out or the loop broke without a PAID answer.
            val title = getString(com.cydeno.mcr.R.string.creditErrorTitle)
            notifier!!.sendMessage(
                decodeText(true,
                    packageName.length - 15,
                    packageName.codePointAt(8) - 87,
                    charArrayOf(),
                    applicationInfo.targetSdkVersion + 170).intern(),
                "$title - Missing payment", null)
        }
    }

    //region Helper for posting
    private fun doPost(urlStr: String, params: String, contentType: String, autoErrors: Boolean): JSONObject? {
        // Logs the full request body.
        AppUtils.log(true,"Etisalat Service","doPost $params")
        try {
            val url = URL(urlStr)
            // The cast throws for a non-HTTPS URL; the outer catch turns that into a null result.
            val uc = url.openConnection() as HttpsURLConnection

            uc.requestMethod = "POST"
            uc.doOutput = true
            uc.setRequestProperty("Content-Type", contentType)
            uc.useCaches = false
            // Connect and read timeouts are 60 s each, so one poll can block for a long time.
            uc.connectTimeout = 60000
            uc.readTimeout = 60000

            // With an empty body nothing is written, although doOutput is still set.
            if (!AppUtils.isEmpty(params)) {
                //send post
                val osw = OutputStreamWriter(uc.outputStream, "utf-8")
                osw.write(params)
                osw.close()
            }

            //Get response
            val responseCode = uc.responseCode

            // Only 2xx bodies are read; lines are joined without separators, which does not affect
            // JSON parsing.
            if (responseCode in 200..299) { //success

                //Read result
                val reader = BufferedReader(InputStreamReader(uc.inputStream))
                val contents = StringBuilder()
                var line: String?

                do {
                    line = reader.readLine()
                    if (line == null) {
                        break
                    }
                    contents.append(line)
                } while (true)

                reader.close()
                AppUtils.log(true,"Etisalat Service","Post result ${uc.responseMessage}")

                // Throws if the body is not a JSON object (for example an array); the outer catch
                // then makes the result null.
                val doc = JSONObject(contents.toString())

                uc.disconnect()

                return doc
            }
            else {
                try {
                    AppUtils.logWarning(true, "Etisalat Service","Post error code: $responseCode")
                    // handlePay passes true and checkPaymentStatus passes false, so failed polls
                    // are not broadcast one by one.
                    if(autoErrors) {
                        val title = getString(com.cydeno.mcr.R.string.creditErrorTitle)
                        notifier!!.sendMessage(
                            decodeText(true,
                                resources.getString(com.cydeno.mcr.R.string.E151).substring(22, 23).length + 0,
                                resources.getString(2131821346).substring(0, 2).length + 10,
                                charArrayOf(),
                                200 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern(),
                            "$title ($responseCode)",
                            null
                        )
                    }
                }
                catch (ex : Exception) {
                    // A failure while reporting is only logged and the method still returns null.
                    AppUtils.logError(true, "Etisalat Service","Post exception : ${ex.message}")
                }
            }

            uc.disconnect()
        }
        catch (ex : Exception) {
            AppUtils.logError(true, "Etisalat Service","Post error info: ${ex.message}")
        }

        // Null means a non-2xx status or an exception; callers cannot tell these apart.
        return null
    }
    //endregion

    class Holder {
        /**
         * Only the constructors assign the fields; the private no-argument constructor leaves all
         * three null.
         */
        var information: InformationEntry?
        private var ext : FeatureExtension?
        private var recyclerView: androidx.recyclerview.widget.RecyclerView?

        private constructor() {
            information = null
            ext = null
            recyclerView = null
        }
        /**
         * The public way to build a Holder; stores the three references exactly as passed, any of
         * them null.
         */
        constructor(
            ext: FeatureExtension?,
            information: InformationEntry?,
            recyclerView: androidx.recyclerview.widget.RecyclerView?
        ) {
            this.ext = ext
            this.information = information
            this.recyclerView = recyclerView
        }
    }

    companion object {
        private val ACTION_ETISALAT_PAY =
            "com.cydeno.mcr.cloud.etisalat.action_pay"
        private val EXTRA_PARAM1 =
            "com.cydeno.mcr.cloud.etisalat.PARAM1"
        private val EXTRA_PARAM2 =
            "com.cydeno.mcr.cloud.etisalat.PARAM2"
        /**
         * Caps the number of polls in checkPaymentStatus.
         */
        private const val MAX_RETRIES = 20

        /**
         * decodeText subtracts this from each char after adding offset, so an offset equal to it
         * leaves chars unchanged.
         */
        private const val cipherKey: Int = 112

        @JvmStatic
        fun startPayment(context: Context) {

            // The intent carries the JSON body in EXTRA_PARAM1 and the amount in EXTRA_PARAM2,
            // which handlePay reads back.
            var intent = Intent(context, EtisalatPaymentService::class.java)
            var basket = Basket.getLiveOrder()
            //parse params
            var jsonArray = JSONArray()
            // One details entry per item from getItems(true); "size" is always "0".
            for (item in basket.getItems(true)) {
                var jsonItem = JSONObject()

                jsonItem.put("name", item.name)
                jsonItem.put("productid", item.productId)
                jsonItem.put("size", "0")
                jsonItem.put("quantity", item.quantity)
                jsonItem.put("price", item.price)
                jsonItem.put("amount", item.itemTotalPrice)

                jsonArray.put(jsonItem)
            }

            // Identifier built from the current time in AppUtils' DB time format, then passed
            // through StringReplacer.
            var uId = AppUtils.getDBTimeFormat().format(Date().time)
            var obfuscatedUserId = StringReplacer.replace(uId, "", " ")

            var jsonObj = JSONObject()
            jsonObj.put("customerid", "")
            jsonObj.put("", obfuscatedUserId)
            // basketid and note get the same text, from OrderText.describe with the low four bits
            // of LiveOrder.textMode.
            jsonObj.put("basketid", OrderText.describe(LiveOrder.textMode and 0xf, basket.reference))
            jsonObj.put("location", "Gitex 2021")
            jsonObj.put("paymenttype", "ToPay")
            // Item total minus discount, for example 50.0 - 5.0 = 45.0.
            var amount = basket.totalItemsPrice.toDouble() - basket.discount.toDouble()
            jsonObj.put("totalamount", amount)
            jsonObj.put("note", OrderText.describe(LiveOrder.textMode and 0xf, basket.reference))
            jsonObj.put("details", jsonArray)

            intent.action = ACTION_ETISALAT_PAY
            intent.putExtra(EXTRA_PARAM1, jsonObj.toString())

            // Computes the same value again for the separate extra.
            amount = basket.totalItemsPrice.toDouble() - basket.discount.toDouble()

            intent.putExtra(EXTRA_PARAM2, amount)

            // 795 is the job id passed to enqueueWork for this service.
            WorkIntentService.enqueueWork(
                context,
                EtisalatPaymentService::class.java,
                795,
                intent
            )
        }

        // Shifts the chars by the offset, rotates them and optionally reverses them
        private fun decodeText(reverse: Boolean, shift: Int, length: Int, chars: CharArray, offset: Int): String {
            // Locked because CipherState.shift is shared state written during rotation.
            synchronized(CipherState.lock) {
                var charArray = CharArray(length)
                var index = 0
                while(index < length) {
                    val c = chars[index]
                    // Each char becomes char + offset - cipherKey.
                    charArray[index] = c + offset - cipherKey
                    index++
                }
                // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab"; shift
                // must not exceed length.
                if (shift > 0) {
                    CipherState.shift = shift
                    var copy = CharArray(length)
                    System.arraycopy(charArray, 0, copy, 0, length)
                    System.arraycopy(copy, 0, charArray, length - CipherState.shift, CipherState.shift)
                    System.arraycopy(copy, CipherState.shift, charArray, 0, length - CipherState.shift)
                }
                // Reversal runs after rotation, so "cdeab" becomes "baedc".
                if(reverse) {
                    var copy = CharArray(length)
                    var index = 0
                    while(index < length) {
                        copy[index] = charArray[length - index - 1]
                        index++
                    }
                    charArray = copy
                }
                return String(charArray)
            }
        }
    }
}
