/*
 * Glide model loader that accepts java.net.URL models by wrapping each in a GlideUrl and passing
 * the load to whichever loader the factory obtained for GlideUrl to InputStream. It claims every
 * URL and adds no logic beyond the conversion.
 */
package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public final class CPUCardImpl implements ModelLoader<URL, InputStream> {
	private final ModelLoader<GlideUrl, InputStream> delegate;

	public CPUCardImpl(ModelLoader<GlideUrl, InputStream> delegate) {
		this.delegate = delegate;
	}

	@Override
	public final ModelLoader.LoadData<InputStream> buildLoadData(URL source, int width, int height, Options options) {
		return this.delegate.buildLoadData(new GlideUrl(source), width, height, options);
	}

	@Override
	public final boolean handles(URL source) {
		// Returns true for any URL, so selection depends on the delegate's load data.
		return true;
	}

	public static final class Factory implements ModelLoaderFactory<URL, InputStream> {
		@Override
		public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
			// The delegate is whatever the multi-factory registers for GlideUrl to InputStream.
			return new CPUCardImpl(multiFactory.build(GlideUrl.class, InputStream.class));
		}

		/**
		 * The loader holds no resources of its own, so teardown has nothing to release.
		 */
		@Override
		public final void teardown() {
		}
	}
}
