/*
 * Groups small callbacks that connect camera runtime, capture and frame-analysis code to futures
 * and executors. The SignalResolver implementations receive a cancel signal in attach, then start
 * work or register a callback that carries it, and return either a fixed label or the runtime's
 * own result. The Runnable classes carry their arguments to an executor thread. StyleableHolder
 * also holds shared attribute id arrays built once at class load. WeakTaskDispatcher and
 * WidthRunnable work as a pair: each frame event schedules processing on the processor's executor,
 * but only while the holder's reference still yields the processor.
 */
package o;

import android.content.Context;
import android.os.SystemClock;
import android.util.Size;

import java.util.List;
import java.util.concurrent.Executor;

public final class RuntimeResolver implements FutureAdapter.SignalResolver {
    public final CameraRuntime listener;

    /**
     * Capture-outcome listener that passes each outcome, with the cancel signal given at
     * construction, to CapturePipeline.complete. The class also holds the static attribute arrays
     * below.
     */
    public static final class StyleableHolder implements CaptureOutcome.Listener {
        public static final int[] backgroundFocusAttrs;

        public static final int[] attrs2130969159;

        public static final int[] firstEmptyAttrs;

        public static final int[] secondEmptyAttrs;

        public static final int[] thirdEmptyAttrs;

        public static final int[] fourthEmptyAttrs;

        public static final int[] attrs2130968731;

        public static final int[] attrs2130968769;

        public static final int[] attrs2130968770;

        public static final int[] fifthEmptyAttrs;

        public static final int[] attrs2130968662And2130968663;

        public static final int[] enabledTintAttrs;

        public static final int[] attrs2130968662;

        public static final int[] attrs2130969075;

        public static final int[] attrs2130969294;

        public static final int[] inputTypeAttrs;

        public static final int[] checkableIconAttrs;

        public static final int[] attrs2130968730;

        public static final int[] sixthEmptyAttrs;

        public static final int[] insetAttrs;

        public static final int[] seventhEmptyAttrs;

        public static final int[] buttonTintAttrs;

        public static final int[] secondButtonTintAttrs;

        public static final int[] attrs2130969389;

        public static final int[] letterSpacingLineHeightAttrs;

        public static final int[] textAppearanceLineHeightAttrs;

        public static final int[] attrs2130968771;

        public static final int[] attrs2130969209;

        public static final int[] attrs2130968669;

        public static final int[] attrs2130968837;

        public static final int[] textAppearanceAttrs;

        public static final int[] eighthEmptyAttrs;

        public static final int[] textAppearanceRefAttrs;

        public final FutureAdapter.CancelSignal callback;

        public StyleableHolder(FutureAdapter.CancelSignal signal) {
            callback = signal;
        }

        @Override
        public final void onOutcome(CaptureOutcome outcome) {
            // Completion is left entirely to CapturePipeline.complete; this listener keeps no
            // state beyond the signal.
            CapturePipeline.complete(callback, outcome);
        }

