/*
 * Drives a PAX terminal's printer and magnetic stripe reader through the NeptuneLite DAL behind
 * the DeviceApi interface. connect has to run first: it creates the TrackReader and, once per
 * object, gets the printer and mag handles, initialises the printer and points it at a font copied
 * from assets to internal storage. print walks a PrintJob's rows and handles each by its kind
 * (text, bitmap, generated line or paper feed), then calls start once. readCard waits for a swipe
 * on a background thread and passes track 2 data to the TrackReader. disconnect and release drop
 * both handles, and every later print or card call then acts on null handles.
 */
package o

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.pax.dal.IMag
import com.pax.dal.IPrinter
import com.pax.dal.entity.EFontTypeAscii
import com.pax.dal.entity.EFontTypeExtCode
import com.pax.neptunelite.api.NeptuneLiteUser
import java.io.File
import java.io.FileOutputStream

class PaxDevice : DeviceApi {
    private var msr: IMag? = null
    private var printer: IPrinter? = null
    private var reader: TrackReader? = null
    /**
     * Set only by connect; while it is non-null, later connect calls skip the DAL and font setup
     * and return this same object.
     */
    private var instance: PaxDevice? = null
    /**
     * Passed to reverse for every text row; it stays empty until setLanguage is called.
     */
    private var langCode = ""

    /**
     * Every printStr call uses this charset.
     */
    private val encoding = "ISO-8859-8"

    override fun connect(context: Context, device: BluetoothDevice?, type: Int): DeviceApi {
        setLogLevel(type)
        init()
        getSharedPrefs(context).getLong("preferenceDeviceHwType", 0L)

        // The TrackReader is created once per object and is kept across disconnect and release.
        if (reader == null) {
            reader = TrackReader(context)
        }
        if (instance == null) {
            init()
            instance = this

            try {
                printer = NeptuneLiteUser.getInstance().getDal(context).printer
                msr = NeptuneLiteUser.getInstance().getDal(context).mag
                printer?.init()

                // Copy the bundled font to internal storage once so the printer can load it
                try {
                    val fontFile = File(context.filesDir.path + "/" + FONT_FILE_NAME)
                    // The copy runs only when the file is missing, so later connects reuse the
                    // stored font.
                    if (!fontFile.exists()) {
                        val inputStream = context.assets.open(FONT_FILE_NAME)
                        val fileOutputStream = FileOutputStream(fontFile)
                        val buffer = ByteArray(1024)
                        var length = inputStream.read(buffer)
                        // Copies up to 1024 bytes per read until read returns no more data (-1 at
                        // end of stream).
                        while (length > 0) {
                            fileOutputStream.write(buffer, 0, length)
                            length = inputStream.read(buffer)
                        }
                        inputStream.close()
                        fileOutputStream.close()
                    }
                } catch (ex: Exception) {
                    log(true, "", "print font load exception " + ex.message)
                }

                // This runs even when the copy above failed, because that failure is caught and
                // only logged.
                printer?.setFontPath(context.filesDir.path + "/" + FONT_FILE_NAME)
            } catch (ex: Exception) {
                "newInstance exception " + ex.message
                init()
            }
        }

        return instance as PaxDevice
    }

    override fun isReady(context: Context): Boolean? {
        return true
    }

    override fun setLanguage(code: String) {
        langCode = code
    }

    override fun isConnected(): Boolean? {
        return true
    }

    override fun disconnect() {
        init()
        msr = null
        printer = null
    }

    override fun release() {
        init()
        msr?.close()
        msr = null
        printer = null
    }

