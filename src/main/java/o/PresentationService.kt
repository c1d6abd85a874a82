/*
 * Runs a started service that, on each start command, posts a foreground notification on Android O
 * and later and then shows a PresentationDisplay on a presentation-category display. onCreate must
 * set up the DisplayManager first, because onStartCommand reads it. The service holds at most one
 * presentation at a time, and releasePresentation releases it on request. The companion's decrypt
 * turns int arrays into strings with a 16-round block transform keyed by a copy of a fixed table.
 * It works under a lock because its working values live in BlockCipher's shared fields. CodecTask
 * hands a flag and a codec to CodecController on whichever thread runs it.
 */
package o

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.hardware.display.DisplayManager
import android.media.MediaCodec
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.cydeno.mcr.R
import com.cydeno.mcr.home.MainActivity

class PresentationService : Service() {
    /**
     * Holds only the most recently shown presentation; it stays null until a presentation display
     * is found.
     */
    private var presentation: PresentationDisplay? = null
    private lateinit var displayManager: DisplayManager

    private val localBinder = LocalBinder()

    var pendingIntent: PendingIntent? = null
    var alarmManager: AlarmManager? = null

    override fun onCreate() {
        super.onCreate()

        displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager

    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The string length passed in is the app's target SDK minus 12, so it must not exceed
        // twice the array size of 10, which is 20.
        val tag = decrypt(intArrayOf(-803729113, 1470909153, 1546056163, -2144230428, -1978883769, -1194235472, 159374685, -1560739295, 1552684477, -861288602), this.applicationInfo.targetSdkVersion - 12).intern()
        AppLog.info(true, tag, "onStartCommand")
        try {
            // On releases before O, no channel or notification is created and startForeground is
            // never called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "MCR"
                val description = getString(R.string.streaming_service_name)
                val importance = NotificationManager.IMPORTANCE_DEFAULT

                val channel = NotificationChannel("com.cydeno.mcr.remotedisplay", name, importance)
                channel.description = description

                val notificationManager = getSystemService(NotificationManager::class.java)
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel)
                }

                val notificationFlag = PendingIntent.FLAG_UPDATE_CURRENT
                val intent2 = Intent(this, MainActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(this, 0, intent2, notificationFlag)

                val builder = Notification.Builder(this, "com.cydeno.mcr.remotedisplay")
                    .setSmallIcon(R.drawable.smartphone)
                    .setColor(getColor(R.color.header_background))
                    .setContentTitle(getString(R.string.streaming_service_name))
                    .setContentText(getString(R.string.streaming_service_channel_description))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                var insOf_Notification = builder.build()
                // The notification id must be nonzero for startForeground; 0x23f is 575.
                startForeground(0x23f, insOf_Notification)
            }

