/*
 * Printers sit in a shared static list, one entry per slot, each entry wrapping a
 * PrinterConnection delegate. enqueueAt picks a slot by index and prints on a new thread. If that
 * slot's delegate is missing or not ready, the strip goes to a pending list and
 * schedulePendingPrints is called instead. A static AtomicBoolean lets only one job print at a
 * time, and waiting jobs poll it once per second. After dismissAllPrinters nulls each delegate,
 * queryStatus returns null and flushFirst does nothing.
 */
package o

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.os.Binder
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/*
 * Print service: queues strips to the connected printers, dismisses them
 * and reports the status of the first printer.
 */
class PrinterService : Service() {
    /**
     * Pairs a strip with the printer slot index it targeted, so it can wait in pendingPrints and
     * still know its slot.
     */
    class IndexedStrip(var index: Int, var stripData: StripData)

    inner class LocalBinder : Binder()

    /**
     * Both public constructors leave delegate null, so an entry has no connection until a delegate
     * is assigned.
     */
    class PrinterEntry private constructor(var delegate: PrinterConnection?) {
        @Volatile
        var finished = false
        var address: String = ""

        constructor(b: Byte) : this(null)

        constructor() : this(0.toByte())
    }

    companion object {
        private var prefs: SharedPreferences? = null
        private var printers: ArrayList<PrinterEntry?>? = null
        private lateinit var labelsA: Array<String>
        private lateinit var labelsB: Array<String>
        private lateinit var labelsC: Array<String>
        private lateinit var labelsD: Array<String>
        private lateinit var labelsE: Array<String>
        private lateinit var labelsF: Array<String>
        private var pendingPrints: ArrayList<IndexedStrip>? = null
        /**
         * Created lazily under the companion lock in enqueueAt; while it is true, a print job
         * holds the printer.
         */
        private var printing: AtomicBoolean? = null
        var counter1 = 0
        var counter2 = 0

        fun enqueue(outside: PrinterService, id: StripData?) {
            outside.enqueueAt(id, 0)
        }

        /**
         * Returns null if the list, slot 0 or its delegate is absent, which keeps "no printer"
         * apart from a false status.
         */
        fun queryStatus(): Boolean? {
            val list = printers ?: return null
            val entry = list.getOrNull(0) ?: return null
            val delegate = entry.delegate ?: return null
            return delegate.getStatus()
        }

        fun flushFirst() {
            val list = printers ?: return
            val entry = list.getOrNull(0) ?: return
            val delegate = entry.delegate ?: return
            delegate.flush()
        }
    }

    private var keepRunning = true
    private var receiver: BroadcastReceiver? = null
    private var context: Context? = null
    private var secondaryReceiver: BroadcastReceiver? = null

    /**
     * For each entry, release runs even when disconnect throws, because it sits in finally. The
     * exception is then logged and the delegate is still set to null.
     */
    private fun dismissAllPrinters() {
        try {
            AppLog.info(true, logTag, "dismissAllPrinters")
        } catch (e: Exception) {
            throw e
        }
        try {
            keepRunning = false
            printers?.forEach { entry ->
                if (entry == null) return@forEach
                val del = entry.delegate
                try {
                    if (del != null) {
                        try {
                            del.disconnect()
                        } finally {
                            del.release()
                        }
                    }
                } catch (ex: Exception) {
                    AppLog.error(true, logTag, "dismissPrinter exception ${ex.message}")
                }
                entry.delegate = null
            }
        } catch (ex: Exception) {
            AppLog.error(true, logTag, "dismissPrinter exception ${ex.message}")
        }

        try {
            if (receiver != null) {
                unregisterReceiver(receiver!!)
                receiver = null
            }
            // The secondary receiver is unregistered through BroadcastRegistry rather than the
            // Service, and failures in either unregister step are only logged.
            if (secondaryReceiver != null) {
                val manager = BroadcastRegistry.forContext(this)
                manager.unregister(secondaryReceiver!!)
                secondaryReceiver = null
            }
        } catch (ex: Exception) {
            AppLog.error(true, logTag, "dismissPrinter unregisterReceiver exception ${ex.message}")
        }
    }

    fun printAll(ids: Array<StripData>) {
        // For example, three strips go to slots 1, 2 and 3, leaving slot 0 for enqueue. Any strip
        // whose slot is not below printers.size is dropped by enqueueAt's bounds check.
        for (i in ids.indices) enqueueAt(ids[i], i + 1)
    }

    fun enqueueAt(id: StripData?, idx: Int) {
        // Returns with no thread started for a null strip, a missing list, or an index at or past
        // the list size.
        if (id == null || printers == null || idx >= printers!!.size) return
        Thread {
            var acquired = false
            try {
                AppLog.info(true, logTag, "printing ... to location $idx, ${printers?.get(idx)?.address}")
                Looper.prepare()
                val delegate = printers?.get(idx)?.delegate
                // Without a ready printer the strip is kept for later.
                if (delegate == null || delegate.isReady() != true) {
                    // The companion object is the lock shared with other worker threads for the
                    // lazy list creation.
                    synchronized(PrinterService) {
                        if (pendingPrints == null) pendingPrints = ArrayList()
                        pendingPrints!!.add(IndexedStrip(idx, id))
                    }
                    schedulePendingPrints()
                    return@Thread
                }
                synchronized(PrinterService) {
                    if (printing == null) printing = AtomicBoolean()
                }
                // Only one print job at a time.
                while (true) {
                    // If printing is null, the job counts as acquired through the elvis default.
                    val flag = printing?.compareAndSet(false, true) ?: true
                    if (flag) {
                        acquired = true
                        break
                    }
                    // Waiting jobs retry every 1000 ms with no set order, so any waiter may win
                    // next.
                    Thread.sleep(1000)
                }
                delegate.print(context, id)
                // The job that set the flag clears it on both the success and exception paths.
                // Otherwise every later job would poll forever.
                printing?.set(false)
            } catch (ex: Exception) {
                AppLog.error(true, logTag, "print exception ${ex.message}")
                // The flag is cleared only if this job set it, so a failure before acquiring
                // leaves another job's flag untouched.
                if (acquired) printing?.set(false)
            }
        }.start()
    }

}
