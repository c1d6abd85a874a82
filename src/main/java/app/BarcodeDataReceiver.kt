/*
 * Receives barcode broadcasts and passes the scanned text to ScannerActivity when the activity can
 * take it. onReceive first calls o.AppUtils.log with a tag that decode builds from the companion's
 * byte array, character table and key. It then accepts only one action string, and only with a
 * positive version extra, non-blank data and no message dialog showing. An activity that is not
 * busy, with scanning not blocked, gets the barcode through ScannerActivity.handleBarcode.
 * Otherwise a message dialog is shown in kiosk mode only, and outside kiosk mode the scan is
 * dropped.
 */
package app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.ViewConfiguration

class BarcodeDataReceiver internal constructor(
    private val activity: ScannerActivity
) : BroadcastReceiver() {

    private companion object {
        val declline =
            byteArrayOf(-124, -125, -123, -113, -120, -117, -114, -115, -116, -119, -123, -122, -123, -125, -117, -118, -123, -119, -120, -125, -121, -122, -124, -125, -123, -124, -125, -126, -127)

        val charTable = charArrayOf('\u0128', '\u0154', '\u0153', '\u0159', '\u014a', '\u0138', '\u014e', '\u014c', '\u0151', '\u0135', '\u0146', '\u014b', '\u012b', '\u0157', '\u0152')

        val useCharSource: Boolean = true

        val useByteSource: Boolean = true

        /**
         * Subtracted from the code of each looked-up table character to give the output character.
         */
        val keyValue: Int = 229

        // Reads the source values back to front and maps each one through the character table
        fun decode(intArray: IntArray?, charArray: CharArray?, byteArray: ByteArray?, offset: Int): String {
            val table: CharArray = charTable
            val key: Int = keyValue
            var cipher: Int
            // useByteSource is the constant true, so this branch is the one that runs, and the
            // byte array must be non-null or the !! throws.
            return if (useByteSource) {
                val deobfuscatedBytes = CharArray(
                    size = byteArray!!.size
                )
                cipher = 0
                while (cipher < deobfuscatedBytes.size) {
                    // Output position i reads the byte at n-1-i, so the input is taken in reverse:
                    // for n = 3, position 0 reads the last byte and position 2 the first. Each
                    // byte plus offset must fall in 0..14, the table's index range, or the lookup
                    // throws ArrayIndexOutOfBoundsException.
                    deobfuscatedBytes[cipher] = (table[
                            byteArray[byteArray.size - 1 - cipher] + offset
                    ].code - key).toChar()
                    cipher++
                }
                deobfuscatedBytes.concatToString()
            } else if (useCharSource) {
                val deobfuscatedBytes = CharArray(
                    size = charArray!!.size
                )
                cipher = 0
                while (cipher < deobfuscatedBytes.size) {
                    deobfuscatedBytes[cipher] = (table[
                            charArray[charArray.size - 1 - cipher].code - offset
                    ].code - key).toChar()
                    cipher++
                }
                deobfuscatedBytes.concatToString()
            } else {
                val deobfuscatedBytes = CharArray(
                    size = intArray!!.size
                )
                cipher = 0
                while (cipher < deobfuscatedBytes.size) {
                    deobfuscatedBytes[cipher] = (table[
                            intArray[intArray.size - 1 - cipher] - offset
                    ].code - key).toChar()
                    cipher++
                }
                deobfuscatedBytes.concatToString()
            }
        }
    }

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        // The tag is rebuilt by decode on every broadcast. shr 8 drops the low eight bits of the
        // scroll bar size, so any size under 256 leaves the offset at 127.
        o.AppUtils.log(
            true,
            decode(null, null, declline, 127 - (ViewConfiguration.getScrollBarSize() shr 8)).intern(),
            "mHoneywellDataReceiver onReceive"
        )
        val str: String? = intent?.action
        // Any other action, or a null intent, ends the method with nothing done beyond the log
        // call.
        if ("com.honeywell.sample.action.MCR_BARCODE_DATA" == str) {
            if (intent != null) {
                // A missing version extra reads as 0, so it is ignored along with any other value
                // that is not positive.
                if (intent.getIntExtra("version", 0) > 0) {
                    val barcodeData: String? = intent.getStringExtra("data")
                    // Absent or blank data is dropped, and so is every scan that arrives while a
                    // message dialog is showing, whatever the activity's state.
                    if (!o.AppUtils.isEmptyOrBlank(barcodeData) && !o.MessageDialog.isShowing()) {
                        // The return after handing over the barcode keeps the kiosk branch below
                        // from also running for the same scan.
                        if (!ScannerActivity.isBusy(activity) && !ScannerState.isBlocked()) {
                            ScannerActivity.handleBarcode(activity, barcodeData)
                            return
                        }
                        // The barcode is not handled now; in kiosk mode a dialog is shown instead
                        if (o.AppSettings.isKioskMode()) {
                            // The dialog is built with no callback and takes its three texts from
                            // the activity's string resources; the remaining arguments are fixed
                            // values.
                            o.MessageDialog(null as o.MessageDialog.Callback?).showDialog(
                                activity,
                                activity.stringOf(2131821302),
                                activity.stringOf(2131820894),
                                activity.stringOf(2131820924),
                                null,
                                null,
                                2,
                                -1,
                                -1,
                                false
                            )
                            o.AppUtils.onDialogShown()
                        }
                    }
                }
            }
        }
    }
}