            //Find the display of your external device to show the presentation.
            val categoryPresentation = DisplayManager.DISPLAY_CATEGORY_PRESENTATION
            val displays = displayManager.getDisplays(categoryPresentation)
            // Each display found releases the previous presentation before showing a new one, so
            // with two displays only the second keeps a presentation. With none, any existing
            // presentation is left as it was.
            for (display in displays) {
                presentation?.release(this)
                presentation = PresentationDisplay(this, display)
                presentation?.show()
            }

        } catch (e: Exception) {
            AppLog.error(true, tag, "onStartCommand exception " + e.message)
        }

        // The system will not recreate the service after killing it; a new start intent is needed.
        return START_NOT_STICKY
    }

    /**
     * Every bind returns the same LocalBinder, which adds nothing to Binder.
     */
    override fun onBind(intent: Intent): IBinder = localBinder

    inner class LocalBinder : Binder()

    /**
     * Leaves the field set after release, so a later onStartCommand releases it again before
     * replacing it.
     */
    fun releasePresentation(context: Context) {
        if (presentation == null)
            return
        presentation?.release(context)
    }

    /**
     * This override and the three after it only call super and add no behaviour.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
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

    /**
     * The private constructor keeps the lateinit codec from being read unset through a no-argument
     * instance.
     */
    class CodecTask private constructor(): Runnable {
        var enabled: Boolean = false
        lateinit var codec: MediaCodec

        constructor(enabled: Boolean, codec: MediaCodec) : this() {
            this.enabled = enabled
            this.codec = codec
        }

        override fun run() {
            CodecController.write(enabled, codec)
        }
    }

    companion object {
        /**
         * The companion's init fills this before decrypt can run, so the Key copy always has 18
         * entries, indexed 0 to 17.
         */
        private var table = intArrayOf()
        init {
            initTable()
        }

        @JvmStatic
        internal fun initTable() {
            table = intArrayOf(-139679649,49944839, -567843495, -957053156,
                2135125560,1576856925, -582558866,310979733, -17486958, 1720453020,
                1069142285, -219785466,605417945, 1899232708, -1292006052, -616086490,
                -1424209196, 1303907169)
        }

        // Decodes pairs of ints as 64-bit blocks and returns the first `length` chars
        @JvmStatic
        fun decrypt(data: IntArray, length: Int): String {
            // index, left and right are shared BlockCipher fields, so concurrent calls would
            // corrupt each other without this lock.
            synchronized(BlockCipher.lock) {
                val temp = CharArray(4)
                val result = CharArray(data.size shl 1)
                // expandKey works on a per-call copy, so the companion table stays the same
                // between calls.
                val Key = table.copyOf()

                BlockCipher.index = 0
                while (BlockCipher.index < data.size) {

                    // Each pair of ints is one block. data.size must be even, or data[index + 1]
                    // overflows on the last one.
                    temp[0] = (data[BlockCipher.index] shr 16).toChar()
                    temp[1] = data[BlockCipher.index].toChar()
                    temp[2] = (data[BlockCipher.index + 1] shr 16).toChar()
                    temp[3] = data[BlockCipher.index + 1].toChar()

                    // Splitting into 16-bit chars and rejoining gives back the original bits, so
                    // left equals data[index] and right equals data[index + 1].
                    BlockCipher.left = (temp[0].code shl 16) + temp[1].code
                    BlockCipher.right = (temp[2].code shl 16) + temp[3].code

                    BlockCipher.expandKey(Key)

                    // 16 rounds
                    for (i in 0..15) {
                        BlockCipher.left = BlockCipher.left xor Key[i]
                        BlockCipher.right = BlockCipher.round(BlockCipher.left) xor BlockCipher.right

                        //  swap
                        val temp1 = BlockCipher.left
                        BlockCipher.left = BlockCipher.right
                        BlockCipher.right = temp1
                    } // end - for

                    // Post-Whitening
                    var temp2 = BlockCipher.left
                    // This swap cancels the swap from the last round before the final two key
                    // words are mixed in.
                    BlockCipher.left = BlockCipher.right
                    BlockCipher.right = temp2
                    BlockCipher.right = BlockCipher.right xor Key[16]
                    BlockCipher.left = BlockCipher.left xor Key[17]

                    temp[0] = (BlockCipher.left ushr 16).toChar()
                    temp[1] = BlockCipher.left.toChar()
                    temp[2] = (BlockCipher.right ushr 16).toChar()
                    temp[3] = BlockCipher.right.toChar()

                    BlockCipher.expandKey(Key)

                    // Each int yields two chars, so block index i fills result[2i] to
                    // result[2i+3]; for example, index 2 fills 4 to 7.
                    result[BlockCipher.index shl 1] = temp[0]
                    result[(BlockCipher.index shl 1) + 1] = temp[1]
                    result[(BlockCipher.index shl 1) + 2] = temp[2]
                    result[(BlockCipher.index shl 1) + 3] = temp[3]

                    BlockCipher.index += 2

                } //End  for
                // Extra chars past length are dropped; a length greater than 2 * data.size throws.
                return String(result, 0, length)
            }
        }

    }
}