        // Styleable attribute sets; raw numbers are attribute resource ids of the app
        static {
            // Each array is created once during class initialization and then shared through these
            // public static fields. Several mix platform ids from android.R.attr with app ids, in
            // the fixed order written here.
            backgroundFocusAttrs = new int[]{
                android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.welrador.dejapay.R.attr.elevation, 2130968940, 2130969163, 2130969164, 2130969440
            };
            attrs2130969159 = new int[]{
                2130969159, 2130969160
            };
            // These zero-length arrays have identical empty content under different names, yet
            // each is a distinct array object.
            firstEmptyAttrs = new int[0];
            secondEmptyAttrs = new int[0];
            thirdEmptyAttrs = new int[0];
            fourthEmptyAttrs = new int[0];
            attrs2130968731 = new int[]{
                2130968731, 2130968750, 2130968751, 2130968752, 2130969386, 2130969407, 2130969409
            };
            attrs2130968769 = new int[]{
                2130968769, 2130968772
            };
            attrs2130968770 = new int[]{
                2130968770, 2130969209, 2130969387
            };
            fifthEmptyAttrs = new int[0];
            // Its first id is also the only id of attrs2130968662.
            attrs2130968662And2130968663 = new int[]{
                2130968662, 2130968663
            };
            enabledTintAttrs = new int[]{
                android.R.attr.enabled, com.welrador.dejapay.R.attr.backgroundTint, com.welrador.dejapay.R.attr.backgroundTintMode, 2130968676, com.welrador.dejapay.R.attr.elevation, 2130968929, 2130968957, 2130968958, 2130969014, 2130969024, 
                2130969220, 2130969342, 2130969366, 2130969389, 2130969392, 2130969400, 2130969605
            };
            attrs2130968662 = new int[]{
                2130968662
            };
            attrs2130969075 = new int[]{
                2130969075, 2130969167
            };
            attrs2130969294 = new int[]{
                2130969294, 2130969296, 2130969297, 2130969300
            };
            inputTypeAttrs = new int[]{
                android.R.attr.inputType
            };
            checkableIconAttrs = new int[]{
                android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.welrador.dejapay.R.attr.backgroundTint, com.welrador.dejapay.R.attr.backgroundTintMode, 2130968842, com.welrador.dejapay.R.attr.elevation, 
                com.welrador.dejapay.R.attr.icon, 2130969027, 2130969028, 2130969029, com.welrador.dejapay.R.attr.iconTint, com.welrador.dejapay.R.attr.iconTintMode, 2130969366, 2130969389, 2130969392, 2130969442, 
                2130969443
            };
            attrs2130968730 = new int[]{
                2130968730, 2130969386, 2130969409
            };
            sixthEmptyAttrs = new int[0];
            insetAttrs = new int[]{
                android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, 2130969059, 2130969068, 2130969069, 2130969076, 
                2130969077, 2130969081
            };
            seventhEmptyAttrs = new int[0];
            buttonTintAttrs = new int[]{
                com.welrador.dejapay.R.attr.buttonTint, 2130969606
            };
            // It holds the same two ids in the same order as buttonTintAttrs, but is a separate
            // array instance.
            secondButtonTintAttrs = new int[]{
                com.welrador.dejapay.R.attr.buttonTint, 2130969606
            };
            // The same two ids appear consecutively, in this order, inside both enabledTintAttrs
            // and checkableIconAttrs.
            attrs2130969389 = new int[]{
                2130969389, 2130969392
            };
            letterSpacingLineHeightAttrs = new int[]{
                android.R.attr.letterSpacing, android.R.attr.lineHeight, com.welrador.dejapay.R.attr.lineHeight
            };
            // It differs from letterSpacingLineHeightAttrs only in its first id,
            // android.R.attr.textAppearance instead of android.R.attr.letterSpacing.
            textAppearanceLineHeightAttrs = new int[]{
                android.R.attr.textAppearance, android.R.attr.lineHeight, com.welrador.dejapay.R.attr.lineHeight
            };
            attrs2130968771 = new int[]{
                2130968771, 2130969084
            };
            // This single id also appears as the second entry of attrs2130968770.
            attrs2130969209 = new int[]{
                2130969209
            };
            attrs2130968669 = new int[]{
                2130968669
            };
            attrs2130968837 = new int[]{
                2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968843, 2130968844, 2130968845, 
                2130968846, 2130968847
            };
            textAppearanceAttrs = new int[]{
                android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, 
                android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.welrador.dejapay.R.attr.fontFamily, com.welrador.dejapay.R.attr.fontVariationSettings, com.welrador.dejapay.R.attr.textAllCaps, com.welrador.dejapay.R.attr.textLocale
            };
            eighthEmptyAttrs = new int[0];
            textAppearanceRefAttrs = new int[]{
                android.R.attr.textAppearance, 2130968927, 2130968928
            };
        }
    }


    public RuntimeResolver(CameraRuntime runtime) {
        listener = runtime;
    }

    /**
     * Delegates to the static CameraRuntime.attachTo with the stored runtime and the signal,
     * returning whatever that call returns.
     */
    @Override
    public final Object attach(FutureAdapter.CancelSignal signal) {
        return CameraRuntime.attachTo(listener, signal);
    }

