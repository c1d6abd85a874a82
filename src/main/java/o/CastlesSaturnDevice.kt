/*
 * Drives a card terminal: connect sets up a magnetic-stripe worker and a printer, print lays out a
 * job's rows on a 384-pixel-wide bitmap and prints it, and getMsrData and clearMsrData start that
 * worker in reading or clearing mode. The worker, its thread, the track reader and the state flag
 * live in the companion object, so all instances share them. connect has to run first, because it
 * creates the printer and the worker Runnable that the other methods use. String constants are
 * built at run time by decode, which maps character pairs through a small substitution table.
 */
package o

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.text.TextUtils

class CastlesSaturnDevice : CastlesDevice {

    /**
     * Set to this on the first connect and returned by connect; being an instance field, each
     * object only ever holds itself here.
     */
    private var instance: CastlesSaturnDevice? = null
    /**
     * Created near the end of connect; if print runs before that, the resulting
     * UninitializedPropertyAccessException is caught by print's outer handler and print returns
     * false.
     */
    private lateinit var printer: Printer
    /**
     * Passed to DeviceUtils.splitText when long text rows are wrapped.
     */
    private var language : String = ""

    override fun connect(context: Context, bluetoothDevice: BluetoothDevice?, baudRate: Int) : CastlesDevice {
        DeviceUtils.getInstance()
        DeviceUtils.configure(baudRate)
        Prefs.get(context).getLong("preferenceDeviceHwType", 1L)
        // Shared across instances, so the track reader is created only once, by whichever instance
        // connects first.
        if (msrReader == null) {
            msrReader = TrackReader(context)
        }
        if (instance == null) {
            DeviceUtils.getInstance()
            instance = this
        }
        try {
            System.loadLibrary("")
            val device = this

            // Polls the native reader; while reading (state 1) it waits for a non-empty track.
            msrWorker = Runnable {
                // A failing native read ends the loop at once, and the state is still reset to
                // idle below.
                while (true) {
                    val value: String
                    val waiting: Boolean
                    try {
                        value = device.c()
                        waiting = value.length == 0 && state == 1
                    } catch (e: java.lang.Exception) {
                        break
                    }
                    // Keeps polling only while the value is empty and state is still 1; a switch
                    // to state 2 or 0 ends the wait on the next pass.
                    if (waiting) {
                        continue
                    }
                    // Data is delivered only in reading mode; in clearing mode (state 2) the value
                    // just read is dropped, which is how clearMsrData drains pending input.
                    if (state == 1) {
                        try {
                            msrReader?.read(
                                decode(
                                    (96 - TextUtils.lastIndexOf("", '0')).toByte(),
                                    charArrayOf(),
                                    16 - Drawable.resolveOpacity(0, 0)
                                ).intern(), value, null
                            )
                            "MSR Track 2 value is " + value
                            DeviceUtils.getInstance()
                        } catch (ignored: java.lang.Exception) {}
                    }
                    break
                }
                // Runs however the loop ended, so a later getMsrData sees state 0 and starts a new
                // worker.
                state = 0
            }

            // Created last, so an exception in any earlier step leaves the printer uninitialized.
            printer = Printer()
        } catch (e: java.lang.Exception) {
            "newInstance exception " + e.message
            DeviceUtils.getInstance()
        }
        return instance as CastlesSaturnDevice
    }

    override fun isAvailable(context: Context): Boolean {
        return true
    }

    override fun setLanguage(language: String) {
        this.language = language
    }

    override fun isConnected(): Boolean {
        return true
    }

    override fun disconnect() {
        DeviceUtils.getInstance()
    }

