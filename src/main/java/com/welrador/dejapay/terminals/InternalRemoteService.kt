/*
 * Holds a binder-backed IInternalTerminal and answers terminal-info requests through it, queuing
 * any request made before the service connects. serviceConnection sets internalTerminal on connect
 * and then drains the commands queue, so queued requests run once the terminal is available. A
 * disconnect clears the terminal again.
 */
package com.welrador.dejapay.terminals

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.IInternalTerminal
import com.welrador.dejapay.IRequestCallback
import java.util.concurrent.LinkedBlockingQueue

open class InternalRemoteService {
    companion object {
        val TAG: String? = InternalRemoteService::class.simpleName
            @JvmName("getTAG")
            get
    }

    open var internalTerminal: IInternalTerminal? = null

    // Requests queued while the terminal service is not connected yet
    val commands = LinkedBlockingQueue<() -> Unit>()

    /**
     * Runs queued requests on the calling thread; the isEmpty check keeps take from blocking on an
     * empty queue.
     */
    fun checkForAwaitingCommands() {
        while (!commands.isEmpty()) {
            commands.take().invoke()
        }
    }

    /**
     * A null map yields a ZCreditTerminalInfo with its default values; a missing key makes the
     * String cast throw.
     */
    fun Map<String, String>?.generateTerminalInfo() = ZCreditTerminalInfo().apply {
        this@generateTerminalInfo?.let {
            tpn = it["TPN"] as String
            deviceSerialNumber = it["DEVICE_SERIAL_NUMBER"] as String
            userName = it["USER_NAME"] as String
            terminalNumber = it["TERMINAL_NUMBER"] as String
            terminalName = it["TERMINAL_NAME"] as String
        }
    }

    open val serviceConnection: ServiceConnection
        get() {
            return object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    internalTerminal =
                        IInternalTerminal.Stub.asInterface(binder)

                    checkForAwaitingCommands()
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    internalTerminal = null
                }
            }
        }

    open fun getTerminalInfo(callback: IRequestCallback<ZCreditTerminalInfo>) {
        val local = internalTerminal
        // The queued lambda reads internalTerminal again when it runs, instead of using the null
        // value read here.
        if (local == null) commands.add {
            callback.onResponse((internalTerminal?.getMap() as MutableMap<String, String>?).generateTerminalInfo())
        } else {
            callback.onResponse((local.getMap() as MutableMap<String, String>?).generateTerminalInfo())
        }
    }
}