    public static final class Empty {

    }

    /**
     * Closes a ResourceTracker entry under its lock. It marks the entry closed, notifies the
     * entry's listener, and releases the entry right away only when no opens are outstanding;
     * otherwise this runnable leaves it unreleased.
     */
    public static final class CompletionRunnable implements Runnable {

        public final ResourceTracker.Entry holder;

        public CompletionRunnable(ResourceTracker.Entry entry) {
            holder = entry;
        }

        @Override
        public final void run() {
            ResourceTracker.Entry entry = holder;
            // Holding the entry's lock makes setting closed, notifying the listener and checking
            // openCount one step for any other code that locks the same object.
            synchronized (entry.lock) {
                entry.closed = true;
                // The listener runs while the lock is held, after closed is already true.
                entry.listener.onClosed();
                // For example, openCount 0 releases the entry now, while openCount 2 leaves it
                // closed but not released by this runnable.
                if (entry.openCount == 0) {
                    entry.release();
                }
            }
        }
    }

    /**
     * Adds a capture callback bound to the cancel signal to the builder, then appends the built
     * request to a caller-owned list. The signal is reached later through CaptureRequestCallback,
     * not here.
     */
    public static final class CameraAddCallback implements FutureAdapter.SignalResolver {

        public final CapturePipeline adapter;
        /**
         * Raw-typed list shared with the creator; attach appends exactly one request per call.
         */
        public final List list;
        public final RequestConfig.Builder factory;
        public final LifecycleCamera camera;

        public CameraAddCallback(CapturePipeline issuer, RequestConfig.Builder builder, List requests, LifecycleCamera lifecycleCamera) {
            adapter = issuer;
            factory = builder;
            list = requests;
            camera = lifecycleCamera;
        }

        @Override
        public final Object attach(FutureAdapter.CancelSignal signal) {
            CapturePipeline issuer = adapter;
            RequestConfig.Builder builder = factory;
            List requests = list;
            // The callback goes into the builder before build() is called, so it is part of the
            // builder's state when the request is built.
            builder.addCaptureCallback(new CaptureRequestCallback(issuer, signal));
            requests.add(builder.build());
            // The label always reads issueTakePicture[stage=0], because the stage appended is the
            // constant 0.
            return (new StringBuilder("issueTakePicture[stage=")).append(0).append("]").toString();
        }
    }

    /**
     * Deferred action that stores a surface id, an observer and a size, and passes all three
     * unchanged to SurfaceConfigurator.configure when perform runs.
     */
    public static final class QueryTask implements PendingActions.Action {

        public final SurfaceConfigurator query;
        public final java.lang.String text;
        public final androidx.lifecycle.LifecycleObserver observer;
        public final Size size;

        public QueryTask(SurfaceConfigurator configurator, java.lang.String id,
                          androidx.lifecycle.LifecycleObserver repositoryObserver, Size surfaceSize)
        {
            query = configurator;
            text = id;
            observer = repositoryObserver;
            size = surfaceSize;
        }

        @Override
        public final void perform() {
            // Nothing happens at construction; configuration takes place only when the action is
            // performed.
            query.configure(text, observer, size);
        }
    }

    /**
     * Like the outer resolver, but also forwards the stored context, through
     * CameraRuntime.attachWithContext, and returns that call's result.
     */
    public static final class ContextCallback implements FutureAdapter.SignalResolver {

        public final CameraRuntime listener;
        public final Context context;

        public ContextCallback(CameraRuntime runtime, Context appContext) {
            listener = runtime;
            context = appContext;
        }

        @Override
        public final Object attach(FutureAdapter.CancelSignal signal) {
            return CameraRuntime.attachWithContext(listener, context, signal);
        }
    }

    /**
     * Adapts FrameProcessor.process to Runnable so it can be submitted to an executor.
     */
    public static final class WidthRunnable implements Runnable {

        public final FrameProcessor width;

