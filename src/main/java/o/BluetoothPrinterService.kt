/*
 * Runs an Android service that keeps a shared list of printer connection slots and attaches
 * printer delegates to them. The embedded path picks a PrinterDelegate implementation by build
 * type, puts it in slot 0, connects it and then applies the print language. Language updates read
 * a preference and pass it to each connected delegate. Selecting by name searches the devices
 * found so far and connects the match into the first slot with an empty label.
 */
package o

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Binder
import com.cydeno.mcr.R

@Suppress("unused", "RedundantSuppression")
class BluetoothPrinterService : Service() {
    @Suppress("PrivatePropertyName")



    private var initialized = false
    private var context: Context? = null
    /**
     * Searched by selectDeviceByName; while it is null that method returns false.
     */
    private var foundDevices: ArrayList<BluetoothDevice>? = null
    private var printerReceiver: BroadcastReceiver? = null
    private var embeddedReceiver: BroadcastReceiver? = null

    internal var storeHolder: SettingsStore? = null

    /**
     * Companion state, so every instance of the service shares the same slots and adapter.
     */
    companion object {
        private lateinit var labels: Array<String>
        private lateinit var codes: Array<String>
        private lateinit var keys: Array<String>
        private lateinit var values: Array<String>
        internal var cursor = 0
        internal var lastCursor = 0

        private var connections: ArrayList<Connection>? = null
        private var bluetoothAdapter: BluetoothAdapter? = null
    }

    inner class LocalBinder : Binder()

    /**
     * One slot; an empty label marks it as free for selectDeviceByName.
     */
    class Connection {
        var label = ""
        var delegate: PrinterDelegate? = null
        /**
         * Volatile so a change made on one thread is seen by threads that read it later.
         */
        @Volatile
        var connected = false
    }

    /**
     * Returns false when the helper is not ready or no build type yields a delegate.
     */
    private fun checkAndConnectEmbedded(): Boolean {
        if (!ConnectionHelper.isReady()) {
            return false
        }
        ConnectionHelper.logInfo(true, logTag,"checkAndConnect Embedded device")
        try {
            // The printer implementation is chosen by the build type
            var printerDelegate: PrinterDelegate? = null
            // The build checks run in order and the first one that matches decides the delegate.
            if (ConnectionHelper.isEmbeddedBuild()) {
                printerDelegate = EmbeddedPrinter()
            } else if (ConnectionHelper.isPrinterBuild()){
                val embedPackage = resources.getString(R.string.E045)
                // The class name is built at runtime from a resource string, then created through
                // its no-argument constructor and cast.
                printerDelegate = Class.forName(decodeString(charArrayOf(), embedPackage.substring(12, 13).codePointAt(0) - 31).intern()).newInstance() as PrinterDelegate
            } else if (ConnectionHelper.isSecondaryBuild()){
                val embedPackage = ""
                printerDelegate = Class.forName(embedPackage).newInstance() as PrinterDelegate
            } else if (ConnectionHelper.isLegacyBuild()) {
                val embedPackage = "o.setOnTabChangedListener"
                printerDelegate = Class.forName(embedPackage).newInstance() as PrinterDelegate
            } else if (ConnectionHelper.isUnknownBuild()){
                val embedPackage = "o.getWindow"
                printerDelegate = Class.forName(embedPackage).newInstance() as PrinterDelegate
            }

            if (printerDelegate == null) {
                ConnectionHelper.logError(true, logTag,"Printer null with wrong build type exception ")
                return false
            }

            // The delegate connects before the slot is flagged, so if connect throws, connected
            // stays false and updateLanguage skips the slot; the "embedded" label then keeps
            // selectDeviceByName from reusing slot 0.
            connections?.get(0)?.delegate = printerDelegate
            connections?.get(0)?.delegate?.connect(context, null, ConnectionHelper.printerCode())
            connections?.get(0)?.connected = true
            connections?.get(0)?.label = "embedded"

            updateLanguage(0)
            return true
        } catch (ex: Exception) {
            ConnectionHelper.logError(true, logTag,"checkAndConnect Embedded device exception ${ex.message}")
        }
        return true
    }//end checkAndConnectEmbedded

    /**
     * Returns at once when the list is null, otherwise visits every slot.
     */
    fun updateLanguages() {
        val connectionsQty = connections?.size ?: return
        for (i in 0 until connectionsQty) {
            updateLanguage(i)
        }//end for
    }//endupdateLanguages

    /**
     * Any exception, such as an index past the end of the list, is caught and ignored.
     */
    private fun updateLanguage(i:Int){
        ConnectionHelper.logDebug(true, logTag, "updateLanguage $i")
        try {
            if (connections?.get(i)?.connected == true) {
                val values = resources.getStringArray(2130903066)
                // The preference defaults to the first array entry; when it equals the fourth
                // entry, the delegate gets an empty string instead.
                var language = PreferencesProvider.getPreferences(this).getString("preferencePrintLanguages", values[0])
                if (language == values[3]) {
                    language = ""
                }
                connections?.get(i)?.delegate?.setLanguage(language)
            }
        } catch (e: Exception) {
        }
    }

    private fun connectDeviceByAddress(deviceConnectIdx: Int, address: String): Boolean {
        ConnectionHelper.logDebug(true, logTag, "deviceConnector $deviceConnectIdx by address $address")

        // With no adapter, device is null and is still passed on.
        val device = bluetoothAdapter?.getRemoteDevice(address)
        return connectToDevice(deviceConnectIdx, device)
    }


    fun selectDeviceByName(name: String): Boolean {
        ConnectionHelper.logDebug(true, logTag, "deviceSelectorByName: $name")
        foundDevices ?: return false
        connections ?: return false
        try {
            if (ConnectionHelper.isEmptyValue(name)) {
                return false
            }

            // Names must match exactly; if several devices share a name, the first in the list
            // wins.
            val toConnectDevice = foundDevices?.firstOrNull {
                name == it.name
            }
            toConnectDevice ?: return false

            val maxDeviceConnect = connections?.size ?: return false
            // For example, with slot 0 labelled "embedded" and slot 1 empty, the device goes into
            // slot 1; if every slot is labelled, the method returns false.
            for (idx in 0..<maxDeviceConnect) {
                val conn = connections?.get(idx)?.label
                if (ConnectionHelper.isEmptyValue(conn)) {
                    return connectToDevice(idx, toConnectDevice)
                }
            }//end for
        } catch (ex: Exception) {
            ConnectionHelper.logError(true, logTag, "deviceSelectorByName exception${ex.message}")
        }
        return false
    }
}
