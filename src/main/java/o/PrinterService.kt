/*
 * Tracks Bluetooth printer discovery for a service. Each instance holds its own device list, scan
 * flag and connection, while the companion's printer list, adapter and name lists are shared by
 * every instance. isValid accepts a found device if it matches a known name, address prefix or
 * alias, or has the printer device class, and is not already in the device list. stopDiscovery
 * clears the scan flag, cancels discovery and then sends a message through a lazily created
 * connection. The name lists must be assigned before isValid runs.
 */
package o

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Binder
import android.os.Build
import java.util.Locale

class PrinterService : Service() {

    private var context: Context? = null

    /**
     * While null, isValid rejects every device; entries are matched by address to reject
     * duplicates.
     */
    private var devices: ArrayList<BluetoothDevice>? = null

    private var scanInProgress: Boolean = false

    /**
     * Created on first use in stopDiscovery and reused after that.
     */
    internal var connection: ConnectionManager? = null

    inner class LocalBinder : Binder()

    class Printer private constructor(handle: PrinterHandle?) {
        /**
         * Volatile so that isMissingConnection sees writes made on other threads.
         */
        @Volatile
        internal var ready: Boolean = false
        internal var handle: PrinterHandle? = handle
        internal var label: String = ""

        /**
         * The marker byte is ignored, so both public constructors give a printer with a null
         * handle that is not ready and has an empty label.
         */
        constructor(marker: Byte) : this(null)

        constructor() : this(0.toByte())
    }

    private fun stopDiscovery() {
        LogHelper.info(true, logTag, "cancelDiscovery")
        scanInProgress = false

        try {
            // Without an adapter no message is sent, but the scan flag has already been cleared.
            val adapter = bluetoothAdapter ?: return

            if (adapter.isDiscovering) {
                bluetoothAdapter?.cancelDiscovery()
            }

            val c = connection ?: ConnectionManager(
                context
            ).also {
                connection = it
            }
            // substring(2, 3) throws if the resource string has fewer than three characters; the
            // catch below only logs this.
            val msg = decode(
                CharArray(0),
                getResources().getString(2131821982).substring(2, 3).codePointAt(0) - 31
            ).intern()
            c.send(msg, null, null)
        } catch (e: Exception) {
            LogHelper.info(true, logTag, "cancelDiscovery" + e.message)
        }
    }

    private fun isValid(device: BluetoothDevice?): Boolean {
        LogHelper.debug(true, logTag, "isValid")

        if (device == null) return false

        try {
            if (devices == null) return false

            val address = device.address
            val name = device.name
            val alias = run {
                // Below API 30 the alias is empty, so the alias checks never match.
                val model = if (Build.VERSION.SDK_INT >= 30) device.alias else null
                val s = model?.lowercase(Locale.getDefault()) ?: ""
                s
            }

            // Devices known by name, MAC prefix or alias skip the class check
            val knownPrinter =
                nameListA.contains(name) ||
                nameListB.contains(name) ||
                nameListG.contains(name) ||
                nameListC.contains(address.substring(0, 8)) ||
                nameListD.contains(name) ||
                nameListE.contains(name) ||
                nameListF.contains(name) ||
                alias.contains("zebra") ||
                alias.contains("wintec") ||
                alias.contains("serial")

            if (!knownPrinter) {
                // Imaging major class with the printer bit set
                val minor = device.bluetoothClass.deviceClass
                // The device class must equal 1664 exactly, so a device that also sets another
                // service bit, giving 1696 for example, is rejected.
                if (!(device.bluetoothClass.majorDeviceClass == 1536 && minor == 1664)) return false
            }

            for (existing in devices!!) {
                if (existing.address == address) {
                    LogHelper.debug(
                        true,
                        logTag,
                        "isValid, device already connected: $name,$address"
                    )
                    return false
                }
            }

            return true
        } catch (e: Exception) {
            LogHelper.debug(true, logTag, "isValid exception " + e.message)
        }

        return false
    }

    fun isMissingConnection(): Boolean {
        // A null list counts as no missing connection, and so does an empty one.
        val plist = printerList ?: return false

        var missing = false
        for (item in plist) {
            if (!item.ready) {
                missing = true
                break
            }
        }

        LogHelper.debug(true, logTag, "isMissingConnection: $missing")
        return missing
    }

    private companion object {
        private var printerList: ArrayList<Printer>? = null

        private var bluetoothAdapter: BluetoothAdapter? = null

        private var seqA = 0
        private var seqB = 0

        /**
         * These must be assigned before isValid is first called.
         */
        private lateinit var nameListA: Array<String>
        private lateinit var nameListB: Array<String>
        private lateinit var nameListC: Array<String>
        private lateinit var nameListD: Array<String>
        private lateinit var nameListE: Array<String>
        private lateinit var nameListF: Array<String>
        private lateinit var nameListG: Array<String>
    }
}
