/*
 * Handles Bluetooth broadcasts for a PrinterService: adapter on/off, end of discovery, and found
 * devices. All state lives on the host and is reached through PrinterService's static accessors:
 * the database helper, the handler, the device list and the scanning flag. When the adapter turns
 * off or discovery finishes, it makes sure a DbHelper exists, calls delete with a name built by
 * decode, and then notifies the host. When the adapter turns on, it asks the host to connect.
 * Found devices are appended to the host's list only while scanning and only if the host accepts
 * them.
 */
package o

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import printer.PrinterService

internal class BluetoothDiscoveryReceiver(private val host: PrinterService) : BroadcastReceiver() {

    /**
     * A null intent or missing action returns early. Everything else runs inside the try, so any
     * exception, including one from decode or a non-null assertion, is logged and not thrown back
     * to the broadcast dispatcher.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        try {
            val action = intent.action ?: return
            DebugLog.log(
                PrinterService.isLoggingEnabled(),
                PrinterService.getTag(host),
                "receiversSetup onReceive ..$action",
            )
            when (action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // The helper is created on demand so that the non-null assertion before delete
                    // holds even if the host has none yet.
                    if (PrinterService.getDbHelper(host) == null) {
                        PrinterService.setDbHelper(host, DbHelper(PrinterService.getContext(host)))
                    }
                    // A missing EXTRA_STATE reads as -1, which matches neither branch.
                    // Intermediate states such as turning on or off also do nothing.
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
                        DebugLog.log(
                            PrinterService.isLoggingEnabled(),
                            PrinterService.getTag(host),
                            "receiversSetup onReceive STATE_OFF ",
                        )
                        val dbHelper = PrinterService.getDbHelper(host)!!
                        // The first argument is built by decode, and the other two are passed as
                        // null.
                        dbHelper.delete(
                            decode(true, 15, 21, charArrayOf(), 156).intern(),
                            null,
                            null,
                        )
                        // The host is notified only after delete returns; if it throws, the catch
                        // skips this call.
                        PrinterService.onBluetoothOff(host)
                    } else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
                        DebugLog.log(
                            PrinterService.isLoggingEnabled(),
                            PrinterService.getTag(host),
                            "receiversSetup onReceive STATE_ON",
                        )
                        host.connectBluetooth()
                    }
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    DebugLog.log(
                        PrinterService.isLoggingEnabled(),
                        PrinterService.getTag(host),
                        "mReceiver DISCOVERY_FINISHED",
                    )
                    // Passing a null token removes every pending callback and message. Clearing
                    // the handler afterwards keeps work scheduled for this discovery from running
                    // later.
                    val handler = PrinterService.getHandler(host)
                    handler?.removeCallbacksAndMessages(null)
                    PrinterService.setHandler(host, null)
                    if (PrinterService.getDbHelper(host) == null) {
                        PrinterService.setDbHelper(host, DbHelper(PrinterService.getContext(host)))
                    }
                    val dbHelper = PrinterService.getDbHelper(host)!!
                    dbHelper.delete(
                        decode(true, 15, 21, charArrayOf(), 156).intern(),
                        null,
                        null,
                    )
                    PrinterService.onDiscoveryFinished(host)
                }
                BluetoothDevice.ACTION_FOUND -> {
                    // Devices reported while the host is not scanning are dropped.
                    if (!PrinterService.isScanning(host)) {
                        return
                    }
                    val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    PrinterService.isLoggingEnabled()
                    DebugLog.log(
                        true,
                        PrinterService.getTag(host),
                        "mReceiver: ${device?.name},${device?.address}",
                    )
                    // The device extra may be null. If a null gets past this filter, the assertion
                    // when adding throws and the catch logs it.
                    if (!PrinterService.shouldAddDevice(host, device)) {
                        return
                    }
                    // The list is created on first use. No duplicate check is made here, so the
                    // same device can be added more than once.
                    if (PrinterService.getDeviceList(host) == null) {
                        PrinterService.setDeviceList(host, ArrayList())
                    }
                    val list = PrinterService.getDeviceList(host)!!
                    list.add(device!!)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            DebugLog.log(
                PrinterService.isLoggingEnabled(),
                PrinterService.getTag(host),
                "receiver exception ${e.message}",
            )
        }
    }

    companion object {
        /**
         * Subtracted from every char in decode. It is a mutable companion field, so all callers
         * share it.
         */
        private var salt = 53

        // Rebuilds an obfuscated string: offsets each char, rotates the result and optionally reverses it.
        private fun decode(reverse: Boolean, rotation: Int, length: Int, data: CharArray, delta: Int): String {
            val s: String
            // The loop index and shift live in shared StringDecoderState fields, so the lock
            // serializes callers to keep them from overwriting each other.
            synchronized(StringDecoderState.lock) {
                val chars = CharArray(length)
                StringDecoderState.index = 0
                while (StringDecoderState.index < length) {
                    StringDecoderState.current = data[StringDecoderState.index]
                    // Each output char is the input char plus delta minus salt. With delta 156 and
                    // salt 53, the net shift is +103.
                    chars[StringDecoderState.index] = StringDecoderState.current + delta
                    chars[StringDecoderState.index] = chars[StringDecoderState.index] - salt
                    StringDecoderState.index++
                }
                var result = chars
                // This rotates left by rotation: length 5, rotation 2 turns abcde into cdeab. A
                // rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    StringDecoderState.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - StringDecoderState.shift, StringDecoderState.shift)
                    System.arraycopy(copy, StringDecoderState.shift, result, 0, length - StringDecoderState.shift)
                }
                // Reversal runs after rotation, so cdeab becomes baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    StringDecoderState.index = 0
                    while (StringDecoderState.index < length) {
                        reversed[StringDecoderState.index] = result[length - StringDecoderState.index - 1]
                        StringDecoderState.index++
                    }
                    result = reversed
                }
                s = String(result)
            }
            return s
        }
    }
}
