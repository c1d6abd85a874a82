package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.util.Objects;

/**
 * Decodes to a Bitmap with the wrapped decoder, then wraps the result with the resources as a
 * BitmapDrawable.
 */
public final class CPUOrMemoryCardImpl<DataType> implements searchBegin<DataType, BitmapDrawable> {
	private final searchBegin<DataType, Bitmap> bitmapDecoder;
	private final Resources resources;

	public CPUOrMemoryCardImpl(Resources resources, searchBegin<DataType, Bitmap> decoder) {
		this.resources = Objects.requireNonNull(resources, "Argument must not be null");
		this.bitmapDecoder = Objects.requireNonNull(decoder, "Argument must not be null");
	}

	@Override
	public final boolean write(DataType source, touch options) throws IOException {
		// Whether a source can be handled is decided entirely by the bitmap decoder.
		return bitmapDecoder.write(source,options);
	}

	@Override
	public final MSRUtils<BitmapDrawable> decode(DataType source, int inWidth, int inHeight, touch options) throws IOException {
		MSRUtils<Bitmap> bitmapResource = bitmapDecoder.decode(source, inWidth, inHeight, options);
		// A null result means the bitmap decoder declined. It is passed on, not wrapped.
		if (bitmapResource == null) {
			return null;
		}
		return new get(resources, bitmapResource);
	}
}
