package printer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.MotionEvent

import com.cydeno.mcr.R
import com.cydeno.mcr.home.MainActivity

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

// Foreground service that holds the Bluetooth printer state.
class PrinterService : Service() {
    companion object {
        init {
            initStatics()
        }

        private const val CHANNEL_ID = "com.example.printapp.bluetooth"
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

        private var strips: ArrayList<IndexedStrip>? = null
        private var prefs: SharedPreferences? = null
        private var deviceEntries: ArrayList<DeviceEntry>? = null
        private var busy: AtomicBoolean? = null
        private var adapter: BluetoothAdapter? = null
        private var lastEventTime = 0L

        @JvmStatic
        fun isFirstDeviceReady(): Boolean =
            deviceEntries?.get(0)?.delegate?.isReady() ?: false

        // Index of the last device entry, or 0 when there is no list.
        @JvmStatic
        fun lastDeviceIndex(): Int {
            val entries = deviceEntries ?: return 0
            return entries.size - 1
        }
    }

    private var registered = false
    private var receiversRegistered = false
    internal var session: PrinterSession? = null
    internal var handler: Handler? = null
    private var foundDevices: ArrayList<BluetoothDevice>? = null
    private var bluetoothReceiver: BroadcastReceiver? = null
    private var serviceContext: Context? = null
    private var destroyed = false
    private var pairingReceiver: BroadcastReceiver? = null
    private val logTag = decodeString(charArrayOf(), -MotionEvent.axisFromString("")).intern()
    private val binder = LocalBinder()
    private var firstStart = true

    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DebugLog.log(true, logTag, "onStartCommand")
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
            DebugLog.log(true, logTag, "onStartCommand exception: ${e.message}")
        }
        return START_NOT_STICKY
    }

    class IndexedStrip(
        var index: Int,
        var strip: StripData
    )

    class DeviceEntry private constructor(
        var delegate: DeviceStateProvider?
    ) {
        var label = ""
        @Volatile var connected = false

        constructor() : this(null)
    }

}
