/*
 * Runs as an Android service that listens for Bluetooth discovery broadcasts and for local
 * connection-status messages, and answers a connect message by selecting and opening the matching
 * device and then printing saved jobs. registerReceivers sets up each receiver at most once. The
 * status receiver finds the device by tag in the shared deviceList, refreshes its connected flag
 * and, on "BlueToothConnected", starts a worker thread that drains pendingStrips through
 * printStrip. Both lists live in the companion object, so every instance and the worker thread
 * share them, while counterA and counterB are rewritten modulo 128 along the way.
 */
package o

import android.app.Service
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

class BluetoothReceiverService : Service() {
    public var printQueue: PrintQueue? = null
    public var handler: Handler? = null
    private var deviceFoundReceiver: BroadcastReceiver? = null
    private var statusReceiver: BroadcastReceiver? = null
    /**
     * The worker thread waits while this is false and keeps draining pendingStrips while it is
     * true.
     */
    private var running: Boolean = true

    /**
     * One known device: the status receiver matches tag against the message's device tag, keeps
     * connected in step with the delegate, and uses the entry's list position as the index for
     * selectDevice.
     */
    class DeviceEntry private constructor(delegate: DeviceConnection?) {

        /**
         * Volatile because the receiver writes this flag and other threads may read it.
         */
        @Volatile
        @JvmField
        var connected: Boolean = false

        @JvmField
        var delegate: DeviceConnection? = delegate

        @JvmField
        var tag: String = ""

        /**
         * The byte is ignored, so both public constructors build an entry with a null delegate;
         * the delegate and tag have to be assigned through the fields afterwards.
         */
        constructor(marker: Byte) : this(null)

        constructor() : this(0.toByte())
    }

    companion object {
        /**
         * Saved print jobs; the worker thread prints each one in list order and then clears the
         * list.
         */
        private var pendingStrips: ArrayList<IndexedStrip>? = null
        /**
         * Devices known to the status receiver; a connection message for an entry is acted on only
         * through its position in this list.
         */
        private var deviceList: ArrayList<DeviceEntry>? = null
        public var counterB: Int = 0
        private lateinit var namesC: Array<String>
        private lateinit var namesD: Array<String>
        private lateinit var namesB: Array<String>
        private lateinit var namesA: Array<String>
        @JvmField
        public var counterA: Int = 0
    }

    /**
     * Pairs a strip with the index that is passed to printStrip with it.
     */
    class IndexedStrip(index: Int, stripData: StripData) {
        @JvmField
        public var id: StripData = stripData
        @JvmField
        public var index: Int = index
    }

    inner class LocalBinder : Binder()

