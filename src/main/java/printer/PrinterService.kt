/*
 * Runs the Bluetooth printing service. In onStartCommand the service goes to the foreground and,
 * once per instance, calls initService. initService sizes the printer slots from the preferences,
 * registers the broadcast receivers, reconnects each slot's saved address and starts a scan while
 * any slot is still unconnected. The discovery receiver filters devices through isValid and ends
 * in onDiscoveryFinished, which hands the found devices to free slots through connectDevice.
 * Drivers report their link state by broadcast to onStatus, which replays jobs kept while a
 * printer was not ready. State shared across threads and the receiver (slots, strips, busy,
 * adapter, prefs) lives in the companion, and destroyService clears it.
 */
package printer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.cydeno.mcr.R
import com.cydeno.mcr.home.MainActivity

import o.AppLog
import o.ConnectionHelper
import o.EmbeddedPrinter
import o.ContextHolder
import o.BluetoothPrinter
import o.CashinoHandler
import o.PrintJob
import o.PrinterConnection
import o.SewooHandler
import o.StatusReporter
import o.StringDecoder
import o.Win90Handler
import o.ZebraHandler

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

// Foreground service that holds the Bluetooth printer state: it finds the paired printers, picks a
// driver for each printer slot, connects it and prints the queued jobs one at a time.
// It stood in eight pieces (printer/, app/ and o/PrinterService, o/BluetoothPrinterService,
// o/BluetoothReceiverService, app/PrinterDiscoveryService), joined here.
class PrinterService : Service() {
    /** Implemented by the screens that build what the service prints. */
    interface Listener

