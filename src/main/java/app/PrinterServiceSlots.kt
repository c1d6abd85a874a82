/*
 * Keeps printer slots in state shared by every instance through the companion object: each Slot
 * holds a handle, an address and a volatile connected flag, and the last connected address of each
 * slot is saved in SharedPreferences. rebuildNotConnectedDevices resets each slot that is not
 * connected and gives it the first present Bluetooth device that connects. That device is then
 * removed from the present list so no other slot can take it. isConnected and PrinterChecker look
 * only at slot 0, the second to decide cash drawer support from the device name or alias.
 */
package app

import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Binder
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import o.emv_is_tag_present
import java.util.Locale

class PrinterService : Service() {

    companion object {

        /**
         * While this is null, every preference edit below is skipped by the safe calls, without
         * any error.
         */
        private var sharedPrefs: SharedPreferences? = null

        private var slots: ArrayList<Slot>? = null

        private var key: Long = 0

        var counterA: Int = 0
        var counterB: Int = 0

        private lateinit var keysA: Array<String>
        private lateinit var keysB: Array<String>
        private lateinit var keysC: Array<String>
        private lateinit var keysD: Array<String>

        private lateinit var keysE: Array<String>

        /**
         * Clears the stored address of every slot that is not connected and hands
         * the first present device that connects to that slot.
         */
        fun rebuildNotConnectedDevices(service: PrinterService) {
            if (!service.presentDevices.isNullOrEmpty()) {
                Utils.log(true, service.logTag, "selectDevice - rebuild not connected devices")
                // The slots list must be set before this runs with present devices, because `!!`
                // throws on null.
                val size = slots!!.size
                for (index in 0 until size) {
                    // A null entry is treated as not connected, so it is reset too.
                    if (slots?.get(index)?.connected != true) {
                        slots?.get(index)?.handle?.close()
                        // Slot 0 uses the bare key and slot 2 uses
                        // "#2#prefLastConnectedBluetoothPrinterAddress".
                        val prefKey = if (index == 0) {
                            "prefLastConnectedBluetoothPrinterAddress"
                        } else {
                            "#$index#prefLastConnectedBluetoothPrinterAddress"
                        }
                        // The stored address is cleared first, so if no device connects, the slot
                        // stays empty both in the preferences and in the list.
                        sharedPrefs?.edit()?.putString(prefKey, "")?.apply()
                        slots?.set(index, Slot(0.toByte()))
                        val iterator = service.presentDevices!!.iterator()
                        while (iterator.hasNext()) {
                            val device = iterator.next()
                            if (service.connectDevice(index, device)) {
                                sharedPrefs?.edit()?.putString(prefKey, device.address)?.apply()
                                // Removing from the list while iterating is only safe because the
                                // loop breaks at once, so the iterator is never used again.
                                service.presentDevices?.remove(device)
                                break
                            }
                        }
                    }
                }
            }
        }

        fun supportsCashDrawer(): Boolean {
            return PrinterChecker.supportsCashDrawer()
        }

        fun resetKey() {
            key = -5471384449522014111L
        }

        // Decodes an obfuscated string: every char after the first four is XORed
        // with one of the first four and a key-derived value.
        private fun decode(cs: CharArray, i: Int): String {
            // Position and offset are shared static fields, so the whole loop must hold the lock,
            // or concurrent calls would overwrite each other's index.
            synchronized(StringDecoder.lock) {
                val chars = StringDecoder.prepare(key, cs, i)
                StringDecoder.position = 4
                while (StringDecoder.position < chars.size) {
                    StringDecoder.offset = StringDecoder.position - 4
                    // At position 6 the char is mixed with chars[2] and with 2 times key.
                    chars[StringDecoder.position] = (chars[StringDecoder.position].code.toLong()
                            xor chars[StringDecoder.position % 4].code.toLong()
                            xor StringDecoder.offset * key).toInt().toChar()
                    StringDecoder.position++
                }
                // The first four chars serve only as mixing values and are left out of the result.
                return String(chars, 4, chars.size - 4)
            }
        }
    }

    private var presentDevices: ArrayList<BluetoothDevice>? = null

    private var flagUnused: Boolean = false

    /**
     * Only slot 0 counts, and a null or empty slot list gives false.
     */
    fun isConnected(): Boolean {
        Utils.log(true, logTag, "isConnected " + 0)
        val size = slots?.size ?: 0
        if (size <= 0) {
            return false
        }
        return slots?.get(0)?.connected == true
    }


    /**
     * All three constructors end in the private one, so a new Slot has a null handle, an empty
     * address and connected false.
     */
    class Slot {
        var handle: PrinterHandle? = null
        var address: String = ""


        /**
         * Volatile makes a connected flag set on one thread visible to readers such as isConnected
         * on another.
         */
        @Volatile
        var connected: Boolean = false

        constructor() : this(0.toByte())

        private constructor(delegate: PrinterHandle?) {
            this.handle = delegate
            this.address = ""
        }

        constructor(ignored: Byte) : this(null as PrinterHandle?)
    }

    class PrinterChecker private constructor() : emv_is_tag_present {

        private var adapter: RecyclerView.read? = null

        companion object {
            fun supportsCashDrawer(): Boolean {
                try {
                    // In test mode the result is true without any Bluetooth lookup.
                    if (Utils.isTestMode()) {
                        return true
                    } else {
                        val adapter = PrinterService.getBluetoothAdapter()
                        // An invalid slot 0 address, such as the empty one left by a reset, makes
                        // getRemoteDevice throw, and the catch then returns false.
                        val device = adapter?.getRemoteDevice(PrinterService.slotList()?.get(0)?.address)
                        val name = device?.getName()
                        // Below API 30 the alias is not read, so name1 is empty and only the
                        // supported name list can match.
                        val alias = if (Build.VERSION.SDK_INT >= 30) device?.getAlias() else null
                        val name1: String = alias?.lowercase(Locale.getDefault()) ?: ""
                        return (!Utils.isEmpty(name) && (PrinterService.supportedDeviceNames().contains(name) || name1.contains(
                            "wintec",
                            false
                        )))
                    }
                } catch (ex: Exception) {
                    Utils.logError(true, "Bluetooth", "supportsCashDrawer ${ex.message}")
                    return false
                }
            }
        }

        constructor(adapter: RecyclerView.read) : this() {
            this.adapter = adapter
        }

        /**
         * These four overrides pass their arguments unchanged to adapter.read, so they throw
         * unless the instance was built with the adapter constructor.
         */
        override fun `_access$001_2`(first: Int, second: Int, payload: Any?) {
            adapter!!.read.IconCompatParcelizer(first, second, payload)
        }

        override fun RemoteActionCompatParcelizer(first: Int, second: Int) {
            adapter!!.read.IconCompatParcelizer(first, second)
        }

        override fun IconCompatParcelizer(first: Int, second: Int) {
            adapter!!.read.`_access$001`(first, second)
        }

        override fun `_access$001`(first: Int, second: Int) {
            adapter!!.read.read(first, second)
        }
    }


    inner class LocalBinder : Binder()

    class StripHolder(var index: Int, var stripData: StripHolder2)

    /**
     * These overrides only call the superclass and change no behavior.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    override fun getResources(): Resources {
        return super.getResources()
    }
}