    /**
     * Returns false for a null job, a non-zero printer status, null rows or any exception, and
     * true once the bitmap has been handed to printer.print.
     */
    override fun print(context: Context, printJob: PrintJob?): Boolean {
        DeviceUtils.getInstance()
        if (printJob == null) {
            return false
        }
        // Works on a new PrintJob built from the caller's rows.
        val job = PrintJob(printJob.rows)

        try {
            // Any non-zero status is reported to the app as an empty-paper event.
            if (printer.status != 0) {
                DeviceUtils.getInstance()
                DeviceUtils.sendEvent(context, "printErrorPaperEmpty")
                return false
            }

            if (job.rows == null) {
                DeviceUtils.report(true, "Castles_Saturn1000", "no rows to print exception")
                return false
            }
            try {
                // A failure to switch the printer mode is ignored and printing goes on.
                printer.printer.setMode(2)
            } catch (ignored: RemoteException) {}

            // Work out the canvas height: 36 px per text line plus the space taken by images and barcodes.
            var imageHeight = 0
            // Starts at two lines, which leaves spare space beyond the text.
            var lineCount = 2
            for (row in job.rows) {
                when (row.type) {
                    // Both font branches use 24 characters per line, so a 50-character row counts
                    // as ceil(50/24) = 3 lines.
                    0 -> lineCount += (if (row.fontSize == 2) Math.ceil(row.text.length / 24.0)
                    else Math.ceil(row.text.length / 24.0)).toInt()
                    // 276 = the 240-pixel image height cap below plus the 36-pixel gap added after
                    // each image.
                    1 -> imageHeight += 276
                    2 -> lineCount++
                    4, 7 -> imageHeight += 136
                }
            }

            // Example: three 30-character text rows give 2 + 6 = 8 lines, or 288 px; adding one
            // image gives 564, which is rounded up to 568.
            var canvasHeight = lineCount * 36 + imageHeight
            Printer.lock.lock()
            printer.width = 384
            if (canvasHeight % 8 != 0) {
                // Round up to a multiple of 8 pixels.
                canvasHeight = (canvasHeight / 8 + 1) shl 3
            }
            printer.height = canvasHeight
            // One bit per pixel, so 568 rows need 568 * 384 / 8 = 27264 bytes.
            printer.maxBytes = canvasHeight * 384 / 8
            printer.data = ByteArray(printer.maxBytes)
            printer.bitmap = Bitmap.createBitmap(384, canvasHeight, Bitmap.Config.RGB_565)
            // -1 is opaque white, so the page starts blank.
            printer.bitmap.eraseColor(-1)
            printer.canvas = Canvas(printer.bitmap)
            printer.paint = Paint()
            printer.paint.style = Paint.Style.FILL
            printer.paint.isAntiAlias = true
            Printer.lock.unlock()

            // Vertical drawing cursor in pixels; each row type advances it by the same amount it
            // was counted for in the height pass.
            var top = 0
            for (row in job.rows) {
                when (row.type) {
                    0 -> if (!DeviceUtils.isEmpty(row.text)) {
                        val text = row.text
                        val bold = row.style == 1
                        val underline = row.style == 2
                        val charWidth: Int
                        val maxChars: Int
                        val textSize: Int
                        // Font 0 fits 34 characters at 10 px each (340 px); other sizes fit 24 at
                        // 12 px (288 px), with size 2 drawn slightly larger.
                        when (row.fontSize) {
                            0 -> {
                                charWidth = 10
                                maxChars = 34
                                textSize = 24
                            }
                            2 -> {
                                charWidth = 12
                                maxChars = 24
                                textSize = 30
                            }
                            else -> {
                                charWidth = 12
                                maxChars = 24
                                textSize = 28
                            }
                        }
                        val prepared = DeviceUtils.prepareText(text, maxChars)
                        // The first drawn text row is pushed down 36 px, so that line starts below
                        // the top edge.
                        if (top == 0) {
                            top += 36
                        }
                        // Longer text is wrapped by splitText, taking the language into account,
                        // and each resulting line is aligned on its own.
                        if (prepared.length > maxChars) {
                            val lines = DeviceUtils.splitText(prepared, maxChars, this.language)
                            for (line in lines.split("\n").toList()) {
                                val x = when (row.align) {
                                    // Centering uses integer division: a 10-character line with 24
                                    // slots gets (14 / 2) * 12 = 84 px.
                                    1, 3 -> (maxChars - line.length) / 2 * charWidth
                                    // Right alignment uses the full free space: (24 - 10) * 12 =
                                    // 168 px.
                                    2 -> (maxChars - line.length) * charWidth
                                    else -> 0
                                }
                                printer.drawText(x, top, line, textSize, bold, underline)
                                top += 36
                            }
                        } else {
                            val x = when (row.align) {
                                1, 3 -> (maxChars - prepared.length) / 2 * charWidth
                                2 -> (maxChars - prepared.length) * charWidth
                                else -> 0
                            }
                            printer.drawText(x, top, prepared, textSize, bold, underline)
                            top += 36
                        }
                    }
                    1 -> try {
                        if (!DeviceUtils.isEmpty(row.text)) {
                            val source = DeviceUtils.loadBitmap(context, row.text)
                            if (source != null) {
                                // Left-aligned images are scaled to 400 px wide, all others to 200
                                // px.
                                var width = if (row.align == 0) 400 else 200
                                // Keeps the aspect ratio and rounds down to a multiple of 8: a
                                // 300x150 source at width 400 gives 200, then 200 / 8 = 25, then
                                // 25 shl 3 = 200.
                                var height = source.height * width / source.width / 8 shl 3
                                // Caps the height at 240 and narrows the width to match: a 100x100
                                // source at width 400 becomes 240x240.
                                if (height > 240) {
                                    width = width * 240 / height
                                    height = 240
                                }
                                val scaled = DeviceUtils.scaleBitmap(source, width, height)
                                if (scaled != null) {
                                    val converted = DeviceUtils.processBitmap(scaled)
                                    Printer.lock.lock()
                                    printer.canvas.drawBitmap(converted, 0.0f, top.toFloat(), printer.paint)
                                    Printer.lock.unlock()
                                    // Advances by the converted bitmap's real height plus a
                                    // 36-pixel gap.
                                    top += converted.height + 36
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        DeviceUtils.report(true, "Castles_Saturn1000", "print bitmap exception " + e.message)
                    }
                    2 -> {
                        // The separator row replaces each space of the formatted string with the
                        // decoded text and draws it at size 30.
                        val blank = String.format("", " ")
                        val separator = blank.replace(
                            " ",
                            decode(
                                (36 - TextUtils.getCapsMode("", 0, 0)).toByte(),
                                charArrayOf(),
                                -TextUtils.indexOf("", '0', 0)
                            ).intern()
                        )
                        printer.drawText(0, top, separator, 30, false, false)
                        top += 36
                    }
                    // These types draw nothing and were not counted in the height pass.
                    3, 5, 6 -> {}
                    // Types 4 and 7 are both drawn as CODE_93 barcodes, each taking 136 px, as
                    // counted earlier.
                    4, 7 -> if (!DeviceUtils.isEmpty(row.text)) {
                        try {
                            val barcode = BarcodeImages.encode(row.text, CodeFormat.CODE_93)
                            Printer.lock.lock()
                            printer.canvas.drawBitmap(barcode, 0.0f, top.toFloat(), printer.paint)
                            Printer.lock.unlock()
                            top += 136
                        } catch (e: java.lang.Exception) {
                            DeviceUtils.report(true, "Castles_Saturn1000", "print barcode exception " + e.message)
                        }
                    }
                    else -> DeviceUtils.report(true, "Castles_Saturn1000", "print unknown command ")
                }
            }
            // Sends the finished bitmap to the printer; the method returns true if nothing above
            // threw.
            printer.print()
            return true
        } catch (e: java.lang.Exception) {
            DeviceUtils.report(true, "Castles_Saturn1000", "print exception " + e.message)
        }
        return false
    }

    override fun isPrinterReady(): Boolean {
        return true
    }

    override
    /**
     * When not already reading, it interrupts any earlier worker and starts a new one; it sets
     * state 1 before start so the first poll already sees reading mode, and it also returns true
     * when a read is already running.
     */
    fun getMsrData(): Boolean {
        DeviceUtils.getInstance()
        var started = false
        try {
            if (state != 1) {
                workerThread?.interrupt()
                workerThread = Thread(msrWorker)
                state = 1
                workerThread?.start()
            }
            started = true
        } catch (e: java.lang.Exception) {
            DeviceUtils.report(true, "Castles_Saturn1000", "getMSRData exception " + e.message)
            state = 0
            this.clearMsrData()
        }
        return started
    }

    /**
     * Starts the worker in state 2, so it reads once and throws the value away; returns at once if
     * a clear is already running.
     */
    override fun clearMsrData() {
        DeviceUtils.getInstance()
        try {
            if (state == 2) {
                return
            }
            workerThread?.interrupt()
            workerThread = Thread(msrWorker)
            state = 2
            workerThread?.start()
        } catch (e: java.lang.Exception) {
            DeviceUtils.report(true, "Castles_Saturn1000", "clear MSR Data exception " + e.message)
            state = 0
        }
    }

    /**
     * Polled by the worker; an empty result means no track data yet.
     */
    private external fun c(): String

    override fun reset() {
        // Nothing to reset for this device.
    }

    /**
     * Adapts an EventHandler to FutureAdapter.Resolver by passing the completer to handle and
     * returning whatever it returns.
     */
    class Callback(@JvmField var handler: EventHandler) : FutureAdapter.Resolver {
        override fun attachCompleter(completer: FutureAdapter.Completer): Any {
            return this.handler.handle(completer)
        }
    }

    companion object {

        // 0 = idle, 1 = reading a card, 2 = clearing pending data.
        @Volatile
        private var state: Int = 0

        /**
         * The current worker thread, replaced each time getMsrData or clearMsrData starts a new
         * one.
         */
        private var workerThread: Thread? = null
        private var msrReader: TrackReader? = null
        private lateinit var table: CharArray
        /**
         * Table width used by decode: each character code maps to row code / 3 and column code %
         * 3.
         */
        private var tableWidth: Char = '\u0000'
        private var msrWorker: Runnable? = null

        /**
         * Fills the table once, when the companion object is first loaded.
         */
        init {
            initTable()
        }

        @JvmStatic
        internal fun initTable() {
            table = charArrayOf()
            tableWidth = '\u0003'
        }

        // Decodes a string with the two-character substitution table.
        private fun decode(offset: Byte, chars: CharArray, length: Int): String {
            // Works through the input in pairs: equal characters are only shifted back by offset,
            // and unequal ones are looked up in the table by row and column.
            var count = length
            // The loop's working values are shared fields of OCRResult, so the whole decode holds
            // OCRResult.lock.
            return synchronized(OCRResult.lock) {
                val table = table
                val width = tableWidth.code
                val result = CharArray(count)
                // With an odd length, the last character is handled alone by subtracting offset,
                // and only the even part goes through the pair loop.
                if (count % 2 != 0) {
                    count--
                    result[count] = (chars[count].code - offset).toChar()
                }
                if (count > 1) {
                    OCRResult.index = 0
                    while (OCRResult.index < count) {
                        OCRResult.first = chars[OCRResult.index]
                        OCRResult.second = chars[OCRResult.index + 1]
                        if (OCRResult.first == OCRResult.second) {
                            result[OCRResult.index] = (OCRResult.first.code - offset).toChar()
                            result[OCRResult.index + 1] = (OCRResult.second.code - offset).toChar()
                        } else {
                            OCRResult.firstRow = OCRResult.first.code / width
                            OCRResult.firstColumn = OCRResult.first.code % width
                            OCRResult.secondRow = OCRResult.second.code / width
                            OCRResult.secondColumn = OCRResult.second.code % width
                            // Same column: both rows step back by one and wrap, so with width 3
                            // the codes 1 and 4 (rows 0 and 1) move to rows 2 and 0 and read
                            // table[7] and table[1].
                            if (OCRResult.firstColumn == OCRResult.secondColumn) {
                                OCRResult.firstRow = (OCRResult.firstRow + width - 1) % width
                                OCRResult.secondRow = (OCRResult.secondRow + width - 1) % width
                                result[OCRResult.index] = table[OCRResult.firstRow * width + OCRResult.firstColumn]
                                result[OCRResult.index + 1] = table[OCRResult.secondRow * width + OCRResult.secondColumn]
                            } else if (OCRResult.firstRow == OCRResult.secondRow) {
                                OCRResult.firstColumn = (OCRResult.firstColumn + width - 1) % width
                                OCRResult.secondColumn = (OCRResult.secondColumn + width - 1) % width
                                result[OCRResult.index] = table[OCRResult.firstRow * width + OCRResult.firstColumn]
                                result[OCRResult.index + 1] = table[OCRResult.secondRow * width + OCRResult.secondColumn]
                            } else {
                                // Otherwise the columns are swapped: codes 4 and 2 (row 1 col 1,
                                // row 0 col 2) read table[5] and table[1].
                                result[OCRResult.index] = table[OCRResult.firstRow * width + OCRResult.secondColumn]
                                result[OCRResult.index + 1] = table[OCRResult.secondRow * width + OCRResult.firstColumn]
                            }
                        }
                        OCRResult.index += 2
                    }
                }
                String(result)
            }
        }
    }
}
