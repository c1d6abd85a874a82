/*
 * Shows a camera preview screen. The view finder's scale type is restored from preferences. Once
 * the view is attached, a camera provider is obtained asynchronously, and preview, capture and
 * analysis use cases are built for the screen's nearest aspect ratio and bound to this fragment's
 * lifecycle. A display listener, registered in onViewCreated and removed in onDestroyView, keeps
 * the capture and analysis target rotation in step with the display. Touches on the view finder go
 * to handleTouch, which cycles the stored scale type index.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.display.DisplayManager
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Rational
import android.util.Size
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.camera.view.PreviewView
import com.cydeno.mcr.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The fragment is itself the lifecycle owner handed to bindToLifecycle, so the bound use cases
 * follow this fragment's lifecycle.
 */
class CameraFragment : BaseFragment(), LifecycleOwner {
    /**
     * Stays -1 until the view finder's posted setup runs, so display changes reported before then
     * never match and are ignored.
     */
    private var displayId = -1
    private var lensFacing = 1
    /**
     * The position in this list is the index stored in preferences, so reordering it changes what
     * every stored value means.
     */
    private val scaleTypes = listOf(
        PreviewView.ScaleType.FILL_CENTER,
        PreviewView.ScaleType.FILL_START,
        PreviewView.ScaleType.FILL_END
    )
    /**
     * The provider comes from the future's listener, and the three use cases are built there too;
     * all stay null until that listener runs, which is why callers use null-safe calls on them.
     * imageAnalysis ends up holding the capture use case and cameraProvider holds the analysis use
     * case.
     */
    private var camera : CameraProviderHolder? = null
    private var preview: PreviewUseCase? = null
    private var imageAnalysis: CaptureUseCase? = null
    private var cameraProvider: AnalysisUseCase? = null
    /**
     * Resolved on first use with requireContext, which happens in onViewCreated, so onDestroyView
     * unregisters from the same instance.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    private lateinit var cameraExecutor: ExecutorService
    private lateinit var viewFinder: PreviewView

    private val displayListener = object : DisplayManager.DisplayListener {
        // decodeBlocks reads entries 0 to 15 as round keys and 16 and 17 as final keys, so any
        // non-empty input needs at least 18 entries here.
        private val cipherKey = intArrayOf()

        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        // Returns Unit without acting when the fragment has no view, and only changes for the
        // display recorded in displayId update anything. The preview use case's rotation is not
        // changed here.
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@CameraFragment.displayId) {
                AppLog.debug(
                    true,
                    decodeBlocks(intArrayOf(), 18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).intern(),
                    "Rotation changed: ${view.display.rotation}"
                )
                imageAnalysis?.setTargetRotation(view.display.rotation)
                cameraProvider?.setTargetRotation(view.display.rotation)
            }
        } ?: Unit

        // Decodes a string from pairs of ints with a 16-round Feistel cipher keyed by cipherKey.
        private fun decodeBlocks(encoded: IntArray, length: Int): String {
            // index, left and right are shared fields of BlockCipher, so the whole decode runs
            // under its lock to keep concurrent calls from mixing state.
            synchronized(BlockCipher.lock) {
                val block = CharArray(4)
                val decoded = CharArray(encoded.size shl 1)
                // mixKey is given a copy, so the cipherKey array itself is never passed out.
                val key = cipherKey.clone()
                BlockCipher.index = 0
                // Each pass takes two ints as one 64-bit block and writes four chars; for index 2,
                // chars 4 to 7 are filled.
                while (BlockCipher.index < encoded.size) {
                    block[0] = (encoded[BlockCipher.index] shr 16).toChar()
                    block[1] = encoded[BlockCipher.index].toChar()
                    block[2] = (encoded[BlockCipher.index + 1] shr 16).toChar()
                    block[3] = encoded[BlockCipher.index + 1].toChar()
                    // The two 16-bit halves of each int are rebuilt into the 32-bit left and right
                    // words.
                    BlockCipher.left = (block[0].code shl 16) + block[1].code
                    BlockCipher.right = (block[2].code shl 16) + block[3].code
                    BlockCipher.mixKey(key)
                    for (round in 0 until 16) {
                        BlockCipher.left = BlockCipher.left xor key[round]
                        BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left) xor BlockCipher.right
                        val swap = BlockCipher.left
                        BlockCipher.left = BlockCipher.right
                        BlockCipher.right = swap
                    }
                    // This swap undoes the last round's swap. Since swap holds the old left, which
                    // is now right, right is then XORed with key 16 and left with key 17.
                    val swap = BlockCipher.left
                    BlockCipher.left = BlockCipher.right
                    BlockCipher.right = swap
                    BlockCipher.right = swap xor key[16]
                    BlockCipher.left = BlockCipher.left xor key[17]
                    block[0] = (BlockCipher.left ushr 16).toChar()
                    block[1] = BlockCipher.left.toChar()
                    block[2] = (BlockCipher.right ushr 16).toChar()
                    block[3] = BlockCipher.right.toChar()
                    BlockCipher.mixKey(key)
                    decoded[BlockCipher.index shl 1] = block[0]
                    decoded[(BlockCipher.index shl 1) + 1] = block[1]
                    decoded[(BlockCipher.index shl 1) + 2] = block[2]
                    decoded[(BlockCipher.index shl 1) + 3] = block[3]
                    BlockCipher.index += 2
                }
                // Only the first length chars are kept, and length must not exceed twice the input
                // size.
                return String(decoded, 0, length)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(2131492954, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.debug(
            true,
            decode(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 18,
                TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                (ExpandableListView.getPackedPositionChild(0L) + 32506).toChar()
            ).intern(),
            "onViewCreated"
        )
        // Fails at once if the layout lacks the view finder.
        viewFinder = view.findViewById<PreviewView>(R.id.view_finder)!!
        viewFinder.scaleType = run {
            // An index at or past the list size is taken as stale. Its key is removed and the
            // first scale type is used.
            val index = AppPreferences.get(activity).getInt(getString(2131821497), 0)
            if (index < scaleTypes.size) {
                scaleTypes[index]
            } else {
                AppPreferences.get(activity).edit().remove(getString(2131821497)).apply()
                scaleTypes[0]
            }
        }
        viewFinder.setOnTouchListener(ViewFinderTouchListener(this))
        // The executor is created here and shut down in onDestroyView, so the two calls pair up
        // per view.
        cameraExecutor = Executors.newSingleThreadExecutor()
        displayManager.registerDisplayListener(displayListener, null)
        // Posting waits until the view finder is attached, so its display is available to read the
        // display id and rotation.
        viewFinder.post {
            displayId = viewFinder.display.displayId
            AppLog.debug(
                true,
                decode(
                    18 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    KeyEvent.getDeadChar(0, 0),
                    (TextUtils.indexOf("", '0', 0, 0) + 32506).toChar()
                ).intern(),
                "setUpCamera"
            )
            val cameraProviderFuture = CameraProviderHolder.getInstance(requireContext())
            // The listener runs on the main executor after the future completes, so get returns
            // the provider without blocking.
            cameraProviderFuture.addListener(Runnable {
                camera = cameraProviderFuture.get()
                AppLog.debug(
                    true,
                    decode(
                        18 - TextUtils.getTrimmedLength(""),
                        TextUtils.indexOf("", "", 0, 0),
                        (32504 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    ).intern(),
                    "bindCameraUseCases"
                )
                val metrics = DisplayMetrics()
                // Real metrics give the full display size, including system decorations.
                viewFinder.display.getRealMetrics(metrics)
                val widthPixels = metrics.widthPixels
                val heightPixels = metrics.heightPixels
                val maxVolume = AudioTrack.getMaxVolume()
                decode(
                    19 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    ViewConfiguration.getKeyRepeatDelay() shr 16,
                    (-16744711 - Color.rgb(0, 0, 0)).toChar()
                ).intern()
                val width = metrics.widthPixels
                val height = metrics.heightPixels
                val aspectRatioMessage = "aspectRatio $width, $height"
                AppLog.debug(
                    true,
                    decode(
                        Color.rgb(0, 0, 0) + 16777234,
                        -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (32504 - ImageFormat.getBitsPerPixel(0)).toChar()
                    ).intern(),
                    aspectRatioMessage
                )
                // Compares the long side over the short side with 4:3 and 16:9, and a tie chooses
                // 0. For 1920x1080 the ratio is about 1.778, which is 0.444 from 4:3 and 0 from
                // 16:9, so the result is 1. 1600x1200 gives 1.333, so the result is 0.
                val screenAspectRatio: Int = (max(width, height).toDouble() / min(width, height)).let {
                    when {
                        abs(it - 4.0 / 3.0) <= abs(it - 16.0 / 9.0) -> 0
                        else -> 1
                    }
                }
                decode(
                    AndroidCharacter.getMirror('0').code - 30,
                    Process.myTid() shr 22,
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 32505).toChar()
                ).intern()
                "Preview aspect ratio: $screenAspectRatio"
                val rotation = viewFinder.display.rotation
                // Throws when the provider was not set, and that escapes the listener instead of
                // reaching the catch below.
                val provider = camera ?: throw IllegalStateException("Camera initialization failed.")

                val selectorBuilder = CameraConfig.Builder()
                // Camera selection depends only on this lens filter built from lensFacing.
                selectorBuilder.filters.add(LensFacingFilter(lensFacing))
                val cameraSelector = CameraConfig(selectorBuilder.filters)

                val previewBuilder = PreviewUseCase.Builder()
                previewBuilder.options.put(PreviewSettings.TARGET_ASPECT_RATIO, screenAspectRatio)
                previewBuilder.options.put(PreviewSettings.TARGET_ROTATION, rotation)
                // Only an aspect ratio is put here, so this rejects a builder that already had a
                // target resolution.
                if (previewBuilder.options.getOrDefault(PreviewSettings.TARGET_ASPECT_RATIO, null) != null
                    && previewBuilder.options.getOrDefault(PreviewSettings.TARGET_RESOLUTION, null) != null
                ) {
                    throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                }
                preview = PreviewUseCase(PreviewSettings(ImmutableOptions.from(previewBuilder.options)))

                val analysisBuilder = AnalysisUseCase.Builder()
                analysisBuilder.options.put(AnalysisSettings.TARGET_ASPECT_RATIO, screenAspectRatio)
                analysisBuilder.options.put(AnalysisSettings.TARGET_ROTATION, rotation)
                if (analysisBuilder.options.getOrDefault(AnalysisSettings.TARGET_ASPECT_RATIO, null) != null
                    && analysisBuilder.options.getOrDefault(AnalysisSettings.TARGET_RESOLUTION, null) != null
                ) {
                    throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                }
                cameraProvider = AnalysisUseCase(AnalysisConfig(ImmutableOptions.from(analysisBuilder.options)))

                val captureBuilder = CaptureUseCase.Builder()
                captureBuilder.options.put(CaptureSettings.CAPTURE_MODE, 1)
                captureBuilder.options.put(CaptureSettings.TARGET_ASPECT_RATIO, screenAspectRatio)
                captureBuilder.options.put(CaptureSettings.TARGET_ROTATION, rotation)
                if (captureBuilder.options.getOrDefault(CaptureSettings.TARGET_ASPECT_RATIO, null) != null
                    && captureBuilder.options.getOrDefault(CaptureSettings.TARGET_RESOLUTION, null) != null
                ) {
                    throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                }
                // An explicit buffer format wins but cannot be combined with a capture processor.
                // Without one, the input format depends on whether a processor is set.
                val bufferFormat: Int? = captureBuilder.options.getOrDefault(CaptureSettings.BUFFER_FORMAT, null)
                if (bufferFormat != null) {
                    if (captureBuilder.options.getOrDefault(CaptureSettings.CAPTURE_PROCESSOR, null) != null) {
                        throw IllegalArgumentException("Cannot set buffer format with CaptureProcessor defined.")
                    }
                    captureBuilder.options.put(ImageInputSettings.INPUT_FORMAT, bufferFormat)
                } else if (captureBuilder.options.getOrDefault(CaptureSettings.CAPTURE_PROCESSOR, null) != null) {
                    captureBuilder.options.put(ImageInputSettings.INPUT_FORMAT, 35)
                } else {
                    captureBuilder.options.put(ImageInputSettings.INPUT_FORMAT, 256)
                }
                val capture = CaptureUseCase(CaptureSettings(ImmutableOptions.from(captureBuilder.options)))
                val targetResolution: Size? =
                    captureBuilder.options.getOrDefault(CaptureSettings.TARGET_RESOLUTION, null)
                // The crop ratio is set only when a target resolution was given; with just an
                // aspect ratio it stays unset.
                if (targetResolution != null) {
                    capture.cropAspectRatio = Rational(targetResolution.width, targetResolution.height)
                }
                // The default of 2 is used when unset, and any value of 0 or less is rejected.
                if (captureBuilder.options.getOrDefault(CaptureSettings.MAX_OUTSTANDING_IMAGES, 2) <= 0) {
                    throw IllegalArgumentException("Maximum outstanding image count must be at least 1")
                }
                if (captureBuilder.options.getOrDefault(CaptureSettings.IO_EXECUTOR, BackgroundExecutors.io()) == null) {
                    throw NullPointerException("The IO executor can't be null")
                }
                // Flash mode is checked only when present, and only 0, 1 and 2 are accepted.
                if (captureBuilder.options.contains(CaptureSettings.FLASH_MODE)) {
                    val flashMode = captureBuilder.options.getValue(CaptureSettings.FLASH_MODE)
                    if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                        throw IllegalArgumentException("The flash mode is not allowed to set: $flashMode")
                    }
                }
                imageAnalysis = capture

                // Unbinding first releases use cases from an earlier bind, so binding again does
                // not compete with them for the camera.
                provider.unbindAll()
                try {
                    provider.bindToLifecycle(
                        this@CameraFragment,
                        cameraSelector,
                        preview, imageAnalysis, cameraProvider
                    )
                    // Returns from the listener without attaching a surface if the preview is
                    // null.
                    val boundPreview = preview ?: return@Runnable
                    val finder = viewFinder
                    // The surface provider is attached only after this main-thread check passes.
                    MainThreadCheck.INSTANCE.check()
                    boundPreview.setSurfaceProvider(finder.initViewTreeOwners)
                } catch (e: Exception) {
                    // A binding failure is only logged, which leaves the screen without a preview.
                    AppLog.error(
                        true,
                        decode(
                            18 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            -1 - MotionEvent.axisFromString(""),
                            (Color.blue(0) + 32505).toChar()
                        ).intern(),
                        "Camera binding failed: ${e.message}"
                    )
                }
            }, MainExecutors.of(requireContext()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val tagLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 18
        val threadTime = SystemClock.currentThreadTimeMillis()
        AppLog.debug(
            true,
            decode(
                tagLength,
                1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                (TextUtils.indexOf("", "", 0, 0) + 32505).toChar()
            ).intern(),
            "onDestroyView"
        )
        // Shutdown lets queued tasks finish but accepts no new ones.
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * Attaching a completer stores it in the shared reference so another holder can complete the
     * future later, and the returned text labels it with the tag.
     */
    class StatusResolver : FutureAdapter.Resolver {
        @JvmField
        var reference: AtomicReference<Any?>? = null

