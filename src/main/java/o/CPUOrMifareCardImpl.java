/*
 * Glide encoder for BitmapDrawable resources that extracts the drawable's Bitmap and hands it to a
 * Bitmap encoder. The bitmap is rewrapped in a BitmapResource tied to the given BitmapPool, and
 * the encode strategy is taken from the same Bitmap encoder.
 */
package o;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public final class CPUOrMifareCardImpl implements ResourceEncoder<BitmapDrawable> {
	private final BitmapPool config;
	private final ResourceEncoder<Bitmap> presenter;

	public CPUOrMifareCardImpl(BitmapPool config, ResourceEncoder<Bitmap> presenter) {
		this.config = config;
		this.presenter = presenter;
	}

	@Override
	public final EncodeStrategy getEncodeStrategy(Options options) {
		return this.presenter.getEncodeStrategy(options);
	}

	@Override
	public final boolean encode(Resource<BitmapDrawable> resource, File file, Options options) {
		Resource<BitmapDrawable> drawable = resource;
		// Only the drawable's bitmap is encoded; other drawable state such as bounds is not passed
		// on.
		Bitmap bitmap = drawable.get().getBitmap();
		// The result is whatever the Bitmap encoder reports for writing to the file.
		return this.presenter.encode(new BitmapResource(bitmap, this.config), file, options);
	}
}
