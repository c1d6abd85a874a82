package o;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

/**
 * Writes BitmapDrawable resources by passing their bitmap and config to a bitmap presenter.
 */
public final class CPUOrMifareCardImpl implements waitForCardPresent {
	private final setAllowByPass config;
	private final waitForCardPresent<Bitmap> presenter;

	public CPUOrMifareCardImpl(setAllowByPass config, waitForCardPresent<Bitmap> presenter) {
		this.config = config;
		this.presenter = presenter;
	}

	@Override
	public final detach read(touch options) {
		return this.presenter.read(options);
	}

	@Override
	public final boolean IconCompatParcelizer(Object resource, File file, touch options) {
		// The resource must hold a BitmapDrawable; anything else throws ClassCastException.
		MSRUtils<BitmapDrawable> drawable = (MSRUtils)resource;
		Bitmap bitmap = ((BitmapDrawable)drawable.get()).getBitmap();
		return this.presenter.IconCompatParcelizer(new CashDrawerDeviceImpl$1(bitmap, this.config), file, options);
	}
}
