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
