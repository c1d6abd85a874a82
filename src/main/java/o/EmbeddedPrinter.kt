package o

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import com.meltatia.POSTerminal
import com.meltatia.msr.MSRDevice
import com.meltatia.msr.MSROperationResult
import com.meltatia.printer.PrinterDevice
import com.meltatia.sdk.printer.html.PrinterHtmlListener
import com.welrador.dejapay.IRequestCallback
import com.welrador.dejapay.exception.DejavooThrowable
import com.welrador.dejapay.terminals.ZCreditInternalTerminal
import com.welrador.dejapay.terminals.ZCreditTerminalInfo
import java.lang.ref.SoftReference

class EmbeddedPrinter() : PrinterConnection {

    private var instance : EmbeddedPrinter? = null

    companion object {
        private var eventSink : BroadcastSender? = null
        private var contextRef : SoftReference<Context?>? = null

        @JvmStatic
        fun eventSink() = eventSink

        @JvmStatic
        fun getDeviceInfo(ctx: Context) {
            PrinterHelper.trace()
            try {
                // The terminal info arrives later through DeviceInfoCallback, which reports it
                // through eventSink; the printer's init may not have run to build it.
                if (eventSink == null) {
                    eventSink = BroadcastSender(ctx)
                }
                val terminal = ZCreditInternalTerminal()
                terminal.getTerminalInfo(ctx, OneShotPreDrawListener.Companion.DeviceInfoCallback())
            } catch (e: Exception) {
                PrinterHelper.log(true, "DejavooQ2", "handler get device info exception: ${e.message}")
            }
        }

        private var byteKeys : ByteArray? = null
        private var shortKeys : ShortArray? = null
        private var keyBase : Int = 0
        private var keyIndex : Int = 0
        private var keyOffset : Int = 0

        private fun initKeys() {
            keyBase = 622837457
            keyOffset = 7
            keyIndex = 1082189998
            byteKeys = byteArrayOf(0x9,-0x16,0x10,-0x6,0x2,-0x8,-0x11,0xe,-0x5,0x1,0x2a,-0x3c,0x5,-0x1,-0x14,-0x5)
        }

        init {

            // Runs when the companion loads, so the tables are set before decryptKey is first
            // called.
            initKeys()

        }

        // Rebuilds an encoded string from the key table: each character is the previous one plus a decoded table entry
        private fun decryptKey(i: Int, b: Byte, s: Short, i1: Int, i2: Int): String {
            val sb = StringBuilder()
            var len = i2 + keyOffset
            // When i2 + keyOffset is -1, the length is read from the table instead.
            val useByte = (len == -1)
            if (useByte) {
                val keyArray = byteKeys
                len = if (keyArray != null) {
                    (keyArray[keyIndex + i1] + keyOffset).toByte().toInt()
                } else {
                    (shortKeys!![keyIndex + i1] + keyOffset).toShort().toInt()
                }
            }
            // A length of zero or less returns an empty string.
            if (len > 0) {
                var pos = i1 + len - 2 + keyIndex + if (useByte) 1 else 0
                val key = b.toInt()
                var ch = (i + keyBase).toChar()
                sb.append(ch)
                var prev = ch
                var counter = 1
                while (counter < len) {
                    val keyArray = byteKeys
                    if (keyArray != null) {
                        // Table entries are read backward from pos, one for each character after
                        // the first.
                        val k = keyArray[pos--]
                        ch = (prev.code + ((k + s).toByte().toInt() xor key)).toChar()
                    } else {
                        val k = shortKeys!![pos--]
                        ch = (prev.code + ((k + s).toShort().toInt() xor key)).toChar()
                    }
                    sb.append(ch)
                    prev = ch
                    ++counter
                }
            }
            return sb.toString()
        }

    }

