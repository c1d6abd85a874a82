package o

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import o.AppUtils.logD
import o.AppUtils.logE

class getExternalFilesDir : BaseDialogFragment(), CallNotificationListener {

    private var receiver: CallBroadcastReceiver? = null
    private var animImage: ImageView? = null
    private val logTag: String = decodeString(
        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48,
        -1 - MotionEvent.axisFromString(""),
        (Color.alpha(0) + 6401).toChar()
    ).intern()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logD(true, logTag, "onCreateView")

        val progress_view: View
        if (DeviceSettings.kind == 1 || DeviceSettings.kind == 4 || DeviceSettings.kind == 64 || DeviceSettings.kind == 128 || DeviceSettings.kind == 256) {
            progress_view = inflater.inflate(2131492924, container, false)
            animImage = progress_view.findViewById(2131297238)
        } else
            progress_view = inflater.inflate(2131492923, container, false)

        if (receiver == null) {
            val intentFilter = IntentFilter(
                decodeString(
                    Color.argb(0, 0, 0, 0) + 26,
                    (ViewConfiguration.getTapTimeout() shr 16) + 161,
                    (ImageFormat.getBitsPerPixel(0) + 38095).toChar()
                ).intern()
            )
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT)
            receiver = CallBroadcastReceiver(this)
            LocalBroadcastManager.getInstance(activity!!).registerReceiver(receiver!!, intentFilter)
        }
        val btn_cancel = progress_view.findViewById<Button>(2131296469)
        btn_cancel?.setOnClickListener(CancelClickListener(this))


        if (animImage != null) {
            if (activity != null) {
                val ad = AnimationDrawable()
                try {
                    ad.addFrame(activity?.getDrawable(2131230991)!!, 300)
                    ad.addFrame(activity?.getDrawable(2131230992)!!, 300)
                    ad.addFrame(activity?.getDrawable(2131230993)!!, 300)
                    ad.addFrame(activity?.getDrawable(2131230994)!!, 300)
                    ad.isOneShot = false
                    if (animImage != null)
                        animImage?.setImageDrawable(ad)
                    ad.start()
                } catch (e: Exception) {
                    logE(
                        true, logTag, "onCreateView exception " + e.message
                    )
                }

            }
        }

        return progress_view

    }

    override fun onStart() {
        super.onStart()
        logD(true, logTag, "onStart")
        val dialog = dialog
        dialog?.window?.let {
            val window = dialog?.window
            var params = if (dialog != null) {
                if (dialog?.window != null)
                    window?.attributes
                else
                    null
            } else {
                null
            }
            if (DeviceSettings.kind == 1 || DeviceSettings.kind == 4 || DeviceSettings.kind == 64 || DeviceSettings.kind == 128 || DeviceSettings.kind == 256) {
                params?.width = resources.getDimensionPixelSize(2131165332)
                params?.height = resources.getDimensionPixelSize(2131165331)
            } else {
                params?.width = resources.getDimensionPixelSize(2131165327)
                params?.height = resources.getDimensionPixelSize(2131165326)
            }
            dialog?.window?.attributes = resolveParams(params)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        logD(true, logTag, "onDestroy")

        if (receiver != null && activity != null) {
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(receiver!!)
        }
        receiver = null
    }

    override fun notifyCall(retryCount: Int, extra: String, info: String, info1: String) {
        logD(true, logTag, "notifyCall $extra")
        if (retryCount != -1) {
            super.notifyCall(retryCount, extra, info, info1)
            return
        }
        try {
            logD(true, logTag, "notifyCall $extra")
            when (extra) {
                "WISECREDIT_Respond_Data", "EMV_CREDIT_ERROR", "ZCREDIT_Respond_Data",
                decodeString(
                    Color.argb(0, 0, 0, 0) + 42,
                    71 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    Color.green(0).toChar()
                ).intern(),
                decodeString(
                    14 - (ViewConfiguration.getScrollBarSize() shr 8),
                    Color.green(0) + 113,
                    (23499 - ExpandableListView.getPackedPositionForGroup(0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar()
                ).intern(),
                decodeString(
                    22 - View.combineMeasuredStates(0, 0),
                    127 - Gravity.getAbsoluteGravity(0, 0),
                    (TextUtils.getOffsetBefore("", 0) + 52880).toChar()
                ).intern(),
                decodeString(
                    12 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 149,
                    TextUtils.getTrimmedLength("").toChar()
                ).intern()
                -> exitDialog()
            }

        } catch (e: Exception) {
            logE(true, logTag, "Message exception: ${e.message}")

        }


        super.notifyCall(retryCount, extra, info, info1)

    }

    private fun exitDialog() {
        logD(true, logTag, "exit")

        if (receiver != null && activity != null)
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(receiver!!)
        receiver = null
        dismiss()
    }

    companion object Reader {

        private var cipherKey: Long = 0L
        private var cipherChars: CharArray = CharArray(0)

        init {
            initCipher()
        }

        @JvmStatic
        fun start(fm: FragmentManager?) {
            if (fm == null) return
            try {
                var dir = fm.findFragmentByTag("CreditBusyDialog") as getExternalFilesDir?
                if (dir == null)
                    dir = Class.forName("o.getExternalFilesDir").newInstance() as getExternalFilesDir
                if (!dir.isAdded)
                    dir.show(fm, "CreditBusyDialog")
            } catch (e: Exception) {
            }

        }

        @JvmStatic
        fun cancelTransaction(dir: getExternalFilesDir) {
            logD(true, dir.logTag, "cancelTransaction")
            try {
                if (dir.activity == null)
                    return
            } catch (e: Exception) {
                logD(
                    true, dir.logTag, "cancel transaction exception " + e.message
                )
                return
            }

            try {
                if (DeviceSettings.kind == 256) {
                    DialogBuilder(null).show(
                        dir.activity,
                        dir.getString(2131820939),
                        dir.getString(2131820880),
                        dir.getString(2131820924),
                        null,
                        null,
                        2,
                        -1,
                        -1,
                        false
                    )
                    dir.exitDialog()
                } else {

                    StatusReporter(dir.activity).send(
                        decodeString(
                            23 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            48 - Color.blue(0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        ).intern(), null, null
                    )

                    val dialog = DeviceSettings.container
                    if (dialog != null)
                        dialog.cancel(dir.activity as Context)
                }
            } catch (e: Exception) {
                logD(
                    true, dir.logTag, "cancel transaction exception " + e.message
                )
                return
            }

            try {
                dir.exitDialog()
            } catch (e: Exception) {
                logD(
                    true, dir.logTag, "cancel transaction exception " + e.message
                )
            }

        }

        // Builds a string from the shared character table, masking each char with the key and its position.
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            return synchronized(CipherState.lock) {
                val chars = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    chars[CipherState.index] = (cipherChars.getOrElse(CipherState.index + offset) { '\u0000' }.code.toLong() xor (CipherState.index * cipherKey) xor key.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                String(chars)
            }
        }

        private fun initCipher() {
            cipherKey = -3908044432398921130L
            cipherChars = charArrayOf()
        }
    }
}