    /**
     * Static state lets the receiver and the static helpers reach the printers without holding the
     * instance; destroyService nulls or clears most of it, and a later initService builds it
     * again.
     */
    companion object {
        /**
         * Runs when the companion is first loaded, so the counters and key are set before any
         * member reads them.
         */
        init {
            initStatics()
        }

        /**
         * The same channel id is used on every start; creating a channel that already exists does
         * not add a second one.
         */
        private const val CHANNEL_ID = "com.example.printapp.bluetooth"
        // Printer names by brand; the hidden names stay empty
        private val printerNames = arrayOf("POS Printer", "Mobile Printer")
        private val modelNames = arrayOf("", "", "", "", "")
        private val supportedNames = arrayOf(
            "", "", "", "", "", "",
            "", "", "", "", "", ""
        )
        private val excludedNames = arrayOf("", "")
        private val brandNames = arrayOf("BT Printer", "ICOD", "", "", "Rongta")
        private val extraNames = arrayOf("")
        private val otherNames = arrayOf("")

        // The lists under the names the selection code uses
        private val serialNames get() = extraNames
        private val sewooNames get() = printerNames
        private val cashinoNames get() = otherNames
        private val win90Names get() = brandNames
        /**
         * These entries are compared with the first eight characters of a MAC address, which are
         * its first three octets with their colons; for example, "AA:BB:CC:DD:EE:FF" gives
         * "AA:BB:CC".
         */
        private val cashinoAddressPrefixes get() = modelNames
        private val genericNames get() = supportedNames

        // Counters of the obfuscator's control-flow checks
        internal var sequenceA: Int = 0
        internal var sequenceB: Int = 0

        /**
         * Jobs kept while their printer was not ready. Both enqueueAt and the replay in onStatus
         * change this list only while holding the PrinterService lock.
         */
        private var strips: ArrayList<IndexedStrip>? = null
        private var prefs: SharedPreferences? = null
        /**
         * One entry per printer place, with index 0 as the main printer. Its size is fixed by
         * initService, and it is null before init and after destroyService.
         */
        private var slots: ArrayList<Slot?>? = null
        /**
         * Shared flag that lets only one enqueueAt thread at a time run a driver's print.
         */
        private var busy: AtomicBoolean? = null
        private var adapter: BluetoothAdapter? = null
        private var lastEventTime = 0L
        private var key: Long = 0
        /**
         * Set in onCreate and cleared in onDestroy, so getInstance reports null once the service
         * is gone.
         */
        private var instance: PrinterService? = null

        private fun initStatics() {
            sequenceA = 0
            sequenceB = 0
            resetKey()
        }

        /** A starter of the service, for the app's context (a print that finds no service starts it). */
        @JvmStatic
        fun create(): Starter = Starter(ContextHolder.getContext())

        /** The running service, or null when it has not started. */
        @JvmStatic
        fun getInstance(): PrinterService? = instance

        // The discovery receiver's (o.BluetoothDiscoveryReceiver) reach into the service's state.
        fun isLoggingEnabled(): Boolean = true
        fun getTag(service: PrinterService): String = service.logTag
        /**
         * Falls back to the service itself when initService was given no context.
         */
        fun getContext(service: PrinterService): Context = service.context ?: service
        fun getDbHelper(service: PrinterService): o.DbHelper? = service.dbHelper
        fun setDbHelper(service: PrinterService, helper: o.DbHelper?) { service.dbHelper = helper }
        fun getHandler(service: PrinterService): Handler? = service.handler
        fun setHandler(service: PrinterService, handler: Handler?) { service.handler = handler }
        fun getDeviceList(service: PrinterService): ArrayList<BluetoothDevice>? = service.foundDevices
        fun setDeviceList(service: PrinterService, list: ArrayList<BluetoothDevice>?) { service.foundDevices = list }
        fun isScanning(service: PrinterService): Boolean = service.isScanning()
        /**
         * Delegates to isValid, which also turns down a device whose address is already in the
         * found list.
         */
        fun shouldAddDevice(service: PrinterService, device: BluetoothDevice?): Boolean = service.isValid(device)
        fun onDiscoveryFinished(service: PrinterService) = service.onDiscoveryFinished()
        fun onBluetoothOff(service: PrinterService) = service.onBluetoothOff()

        /**
         * Null whenever no service instance is alive.
         */
        @JvmStatic
        fun getContext(): Context? = instance?.context ?: instance

        @JvmStatic
        fun getBluetoothAdapter(): BluetoothAdapter? = adapter

        @JvmStatic
        fun slotList(): ArrayList<Slot?>? = slots

        /**
         * supportsCashDrawer compares the first printer's name against this list.
         */
        @JvmStatic
        fun supportedDeviceNames(): List<String> = win90Names.toList()

        /**
         * Asks the driver for its live state rather than reading the cached connected flag; false
         * when there are no slots or slot 0 has no driver.
         */
        @JvmStatic
        fun isFirstDeviceReady(): Boolean =
            slots?.get(0)?.handle?.isConnected() ?: false

        // Index of the last device entry, or 0 when there is no list.
        @JvmStatic
        fun lastDeviceIndex(): Int {
            // With three slots this gives 2.
            val entries = slots ?: return 0
            return entries.size - 1
        }

        /**
         * Clears the stored address of every slot that is not connected and hands
         * the first present device that connects to that slot.
         */
        fun rebuildNotConnectedDevices(service: PrinterService) {
            // Runs only when the scan produced candidates. Each slot not marked connected loses
            // its driver, its saved address and its entry; it then takes the first found device
            // for which connectDevice chooses a driver. connectDevice returns true once a driver
            // is chosen, while the link itself comes up later on a separate thread.
            if (!service.foundDevices.isNullOrEmpty()) {
                AppLog.log(true, service.logTag, "selectDevice - rebuild not connected devices")
                val size = slots!!.size
                for (index in 0 until size) {
                    if (slots?.get(index)?.connected != true) {
                        slots?.get(index)?.handle?.destroy()
                        val prefKey = addressKey(index)
                        prefs?.edit()?.putString(prefKey, "")?.apply()
                        // A fresh entry, with no driver and no address, replaces the old one.
                        slots?.set(index, Slot(0.toByte()))
                        val iterator = service.foundDevices!!.iterator()
                        while (iterator.hasNext()) {
                            val device = iterator.next()
                            if (service.connectDevice(index, device)) {
                                // The address is saved so that checkSavedState reconnects this
                                // slot at the next start.
                                prefs?.edit()?.putString(prefKey, device.address)?.apply()
                                // Removing the device keeps later slots from taking it. The break
                                // right after the removal stops the iterator from being used again
                                // on the changed list, which would throw
                                // ConcurrentModificationException.
                                service.foundDevices?.remove(device)
                                break
                            }
                        }
                    }
                }
            }
        }

        /**
         * Slot 0 uses the plain key and the others add their index as a prefix; for example, index
         * 2 gives "#2#prefLastConnectedBluetoothPrinterAddress".
         */
        private fun addressKey(index: Int): String = if (index == 0) {
            "prefLastConnectedBluetoothPrinterAddress"
        } else {
            "#$index#prefLastConnectedBluetoothPrinterAddress"
        }

        /**
         * True when the first slot's device name is in supportedDeviceNames or its alias contains
         * the keyword. The alias is read only on API 30 and later. getRemoteDevice throws
         * IllegalArgumentException on an address that is not a valid MAC, such as "embedded". That
         * exception, like any other failure, ends in false.
         */
        @JvmStatic
        fun supportsCashDrawer(): Boolean {
            try {
                val device = getBluetoothAdapter()?.getRemoteDevice(slotList()?.get(0)?.address)
                val name = device?.getName()
                val alias = if (Build.VERSION.SDK_INT >= 30) device?.getAlias() else null
                val name1: String = alias?.lowercase(Locale.getDefault()) ?: ""
                return (!AppLog.isEmpty(name) && (supportedDeviceNames().contains(name) || name1.contains(
                    "wintec",
                    false
                )))
            } catch (ex: Exception) {
                AppLog.logError(true, "Bluetooth", "supportsCashDrawer ${ex.message}")
                return false
            }
        }

        fun resetKey() {
            key = -5471384449522014111L
        }

        // Decodes an obfuscated string: every char after the first four is XORed
        // with one of the first four and a key-derived value.
        private fun decode(cs: CharArray, i: Int): String {
            synchronized(StringDecoder.lock) {
                val chars = StringDecoder.prepare(key, cs, i)
                StringDecoder.position = 4
                while (StringDecoder.position < chars.size) {
                    StringDecoder.offset = StringDecoder.position - 4
                    chars[StringDecoder.position] = (chars[StringDecoder.position].code.toLong()
                            xor chars[StringDecoder.position % 4].code.toLong()
                            xor StringDecoder.offset * key).toInt().toChar()
                    StringDecoder.position++
                }
                return String(chars, 4, chars.size - 4)
            }
        }

        // The hidden strings of this class have no data left: what is given comes back as it is.
        private fun decodeString(cs: CharArray, i: Int): String = String(cs)

        /**
         * Always targets slot 0.
         */
        fun enqueue(outside: PrinterService, id: PrintJob?) {
            outside.enqueueAt(id, 0)
        }

        /**
         * Null when there are no slots, slot 0 is null or it has no driver; otherwise the driver's
         * own checkStatus answer.
         */
        fun queryStatus(): Boolean? {
            val list = slots ?: return null
            val entry = list[0] ?: return null
            val delegate = entry.handle ?: return null
            return delegate.checkStatus()
        }

        /**
         * Does nothing unless slot 0 has a driver.
         */
        fun flushFirst() {
            val list = slots ?: return
            val entry = list[0] ?: return
            val delegate = entry.handle ?: return
            delegate.flush()
        }
    }

