package o

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap

/**
 * A payment terminal's own printer and card reader (PaxDevice): connected once, then printing jobs
 * and reading swiped cards, whose tracks it reports.
 */
interface DeviceApi {
    fun connect(context: Context, device: BluetoothDevice?, type: Int): DeviceApi
    fun isReady(context: Context): Boolean?
    fun setLanguage(code: String)
    fun isConnected(): Boolean?
    fun disconnect()
    fun release()
    fun print(context: Context, job: PrintJob?): Boolean?
    fun checkStatus(): Boolean?
    fun readCard(): Boolean?
    fun closeMsr()
}

// The helpers the terminal drivers call, handing on to the app's printer helpers.

internal fun setLogLevel(type: Int) = PrinterUtils.setDeviceType(type)

internal fun init() = AppUtils.trace()

internal fun getSharedPrefs(context: Context): SharedPreferences = PreferenceStore.getPreferences(context)

internal fun log(output: Boolean, tag: String, msg: String) = AppUtils.log(output, tag, msg)

internal fun showMessage(context: Context, key: String) = AppUtils.reportError(context, key)

internal fun String?.isTextEmpty(): Boolean = AppUtils.isTextEmpty(this)

/** The line with its runs of spaces made single while it is wider than the row. */
internal fun replaceSpaces(text: String, width: Int): String {
    var line = text.trimEnd()
    while (line.length > width && line.contains("  ")) {
        line = line.replace("  ", " ")
    }
    return line
}

/** The text in the printer's visual order for the language. */
internal fun reverse(text: String, language: String): String = PrinterUtils.convertText(text, language)

internal fun splitText(text: String, width: Int): String = AppUtils.wrapText(text, width)

internal fun drawableToBmpData(context: Context, path: String): Bitmap? = PrinterUtils.loadBitmap(context, path)

internal fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap = PrinterUtils.scaleBitmap(bitmap, width, height)

internal fun Bitmap.monochrome(): Bitmap = PrinterUtils.toGrayscale(this)

/** A print row under the drivers' names: its command, style and alignment. */
internal val PrintJob.Row.kind: Int get() = command
internal val PrintJob.Row.mode: Int get() = style
internal val PrintJob.Row.align: Int get() = alignment

/** The Castles terminal's printer and card reader (CastlesSaturnDevice): the DeviceApi job under the names that driver uses. */
interface CastlesDevice {
    fun connect(context: Context, bluetoothDevice: BluetoothDevice?, baudRate: Int): CastlesDevice
    fun isAvailable(context: Context): Boolean
    fun setLanguage(language: String)
    fun isConnected(): Boolean
    fun disconnect()
    fun print(context: Context, printJob: PrintJob?): Boolean
    fun isPrinterReady(): Boolean
    fun getMsrData(): Boolean
    fun clearMsrData()
    fun reset()
}

/** The terminal drivers' helpers under the names CastlesSaturnDevice calls. */
object DeviceUtils {
    fun getInstance() = init()
    fun configure(type: Int) = setLogLevel(type)
    fun sendEvent(context: Context, key: String) = showMessage(context, key)
    fun report(output: Boolean, tag: String, msg: String) = log(output, tag, msg)
    fun isEmpty(text: String?): Boolean = text.isTextEmpty()
    fun prepareText(text: String, width: Int): String = replaceSpaces(text, width)
    fun splitText(text: String, width: Int, language: String): String = splitText(reverse(text, language), width)
    fun loadBitmap(context: Context, path: String): Bitmap? = drawableToBmpData(context, path)
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap? = o.scaleBitmap(bitmap, width, height)
    fun processBitmap(bitmap: Bitmap): Bitmap = bitmap.monochrome()
}

/** Barcodes drawn for a receipt: black bars on white, the printer's width by 120 dots. */
object BarcodeImages {
    fun encode(text: String, format: CodeFormat): Bitmap {
        val matrix = app.MultiFormatBarcodeWriter().encode(text, format, 384, 120)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                val black = (matrix.bits[y * matrix.rowSize + x / 32] ushr (x and 31)) and 1 != 0
                bitmap.setPixel(x, y, if (black) -0x1000000 else -1)
            }
        }
        return bitmap
    }
}

/** Handles the completer a driver's Callback is given (a CallbackToFutureAdapter resolver's body). */
fun interface EventHandler {
    fun handle(completer: FutureAdapter.Completer): Any
}

/** A print row under the Castles driver's names: its command and text size. */
internal val PrintJob.Row.type: Int get() = command
internal val PrintJob.Row.fontSize: Int get() = textSize