    override fun print(context: Context, job: PrintJob?): Boolean? {
        init()
        if (job == null) {
            return false
        }
        // Works on a fresh PrintJob built from the caller's rows.
        val printJob = PrintJob(job.rows)

        try {
            val current = printer
            // Only status 0 leads to printing. Any other status, or a null printer after
            // disconnect, goes to the error branch.
            if (current != null && current.status.toInt() == 0) {
                val rows = printJob.rows
                if (rows == null) {
                    log(true, "", "no rows to print exception")
                    return false
                }
                printer?.init()
                // The font and double-size settings are applied once per job, before any row is
                // queued.
                printer?.fontSet(
                    EFontTypeAscii.FONT_8_16,
                    EFontTypeExtCode.FONT_16_16
                )
                printer?.doubleHeight(true, true)
                printer?.doubleWidth(true, false)

                // Remembers the last gray level so setGray is called only on a change. Starting at
                // 0 makes the first normal text row set level 1.
                var grayLevel = 0
                for (row in rows) {
                    when (row.kind) {
                        0 -> if (!row.text.isTextEmpty()) {
                            // Mode 2 always prints darker; other modes switch back to the light level only when needed
                            if (row.mode != 2) {
                                if (grayLevel != 1) {
                                    printer?.setGray(1)
                                    grayLevel = 1
                                }
                            } else {
                                printer?.setGray(3)
                                grayLevel = 3
                            }
                            // Lines of up to 23 characters print as one reversed line. A
                            // 30-character line instead goes through splitText before alignment.
                            val line = replaceSpaces(row.text, MAX_CHAR_PER_ROW)
                            if (line.length <= MAX_CHAR_PER_ROW) {
                                printer?.let {
                                    it.printStr(
                                        getFormattedLines(
                                            reverse(line, langCode),
                                            row.align
                                        ), encoding
                                    )
                                }
                            } else {
                                printer?.let {
                                    val longLine =
                                        splitText(reverse(line, langCode), MAX_CHAR_PER_ROW)
                                    it.printStr(getFormattedLines(longLine, row.align), encoding)
                                }
                            }
                        }
                        1 -> try {
                            if (!row.text.isTextEmpty()) {
                                drawableToBmpData(context, row.text)?.let {
                                    // Worked example: a 200x300 image with align 0 gives width 384
                                    // and height 300*384/200/8 = 72, shifted left by 3 to 576.
                                    // Since 576 > 240, width becomes 384*240/576 = 160 and height
                                    // becomes 240. The shift rounds the height down to a multiple
                                    // of 8.
                                    var width = if (row.align == 0) 384 else 192
                                    var height = it.height * width / it.width / 8 shl 3
                                    // Limit the image height and keep its aspect ratio
                                    if (height > 240) {
                                        width = width * 240 / height
                                        height = 240
                                    }
                                    // The image is scaled to the computed size and made monochrome
                                    // before it is printed.
                                    val bmp = scaleBitmap(it, width, height).monochrome()
                                    printer?.printBitmap(bmp)
                                }
                            }
                        } catch (ex: Exception) {
                            log(true, "", "print bitmap exception " + ex.message)
                        }
                        2 -> {
                            // Builds one text line from the decrypt result, ends it with a
                            // newline, and then feeds 10 steps.
                            val line = String.format("", " ").replace(
                                " ",
                                decrypt(
                                    charArrayOf(),
                                    View.MeasureSpec.getSize(0) + 1025739783,
                                    (52712 - KeyEvent.normalizeMetaState(0)).toChar(),
                                    charArrayOf(),
                                    charArrayOf()
                                ).intern(),
                                false
                            ) + "\n"
                            printer?.printStr(line, encoding)
                            printer?.step(10)
                        }
                        // Kinds 3 and 5 only feed paper, by 10 and 40 steps. Kinds 4, 6 and 7
                        // print nothing.
                        3 -> printer?.step(10)
                        4, 6, 7 -> {
                        }
                        5 -> printer?.step(40)
                        else -> log(true, "", "print unknown command ")
                    }
                }
                // Called once, after every row has been queued. It is reached only on the ready
                // path.
                printer?.start()
                return true
            } else {
                printer?.status
                init()
                // The status is read again after init. For example, status 2 shows
                // printErrorPaperEmpty, while a null printer gives a null status and shows
                // printerError.
                val status = printer?.status
                val message = when (status?.toInt()) {
                    2 -> "printErrorPaperEmpty"
                    5 -> "printErrorCoverOpen"
                    1 -> "printingError"
                    else -> "printerError"
                }
                showMessage(context, message)
                return false
            }
        } catch (ex: Exception) {
            // Any exception is logged and the method falls through to return false.
            log(true, "", "print exception " + ex.message)
        }

        return false
    }

    /**
     * Always reports false. isReady and isConnected always report true, whatever the device state.
     */
    override fun checkStatus(): Boolean? {
        return false
    }

