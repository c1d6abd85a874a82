/*
 * Adapts Android ImageDecoder sources to Glide's ResourceDecoder contract and leaves the actual
 * decode call to subclasses. decode reads the decode format, downsample strategy, hardware-allowed
 * flag and preferred color space from the request options. It then passes a header listener to
 * decodeImage, and the subclass must hand that listener to ImageDecoder so that it runs once the
 * image size and color space are known. The listener chooses the allocator, memory policy, target
 * size and target color space for that one decode.
 */
package o;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import java.io.IOException;

public abstract class ImageSourceDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {
    /**
     * Glide helper that decides, for each decode, whether a hardware bitmap may be used at the
     * requested size.
     */
    final HardwareConfigState device = HardwareConfigState.getInstance();

    @Override
    public final Resource<T> decode(ImageDecoder.Source source, final int requestedWidth, final int requestedHeight, final Options options) throws IOException {
        final DecodeFormat format = options.get(Downsampler.DECODE_FORMAT);
        final DownsampleStrategy strategy = options.get(DownsampleStrategy.OPTION);
        final boolean allowHardware;
        Option<Boolean> hardwareOption = Downsampler.ALLOW_HARDWARE_CONFIG;
        // A missing ALLOW_HARDWARE_CONFIG option counts as false, so hardware bitmaps are opt-in.
        // The null check comes first because assigning the Boolean to a boolean unboxes it.
        if (options.get(hardwareOption) != null) {
            allowHardware = options.get(hardwareOption);
        } else {
            allowHardware = false;
        }
        Option<PreferredColorSpace> colorSpaceOption = Downsampler.PREFERRED_COLOR_SPACE;
        final PreferredColorSpace colorSpacePreference = options.get(colorSpaceOption);
        // Captured so the anonymous listener can reach the hardware helper of this decoder
        // instance.
        final ImageSourceDecoder<T> self = this;
        return decodeImage(source, new ImageDecoder.OnHeaderDecodedListener() {
            @Override
            public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
                // 3: hardware allocator, 1: software allocator
                if (self.device.isHardwareConfigAllowed(requestedWidth, requestedHeight, allowHardware, false)) {
                    imageDecoder.setAllocator(3);
                } else {
                    imageDecoder.setAllocator(1);
                }
                // 0: low RAM memory policy
                if (format == DecodeFormat.PREFER_RGB_565) {
                    imageDecoder.setMemorySizePolicy(0);
                }
                imageDecoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
                        // Returning false makes ImageDecoder fail with the exception on truncated
                        // or corrupt data, instead of returning a partly filled image.
                        return false;
                    }
                });
                Size size = imageInfo.getSize();
                int width = requestedWidth;
                // Integer.MIN_VALUE is Glide's original-size marker, so each missing dimension
                // falls back to the image's own size before scaling.
                if (width == Integer.MIN_VALUE) {
                    width = size.getWidth();
                }
                int height = requestedHeight;
                if (height == Integer.MIN_VALUE) {
                    height = size.getHeight();
                }
                // The strategy returns one factor for both axes, which keeps the aspect ratio. For
                // example, a 4000x3000 image requested at 1000x1000 with a fit-centre strategy
                // gives 0.25, so the target size becomes 1000x750.
                float scaleFactor = strategy.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
                int scaledWidth = Math.round(((float) size.getWidth()) * scaleFactor);
                int scaledHeight = Math.round(scaleFactor * ((float) size.getHeight()));
                if (Log.isLoggable("ImageDecoder", 2)) {
                    size.getWidth();
                    size.getHeight();
                }
                imageDecoder.setTargetSize(scaledWidth, scaledHeight);
                // Display P3 is used only on API 28 and above, when it was requested and the
                // source is wide-gamut. In every other case sRGB is used, and below API 26 no
                // target color space is set.
                if (Build.VERSION.SDK_INT >= 28) {
                    ColorSpace colorSpace = imageInfo.getColorSpace();
                    boolean useDisplayP3 = colorSpacePreference == PreferredColorSpace.DISPLAY_P3
                            && colorSpace != null && colorSpace.isWideGamut();
                    imageDecoder.setTargetColorSpace(ColorSpace.get(useDisplayP3 ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
                } else if (Build.VERSION.SDK_INT >= 26) {
                    imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        });
    }

    protected abstract Resource<T> decodeImage(ImageDecoder.Source source, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener) throws IOException;

    @Override
    public final boolean handles(ImageDecoder.Source source, Options options) {
        return true;
    }
}
