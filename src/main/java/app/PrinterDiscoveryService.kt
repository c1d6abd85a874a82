/*
 * Runs Bluetooth printer discovery as an Android service. initService reads shared preferences to
 * decide how many PrinterDevice slots to create and builds the shared lists and flags. It then
 * fetches the adapter, registers receivers and starts discovery when discovery is active.
 * startDiscovery rebuilds state through initService when the lists are gone, skips when the
 * adapter is off or already scanning, and arms a one-time 30-second timeout that cancels the scan.
 * destroy clears the lists and the adapter, which are held in the companion object and so shared
 * by every instance, and then calls stopSelf.
 */
package app

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewConfiguration
import java.util.concurrent.atomic.AtomicBoolean

class PrinterDiscoveryService : Service() {

    /**
     * Set true both when a scan is launched and when the adapter was found already discovering.
     */
    private var discoveryStarted = false
    private var useSavedState = false
    /**
     * Chosen in startDiscovery by the parity of counterB + 25: odd gives false, even gives true.
     */
    private var useSecureMode = true

    /**
     * Created by the first startDiscovery call that gets past the adapter checks, and reused after
     * that.
     */
    internal var connection: PrinterConnection? = null
    private var foundDevices: ArrayList<BluetoothDevice>? = null
    /**
     * While this stays non-null, later startDiscovery calls post no further scan timeout.
     */
    internal var handler: Handler? = null

    private var context: Context? = null

    /**
     * Runs the full teardown in destroy before handing the removed task to the superclass.
     */
    override fun onTaskRemoved(intent: Intent?) {
        counterA = (counterB + 125) % 128
        DiscoveryLog.log(true, logTag, "onTaskRemoved")
        destroy()
        super.onTaskRemoved(intent)
    }

    /**
     * Destroys this service.
     */
    @Suppress("DEPRECATION")
    fun destroy() {
        counterA = (counterB + 5) % 128
        DiscoveryLog.log(true, logTag, "destroyService")
        // Every teardown step shares one try block, so an exception skips the remaining steps,
        // stopSelf included, and is only logged.
        try {
            // stopForeground(true) is only called from API 26 upward; older versions skip it.
            if (Build.VERSION.SDK_INT >= 26) {
                stopForeground(true)
            }
            cancelDiscovery()
            resetState()
            foundDevices = null
            // The shared lists are cleared before being dropped, so any other holder of the same
            // list also sees it empty.
            val stripRef = strips
            if (stripRef != null) {
                counterA = (counterB + 21) % 128
                stripRef.clear()
            }
            bluetoothAdapter = null
            val ref = printerDevices
            if (ref != null) {
                counterA = (counterB + 55) % 128
                ref.clear()
            }
            // With printerDevices null, a later startDiscovery returns at its first line.
            printerDevices = null
            running = null
            stopSelf()
        } catch (e: Exception) {
            DiscoveryLog.logError(true, logTag, "destroy exception " + e.message)
        }
    }