    /**
     * Returns true at once. The card result reaches the TrackReader later, from the worker thread.
     */
    override fun readCard(): Boolean? {
        init()
        Thread {
            try {
                msr?.open()
                msr?.reset()
                // Wait until a card has been swiped
                while (!msr?.isSwiped!!) {
                }
                val data = msr?.read()
                "" + data?.track2

                init()
                // Passes the decrypt result, the raw track 2 value (null if nothing was read) and
                // null to the TrackReader.
                reader?.read(
                    decrypt(
                        charArrayOf(),
                        ViewConfiguration.getEdgeSlop() shr 16,
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 47503).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ).intern(),
                    data?.track2,
                    null
                )
                // The reader is closed after one read, so each readCard call handles a single
                // swipe.
                msr?.close()
            } catch (ex: Exception) {
                log(true, "", " MSR Thread exception " + ex.message)
            }
        }.start()

        return true
    }

    override fun closeMsr() {
        msr?.close()
    }

    /**
     * Wraps a Tasks.WorkItem as a Runnable. run calls execute on whatever thread runs it.
     */
    class Runner(@JvmField var task: Tasks.WorkItem) : Runnable {
        override fun run() {
            task.execute()
        }
    }

    companion object {
        private const val FONT_FILE_NAME = "Alef-regular.ttf"
        private const val MAX_CHAR_PER_ROW = 23

        /**
         * These three values are XORed into every character that decrypt produces. initCipher sets
         * them when the companion object loads.
         */
        private var cipherKey = 0L
        private var cipherSalt = 0
        private var cipherPad = '\u0000'

        init {
            initCipher()
        }

        @JvmStatic
        internal fun initCipher() {
            cipherKey = -2067347965208167671L
            cipherSalt = 0
            cipherPad = '\u0000'
        }

        // Pads every line for alignment 1 or 3 (centered) and 2 (right) within the row width
        private fun getFormattedLines(text: String, align: Int): String {
            // Worked example: "ABC" with align 2 gets String.format("%20s", " "), which is 20
            // spaces, so the line ends at column 23. With align 1 or 3 it gets (23-3)/2 = 10
            // spaces. Lines of 23 or more characters, and any other align value, are left
            // unpadded.
            var formatedPrinter = ""
            val lines = text.split("\n")
            for (s in lines) {
                var lineSpace = ""
                if (s.length < MAX_CHAR_PER_ROW) {
                    if (align == 2) {
                        lineSpace = String.format("%${MAX_CHAR_PER_ROW - s.length}s", " ")
                    } else if (align == 1 || align == 3) {
                        val padding = (MAX_CHAR_PER_ROW - s.length) / 2
                        if (padding > 0) {
                            lineSpace = String.format("%${padding}s", " ")
                        }
                    }
                }
                // Every line, including the last, ends with a newline.
                formatedPrinter += lineSpace + s + "\n"
            }
            return formatedPrinter
        }

        // Decodes an obfuscated string constant
        private fun decrypt(
            seedState: CharArray,
            offset: Int,
            seed: Char,
            input: CharArray,
            seedKey: CharArray
        ): String {
            // Holding the shared lock keeps CipherState.index and last consistent when several
            // threads decode at once.
            synchronized(CipherState.lock) {
                // the hidden text is not in the source: a missing key or state char reads as 0
                val key = seedKey.copyOf(4)
                // copyOf(4) always yields four chars, padding short or empty arrays with zero
                // chars.
                val state = seedState.copyOf(4)
                key[0] = (seed.code xor key[0].code).toChar()
                state[2] = (state[2].code + offset).toChar()
                val length = input.size
                val output = CharArray(length)
                CipherState.index = 0
                // Each output char is the input char XORed with a rolling key value. Each step
                // mixes one key slot with the previous state slot, writes the result back into the
                // key, and also XORs in the companion cipher fields. The output is exactly as long
                // as the input.
                while (CipherState.index < length) {
                    val prev = (CipherState.index + 2) % 4
                    val next = (CipherState.index + 3) % 4
                    CipherState.last =
                        ((key[CipherState.index % 4].code * 32718 + state[prev].code) % 65535).toChar()
                    state[next] = ((key[next].code * 32718 + state[prev].code) / 65535).toChar()
                    key[next] = CipherState.last
                    output[CipherState.index] = (key[next].code.toLong()
                            xor input[CipherState.index].code.toLong()
                            xor cipherKey
                            xor cipherSalt.toLong()
                            xor cipherPad.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(output)
            }
        }
    }
}