        public WidthRunnable(FrameProcessor processor) {
            width = processor;
        }

        @Override
        public final void run() {
            width.process();
        }
    }

    /**
     * Frame listener that looks up the processor through a holder's reference on every frame,
     * instead of keeping the processor in a field of its own.
     */
    public static final class WeakTaskDispatcher implements FrameSource.Listener {

        public final FrameProcessor.WeakHolder holder;

        public WeakTaskDispatcher(FrameProcessor.WeakHolder weakHolder) {
            holder = weakHolder;
        }

        @Override
        public final void onFrame(ImageFrame frame) {
            // The reference is read fresh for each frame. When it yields null, nothing is
            // scheduled and the frame is dropped.
            FrameProcessor processor = holder.reference.get();
            if (processor != null) {
                Executor executor = processor.executor;
                // The processor's own executor is used, and each frame submits a separate
                // WidthRunnable, so every frame triggers one process call.
                executor.execute(new WidthRunnable(processor));
            }
        }
    }

    /**
     * Schedules frame analysis on the given executor and returns the label analyzeImage at once.
     * The cancel signal travels inside a TypefaceRunnable to the analyzer.
     */
    public static final class TypefaceCallback implements FutureAdapter.SignalResolver {

        public final FrameAnalyzer splitTrack;
        public final Executor executor;
        public final ImageFrame typeface;
        public final SurfaceConfigurator.Callback callback;

        public TypefaceCallback(FrameAnalyzer analyzer, Executor analysisExecutor, ImageFrame frame,
                                 SurfaceConfigurator.Callback surfaceCallback)
        {
            splitTrack = analyzer;
            executor = analysisExecutor;
            typeface = frame;
            callback = surfaceCallback;
        }

        @Override
        public final Object attach(FutureAdapter.CancelSignal signal) {
            FrameAnalyzer analyzer = splitTrack;
            Executor analysisExecutor = executor;
            ImageFrame frame = typeface;
            SurfaceConfigurator.Callback surfaceCallback = callback;
            // attach does not wait for analysis. The analyzer runs later on analysisExecutor, and
            // the signal is handed to FrameAnalyzer.analyze on that thread.
            analysisExecutor.execute(new TypefaceRunnable(analyzer, frame, surfaceCallback, signal));
            return "analyzeImage";
        }
    }

    /**
     * Starts runtime initialization asynchronously. It reads the runtime's executor, records a
     * start time, submits an InitTask carrying both along with the context and the signal, and
     * returns a fixed label immediately.
     */
    public static final class ContextExecutor implements FutureAdapter.SignalResolver {

        public final CameraRuntime listener;
        public final Context context;

        public ContextExecutor(CameraRuntime runtime, Context appContext) {
            listener = runtime;
            context = appContext;
        }

        @Override
        public final Object attach(FutureAdapter.CancelSignal signal) {
            CameraRuntime runtime = listener;
            Context appContext = context;
            Executor executor = runtime.executor;
            // The clock is read before the task is queued, so the recorded start precedes any
            // delay spent waiting in the executor.
            long startTime = SystemClock.elapsedRealtime();
            executor.execute(new InitTask(runtime, appContext, executor, signal, startTime));
            return "CameraX initInternal";
        }
    }

    /**
     * Carries an analyzer, a frame and a cancel signal to the executor thread, then calls analyze
     * with the frame and the signal.
     */
    public static final class TypefaceRunnable implements Runnable {

        public final FrameAnalyzer splitTrack;
        public final ImageFrame typeface;
        public final SurfaceConfigurator.Callback callback;
        public final FutureAdapter.CancelSignal signal;

        public TypefaceRunnable(FrameAnalyzer analyzer, ImageFrame frame, SurfaceConfigurator.Callback surfaceCallback,
                                 FutureAdapter.CancelSignal cancelSignal)
        {
            splitTrack = analyzer;
            typeface = frame;
            callback = surfaceCallback;
            signal = cancelSignal;
        }

        @Override
        public final void run() {
            splitTrack.analyze(typeface, signal);
        }
    }

}