    private var registered = false
    private var receiversRegistered = false
    /**
     * Non-null only while a scan timeout is pending. startDiscovery checks it so that a second
     * call does not post a second timeout.
     */
    internal var handler: Handler? = null
    /**
     * Candidate printers from the paired list and from the scan. A null list is how several
     * methods tell that init has not run, or that the service was destroyed.
     */
    private var foundDevices: ArrayList<BluetoothDevice>? = null
    private var dbHelper: o.DbHelper? = null
    private var bluetoothReceiver: BroadcastReceiver? = null
    private var statusReceiver: BroadcastReceiver? = null
    private var context: Context? = null
    private var destroyed = false
    private val logTag = decodeString(charArrayOf(), -MotionEvent.axisFromString("")).intern()
    private val binder = LocalBinder()
    /**
     * onStartCommand runs on every start request, but this flag limits initService to the first
     * one for each instance.
     */
    private var firstStart = true
    /**
     * Carries connectDevice's selection result from inside its try block to the return after it.
     */
    private var result = false
    /**
     * Set while connectDevice is choosing a driver, so a call that overlaps it returns false at
     * once. It is reset after the catch, on every path that gets past the early checks.
     */
    private var scanFinished = false
    /**
     * Reported by isScanning; set when a scan is started or found running, and cleared by
     * cancelDiscovery and onDiscoveryFinished.
     */
    private var discoveryStarted = false
    private var useSavedState = false
    private var useSecureMode = true
    /**
     * Starts true and is cleared only by dismissAllPrinters. After a teardown, the saved-job
     * replay in onStatus waits on it and then gives up.
     */
    private var running = true
    /**
     * Created on first use by startDiscovery or cancelDiscovery.
     */
    internal var connection: StatusReporter? = null

    /**
     * Clients that bind get the live instance through getService.
     */
    inner class LocalBinder : Binder() {
        fun getService(): PrinterService = this@PrinterService
    }