    override fun init(context: Context?, device: BluetoothDevice?, mode: Int): PrinterConnection {
        PrinterHelper.trace()

        PrinterHelper.setMode(mode)

        val prefs = context.preferences()
        val deviceHWType = prefs.getLong("preferenceDeviceHwType", 0)

        // eventSink lives in the companion, so it is built once, from the first context passed in,
        // and shared by all instances.
        if (eventSink == null) {
            eventSink = BroadcastSender(context)
        }

        // instance is a member field, so each BluetoothPrinter object creates and returns its own
        // copy.
        if (instance == null) {
            PrinterHelper.trace()
            instance = EmbeddedPrinter()
        }

        // A SoftReference lets the Context be reclaimed. readMagneticCard reads it back later.
        contextRef = SoftReference(context)

        return instance!!
    }

    override fun connect(context: Context?) = true

    override fun isConnected() = true

    override fun print(context: Context?, request: PrintJob?): Boolean {

        PrinterHelper.trace()

        contextRef = SoftReference(context)

        if (context == null) {
            return false
        }

        try {
            val terminal = POSTerminal.getInstance(context)
            if (terminal == null) {
                PrinterHelper.sendStatus(context, "printerError")
                PrinterHelper.log(true, "DejavooQ2", "handlePrint - missing printing terminal")
                return false
            }
            val posPrinter = terminal.getDevice("meltatia.device.printer") as PrinterDevice?
            if (posPrinter == null) {
                PrinterHelper.sendStatus(context, "printerError")
                PrinterHelper.log(true, "DejavooQ2", "handlePrint - missing printing device")
                return false
            }
            posPrinter.open()

            val printStatus = posPrinter.queryStatus()
            // A status of 0 is reported as paper empty. The device opened above is closed before
            // returning.
            if (printStatus == 0) {
                PrinterHelper.trace()
                PrinterHelper.sendStatus(context, "printErrorPaperEmpty")
                posPrinter.close()
                return false
            }

            val html = StringBuilder()

            html.append("<!DOCTYPE html>")
            html.append("<html dir=\"rtl\" lang=\"he\">")
            html.append("<head>")
            html.append("<meta charset=\"utf-8\">")
            html.append("<style type=\"text/css\"> * { margin:0; padding:0; text-align: right; font-size: 1.2em; }")
            html.append("div.right { text-align:right; } ")
            html.append("div.left { text-align:left; } ")
            html.append("div.center { text-align:center; } ")
            html.append("</style></head>")
            html.append("<body>")

            // A null request or null rows throws here. The outer catch logs it and sends
            // printerError.
            val items = request?.rows!!
            items.forEach { item ->
                when (item.command) {
                    // text row
                    0 -> {
                        var prefix = ""
                        var postfix = ""
                        if (item.alignment == 0) {
                            prefix += "<div class=\"left\">"
                            // Closing tags are prepended to postfix so they nest in reverse order.
                            // Align 0 with style 1 gives "<div class=\"left\"><b>" and
                            // "</b></div>".
                            postfix = "</div>$postfix"
                        } else if (item.alignment == 1) {
                            prefix += "<div class=\"center\">"
                            postfix = "</div>$postfix"
                        } else if (item.alignment == 2) {
                            prefix += "<div class=\"right\">"
                            postfix = "</div>$postfix"
                        } else if (item.alignment == 3) {
                            // Align 3 renders the same as align 1 (center).
                            prefix += "<div class=\"center\">"
                            postfix = "</div>$postfix"
                        }
                        if (item.style == 1) {
                            prefix += "<b>"
                            postfix = "</b>$postfix"
                        }
                        // Styles 2 and 3 both underline, and neither is bold.
                        if (item.style == 2 || item.style == 3) {
                            prefix += "<u>"
                            postfix = "</u>$postfix"
                        }
                        // Only a trailing newline becomes <br>. The "\n" itself stays in the text,
                        // where HTML treats it as whitespace.
                        if (item.text.endsWith("\n")) {
                            postfix += "<br>"
                        }
                        // lines like "2 x 3.50 = 7.00" are printed left-to-right
                        val patternSum = "^[0-9.]+\\sx\\s[0-9.]+\\s=\\s+[0-9.]+$".toPattern()
                        // The pattern needs whitespace around "x" and "=", so "2x3.50=7.00" stays
                        // right-to-left.
                        val testSum = item.text
                        if (patternSum.matcher(testSum).matches()) {
                            // replaceFirst changes the first '>' in prefix, which is the div's
                            // opening tag when align is 0 to 3: "<div class=\"left\"><b>" becomes
                            // "<div class=\"left\" dir=\"ltr\" lang=\"en\"><b>". With no div, the
                            // attributes land on <b> or <u>, and nothing changes when prefix is
                            // empty.
                            prefix = prefix.replaceFirst(">", " dir=\"ltr\" lang=\"en\">")
                        }
                        // A trailing colon is dropped, so "Total:" prints as "Total". A text
                        // ending in "\n" never matches here, so its colon stays.
                        if (item.text.endsWith(":")) {
                            html.append("$prefix${item.text.substring(0, item.text.length - 1)}$postfix")
                        } else {
                            html.append("$prefix${item.text}$postfix")
                        }
                    }
                    // image row
                    1 -> {
                        // Image rows are added only when PrinterHelper.isLoaded returns false for
                        // the source. They are always drawn at 360x180.
                        if (!PrinterHelper.isLoaded(item.text)) {
                            html.append("<img src=\"${item.text}\" width=\"360\" height=\"180\">")
                        }
                    }
                    // separator line
                    2 -> {
                        html.append("<div class=\"center\">-- -- -- -- -- -- -- -- -- -- -- -- --</div>")
                    }
                    // line feed
                    3 -> {
                        html.append("<br>")
                    }
                    4 -> {
                    }
                    5 -> {
                    }
                    6 -> {
                    }
                    7 -> {
                    }
                    else -> {
                        PrinterHelper.log(true, "DejavooQ2", "print unknown command ")
                    }
                }
            }

            html.append("<br>")
            html.append("</body>")
            html.append("</html>")

            val handler = Handler(Looper.getMainLooper())
            try {
                // printHTML runs later on the main thread, so print returns before the job
                // finishes. The result, the status event and closing the device all come through
                // PrinterHtmlCallback, and this catch only covers posting the task.
                handler.post {
                    posPrinter.printHTML(html.toString(), PrinterHtmlCallback(context, posPrinter))
                }
            } catch (e: Exception) {
                PrinterHelper.log(true, "DejavooQ2", "handlePrint exception: ${e.message}")
                PrinterHelper.sendStatus(context, "printerError")
                posPrinter.close()
            }

        } catch (e: Exception) {
            PrinterHelper.log(true, "DejavooQ2", "handlePrint1 exception: ${e.message}")
            PrinterHelper.sendStatus(context, "printerError")
        }
        return true
    }