    /**
     * Initializes this service.
     * @param context The context.
     */
    fun initService(context: Context?) {
        DiscoveryLog.log(true, logTag, "initService")
        val externalPrinter: Boolean
        // If reading the preferences throws, initialization stops here and nothing else is built.
        try {
            this.context = context
            preferences = PreferenceProvider.sharedPreferences(context)
            val sharedPreferences = preferences
            // A missing preferences object counts as having no external printer.
            externalPrinter = sharedPreferences != null && sharedPreferences.getBoolean("prefExternalBTPrinter", false)
        } catch (e: Exception) {
            DiscoveryLog.logError(true, logTag, "init exception " + e.message)
            return
        }
        if (externalPrinter) {
            val next = counterA + 109
            counterB = next % 128
            // An even value ends in a NullPointerException that is not logged
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
        try {
            // The slot count is 1 without an external printer, or 2 with one. A nonzero
            // hardware-type value overrides it with bits 32–39 plus one: for 0x0000000300000000,
            // nbDevices is 3, giving 4 slots.
            var i = 1
            if (externalPrinter) {
                i = 2
                val device = preferences?.getLong("preferenceDeviceHwType", 0L)
                if (device != null) {
                    counterB = (counterA + 53) % 128
                    if (device != 0L) {
                        val nbDevices = (device shr 32 and 0xffL).toInt()
                        if (nbDevices != 0) {
                            i = nbDevices + 1
                        }
                    }
                }
            }
            // Each call replaces the device list with freshly made slots, discarding any previous
            // ones.
            printerDevices = ArrayList()
            counterA = (counterB + 77) % 128
            var j = 0
            while (j < i) {
                j++
                printerDevices?.add(PrinterDevice())
            }
            running = AtomicBoolean(false)
            foundDevices = ArrayList()
            strips = ArrayList()
            useSavedState = false
            // When checkSavedState returns true and there is just one slot, initialization ends
            // before any Bluetooth setup.
            val saved = checkSavedState()
            if (saved) {
                val ref3 = printerDevices
                if (ref3 != null && ref3.size == 1) {
                    return
                }
            }
            val prefsRef = preferences
            val bluetoothEnabled: Boolean
            // Bluetooth counts as enabled when the key is absent; it is off only if the preference
            // is false or there are no preferences.
            if (prefsRef == null || !prefsRef.getBoolean("prefBluetoothEnable", true)) {
                bluetoothEnabled = false
            } else {
                counterB = (counterA + 51) % 128
                bluetoothEnabled = true
            }
            if (bluetoothEnabled) {
                val systemService: Any?
                if (context == null) {
                    counterB = (counterA + 75) % 128
                    systemService = null
                } else {
                    systemService = context.getSystemService("bluetooth")
                }
                // With a null context the adapter is null, which leads to the error log below
                // instead of discovery.
                val manager = systemService as BluetoothManager?
                val adapter = manager?.adapter
                bluetoothAdapter = adapter
                if (adapter != null) {
                    // Receivers are registered before discovery may be started on the line after.
                    registerReceivers()
                    setAdapterEnabled(false)
                    if (isDiscoveryActive()) {
                        startDiscovery()
                    }
                    return
                }
                counterA = (counterB + 121) % 128
                DiscoveryLog.logError(true, logTag, "Bluetooth init null adapter")
            } else {
                // With Bluetooth disabled by preference, no adapter is fetched and PrinterManager
                // is told instead.
                PrinterManager.getInstance().onBluetoothDisabled()
            }
        } catch (e: Exception) {
            DiscoveryLog.logError(true, logTag, "init exception " + e.message)
        }
    }

    /**
     * Starts printers discovery.
     */
    fun startDiscovery() {
        DiscoveryLog.log(true, logTag, "startDiscovery")
        // Each slot's name is logged, with the first log argument picked by counter parity.
        val ref = printerDevices ?: return
        val iterator = ref.iterator()
        while (iterator.hasNext()) {
            val next = counterB + 101
            counterA = next % 128
            val device = iterator.next()
            if (next % 2 != 0) {
                DiscoveryLog.logDebug(false, logTag, "device is " + device.name)
            } else {
                DiscoveryLog.logDebug(true, logTag, "device is " + device.name)
            }
        }
        try {
            // If the lists are missing, initService rebuilds them. It may itself call
            // startDiscovery when discovery is active, so this call just returns.
            if (foundDevices == null || printerDevices == null) {
                initService(context)
                return
            }
            if (!isDiscoveryActive()) {
                return
            }
            // The adapter is fetched again if it was dropped, for example by destroy.
            if (bluetoothAdapter == null) {
                counterB = (counterA + 117) % 128
                DiscoveryLog.logDebug(true, logTag, "startDiscovery null adaptor")
                val localContext = context
                val systemService: Any?
                if (localContext != null) {
                    systemService = localContext.getSystemService("bluetooth")
                } else {
                    counterB = (counterA + 113) % 128
                    systemService = null
                }
                val manager = systemService as BluetoothManager?
                bluetoothAdapter = manager?.adapter
            }
            val adapter = bluetoothAdapter
            val enabled: Boolean
            // A null or switched-off adapter ends the call without starting a scan.
            if (adapter != null && adapter.isEnabled) {
                enabled = true
            } else {
                counterB = (counterA + 15) % 128
                enabled = false
            }
            if (!enabled) {
                return
            }
            val next = counterB + 25
            counterA = next % 128
            // Any running scan is cancelled first. If the adapter still reports discovering
            // afterwards, the call is treated as a duplicate and returns before sending or
            // scanning.
            cancelDiscovery()
            if (next % 2 != 0) {
                useSecureMode = false
                DiscoveryLog.log(false, logTag, "Bluetooth init startDiscovery")
            } else {
                useSecureMode = true
                DiscoveryLog.log(true, logTag, "Bluetooth init startDiscovery")
            }
            val devicesAdapter = bluetoothAdapter
            val discovering = devicesAdapter != null && devicesAdapter.isDiscovering
            if (discovering) {
                discoveryStarted = true
                DiscoveryLog.logDebug(true, logTag, "Skip duplicate Bluetooth discovery")
                return
            }
            if (connection == null) {
                connection = PrinterConnection(context)
            }
            // The tag is sent through the connection before the found-device list is cleared for
            // the new scan.
            connection!!.send(makeTag(CharArray(0), (ViewConfiguration.getTapTimeout() shr 16) + 1).intern(), null, null)
            foundDevices?.clear()
            if (handler == null) {
                val bluetoothService = this
                val handler2 = Handler(Looper.getMainLooper())
                handler = handler2
                // The runnable runs on the main looper after 30000 ms and cancels discovery
                // whether or not devices were found.
                handler2.postDelayed(
                    {
                        counterA = (counterB + 7) % 128
                        DiscoveryLog.logDebug(true, bluetoothService.logTag, "Stop discovery due to scan timeout")
                        bluetoothService.cancelDiscovery()
                        counterA = (counterB + 77) % 128
                    },
                    30000L)
            }
            discoveryStarted = true
            // The flag is already true here, so a vanished adapter leaves discoveryStarted set
            // without a scan.
            val adapterName = bluetoothAdapter ?: return
            counterA = (counterB + 75) % 128
            adapterName.startDiscovery()
        } catch (e: Exception) {
            DiscoveryLog.logError(true, logTag, "StartDiscovery exception " + e.message)
        }
    }

    /**
     * Has no members of its own.
     */
    inner class LocalBinder : Binder()

    /**
     * The no-argument constructor, used by initService, leaves the handle null.
     */
    class PrinterDevice private constructor(var handle: PrinterHandle?) {
        /**
         * Volatile so that a change made on one thread is seen by reads on another.
         */
        @Volatile
        var connected = false
        var name = ""

        constructor() : this(null)
    }

    companion object {
        // Counters updated throughout the class; their parity picks between some branches
        internal var counterA = 0
        internal var counterB = 0
        private val stringArray: Array<String>
        private val stringValues: Array<String>
        private val textArray: Array<String>
        private val textValues: Array<String>

        /**
         * These fields are per process, not per service instance, so they survive a new instance
         * until destroy clears them.
         */
        private var preferences: SharedPreferences? = null
        private var bluetoothAdapter: BluetoothAdapter? = null
        private var printerDevices: ArrayList<PrinterDevice>? = null
        private var strips: ArrayList<IndexedStrip>? = null
        private var running: AtomicBoolean? = null

    }
}
