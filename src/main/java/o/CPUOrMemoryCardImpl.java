/*
 * Glide decoder that turns any source type into a BitmapDrawable by first running a Bitmap decoder
 * and then wrapping its result. The wrapping uses LazyBitmapDrawableResource, so the drawable is
 * created only when it is requested. Both dependencies are required at construction.
 */
package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.util.Objects;

public final class CPUOrMemoryCardImpl<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
	private final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
	private final Resources resources;

	public CPUOrMemoryCardImpl(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
		// Null arguments fail at construction with a NullPointerException rather than later during
		// decode.
		this.resources = Objects.requireNonNull(resources, "Argument must not be null");
		this.bitmapDecoder = Objects.requireNonNull(decoder, "Argument must not be null");
	}

	@Override
	public final boolean handles(DataType source, Options options) throws IOException {
		// Acceptance is decided entirely by the Bitmap decoder.
		return bitmapDecoder.handles(source,options);
	}

	@Override
	public final Resource<BitmapDrawable> decode(DataType source, int inWidth, int inHeight, Options options) throws IOException {
		Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, inWidth, inHeight, options);
		// A null from the inner decoder means it did not decode; it is passed on unchanged.
		if (bitmapResource == null) {
			return null;
		}
		return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
	}
}
