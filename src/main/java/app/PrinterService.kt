/*
 * Connects a Bluetooth device to a numbered printer slot. It rejects a device whose address is
 * already in a slot, then disconnects, closes and drops the slot's old handler. Next it matches
 * the device's name, address prefix, alias or Bluetooth class against static lists to pick a
 * handler type, and connects that handler. Opening the handler, setting its print language and
 * recording whether it connected all happen on a new thread, so the return value says only that a
 * handler was chosen and started. The scanFinished flag makes an overlapping call return false,
 * and the static arrays and slots list must be filled before any call.
 */
package app

import android.app.Service
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Looper
import java.util.Locale

// Part 6 of 9 of the PrinterService class. It holds the device-connection
// logic: it checks a Bluetooth device against known printer brands, picks a
// handler for it, connects it and logs the outcome. The other parts declare
// the members used here that this part does not declare, among them:
//   private val logTag: String
class PrinterService : Service() {
    /**
     * Holds connectDevice's return value; it is reset to false before selection and then
     * overwritten by the selector's outcome.
     */
    private var result = false
    private var context: Context? = null
    /**
     * True while a selection runs; a call that finds it set returns false at once without touching
     * any slot.
     */
    private var scanFinished = false

    inner class LocalBinder : Binder()

    class DeviceSlot {
        @Volatile
        var connected = false
        var handler: PrinterHandler? = null
        var address = ""
    }

    companion object {
        // Counters of the obfuscator's control-flow checks
        internal var sequenceA: Int = 0
        internal var sequenceB: Int = 0

        /**
         * Entries are compared by exact, case-sensitive equality with device.name; reading any
         * array before it is assigned throws, and connectDevice's catch then logs it.
         */
        private lateinit var serialNames: Array<String>
        private lateinit var sewooNames: Array<String>
        private lateinit var cashinoNames: Array<String>
        private lateinit var win90Names: Array<String>
        /**
         * Each entry is compared with the first eight characters of the device address, e.g.
         * "00:11:22" taken from "00:11:22:33:44:55".
         */
        private lateinit var cashinoAddressPrefixes: Array<String>
        private lateinit var genericNames: Array<String>
        private lateinit var excludedNames: Array<String>
        /**
         * Indexed by slot number; while it is null connectDevice returns false before doing
         * anything.
         */
        private var slots: ArrayList<DeviceSlot?>? = null
    }