    /**
     * The instance is published here, so getInstance works from creation onward and not only after
     * onStartCommand.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * On API 26 and later, a service started with startForegroundService must call startForeground
     * soon afterwards, so the notification is built on every start. A failure there is only
     * logged, and initialisation still runs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLog.log(true, logTag, "onStartCommand")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = CHANNEL_ID
                val channel = NotificationChannel(
                    channelId,
                    "",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.setDescription(getString(R.string.bluetooth_notify))
                val manager = getSystemService(NotificationManager::class.java)
                manager?.createNotificationChannel(channel)

                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    Intent(this, MainActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val notification = Notification.Builder(this, channelId)
                    .setSmallIcon(R.drawable.make_courier_logo)
                    .setColor(getColor(R.color.blue_button))
                    .setContentTitle(getString(R.string.bluetooth_notify))
                    .setContentText(getString(R.string.bluetooth_notify_text))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()

                startForeground(565, notification)
            }
        } catch (e: Exception) {
            AppLog.log(true, logTag, "onStartCommand exception: ${e.message}")
        }
        if (firstStart) {
            firstStart = false
            initService(this)
        }
        // The system does not recreate the service after killing it; the next print has to start
        // it again through Starter.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(intent: Intent?) {
        AppLog.log(true, logTag, "onTaskRemoved")
        // Removing the app from the recents list tears down printers, receivers and shared state.
        destroyService()
        super.onTaskRemoved(intent)
    }

    override fun onDestroy() {
        // The identity check keeps a newer instance, already created, from being cleared.
        if (instance === this) instance = null
        super.onDestroy()
    }

    /**
     * Destroys this service.
     */
    @Suppress("DEPRECATION")
    fun destroyService() {
        // Order matters. cancelDiscovery returns early once adapter is null, and
        // dismissAllPrinters walks slots, so both run before those fields are cleared. Once slots
        // is null, enqueueAt drops new jobs until initService runs again.
        AppLog.log(true, logTag, "destroyService")
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                stopForeground(true)
            }
            cancelDiscovery()
            dismissAllPrinters()
            foundDevices = null
            strips?.clear()
            adapter = null
            slots?.clear()
            slots = null
            busy = null
            destroyed = true
            stopSelf()
        } catch (e: Exception) {
            AppLog.logError(true, logTag, "destroy exception " + e.message)
        }
    }

    /**
     * Initializes this service.
     * @param context The context.
     */
    fun initService(context: Context?) {
        // Runs in two phases. A failure while reading preferences aborts everything, while a
        // failure later only logs and leaves whatever was already built.
        AppLog.log(true, logTag, "initService")
        val externalPrinter: Boolean
        try {
            this.context = context
            prefs = PreferenceManager.getDefaultSharedPreferences(context ?: this)
            val sharedPreferences = prefs
            externalPrinter = sharedPreferences != null && sharedPreferences.getBoolean("prefExternalBTPrinter", false)
        } catch (e: Exception) {
            AppLog.logError(true, logTag, "init exception " + e.message)
            return
        }
        try {
            // There is one slot without an external printer, and two with one by default. A
            // non-zero hardware type overrides this with its count plus one; for example,
            // 0x0000000300000000 gives a count of 3 and so 4 slots.
            var i = 1
            if (externalPrinter) {
                i = 2
                val device = prefs?.getLong("preferenceDeviceHwType", 0L)
                if (device != null && device != 0L) {
                    // Bits 32-39 give the number of printers
                    val nbDevices = (device shr 32 and 0xffL).toInt()
                    if (nbDevices != 0) {
                        i = nbDevices + 1
                    }
                }
            }
            // A new list replaces any earlier one each time initService runs.
            slots = ArrayList()
            var j = 0
            while (j < i) {
                j++
                slots?.add(Slot())
            }
            busy = AtomicBoolean(false)
            foundDevices = ArrayList()
            strips = ArrayList()
            useSavedState = false
            val prefsRef = prefs
            val bluetoothEnabled = prefsRef != null && prefsRef.getBoolean("prefBluetoothEnable", true)
            if (bluetoothEnabled) {
                // BluetoothManager.getAdapter returns null on hardware without Bluetooth, which
                // the branch below logs.
                val manager = (context ?: this).getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
                adapter = manager?.adapter
                if (adapter != null) {
                    registerReceivers()
                    // With a single slot that reconnected from its saved address there is nothing
                    // left to scan for. The connect threads set the connected flags later, so the
                    // isMissingConnection check that follows can still see slots as unconnected
                    // and start a scan.
                    val saved = checkSavedState()
                    if (saved && slots?.size == 1) {
                        return
                    }
                    if (isMissingConnection()) {
                        startDiscovery()
                    }
                    return
                }
                // Reached only when Bluetooth is enabled in the settings but no adapter exists;
                // the receivers stay unregistered.
                AppLog.logError(true, logTag, "Bluetooth init null adapter")
            } else {
                onBluetoothDisabled()
            }
        } catch (e: Exception) {
            AppLog.logError(true, logTag, "init exception " + e.message)
        }
    }

    /** Connects each slot to the printer it last had; true when every slot is connected. */
    private fun checkSavedState(): Boolean {
        // all stays true only if every slot had a saved address and connectDevice chose a driver
        // for it. For example, with two slots where only the first has a saved address, it returns
        // false.
        val list = slots ?: return false
        var all = true
        for (index in 0 until list.size) {
            val address = prefs?.getString(addressKey(index), "") ?: ""
            if (AppLog.isEmpty(address) || !connectDeviceByAddress(index, address)) {
                all = false
            }
        }
        useSavedState = all
        return all
    }

    /** With Bluetooth off in the settings there is no printer to look for. */
    fun onBluetoothDisabled() {
        AppLog.log(true, logTag, "Bluetooth disabled")
        // Stops any running scan and clears the scanning flag.
        cancelDiscovery()
    }

    /**
     * Starts printers discovery.
     */
    fun startDiscovery() {
        // Checks run in order: not initialised, then nothing missing, then no adapter or Bluetooth
        // off. Each of them returns without scanning.
        AppLog.log(true, logTag, "startDiscovery")
        try {
            if (foundDevices == null || slots == null) {
                // initService builds the lists and may itself call back into startDiscovery.
                initService(context)
                return
            }
            if (!isMissingConnection()) {
                return
            }
            if (adapter == null) {
                AppLog.logDebug(true, logTag, "startDiscovery null adaptor")
                val manager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
                adapter = manager?.adapter
            }
            val bt = adapter
            if (bt == null || !bt.isEnabled) {
                return
            }
            cancelDiscovery()
            AppLog.log(true, logTag, "Bluetooth init startDiscovery")
            // If the adapter still reports a scan running, it is counted as this service's scan
            // and no new one is started.
            if (bt.isDiscovering) {
                discoveryStarted = true
                AppLog.logDebug(true, logTag, "Skip duplicate Bluetooth discovery")
                return
            }
            if (connection == null) {
                connection = StatusReporter(context)
            }
            connection!!.send(decodeString(CharArray(0), (ViewConfiguration.getTapTimeout() shr 16) + 1).intern(), null, null)
            // Devices that are already paired are candidates too
            foundDevices?.clear()
            // The list is cleared first so that isValid's duplicate check does not turn away
            // paired printers already found earlier. Paired printers become candidates without
            // having to show up in the scan.
            bt.bondedDevices?.forEach { if (isValid(it)) foundDevices?.add(it) }
            if (handler == null) {
                val handler2 = Handler(Looper.getMainLooper())
                handler = handler2
                // The main-looper timeout ends the scan after 30 seconds even if no
                // DISCOVERY_FINISHED broadcast arrives. When the broadcast comes first,
                // onDiscoveryFinished removes this callback.
                handler2.postDelayed(
                    {
                        AppLog.logDebug(true, logTag, "Stop discovery due to scan timeout")
                        cancelDiscovery()
                        onDiscoveryFinished()
                    },
                    30000L)
            }
            discoveryStarted = true
            bt.startDiscovery()
        } catch (e: Exception) {
            AppLog.logError(true, logTag, "StartDiscovery exception " + e.message)
        }
    }

    fun cancelDiscovery() {
        AppLog.info(true, logTag, "cancelDiscovery")
        // The flag is cleared even when there is no adapter and the method returns early.
        discoveryStarted = false
        try {
            val bt = adapter ?: return
            if (bt.isDiscovering) {
                bt.cancelDiscovery()
            }
            val c = connection ?: StatusReporter(context ?: this).also { connection = it }
            c.send(decodeString(CharArray(0), 2).intern(), null, null)
        } catch (e: Exception) {
            AppLog.info(true, logTag, "cancelDiscovery" + e.message)
        }
    }

    /** Discovery ended: the slots still free take the printers found. */
    fun onDiscoveryFinished() {
        // Dropping the pending timeout keeps it from running onDiscoveryFinished a second time
        // after a normal finish.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        discoveryStarted = false
        rebuildNotConnectedDevices(this)
    }

    /** Bluetooth went off: no slot is connected any more. */
    fun onBluetoothOff() {
        // Only the cached flags change; the drivers and addresses stay, so a new scan can reuse
        // the slots.
        slots?.forEach { it?.connected = false }
    }

    /** Bluetooth came on again. */
    fun connectBluetooth() {
        startDiscovery()
    }

    fun isScanning(): Boolean = discoveryStarted

    /**
     * Rejects null devices, calls made before init and devices already in the found list. Devices
     * that match none of the name, address-prefix or alias lists must also pass the class check.
     * Any exception, such as a SecurityException when reading the name without Bluetooth
     * permission, also leads to false.
     */
    fun isValid(device: BluetoothDevice?): Boolean {
        AppLog.debug(true, logTag, "isValid")

        if (device == null) return false

        try {
            if (foundDevices == null) return false

            val address = device.address
            val name = device.name
            val alias = run {
                val model = if (Build.VERSION.SDK_INT >= 30) device.alias else null
                val s = model?.lowercase(Locale.getDefault()) ?: ""
                s
            }

            // Devices known by name, MAC prefix or alias skip the class check
            val knownPrinter =
                excludedNames.contains(name) ||
                cashinoNames.contains(name) ||
                serialNames.contains(name) ||
                cashinoAddressPrefixes.contains(address.substring(0, 8)) ||
                sewooNames.contains(name) ||
                win90Names.contains(name) ||
                genericNames.contains(name) ||
                alias.contains("zebra") ||
                alias.contains("wintec") ||
                alias.contains("serial")

            if (!knownPrinter) {
                // Imaging major class with the printer bit set
                val minor = device.bluetoothClass.deviceClass
                // The comparison uses the whole device class, so a printer that sets other minor
                // bits as well, such as 0x6C0 (1728), is turned away.
                if (!(device.bluetoothClass.majorDeviceClass == 1536 && minor == 1664)) return false
            }

            for (existing in foundDevices!!) {
                if (existing.address == address) {
                    AppLog.debug(
                        true,
                        logTag,
                        "isValid, device already connected: $name,$address"
                    )
                    return false
                }
            }

            return true
        } catch (e: Exception) {
            AppLog.debug(true, logTag, "isValid exception " + e.message)
        }

        return false
    }

    /**
     * False when slots is null, so an uninitialised service never scans. A null entry counts as
     * missing.
     */
    fun isMissingConnection(): Boolean {
        val plist = slots ?: return false

        var missing = false
        for (item in plist) {
            if (item?.connected != true) {
                missing = true
                break
            }
        }

        AppLog.debug(true, logTag, "isMissingConnection: $missing")
        return missing
    }

    /**
     * Reads only slot 0's cached flag and not the driver's live state.
     */
    fun isConnected(): Boolean {
        AppLog.log(true, logTag, "isConnected " + 0)
        val size = slots?.size ?: 0
        if (size <= 0) {
            return false
        }
        return slots?.get(0)?.connected == true
    }

    private fun connectDeviceByAddress(deviceConnectIdx: Int, address: String): Boolean {
        AppLog.logDebug(true, logTag, "deviceConnector $deviceConnectIdx by address $address")

        // An address that is not a valid MAC makes getRemoteDevice throw IllegalArgumentException,
        // which reaches the catch in initService.
        val device = adapter?.getRemoteDevice(address)
        return connectDevice(deviceConnectIdx, device)
    }

    /**
     * Searches only the devices found so far. The device goes to the first slot whose address
     * AppLog.isEmpty accepts, and the method returns false when every slot already has an address.
     */
    fun selectDeviceByName(name: String): Boolean {
        AppLog.logDebug(true, logTag, "deviceSelectorByName: $name")
        foundDevices ?: return false
        slots ?: return false
        try {
            if (AppLog.isEmpty(name)) {
                return false
            }

            val toConnectDevice = foundDevices?.firstOrNull {
                name == it.name
            }
            toConnectDevice ?: return false

            val maxDeviceConnect = slots?.size ?: return false
            for (idx in 0..<maxDeviceConnect) {
                val conn = slots?.get(idx)?.address
                if (AppLog.isEmpty(conn)) {
                    return connectDevice(idx, toConnectDevice)
                }
            }//end for
        } catch (ex: Exception) {
            AppLog.logError(true, logTag, "deviceSelectorByName exception${ex.message}")
        }
        return false
    }

    /**
     * Returns whether a driver was chosen for the slot. The connection itself runs on a new thread
     * that sets connected when it finishes, and onStatus updates the flag again when the driver
     * broadcasts.
     */
    private fun connectDevice(slotNumber: Int, device: BluetoothDevice?): Boolean {
        AppLog.debug(true, logTag, "deviceConnector: slot:" + slotNumber + ", name:" + device?.name)
        if (device != null) {
            // Exceptions from the obfuscator's checks leave the method instead of being logged
            var trap: Exception? = null
            try {
                val slotList = slots ?: return false
                if (scanFinished)
                    return false
                // A device that is already assigned to a slot is not selected again
                for (index in 0 until slotList.size) {
                    sequenceA = (sequenceB + 31) % 128
                    if (slots?.get(index)?.address.equals(device.address, false))
                        return false
                }

                scanFinished = true
                result = false
                // The old driver is released before a new one is chosen, so a device that matches
                // no rule leaves the slot without a driver.
                slots?.get(slotNumber)?.handle?.disconnect()
                slots?.get(slotNumber)?.let {
                    if (it.handle != null)
                        it.handle?.destroy()
                }
                slots?.get(slotNumber)?.handle = null

                var alias = ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    device.alias?.let { alias = it.lowercase(Locale.getDefault()) }

                // The first matching rule wins, and the order of the checks decides. For example,
                // a device named in sewooNames whose alias also holds the keyword gets a
                // SewooHandler, because that check runs before the Win90 one. A printer that
                // matches no list but has the imaging-printer class falls through to
                // CashinoHandler.
                val selected = run selector@{
                    var bixolon = excludedNames.toList().contains(device.name)
                    if (!bixolon) {
                        sequenceB = (sequenceA + 123) % 128
                        bixolon = cashinoAddressPrefixes.toList().contains(device.address.substring(0, 8))
                    }
                    // Devices matched here are turned down, so the slot keeps no driver and the
                    // call returns false.
                    if (bixolon) {
                        // the BIXOLON driver is not in the first commit
                        AppLog.info(true, logTag, "deviceSelector BIXOLON selected")
                        return@selector false
                    }

                    if (cashinoNames.toList().contains(device.name)) {
                        AppLog.info(true, logTag, "deviceSelector CASHINO selected")
                        slots?.get(slotNumber)?.handle = CashinoHandler()
                        return@selector true
                    }

                    if (sewooNames.toList().contains(device.name)) {
                        AppLog.info(true, logTag, "deviceSelector SEWOO selected")
                        slots?.get(slotNumber)?.handle = SewooHandler()
                        return@selector true
                    }

                    if (win90Names.toList().contains(device.name) || alias.contains("wintec")) {
                        AppLog.info(true, logTag, "deviceSelector WIN90 selected")
                        slots?.get(slotNumber)?.handle = Win90Handler()
                        return@selector true
                    }

                    val genericList: List<String> = if (genericNames.isEmpty()) {
                        emptyList()
                    } else {
                        genericNames.toList()
                    }

                    if (genericList.contains(device.name)) {
                        AppLog.info(
                            true,
                            logTag,
                            "deviceSelector HPRT CPCL selected"
                        )
                        slots?.get(slotNumber)?.handle = BluetoothPrinter()
                        return@selector true
                    }

                    if (alias.contains("zebra")) {
                        AppLog.info(true, logTag, "deviceSelector ZEBRA selected")
                        slots?.get(slotNumber)?.handle = ZebraHandler()
                        return@selector true
                    }

                    if (device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.IMAGING) {
                        val deviceClass = device.bluetoothClass.deviceClass
                        // Imaging major class with the printer bit set
                        if (deviceClass == 1664) {
                            AppLog.info(true, logTag, "deviceSelector General type selected")
                            slots?.get(slotNumber)?.handle = CashinoHandler()
                            return@selector true
                        }
                    }
                    false
                }

                result = selected
                if (selected) {
                    AppLog.info(true, logTag, "deviceSelector by device found")
                    // The address is stored before the connection starts, so onStatus can find
                    // this slot by the device tag in the driver's broadcast.
                    slots?.get(slotNumber)?.address = device.address
                    slots?.get(slotNumber)?.handle?.init(context, device, 0)

                    // Connecting can block, so it runs off the calling thread. Looper.prepare
                    // gives this thread a Looper for any driver code that creates a Handler on it.
                    Thread {
                        try {
                            AppLog.debug(true, logTag, "connectToPrinter " + slotNumber)
                            Looper.prepare()
                            slots?.get(slotNumber)?.handle?.connect(context)
                            slots?.get(slotNumber)?.handle?.setLanguage(printLanguage())

                            val target = slots?.get(slotNumber)
                            if (target != null) {
                                // The cached flag takes the driver's live answer once connect
                                // returns.
                                target.connected = target.handle?.isConnected() == true
                            }
                        } catch (e: Exception) {
                            AppLog.error(true, logTag, "ConnectToPrinter exception" + e.message)
                        }
                    }.start()
                }

                // The serial device's address is saved under its own key whether or not a driver
                // was chosen.
                if (serialNames.toList().contains(device.name) || alias.contains("serial")) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(
                        "prefSerialBT578Device",
                        device.address
                    ).apply()
                }
            } catch (e: Exception) {
                if (e === trap)
                    throw e
                AppLog.info(true, logTag, "deviceSelector exception " + e.cause)
            }

            // Reached after a normal end or a logged exception, so the guard is always released
            // past this point.
            scanFinished = false
            return result
        }

        return false
    }

    /** The print language from the settings; entry 3 follows the system language, falling back to Hebrew. */
    private fun printLanguage(): String? {
        val languageCodes = resources.getStringArray(2130903066)
        var language = PreferenceManager.getDefaultSharedPreferences(context ?: this)
            .getString("preferencePrintLanguages", languageCodes[0])
        if (language == languageCodes[3]) {
            language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                resources.configuration.locales.get(0).language
            else
                resources.configuration.locale.language
            if (language != "en" && language != "iw" && language != "ar")
                language = "iw"
        }
        return language
    }

    private fun checkAndConnectEmbedded(): Boolean {
        if (!ConnectionHelper.isReady()) {
            return false
        }
        ConnectionHelper.logInfo(true, logTag,"checkAndConnect Embedded device")
        try {
            // The printer implementation is chosen by the build type
            var printerDelegate: PrinterConnection? = null
            if (ConnectionHelper.isEmbeddedBuild()) {
                printerDelegate = EmbeddedPrinter()
            } else if (ConnectionHelper.isPrinterBuild()){
                val embedPackage = resources.getString(R.string.E045)
                printerDelegate = Class.forName(decodeString(charArrayOf(), embedPackage.substring(12, 13).codePointAt(0) - 31).intern()).newInstance() as PrinterConnection
            } else if (ConnectionHelper.isSecondaryBuild()){
                val embedPackage = ""
                printerDelegate = Class.forName(embedPackage).newInstance() as PrinterConnection
            } else if (ConnectionHelper.isLegacyBuild()) {
                val embedPackage = "o.setOnTabChangedListener"
                printerDelegate = Class.forName(embedPackage).newInstance() as PrinterConnection
            } else if (ConnectionHelper.isUnknownBuild()){
                val embedPackage = "o.getWindow"
                printerDelegate = Class.forName(embedPackage).newInstance() as PrinterConnection
            }

            if (printerDelegate == null) {
                ConnectionHelper.logError(true, logTag,"Printer null with wrong build type exception ")
                return false
            }

            slots?.get(0)?.handle = printerDelegate
            slots?.get(0)?.handle?.init(context, null, ConnectionHelper.printerCode())
            slots?.get(0)?.connected = true
            slots?.get(0)?.address = "embedded"

            updateLanguage(0)
            return true
        } catch (ex: Exception) {
            ConnectionHelper.logError(true, logTag,"checkAndConnect Embedded device exception ${ex.message}")
        }
        return true
    }//end checkAndConnectEmbedded

    /**
     * Only slots marked connected get the new language.
     */
    fun updateLanguages() {
        val connectionsQty = slots?.size ?: return
        for (i in 0 until connectionsQty) {
            updateLanguage(i)
        }//end for
    }//endupdateLanguages

    private fun updateLanguage(i: Int) {
        AppLog.logDebug(true, logTag, "updateLanguage $i")
        // Errors from the driver are ignored, so one failing slot does not stop updateLanguages.
        try {
            if (slots?.get(i)?.connected == true) {
                slots?.get(i)?.handle?.setLanguage(printLanguage())
            }
        } catch (e: Exception) {
        }
    }

    /** Opens the first printer again. */
    private fun openDevice() {
        // Runs on the calling thread; onStatus calls it when slot 0's driver is not ready.
        slots?.get(0)?.handle?.connect(context)
    }

    /**
     * Both receivers are registered at most once, since each field is checked first. If the
     * discovery receiver fails to register, the method returns before the status receiver is set
     * up. The discovery receiver must be exported to get the system Bluetooth broadcasts, while
     * the status one takes only the app's own broadcasts and is not exported.
     */
    private fun registerReceivers() {
        AppLog.debug(true, logTag, "receiversSetup")
        if (bluetoothReceiver == null) {
            try {
                AppLog.debug(true, logTag, "receiversSetup first time")
                bluetoothReceiver = o.BluetoothDiscoveryReceiver(this)
                val filter = IntentFilter("android.bluetooth.device.action.FOUND")
                filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED")
                filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
                if (Build.VERSION.SDK_INT >= 33) registerReceiver(bluetoothReceiver, filter, RECEIVER_EXPORTED)
                else registerReceiver(bluetoothReceiver, filter)
            } catch (e: Exception) {
                AppLog.debug(true, logTag, "receiversSetup" + e.message)
                return
            }
        }
        try {
            if (statusReceiver == null) {
                // The drivers report their connection through the status broadcast
                val filter = IntentFilter(StatusReporter.ACTION)
                filter.addCategory("android.intent.category.DEFAULT")
                statusReceiver = object : BroadcastReceiver() {
                    override fun onReceive(ctx: Context, intent: Intent) {
                        onStatus(intent.getStringExtra(StatusReporter.EXTRA_KEY),
                            intent.getStringExtra(StatusReporter.EXTRA_VALUE),
                            intent.getStringExtra(StatusReporter.EXTRA_TAG))
                    }
                }
                if (Build.VERSION.SDK_INT >= 33) registerReceiver(statusReceiver, filter, RECEIVER_NOT_EXPORTED)
                else registerReceiver(statusReceiver, filter)
            }
        } catch (e: Exception) {
            AppLog.debug(true, logTag, "receiversSetup" + e.message)
        }
    }

    /** A driver said it is connected or not: the slot is marked, and the jobs kept for it print. */
    private fun onStatus(type: String?, status: String?, deviceTag: String?) {
        var index = 0
        try {
            if (type != "BlueToothConnectionStatus" || status == null || slots == null
                || status != "BlueToothConnected" && status != "BlueToothNotConnected"
            ) {
                return
            }
            AppLog.info(true, logTag, "$status $deviceTag")
            if (AppLog.isEmpty(deviceTag)) {
                if (slots!!.size > 1) {
                    AppLog.info(true, logTag, "BLUETOOTH missing address of device exception")
                    return
                }
            } else {
                for (i in 0 until slots!!.size) {
                    if (slots!![i]?.address == deviceTag) {
                        index = i
                        break
                    }
                }
            }
            val entry = slots?.get(index) ?: return
            // The flag comes from the driver's own isConnected and not from the status string.
            entry.connected = entry.handle?.isConnected() ?: false
            if (status != "BlueToothConnected") {
                return
            }
            updateLanguage(index)
            if (!isFirstDeviceReady()) {
                openDevice()
            }
            if (strips.isNullOrEmpty()) {
                return
            }
            // Waits up to 600 × 200 ms, which is 120 seconds, for running. The kept jobs are
            // copied and the list cleared under the lock, so jobs kept while the copy is being
            // printed wait for the next round. Each job is queued again for its own slot 400 ms
            // apart, and a job whose printer is still not ready is kept again by enqueueAt.
            Thread {
                try {
                    AppLog.debug(true, logTag, "printSavedJobs")
                    // waits until running is set or the countdown runs out
                    var remaining = 600
                    while (!running && remaining > 0) {
                        Thread.sleep(200L)
                        remaining--
                    }
                    if (remaining <= 0) {
                        return@Thread
                    }
                    val saved = synchronized(PrinterService) {
                        ArrayList(strips ?: return@Thread).also { strips?.clear() }
                    }
                    for (strip in saved) {
                        AppLog.debug(true, logTag, "printSavedJobs ..")
                        enqueueAt(strip.strip, strip.index)
                        Thread.sleep(400L)
                    }
                } catch (e: Exception) {
                    AppLog.error(true, logTag, "printSavedJobs exception" + e.message)
                }
            }.start()
        } catch (e: Exception) {
            AppLog.error(true, logTag, "BLUETOOTH connection exception " + e.message)
        }
    }

    /**
     * Clears running first, so any replay thread waiting in onStatus stops.
     */
    private fun dismissAllPrinters() {
        AppLog.info(true, logTag, "dismissAllPrinters")
        try {
            running = false
            slots?.forEach { entry ->
                val del = entry?.handle
                try {
                    if (del != null) {
                        try {
                            del.disconnect()
                        } finally {
                            // The finally block destroys the driver even when disconnect throws,
                            // and the entry loses its driver in every case.
                            del.destroy()
                        }
                    }
                } catch (ex: Exception) {
                    AppLog.error(true, logTag, "dismissPrinter exception ${ex.message}")
                }
                entry?.handle = null
            }
        } catch (ex: Exception) {
            AppLog.error(true, logTag, "dismissPrinter exception ${ex.message}")
        }

        try {
            if (bluetoothReceiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; the catch below logs it.
                unregisterReceiver(bluetoothReceiver!!)
                bluetoothReceiver = null
            }
            if (statusReceiver != null) {
                unregisterReceiver(statusReceiver!!)
                statusReceiver = null
            }
        } catch (ex: Exception) {
            AppLog.error(true, logTag, "dismissPrinter unregisterReceiver exception ${ex.message}")
        }
    }

    /** Prints a job on the printer of the slot given. */
    fun print(job: PrintJob?, slot: Int) {
        enqueueAt(job, slot)
    }

    /**
     * Job i goes to slot i + 1, so slot 0 is never used. For example, three jobs with three slots
     * go to slots 1 and 2, and the third index, 3, is ignored by enqueueAt's bounds check.
     */
    fun printAll(ids: Array<PrintJob>) {
        for (i in ids.indices) enqueueAt(ids[i], i + 1)
    }

    /**
     * Returns at once, and the work runs on a new thread. Null jobs, a missing slot list and
     * indexes at or past the slot count are dropped without logging.
     */
    fun enqueueAt(id: PrintJob?, idx: Int) {
        if (id == null || slots == null || idx >= slots!!.size) return
        Thread {
            var acquired = false
            try {
                AppLog.info(true, logTag, "printing ... to location $idx, ${slots?.get(idx)?.address}")
                Looper.prepare()
                val delegate = slots?.get(idx)?.handle
                // Without a ready printer the strip is kept for later.
                if (delegate == null || delegate.isConnected() != true) {
                    synchronized(PrinterService) {
                        if (strips == null) strips = ArrayList()
                        strips!!.add(IndexedStrip(idx, id))
                    }
                    return@Thread
                }
                // busy is null after destroyService, so it is created again here under the lock.
                synchronized(PrinterService) {
                    if (busy == null) busy = AtomicBoolean()
                }
                // Only one print job at a time.
                while (true) {
                    val flag = busy?.compareAndSet(false, true) ?: true
                    if (flag) {
                        acquired = true
                        break
                    }
                    // Waiting jobs poll once a second until the flag frees up.
                    Thread.sleep(1000)
                }
                delegate.print(context, id)
                // The job that set the flag clears it on both the success and exception paths.
                // Otherwise every later job would poll forever.
                busy?.set(false)
            } catch (ex: Exception) {
                AppLog.error(true, logTag, "print exception ${ex.message}")
                if (acquired) busy?.set(false)
            }
        }.start()
    }

    /** The jobs kept for a printer that was not ready. */
    fun pendingJobs(): Int = strips?.size ?: 0

    /** Starts the service; in the foreground it shows its notification (Android 8 and later). */
    class Starter(private val context: Context?) {
        /**
         * Does nothing without a context. The foreground path relies on onStartCommand calling
         * startForeground, which the platform requires after startForegroundService.
         */
        fun start(foreground: Boolean) {
            val ctx = context ?: return
            val intent = Intent(ctx, PrinterService::class.java)
            if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ctx.startForegroundService(intent)
            } else {
                ctx.startService(intent)
            }
        }
    }

    /**
     * A job kept by enqueueAt together with the slot index it was meant for.
     */
    class IndexedStrip(
        var index: Int,
        var strip: PrintJob
    )

    /** One printer place: its driver, its address and whether it is connected. */
    class Slot {
        /**
         * The driver, which connectDevice sets and dismissAllPrinters or a new selection clears.
         */
        var handle: PrinterConnection? = null
        /**
         * The device address, or "embedded"; onStatus matches driver broadcasts against it.
         */
        var address: String = ""

        @Volatile
        var connected: Boolean = false

        /**
         * Both public constructors end in the private one, which gives an entry with no driver and
         * an empty address.
         */
        constructor() : this(0.toByte())

        private constructor(delegate: PrinterConnection?) {
            this.handle = delegate
            this.address = ""
        }

        constructor(ignored: Byte) : this(null as PrinterConnection?)
    }
}