    class PrinterHtmlCallback(private val context: Context, private val device: PrinterDevice) : PrinterHtmlListener {
        override fun onGet(bitmap: Bitmap?, error: Int) {
            PrinterHelper.trace()
        }

        /**
         * Error 0 sends printerError and error 4 sends printerBusy. Codes 1 to 3 and any others
         * only trace.
         */
        override fun onFinishPrinting(error: Int) {
            when (error) {
                0 ->
                    {
                        PrinterHelper.trace()
                        PrinterHelper.sendStatus(context, "printerError")
                    }
                1 -> PrinterHelper.trace()
                2 -> PrinterHelper.trace()
                3 -> PrinterHelper.trace()
                4 -> {
                    PrinterHelper.trace()
                    PrinterHelper.sendStatus(context, "printerBusy")
                }
            }
            // the device stays open while the printer reports busy
            if (error != 4) {
                device.close()
            }
        }
    }

    override fun checkStatus() = false

    override fun update(): Boolean {

        // The context comes from the last connect or print call. The card read returns false if
        // neither has run or the soft reference was cleared.
        val context = contextRef?.get() ?: return false

        PrinterHelper.trace()

        try {
            val terminal = POSTerminal.getInstance(context)
            val msrDevice = terminal.getDevice("meltatia.device.msr") as MSRDevice?
            if (msrDevice == null) {
                PrinterHelper.log(true, "DejavooQ2", "handle request MSR - missing device")
                return false
            }

            msrDevice.open()

            // Blocks for up to 20000 ms waiting for a swipe.
            val result = msrDevice.waitForSwipe(20000)
            when (result.resultCode) {
                -103 -> PrinterHelper.trace()
                -101 -> PrinterHelper.trace()
                -4 -> PrinterHelper.trace()
                1 -> {
                    // Only the data from getTrackData(1) is read and sent. Without it, nothing is
                    // sent.
                    val msrResult = (result as MSROperationResult).msrTrackData
                    if (msrResult.getTrackData(1) != null) {
                        val value =  String(msrResult.getTrackData(1)!!)
                        "MSR Track 2 value is $value"
                        PrinterHelper.trace()
                        // The event name comes from decryptKey and is interned. The card text is
                        // the payload.
                        eventSink?.sendMessage(decryptKey(-622837341 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte(),
                            (TextUtils.indexOf("", '0') + 4).toShort(),
                            -1082189998 - View.MeasureSpec.getSize(0), -8 - View.resolveSize(0, 0)).intern(),
                            value, null)
                    } else {
                        PrinterHelper.trace()
                    }
                }
                else -> {
                    "handleGetMSR General error : ${result.resultCode}"
                    PrinterHelper.trace()
                }
            }

            msrDevice.close()

        } catch (e: Exception) {
            PrinterHelper.log(true, "DejavooQ2", "handleGetMSR exception: ${e.message}")
            return false
        }

        return true
    }