    /**
     * Returns false for a null device, unset slots, a run in progress, an address already in any
     * slot, no matching handler or an early exception; a slotNumber outside slots throws inside
     * the try and is logged.
     */
    private fun connectDevice(slotNumber: Int, device: BluetoothDevice?): Boolean {
        PrinterLog.debug(true, logTag, "deviceConnector: slot:" + slotNumber + ", name:" + device?.name)
        if (device != null) {
            // Exceptions from the obfuscator's checks leave the method instead of being logged
            var trap: Exception? = null
            try {
                // These early returns come before scanFinished is set, so they leave the flag as
                // it was.
                val slotList = slots ?: return false
                if (scanFinished)
                    return false
                // A device that is already assigned to a slot is not selected again
                for (index in 0 until slotList.size) {
                    sequenceA = (sequenceB + 31) % 128
                    if (slots?.get(index)?.address.equals(device.address, false))
                        return false
                }

                // No return follows inside the try, so the flag is cleared at the end, including
                // when an exception is caught and logged.
                scanFinished = true
                result = false
                // The old handler is removed before matching, so a device that matches nothing
                // leaves this slot with no handler.
                slots?.get(slotNumber)?.handler?.disconnect()
                slots?.get(slotNumber)?.let {
                    if (it.handler != null)
                        it.handler?.close()
                }
                slots?.get(slotNumber)?.handler = null

                // Alias is read only on API 30 and later; on older versions it stays empty and the
                // alias tests never match.
                var alias = ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    device.alias?.let { alias = it.lowercase(Locale.getDefault()) }

                // The checks run in a fixed order and the first match wins, e.g. a device named in
                // cashinoNames whose alias contains "wintec" gets the cashinoNames handler, not
                // the win90Names one.
                val selected = run selector@{
                    var bixolon = excludedNames.toList().contains(device.name)
                    if (!bixolon) {
                        sequenceB = (sequenceA + 123) % 128
                        bixolon = cashinoAddressPrefixes.toList().contains(device.address.substring(0, 8))
                    }
                    if (bixolon) {
                        PrinterLog.info(true, logTag, "deviceSelector BIXOLON selected")
                        val list = slots
                        val slot = if (list != null) list[slotNumber] else {
                            sequenceA = (sequenceB + 43) % 128
                            null
                        }
                        slot?.handler = BixolonHandler()
                        return@selector true
                    }

                    if (cashinoNames.toList().contains(device.name)) {
                        PrinterLog.info(true, logTag, "deviceSelector CASHINO selected")
                        slots?.get(slotNumber)?.handler = CashinoHandler()
                        return@selector true
                    }

                    if (sewooNames.toList().contains(device.name)) {
                        PrinterLog.info(true, logTag, "deviceSelector SEWOO selected")
                        slots?.get(slotNumber)?.handler = SewooHandler()
                        return@selector true
                    }

                    // Alias was lowercased above, so an alias such as "WINTEC-P1" also matches
                    // here.
                    if (win90Names.toList().contains(device.name) || alias.contains("wintec")) {
                        PrinterLog.info(true, logTag, "deviceSelector WIN90 selected")
                        slots?.get(slotNumber)?.handler = Win90Handler()
                        return@selector true
                    }

                    val genericList: List<String> = if (genericNames.isEmpty()) {
                        emptyList()
                    } else {
                        val step = sequenceA + 19
                        sequenceB = step % 128
                        genericNames.toList()
                    }

                    if (genericList.contains(device.name)) {
                        sequenceB = (sequenceA + 125) % 128
                        PrinterLog.info(
                            true,
                            logTag,
                            "deviceSelector HPRT CPCL selected"
                        )
                        val list = slots
                        val slot = if (list != null) list[slotNumber] else {
                            val step = sequenceA + 97
                            sequenceB = step % 128
                            if (step % 2 == 0)
                                throw NullPointerException().also { trap = it }
                            null
                        }
                        slot?.handler = HprtCpclHandler()
                        return@selector true
                    }

                    if (alias.contains("zebra")) {
                        PrinterLog.info(true, logTag, "deviceSelector ZEBRA selected")
                        slots?.get(slotNumber)?.handler = ZebraHandler()
                        return@selector true
                    }

                    // The last resort uses the Bluetooth class: only a device whose class is
                    // exactly IMAGING_PRINTER gets a handler, and other imaging devices such as
                    // cameras fall through to false.
                    if (device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.IMAGING) {
                        val step = sequenceB + 17
                        sequenceA = step % 128
                        val deviceClass = device.bluetoothClass.deviceClass
                        val isGeneral = if (step % 2 != 0)
                            deviceClass == BluetoothClass.Device.IMAGING_PRINTER
                        else
                            deviceClass == BluetoothClass.Device.IMAGING_PRINTER
                        if (isGeneral) {
                            PrinterLog.info(true, logTag, "deviceSelector General type selected")
                            val list = slots
                            val slot = if (list != null) list[slotNumber] else {
                                sequenceB = (sequenceA + 81) % 128
                                null
                            }
                            slot?.handler = CashinoHandler()
                            return@selector true
                        }
                    }
                    false
                }

                // A false selection leaves the slot without a handler, and the thread below is not
                // started.
                result = selected
                if (selected) {
                    sequenceB = (sequenceA + 113) % 128
                    PrinterLog.info(true, logTag, "deviceSelector by device found")
                    // The address is stored before connecting, so a repeat call for this device
                    // fails the duplicate check even while the thread is still opening it.
                    slots?.get(slotNumber)?.address = device.address
                    val slot = slots?.get(slotNumber)
                    if (slot != null) {
                        val step = sequenceB + 9
                        sequenceA = step % 128
                        // connect runs on the calling thread with the service context, the device
                        // and a log sink; open and the status check run later on the new thread.
                        slot.handler?.connect(context, device, PrinterLog.sink())
                    }

                    // The worker calls Looper.prepare once at its start, since a newly created
                    // thread has no Looper of its own.
                    Thread {
                        try {
                            PrinterLog.debug(true, logTag, "connectToPrinter " + slotNumber)
                            Looper.prepare()
                            val slotNow = slots?.get(slotNumber)
                            if (slotNow != null) {
                                sequenceA = (sequenceB + 121) % 128
                                val handler = slotNow.handler
                                if (handler != null) {
                                    val step = sequenceB + 87
                                    sequenceA = step % 128
                                    handler.open(context)
                                    if (step % 2 != 0)
                                        throw NullPointerException()
                                }
                            }

                            // The language comes from the "preferencePrintLanguages" preference,
                            // defaulting to the first array entry; for the fourth entry a system
                            // language of "fr" becomes "iw", while "en" or "ar" is kept.
                            val languageCodes = resources.getStringArray(2130903066)
                            var language = PrinterPrefs.defaultPrefs(context)
                                .getString("preferencePrintLanguages", languageCodes[0])
                            // This entry follows the system language, falling back to Hebrew
                            if (language == languageCodes[3]) {
                                language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                    resources.configuration.locales.get(0).language
                                else
                                    resources.configuration.locale.language
                                if (language != "en" && language != "iw" && language != "ar")
                                    language = "iw"
                            }
                            val list = slots
                            if (list != null) {
                                sequenceB = (sequenceA + 9) % 128
                                list[slotNumber]?.handler?.setLanguage(language)
                            }

                            // A slot whose handler is null is marked not connected; "== true"
                            // turns a false or null status into false.
                            val target = slots?.get(slotNumber)
                            if (target != null) {
                                var connected = false
                                val handler = slots?.get(slotNumber)?.handler
                                if (handler != null) {
                                    sequenceA = (sequenceB + 85) % 128
                                    connected = handler.isConnected() == true
                                }
                                target.connected = connected
                                return@Thread
                            }
                        } catch (e: Exception) {
                            PrinterLog.error(true, logTag, "ConnectToPrinter exception" + e.message)
                        }
                        val step = sequenceB + 3
                        sequenceA = step % 128
                        if (step % 2 != 0)
                            throw ArithmeticException("/ by zero")
                    }.start()
                }

                // The address is saved for serial devices whether or not a handler matched, and
                // this write uses the service itself as the Context.
                if (serialNames.toList().contains(device.name) || alias.contains("serial")) {
                    PrinterPrefs.defaultPrefs(this).edit().putString(
                        "prefSerialBT578Device",
                        device.address
                    ).apply()
                }
            } catch (e: Exception) {
                if (e === trap)
                    throw e
                // Logs e.cause rather than the message, so an exception without a cause is logged
                // as "null".
                PrinterLog.info(true, logTag, "deviceSelector exception " + e.cause)
            }

            // Reached after the normal path and after a logged exception, so the next call is not
            // blocked.
            scanFinished = false
            return result
        }

        return false
    }
}
