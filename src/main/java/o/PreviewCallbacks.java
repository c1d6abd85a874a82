package o;

import android.view.Surface;

/** Resolvers and listeners of o.TextureSurfaceHolder. */
final class PreviewCallbacks {
    private PreviewCallbacks() {
    }

    /** Provides the surface to the current request; the future completes with how the surface was used. */
    static final class ProvideSurfaceResolver implements FutureAdapter.Resolver {
        private final TextureSurfaceHolder holder;
        private final Surface surface;

        ProvideSurfaceResolver(TextureSurfaceHolder holder, Surface surface) {
            this.holder = holder;
            this.surface = surface;
        }

        @Override
        public Object attachCompleter(FutureAdapter.Completer completer) {
            return this.holder.provideSurface(this.surface, completer);
        }
    }

    /** Completes the completer with the request's result. */
    static final class ResultSetter implements SurfaceRequest.ResultListener {
        private final FutureAdapter.Completer completer;

        ResultSetter(FutureAdapter.Completer completer) {
            this.completer = completer;
        }

        @Override
        public void onResult(SurfaceRequest.Result result) {
            this.completer.set(result);
        }
    }

    /** Keeps the completer for the texture's next frame update. */
    static final class NextFrameResolver implements FutureAdapter.Resolver {
        private final TextureSurfaceHolder holder;

        NextFrameResolver(TextureSurfaceHolder holder) {
            this.holder = holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object attachCompleter(FutureAdapter.Completer completer) {
            this.holder.completerRef.set(completer);
            return "textureViewImpl_waitForNextFrame";
        }
    }
}