    override fun flush() {
    }

    override fun setLanguage(s: String?) {
        s!!
    }

    override fun destroy() {
    }

    override fun disconnect() {
    }

    /**
     * Runs action once just before the view's next draw, then removes itself. If the view detaches
     * first, the listeners are removed and action never runs.
     */
    class OneShotPreDrawListener private constructor() : ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        private lateinit var observer: ViewTreeObserver
        private lateinit var view: View
        private lateinit var action: Runnable

        private constructor(view: View, action: Runnable) : this() {
            this.view = view
            this.observer = view.viewTreeObserver
            this.action = action
        }

        /**
         * Uses [View.getViewTreeObserver] from the view to add a single
         * OnPreDrawListener
         *
         * @param view View to attach
         * @param action Runnable to invoke
         */
        companion object {
            fun add(view: View, action: Runnable): OneShotPreDrawListener {
                val listener = OneShotPreDrawListener(view, action)

                view.viewTreeObserver.addOnPreDrawListener(listener)
                view.addOnAttachStateChangeListener(listener)
                return listener
            }

            class DeviceInfoCallback : IRequestCallback<ZCreditTerminalInfo> {
                override fun onError(throwable: DejavooThrowable?) {
                    "Transaction failed: ${throwable?.message}"
                    PrinterHelper.trace()
                    eventSink()!!.sendMessage("EMV_CREDIT_ERROR", "ERR_USER_MSG", throwable?.localizedMessage)
                }

                override fun onResponse(o: ZCreditTerminalInfo?) {
                    val terminalInfo = o as ZCreditTerminalInfo?
                    val info = "#SN:${terminalInfo?.deviceSerialNumber}, #Name:${terminalInfo?.terminalName}, #Number:${terminalInfo?.terminalNumber}, #TPN:${terminalInfo?.tpn}"
                    "Device info response: $info"
                    PrinterHelper.trace()
                    eventSink()!!.sendMessage("ZCREDIT_Respond_Data", info, null)
                }
            }
        }

        override fun onPreDraw(): Boolean {
            removeListeners()
            action.run()
            // Returning true lets the current draw go ahead.
            return true
        }

        override fun onViewAttachedToWindow(view: View) {
            // A new window brings a new ViewTreeObserver, so the stored one is replaced.
            observer = view.viewTreeObserver
        }

        override fun onViewDetachedFromWindow(view: View) {
            removeListeners()
        }

        private fun removeListeners() {
            // The observer captured earlier may be dead. In that case the listener is removed
            // through the view's current observer.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            view.removeOnAttachStateChangeListener(this)
        }
    }

}

// The app's settings, for the context given (the application's when there is none)
private fun Context?.preferences(): android.content.SharedPreferences =
    android.preference.PreferenceManager.getDefaultSharedPreferences(this ?: ContextHolder.getContext())