    private fun registerReceivers() {
        /**
         * Example: counterB 100 gives (100 + 47) % 128 = 19 for counterA, so the counters stay in
         * 0..127 as long as they are not negative.
         */
        val step = counterB + 47
        counterA = step % 128
        LogUtils.debug(true, logTag, "receiversSetup")
        /**
         * The null check makes registration a one-time step; later calls skip straight to the
         * status receiver.
         */
        if (deviceFoundReceiver == null) {
            try {
                LogUtils.debug(true, logTag, "receiversSetup first time")
                deviceFoundReceiver = DeviceFoundReceiver(this)
                val filter = IntentFilter("android.bluetooth.device.action.FOUND")
                filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED")
                filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
                registerReceiver(deviceFoundReceiver, filter)
            } catch (e: Exception) {
                LogUtils.debug(true, logTag, "receiversSetup" + e.message)
                // Returning here means a failed discovery registration also leaves the status
                // receiver unregistered.
                return
            }
            val next = counterB + 43
            counterA = next % 128
        }
        try {
            // Only the first call registers this receiver; an exception while building it is
            // logged at the outer catch.
            if (statusReceiver == null) {
                val filter = IntentFilter(decodeString(CharArray(0), 1 - TextUtils.getCapsMode("", 0, 0)).intern())
                filter.addCategory("android.intent.category.DEFAULT")
                statusReceiver = MessageReceiver { code, type, status, deviceTag ->
                    if (code != -1 || type == null) {
                        return@MessageReceiver
                    }
                    var index = 0
                    var entry: DeviceEntry? = null
                    var current: DeviceEntry? = null
                    try {
                        // Messages of another type, with no status or a status other than the two
                        // connection values, or arriving before deviceList exists, are ignored.
                        if (type != "BlueToothConnectionStatus" || status == null || deviceList == null
                            || status != "BlueToothConnected" && status != "BlueToothNotConnected"
                        ) {
                            return@MessageReceiver
                        }
                        try {
                            LogUtils.info(true, logTag, "$status $deviceTag")
                            // An empty tag is accepted only while at most one device is known, so
                            // index 0 cannot be ambiguous.
                            if (LogUtils.isEmpty(deviceTag)) {
                                if (deviceList!!.size > 1) {
                                    LogUtils.info(true, logTag, "BLUETOOTH missing address of device exception")
                                    return@MessageReceiver
                                }
                            } else {
                                val lookup = counterB + 117
                                counterA = lookup % 128
                                val devices = deviceList
                                if (devices != null) {
                                    // If no tag matches, index stays 0 and the first device is
                                    // used.
                                    for (i in 0 until devices.size) {
                                        if (deviceList!![i].tag == deviceTag) {
                                            index = i
                                            break
                                        }
                                    }
                                }
                            }
                            // With an empty list, get(0) throws; the catch below logs it as a
                            // connection exception and drops the message.
                            entry = deviceList?.get(index)
                            if (entry != null) {
                                current = deviceList?.get(index)
                            }
                        } catch (e: Exception) {
                            LogUtils.error(true, logTag, "BLUETOOTH connection exception " + e.message)
                            return@MessageReceiver
                        }
                    } catch (e: Exception) {
                        LogUtils.error(true, logTag, "Message exception: " + e.message)
                        return@MessageReceiver
                    }
                    if (entry != null && current != null) {
                        val check = counterA + 79
                        counterB = check % 128
                        // fails outside the handlers on odd counter values
                        if (check % 2 != 0) {
                            throw NullPointerException()
                        }
                    }
                    try {
                        try {
                            if (entry != null) {
                                var connected = false
                                val delegate = current?.delegate
                                if (delegate != null) {
                                    // isConnected may return null, which counts as not connected,
                                    // as does a missing delegate.
                                    connected = delegate.isConnected() ?: false
                                }
                                entry.connected = connected
                            }
                            // A "BlueToothNotConnected" message ends here after updating the flag.
                            if (status != "BlueToothConnected") {
                                return@MessageReceiver
                            }
                            // The device is selected first so that the following isReady check and
                            // openDevice act on it.
                            selectDevice(index)
                            if (!isReady()) {
                                val reopen = counterA + 5
                                counterB = reopen % 128
                                openDevice()
                            }
                            // With no saved jobs, no worker thread is started.
                            if (pendingStrips.isNullOrEmpty()) {
                                return@MessageReceiver
                            }
                            val saved = pendingStrips ?: return@MessageReceiver
                            val first = counterB + 23
                            counterA = first % 128
                            if (saved.isEmpty()) {
                                return@MessageReceiver
                            }
                            val second = counterB + 101
                            counterA = second % 128
                            // Printing runs on its own thread because printStrip and the sleeps
                            // between strips would otherwise hold up the receiver.
                            val runnable = Runnable {
                                val start = counterA + 25
                                counterB = start % 128
                                var remaining: Int
                                try {
                                    LogUtils.debug(true, logTag, "printSavedJobs")
                                    // Gives the new thread a Looper; if this throws, the worker
                                    // logs and exits before printing anything.
                                    Looper.prepare()
                                    // The starting countdown depends on the parity of start, so it
                                    // is either 18936 or 600 ticks.
                                    remaining = if (start % 2 != 0) 18936 else 600
                                } catch (e: Exception) {
                                    LogUtils.error(true, logTag, "printSavedJobs exception" + e.message)
                                    return@Runnable
                                }
                                try {
                                    // waits until running is set or the countdown runs out
                                    while (!running && remaining > 0) {
                                        val tick = counterB + 67
                                        counterA = tick % 128
                                        Thread.sleep(200L)
                                        if (tick % 2 == 0) {
                                            remaining += 35
                                        } else {
                                            remaining--
                                        }
                                    }
                                    if (remaining <= 0) {
                                        return@Runnable
                                    }
                                    // Each round prints every saved strip and clears the list; the
                                    // next round then finds it empty and returns.
                                    while (running) {
                                        val round = counterB + 77
                                        counterA = round % 128
                                        var position = 0
                                        val queue = pendingStrips
                                        if (queue == null || queue.isEmpty()) {
                                            val empty = counterA + 9
                                            counterB = empty % 128
                                            return@Runnable
                                        }
                                        // The count is taken once, so strips added during the
                                        // round wait for the next round.
                                        val count = pendingStrips!!.size
                                        val ready = counterB + 93
                                        counterA = ready % 128
                                        while (position < count) {
                                            LogUtils.debug(true, logTag, "printSavedJobs ..")
                                            // This check stops an out-of-range read if the list
                                            // shrinks during the round.
                                            if (position < pendingStrips!!.size) {
                                                val stripData = pendingStrips!![position].id
                                                printStrip(stripData, pendingStrips!![position].index)
                                                // Strips are spaced 400 ms apart, so three saved
                                                // strips take about 1.2 s.
                                                Thread.sleep(400L)
                                                val printed = counterA + 117
                                                counterB = printed % 128
                                            }
                                            position++
                                        }
                                        // Clearing after the round also drops any strip added
                                        // while it ran.
                                        pendingStrips?.clear()
                                    }
                                } catch (e: Exception) {
                                    LogUtils.error(true, logTag, "printSavedJobs exception" + e.message)
                                }
                            }
                            // The thread is started and not joined, so the receiver returns at
                            // once.
                            Thread(runnable).start()
                        } catch (e: Exception) {
                            LogUtils.error(true, logTag, "BLUETOOTH connection exception " + e.message)
                            return@MessageReceiver
                        }
                    } catch (e: Exception) {
                        LogUtils.error(true, logTag, "Message exception: " + e.message)
                    }
                }
                // Registered through LocalBroadcaster rather than the service, so this receiver
                // gets only the broadcasts sent through that broadcaster that match the filter.
                val broadcaster: LocalBroadcaster = LocalBroadcaster.getInstance(this)
                val receiver: BroadcastReceiver = statusReceiver!!
                broadcaster.registerReceiver(receiver, filter)
            }
        } catch (e: Exception) {
            LogUtils.debug(true, logTag, "receiversSetup" + e.message)
        }
    }

}