        @JvmField
        var tag: String? = null

        /**
         * The no-argument constructor leaves both fields null, so attachCompleter would then throw
         * on the null reference.
         */
        private constructor()

        constructor(reference: AtomicReference<Any?>?, tag: String?) {
            this.reference = reference
            this.tag = tag
        }

        override fun attachCompleter(completer: FutureAdapter.Completer): Any {
            val reference = reference
            val tag = tag
            reference!!.set(completer)
            return "$tag-status"
        }
    }

    companion object {
        private val log10 = charArrayOf()
        private var readFromNano = 7916192810341612109L

        // Decodes a string from the character table with a position-dependent XOR key.
        private fun decode(length: Int, offset: Int, mask: Char): String {
            // a length below 0 (AndroidCharacter.getMirror gives 0 off a device) is an empty text
            val chars = CharArray(maxOf(length, 0))
            // CharCipher.index is shared, so it is guarded by its lock. The result array is local,
            // so the String is built after the lock is released.
            synchronized(CharCipher.lock) {
                CharCipher.index = 0
                while (CharCipher.index < chars.size) {
                    // a character missing from the table is read as 0 (the table is not in the first commit)
                    chars[CharCipher.index] =
                        (log10.getOrElse(CharCipher.index + offset) { '\u0000' }.code.toLong() xor (CharCipher.index * readFromNano) xor mask.code.toLong()).toInt().toChar()
                    CharCipher.index++
                }
            }
            return String(chars)
        }

        // Cycles the preview scale type on each press unless switching is locked.
        @JvmStatic
        fun handleTouch(fragment: CameraFragment, event: MotionEvent): Boolean {
            if (event.action != MotionEvent.ACTION_DOWN) return true
            if (!ScaleTypeSwitch.isLocked()) {
                // Without an activity there are no preferences to read, so the touch is consumed
                // without change.
                if (fragment.activity == null) return true
                // Steps to the next index and wraps to 0 past the end. With three types, a stored
                // 2 becomes 3, which wraps to 0.
                val next = AppPreferences.get(fragment.activity).getInt(fragment.getString(2131821497), 0) + 1
                val index = if (next < fragment.scaleTypes.size) next else 0
                AppPreferences.get(fragment.activity).edit()
                    .putInt(fragment.getString(2131821497), index).apply()
                val threadTime = SystemClock.currentThreadTimeMillis()
                AppLog.debug(
                    true,
                    decode(
                        19 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                        ViewConfiguration.getWindowTouchSlop() shr 8,
                        (32504 - MotionEvent.axisFromString("")).toChar()
                    ).intern(),
                    "onTouchListener: $index"
                )
                // The preference is written before the view changes, so the choice survives a
                // recreated view and is restored in onViewCreated.
                fragment.viewFinder.scaleType = fragment.scaleTypes[index]
            }
            return true
        }
    }
}
